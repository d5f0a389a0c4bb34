package com.daltador.alive.standin;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzg;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for Google Play's billing service (the Play Store's InAppBillingService, bound through the intent action
 * com.android.vending.billing.InAppBillingService.BIND in the package com.android.vending), which no machine here has.
 * The served billing library (com.android.billingclient:billing 5.1.0) talks to it through the library's own service
 * interface zze; bound in the same process, the library takes this binder as it is (zzd.zzo finds it through
 * queryLocalInterface). It answers as Play does for an account that owns nothing and buys nothing:
 * <ul>
 * <li>billing supported for the app's package (and not for another);</li>
 * <li>product details for the product ids asked that Play's catalog holds: here the products that the app's server
 * lists, each entry with that product_id in the REST stand-in's data files (recharge/list, role/fee/list), so the
 * prices and coins the user sees stay those of the server's lists;</li>
 * <li>no owned purchases, so nothing to consume or acknowledge (ITEM_NOT_OWNED);</li>
 * <li>every purchase unpaid: the purchase sheet answers USER_CANCELED, as when the user leaves it, and the library
 * hands that to the app's PurchasesUpdatedListener.</li>
 * </ul>
 * The start (testing/LocalServer) registers it with Robolectric as the host's service for that intent.
 */
public class PlayBillingService extends Binder implements zze {

    public static final String ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";
    public static final String NAME = "com.android.vending.billing.InAppBillingService";
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_NOT_OWNED = 8;

    private final String packageName;
    private final File data = AppServer.data();

    /** The service as Play gives it to the app of the given package. */
    public PlayBillingService(String packageName) {
        this.packageName = packageName;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Whether billing is supported for the package and product type (asked at setup). */
    @Override
    public int zzr(int apiVersion, String packageName, String type) {
        return this.packageName.equals(packageName) ? OK : BILLING_UNAVAILABLE;
    }

    /** The same with extra params. */
    @Override
    public int zzc(int apiVersion, String packageName, String type, Bundle extraParams) {
        return zzr(apiVersion, packageName, type);
    }

    /** Product (SKU) details for the ids of ITEM_ID_LIST: DETAILS_LIST. */
    @Override
    public Bundle zzl(int apiVersion, String packageName, String type, Bundle skusBundle, Bundle extraParams) {
        Map<String, JsonObject> catalog = catalog();
        ArrayList<String> details = new ArrayList<>();
        for (String id : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
            JsonObject entry = catalog.get(id);
            if (entry != null) {
                details.add(details(id, type, entry));
            }
        }
        Bundle answer = response(OK);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    /** The same without extra params. */
    @Override
    public Bundle zzk(int apiVersion, String packageName, String type, Bundle skusBundle) {
        return zzl(apiVersion, packageName, type, skusBundle, null);
    }

    /** Owned purchases: none. */
    @Override
    public Bundle zzj(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        Bundle answer = response(OK);
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        return answer;
    }

    /** The same without extra params. */
    @Override
    public Bundle zzi(int apiVersion, String packageName, String type, String continuationToken) {
        return zzj(apiVersion, packageName, type, continuationToken, null);
    }

    /** Purchase history: none. */
    @Override
    public Bundle zzh(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        return zzj(apiVersion, packageName, type, continuationToken, extraParams);
    }

    /** The purchase sheet for a product (launchBillingFlow): the user leaves it unpaid. */
    @Override
    public Bundle zzg(int apiVersion, String packageName, String sku, String type, String developerPayload,
                      Bundle extraParams) {
        Bundle answer = response(USER_CANCELED);
        answer.putString("DEBUG_MESSAGE", "The user left the purchase sheet.");
        return answer;
    }

    /** The same without extra params. */
    @Override
    public Bundle zzf(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        return zzg(apiVersion, packageName, sku, type, developerPayload, null);
    }

    /** A subscription's price change sheet: left, as the purchase sheet. */
    @Override
    public Bundle zzm(int apiVersion, String packageName, String sku, String type, Bundle extraParams) {
        return zzg(apiVersion, packageName, sku, type, null, extraParams);
    }

    /** Consuming a purchase token: nothing is owned. */
    @Override
    public int zza(int apiVersion, String packageName, String purchaseToken) {
        return ITEM_NOT_OWNED;
    }

    /** The same with extra params. */
    @Override
    public Bundle zze(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) {
        return response(ITEM_NOT_OWNED);
    }

    /** Acknowledging a purchase token: nothing is owned. */
    @Override
    public Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) {
        return response(ITEM_NOT_OWNED);
    }

    /** In-app messages: none to show, the callback is not called. */
    @Override
    public void zzn(int apiVersion, String packageName, Bundle params, zzg callback) {
    }

    private static Bundle response(int code) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", code);
        return answer;
    }

    /**
     * One product's details in the JSON that the library reads, for ProductDetails (title, name, description,
     * oneTimePurchaseOfferDetails) and SkuDetails (title, description, price, price_amount_micros,
     * price_currency_code) alike. The description is the entry's coins (gold), else its describe.
     */
    private static String details(String id, String type, JsonObject entry) {
        String price = text(entry, "prize", "");
        String currency = text(entry, "currency", "");
        String description = text(entry, "gold", text(entry, "describe", id));
        String digits = price.replaceAll("[^0-9.]", "");
        long micros = digits.isEmpty() ? 0 : new BigDecimal(digits).movePointRight(6).longValue();
        JsonObject offer = new JsonObject();
        offer.addProperty("formattedPrice", price);
        offer.addProperty("priceAmountMicros", micros);
        offer.addProperty("priceCurrencyCode", currency);
        JsonObject details = new JsonObject();
        details.addProperty("productId", id);
        details.addProperty("type", type);
        details.addProperty("title", description);
        details.addProperty("name", description);
        details.addProperty("description", description);
        details.add("oneTimePurchaseOfferDetails", offer);
        details.addProperty("price", price);
        details.addProperty("price_amount_micros", micros);
        details.addProperty("price_currency_code", currency);
        return details.toString();
    }

    private static String text(JsonObject entry, String field, String otherwise) {
        JsonElement value = entry.get(field);
        return value == null || value.isJsonNull() ? otherwise : value.getAsString();
    }

    /** Play's catalog: each object with a product_id in the REST stand-in's data files, by product id. */
    private Map<String, JsonObject> catalog() {
        Map<String, JsonObject> catalog = new TreeMap<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(data.toPath())) {
            files = walk.filter(path -> path.toString().endsWith(".json")).sorted().collect(Collectors.toList());
        } catch (IOException e) {
            return catalog;
        }
        for (Path file : files) {
            try {
                collect(JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)), catalog);
            } catch (IOException | RuntimeException e) {
                // not plain JSON (a ${F} in place of a number): not a list of products
            }
        }
        return catalog;
    }

    private static void collect(JsonElement json, Map<String, JsonObject> catalog) {
        if (json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                collect(element, catalog);
            }
        } else if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            if (object.has("product_id") && object.get("product_id").isJsonPrimitive()) {
                catalog.putIfAbsent(object.get("product_id").getAsString(), object);
            }
            for (Map.Entry<String, JsonElement> field : object.entrySet()) {
                collect(field.getValue(), catalog);
            }
        }
    }
}
