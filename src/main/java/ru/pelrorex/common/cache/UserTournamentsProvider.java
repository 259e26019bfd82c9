/*
 * Keeps the user's chosen tournaments for one category and loads them only from its file, for
 * example user_tournaments_5.dat for category 5.
 */
package ru.pelrorex.common.cache;

import android.content.Context;

public class UserTournamentsProvider extends TournamentsProvider {

    public UserTournamentsProvider(Context context, int categoryId) {
        super(context, categoryId);
    }

    @Override
    protected String getFileName() {
        return "user_tournaments_" + categoryId + ".dat";
    }
}
