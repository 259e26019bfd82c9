/*
 * Builds tour analytics screen names from zero-based positions, for example position 0 gives
 * "tour/1". Locale.US keeps the digits ASCII.
 */
package ru.pelrorex.modules.tour.analytics;

import java.util.Locale;

public class Screens {

    public static String tourScreenWithPosition(int position) {
        return String.format(Locale.US, "tour/%d", position + 1);
    }

}
