/*
 * Base for game screens: holds the camera, viewport, shared sprite batch and map fields, and
 * splits the libGDX render call into an update step and a draw step that subclasses supply. The
 * batch comes from the MainGame instance, so screens draw with the same batch.
 */
package es.zallano.pruebalibgdx.utils;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import es.zallano.pruebalibgdx.MainGame;

public abstract class ScreenTemplate implements Screen {

	// Screen
	public MainGame switchScreen;
	public Stage stage;

	// Graphics
	public SpriteBatch batch;

	// Camera
	public OrthographicCamera cam;
	public Viewport viewport;

	// Map
	public TiledMap map;
	public TmxMapLoader maploader;
	public OrthogonalTiledMapRenderer tileRenderer;

	// Assets
	public AssetManager manager;

	public ScreenTemplate(MainGame switchScreen) {
		this.switchScreen = switchScreen;
		this.batch = switchScreen.getBatch();

		cam = new OrthographicCamera();
		// ExtendViewport keeps at least 320 by 240 world units visible; placing the camera at half
		// those sizes puts the world origin at the view's lower-left corner.
		viewport = new ExtendViewport(320.0f, 240.0f, cam);
		viewport.apply();
		cam.position.x = 160;
		cam.position.y = 120;


	}

	@Override
	public void show() {

	}

	// We update all our needed stuff at this point
	@Override
	public void render(float delta) {

		// Update runs before draw so each frame renders the state just computed.
		update(delta);
		draw();

	}

	public abstract void update(float delta);

	public abstract void draw();

	@Override
	public void resize(int width, int height) {
		// The viewport is updated first so the camera's matrices reflect the new size.
		viewport.update(width, height);
		cam.update();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void dispose() {

	}

}
