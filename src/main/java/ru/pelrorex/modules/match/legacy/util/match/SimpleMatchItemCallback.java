/*
 * No-op implementation of MatchItemCallback, so callers can subclass it and override only the
 * events they handle.
 */
package ru.pelrorex.modules.match.legacy.util.match;

import android.widget.ImageView;

public class SimpleMatchItemCallback implements MatchItemCallback {
    @Override
    public void onCalendarIconClick(int position) {
    }

    @Override
    public void onSubscribeButtonClick(int position) {
    }

    @Override
    public void onMatchClick(int position) {
    }

    @Override
    public void onTournamentClick(int position) {
    }

    @Override
    public void onExpandButtonClick(int position) {

    }

    /**
     * Loads nothing, so the ImageView keeps whatever it already shows.
     */
    @Override
    public void loadTeamLogo(String url, ImageView view) {
    }
}
