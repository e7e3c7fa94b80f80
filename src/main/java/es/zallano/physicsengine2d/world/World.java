/*
 * Simulates rectangle bodies on a fixed step: updateWorld banks frame time and spends it in 1/120
 * s steps. Each step applies gravity to every dynamic body, moves it, and pushes it out of static
 * bodies. drawWorld outlines every body in insertion order. The renderer is made on the first
 * draw, and dispose frees it only if a draw happened.
 */
package es.zallano.physicsengine2d.world;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import es.zallano.physicsengine2d.bodies.RectangleBody;
import es.zallano.physicsengine2d.variables.Types;

public class World {

	// Fixed time step, so a body's path does not depend on the frame rate.
	private static final float STEP = 1 / 120f;

	private float gravity;
	/**
	 * Frame time not yet spent; a 1/60 s frame pays for two steps.
	 */
	private float accumulator;
	private final ArrayList<RectangleBody> bodies = new ArrayList<>();
	private ShapeRenderer shapeRenderer;

	public World(float gravity) {
		this.gravity = gravity;
	}

	public float getGravity() {
		return gravity;
	}

	public void setGravity(float gravity) {
		this.gravity = gravity;
	}

	public void addRectangleBody(RectangleBody body) {
		bodies.add(body);
	}

	public void updateWorld(float delta) {
		accumulator += delta;
		while (accumulator >= STEP) {
			accumulator -= STEP;
			for (RectangleBody body : bodies) {
				if (body.type == Types.TYPE.DINAMYC)
					step(body);
			}
		}
	}

	// Moves along x, then along y, leaving the body against any static body it runs into.
	private void step(RectangleBody body) {
		// Velocity changes before position, so a body resting on a floor sinks slightly and is
		// pushed back each step, which keeps velocity.y at 0.
		body.velocity.y += gravity * STEP;
		body.x += body.velocity.x * STEP;
		for (RectangleBody wall : bodies) {
			if (wall.type == Types.TYPE.STATIC && body.overlaps(wall)) {
				// The direction picks the side: moving right puts the body's right edge on the
				// wall's left edge, otherwise it goes to the wall's right edge.
				body.x = body.velocity.x > 0 ? wall.x - body.width : wall.x + wall.width;
				body.velocity.x = 0;
			}
		}
		// Resolving y after x keeps a resting body's floor contact from stopping its sideways
		// motion, since touching edges do not overlap.
		body.y += body.velocity.y * STEP;
		for (RectangleBody wall : bodies) {
			if (wall.type == Types.TYPE.STATIC && body.overlaps(wall)) {
				body.y = body.velocity.y > 0 ? wall.y - body.height : wall.y + wall.height;
				body.velocity.y = 0;
			}
		}
	}

	public void drawWorld(OrthographicCamera cam) {
		if (shapeRenderer == null)
			shapeRenderer = new ShapeRenderer();
		// The camera's combined matrix makes the outlines use world units.
		shapeRenderer.setProjectionMatrix(cam.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		for (RectangleBody body : bodies)
			shapeRenderer.rect(body.x, body.y, body.width, body.height);
		shapeRenderer.end();
	}

	public void dispose() {
		if (shapeRenderer != null)
			shapeRenderer.dispose();
	}

}
