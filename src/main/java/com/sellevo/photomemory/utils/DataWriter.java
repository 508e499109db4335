/*
 * Encodes booleans, numbers, chars and strings as bytes and passes them to the subclass's
 * write(byte[], int, int). Fixed-size values go through a shared scratch buffer filled by
 * ByteUtils. Strings use the platform default charset, and writeLine adds the system line
 * separator.
 */
package com.sellevo.photomemory.utils;

import java.io.IOException;

public abstract class DataWriter {
	
	/**
	 * Read from the system properties once, when the class loads; for example, "\n" on Unix-like
	 * systems.
	 */
	public static final String lineSeparator = System.getProperty("line.separator");
	private final byte[] buffer = new byte[ByteUtils.MAX_TYPE_SIZE];

	public DataWriter() {
	}
	
	public void write(boolean value) throws IOException {
		// true is stored as 1 and false as 0, and DataReader.readBoolean reads any non-zero byte
		// as true.
		buffer[0] = (byte)(value ? 1 : 0);
		write(buffer, 0, 1);
	}
	
	public void write(byte value) throws IOException {
		buffer[0] = value;
		write(buffer, 0, 1);
	}

	public void write(char value) throws IOException {
		ByteUtils.charToByteArray(value, buffer, 0);
        write(buffer, 0, ByteUtils.CHAR_SIZE);
	}

    public void write(int value) throws IOException {
    	ByteUtils.intToByteArray(value, buffer, 0);
        write(buffer, 0, ByteUtils.INT_SIZE);
    }

    public void write(short value) throws IOException {
        ByteUtils.shortToByteArray(value, buffer, 0);
        write(buffer, 0, ByteUtils.SHORT_SIZE);
    }
    
    public void write(long value) throws IOException {
        ByteUtils.longToByteArray(value, buffer, 0);
        write(buffer, 0, buffer.length);
    }
    
    public void write(float value) throws IOException {
    	ByteUtils.floatToByteArray(value, buffer, 0);
        write(buffer, 0, ByteUtils.FLOAT_SIZE);
    }
    
    public void write(double value) throws IOException {
    	ByteUtils.doubleToByteArray(value, buffer, 0);
        write(buffer, 0, ByteUtils.DOUBLE_SIZE);
    }
    
    public void write(String value) throws IOException {
    	// getBytes with no argument uses the platform default charset, so non-ASCII text can give
    	// more bytes than value.length().
    	byte[] bytes = value.getBytes(); 
		write(bytes, 0, bytes.length);
	}
	
	public void writeLine(String line) throws IOException {
		write(line);
		write(lineSeparator);
	}
	
	protected abstract int write(byte[] bytes, int offset, int count)
			throws IOException;

	public abstract void close() throws IOException;
}
