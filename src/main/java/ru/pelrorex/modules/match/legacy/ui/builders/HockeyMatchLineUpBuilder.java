/*
 * Turns a hockey match statistic into a flat list of display items for a line-up screen. build
 * walks the first team, then the second. For each team with players, buildTeamLineUp appends a
 * team header, then the goalkeepers under their section header, then the field players under
 * theirs. A legend item closes the list when anything was added. The two section headers are
 * created once per builder, and that same instance is returned on every later call, for both teams
 * and across build calls.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MatchStat;
import ru.pelrorex.modules.match.legacy.entities.Amplua;
import ru.pelrorex.modules.match.legacy.ui.items.LegacyLegendItem;
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchLineUpPlayerItem;
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchLineUpSectionItem;
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchLineUpTeamItem;
import ru.pelrorex.modules.match.legacy.util.FlagExtensions;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.utils.Mapper;
import ru.pelrorex.modules.utils.text.FloatUtils;

public class HockeyMatchLineUpBuilder implements MatchLineUpBuilder {

    private final Resources res;
    private final LegendBuilder legendBuilder;
    /**
     * Created lazily by buildGoalkeeperSection. It stays null until the first goalkeeper is met,
     * then holds the single header item that is reused from then on.
     */
    private MatchLineUpSectionItem goalkeeperSection;
    /**
     * Same lazy, reused pattern as goalkeeperSection, filled by buildPlayerSection the first time
     * a team has field players.
     */
    private MatchLineUpSectionItem playerSection;

    @Inject
    public HockeyMatchLineUpBuilder(Resources res, LegendBuilder legendBuilder) {
        this.res = res;
        this.legendBuilder = legendBuilder;
    }

    /**
     * team1 is passed as the home side and team2 as the guest. A team whose player list
     * CollectionUtils reports empty adds nothing, not even its header. If both are empty, the
     * result stays empty and no legend is appended.
     */
    @Override
    public List<Item> build(MatchStat stat) {
        List<Item> result = new ArrayList<>();
        MatchStat.Command team1 = stat.getCommand1();
        MatchStat.Command team2 = stat.getCommand2();

        if (!CollectionUtils.isEmpty(team1.getPlayers())) {
            buildTeamLineUp(result, team1, true);
        }
        if (!CollectionUtils.isEmpty(team2.getPlayers())) {
            buildTeamLineUp(result, team2, false);
        }
        if (result.size() > 0) {
            result.add(buildLegend());
        }
        return result;
    }

    /**
     * Goalkeepers are emitted during the loop while field players are buffered and emitted
     * afterwards, so goalkeepers always come first whatever the input order. The counter i does
     * two jobs: it adds the section header only at i == 0, and it sets striping through i % 2 ==
     * 1, giving false, true, false for rows 0, 1, 2.
     */
    private void buildTeamLineUp(List<Item> result, MatchStat.Command team, boolean isHome) {
        // build only calls this with a non-empty roster, so at least one section always follows
        // this header.
        result.add(new MatchLineUpTeamItem(team.getName(), isHome));
        List<MatchStat.Player> players = new ArrayList<>();
        int i = 0;
        for (MatchStat.Player player : team.getPlayers()) {
            if (Amplua.isGoalKeeper(player.getAmplua())) {
                if (i == 0) {
                    result.add(buildGoalkeeperSection());
                }
                result.add(buildGoalkeeper(player, i % 2 == 1));
                i++;
            } else {
                players.add(player);
            }
        }
        if (!players.isEmpty()) {
            // Reset so field-player striping restarts on an even row, no matter how many
            // goalkeepers came before.
            i = 0;
            result.add(buildPlayerSection());
            for (MatchStat.Player player : players) {
                result.add(buildPlayer(player, i % 2 == 1));
                i++;
            }
        }
    }

    private Item buildGoalkeeper(MatchStat.Player player, boolean odd) {
        MatchLineUpPlayerItem item = new MatchLineUpPlayerItem(MatchLineUpPlayerItem.VIEW_TYPE_HOCKEY_GOALKEEPER);
        item.setTagId(player.getTagId());
        // trim() needs a non-null name; a null name throws NullPointerException here.
        item.setName(player.getName().trim());
        item.setNumber(Mapper.toDashIfNonPositive(player.getNumber()));
        item.setFlagIds(FlagExtensions.toFlagIds(player.getFlags()));
        item.setOdd(odd);
        item.setValues(buildGoalkeeperValues(player));
        return item;
    }

    private Item buildPlayer(MatchStat.Player player, boolean odd) {
        MatchLineUpPlayerItem item = new MatchLineUpPlayerItem(MatchLineUpPlayerItem.VIEW_TYPE_HOCKEY_PLAYER);
        item.setTagId(player.getTagId());
        item.setName(player.getName().trim());
        item.setNumber(Mapper.toDashIfNonPositive(player.getNumber()));
        item.setFlagIds(FlagExtensions.toFlagIds(player.getFlags()));
        item.setOdd(odd);
        item.setValues(buildPlayerValues(player));
        return item;
    }

    /**
     * Four cells in this order: getMinutes, getStrikes, getSaves, then the precise-strikes
     * percent. Keep the order in step with the columns the goalkeeper section reads from
     * R.array.hockey_columns_match_lineup_goalkeeper. The percent becomes null only when it is
     * exactly 0f; any other value goes through FloatUtils.floatToString.
     */
    private CharSequence[] buildGoalkeeperValues(MatchStat.Player player) {
        return new CharSequence[] {
                Mapper.toNullIfZero(player.getMinutes()),
                Mapper.toNullIfZero(player.getStrikes()),
                Mapper.toNullIfZero(player.getSaves()),
                player.getGkPreciseStrikesPercent() == 0f ? null : FloatUtils.floatToString(player.getGkPreciseStrikesPercent())
        };
    }

    /**
     * Seven cells, each passed through Mapper.toNullIfZero: getMinutes, getGoals, getPasses,
     * getGoalAndPass, getPlusminus, getShtrafTime, getStrikes. Their order must follow the header
     * columns from R.array.hockey_columns_match_lineup_player.
     */
    private CharSequence[] buildPlayerValues(MatchStat.Player player) {
        return new CharSequence[] {
                Mapper.toNullIfZero(player.getMinutes()),
                Mapper.toNullIfZero(player.getGoals()),
                Mapper.toNullIfZero(player.getPasses()),
                Mapper.toNullIfZero(player.getGoalAndPass()),
                Mapper.toNullIfZero(player.getPlusminus()),
                Mapper.toNullIfZero(player.getShtrafTime()),
                Mapper.toNullIfZero(player.getStrikes())
        };
    }

    /**
     * Reads the title and column labels from resources only on the first call and returns the
     * cached item afterwards, so both teams' goalkeeper sections are the same object.
     */
    private Item buildGoalkeeperSection() {
        if (goalkeeperSection == null) {
            goalkeeperSection = new MatchLineUpSectionItem(MatchLineUpSectionItem.VIEW_TYPE_HOCKEY_GOALKEEPER);
            goalkeeperSection.setTitle(res.getString(R.string.goalkeeper));
            goalkeeperSection.setValues(res.getStringArray(R.array.hockey_columns_match_lineup_goalkeeper));
        }
        return goalkeeperSection;
    }

    private Item buildPlayerSection() {
        if (playerSection == null) {
            playerSection = new MatchLineUpSectionItem(MatchLineUpSectionItem.VIEW_TYPE_HOCKEY_PLAYER);
            playerSection.setTitle(res.getString(R.string.player));
            playerSection.setValues(res.getStringArray(R.array.hockey_columns_match_lineup_player));
        }
        return playerSection;
    }

    /**
     * Joins the entries of R.array.hockey_legend_match_lineup with LegendBuilder's default
     * separator and wraps that single text in a one-element array.
     */
    private Item buildLegend() {
        return new LegacyLegendItem(new CharSequence[] { legendBuilder.build(R.array.hockey_legend_match_lineup) });
    }
}
