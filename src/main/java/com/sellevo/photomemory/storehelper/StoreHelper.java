/*
 * Declares the operations an in-app purchase backend must supply: service setup, starting a
 * purchase, querying owned products and handling activity results.
 */
package com.sellevo.photomemory.storehelper;

import android.content.Intent;

public abstract class StoreHelper {
    public abstract boolean BeginPurchase(String productId, boolean IsAcquired);
    public abstract boolean QueryInAppPurchases(String[] productIds, boolean[] results);
    public abstract boolean IsAllowedToMakePurchases();
    public abstract void SetupIapService();
    public abstract boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
