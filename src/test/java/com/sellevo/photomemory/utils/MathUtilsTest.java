/*
 * Tests MathUtils: rnd includes both bounds, asin and acos give radians for either sign, and
 * bresenhamSegment returns x,y pairs that step one cell at a time.
 */
package com.sellevo.photomemory.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MathUtilsTest {

	@Test
	public void rndStaysInRange() {
		for (int i = 0; i < 1000; i++) {
			int value = MathUtils.rnd(3, 5);
			assertTrue(String.valueOf(value), value >= 3 && value <= 5);
		}
	}

	@Test
	public void asinAndAcosOnBothSigns() {
		// 0.5236 and 1.0472 are pi/6 and pi/3 in radians; acos(-0.5) is pi minus pi/3.
		assertEquals(-0.5236f, MathUtils.asin(-0.5f), 0.001f);
		assertEquals(0.5236f, MathUtils.asin(0.5f), 0.001f);
		assertEquals(1.0472f, MathUtils.acos(0.5f), 0.001f);
		assertEquals(2.0944f, MathUtils.acos(-0.5f), 0.001f);
	}

	@Test
	public void bresenhamStepsOneAtATimeToTheEnd() {
		int[] shallow = MathUtils.bresenhamSegment(0, 0, 4, 2);
		// From 0,0 to 4,2 there are five stepped points, then the end point repeated as a final
		// pair.
		assertArrayEquals(new int[]{0, 0, 1, 0, 2, 1, 3, 1, 4, 2, 4, 2}, shallow);
		assertSteppedToEnd(shallow, 4, 2);
		assertSteppedToEnd(MathUtils.bresenhamSegment(0, 0, 1, 3), 1, 3);
	}

	/** Each stepped point is one step from the last, and the last stepped point is the end. */
	private static void assertSteppedToEnd(int[] pts, int endX, int endY) {
		// last indexes the final stepped pair, skipping the trailing repeated pair; e.g. 12 ints
		// give last 8, the pair 4,2.
		int last = pts.length - 4;
		for (int i = 2; i <= last; i += 2) {
			assertTrue(Math.abs(pts[i] - pts[i - 2]) <= 1 && Math.abs(pts[i + 1] - pts[i - 1]) <= 1);
		}
		assertEquals(endX, pts[last]);
		assertEquals(endY, pts[last + 1]);
	}
}
