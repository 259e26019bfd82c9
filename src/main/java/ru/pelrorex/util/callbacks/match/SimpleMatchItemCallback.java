/*
 * Implements every MatchItemCallback method as an empty body, so a subclass overrides only the
 * events it handles and the rest, including loadTeamLogo, do nothing.
 */
package ru.pelrorex.util.callbacks.match;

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

    @Override
    public void loadTeamLogo(String logoUrl, ImageView destination) {

    }
}
