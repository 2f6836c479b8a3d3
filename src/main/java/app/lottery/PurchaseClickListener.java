/*
 * Handles clicks on views of a StatisticPanel. Action 0 does nothing, 1 filters the panel's
 * groups, and any other action either starts a billing purchase or, when no SKU details are
 * loaded, queries subscriptions or reports the network as off. The purchase path logs subscription
 * support, packs the clicked view's SkuDetails tag into BillingFlowParams and finds the hosting
 * Activity. It then checks the client's capabilities in order, builds an extras Bundle, waits up
 * to 5000 ms on a purchase task and starts ProxyBillingActivity with the returned BUY_INTENT.
 * Capability and launch failures are logged to the client's response listener and passed to
 * deliverResult.
 */
package app.lottery;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzcz;
import com.google.android.gms.internal.play_billing.zzgh;
import com.google.android.gms.internal.play_billing.zzgl;
import com.google.android.gms.internal.play_billing.zzgr;
import com.google.android.gms.internal.play_billing.zzhi;
import com.tk.vietlottmega645.R;

import f.ResponseCallback;
import s2.BillingClientImpl;
import s2.BillingErrors;
import s2.BillingFlowParams;
import s2.BillingLogger;
import s2.BillingStatus;
import s2.PurchaseIntentTask;
import s2.PurchaseTask;
import s2.ResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import lottery.AppUtils;

/**
 * Each instance sends every click to the one branch chosen by its fixed action code, reading all
 * billing state from the owner panel at click time.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 ignores the click, 1 filters groups, and any other value
     * runs the purchase or subscription query path.
     */
    public final int action;
    /**
     * Supplies skuDetailsList and billingClient to the purchase path and is passed as the argument
     * to the panel's static helpers.
     */
    public final StatisticPanel owner;

    /**
     * Stores both values as given with no range check, so any int other than 0 or 1 ends up in the
     * default purchase branch.
     */
    public PurchaseClickListener(StatisticPanel owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                break;
            case 1:
                // Delegates to the panel's static filterGroups with the owner; no billing state is
                // read or changed on this path.
                StatisticPanel.filterGroups(owner);
                break;
            // Every action other than 0 and 1 lands here, so a new action code needs its own case
            // above this default or its click will start a purchase.
            default:
                {
                    // The loaded SKU details decide the path: a non-empty list means a purchase
                    // can start, while null or empty falls through to the subscription query or
                    // network toast at the end.
                    List tags = owner.skuDetailsList;
                    if (tags != null && tags.size() > 0) {
                        BillingClientImpl client = owner.billingClient;
                        BillingStatus status;
                        // Check subscription support and log the outcome before launching the purchase.
                        if (!client.isReady()) {
                            status = BillingErrors.SERVICE_DISCONNECTED;
                            if (status.responseCode != 0) {
                                ResponseListener listener = client.responseListener;
                                zzgh failure = BillingLogger.buildFailure(2, 5, status);
                                ((ResponseCallback) listener).logFailure(failure);
                            } else {
                                ResponseListener listener = client.responseListener;
                                zzgl success = BillingLogger.buildSuccess(5);
                                ((ResponseCallback) listener).logSuccess(success);
                            }
                        } else {
                            BillingStatus ok = BillingErrors.OK;
                            // When ready, the client's subscriptionsSupported flag alone picks
                            // between SUPPORTED and SUBSCRIPTIONS_NOT_SUPPORTED as the status to
                            // log.
                            if (client.subscriptionsSupported) {
                                status = BillingErrors.SUPPORTED;
                            } else {
                                status = BillingErrors.SUBSCRIPTIONS_NOT_SUPPORTED;
                            }
                            // Unlike the not-ready branch, this failure payload is assembled
                            // inline: a result entry holding the status code, the debug message
                            // and 9, wrapped with 5 and a client info entry set to 2.
                            if (status.responseCode != 0) {
                                ResponseListener listener = client.responseListener;
                                int unusedValue = BillingLogger.defaultValue;
                                zzgh failure;
                                try {
                                    zzcz failureBuilder = zzgh.v();
                                    zzcz resultBuilder = zzgr.u();
                                    int code = status.responseCode;
                                    resultBuilder.f();
                                    zzgr.r((zzgr) resultBuilder.A, code);
                                    String message = status.debugMessage;
                                    resultBuilder.f();
                                    zzgr.s((zzgr) resultBuilder.A, message);
                                    resultBuilder.f();
                                    zzgr.t((zzgr) resultBuilder.A, 9);
                                    failureBuilder.f();
                                    zzgh.s((zzgh) failureBuilder.A, (zzgr) resultBuilder.c());
                                    failureBuilder.f();
                                    zzgh.u((zzgh) failureBuilder.A, 5);
                                    zzcz infoBuilder = zzhi.s();
                                    infoBuilder.f();
                                    zzhi.r((zzhi) infoBuilder.A, 2);
                                    zzhi clientInfo = (zzhi) infoBuilder.c();
                                    failureBuilder.f();
                                    zzgh.t((zzgh) failureBuilder.A, clientInfo);
                                    failure = (zzgh) failureBuilder.c();
                                } catch (Exception e) {
                                    zzb.f("BillingLogger", "Unable to create logging payload", e);
                                    failure = null;
                                }
                                ((ResponseCallback) listener).logFailure(failure);
                            } else {
                                // The success payload carries 5 and the same client info entry
                                // holding 2; a builder exception here likewise passes null to
                                // logSuccess.
                                ResponseListener listener = client.responseListener;
                                int unusedValue = BillingLogger.defaultValue;
                                zzgl success;
                                try {
                                    zzcz successBuilder = zzgl.t();
                                    successBuilder.f();
                                    zzgl.s((zzgl) successBuilder.A, 5);
                                    zzcz infoBuilder = zzhi.s();
                                    infoBuilder.f();
                                    zzhi.r((zzhi) infoBuilder.A, 2);
                                    zzhi clientInfo = (zzhi) infoBuilder.c();
                                    successBuilder.f();
                                    zzgl.r((zzgl) successBuilder.A, clientInfo);
                                    success = (zzgl) successBuilder.c();
                                } catch (Exception e) {
                                    zzb.f("BillingLogger", "Unable to create logging payload", e);
                                    success = null;
                                }
                                ((ResponseCallback) listener).logSuccess(success);
                            }
                        }
                        // Only a status code of -2 skips the purchase and shows the toast at the
                        // end; every other outcome of the check above, including the not-ready and
                        // unsupported ones, continues to the purchase attempt.
                        if (status.responseCode != -2) {
                            // The clicked view must carry a SkuDetails tag: a tag of another type
                            // throws ClassCastException here, and a missing tag becomes a null
                            // entry that is rejected a few steps below.
                            SkuDetails tag = (SkuDetails) view.getTag();
                            ArrayList list = new ArrayList<>();
                            list.add(tag);
                            // These two AppUtils strings become the account and profile
                            // identifiers; if either is non-null the purchase counts as needing
                            // extra params at the capability check.
                            String accountId = AppUtils.latestDrawTime;
                            String profileId = AppUtils.latestNumbers;
                            // With the one tag just added, hasDetails is true, so neither of the
                            // empty-list throws below fires on this path.
                            boolean hasDetails = !list.isEmpty();
                            if (!hasDetails) {
                                throw new IllegalArgumentException("Details of the products must be provided.");
                            }
                            if (!hasDetails) {
                                throw null;
                            }
                            // A view whose tag is null fails here with IllegalArgumentException
                            // before any billing call is made.
                            if (list.contains(null)) {
                                throw new IllegalArgumentException("SKU cannot be null.");
                            }
                            // For several SKUs, every entry's a() value and packageName must equal
                            // the first entry's, unless either side's a() is play_pass_subs; index
                            // 0 compares the first entry with itself and always passes.
                            if (list.size() > 1) {
                                SkuDetails first = (SkuDetails) list.get(0);
                                String type = first.a();
                                int size = list.size();
                                for (int index = 0; index < size; index++) {
                                    SkuDetails other = (SkuDetails) list.get(index);
                                    if (!type.equals("play_pass_subs") && !other.a().equals("play_pass_subs")
                                            && !type.equals(other.a())) {
                                        throw new IllegalArgumentException("SKUs should have the same type.");
                                    }
                                }
                                String packageName = first.b.optString("packageName");
                                int count = list.size();
                                for (int index = 0; index < count; index++) {
                                    SkuDetails other = (SkuDetails) list.get(index);
                                    if (!type.equals("play_pass_subs") && !other.a().equals("play_pass_subs")
                                            && !packageName.equals(other.b.optString("packageName"))) {
                                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                                    }
                                }
                            }
                            // params is filled field by field here and is then read only by the
                            // capability checks and the bundle builder further down.
                            BillingFlowParams params = new BillingFlowParams();
                            // hasPackageName is true when the first SKU's JSON has a non-empty
                            // packageName, and on its own it is enough to mark the purchase as
                            // needing extra params.
                            params.hasPackageName = hasDetails && !((SkuDetails) list.get(0)).b.optString("packageName").isEmpty();
                            params.obfuscatedAccountId = accountId;
                            params.obfuscatedProfileId = profileId;
                            int hasOldSku = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                            boolean hasExternalId = !TextUtils.isEmpty(null);
                            if (hasOldSku != 0 && hasExternalId) {
                                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                            }
                            // All update fields are null or zero, so later no prorationMode,
                            // oldSkuPurchaseToken or originalExternalTransactionId entry is
                            // written to the bundle.
                            androidx.activity.result.k_2 updateParams = new androidx.activity.result.k_2(null);
                            updateParams.B = null;
                            updateParams.z = 0;
                            updateParams.A = 0;
                            updateParams.C = null;
                            params.updateParams = updateParams;
                            // A new ArrayList is built from the local list, so params holds its
                            // own list rather than sharing the one created above.
                            params.skuDetailsList = new ArrayList<>(list);
                            params.isOfferPersonalized = false;
                            com.google.android.gms.internal.play_billing.c_2 emptyList = zzai.A;
                            params.productDetailsParams = com.google.android.gms.internal.play_billing.f_2.D;
                            BillingClientImpl billingClient = owner.billingClient;
                            Context context = view.getContext();
                            Activity activity;
                            // Walk the context wrappers to find the hosting activity.
                            while (true) {
                                // A context that is not a ContextWrapper ends the walk with null;
                                // Activity is itself a ContextWrapper, so it passes the first test
                                // and is matched by the second.
                                if (!(context instanceof ContextWrapper)) {
                                    activity = null;
                                    break;
                                }
                                if (context instanceof Activity) {
                                    activity = (Activity) context;
                                    break;
                                }
                                // Each pass unwraps one layer, so a ContextThemeWrapper whose base
                                // is the Activity is matched on the second iteration.
                                context = ((ContextWrapper) context).getBaseContext();
                            }
                            // A view whose context chain holds no Activity throws
                            // NullPointerException here, before any capability check or logging.
                            Objects.requireNonNull(activity);
                            // Without a listener holder, or with no PurchasesListener in it, no
                            // purchase is attempted and only the NO_PURCHASES_LISTENER failure at
                            // the end of this block is logged.
                            if (billingClient.listenerHolder != null && (PurchasesListener) billingClient.listenerHolder.listener != null) {
                                // Capability checks run in a fixed order: ready, subscriptions,
                                // extra params, multi-item, product details. The first one that
                                // fails logs its own code (2, 9, 18, 19 or 20), passes its error
                                // to deliverResult and returns.
                                if (!billingClient.isReady()) {
                                    ResponseListener listener = billingClient.responseListener;
                                    BillingStatus error = BillingErrors.SERVICE_DISCONNECTED;
                                    zzgh failure = BillingLogger.buildFailure(2, 2, error);
                                    ((ResponseCallback) listener).logFailure(failure);
                                    billingClient.deliverResult(error);
                                    return;
                                }
                                // selected copies params.skuDetailsList, so details below is the
                                // tagged SKU, and the capability checks and bundle building work
                                // on it.
                                ArrayList selected = new ArrayList<>();
                                selected.addAll(params.skuDetailsList);
                                zzai productParams = params.productDetailsParams;
                                Iterator iterator = selected.iterator();
                                SkuDetails details = (SkuDetails) (iterator.hasNext() ? iterator.next() : null);
                                Iterator productIterator = productParams.iterator();
                                androidx.activity.result.d_2.y(productIterator.hasNext() ? productIterator.next() : null);
                                // productId and the a() value of the first SKU are the identifiers
                                // passed to both purchase task types.
                                String productId = details.b.optString("productId");
                                String type = details.a();
                                // Only the exact value subs requires subscriptionsSupported; any
                                // other value passes this check regardless of client support.
                                if (type.equals("subs") && !billingClient.subscriptionsSupported) {
                                    zzb.e("BillingClient", "Current client doesn't support subscriptions.");
                                    ResponseListener listener = billingClient.responseListener;
                                    BillingStatus error = BillingErrors.SUBSCRIPTIONS_NOT_SUPPORTED;
                                    zzgh failure = BillingLogger.buildFailure(9, 2, error);
                                    ((ResponseCallback) listener).logFailure(failure);
                                    billingClient.deliverResult(error);
                                    return;
                                }
                                androidx.activity.result.k_2 update;
                                int hasExtraParams;
                                // hasExtraParams is 0 only when every listed field is null, zero
                                // or false. updateParams and isOfferPersonalized are fixed above,
                                // so the two AppUtils strings and hasPackageName decide it: both
                                // strings null with an empty packageName give 0, while a non-null
                                // account string gives 1.
                                if (params.obfuscatedAccountId == null && params.obfuscatedProfileId == null
                                        && (String) (update = params.updateParams).C == null && update.z == 0
                                        && update.A == 0 && !params.hasPackageName && !params.isOfferPersonalized) {
                                    hasExtraParams = 0;
                                } else {
                                    hasExtraParams = 1;
                                }
                                if (hasExtraParams != 0 && !billingClient.extraParamsSupported) {
                                    zzb.e("BillingClient",
                                            "Current client doesn't support extra params for buy intent.");
                                    ResponseListener listener = billingClient.responseListener;
                                    BillingStatus error = BillingErrors.EXTRA_PARAMS_NOT_SUPPORTED;
                                    zzgh failure = BillingLogger.buildFailure(18, 2, error);
                                    ((ResponseCallback) listener).logFailure(failure);
                                    billingClient.deliverResult(error);
                                    return;
                                }
                                // selected holds the one tagged SKU on this path, so the
                                // multi-item check passes whatever the client supports.
                                if (selected.size() > 1 && !billingClient.multiItemPurchaseSupported) {
                                    zzb.e("BillingClient", "Current client doesn't support multi-item purchases.");
                                    ResponseListener listener = billingClient.responseListener;
                                    BillingStatus error = BillingErrors.MULTI_ITEM_NOT_SUPPORTED;
                                    zzgh failure = BillingLogger.buildFailure(19, 2, error);
                                    ((ResponseCallback) listener).logFailure(failure);
                                    billingClient.deliverResult(error);
                                    return;
                                }
                                if (!productParams.isEmpty() && !billingClient.productDetailsSupported) {
                                    zzb.e("BillingClient",
                                            "Current client doesn't support purchases with ProductDetails.");
                                    ResponseListener listener = billingClient.responseListener;
                                    BillingStatus error = BillingErrors.PRODUCT_DETAILS_NOT_SUPPORTED;
                                    zzgh failure = BillingLogger.buildFailure(20, 2, error);
                                    ((ResponseCallback) listener).logFailure(failure);
                                    billingClient.deliverResult(error);
                                    return;
                                }
                                Future future;
                                int failureReason;
                                // Clients with extraParamsSupported get a PurchaseTask with a full
                                // extras bundle and failure reason 78. Other clients get a
                                // PurchaseIntentTask with only productId and type, and reason 80.
                                if (billingClient.extraParamsSupported) {
                                    boolean pendingEnabled = billingClient.pendingPurchasesEnabled;
                                    boolean alternativeEnabled = billingClient.alternativeBillingEnabled;
                                    String version = billingClient.libraryVersion;
                                    Bundle bundle = new Bundle();
                                    // Every request carries the client's libraryVersion; the other
                                    // keys below are added only when their value is present or
                                    // their flag is set.
                                    bundle.putString("playBillingLibraryVersion", version);
                                    androidx.activity.result.k_2 currentUpdate = params.updateParams;
                                    // A non-zero updateParams.A is written as prorationMode in
                                    // preference to updateParams.z; both are 0 here, so no
                                    // prorationMode key is added.
                                    int replaceMode = currentUpdate.A;
                                    if (replaceMode != 0) {
                                        bundle.putInt("prorationMode", replaceMode);
                                    } else {
                                        int prorationMode = currentUpdate.z;
                                        if (prorationMode != 0) {
                                            bundle.putInt("prorationMode", prorationMode);
                                        }
                                    }
                                    // Empty strings are skipped as well as null, so an empty
                                    // AppUtils value sends no accountId even though, being
                                    // non-null, it already counted as extra params above.
                                    if (!TextUtils.isEmpty(params.obfuscatedAccountId)) {
                                        bundle.putString("accountId", params.obfuscatedAccountId);
                                    }
                                    if (!TextUtils.isEmpty(params.obfuscatedProfileId)) {
                                        bundle.putString("obfuscatedProfileId", params.obfuscatedProfileId);
                                    }
                                    if (params.isOfferPersonalized) {
                                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putStringArrayList("skusToReplace",
                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty((String) params.updateParams.B)) {
                                        bundle.putString("oldSkuPurchaseToken", (String) params.updateParams.B);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty((String) params.updateParams.C)) {
                                        bundle.putString("originalExternalTransactionId", (String) params.updateParams.C);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null);
                                    }
                                    // These two flags come straight from the client's state and do
                                    // not depend on the SKU being bought.
                                    if (pendingEnabled) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (alternativeEnabled) {
                                        bundle.putBoolean("enableAlternativeBilling", true);
                                    }
                                    List productList;
                                    if (!selected.isEmpty()) {
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> offerIds = new ArrayList<>();
                                        ArrayList<Integer> offerTypes = new ArrayList<>();
                                        ArrayList<String> serializedDocids = new ArrayList<>();
                                        boolean hasOfferIdToken = false;
                                        boolean hasOfferId = false;
                                        int hasOfferType = 0;
                                        boolean hasSerializedDocid = false;
                                        // Each list gets one slot per SKU even when the value is
                                        // empty, keeping indexes aligned across the lists, while
                                        // the has flags record whether any slot was non-empty.
                                        // skuDetailsTokens is the exception and collects only
                                        // non-empty tokens.
                                        for (SkuDetails sku : (ArrayList<SkuDetails>) selected) {
                                            if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                                skuDetailsTokens.add(sku.b.optString("skuDetailsToken"));
                                            }
                                            JSONObject json = sku.b;
                                            // The offerIdToken key is preferred; offer_id_token is
                                            // read only when the first is absent or empty, since
                                            // optString returns an empty string for a missing key.
                                            String offerIdToken = json.optString("offerIdToken");
                                            if (offerIdToken.isEmpty()) {
                                                offerIdToken = json.optString("offer_id_token");
                                            }
                                            String offerId = sku.b.optString("offer_id");
                                            int offerType = sku.b.optInt("offer_type");
                                            String serializedDocid = sku.b.optString("serializedDocid");
                                            offerIdTokens.add(offerIdToken);
                                            hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                            offerIds.add(offerId);
                                            hasOfferId |= !TextUtils.isEmpty(offerId);
                                            offerTypes.add(Integer.valueOf(offerType));
                                            // optInt returns 0 for a missing key, so a SKU without
                                            // offer_type leaves hasOfferType at 0 unless another
                                            // SKU has a non-zero type.
                                            hasOfferType |= offerType != 0 ? 1 : 0;
                                            hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                                            serializedDocids.add(serializedDocid);
                                        }
                                        productList = productParams;
                                        // A list goes into the bundle only when at least one entry
                                        // is non-empty. Example: one SKU with offer_id_token t and
                                        // no other offer fields adds only SKU_OFFER_ID_TOKEN_LIST
                                        // [t], which then requires offerIdTokenSupported below.
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (hasOfferIdToken) {
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        }
                                        if (hasOfferId) {
                                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                        }
                                        if (hasOfferType != 0) {
                                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                        }
                                        if (hasSerializedDocid) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                        }
                                        // The first SKU travels to the task as productId, so only
                                        // entries from index 1 onward are listed as additional
                                        // SKUs, together with their a() values.
                                        if (selected.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(selected.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(selected.size() - 1);
                                            for (int index = 1; index < selected.size(); index++) {
                                                additionalSkus.add(((SkuDetails) selected.get(index)).b.optString("productId"));
                                                additionalSkuTypes.add(((SkuDetails) selected.get(index)).a());
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    } else {
                                        productList = productParams;
                                        ArrayList<String> additionalSkus = new ArrayList<>(productList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productList.size() - 1);
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> serializedDocids = new ArrayList<>();
                                        if (productList.size() > 0) {
                                            androidx.activity.result.d_2.y(productList.get(0));
                                            throw null;
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (!serializedDocids.isEmpty()) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }
                                    // An offer token list in the bundle requires
                                    // offerIdTokenSupported; without it the request fails with
                                    // OFFER_TOKEN_NOT_SUPPORTED and code 21 before any task runs.
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerIdTokenSupported) {
                                        ResponseListener listener = billingClient.responseListener;
                                        BillingStatus error = BillingErrors.OFFER_TOKEN_NOT_SUPPORTED;
                                        zzgh failure = BillingLogger.buildFailure(21, 2, error);
                                        ((ResponseCallback) listener).logFailure(failure);
                                        billingClient.deliverResult(error);
                                        return;
                                    }
                                    int hasSkuPackage;
                                    // hasSkuPackage records whether skuPackageName was written to
                                    // the bundle, and it feeds the apiVersion choice below.
                                    if (!TextUtils.isEmpty(details.b.optString("packageName"))) {
                                        bundle.putString("skuPackageName", details.b.optString("packageName"));
                                        hasSkuPackage = 1;
                                    } else {
                                        hasSkuPackage = 0;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    // If the hosting Activity was started with a non-empty
                                    // PROXY_PACKAGE extra, that package name and its versionName
                                    // are forwarded. A package the PackageManager cannot find
                                    // sends the text package not found instead, and a null intent
                                    // is only logged.
                                    Intent intent = activity.getIntent();
                                    if (intent == null) {
                                        zzb.e("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", stringExtra);
                                        try {
                                            bundle.putString("proxyPackageVersion",
                                                    billingClient.appContext.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // The first matching condition wins: product details support
                                    // with a non-empty productList gives 17, otherwise
                                    // skuPackageName support plus a written skuPackageName gives
                                    // 15, otherwise pending purchases give 9, else 6. Example: an
                                    // empty productList, skuPackageNameSupported true and a SKU
                                    // packageName present give 15.
                                    int apiVersion = billingClient.productDetailsSupported && !productList.isEmpty() ? 17
                                            : billingClient.skuPackageNameSupported && hasSkuPackage != 0 ? 15
                                            : billingClient.pendingPurchasesEnabled ? 9 : 6;
                                    // The task goes to executeAsync with a 5000 ms limit and the
                                    // client's handler; a null Future is handled below as a
                                    // disconnected service.
                                    future = billingClient.executeAsync(new PurchaseTask(billingClient, apiVersion, productId, type, params, bundle), 5000L, null, billingClient.handler);
                                    failureReason = 78;
                                } else {
                                    future = billingClient.executeAsync(new PurchaseIntentTask(billingClient, productId, type, 1), 5000L, null, billingClient.handler);
                                    failureReason = 80;
                                }
                                try {
                                    // A null Future is logged with code 25 and delivered as
                                    // SERVICE_DISCONNECTED, and nothing is launched.
                                    if (future == null) {
                                        ResponseListener listener = billingClient.responseListener;
                                        BillingStatus error = BillingErrors.SERVICE_DISCONNECTED;
                                        zzgh failure = BillingLogger.buildFailure(25, 2, error);
                                        ((ResponseCallback) listener).logFailure(failure);
                                        billingClient.deliverResult(error);
                                        return;
                                    }
                                    // Waits up to 5000 ms for the result bundle; running out of
                                    // time raises TimeoutException, which is handled as TIMEOUT.
                                    Bundle result = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = zzb.a("BillingClient", result);
                                    String debugMessage = zzb.c("BillingClient", result);
                                    // A non-zero code builds an error from the debug message and
                                    // the code. The logged reason is 23 when a result bundle
                                    // exists, and 78 or 80 from the chosen task branch when it is
                                    // null.
                                    if (responseCode != 0) {
                                        zzb.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        BillingStatus error = BillingErrors.of(debugMessage, responseCode);
                                        ResponseListener listener = billingClient.responseListener;
                                        zzgh failure = BillingLogger.buildFailure(result != null ? 23 : failureReason, 2, error);
                                        ((ResponseCallback) listener).logFailure(failure);
                                        billingClient.deliverResult(error);
                                        return;
                                    }
                                    // On code 0 the bundle's BUY_INTENT PendingIntent is placed in
                                    // an Intent for ProxyBillingActivity, which is started from
                                    // the hosting Activity found earlier.
                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) result.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                } catch (TimeoutException | CancellationException e) {
                                    // A timed-out or cancelled Future is logged with code 4 and
                                    // delivered as TIMEOUT, separately from all other exceptions.
                                    zzb.f("BillingClient", "Time out while launching billing flow. Try to reconnect",
                                            e);
                                    ResponseListener listener = billingClient.responseListener;
                                    BillingStatus error = BillingErrors.TIMEOUT;
                                    zzgh failure = BillingLogger.buildFailure(4, 2, error);
                                    ((ResponseCallback) listener).logFailure(failure);
                                    billingClient.deliverResult(error);
                                    return;
                                } catch (Exception e) {
                                    // Any other exception from the task, the result or the launch
                                    // is logged with code 5 and delivered as SERVICE_DISCONNECTED.
                                    zzb.f("BillingClient", "Exception while launching billing flow. Try to reconnect",
                                            e);
                                    ResponseListener listener = billingClient.responseListener;
                                    BillingStatus error = BillingErrors.SERVICE_DISCONNECTED;
                                    zzgh failure = BillingLogger.buildFailure(5, 2, error);
                                    ((ResponseCallback) listener).logFailure(failure);
                                    billingClient.deliverResult(error);
                                    return;
                                }
                                BillingStatus ok = BillingErrors.OK;
                                return;
                            }
                            // Reached only when the purchases listener is missing: the failure is
                            // logged with code 12, and nothing is delivered or launched.
                            ResponseListener listener = billingClient.responseListener;
                            zzgh failure = BillingLogger.buildFailure(12, 2, BillingErrors.NO_PURCHASES_LISTENER);
                            ((ResponseCallback) listener).logFailure(failure);
                            return;
                        }
                        // Shown only when the subscription check produced status code -2, in which
                        // case no purchase was attempted.
                        AppUtils.showToast(view.getContext(),
                                "B\u1ea1n c\u1ea7n c\u1eadp nh\u1eadt phi\u00ean b\u1ea3n Play Store m\u1edbi nh\u1ea5t.");
                    } else if (AppUtils.isNetworkAvailable(view.getContext())) {
                        // With no SKU details loaded and a network available, the panel's static
                        // querySubscriptions runs; without a network, the internet_off string is
                        // shown instead.
                        StatisticPanel.querySubscriptions(owner);
                    } else {
                        AppUtils.showToast(view.getContext(), view.getContext().getString(R.string.internet_off));
                    }
                    return;
                }
        }
    }
}
