package com.sellevo.photomemory.utils;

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
}
