/*
 * Holds the one step shared by the football and hockey plugins: copying a player's identity fields
 * onto a row.
 */
package ru.pelrorex.modules.match.legacy.ui.builders.tournament;

import ru.pelrorex.modules.core.util.FlagExtensions;
import ru.pelrorex.modules.match.legacy.api.model.tournament.LegacyTournamentStat;
import ru.pelrorex.modules.match.legacy.ui.items.tournament.TournamentStatPlayerItem;

public class StatsPluginsBase {

    /**
     * The item, the player and the player's name must all be non-null, since trim is called on the
     * name. The name is stored trimmed, the flags are converted through FlagExtensions.toFlagIds,
     * and the other fields are copied as returned.
     */
    static void initItem(TournamentStatPlayerItem item, LegacyTournamentStat.Player player) {
        item.setTagId(player.getTagId());
        item.setName(player.getName().trim());
        item.setNumber(player.getNumber());
        item.setTeamName(player.getTeamName());
        item.setLogoUrl(player.getLogo());
        item.setFlagIds(FlagExtensions.toFlagIds(player.getFlags()));
    }
}
