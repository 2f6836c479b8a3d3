// Stand-in for Play Billing's Purchase: the purchase JSON, its signature, and a() = getSkus().
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class Purchase {
    private final String originalJson;
    private final String signature;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Reads only productId; Play Billing also reads a productIds array.
     */
    public ArrayList<String> a() {
        ArrayList<String> skus = new ArrayList<>();
        try {
            skus.add(new JSONObject(originalJson).getString("productId"));
        } catch (JSONException e) {
        }
        return skus;
    }
}
