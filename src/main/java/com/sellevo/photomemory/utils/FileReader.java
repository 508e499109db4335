/*
 * Opens a file in the app's private storage through the activity held by G. It reads text lines
 * through a BufferedReader over the inherited stream, not byte by byte.
 */
package com.sellevo.photomemory.utils;

import com.sellevo.photomemory.G;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileReader extends StreamReader {

	private InputStreamReader reader;
	private BufferedReader bufferedReader;

	public FileReader(String filepath) throws FileNotFoundException {
		super(G.activity.openFileInput(filepath));
		
		reader = new InputStreamReader(stream);
		bufferedReader = new BufferedReader(reader);
	}
	
	@Override
	public String readLine() throws IOException {
		// Unlike DataReader.readLine, this gives an empty string for a blank line and null only at
		// end of input.
		return bufferedReader.readLine();
	}

}
