/*
 * Stand-in for the ad service's client: it shows no banner and no full-screen ad, so both banner
 * heights are 0 and paintFullScreen answers false.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import smapps.AdListener;

public class AdManager {

	private static AdManager instance;

	public static AdManager getInstance(MIDlet midlet, int width, int height, Canvas canvas, AdListener listener, boolean isRFWP) {
		if (instance == null) {
			instance = new AdManager();
		}
		return instance;
	}

	public int getTopHeight() {
		return 0;
	}

	public int getBottomHeight() {
		return 0;
	}

	public void setCanvas(Canvas canvas) {
	}

	public void setFullScreen(boolean fullScreen) {
	}

	public void setBottomVisible(boolean bottomVisible) {
	}

	public void paint(Graphics g, int x, int y) {
	}

	/** Answers whether a full-screen ad was painted: never. */
	public boolean paintFullScreen(Graphics g) {
		return false;
	}

	public void keyPressed(int keyCode) {
	}

	public void pointerPressed(int x, int y) {
	}

	public void setSelection(boolean up, boolean down) {
	}
}
