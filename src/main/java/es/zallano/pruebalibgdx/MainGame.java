/*
 * Application root: builds the shared batch, starts on Screen1, clears to black before each screen
 * renders, and frees the screen and then the batch on exit.
 */
package es.zallano.pruebalibgdx;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ScreenUtils;

import es.zallano.pruebalibgdx.screens.Screen1;

public class MainGame extends Game {

	// Shared by every screen.
	private SpriteBatch batch;

	@Override
	public void create() {
		batch = new SpriteBatch();
		setScreen(new Screen1(this));
	}

	@Override
	public void render() {
		ScreenUtils.clear(0, 0, 0, 1);
		super.render();
	}

	@Override
	public void dispose() {
		super.dispose();
		// Game.dispose only hides the current screen, so the screen is disposed here.
		getScreen().dispose();
		batch.dispose();
	}

	public SpriteBatch getBatch() {
		return batch;
	}

}
