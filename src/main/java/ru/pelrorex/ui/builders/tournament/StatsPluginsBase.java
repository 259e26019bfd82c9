/*
 * Holds initItem, which copies a tournament player's tag id, name, number, team, logo and flags
 * onto any TournamentStatPlayerItem for the football and hockey plugins.
 */
package ru.pelrorex.ui.builders.tournament;

import ru.pelrorex.api.model.tournament.TournamentStat;
import ru.pelrorex.extensions.FlagExtensions;
import ru.pelrorex.ui.items.tournament.TournamentStatPlayerItem;

public class StatsPluginsBase {
    static void initItem(TournamentStatPlayerItem item, TournamentStat.Player player) {
        item.setTagId(player.getTagId());
        // The name is trimmed before display; a null name would throw NullPointerException here.
        item.setName(player.getName().trim());
        item.setNumber(player.getNumber());
        item.setTeamName(player.getTeamName());
        item.setLogoUrl(player.getLogo());
        item.setFlagIds(FlagExtensions.toFlagIds(player.getFlags()));
    }
}
