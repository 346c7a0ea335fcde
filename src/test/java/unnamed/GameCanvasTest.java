/*
 * Starts the MIDlet once in the headless MicroEmulator, waits for the main canvas, and builds an
 * off-screen 176x220 graphics whose drawString also records each string, one per line, into a
 * shared buffer. Tests steer the main canvas through the emulator display, call the game canvas's
 * key and paint methods directly, and assert on the recorded text. All tests share one MIDlet, one
 * game canvas and the saved scores, so every test that opens a screen ends back on the main
 * canvas.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;
import org.microemu.device.ui.CommandUI;

import com.sensiblemobiles.RushOnRail.HighScore;
import com.sensiblemobiles.RushOnRail.MainCanvas;
import com.sensiblemobiles.RushOnRail.RushOnRail;

/**
 * Runs the MIDlet in the headless emulator (176x220). Keys reach the main canvas through the
 * emulator; the game canvas is then hidden so that its timer stops painting it, and each test
 * paints it frame by frame, reading the strings it draws.
 */
public class GameCanvasTest {

	private static DisplayAccess display;
	private static StringBuffer drawn = new StringBuffer();
	private static Graphics screen;

	@BeforeClass
	public static void startMidlet() throws Exception {
		// The system class loader lets the casts to GameCanvas and the static RushOnRail.midlet
		// refer to the classes the MIDlet runs with.
		Headless.main(new String[] { "--appclassloader", "system", RushOnRail.class.getName() });
		// Polls every 20 ms, up to 250 times, about five seconds, for the MIDlet to start.
		for (int i = 0; i < 250 && MIDletBridge.getMIDletAccess() == null; i++) {
			Thread.sleep(20);
		}
		display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		current(MainCanvas.class);
		J2SEMutableImage image = new J2SEMutableImage(176, 220);
		Graphics2D g = (Graphics2D) image.getImage().getGraphics();
		g.setClip(0, 0, 176, 220);
		screen = new J2SEDisplayGraphics(g, image) {
			// Records the text before drawing it, so paint output can be read back as lines.
			public void drawString(String text, int x, int y, int anchor) {
				drawn.append(text).append('\n');
				super.drawString(text, x, y, anchor);
			}
		};
	}

	/**
	 * Waits up to about five seconds for a screen of the given type, then fails the test if it
	 * never appears.
	 */
	private static Displayable current(Class type) throws InterruptedException {
		for (int i = 0; i < 250 && !type.isInstance(display.getCurrent()); i++) {
			Thread.sleep(20);
		}
		assertTrue(type.isInstance(display.getCurrent()));
		return display.getCurrent();
	}

	private static String paintCurrent() {
		drawn.setLength(0);
		display.paint(screen);
		return drawn.toString();
	}

	/** Play from the main canvas, then a mode row: 0 Practise, 1 Easy, 2 Hard. */
	private static GameCanvas play(int row) throws InterruptedException {
		// Up first puts the main canvas on Play whatever row it was left on; -5 then chooses it.
		display.keyPressed(-1);
		display.keyPressed(-5);
		GameCanvas game = (GameCanvas) current(GameCanvas.class);
		// Showing the main canvas again hides the game, so only this test's paint calls advance
		// it.
		RushOnRail.midlet.callMainCanvas();
		current(MainCanvas.class);
		// Two ups reach the first mode row; each down moves one row, so row 2 picks Hard.
		game.keyPressed(-1);
		game.keyPressed(-1);
		for (int i = 0; i < row; i++) {
			game.keyPressed(-2);
		}
		game.keyPressed(-5);
		game.keyPressed(-6);
		return game;
	}

	private static String paint(GameCanvas game, int times) {
		for (int i = 0; i < times; i++) {
			drawn.setLength(0);
			game.paint(screen);
		}
		return drawn.toString();
	}

	/**
	 * The slider moves 2 pixels a paint (11 paints aim straight ahead), the power 4 a paint up to
	 * 56. Returns what the paint that judges the ball draws, then lets the message run out.
	 */
	private static String shoot(GameCanvas game, int sliderPaints, int powerPaints) {
		paint(game, sliderPaints);
		game.keyPressed(-5);
		paint(game, powerPaints);
		game.keyPressed(-5);
		String judged = "";
		// The ball is judged at its tenth step; painting until ball is null keeps the text of that
		// judging paint.
		for (int i = 0; i < 12 && game.ball != null; i++) {
			judged = paint(game, 1);
		}
		// A message of lifetime 255 lasts 26 paints, so it is gone before the next shot.
		paint(game, 25);
		return judged;
	}

	/** The right soft key's name form, answered with the named command. */
	private static void answer(GameCanvas game, String command, String name) throws InterruptedException {
		game.keyPressed(-7);
		Form form = (Form) current(Form.class);
		((TextField) form.get(0)).setString(name);
		// Finds the command by label in the emulator's command list and hands it straight to
		// commandAction.
		Vector commands = display.getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++) {
			Command c = ((CommandUI) commands.elementAt(i)).getCommand();
			if (c.getLabel().equals(command)) {
				game.commandAction(c, form);
			}
		}
		current(MainCanvas.class);
	}

	@Test
	public void playOpensModeMenuAndRightSoftKeyReturns() throws Exception {
		display.keyPressed(-1);
		display.keyPressed(-5);
		current(GameCanvas.class);
		assertTrue(paintCurrent().indexOf("Practise\nEasy\nHard") >= 0);
		display.keyPressed(-7);
		current(MainCanvas.class);
	}

	@Test
	public void practiseShotHitsScoresOrMisses() throws Exception {
		GameCanvas game = play(0);
		// Power paints 14, 11 and 8 give 56, 44 and 32: a hit, a goal, then a miss.
		assertTrue(shoot(game, 11, 14).indexOf("+100 H  i  t") >= 0);
		assertTrue(shoot(game, 11, 11).indexOf("+10 G  o  a  1") >= 0);
		String miss = shoot(game, 11, 8);
		assertTrue(miss.indexOf("M  i  s  s") >= 0);
		// 110 is the hit's 100 plus the goal's 10.
		assertTrue(miss.indexOf("score=110.0") >= 0);
		answer(game, "Cancel", "");
	}

	@Test
	public void easyKeeperSavesStraightShotButNotOneAimedPastHim() throws Exception {
		GameCanvas game = play(1);
		assertTrue(shoot(game, 11, 14).indexOf("S  a  v  e\nscore=0.0") >= 0);
		// Six more slider paints move the aim 12 pixels right, past the keeper.
		assertTrue(shoot(game, 17, 14).indexOf("+1000 H  i  t") >= 0);
		answer(game, "Cancel", "");
	}

	@Test
	public void hardModeScoresItsTargetButNotTheGoalMouth() throws Exception {
		GameCanvas game = play(2);
		// No slider paints aim furthest left, 22 pixels left of straight.
		assertTrue(shoot(game, 0, 14).indexOf("+500 H  i  t") >= 0);
		assertTrue(shoot(game, 11, 11).indexOf("M  i  s  s") >= 0);
		answer(game, "Cancel", "");
	}

	@Test
	public void savedScoresListHighestFirstAndEmptyNameAsStars() throws Exception {
		// A goal saved with an empty name, a hit saved as Ann, then Bob cancelled, so only two
		// rows are listed.
		GameCanvas game = play(0);
		shoot(game, 11, 11);
		answer(game, "Ok", "");
		game = play(0);
		shoot(game, 11, 14);
		answer(game, "Ok", "Ann");
		game = play(0);
		answer(game, "Cancel", "Bob");
		display.keyPressed(-2);
		display.keyPressed(-5);
		current(HighScore.class);
		String table = paintCurrent();
		assertTrue(table, table.indexOf("1. Ann\n100\n2. ***\n10\nBack") >= 0);
		display.keyPressed(-7);
		current(MainCanvas.class);
	}

	@Test
	public void playGoesOnPastTheAdAfterTenShots() throws Exception {
		GameCanvas game = play(0);
		// Eleven shots run past the tenth, where the ad comes; each must still be judged a miss.
		for (int i = 0; i < 11; i++) {
			assertTrue(shoot(game, 11, 8).indexOf("M  i  s  s") >= 0);
		}
		answer(game, "Cancel", "");
	}

	@Test
	public void atan2MatchesEveryQuadrant() {
		// Points cover all four quadrants and three axis directions.
		double[][] points = { { 1, 2 }, { 2, -1 }, { -1, -3 }, { -2, 1 }, { 3, 0 }, { -3, 0 }, { 0, -2 } };
		for (int i = 0; i < points.length; i++) {
			assertEquals(Math.atan2(points[i][0], points[i][1]), Atan2Math.atan2(points[i][0], points[i][1]), 1e-6);
		}
	}
}
