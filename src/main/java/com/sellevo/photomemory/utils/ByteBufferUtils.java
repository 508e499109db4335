/*
 * Reads and writes strings in a ByteBuffer as a 4-byte length followed by the string's bytes.
 */
package com.sellevo.photomemory.utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferUtils {

	public static String getAsciiString(ByteBuffer buffer){
		int length = buffer.getInt();
		int pos = buffer.position();
		int limit = pos + length;
		// array() needs a buffer backed by an accessible array; each byte is cast to a char, and
		// the position then moves past the string.
		byte [] array = buffer.array();
		char [] chars = new char[length];
		
		for(int i = pos; i < limit; i++){
			chars[i - pos] = (char) array[i];
		}
		
		((Buffer) buffer).position(limit);
		return new String(chars);
	}

	public static void putAsciiString(ByteBuffer buffer, String string){
		
        buffer.putInt(string.length());
        byte[] bytes = string.getBytes();
		buffer.put(bytes, 0, bytes.length);
	}

}
