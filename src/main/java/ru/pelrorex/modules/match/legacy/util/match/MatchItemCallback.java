/*
 * Callbacks a match list item sends to its host: taps identified by the item's int position, and a
 * hook for loading a team logo from a URL into an ImageView.
 */
package ru.pelrorex.modules.match.legacy.util.match;

import android.widget.ImageView;

public interface MatchItemCallback {

    void onCalendarIconClick(int position);

    void onSubscribeButtonClick(int position);

    void onMatchClick(int position);

    void onTournamentClick(int position);

    void onExpandButtonClick(int position);

    void loadTeamLogo(String url, ImageView view);
}
