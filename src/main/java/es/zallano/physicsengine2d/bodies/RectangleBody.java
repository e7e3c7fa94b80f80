/*
 * Holds an axis-aligned rectangle body with a kind, a name and a velocity, which World moves and
 * collides.
 */
package es.zallano.physicsengine2d.bodies;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import es.zallano.physicsengine2d.variables.Types;

// x and y are the lower-left corner.
public class RectangleBody extends Rectangle {

	public Types.TYPE type;
	public String name;
	/**
	 * Velocity in units per second; World adds gravity to its y and applies it once per fixed
	 * step.
	 */
	public Vector2 velocity = new Vector2();
	public float MAX_VELOCITY_X = 100;
	public float JUMP_VELOCITY = 30;

	public RectangleBody(float x, float y, float width, float height, Types.TYPE type, String name) {
		super(x, y, width, height);
		this.type = type;
		this.name = name;
	}

}
