/*
 * Runs one playable level: the constructor loads a tiled map, builds a physics world from it
 * through WorldGenerator, and adds one dynamic rectangle body with a sprite. Each frame the
 * inherited render calls update and then draw. Update steps the world, moves the sprite onto the
 * body and centers the camera on it. Draw renders the map, the world and the sprite, and only then
 * reads the keyboard, so input changes velocities and gravity that take effect on the next frame's
 * world step.
 */
package es.zallano.pruebalibgdx.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Vector2;

import es.zallano.physicsengine2d.bodies.RectangleBody;
import es.zallano.physicsengine2d.variables.Types;
import es.zallano.physicsengine2d.world.World;
import es.zallano.pruebalibgdx.MainGame;
import es.zallano.pruebalibgdx.utils.ScreenTemplate;
import es.zallano.pruebalibgdx.utils.WorldGenerator;

public class Screen1 extends ScreenTemplate {

    boolean runWorld = true;
    MainGame switchScreen;
    World world;
    WorldGenerator generator;

    OrthogonalTiledMapRenderer renderer;

    Sprite sprite;
    RectangleBody body;


    public Screen1(MainGame switchScreen) {
        super(switchScreen);
        this.switchScreen = switchScreen;
        // Gravity starts at -15; Inputs compares its sign to choose the jump direction.
        world = new World(-15);
        maploader = new TmxMapLoader();
        map = maploader.load("level1.tmx");
        renderer = new OrthogonalTiledMapRenderer(map);
        // The generator takes the loaded map, so the map must be loaded before this line.
        generator = new WorldGenerator(world, map);
        sprite = new Sprite(new Texture("ezio.png"));
        sprite.setBounds(0, 0, 20, 20);


        // A 10 by 10 dynamic body starting at (20, 150); MAX_VELOCITY_X is also reused in Inputs
        // as the vertical flying speed.
        body = new RectangleBody(20, 150, 10, 10, Types.TYPE.DINAMYC, "");
        body.MAX_VELOCITY_X = 60;

        sprite.setPosition(body.x, body.y);
        world.addRectangleBody(body);
    }

    @Override
    public void update(float delta) {
        world.updateWorld(delta);

        // The 20-unit sprite starts 5 units before the 10-unit body on each axis, so it overhangs
        // the body by 5 on every side, e.g. body.x 20 puts the sprite from 15 to 35.
        sprite.setPosition(body.x - 5, body.y - 5);

        // The camera follows the body each frame; setView comes after cam.update so the map
        // renderer uses the new matrices.
        cam.position.set(new Vector2(body.x, body.y), 0);
        cam.update();
        renderer.setView(cam);
    }

    @Override
    public void draw() {
        renderer.render();
        world.drawWorld(cam);
        // The projection is set every frame so the sprite uses the camera that update just moved.
        batch.setProjectionMatrix(cam.combined);
        batch.begin();
        sprite.draw(batch);

        batch.end();

        Inputs();
    }

    private void Inputs() {
        // INPUT


        if (Gdx.input.isKeyJustPressed(Input.Keys.SPACE)) {
            // A jump pushes against gravity: upward when gravity is negative, downward when
            // positive; with zero gravity space does nothing.
            if (world.getGravity() < 0) {
                body.velocity.y += body.JUMP_VELOCITY;
            } else if (world.getGravity() > 0) {
                body.velocity.y -= body.JUMP_VELOCITY;
            }
        }

        // MOVE LEFT
        if (Gdx.input.isKeyPressed(Input.Keys.DPAD_LEFT)) {
            body.velocity.x = -body.MAX_VELOCITY_X;
        }
        // MOVE RIGHT
        if (Gdx.input.isKeyPressed(Input.Keys.DPAD_RIGHT)) {
            // If both arrows are held, right wins because it is assigned last.
            body.velocity.x = body.MAX_VELOCITY_X;
        }
        // Releasing both keys stops horizontal motion at once, with no deceleration.
        if ((!Gdx.input.isKeyPressed(Input.Keys.DPAD_RIGHT)) && (!Gdx.input.isKeyPressed(Input.Keys.DPAD_LEFT)))
            body.velocity.x = 0;

        // FLY UP/DOWN when there is no gravity
        if (world.getGravity() == 0) {
            if (Gdx.input.isKeyPressed(Input.Keys.DPAD_DOWN)) {
                body.velocity.y = -body.MAX_VELOCITY_X;
            }
            if (Gdx.input.isKeyPressed(Input.Keys.DPAD_UP)) {
                // Up overrides down when both are held.
                body.velocity.y = body.MAX_VELOCITY_X;
            }
            if ((!Gdx.input.isKeyPressed(Input.Keys.DPAD_UP)) && (!Gdx.input.isKeyPressed(Input.Keys.DPAD_DOWN)))
                body.velocity.y = 0;
        }

        if (Gdx.input.isKeyJustPressed(Input.Keys.P))
            world.setGravity(-15);
        if (Gdx.input.isKeyJustPressed(Input.Keys.X))
            world.setGravity(world.getGravity() * -1);
        if (Gdx.input.isKeyPressed(Input.Keys.ESCAPE)) {
            Gdx.app.exit();
        }
    }

    @Override
    public void dispose() {
        // Frees the texture, map, renderer and world; the shared batch is not disposed here.
        sprite.getTexture().dispose();
        map.dispose();
        renderer.dispose();
        world.dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
