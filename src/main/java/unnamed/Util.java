package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Util {

	private static final Random RANDOM = new Random();

	public static int percentOf(int value, int percent) {
		return value * percent / 100;
	}

	/** A random int from min up to, not including, max. */
	public static int random(int min, int max) {
		return min + RANDOM.nextInt(max - min);
	}

	/** Resizes by taking the nearest source pixel, alpha included. */
	public static Image scaleImage(Image image, int width, int height) {
		int sourceWidth = image.getWidth();
		int sourceHeight = image.getHeight();
		int[] source = new int[sourceWidth * sourceHeight];
		image.getRGB(source, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				pixels[y * width + x] = source[(y * sourceHeight / height) * sourceWidth + x * sourceWidth / width];
			}
		}
		return Image.createRGBImage(pixels, width, height, true);
	}

	/**
	 * Lays a strip of frames out in a square grid, row by row, leaving the spare cells transparent.
	 * MicroEmulator's pixel-level collidesWith finds a frame as if the grid had as many columns as
	 * rows, so only a square grid puts each frame in the same place for painting and collisions.
	 */
	public static Image squareFrames(Image strip, int frames) {
		int side = 1;
		while (side * side < frames) {
			side++;
		}
		int width = strip.getWidth() / frames;
		int height = strip.getHeight();
		int[] pixels = new int[side * width * side * height];
		for (int f = 0; f < frames; f++) {
			strip.getRGB(pixels, (f / side) * height * side * width + (f % side) * width, side * width, f * width, 0, width, height);
		}
		return Image.createRGBImage(pixels, side * width, side * height, true);
	}

	/**
	 * Fills the rectangle with a gradient from fromColour to toColour, left to right when
	 * horizontal is 1, top to bottom when 0.
	 */
	public static void drawBar(Graphics g, int fromColour, int toColour, int x, int y, int width, int height, int horizontal) {
		int steps = (horizontal == 1) ? width : height;
		for (int i = 0; i < steps; i++) {
			int colour = 0;
			for (int shift = 0; shift <= 16; shift += 8) {
				int from = (fromColour >> shift) & 0xFF;
				int to = (toColour >> shift) & 0xFF;
				colour |= (from + (to - from) * i / steps) << shift;
			}
			g.setColor(colour);
			if (horizontal == 1) {
				g.drawLine(x + i, y, x + i, y + height - 1);
			} else {
				g.drawLine(x, y + i, x + width - 1, y + i);
			}
		}
	}
}
