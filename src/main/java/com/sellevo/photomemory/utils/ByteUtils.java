/*
 * Converts single primitive values to and from bytes through one shared 8-byte direct ByteBuffer
 * in native byte order, so results follow the running machine's endianness. Each conversion locks
 * that buffer, sets its limit to the type's size, writes from position 0, rewinds and reads back,
 * because position and limit are shared state across threads. Further helpers box and unbox byte
 * arrays and decode bytes to strings with a given or default charset.
 */
package com.sellevo.photomemory.utils;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class ByteUtils {
	
	/**
	 * Sizes in bytes; for example, Integer.SIZE is 32 bits, and 32 / 8 = 4.
	 */
	public static int CHAR_SIZE = Character.SIZE / 8;
	public static int SHORT_SIZE = Short.SIZE / 8;
	public static int FLOAT_SIZE = Float.SIZE / 8;
	public static int INT_SIZE = Integer.SIZE / 8;
	public static int DOUBLE_SIZE = Double.SIZE / 8;
	public static int LONG_SIZE = Long.SIZE / 8;
	/**
	 * Eight bytes, enough for both long and double.
	 */
	public static int MAX_TYPE_SIZE = DOUBLE_SIZE;
	
	/**
	 * Shared scratch buffer; every use below synchronizes on it.
	 */
	private static ByteBuffer buffer = ByteBuffer.allocateDirect(MAX_TYPE_SIZE).order(ByteOrder.nativeOrder());

	public static int unsignedByteToInt(byte b){
		// Masks off sign extension, so (byte) -1 becomes 255 instead of -1.
		return b & 0xFF;
	}
	
	public static Byte [] byteArrayToByteObjectArray(byte [] array){
		Byte[] newArray = new Byte[array.length];
		int index = 0;
		for(byte b : array) newArray[index++] = b;// Convert primitive to Object
		
		return newArray;
	}
	
	public static byte[] byteObjectArrayToByteArray(Byte[] bArray) {
	    byte[] bytes = new byte[bArray.length];

	    int index = 0;
        for (byte b : bArray) {// Decode Byte
            // Unboxing, so a null element throws NullPointerException.
            bytes[index++] = b;
        }

	    return bytes;
	}

	public static char byteArrayToChar(byte [] bytes){
		synchronized (buffer) {
			((Buffer) buffer).limit(CHAR_SIZE);
			((Buffer) buffer).position(0);
			// Reads only the first CHAR_SIZE bytes, which bytes must hold; flip then sets the
			// limit to 2 and the position to 0 for the read.
			buffer.put(bytes, 0, CHAR_SIZE);
			((Buffer) buffer).flip();
			return buffer.getChar();
		}
	}
	
	public static short byteArrayToShort(byte [] bytes){
		synchronized (buffer) {
			((Buffer) buffer).limit(SHORT_SIZE);
			((Buffer) buffer).position(0);
			buffer.put(bytes, 0, SHORT_SIZE);
			((Buffer) buffer).flip();
			return buffer.getShort();
		}
	}
	
	public static int byteArrayToInt(byte [] bytes){
		synchronized (buffer) {
			((Buffer) buffer).limit(INT_SIZE);
			((Buffer) buffer).position(0);
			buffer.put(bytes, 0, INT_SIZE);
			((Buffer) buffer).flip();
			return buffer.getInt();
		}
	}
	
	public static long byteArrayToLong(byte [] bytes){
		synchronized (buffer) {
			((Buffer) buffer).limit(LONG_SIZE);
			((Buffer) buffer).position(0);
			buffer.put(bytes, 0, LONG_SIZE);
			((Buffer) buffer).flip();
			return buffer.getLong();
		}
	}
	
	public static float byteArrayToFloat(byte [] bytes){
		synchronized (buffer) {
			((Buffer) buffer).limit(FLOAT_SIZE);
			((Buffer) buffer).position(0);
			buffer.put(bytes, 0, FLOAT_SIZE);
			((Buffer) buffer).flip();
			return buffer.getFloat();
		}
	}
	
	public static double byteArrayToDouble(byte [] bytes){
		synchronized (buffer) {
			((Buffer) buffer).limit(DOUBLE_SIZE);
			((Buffer) buffer).position(0);
			buffer.put(bytes, 0, DOUBLE_SIZE);
			((Buffer) buffer).flip();
			return buffer.getDouble();
		}
	}
	
	public static String byteArrayToString(byte [] bytes){
        // Stays null only if the US-ASCII lookup throws.
        String data = null;
		try {
			data = new String(bytes, "US-ASCII");
		} catch (UnsupportedEncodingException e) {
			//will not come here
		}
        return data;
	}
	
	public static String byteArrayToString(byte [] bytes, Charset charset){
        return new String(bytes, charset);
	}
	
	public static String byteArrayToString(byte [] bytes, int offset, int length){
        // Decodes with the platform default charset.
        return new String(bytes, offset, length);
	}

	public static String byteArrayToString(byte [] bytes, int offset, int length, Charset charset){
        return new String(bytes, offset, length, charset);
	}
	
	public static void charToByteArray(char value, byte[] bytes, int offset){
		synchronized (buffer) {
			((Buffer) buffer).limit(CHAR_SIZE);
			((Buffer) buffer).position(0);
			buffer.putChar(value);
			((Buffer) buffer).flip();
			// Writes CHAR_SIZE bytes into bytes starting at offset.
			buffer.get(bytes, offset, CHAR_SIZE);
		}
	}
	
	public static void shortToByteArray(short value, byte[] bytes, int offset){
		synchronized (buffer) {
			((Buffer) buffer).limit(SHORT_SIZE);
			((Buffer) buffer).position(0);
			buffer.putShort(value);
			((Buffer) buffer).flip();
			buffer.get(bytes, offset, SHORT_SIZE);
		}
	}
	
	public static void intToByteArray(int value, byte[] bytes, int offset){
		synchronized (buffer) {
			((Buffer) buffer).limit(INT_SIZE);
			((Buffer) buffer).position(0);
			buffer.putInt(value);
			((Buffer) buffer).flip();
			buffer.get(bytes, offset, INT_SIZE);
		}
	}
	
	public static void longToByteArray(long value, byte[] bytes, int offset){
		synchronized (buffer) {
			((Buffer) buffer).limit(LONG_SIZE);
			((Buffer) buffer).position(0);
			buffer.putLong(value);
			((Buffer) buffer).position(0);
			buffer.get(bytes, offset, LONG_SIZE);
		}
	}
	
	public static void floatToByteArray(float value, byte[] bytes, int offset){
		synchronized (buffer) {
			((Buffer) buffer).limit(FLOAT_SIZE);
			((Buffer) buffer).position(0);
			buffer.putFloat(value);
			((Buffer) buffer).position(0);
			buffer.get(bytes, offset, FLOAT_SIZE);
		}
	}
	
	public static void doubleToByteArray(double value, byte[] bytes, int offset){
		synchronized (buffer) {
			((Buffer) buffer).limit(DOUBLE_SIZE);
			((Buffer) buffer).position(0);
			buffer.putDouble(value);
			((Buffer) buffer).position(0);
			buffer.get(bytes, offset, DOUBLE_SIZE);
		}
	}

	public static void stringToByteArray(String value, byte[] bytes, int offset){
		// Encodes with the platform default charset and writes no length, so the caller must know
		// the byte count and leave room for it after offset.
		byte [] charBytes = value.getBytes();
		System.arraycopy(charBytes, 0, bytes, offset, charBytes.length);
	}
}
