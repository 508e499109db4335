package com.sellevo.photomemory.utils;

import java.io.IOException;

/** Data writer which directs output to standard output. */
public class StdOutWriter extends DataWriter {

	/** additional accessor to provide access to a full-spec write methodology.
	 *
	 * @param b the source data array.
	 * @param offset starting position in the source data array.
	 * @param length number of elements to attempt to write to the stream.
	 * @return the number of elements written to the stream. */
	@Override
	public int write(byte[] b, int offset, int length) {
		// The bytes are decoded with the platform default charset. A multibyte character split
		// across calls may print wrongly.
		System.out.print(new String(b, offset, length));
		// The full length is always reported as written.
		return length;
	}

	@Override
	public void close() throws IOException {
		// noop
	}

}
