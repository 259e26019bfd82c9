/*
 * Reads purchase state and prices from an in-app billing processor, using config keys to tell the
 * forever product and the yearly subscription from the other ids. Due dates are worked out locally
 * from the store's purchase time, and prices are formatted from listing details.
 */
package ru.pelrorex.modules.core.inapp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.pelrorex.modules.core.config.IConfig;
import ru.pelrorex.modules.utils.CollectionUtils;

import timber.log.Timber;

public class InAppHelper {

    /**
     * A yearly key adds one year and any other id one month; Calendar clamps the day, so a
     * purchase on January 31 falls due on the last day of February.
     */
    private static Date getSubscriptionDueDate(String productId, Date purchaseTime, IConfig config) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(purchaseTime);

        if (productId.equals(config.getYearSubscriptionKey())) {
            calendar.add(Calendar.YEAR, 1);
        } else {
            calendar.add(Calendar.MONTH, 1);
        }

        return calendar.getTime();
    }

    @Nullable
    private static SkuDetails getDetails(@NonNull BillingProcessor billingProcessor,
                                         String productId, IConfig config) {
        // The forever product is a one-time purchase, so its details come from the purchase
        // listing; every other id is looked up as a subscription.
        return productId.equals(config.getForeverSubscriptionKey())
                ? billingProcessor.getPurchaseListingDetails(productId)
                : billingProcessor.getSubscriptionListingDetails(productId);
    }

    public static boolean hasPurchases(@NonNull BillingProcessor billingProcessor) {
        return getOwnedPurchase(billingProcessor) != null;
    }

    public static String getOwnedPurchase(@NonNull BillingProcessor billingProcessor) {
        List<String> purchases = billingProcessor.listOwnedProducts();
        List<String> subscriptions = billingProcessor.listOwnedSubscriptions();

        // One-time products win over subscriptions and only the first of a list is returned; null
        // when neither list has items.
        return CollectionUtils.notEmpty(purchases)
                ? purchases.get(0)
                : CollectionUtils.notEmpty(subscriptions)
                ? subscriptions.get(0) : null;

    }

    public static Date getSubscriptionDueDate(@NonNull BillingProcessor billingProcessor,
                                              String productId, IConfig config) {
        TransactionDetails transactionDetails =
                billingProcessor.getSubscriptionTransactionDetails(productId);

        if (transactionDetails != null) {
            return getSubscriptionDueDate(productId, transactionDetails.purchaseTime, config);
        } else {
            // Null when the processor has no subscription transaction for this id.
            return null;
        }
    }

    public static String getFormattedPrice(@NonNull BillingProcessor billingProcessor,
                                           String productId, IConfig config) {
        SkuDetails details = getDetails(billingProcessor, productId, config);

        if (details == null) {
            Timber.e("InAppHelper#getFormattedPrice: purchase details are null.");
            return "";
        }

        // "#.#" keeps at most one fraction digit and drops a zero one, so 149.0 gives "149 RUB"
        // and 2.99 gives "3"; the separator follows the default locale.
        DecimalFormat format = new DecimalFormat("#.#");
        return format.format(details.priceValue).concat(" ").concat(details.currency);
    }
}
