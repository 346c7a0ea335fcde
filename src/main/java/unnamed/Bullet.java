package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * The ball. It flies ten steps, each a tenth of its speed along its direction (degrees, with
 * screen y downwards, so 270 is straight up). GameCanvas judges the shot at the tenth step.
 */
public class Bullet {

	public static int updateCount = 0;

	public int x;
	public int y;
	public Sprite sprite;

	private int stepX;
	private int stepY;

	public Bullet(int x, int y, double degrees, int speed) {
		this.x = x;
		this.y = y;
		double radians = Math.toRadians(degrees);
		stepX = (int) (Math.cos(radians) * speed / 10);
		stepY = (int) (Math.sin(radians) * speed / 10);
		int size = GameCanvas.footballImage.getHeight();
		sprite = new Sprite(Util.squareFrames(GameCanvas.footballImage, 10), size, size);
	}

	public void paint(Graphics g) {
		if (updateCount < 10) {
			x += stepX;
			y += stepY;
			updateCount++;
			sprite.setFrame(updateCount % 10);
		}
		sprite.setPosition(x, y);
		sprite.paint(g);
	}
}
