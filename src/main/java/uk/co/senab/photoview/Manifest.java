package uk.co.senab.photoview;

/**
 * Holds the same C2DM permission name for this package.
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission to receive C2DM messages
         */
        public static final String C2D_MESSAGE="ru.pelrorex.permission.C2D_MESSAGE";
    }
}
