/*
 * Holds panel style numbers, with DEFAULT as 0.
 */
package com.sensiblemobiles.RushOnRail;

/**
 * Panel styles.
 */
public class Theme {

	public static final int DEFAULT = 0;
}
