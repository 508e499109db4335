package com.sellevo.photomemory;

import android.app.Activity;

// Activity shared globally across the app
public class G {
    /**
     * Must be set before GameData.readVer1, which resolves the save file through it.
     */
    public static Activity activity;
}
