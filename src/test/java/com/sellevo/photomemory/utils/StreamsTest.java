/*
 * Round-trip tests of the utils stream classes: typed values written into memory with StreamWriter
 * read back in the same order with StreamReader, and files written with IniWriter or FileWriter
 * read back line by line with FileReader. The file tests first start MainActivity, which sets
 * G.activity and loads saved data, before opening files by bare name.
 */
package com.sellevo.photomemory.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sellevo.photomemory.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class StreamsTest {

	@Test
	public void valuesReadBackInOrder() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		StreamWriter writer = new StreamWriter(bytes);
		writer.write(true);
		writer.write((byte) -5);
		writer.write((short) 300);
		writer.write(123456789);
		writer.write(9876543210L);
		writer.write(1.5f);
		writer.write(-2.25);
		writer.write("abc");
		writer.writeLine("last line");
		writer.close();

		StreamReader reader = new StreamReader(new ByteArrayInputStream(bytes.toByteArray()));
		assertEquals(true, reader.readBoolean());
		assertEquals(-5, reader.readByte());
		assertEquals(300, reader.readShort());
		assertEquals(123456789, reader.readInt());
		assertEquals(9876543210L, reader.readLong());
		assertEquals(1.5f, reader.readFloat(), 0f);
		assertEquals(-2.25, reader.readDouble(), 0.0);
		// The string carries no length of its own, so the reader is told to read 3.
		assertEquals("abc", reader.readString(3));
		assertEquals("last line", reader.readLine());
		// Null signals the end of the data after the last line.
		assertNull(reader.readLine());
		reader.close();
	}

	@Test
	public void iniFileReadsBackFromAppFiles() throws Exception {
		Robolectric.setupActivity(MainActivity.class);
		IniWriter ini = IniWriter.create("settings.ini");
		ini.writeSection("game");
		ini.writeSetting("sound", "on");
		ini.close();

		FileReader reader = new FileReader("settings.ini");
		assertEquals("[game]", reader.readLine());
		// writeSetting writes key = value with a space on each side of the equals sign.
		assertEquals("sound = on", reader.readLine());
		assertNull(reader.readLine());
		reader.close();
	}

	@Test
	public void fileWriterLineIsInFileAfterClose() throws Exception {
		Robolectric.setupActivity(MainActivity.class);
		FileWriter writer = new FileWriter("notes.txt");
		writer.writeLine("first");
		// The line is read back only after close.
		writer.close();

		FileReader reader = new FileReader("notes.txt");
		assertEquals("first", reader.readLine());
		reader.close();
	}
}
