/*
 * Drives Screen1 through MainGame in a headless libGDX app, with a mocked GL and mocked key input.
 * It renders frames of 1/60 s and checks the body's position, gravity flips, exit, texture
 * disposal and resizing. Before each test the game is created and run for 600 frames, so the body
 * has settled. Every frames call replaces Gdx.input, so keys stay held only during that call.
 */
package es.zallano.pruebalibgdx.screens;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.nio.IntBuffer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.stubbing.Answer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;

import es.zallano.pruebalibgdx.MainGame;

public class Screen1Test {

	private MainGame game;
	private Screen1 screen;

	@BeforeClass
	public static void startHeadless() {
		new HeadlessApplication(new ApplicationAdapter() {});
		// Every GL object is created with handle 1, and every shader compiles and links.
		GL20 gl = mock(GL20.class, call -> call.getMethod().getReturnType() == int.class ? 1 : RETURNS_DEFAULTS.answer(call));
		// The status is written into the IntBuffer passed as the third argument, so compile and
		// link checks read 1.
		Answer<?> ok = call -> call.<IntBuffer>getArgument(2).put(0, 1);
		doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
	}

	@Before
	public void create() {
		game = new MainGame();
		game.create();
		screen = (Screen1) game.getScreen();
		// Ten simulated seconds let the body fall and settle before any assertion.
		frames(600);
	}

	// Renders n frames of 1/60 s with the given keys held down.
	private void frames(int n, int... keys) {
		Gdx.input = mock(Input.class);
		for (int key : keys) {
			when(Gdx.input.isKeyPressed(key)).thenReturn(true);
			// isKeyJustPressed is stubbed too, so a held key also counts as newly pressed on every
			// frame of the call.
			when(Gdx.input.isKeyJustPressed(key)).thenReturn(true);
		}
		for (int i = 0; i < n; i++)
			screen.render(1 / 60f);
	}

	@Test
	public void startsOnScreen1AndRestsOnTheFloor() {
		assertEquals(16, screen.body.y, 0);
	}

	@Test
	public void arrowsWalkAndReleasingStops() {
		frames(60, Keys.RIGHT);
		assertEquals(80, screen.body.x, 1);
		frames(30, Keys.LEFT);
		assertEquals(50, screen.body.x, 1);
		frames(30);
		assertEquals(50, screen.body.x, 1);
	}

	@Test
	public void spaceJumpsAwayFromGravity() {
		// One frame with SPACE starts the jump, and the next 120 frames let it rise.
		frames(1, Keys.SPACE);
		frames(120);
		assertTrue(screen.body.y > 40);
		frames(600);
		assertEquals(16, screen.body.y, 0);

		frames(1, Keys.X);
		frames(600);
		frames(1, Keys.SPACE);
		frames(120);
		// With gravity flipped, the body rests on the ceiling, so a jump there must take it
		// downward, below 190.
		assertTrue(screen.body.y < 190);
	}

	@Test
	public void xFlipsGravityOntoTheCeilingAndPResetsIt() {
		frames(1, Keys.X);
		assertEquals(15, screen.world.getGravity(), 0);
		frames(600);
		assertEquals(214, screen.body.y, 0);
		frames(1, Keys.P);
		assertEquals(-15, screen.world.getGravity(), 0);
		frames(600);
		assertEquals(16, screen.body.y, 0);
	}

	@Test
	public void escapeExits() {
		Application app = Gdx.app;
		// Gdx.app is swapped for a mock so exit can be verified, then restored for later tests.
		Gdx.app = mock(Application.class);
		frames(1, Keys.ESCAPE);
		verify(Gdx.app).exit();
		Gdx.app = app;
	}

	@Test
	public void quittingDisposesTheScreensTexture() {
		game.dispose();
		// Screen1 must have been disposed, leaving its texture's handle at 0.
		assertEquals(0, screen.sprite.getTexture().getTextureObjectHandle());
	}

	@Test
	public void resizeFillsTheWindowAndKeepsTheMinimumWorld() {
		game.resize(800, 300);
		assertEquals(800, screen.viewport.getScreenWidth());
		assertEquals(300, screen.viewport.getScreenHeight());
		// A viewport that fills an 800x300 window must still show at least 320x240 world units.
		assertTrue(screen.viewport.getWorldWidth() >= 320 && screen.viewport.getWorldHeight() >= 240);
	}

}
