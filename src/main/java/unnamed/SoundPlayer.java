package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * Plays a clip from the MIDlet's resources, and plays it again on each goal.
 */
public class SoundPlayer {

	/** Null when the clip could not be loaded; the game goes on silent. */
	public Player player;

	private MIDlet midlet;

	public SoundPlayer(MIDlet midlet) {
		this.midlet = midlet;
	}

	public void play(String path, String contentType) {
		try {
			player = Manager.createPlayer(midlet.getClass().getResourceAsStream(path), contentType);
			player.realize();
			player.prefetch();
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** State 1 plays the given clip again from its start. */
	public void onStateChanged(int state, Player player) {
		if (state == 1 && player != null) {
			try {
				player.stop();
				player.setMediaTime(0);
				player.start();
			} catch (MediaException e) {
				e.printStackTrace();
			}
		}
	}
}
