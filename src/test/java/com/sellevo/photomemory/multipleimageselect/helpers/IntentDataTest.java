/*
 * Checks that IntentData.fetchData copies the limit, minimum and selected-image extras from an
 * Intent into static fields, and falls back to 10, 1 and null when they are absent.
 */
package com.sellevo.photomemory.multipleimageselect.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IntentDataTest {

    @Test
    public void fetchDataReadsExtras() {
        ArrayList<String> selected = new ArrayList<>(Arrays.asList("a.jpg", "b.jpg"));
        Intent intent = new Intent()
                .putExtra(IntentData.INTENT_EXTRA_LIMIT, 4)
                .putExtra(IntentData.INTENT_EXTRA_MINIMUN, 2)
                .putStringArrayListExtra(IntentData.INTENT_EXTRA_IMAGES_SELECTED, selected);

        IntentData.fetchData(intent);

        assertEquals(4, IntentData.limit);
        assertEquals(2, IntentData.minimun);
        assertEquals(selected, IntentData.imagesSelected);
    }

    @Test
    public void fetchDataDefaultsWithoutExtras() {
        // A bare Intent holds no extras, so every field takes its default, and imagesSelected must
        // become null even if another test set it.
        IntentData.fetchData(new Intent());

        assertEquals(10, IntentData.limit);
        assertEquals(1, IntentData.minimun);
        assertNull(IntentData.imagesSelected);
    }
}
