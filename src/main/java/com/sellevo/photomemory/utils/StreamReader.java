package com.sellevo.photomemory.utils;

import java.io.IOException;
import java.io.InputStream;

/** converts core streams into data providers.
 *
 */
public class StreamReader extends DataReader {
	protected InputStream stream;

	/** init with the stream to wrap.
	 *
	 * @param stream input stream to wrap */
	public StreamReader(InputStream stream) {
		// The stream is stored as given, and close closes that stream too.
		this.stream = stream;
	}

	/** implements basic read method from core stream.
	 *
	 * @param b the array to populate with data upon a successful return
	 * @param offset the starting position in the array to being reading data
	 * @param length the number of elements to read in to the array
	 * @return the number of bytes read, or -1 at the end of the stream
	 * @throws IOException if the underlying stream fails */
	@Override
	public int read(byte[] b, int offset, int length) throws IOException {
		// zero-length reads return at once without touching the stream
		if (length == 0) {
			return 0;
		}

		// For a single byte, stream.read() returns 0..255 or -1 at the end. The value is stored in
		// b as a signed byte.
		if (length == 1) {
			int v = stream.read();
			if (v >= 0) {
				b[offset] = (byte) v;
				return 1;
			} else {
				return -1;
			}
		}

		// This may return fewer than length bytes, or -1 at the end of the stream.
		return stream.read(b, offset, length);
	}

	/** abstracted method for determining the number of elements available for read.
	 *
	 * @return the number of bytes available from the underlying stream.
	 * @throws IOException if the underlying stream fails */
	@Override
	public int available() throws IOException {
		return stream.available();
	}

	public void close() throws IOException {
		stream.close();
	}

}
