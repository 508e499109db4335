/*
 * Decodes booleans, numbers, strings and text lines from a byte source that subclasses supply
 * through read and available. Each fixed-size value is read into one shared scratch buffer and
 * converted by ByteUtils, so calls on the same instance share that buffer.
 */
package com.sellevo.photomemory.utils;

import java.io.IOException;

public abstract class DataReader {
	
	/**
	 * Sized for the largest primitive; every typed read overwrites it, so each value is decoded
	 * before the next read.
	 */
	private final byte[] buffer = new byte[ByteUtils.MAX_TYPE_SIZE];
	
	public DataReader() {
	}
	
	public boolean readBoolean() throws IOException {
		read(buffer, 0, 1);
		return buffer[0] != 0;
	}

	public byte readByte() throws IOException {
		read(buffer, 0, 1);
        return buffer[0];
	}
	
	public short readShort() throws IOException {
		read(buffer, 0, ByteUtils.SHORT_SIZE);
		return ByteUtils.byteArrayToShort(buffer);
	}

	public int readInt() throws IOException {
		read(buffer, 0, ByteUtils.INT_SIZE);
        return ByteUtils.byteArrayToInt(buffer);
	}

	public long readLong() throws IOException {
		read(buffer, 0, ByteUtils.LONG_SIZE);
        return ByteUtils.byteArrayToLong(buffer);
	}

	public float readFloat() throws IOException {
		read(buffer, 0, ByteUtils.FLOAT_SIZE);
        return ByteUtils.byteArrayToFloat(buffer);
	}
	
	public double readDouble() throws IOException {
		read(buffer, 0, ByteUtils.DOUBLE_SIZE);
        return ByteUtils.byteArrayToDouble(buffer);
	}
	
	public String readString(int length) throws IOException {
		byte[] bytes = new byte[length];
		read(bytes, 0, length);
		return ByteUtils.byteArrayToString(bytes);
	}
	
	public String readLine() throws IOException {
		StringBuilder sb = new StringBuilder();
		
		// Reads one byte at a time, stopping at CR or LF or when read returns anything but 1, such
		// as at end of input.
		while (read(buffer, 0, 1) == 1) {
			if (buffer[0] == '\n' || buffer[0] == '\r')
				break;
			// Each byte maps to a char from 0 to 255 by undoing sign extension: byte -17 becomes
			// char 239.
			sb.append((char)(buffer[0] < 0 ? buffer[0] + 256 : buffer[0]));
		}
		
		// After a CR, one more byte is consumed so that a CRLF pair ends a single line, not two.
		if (buffer[0] == '\r')
			read(buffer, 0, 1); // read \n too
		
		// A blank line and end of input both give null.
		return sb.length() == 0 ? null : sb.toString();
	}

	public abstract int read(byte[] bytes, int offset, int count) throws IOException;
	public abstract int available() throws IOException;
}
