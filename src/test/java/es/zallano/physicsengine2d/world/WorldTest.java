/*
 * Tests World by running scenes of a 10x10 dynamic body above a 100-wide floor for 600 frames of
 * 1/60 s, ten simulated seconds. Each test checks where the body settles, on which side a wall
 * stops it, that positive gravity carries it to a ceiling, and that one long frame and many short
 * ones give the same fall.
 */
package es.zallano.physicsengine2d.world;

import static org.junit.Assert.*;

import org.junit.Test;

import es.zallano.physicsengine2d.bodies.RectangleBody;
import es.zallano.physicsengine2d.variables.Types;

public class WorldTest {

	/**
	 * JUnit builds a new instance for every test, so each test starts with these bodies unmoved.
	 */
	private final RectangleBody body = new RectangleBody(20, 50, 10, 10, Types.TYPE.DINAMYC, "");
	private final RectangleBody floor = new RectangleBody(0, 0, 100, 10, Types.TYPE.STATIC, "");

	private World run(float gravity, RectangleBody... bodies) {
		World world = new World(gravity);
		for (RectangleBody added : bodies)
			world.addRectangleBody(added);
		for (int i = 0; i < 600; i++)
			world.updateWorld(1 / 60f);
		return world;
	}

	@Test
	public void fallingBodyLandsOnTheFloorWhichNeverMoves() {
		run(-15, floor, body);
		// The floor's top is 0 + 10, so the body rests at y 10.
		assertEquals(10, body.y, 0);
		assertEquals(0, body.velocity.y, 0);
		assertEquals(0, floor.y, 0);
	}

	@Test
	public void walkingBodyStopsAgainstAWall() {
		body.velocity.x = 60;
		run(-15, floor, body, new RectangleBody(60, 10, 10, 50, Types.TYPE.STATIC, ""));
		// Moving right, the body meets the wall's left edge at 60 and is placed at 60 - 10 = 50.
		assertEquals(50, body.x, 0);
		assertEquals(0, body.velocity.x, 0);
		// The floor still holds it up while it walks.
		assertEquals(10, body.y, 0);
	}

	@Test
	public void positiveGravityLiftsTheBodyUnderTheCeiling() {
		run(15, floor, body, new RectangleBody(0, 100, 100, 10, Types.TYPE.STATIC, ""));
		// The ceiling's bottom at 100, minus the body's height of 10, gives 90.
		assertEquals(90, body.y, 0);
		assertEquals(0, body.velocity.y, 0);
	}

	@Test
	public void pathDoesNotDependOnTheFrameRate() {
		RectangleBody other = new RectangleBody(20, 50, 10, 10, Types.TYPE.DINAMYC, "");
		World fast = new World(-15), slow = new World(-15);
		fast.addRectangleBody(body);
		slow.addRectangleBody(other);
		for (int i = 0; i < 3000; i++)
			fast.updateWorld(1 / 3000f);
		// One frame of a whole second, against 3000 short frames in the other world that add up to
		// the same second.
		slow.updateWorld(1);
		assertEquals(other.y, body.y, 0.1f);
	}

}
