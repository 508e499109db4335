/*
 * Checks what launching MainActivity does to the save file named savedata and to GameData: with no
 * file it writes the defaults, with a VER1 file it loads the settings and games, and with any
 * other header it leaves the fields as they were. Every test resets the static fields first.
 */
package com.sellevo.photomemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void resetGameData() {
        GameData.donationCode = "";
        GameData.showSelectImageTips = true;
        GameData.bestTimeMillis = -1;
        GameData.gameList.clear();
    }

    /**
     * Writes raw text into the app's private files under the name the activity reads, replacing
     * any earlier content.
     */
    private static void writeSaveFile(String text) throws Exception {
        try (FileOutputStream out = RuntimeEnvironment.getApplication()
                .openFileOutput("savedata", Context.MODE_PRIVATE)) {
            out.write(text.getBytes());
        }
    }

    @Test
    public void firstLaunchWritesDefaults() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertSame(activity, G.activity);
        assertEquals("com.sellevo.photomemory", activity.getPackageName());
        File f = activity.getFileStreamPath("savedata");
        // Defaults are the reset values, one per line: header, showSelectImageTips, donationCode,
        // bestTimeMillis, with no game lines.
        assertEquals(Arrays.asList("VER1", "true", "", "-1"), Files.readAllLines(f.toPath()));
    }

    @Test
    public void launchLoadsSavedGames() throws Exception {
        // Layout: header, tips flag, donation code, best time, then one line per game as the name
        // followed by its comma-separated image paths.
        writeSaveFile("VER1\nfalse\ncode\n4200\ntrip,a.jpg,b.jpg\nzoo,c.jpg\n");

        Robolectric.setupActivity(MainActivity.class);

        assertEquals(false, GameData.showSelectImageTips);
        assertEquals("code", GameData.donationCode);
        assertEquals(4200, GameData.bestTimeMillis);
        assertEquals(2, GameData.gameList.size());
        assertEquals("trip", GameData.gameList.get(0).gameName);
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), GameData.gameList.get(0).imagePaths);
        assertEquals("zoo", GameData.gameList.get(1).gameName);
        assertEquals(Arrays.asList("c.jpg"), GameData.gameList.get(1).imagePaths);
    }

    @Test
    public void otherHeaderLeavesStateAsItWas() throws Exception {
        // With VER2 instead of VER1 none of these values may be applied, and the game saved before
        // launch must stay the only entry.
        writeSaveFile("VER2\nfalse\ncode\n4200\ntrip,a.jpg\n");
        GameData.bestTimeMillis = 7;
        GameState kept = GameData.saveGame("kept", new ArrayList<>(Arrays.asList("k.jpg")));

        Robolectric.setupActivity(MainActivity.class);

        assertEquals(true, GameData.showSelectImageTips);
        assertEquals("", GameData.donationCode);
        assertEquals(7, GameData.bestTimeMillis);
        assertEquals(Arrays.asList(kept), GameData.gameList);
    }
}
