/*
 * Holds the app's C2DM message permission name as a string constant for use in code.
 */
package uk.co.senab.actionbarpulltorefresh.extras.actionbarsherlock;

public final class Manifest {
    public static final class permission {
        /**
         * Permission to receive C2DM messages
         */
        public static final String C2D_MESSAGE="ru.pelrorex.permission.C2D_MESSAGE";
    }
}
