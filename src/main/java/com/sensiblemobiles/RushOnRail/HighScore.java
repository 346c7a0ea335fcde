/*
 * Loads up to five score and name pairs from the one record of a RecordStore when built, keeps
 * them in two parallel Vectors ordered highest first, and on each addScore inserts, trims and
 * rewrites that record whole. The record holds an int count followed by that many long and UTF
 * string pairs, written and read in the same order. paint lists the table, and the right soft key
 * or any tap returns to the main canvas.
 */
package com.sensiblemobiles.RushOnRail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

/**
 * The high-score screen. The best five scores, highest first, are kept as one record of a
 * RecordStore so that they outlive a restart.
 */
public class HighScore extends Canvas {

	private static final String STORE = "HighScore";
	private static final int SIZE = 5;

	private MainCanvas mainCanvas;
	/**
	 * Parallel to names: index i of both is one entry, so every insert or trim changes both
	 * together.
	 */
	private Vector scores = new Vector();
	private Vector names = new Vector();

	public HighScore(MainCanvas mainCanvas) {
		this.mainCanvas = mainCanvas;
		setFullScreenMode(true);
		try {
			RecordStore store = RecordStore.openRecordStore(STORE, true);
			if (store.getNumRecords() > 0) {
				// The first record added to a store gets id 1, and addScore only ever adds one
				// record, so record 1 holds the table.
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
				int count = in.readInt();
				for (int i = 0; i < count; i++) {
					scores.addElement(new Long(in.readLong()));
					names.addElement(in.readUTF());
				}
			}
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inserts the entry at its place in the table and saves the table. The second name is not
	 * kept.
	 */
	public void addScore(long score, String name, String name2) {
		int place = 0;
		// The >= places a new score after any equal ones; with 100 and 10 saved, a new 10 goes to
		// index 2.
		while (place < scores.size() && ((Long) scores.elementAt(place)).longValue() >= score) {
			place++;
		}
		scores.insertElementAt(new Long(score), place);
		names.insertElementAt(name, place);
		// Cutting back to five can drop the new score itself when it ranks sixth; the table is
		// still rewritten.
		if (scores.size() > SIZE) {
			scores.setSize(SIZE);
			names.setSize(SIZE);
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeInt(scores.size());
			for (int i = 0; i < scores.size(); i++) {
				out.writeLong(((Long) scores.elementAt(i)).longValue());
				out.writeUTF((String) names.elementAt(i));
			}
			byte[] data = bytes.toByteArray();
			RecordStore store = RecordStore.openRecordStore(STORE, true);
			// The first save creates record 1; every later save overwrites it.
			if (store.getNumRecords() == 0) {
				store.addRecord(data, 0, data.length);
			} else {
				store.setRecord(1, data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0x800000);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0xFFFFFF);
		g.drawString("High Score", getWidth() / 2, 10, Graphics.TOP | Graphics.HCENTER);
		for (int i = 0; i < scores.size(); i++) {
			g.drawString((i + 1) + ". " + names.elementAt(i), 10, 40 + i * 20, Graphics.TOP | Graphics.LEFT);
			g.drawString(scores.elementAt(i).toString(), getWidth() - 10, 40 + i * 20, Graphics.TOP | Graphics.RIGHT);
		}
		g.drawString("Back", getWidth() - 5, getHeight() - 5, Graphics.BOTTOM | Graphics.RIGHT);
	}

	protected void keyPressed(int keyCode) {
		if (keyCode == -7) {
			RushOnRail.display.setCurrent(mainCanvas);
		}
	}

	protected void pointerPressed(int x, int y) {
		keyPressed(-7);
	}
}
