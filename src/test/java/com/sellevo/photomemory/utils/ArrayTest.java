/*
 * Tests Array's bounds check on get, insertion of one element, of a plain array or of another
 * Array mid-list, and that the copy constructor keeps separate storage.
 */
package com.sellevo.photomemory.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ArrayTest {

	private static Array<String> of(String... items) {
		Array<String> array = new Array<>();
		array.addAll(items);
		return array;
	}

	@Test(expected = IndexOutOfBoundsException.class)
	public void getPastCountThrows() {
		// Index 1 equals the count of one, so it is past the end.
		of("a").get(1);
	}

	@Test
	public void insertShiftsWholeTail() {
		Array<String> array = of("a", "b", "c", "d");
		array.insert(1, "x");
		assertEquals("[a, x, b, c, d]", array.toString());

		Array<String> other = of("a", "b", "c");
		// Argument order differs: index first for a single element, array first for several.
		other.insert(new String[]{"p", "q"}, 1);
		assertEquals("[a, p, q, b, c]", other.toString());
	}

	@Test
	public void insertArrayTakesOnlyItsElements() {
		Array<String> array = of("q");
		array.insert(of("p"), 0);
		assertEquals("[p, q]", array.toString());
	}

	@Test
	public void copyHoldsElementsAndStaysApart() {
		Array<String> original = of("a", "b");
		Array<String> copy = new Array<>(original);
		original.set(0, "z");
		original.add("c");
		assertEquals(2, copy.num());
		assertEquals("[a, b]", copy.toString());
	}
}
