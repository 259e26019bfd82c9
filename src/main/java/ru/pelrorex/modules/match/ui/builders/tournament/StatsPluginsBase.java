/*
 * Gives the football and hockey plugin classes one way to copy a tournament player's tag id, name,
 * number, team name, logo and flags onto any TournamentStatPlayerItem row.
 */
package ru.pelrorex.modules.match.ui.builders.tournament;

import ru.pelrorex.modules.match.api.model.tournament.TournamentStat;
import ru.pelrorex.modules.match.ui.items.tournament.TournamentStatPlayerItem;
import ru.pelrorex.modules.match.util.FlagExtensions;

public class StatsPluginsBase {
    static void initItem(TournamentStatPlayerItem item, TournamentStat.Player player) {
        item.setTagId(player.getTagId());
        // The name is trimmed so that leading or trailing whitespace from the model is not
        // displayed; a null name would throw here.
        item.setName(player.getName().trim());
        item.setNumber(player.getNumber());
        item.setTeamName(player.getTeamName());
        item.setLogoUrl(player.getLogo());
        // Flags are converted to ids through FlagExtensions instead of being stored raw.
        item.setFlagIds(FlagExtensions.toFlagIds(player.getFlags()));
    }
}
