/*
 * Fakes the Play Store's billing service inside the test process. install makes the bind intent
 * resolvable and maps its component to a new instance, so the app's bindService receives this
 * Binder. Each Bundle request goes through the varargs answer, which picks the product type out of
 * the string arguments. That answer then calls the Bundle-building answer, which always reports
 * success but fills details and purchases only when the type matches the one product's type. The
 * instance holds only the sku, type and purchase time given to install.
 */
package ru.pelrorex.modules.purchases.ui.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zzd;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A test's own Play Store billing service: the service that the billing library binds to
 * (com.android.vending.billing.InAppBillingService.BIND), holding one product that the user has
 * bought. Without it (the plain run) no Play Store is installed and billing answers unavailable.
 * It answers each request of the billing library's AIDL interface with the product's details for
 * a details request and the purchase for a purchases request, of the product's type only.
 */
final class PlayBillingService extends Binder implements zzd {
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    private final String sku;
    private final String type;
    private final long purchaseTime;

    private PlayBillingService(String sku, String type, long purchaseTime) {
        this.sku = sku;
        this.type = type;
        this.purchaseTime = purchaseTime;
        // Registering under the descriptor makes Binder.queryLocalInterface return this object for
        // that descriptor, so an in-process caller can use the interface directly instead of
        // through a parcel transaction.
        attachInterface(this, DESCRIPTOR);
    }

    /** Installs the Play Store's billing service with the bought product, before the app starts. */
    static void install(Application app, String sku, String type, long purchaseTime) {
        // The action and package identify the billing service, and the ResolveInfo below is
        // registered for exactly this intent.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "com.google.android.finsky.billing.iab.InAppBillingService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
        // Robolectric hands this binder to a bindService call for the component named in the
        // ResolveInfo, so the component must match the package and class set above.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), new PlayBillingService(sku, type, purchaseTime));
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private Bundle answer(String requestType, Bundle request) {
        Bundle out = new Bundle();
        out.putInt("RESPONSE_CODE", 0);
        // A null request type, where no argument was "inapp" or "subs", never equals the stored
        // type. Such requests get an OK response with empty lists.
        boolean ours = type.equals(requestType);
        ArrayList<String> details = new ArrayList<>();
        ArrayList<String> requested = request == null ? null : request.getStringArrayList("ITEM_ID_LIST");
        // Details come back only for a request of the matching type whose ITEM_ID_LIST names this
        // sku. The price of 199000000 micros is 199.00 RUB.
        if (ours && requested != null && requested.contains(sku)) details.add(json("productId", sku, "type", type,
                "title", "Без рекламы", "description", "Подписка без рекламы", "price", "199,00 ₽",
                "price_amount_micros", 199000000L, "price_currency_code", "RUB"));
        out.putStringArrayList("DETAILS_LIST", details);
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> purchases = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        // The purchase lists hold this one purchase for any request of the product's type,
        // whatever ids it asked for. The three lists stay index-aligned, with one entry each.
        if (ours) {
            skus.add(sku);
            purchases.add(json("orderId", "GPA.0000-0000-0000-00001", "packageName", "ru.pelrorex", "productId", sku,
                    "purchaseTime", purchaseTime, "purchaseState", 0, "purchaseToken", "token-" + sku, "acknowledged", true));
            signatures.add("");
        }
        out.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        out.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
        out.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return out;
    }

    private static String json(Object... keyValues) {
        try {
            JSONObject o = new JSONObject();
            // Arguments alternate key and value; an odd count makes keyValues[i + 1] throw
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
            return o.toString();
        } catch (JSONException e) {
            // The checked exception is rethrown unchecked so json can be called inline, and a
            // failure fails the test.
            throw new AssertionError(e);
        }
    }

    // the interface's requests: (api version, package, ..., the product type "inapp" or "subs", ...);
    // the int ones (billing supported, consume) answer OK
    @Override public int zza(int v, String p, String t) { return 0; }
    @Override public int zzb(int v, String p, String t) { return 0; }
    @Override public int zzc(int v, String p, String t, Bundle b) { return 0; }
    /**
     * Each Bundle-returning method passes on its Bundle, or null where it has none, along with the
     * strings that may hold the product type.
     */
    @Override public Bundle zzd(int v, String p, String t, Bundle b) { return answer(b, t); }
    @Override public Bundle zze(int v, String p, String t, Bundle b) { return answer(b, t); }
    @Override public Bundle zzf(int v, String p, String a, String t, String d) { return answer(null, a, t, d); }
    @Override public Bundle zzg(int v, String p, String a, String t, String d, Bundle b) { return answer(b, a, t, d); }
    @Override public Bundle zzh(int v, String p, String t, String c, Bundle b) { return answer(b, t, c); }
    @Override public Bundle zzi(int v, String p, String t, String c) { return answer(null, t, c); }
    @Override public Bundle zzj(int v, String p, String t, String c, Bundle b) { return answer(b, t, c); }
    @Override public Bundle zzk(int v, String p, String t, Bundle b) { return answer(b, t); }
    @Override public Bundle zzl(int v, String p, String t, Bundle b, Bundle e) { return answer(b, t); }
    @Override public Bundle zzm(int v, String p, String t, String c, Bundle b) { return answer(b, t, c); }

    private Bundle answer(Bundle request, String... args) {
        String requestType = null;
        // If several arguments are product types, the last one wins; if none is, requestType stays
        // null.
        for (String a : args) if ("inapp".equals(a) || "subs".equals(a)) requestType = a;
        return answer(requestType, request);
    }
}
