package com.sensiblemobiles.RushOnRail;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.GameCanvas;
import unnamed.Util;

/**
 * The first screen. Play shows the one game canvas, made with the MIDlet and kept, so that its
 * state carries on; High Score shows the saved scores. Rows are drawn like the game's mode menu.
 */
public class MainCanvas extends Canvas {

	private static final String[] ROWS = { "Play", "High Score" };

	private GameCanvas gameCanvas;
	private int selection = 0;
	private int buttonHeight;
	private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);

	public MainCanvas(RushOnRail midlet) {
		setFullScreenMode(true);
		buttonHeight = Util.percentOf(getHeight(), 10);
		gameCanvas = new GameCanvas(midlet);
	}

	/**
	 * Called after a score is saved.
	 */
	public void update() {
		repaint();
	}

	private int rowY(int row) {
		return 20 + row * (buttonHeight + 20);
	}

	protected void paint(Graphics g) {
		g.setColor(0x800000);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setFont(font);
		for (int i = 0; i < ROWS.length; i++) {
			Util.drawBar(g, 0xff0000, 0x0000FF, 0, rowY(i), Util.percentOf(getWidth(), 70), buttonHeight, 1);
			if (selection == i) {
				g.setColor(0x000000);
			} else {
				g.setColor(0xFFFFFF);
			}
			g.drawString(ROWS[i], 5, rowY(i) + ((buttonHeight - font.getHeight()) / 2), Graphics.TOP | Graphics.LEFT);
		}
	}

	protected void keyPressed(int keyCode) {
		if (keyCode == -1 && selection > 0) {
			selection--;
		} else if (keyCode == -2 && selection < ROWS.length - 1) {
			selection++;
		} else if (keyCode == -5) {
			if (selection == 0) {
				RushOnRail.display.setCurrent(gameCanvas);
			} else {
				RushOnRail.display.setCurrent(new HighScore(this));
			}
		}
		repaint();
	}

	protected void pointerPressed(int x, int y) {
		for (int i = 0; i < ROWS.length; i++) {
			if (x < Util.percentOf(getWidth(), 70) && y > rowY(i) && y < rowY(i) + buttonHeight) {
				selection = i;
				keyPressed(-5);
			}
		}
	}
}
