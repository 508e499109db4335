/*
 * Holds the game's settings and saved games in static fields and stores them in a private
 * line-based file. writeVer1 writes a VER1 header, the tips flag, the donation code, the best
 * time, then one comma-separated line per game. readVer1 reads the same fields back in the same
 * order and rebuilds gameList through the private saveGame parser. Fields are escaped on write and
 * unescaped on read so that commas inside names or paths survive. G.activity must be set before
 * reading, since the file's location comes from its context.
 */
package com.sellevo.photomemory;

import com.sellevo.photomemory.utils.FileReader;
import com.sellevo.photomemory.utils.FileWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GameData {

    /**
     * An empty code is written as a bare line, which readString turns into null, so an empty value
     * comes back as null.
     */
    static String donationCode = "";
    static boolean adEnabled = true;
    static boolean soundsEnabled = true;
    static boolean showSelectImageTips = true;

    //bestTime in ms
    static int bestTimeMillis = -1;

    static List<GameState> gameList = new ArrayList<>();

    /**
     * True only if every game reports valid, and true for an empty list; the loop checks all games
     * rather than stopping at the first invalid one.
     */
    static boolean isValid() {
        boolean valid = true;
        for (GameState gameState : gameList) {
            if (!gameState.isValid()) {
                valid = false;
            }
        }
        return valid;
    }

    /**
     * Adds the game in memory only and writes nothing. The paths are copied into a new list, so
     * later changes to the caller's list don't reach it. Duplicate names are not checked.
     */
    static GameState saveGame(String gameName, ArrayList<String> imagePaths) {
        GameState gameState = new GameState();
        gameState.gameName = gameName;
        gameState.imagePaths = new ArrayList<>();
        gameState.imagePaths.addAll(imagePaths);
        gameList.add(gameState);
        return gameState;
    }

    /**
     * Parses one save line. The first field is the name and the rest are image paths, e.g.
     * "trip,a.jpg,b.jpg" gives trip with two paths. Each field is unescaped after the split.
     */
    private static void saveGame(String csv) {
        // String.split drops trailing empty fields, so a line ending in a comma loses its last
        // empty path.
        String[] ss = csv.split(",");

        GameState gameState = new GameState();
        gameState.gameName = unescape(ss[0]);
        gameState.imagePaths = new ArrayList<>();
        for (int i = 1; i < ss.length; i++) {
            gameState.imagePaths.add(unescape(ss[i]));
        }

        gameList.add(gameState);
    }

    /**
     * Only the first game with a matching name is removed; an unknown name leaves the list
     * unchanged.
     */
    static void removeGame(String gameName) {
        int toRemove = -1;
        for (int i = 0; i < gameList.size(); i++) {
            if (gameList.get(i).gameName.equals(gameName)) {
                toRemove = i;
                break;
            }
        }
        if (toRemove != -1) {
            gameList.remove(toRemove);
        }
    }

    //--- generic ----
    private static String file = "savedata";

    private static int readInt(FileReader fileReader) throws IOException {
        String line = fileReader.readLine();
        // A missing or blank line reads as -1, the same value bestTimeMillis starts with.
        if (line == null || line.length() == 0) {
            return -1;
        } else {
            return Integer.parseInt(line);
        }
    }

    private static boolean readBoolean(FileReader fileReader) throws IOException {
        String line = fileReader.readLine();
        // parseBoolean gives true only for "true" in any case, so any other text also gives false.
        if (line == null || line.length() == 0) {
            return false;
        } else {
            return Boolean.parseBoolean(line);
        }
    }

    private static String readString(FileReader fileReader) throws IOException {
        String line = fileReader.readLine();
        if (line == null || line.length() == 0) {
            line = null;
        }
        return line;
    }

    /**
     * A comma becomes %2C and a percent sign %25, so a save line field holds no comma.
     */
    private static String escape(String field) {
        return field.replace("%", "%25").replace(",", "%2C");
    }

    private static String unescape(String field) {
        // Undoes escape in reverse order: "%252C" (from "%2C") stays intact through the first step
        // and becomes "%2C"; replacing %25 first would turn it into a comma.
        return field.replace("%2C", ",").replace("%25", "%");
    }

    private static void writeInt(FileWriter fileWriter, int value) throws IOException {
        fileWriter.write(Integer.toString(value));
        fileWriter.write("\n");
    }

    private static void writeBoolean(FileWriter fileWriter, boolean value) throws IOException {
        fileWriter.write(Boolean.toString(value));
        fileWriter.write("\n");
    }

    private static void writeString(FileWriter fileWriter, String value) throws IOException {
        if (value != null && value.length() > 0)
            fileWriter.write(value);
        fileWriter.write("\n");
    }

    static void readVer1() throws FileNotFoundException {
        File f = G.activity.getBaseContext().getFileStreamPath(file);
        // With no file yet, the current values are written so that later reads find one.
        if (f.exists()) {
            FileReader fileReader = new FileReader(file);
            try {
                String line;
                // A first line other than VER1 leaves every field and gameList untouched.
                if ("VER1".equals(readString(fileReader))) {
                    showSelectImageTips = readBoolean(fileReader);
                    donationCode = readString(fileReader);
                    bestTimeMillis = readInt(fileReader);

                    //read games
                    gameList.clear();
                    // Games are read one per line until the end of the file or the first blank
                    // line.
                    do {
                        line = readString(fileReader);
                        if (line != null) {
                            saveGame(line);
                        } else {
                            break;
                        }
                    } while (true);
                }
                fileReader.close();
            } catch (IOException ignored) {
                // Fields read before the failure keep their new values, and the tips flag is set
                // back to true.
                showSelectImageTips = true;
            }
        } else {
            writeVer1();
        }
    }

    static void writeVer1() throws FileNotFoundException {
        FileWriter fileWriter = new FileWriter(file);
        try {
            // This order must match readVer1, which reads fields by position, with no keys.
            writeString(fileWriter, "VER1");
            writeBoolean(fileWriter, showSelectImageTips);
            writeString(fileWriter, donationCode);
            writeInt(fileWriter, bestTimeMillis);

            for (GameState gameState : gameList) {
                StringBuilder sb = new StringBuilder();
                // Each field is escaped, so the name "a,b" becomes "a%2Cb" and the commas that are
                // left separate the fields.
                sb.append(escape(gameState.gameName));
                for (int i = 0; i < gameState.imagePaths.size(); i++) {
                    sb.append(",").append(escape(gameState.imagePaths.get(i)));
                }
                writeString(fileWriter, sb.toString());
            }

            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
