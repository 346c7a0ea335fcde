package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The pitch and the goal, whose line lies at 43% of the height where the keeper stands. The
 * targets are opaque sprites: topZone under the crossbar, sideZone the rest of the goal mouth and,
 * in hard mode only, hardZone at its lower left.
 */
public class World {

	public Sprite topZone;
	public Sprite sideZone;
	public Sprite hardZone;

	private GameCanvas canvas;
	private int width;
	private int height;
	private int goalX;
	private int goalY;
	private int goalWidth;
	private int goalHeight;

	public World(int width, int height, GameCanvas canvas) {
		this.canvas = canvas;
		this.width = width;
		this.height = height;
		goalX = Util.percentOf(width, 15);
		goalY = Util.percentOf(height, 25);
		goalWidth = Util.percentOf(width, 70);
		goalHeight = Util.percentOf(height, 43) - goalY;
		int topHeight = Util.percentOf(height, 10);
		topZone = zone(goalX, goalY, goalWidth, topHeight, 0xFFFF00);
		sideZone = zone(goalX, goalY + topHeight, goalWidth, goalHeight - topHeight, 0x00C0C0);
		hardZone = zone(goalX, goalY + topHeight, Util.percentOf(width, 25), goalHeight - topHeight, 0xFF8000);
	}

	private static Sprite zone(int x, int y, int width, int height, int colour) {
		Image image = Image.createImage(width, height);
		Graphics g = image.getGraphics();
		g.setColor(colour);
		g.fillRect(0, 0, width, height);
		Sprite sprite = new Sprite(image);
		sprite.setPosition(x, y);
		return sprite;
	}

	public void paint(Graphics g) {
		g.setColor(0x008000);
		g.fillRect(0, 0, width, height);
		topZone.paint(g);
		if (canvas.hardMode) {
			hardZone.paint(g);
		} else {
			sideZone.paint(g);
		}
		g.setColor(0xFFFFFF);
		g.drawRect(goalX, goalY, goalWidth, goalHeight);
		g.drawLine(0, goalY + goalHeight, width, goalY + goalHeight);
	}
}
