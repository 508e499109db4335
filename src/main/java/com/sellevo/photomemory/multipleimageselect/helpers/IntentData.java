/*
 * Defines the request, permission and fetch-status codes and the intent extra keys for a
 * multiple-image picker, and keeps its selection settings in static fields shared by all callers.
 * fetchData fills those fields from an intent, so they hold stale or default values until it runs.
 */
package com.sellevo.photomemory.multipleimageselect.helpers;

import android.content.Intent;

import java.util.ArrayList;

public class IntentData {
    public static final int PERMISSION_DENIED = 2004;
    public static final int PERMISSION_GRANTED = 2003;
    public static final int PERMISSION_REQUEST_READ_EXTERNAL_STORAGE = 23;
    public static final int FETCH_STARTED = 2001;
    public static final int FETCH_COMPLETED = 2002;
    public static final int REQUEST_CODE = 2000;
    public static final int DEFAULT_LIMIT = 10;
    public static final String INTENT_EXTRA_ALBUM = "album";
    public static final String INTENT_EXTRA_IMAGES = "images";
    public static final String INTENT_EXTRA_LIMIT = "limit";
    public static final String INTENT_EXTRA_MINIMUN = "minimun";
    public static final String INTENT_EXTRA_IMAGES_SELECTED = "images_selected";

    public static int limit;
    public static int minimun;
    public static ArrayList<String> imagesSelected;

    public static void fetchData (Intent data) {

        limit = data.getIntExtra(INTENT_EXTRA_LIMIT, DEFAULT_LIMIT);
        minimun = data.getIntExtra(INTENT_EXTRA_MINIMUN, 1);
        // Stays null when the intent has no such extra, unlike the two numeric fields, which fall
        // back to 10 and 1.
        imagesSelected = data.getStringArrayListExtra(INTENT_EXTRA_IMAGES_SELECTED);
    }
}
