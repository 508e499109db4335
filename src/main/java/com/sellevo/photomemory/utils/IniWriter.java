/*
 * Writes INI-style text through a DataWriter: section headers as [name] and settings as key =
 * value, each ended by "\n" whatever the platform. Every method does nothing when the writer is
 * null.
 */
package com.sellevo.photomemory.utils;

import java.io.FileNotFoundException;
import java.io.IOException;

public class IniWriter {
	
	DataWriter writer;
	
	public IniWriter(DataWriter writer) {
		this.writer = writer;
	}
	
	public void writeSection(String value) throws IOException {
		if (writer != null) {
			writer.write("[");
			writer.write(value);
			writer.write("]\n");
		}
	}
	
	public void writeSetting(String key, String value) throws IOException {
		if (writer != null) {
			writer.write(key);
			writer.write(" = ");
			writer.write(value);
			writer.write("\n");
		}
	}
	
	public static IniWriter create(String filepath) throws FileNotFoundException {
		// Create mode replaces any existing file of that name.
		FileWriter writer = new FileWriter(filepath, FileWriter.WriteMode.Create);
		return new IniWriter(writer);
	}
	
	public void close() throws IOException {
		if (writer != null) {
			writer.close();
		}
	}

}
