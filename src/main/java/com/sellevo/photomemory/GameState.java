/*
 * Holds one saved game as a name plus image file paths, and checks that every listed file still
 * exists on disk.
 */
package com.sellevo.photomemory;

import java.io.File;
import java.util.ArrayList;

/**
 * One saved game: its name and the paths of its images.
 */
class GameState {

    String gameName;
    ArrayList<String> imagePaths;

    /**
     * False once any image path names no existing file, e.g. after the photo was deleted.
     */
    boolean isValid() {
        for (String imagePath : imagePaths) {
            if (!new File(imagePath).exists()) {
                return false;
            }
        }
        // Also reached when imagePaths is empty, so a game with no images counts as valid.
        return true;
    }
}
