package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * The easy mode's keeper: twelve frames, 0 standing, 3-6 diving left, 7-11 diving right. GameCanvas
 * places and paints the sprite.
 */
public class Keeper {

	/** The dive frame picked for the current shot; 0 while none is picked. */
	public static int targetFrame = 0;

	public GameCanvas canvas;
	public Sprite sprite;
	public int width;
	public int height;

	public Keeper(GameCanvas canvas) {
		this.canvas = canvas;
		width = canvas.getWidth();
		height = canvas.getHeight();
		try {
			Image image = Image.createImage("/res/game/keeper.png");
			int frameWidth = Util.percentOf(width, 12);
			int frameHeight = Util.percentOf(height, 18);
			image = Util.scaleImage(image, frameWidth * 12, frameHeight);
			sprite = new Sprite(Util.squareFrames(image, 12), frameWidth, frameHeight);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
