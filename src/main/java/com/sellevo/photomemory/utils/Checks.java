/*
 * Bounds check with an exclusive upper limit, e.g. inRange(0, 3, 2) returns while inRange(0, 3, 3)
 * throws.
 */
package com.sellevo.photomemory.utils;

public class Checks {

	/**
	 * Throws IndexOutOfBoundsException unless min <= index < max.
	 */
	public static void inRange(int min, int max, int index) {
		if (index < min || index >= max) {
			throw new IndexOutOfBoundsException("Index: " + index + ", Range: " + min + ".." + max);
		}
	}
}
