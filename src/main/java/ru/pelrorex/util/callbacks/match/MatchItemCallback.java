/*
 * Events from a match list item: each click reports the item's position, and loading a team logo
 * is handed to the implementer.
 */
package ru.pelrorex.util.callbacks.match;

import android.widget.ImageView;

public interface MatchItemCallback {

    void onCalendarIconClick(int position);

    void onSubscribeButtonClick(int position);

    void onMatchClick(int position);

    void onTournamentClick(int position);

    void onExpandButtonClick(int position);

    void loadTeamLogo(String logoUrl, ImageView target);
}
