/*
 * Robolectric tests of GameData's static state: a save, remove, write and read round trip, and the
 * check that every image of every game exists. Each test starts MainActivity, which loads the save
 * file, and only then resets the static fields, so earlier tests or files leave nothing behind.
 */
package com.sellevo.photomemory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameDataTest {

    @Before
    public void startApp() {
        Robolectric.setupActivity(MainActivity.class);
        GameData.donationCode = "";
        GameData.showSelectImageTips = true;
        GameData.bestTimeMillis = -1;
        GameData.gameList.clear();
    }

    @Test
    public void savedGamesSurviveWriteAndRead() throws Exception {
        GameData.saveGame("first", new ArrayList<>(Arrays.asList("a.jpg")));
        // Commas in the name and in a path must survive the save format, and removing an unknown
        // name must change nothing.
        GameData.saveGame("second, part two", new ArrayList<>(Arrays.asList("b.jpg", "c,1.jpg")));
        GameData.removeGame("first");
        GameData.removeGame("unknown");
        GameData.bestTimeMillis = 1234;
        GameData.writeVer1();

        GameData.gameList.clear();
        GameData.bestTimeMillis = -1;
        GameData.readVer1();

        assertEquals(1, GameData.gameList.size());
        assertEquals("second, part two", GameData.gameList.get(0).gameName);
        assertEquals(Arrays.asList("b.jpg", "c,1.jpg"), GameData.gameList.get(0).imagePaths);
        assertEquals(1234, GameData.bestTimeMillis);
        // The empty donation code that was written out reads back as null.
        assertNull(GameData.donationCode);
    }

    @Test
    public void validWhileEveryImageExists() throws Exception {
        File image = File.createTempFile("photo", ".jpg");
        image.deleteOnExit();
        GameState game = GameData.saveGame("trip", new ArrayList<>(Arrays.asList(image.getPath())));
        assertTrue(GameData.isValid());

        // One missing file in one game is enough to make GameData.isValid false.
        game.imagePaths.add(image.getPath() + ".gone");
        assertFalse(GameData.isValid());
    }
}
