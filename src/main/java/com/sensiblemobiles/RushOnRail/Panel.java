/*
 * Holds a rectangle's position and size plus a style number, each set by its own setter; only the
 * height can be read back.
 */
package com.sensiblemobiles.RushOnRail;

/**
 * A rectangle of the screen with a style.
 */
public class Panel {

	private int x;
	private int y;
	private int width;
	private int height;
	private int style;

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getHeight() {
		return height;
	}
}
