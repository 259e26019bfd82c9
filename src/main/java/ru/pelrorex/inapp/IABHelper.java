/*
 * Static helpers over the anjlab BillingProcessor that map owned product ids to Purchase values,
 * compute when a subscription runs out and format a product price. getOwnedPurchase prefers
 * one-time products over subscriptions and looks only at the first owned id of the chosen list. It
 * returns null when nothing is owned or when that id matches no Purchase constant.
 */
package ru.pelrorex.inapp;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;

public class IABHelper {
    public static Purchase getOwnedPurchase(BillingProcessor processor) {
        List<String> onceList = processor.listOwnedProducts();
        List<String> subList = processor.listOwnedSubscriptions();

        if (CollectionUtils.notEmpty(onceList)) {
            return Purchase.of(onceList.get(0));
        } else if (CollectionUtils.notEmpty(subList)) {
            return Purchase.of(subList.get(0));
        } else {
            return null;
        }
    }

    public static Date getSubscriptionDueDate(BillingProcessor processor, Purchase purchase) {
        TransactionDetails details = processor.getSubscriptionTransactionDetails(purchase.id);
        // Without transaction details for the id, no due date can be computed, so the method
        // returns null.
        return details != null ? getSubscriptionDueDate(purchase, details.purchaseTime) : null;
    }

    public static Date getSubscriptionDueDate(Purchase purchase, Date purchaseTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(purchaseTime);
        // The yearly product adds one year to the purchase time, and every other Purchase adds one
        // month; Calendar.add clamps the day of month to the target month's length.
        if (purchase == Purchase.FOR_YEAR) {
            calendar.add(Calendar.YEAR, 1);
        } else {
            calendar.add(Calendar.MONTH, 1);
        }
        return calendar.getTime();
    }

    public static String getFormattedPrice(BillingProcessor processor, Purchase purchase) {
        SkuDetails details = getDetails(processor, purchase);
        if (details == null) {
            Logger.error("sporstru", "IABHelper#getFormattedPrice: purchase details are null.");
            return "";
        }

        // The pattern "#.#" keeps at most one decimal digit and drops a trailing zero, so 149.0
        // becomes "149" and 2.99 rounds to "3"; the currency code follows after a space.
        DecimalFormat df = new DecimalFormat("#.#");
        return df.format(details.priceValue).concat(" ").concat(details.currency);
    }

    /**
     * Products marked isForever are looked up as one-time purchase listings, and all others as
     * subscription listings.
     */
    private static SkuDetails getDetails(BillingProcessor processor, Purchase purchase) {
        return purchase.isForever
                ? processor.getPurchaseListingDetails(purchase.id)
                : processor.getSubscriptionListingDetails(purchase.id);
    }
}
