package com.sellevo.photomemory.utils;

import org.junit.Test;

public class ArrayTest {

	@Test(expected = IndexOutOfBoundsException.class)
	public void getPastCountThrows() {
		Array<String> array = new Array<>();
		array.add("a");
		array.get(1);
	}
}
