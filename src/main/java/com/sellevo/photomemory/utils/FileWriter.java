/*
 * Writes text files in the app's private storage, opened through the activity held by G, either
 * fresh or by appending. An OutputStreamWriter over the inherited stream, wrapped in a
 * BufferedWriter, carries each writeLine call, and each call is flushed.
 */
package com.sellevo.photomemory.utils;

import android.content.Context;

import com.sellevo.photomemory.G;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

public class FileWriter extends StreamWriter {

	public enum WriteMode { Create, Append }
	
	private OutputStreamWriter writer;
	private BufferedWriter bufferedWriter;
	
	public FileWriter(String filepath) throws FileNotFoundException {
		this(filepath, WriteMode.Create);
	}
	
	public FileWriter(String filepath, String encoding) throws FileNotFoundException {
		// Runs the Create-mode constructor first, then replaces its writer pair with one that uses
		// the given encoding.
		this(filepath);
		
		try {
			writer = new OutputStreamWriter(stream, encoding);
		} catch (UnsupportedEncodingException e) {
			// For an unsupported encoding, the exception is only printed, and writer keeps the
			// default-charset instance from the delegated constructor.
			e.printStackTrace();
		}
		
		bufferedWriter = new BufferedWriter(writer);
	}
	
	public FileWriter(String filepath, WriteMode mode) throws FileNotFoundException {
		// MODE_PRIVATE replaces any existing contents, while MODE_APPEND adds to the end of the
		// file.
		super(G.activity.openFileOutput(filepath, mode == WriteMode.Append ? 
				Context.MODE_APPEND :
	        	Context.MODE_PRIVATE));
		
		writer = new OutputStreamWriter(stream);
		bufferedWriter = new BufferedWriter(writer);
	}
	
	/**
	 * Each line is flushed to the file at once. newLine writes the platform separator.
	 */
	@Override
	public void writeLine(String line) throws IOException {
		bufferedWriter.write(line);
		bufferedWriter.newLine();
		bufferedWriter.flush();
	}
}
