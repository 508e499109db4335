/*
 * Activity start-up: stores itself in G.activity, then loads saved game data through
 * GameData.readVer1, printing the stack trace if that read reports a missing file.
 */
package com.sellevo.photomemory;

import android.app.Activity;
import android.os.Bundle;

import java.io.FileNotFoundException;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        G.activity = this;
        try {
            GameData.readVer1();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
