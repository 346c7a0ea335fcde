package unnamed;

import java.util.TimerTask;

/**
 * Repaints the game canvas on each tick; its paint advances the game.
 */
public class GameTask extends TimerTask {

	private GameCanvas canvas;

	public GameTask(GameCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.refresh();
	}
}
