/*
 * Sends the raw byte ranges of DataWriter to a wrapped OutputStream; the tests write typed values
 * through it and read them back in order with StreamReader.
 */
package com.sellevo.photomemory.utils;

import java.io.IOException;
import java.io.OutputStream;

/** converts core streams into data consumers.
 *
 */
public class StreamWriter extends DataWriter {
	protected OutputStream stream;

	/** init with the stream to wrap.
	 *
	 * @param stream output stream to wrap */
	public StreamWriter(OutputStream stream) {
		this.stream = stream;
	}

	/** implements basic write method to core stream.
	 *
	 * @param b the source data array
	 * @param offset the starting position in the source data array
	 * @param length the number of elements to write to the stream
	 * @return the number of bytes written
	 * @throws IOException if the underlying stream fails */
	@Override
	public int write(byte[] b, int offset, int length) throws IOException {
		stream.write(b, offset, length);
		// Returns the whole length because OutputStream.write either writes every byte or throws.
		return length;
	}

	/**
	 * The writer owns the wrapped stream, so closing it closes the stream too.
	 */
	public void close() throws IOException {
		stream.close();
	}

}
