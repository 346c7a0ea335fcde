/*
 * Runs a penalty-kick game on one canvas. Key and touch handlers only change fields such as state,
 * aiming, the pressed flags and menuSelection, and touch is mapped onto the same keyPressed codes.
 * paint reads those fields on every repaint to draw the current screen and move the aim slider and
 * power bar. It also resolves a shot when Bullet.updateCount equals 10 and switches to the ad
 * state after ten shots. The score builds up in a static field until the name form's Ok or Cancel
 * resets it and returns to the menu.
 */
package unnamed;

import com.sensiblemobiles.RushOnRail.HighScore;
import com.sensiblemobiles.RushOnRail.Panel;
import com.sensiblemobiles.RushOnRail.RushOnRail;
import com.sensiblemobiles.RushOnRail.Theme;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.Sprite;

/**
 * Game screen driven by an int state: -1 is the mode menu, -2 the help screen, 0 play, and
 * adState the full-screen ad. A Timer task started in the constructor keeps it repainting,
 * and paint also advances the game.
 */
public final class GameCanvas extends Canvas implements CommandListener, smapps.AdListener {

	private World world;
	private Keeper keeper;

	public Bullet ball;
	private AdManager adManager;

	/**
	 * Starts at −1, so the mode menu is the first screen painted.
	 */
	private int state = -1;
	public static int screenWidth;
	public static int screenHeight;

	private Message message;
	private Image helpImage;

	/**
	 * Static, so every instance shares it. Only commandAction sets it back to 0, and keyPressed
	 * copies it into finalScore before the name form is shown.
	 */
	private static double score;
	public boolean paused = false;

	private Timer timer;
	public int topOffset;
	private int bottomOffset;
	private SoundPlayer sound;

	/**
	 * No other state value is 3, so paint uses this value to pick the full-screen ad branch.
	 */
	private byte adState = 3;

	private Panel ground;
	private Image backButton;
	private Image ballImage;
	public static Image footballImage;

	private Image playButton;
	private Image levelFourImage;
	private Image levelFiveImage;
	private TextField nameField;
	private Command okCommand;
	private Command cancelCommand;
	private Command backCommand;
	private int finalScore = 0;
	/**
	 * lastPointerX is set on each press and dragCount is reset there. pointerDragged compares
	 * against that press position rather than the previous drag point.
	 */
	private int lastPointerX = 0;
	private int dragCount = 0;
	private int barHeight;
	private int buttonHeight;
	private Font font;
	/**
	 * Counts fired shots. paint switches to adState when it reaches 10 and then clears it.
	 */
	private byte shots = 0;

	/**
	 * sliderX is the horizontal aim, bouncing between 0 and screenWidth/4 in steps of 2.
	 * powerLevel swings between 0 and about screenHeight/4 in steps of 4 once aiming is true.
	 */
	private int sliderX = 0;
	private int powerLevel = 0;
	private boolean sliderReturning = false;
	private boolean sliderMovingRight = true;
	private boolean powerRising = false;
	private boolean powerFalling = false;
	private boolean aiming = false;
	private boolean rightPressed = false;
	private boolean leftPressed = false;

	/**
	 * Menu index: 0 Practise, 1 Easy, 2 Hard. pointerPressed can leave it at 3 when a touch misses
	 * every button.
	 */
	private byte menuSelection = 0;

	/**
	 * Both flags false means practice mode. Easy mode draws the keeper and pays higher rewards,
	 * and hard mode scores against a different pair of zones.
	 */
	private boolean easyMode = false;
	boolean hardMode = false;

	public GameCanvas(RushOnRail midlet) {
		Form dummy = new Form("");

		setFullScreenMode(true);

		okCommand = new Command("Ok", Command.OK, 2);
		cancelCommand = new Command("Cancel", Command.CANCEL, 2);
		dummy.addCommand(okCommand);
		dummy.addCommand(cancelCommand);
		dummy.setCommandListener(this);


		// On this device a soft BACK command is added, and paint does not draw the back image.
		if (RushOnRail.isNokiaAsha501()) {
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}
		screenWidth = getWidth();
		screenHeight = getHeight();
		// The ad manager's top and bottom heights become topOffset and bottomOffset, which shift
		// the menu buttons and size the ground panel.
		adManager = AdManager.getInstance(midlet, getWidth(), getHeight(), this, this, RushOnRail.isRFWP);
		topOffset = adManager.getTopHeight();
		bottomOffset = adManager.getBottomHeight();

		world = new World(getWidth(), getHeight(), this);
		keeper = new Keeper(this);


		try {
			footballImage = Image.createImage("/res/game/football.png");
			// The image is a strip of ten equal cells. It is scaled so each cell is 15% of the
			// screen height square; for example, a height of 320 gives a 480×48 strip.
			int stripWidth = (screenHeight * 15 / 100) * 10;
			int size = screenHeight * 15 / 100;
			footballImage = Util.scaleImage(footballImage, stripWidth, size);

			ballImage = Image.createImage("/res/game/football.png");

			// Crops the fourth cell (x = 3 cell widths) from the unscaled strip. This is the
			// resting ball drawn while aiming.
			ballImage = Image.createImage(ballImage, (ballImage.getWidth() / 10) * 3, 0, (ballImage.getWidth() / 10), ballImage.getHeight(), Sprite.TRANS_NONE);


			backButton = Image.createImage("/res/menu/back.png");
			backButton = Util.scaleImage(backButton, screenWidth * 20 / 100, screenHeight * 12 / 100);

			helpImage = Image.createImage("/res/game/Help.png");
			helpImage = Util.scaleImage(helpImage, screenWidth, screenHeight);

			playButton = Image.createImage("/res/game/paly.png");
			playButton = Util.scaleImage(playButton, screenWidth * 20 / 100, screenHeight * 12 / 100);


			levelFourImage = Image.createImage("/res/game/4.png");
			levelFourImage = Util.scaleImage(levelFourImage, screenWidth * 13 / 100, screenHeight * 13 / 100);

			levelFiveImage = Image.createImage("/res/game/5.png");
			levelFiveImage = Util.scaleImage(levelFiveImage, screenWidth * 13 / 100, screenHeight * 13 / 100);

		} catch (IOException e) {
			e.printStackTrace();
		}


		if (timer == null) {
			timer = new Timer();
			// Taller screens tick every 40 ms and smaller ones every 60 ms. Because paint also
			// advances the slider, power bar and shot, the tick rate sets the game speed.
			if (screenHeight >= 320)
				timer.schedule(new GameTask(this), 0L, 40L);
			else
				timer.schedule(new GameTask(this), 0L, 60L);
		}

		// The height left between the ad areas minus 10 px becomes the panel height, and the panel
		// is centred vertically at 96% of the width.
		int groundY = screenHeight - (topOffset + bottomOffset);
		// below methods set up the ground
		ground = new Panel();
		ground.setSize(Util.percentOf(screenWidth, 96), groundY - 10);
		ground.setStyle(Theme.DEFAULT);
		ground.setPosition(Util.percentOf(screenWidth, 2), (screenHeight / 2) - ground.getHeight() / 2);

		// barHeight sets the thickness of the slider and power bars. buttonHeight sets the height
		// of each menu button, and pointerPressed uses the same value for hit tests.
		barHeight = Util.percentOf(screenHeight, 5);
		buttonHeight = Util.percentOf(getHeight(), 10);

		sound = new SoundPlayer(midlet);
		sound.play("/res/game/coin.wav", "audio/wav");

		font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);

	}

	/**
	 * Clears the aim and shot fields only. score, state, shots and Keeper.targetFrame are left
	 * untouched.
	 */
	private void resetGame() {
		sliderX = 0;
		powerLevel = 0;
		sliderReturning = false;
		sliderMovingRight = true;
		powerRising = false;
		powerFalling = false;
		Bullet.updateCount = 0;
		aiming = false;
		rightPressed = false;
		leftPressed = false;
		ball = null;
		message = null;
	}

	protected final void paint(Graphics graphics) {
		adManager.setCanvas(this);
		if (state == -1) {
			graphics.setColor(0x800000);
			graphics.fillRect(0, 0, screenWidth, screenHeight);

			// Draws three bars from topOffset+20, each buttonHeight tall with a 20 px gap. With
			// topOffset 0 and buttonHeight 32 they start at 20, 72 and 124, the same offsets used
			// by the labels below and by pointerPressed.
			int sum = 0;
			for (int i = 0; i < 3; i++) {
				Util.drawBar(graphics, 0xff0000, 0x0000FF, 0, (topOffset + 20) + sum, Util.percentOf(screenWidth, 70), buttonHeight, 1);
				sum += (buttonHeight + 20);
			}



			graphics.setColor(0x800000);
			graphics.fillArc(Util.percentOf(screenWidth, 70) - (screenWidth / 6), topOffset + buttonHeight + 40 + (buttonHeight / 2) - ((screenHeight / 2) / 2), screenHeight / 2, screenHeight / 2, 0, 360);

			// The selected label is drawn black and the others white.
			if (menuSelection == 0) {
				graphics.setColor(0x000000);
			} else {
				graphics.setColor(0xFFFFFF);
			}

			graphics.setFont(font);
			graphics.drawString("Practise", 5, (topOffset + 20) + ((buttonHeight - font.getHeight()) / 2), Graphics.TOP | Graphics.LEFT);

			if (menuSelection == 1) {
				graphics.setColor(0x000000);
			} else {
				graphics.setColor(0xFFFFFF);
			}

			graphics.drawString("Easy", 5, (topOffset + buttonHeight + 40) + ((buttonHeight - font.getHeight()) / 2), Graphics.TOP | Graphics.LEFT);


			if (menuSelection == 2) {
				graphics.setColor(0x000000);
			} else {
				graphics.setColor(0xFFFFFF);
			}


			graphics.drawString("Hard", 5, (topOffset + buttonHeight * 2 + 60) + ((buttonHeight - font.getHeight()) / 2), Graphics.TOP | Graphics.LEFT);



			adManager.setFullScreen(false);
			adManager.paint(graphics, 0, 0);

			if (!RushOnRail.isNokiaAsha501()) {
				graphics.drawImage(backButton, screenWidth - backButton.getWidth(), screenHeight, Graphics.LEFT | Graphics.BOTTOM);
			}

		} else if (state == -2) {
			graphics.drawImage(helpImage, 0, 0, 0);
			adManager.setFullScreen(false);
			adManager.paint(graphics, 0, 0);
			graphics.drawImage(playButton, 0, screenHeight, Graphics.LEFT | Graphics.BOTTOM);

		} else if (state == 0) {

			// painting world
			world.paint(graphics);

			//  paint  keeper
			if (easyMode) {
				// With no ball the keeper stands centred. Once the ball has started moving and is
				// in the upper half, a dive frame is picked once per shot, because
				// Keeper.targetFrame is only set while it is 0. The frame is shifted 20 px toward
				// the ball's side and stays until the message expiry resets it.
				if (keeper.canvas.ball == null) {
					keeper.sprite.setRefPixelPosition(keeper.width / 2 - keeper.sprite.getWidth() / 2, Util.percentOf(keeper.height, 43) - keeper.sprite.getHeight());
					keeper.sprite.setFrame(0);
				} else if (keeper.canvas.ball != null && keeper.canvas.ball.x < keeper.width / 2 && Bullet.updateCount > 0 && keeper.canvas.ball.y < keeper.height / 2) {
					// ball heading to the left half
					if (Keeper.targetFrame == 0) {
						Keeper.targetFrame = Util.random(3, 7);
					}
					keeper.sprite.setRefPixelPosition(keeper.width / 2 - keeper.sprite.getWidth() / 2 - 20, Util.percentOf(keeper.height, 43) - (keeper.sprite.getHeight() + 10));
					keeper.sprite.setFrame(Keeper.targetFrame);
				} else if (keeper.canvas.ball != null && keeper.canvas.ball.x >= keeper.width / 2 && Bullet.updateCount > 0 && keeper.canvas.ball.y < keeper.height / 2) {
					// ball heading to the right half
					if (Keeper.targetFrame == 0) {
						Keeper.targetFrame = Util.random(7, 12);
					}
					keeper.sprite.setRefPixelPosition(keeper.width / 2 - keeper.sprite.getWidth() / 2 + 20, Util.percentOf(keeper.height, 43) - (keeper.sprite.getHeight() + 10));
					keeper.sprite.setFrame(Keeper.targetFrame);
				}
				keeper.sprite.paint(graphics);
			}


			if (!RushOnRail.isNokiaAsha501()) {
				graphics.drawImage(backButton, screenWidth - backButton.getWidth(), screenHeight, Graphics.LEFT | Graphics.BOTTOM);
			}

			if (message == null) {
				if (ball != null) {

					if (message == null) {
						ball.paint(graphics);
					}

					if (ball != null && easyMode) {
						// A save is checked on the same tick as scoring. Nulling ball makes the
						// scoring block fall to "Miss", but showMessage drops that call because a
						// message already exists.
						if (keeper.sprite.collidesWith(ball.sprite, true) && Bullet.updateCount == 10) {

							showMessage("S  a  v  e");
							ball = null;
						}
					}

					// The shot is settled on the tick when Bullet.updateCount equals 10. topZone
					// is tested before the other zone, so a ball overlapping both gets the higher
					// reward: 100 (1000 in easy) or 10 (50 in easy), and 1000 or 500 in hard.
					if (Bullet.updateCount == 10) {

						boolean goal = false;
						if (ball != null) {
							if (!hardMode) {
								if (world.topZone.collidesWith(ball.sprite, true) && Bullet.updateCount == 10) {
									if (easyMode) {
										showMessage("+1000 H  i  t");
										score = score + 1000;
									} else {
										showMessage("+100 H  i  t");
										score = score + 100;
									}
									if (!RushOnRail.isNokiaAsha501()) {
										sound.onStateChanged(1, sound.player);
									}
									goal = true;
								} else if (world.sideZone.collidesWith(ball.sprite, true) && Bullet.updateCount == 10) {
									if (easyMode) {
										showMessage("+50 G  o  a  1");
										score = score + 50;
									} else {
										showMessage("+10 G  o  a  1");
										score = score + 10;
									}
									if (!RushOnRail.isNokiaAsha501()) {
										sound.onStateChanged(1, sound.player);
									}
									goal = true;
								}
							} else if (hardMode) {
								if (world.topZone.collidesWith(ball.sprite, true) && Bullet.updateCount == 10) {
									showMessage("+1000 H  i  t");
									score = score + 1000;
									if (!RushOnRail.isNokiaAsha501()) {
										sound.onStateChanged(1, sound.player);
									}
									goal = true;
								} else if (world.hardZone.collidesWith(ball.sprite, true) && Bullet.updateCount == 10) {
									showMessage("+500 H  i  t");
									score = score + 500;
									if (!RushOnRail.isNokiaAsha501()) {
										sound.onStateChanged(1, sound.player);
									}
									goal = true;
								}
							}
						}
						// Either way the ball is removed, so the next frames return to the aiming
						// branch once the message has expired.
						if (goal == true) {
							ball = null;
						} else {
							showMessage("M  i  s  s");
							ball = null;
						}

					}
				}

				// Aiming phase. The slider moves only while aiming is false, and the power level
				// moves only after the first fire press sets aiming.
				if (ball == null) {


					graphics.drawImage(ballImage, screenWidth / 2, screenHeight - 50, 0);

					// For a height of 320 the power level rises 0, 4, … 80 and then falls back to
					// 0 and turns around. If the limit is not a multiple of 4 it can overshoot by
					// up to 3 before turning.
					if (powerLevel >= screenHeight / 4 && aiming) {
						powerRising = false;
						powerFalling = true;
					} else if (powerLevel == 0 && aiming) {
						powerRising = true;
						powerFalling = false;
					}

					if (sliderX >= screenWidth / 4) {
						sliderMovingRight = false;
						sliderReturning = true;
					} else if (sliderX <= 0) {
						sliderMovingRight = true;
						sliderReturning = false;
					}

					if (sliderMovingRight && !aiming) {
						sliderX += 2;
					} else if (sliderReturning && !aiming) {
						sliderX -= 2;
					}

					if (powerRising) {
						powerLevel += 4;
					} else if (powerFalling) {
						powerLevel -= 4;
					}

				}
				graphics.setColor(0x000000);
				// The knob circle is centred on sliderX above the slider track, which is
				// screenWidth/4 wide.
				graphics.fillArc(sliderX - ((barHeight + 10) / 2), (screenHeight - 55), barHeight + 10, barHeight + 10, 0, 360);
				graphics.setColor(0x800000);
				graphics.fillRect(0, screenHeight - 50, screenWidth / 4, barHeight);
				graphics.setColor(0x0000FF);
				graphics.drawRect(0, (screenHeight - 50), screenWidth / 4, barHeight);


				graphics.fillRect(0, screenHeight - 48, sliderX, barHeight - 4);


				Util.drawBar(graphics, 0xff0000, 0xffffff, screenWidth / 4 * 3, (screenHeight - (50 + screenHeight / 4)) + barHeight, barHeight, screenHeight / 4, 0);
				graphics.setColor(0x0000FF);
				graphics.drawRect(screenWidth / 4 * 3, (screenHeight - (50 + screenHeight / 4)) + barHeight, barHeight, screenHeight / 4);


				graphics.setColor(0xff0000);
				// The red fill grows upward from the bottom of the power bar by powerLevel pixels,
				// at three quarters of the screen width.
				graphics.fillRect(screenWidth / 4 * 3, (screenHeight - (50 + powerLevel)) + barHeight, barHeight, powerLevel);
				graphics.setColor(0x000000);
				graphics.drawRect(screenWidth / 4 * 3, (screenHeight - (50 + powerLevel) + barHeight), barHeight, powerLevel);


			}



			if (message != null) {
				message.paint(graphics);

				// When the message expires, everything for the next shot is reset. Unlike
				// resetGame, this also clears Keeper.targetFrame.
				if (message.lifetime < 0) {
					message = null;
					ball = null;
					Keeper.targetFrame = 0;
					Bullet.updateCount = 0;

					sliderReturning = false;
					sliderMovingRight = true;
					powerRising = false;
					powerFalling = false;
					aiming = false;
					sliderX = 0;
					powerLevel = 0;

				}

			}

			// Steering works only during the first updates of a shot. powerLevel is frozen while a
			// ball exists, so power 60 moves the ball 12 px per tick.
			if (leftPressed && ball != null && Bullet.updateCount < 4) {
				ball.x -= powerLevel / 5;
			}
			if (rightPressed && ball != null && Bullet.updateCount < 4) {
				ball.x += powerLevel / 5;
			}



			graphics.setColor(0x0000FF);
			graphics.drawString("score=" + score, 10, screenHeight - 20, 0);



			adManager.setFullScreen(false);
			adManager.setBottomVisible(false);
			adManager.paint(graphics, 0, 0);
		}

		if (state == adState) {

			adManager.setFullScreen(true);
			// A false return from paintFullScreen ends the ad screen and returns to play.
			if (!adManager.paintFullScreen(graphics)) {
				startGame();
			}
		}

		if (shots == 10) {
			state = adState;
			shots = 0;
		}

	}

	/**
	 * Only one message is shown at a time, and later calls are ignored until paint clears it on
	 * expiry.
	 */
	private void showMessage(String text) {
		if (message == null) {
			message = new Message(screenWidth / 2, screenHeight / 2, text, 255, this);
		}
	}

	protected final void keyPressed(int keyCode) {

		adManager.keyPressed(keyCode);

		switch (keyCode) {

			// −7 is the back action: the drawn back image and the BACK command both send it. In
			// play the score is kept in finalScore before resetGame, and the name form replaces
			// this canvas.
			case -7:
				if (state == 0) {
					resetGame();
					finalScore = (int) score;
					Form nameForm = new Form("Add Your Score");
					nameField = new TextField("Enter your name: ", "", 15, TextField.ANY);
					nameForm.append(nameField);

					okCommand = new Command("Ok", Command.OK, 2);
					cancelCommand = new Command("Cancel", Command.CANCEL, 2);
					nameForm.addCommand(okCommand);
					nameForm.addCommand(cancelCommand);
					nameForm.setCommandListener(this);
					RushOnRail.display.setCurrent(nameForm);


				} else if (state == -1) {
					RushOnRail.midlet.callMainCanvas();
				}
				break;

			// On the help screen this code starts play. In every other state it falls through to
			// the −1 handling.
			case -6:

				if (state == -2) {
					state = 0;
					break;
				}
				// falls through to the up key handling

			case -1:
				if (state == 0 || state == -2) {
					adManager.setSelection(true, false);
					break;

				} else if (state == -1) {
					// Moves the menu highlight up. At item 0 selection is passed to adManager
					// instead.
					if (menuSelection > 0) {
						menuSelection--;
						adManager.setSelection(false, false);
						break;

					} else {
						adManager.setSelection(true, false);
					}
					break;
				}
				break;

			case -5:
				// The first press with no ball sets aiming, which starts the power swing. The next
				// press, if no message is showing, fires and counts a shot.
				if (state == 0) {
					if (ball == null) {
						if (aiming && message == null) {
							int x = screenWidth / 2;
							int y = screenHeight - 50;
							// deltaX = 4·sliderX − screenWidth/2 and deltaY ≈ screenHeight/2. For
							// a width of 240, sliderX 30 gives deltaX 0, so atan2 returns π/2,
							// direction is 3π/2, and the angle is 270°. sliderX 0 gives deltaX
							// −120 and about 233°.
							int deltaX = sliderX << 2;
							int deltaY = -(screenHeight / 2 - screenHeight);
							deltaX -= screenWidth / 2;
							double angle = Atan2Math.atan2(deltaY, deltaX);
							double direction;

							if (angle < 0) {
								direction = Math.abs(angle);
							} else {
								direction = 2 * Math.PI - angle;
							}

							// The shot starts at the resting-ball position, with its last argument
							// set to twice the power level.
							ball = new Bullet(x, y, Math.toDegrees(direction), powerLevel << 1);
							shots++;
						}
						aiming = true;
					}

				} else if (state == -1) {


					// Maps the selected item to the two mode flags, then shows the help screen
					// before play.
					if (menuSelection == 0) {
						easyMode = false;
						hardMode = false;
					} else if (menuSelection == 1) {
						easyMode = true;
						hardMode = false;
					} else if (menuSelection == 2) {
						easyMode = false;
						hardMode = true;
					}
					state = -2;
				}

				break;

			// These held flags drive steering in paint, and keyReleased clears them only while in
			// play.
			case -4:
				rightPressed = true;
				break;
			case -3:
				leftPressed = true;
				break;
			case -2:

				if (state == 0 || state == -2) {
					adManager.setSelection(false, true);
					break;

				} else if (state == -1) {

					if (menuSelection < 2) {
						menuSelection++;
						adManager.setSelection(false, false);
						break;

					} else {
						adManager.setSelection(false, true);
						break;
					}
				}
				break;

			default:
				break;

		}

	}

	protected final void keyReleased(int keyCode) {
		if (state == 0) {
			switch (keyCode) {
				case -4:
					rightPressed = false;
					break;
				case -3:
					leftPressed = false;
					break;
			}
		}
	}

	protected final void pointerPressed(int x, int y) {
		int upperBound = topOffset + 20;
		lastPointerX = x;
		dragCount = 0;

		if (state == -1) {
			menuSelection = 0;
			// menuSelection is counted up while the buttons are scanned, so on a hit it equals
			// that button's index when keyPressed(−5) selects it.
			for (byte i = 0; i < 3; i++) {

				if (x > 0 && x < Util.percentOf(screenWidth, 70) && y > upperBound && y < upperBound + buttonHeight) {

					keyPressed(-5);
					return;

				}
				menuSelection++;
				upperBound = upperBound + buttonHeight + 20;

			}

			if (x > screenWidth - backButton.getWidth() && y > screenHeight - backButton.getHeight()) {
				System.out.println(" Touch On Back Button ");
				keyPressed(-7);
				return;
			}


		} else if (state == -2) {
			// The play image is bottom-left and has the same scaled size as backButton, so
			// backButton's size is used for the hit area.
			if (x < backButton.getWidth() && y > screenHeight - backButton.getHeight()) {
				keyPressed(-6);
				repaint();
				return;
			}

		} else if (state == 0) {
			if (x > screenWidth - backButton.getWidth() && y > screenHeight - backButton.getHeight()) {
				System.out.println(" Touch On Back Button ");
				if (RushOnRail.isNokiaAsha501()) {
					return;
				} else {
					keyPressed(-7);
					return;
				}

			} else {
				// In play any touch outside the back area acts as the fire key.
				keyPressed(-5);
			}
		}

		// Reached only when no branch above returned, so touches that are handled are not also
		// passed to adManager.
		adManager.pointerPressed(x, y);
	}

	protected final void pointerDragged(int x, int y) {
		dragCount++;

		// Only every fourth drag event moves the ball. It moves by y/10 px, so a drag at y=200
		// shifts it 20 px, left if the pointer is left of where the press began.
		if (dragCount % 4 == 0) {

			if (lastPointerX > x) {
				System.out.println("draggeed  LEFT_KEY");
				if (ball != null) {
					ball.x -= y / 10;
				}

			} else {
				if (ball != null) {
					System.out.println("draggeed  LEFT_KEY");
					ball.x += y / 10;
				}

			}

		}

	}

	public final void startGame() {
		System.out.println("i am here");
		state = 0;
	}

	public final void refresh() {
		repaint();
	}

	public final void commandAction(Command cmd, Displayable d) {
		// Ok stores finalScore under the typed name, or "***" if empty. Both Ok and Cancel zero
		// the score, reset the shot fields and return to the menu state.
		if (cmd == okCommand) {
			String name = nameField.getString();

			if (name.length() == 0) {
				name = "***";
			}
			System.out.println("strName " + name);

			HighScore highScore = new HighScore(RushOnRail.midlet.mainCanvas);

			highScore.addScore(finalScore, name, name);
			RushOnRail.midlet.mainCanvas.update();
			RushOnRail.display.setCurrent(this);
			nameField = null;

			score = 0;
			state = -1;
			resetGame();
			RushOnRail.midlet.callMainCanvas();

		} else {
			if (cmd == cancelCommand) {
				score = 0;
				state = -1;
				resetGame();
				RushOnRail.midlet.callMainCanvas();
			}
		}
		if (cmd == backCommand) {
			keyPressed(-7);
		}
	}
}
