/*
 * Checks that an ASCII string written between two ints reads back whole and leaves the buffer
 * exactly at the next int.
 */
package com.sellevo.photomemory.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.ByteBuffer;

public class ByteBufferUtilsTest {

	@Test
	public void asciiStringRoundTripBetweenInts() {
		ByteBuffer buffer = ByteBuffer.allocate(64);
		buffer.putInt(7);
		ByteBufferUtils.putAsciiString(buffer, "hello");
		buffer.putInt(42);
		// flip makes the written bytes readable from the start.
		buffer.flip();

		assertEquals(7, buffer.getInt());
		assertEquals("hello", ByteBufferUtils.getAsciiString(buffer));
		assertEquals(42, buffer.getInt());
	}
}
