/*
 * Builds the football lineup list for a match. Each team with players adds a team row, a column
 * header and its starters, then a reserve header and its reserves; after both teams a legend
 * follows if anything was added. Rows alternate an odd flag, counted separately for starters and
 * reserves. Header items and rendered card icons are cached on the builder and reused across teams
 * and calls, so one instance keeps that state between builds.
 */
package ru.pelrorex.modules.match.ui.builders;

import android.content.res.Resources;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.MatchStat;
import ru.pelrorex.modules.match.ui.items.LegendItem;
import ru.pelrorex.modules.match.ui.items.match.MatchLineUpPlayerItem;
import ru.pelrorex.modules.match.ui.items.match.MatchLineUpSectionItem;
import ru.pelrorex.modules.match.ui.items.match.MatchLineUpTeamItem;
import ru.pelrorex.modules.match.util.FlagExtensions;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.Mapper;
import ru.pelrorex.modules.utils.text.TextUtils;

public class FootballMatchLineUpBuilder implements MatchLineUpBuilder {

    private final Resources res;
    private final LegendBuilder legendBuilder;

    /**
     * Created on first use and then added as the same object to every team's list.
     */
    private MatchLineUpSectionItem headerSectionItem;
    private MatchLineUpSectionItem reservedSectionItem;
    /**
     * Rendered card text keyed by drawable id, so each card icon is built once per builder.
     */
    private SparseArray<CharSequence> cards;

    @Inject
    public FootballMatchLineUpBuilder(Resources res, LegendBuilder legendBuilder) {
        cards = new SparseArray<>(2);
        this.res = res;
        this.legendBuilder = legendBuilder;
    }

    /**
     * Command1 is always shown as the home team; a team with no players adds nothing, and with
     * neither team the result is an empty list with no legend.
     */
    @Override
    public List<Item> build(MatchStat matchStatDto) {
        List<Item> items = new ArrayList<>();
        MatchStat.Command team1 = matchStatDto.getCommand1();
        MatchStat.Command team2 = matchStatDto.getCommand2();
        if (!CollectionUtils.isEmpty(team1.getPlayers())) {
            buildTeamLineUp(items, team1, true);
        }
        if (!CollectionUtils.isEmpty(team2.getPlayers())) {
            buildTeamLineUp(items, team2, false);
        }
        if (items.size() > 0) {
            items.add(buildLegend());
        }

        return items;
    }

    private void buildTeamLineUp(List<Item> items, MatchStat.Command team, boolean homeTeam) {
        items.add(new MatchLineUpTeamItem(team.getName(), homeTeam));
        items.add(buildHeaderSectionItem());

        List<MatchStat.Player> reservedPlayers = new ArrayList<>();
        int position = 0;
        for (MatchStat.Player player : team.getPlayers()) {
            if (!player.isInReserve()) {
                // Only starters bump this counter: with starters A, B, C the odd flags are false,
                // true, false.
                items.add(buildPlayer(player, position++ % 2 == 1));
            } else
                reservedPlayers.add(player);
        }

        if (!reservedPlayers.isEmpty()) {
            // Reserves restart at zero, so the first reserve is never odd.
            position = 0;
            items.add(buildReservedSectionItem());
            for (MatchStat.Player player : reservedPlayers) {
                items.add(buildPlayer(player, position++ % 2 == 1));
            }
        }
    }

    private Item buildPlayer(MatchStat.Player player, boolean odd) {
        MatchLineUpPlayerItem item = new MatchLineUpPlayerItem(MatchLineUpPlayerItem.VIEW_TYPE_FOOTBALL);
        item.setTagId(player.getTagId());
        item.setName(player.getName().trim());
        item.setNumber(Mapper.toDashIfNonPositive(player.getNumber()));
        item.setFlagIds(FlagExtensions.toFlagIds(player.getFlags()));
        item.setOdd(odd);
        item.setValues(buildValues(player));

        return item;
    }

    /**
     * Five values in fixed order: yellow card, red card, minutes, goals, passes; card cells are
     * empty text when the count is zero.
     */
    private CharSequence[] buildValues(MatchStat.Player player) {
        return new CharSequence[]{
                formatCard(player.getYellowCards(), R.drawable.ic_yellow_card),
                formatCard(player.getRedCards(), R.drawable.ic_red_card),
                Mapper.toNullIfZero(player.getMinutes()),
                Mapper.toNullIfZero(player.getGoals()),
                Mapper.toNullIfZero(player.getPasses())
        };
    }

    /**
     * Any positive count gives the same single icon, so three yellow cards show as one; the res
     * parameter shadows the Resources field, hence this.res below.
     */
    private CharSequence formatCard(int amount, int res) {
        CharSequence result = "";
        if (amount > 0) {
            result = cards.get(res);
            if (result == null) {
                result = TextUtils.buildCard(this.res, res);
                cards.put(res, result);
            }
        }
        return result;
    }

    private Item buildHeaderSectionItem() {
        if (headerSectionItem == null) {
            headerSectionItem = new MatchLineUpSectionItem(MatchLineUpSectionItem.VIEW_TYPE_FOOTBALL);
            headerSectionItem.setTitle(res.getString(R.string.player));
            headerSectionItem.setValues(res.getStringArray(R.array.football_columns_match_lineup));
        }
        return headerSectionItem;
    }

    private Item buildReservedSectionItem() {
        if (reservedSectionItem == null) {
            reservedSectionItem = new MatchLineUpSectionItem(MatchLineUpSectionItem.VIEW_TYPE_FOOTBALL);
            reservedSectionItem.setTitle(res.getString(R.string.reserved_players));
        }
        return reservedSectionItem;
    }

    /**
     * Built anew on every call, unlike the cached section items.
     */
    private Item buildLegend() {
        return new LegendItem(new CharSequence[]{legendBuilder.build(R.array.football_legend_match_lineup)});
    }

}
