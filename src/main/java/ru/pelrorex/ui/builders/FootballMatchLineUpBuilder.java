/*
 * Builds the flat list of items for a football match line-up screen. For each team with players it
 * adds a team header, a column header section and the starters, then a reserve section and the
 * reserves if there are any. A legend item closes any non-empty list. Section items and card icons
 * are created once and cached in fields, so the same instances are reused for both teams and
 * across calls.
 */
package ru.pelrorex.ui.builders;

import android.content.res.Resources;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.R;
import ru.pelrorex.api.model.match.MatchStat;
import ru.pelrorex.extensions.FlagExtensions;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.LegendItem;
import ru.pelrorex.ui.items.match.MatchLineUpPlayerItem;
import ru.pelrorex.ui.items.match.MatchLineUpSectionItem;
import ru.pelrorex.ui.items.match.MatchLineUpTeamItem;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.Mapper;
import ru.pelrorex.util.text.TextUtils;

public class FootballMatchLineUpBuilder implements MatchLineUpBuilder {

    private final Resources res;
    private final LegendBuilder legendBuilder;

    //cache
    private MatchLineUpSectionItem headerSectionItem;
    /**
     * Like the header section, this is created on first use, and the same instance is added for
     * every team with reserves.
     */
    private MatchLineUpSectionItem reservedSectionItem;
    /**
     * Holds card text keyed by drawable resource id. The capacity of 2 fits the yellow and red
     * icons used here.
     */
    private SparseArray<CharSequence> cards = new SparseArray<>(2);

    @Inject
    public FootballMatchLineUpBuilder(Resources res, LegendBuilder legendBuilder) {
        this.res = res;
        this.legendBuilder = legendBuilder;
    }

    @Override
    public List<Item> build(MatchStat stat) {
        List<Item> result = new ArrayList<>();

        MatchStat.Command team1 = stat.getCommand1();
        MatchStat.Command team2 = stat.getCommand2();

        // A team with no players adds nothing, not even its header. If both teams are empty, the
        // result stays empty and no legend is added.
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

    private void buildTeamLineUp(List<Item> result, MatchStat.Command team, boolean isHome) {
        result.add(new MatchLineUpTeamItem(team.getName(), isHome));
        result.add(buildHeaderSectionItem());
        // Reserves are collected and emitted after all starters, in their original order.
        List<MatchStat.Player> reserved = new ArrayList<>();
        int i = 0;
        for (MatchStat.Player player : team.getPlayers()) {
            if (player.isInReserve()) {
                reserved.add(player);
            } else {
                // i counts only the starters placed, so the stripes alternate: the first starter
                // is not odd, the second is odd, and so on. The reserves restart the count at 0.
                result.add(buildPlayer(player, (i % 2) == 1));
                i++;
            }
        }
        if (!reserved.isEmpty()) {
            i = 0;
            result.add(buildReservedSectionItem());
            for (MatchStat.Player player : reserved) {
                result.add(buildPlayer(player, (i % 2) == 1));
                i++;
            }
        }
    }

    private Item buildPlayer(MatchStat.Player player, boolean isOdd) {
        MatchLineUpPlayerItem item = new MatchLineUpPlayerItem(R.layout.item_match_line_up_player);
        item.setTagId(player.getTagId());
        item.setName(player.getName().trim());
        item.setNumber(Mapper.toDashIfNonPositive(player.getNumber()));
        item.setFlagIds(FlagExtensions.toFlagIds(player.getFlags()));
        item.setOdd(isOdd);
        item.setValues(buildValues(player));
        return item;
    }

    /**
     * The values are, in order: yellow card, red card, minutes, goals and passes. Zero counts
     * become null through the mapper.
     */
    private CharSequence[] buildValues(MatchStat.Player player) {
        return new CharSequence[] {
                formatCard(player.getYellowCards(), R.drawable.ipic_team_card_yellow),
                formatCard(player.getRedCards(), R.drawable.ipic_team_card_red),
                Mapper.toNullIfZero(player.getMinutes()),
                Mapper.toNullIfZero(player.getGoals()),
                Mapper.toNullIfZero(player.getPasses())
        };
    }

    /**
     * Any positive count shows a single icon, not the number, so two yellow cards display one
     * yellow icon. Zero or a negative count gives empty text. The built icon is cached per
     * resource id and reused for later players.
     */
    private CharSequence formatCard(int num, int iconResId) {
        CharSequence sequence;
        if (num > 0) {
            sequence = cards.get(iconResId);
            if (sequence == null) {
                sequence = TextUtils.buildCard(res, iconResId);
                cards.put(iconResId, sequence);
            }
        } else {
            sequence = "";
        }
        return sequence;
    }

    /**
     * Created once per builder instance. The same item object is inserted under each team.
     */
    private Item buildHeaderSectionItem() {
        if (headerSectionItem == null) {
            headerSectionItem = new MatchLineUpSectionItem(R.layout.item_match_line_up_section);
            headerSectionItem.setTitle(res.getString(R.string.football_match_line_up_header_starter));
            headerSectionItem.setValues(res.getStringArray(R.array.football_match_line_up_columns_short));
        }
        return headerSectionItem;
    }

    private Item buildReservedSectionItem() {
        if (reservedSectionItem == null) {
            reservedSectionItem = new MatchLineUpSectionItem(R.layout.item_match_line_up_section);
            reservedSectionItem.setTitle(res.getString(R.string.football_match_line_up_header_reserve));
        }
        return reservedSectionItem;
    }

    /**
     * Built fresh on each call. It uses the full columns array, not the short one given to the
     * header section.
     */
    private Item buildLegend() {
        return new LegendItem(new CharSequence[] { legendBuilder.build(R.array.football_match_line_up_columns) });
    }
}
