/*
 * Renders an integer rating as colored text: green for positive, red for negative and the
 * secondary text color for zero, with large values abbreviated.
 */
package ru.pelrorex.ui.util;

import android.content.Context;
import android.support.annotation.ColorRes;

import ru.pelrorex.R;
import ru.pelrorex.modules.utils.text.TextUtils;

public class RateHelper {

    public enum Direction {
        GOOD, BAD
    }

    public static CharSequence spannableRate(Context ctx, int rate, boolean makeModifications) {

        @ColorRes int color;
        String rateStr = makeRateString(rate);

        if(rate > 0) {
            color = R.color.green_normal;
            // Only positive values get an explicit '+'; negatives already carry '-' from
            // String.valueOf.
            rateStr = makeModifications ? "+" + rateStr : rateStr;
        } else if(rate < 0) {
            color = R.color.red_normal;
        } else {
            color = R.color.text_secondary;
        }

        return TextUtils.getSpannableWithColoredText(ctx, rateStr, color);
    }

    private static String makeRateString(int rate) {

        // Only values of 1000 and up are abbreviated, e.g. 2500 passes 2.5f to
        // abbreviateThousands; negatives such as -2500 stay as full digits.
        return (rate >= 1000) ? TextUtils.abbreviateThousands(rate / 1000f) : String.valueOf(rate);
    }
}
