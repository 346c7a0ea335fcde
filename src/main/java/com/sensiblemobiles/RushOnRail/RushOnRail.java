package com.sensiblemobiles.RushOnRail;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. It opens on the main canvas, which holds the one game canvas.
 */
public class RushOnRail extends MIDlet {

	public static RushOnRail midlet;
	public static Display display;

	/** Build flag handed to the ad manager. */
	public static boolean isRFWP = false;

	public MainCanvas mainCanvas;

	/** The Nokia Asha 501's platform string begins "Nokia501". */
	public static boolean isNokiaAsha501() {
		String platform = System.getProperty("microedition.platform");
		return platform != null && platform.startsWith("Nokia501");
	}

	protected void startApp() {
		if (mainCanvas == null) {
			midlet = this;
			display = Display.getDisplay(this);
			mainCanvas = new MainCanvas(this);
		}
		callMainCanvas();
	}

	public void callMainCanvas() {
		display.setCurrent(mainCanvas);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
