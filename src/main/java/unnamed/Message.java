package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A short text centred on a point. Each paint takes 10 from its lifetime, so one of 255 runs out
 * after 26 paints.
 */
public class Message {

	public int lifetime;

	private int x;
	private int y;
	private String text;

	public Message(int x, int y, String text, int lifetime, GameCanvas canvas) {
		this.x = x;
		this.y = y;
		this.text = text;
		this.lifetime = lifetime;
	}

	public void paint(Graphics g) {
		g.setColor(0xFFFF00);
		g.drawString(text, x, y, Graphics.BASELINE | Graphics.HCENTER);
		lifetime -= 10;
	}
}
