/*
 * Turns a hockey MatchStat into a flat list of UI items for a match line-up screen. build handles
 * the home team (getCommand1) first, then the guest team (getCommand2). For each non-empty roster,
 * buildTeamLineUp adds a team header, then the goalkeepers under a goalkeeper section, then all
 * other players under a player section. One legend goes at the end if anything was added. Rows
 * carry an odd flag that alternates within each section. The two section headers are created
 * lazily and cached in fields, so one builder instance hands out the same section objects for both
 * teams and every later call.
 */
package ru.pelrorex.ui.builders;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.model.match.MatchStat;
import ru.pelrorex.domain.model.Amplua;
import ru.pelrorex.extensions.FlagExtensions;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.LegendItem;
import ru.pelrorex.ui.items.match.MatchLineUpPlayerItem;
import ru.pelrorex.ui.items.match.MatchLineUpSectionItem;
import ru.pelrorex.ui.items.match.MatchLineUpTeamItem;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.Mapper;

public class HockeyMatchLineUpBuilder implements MatchLineUpBuilder {

	private final Resources res;
	private final LegendBuilder legendBuilder;

	/**
	 * Cached section headers. They stay null until first needed, then the same objects are reused
	 * for both teams and for later builds.
	 */
	private MatchLineUpSectionItem goalkeeperSection;
	private MatchLineUpSectionItem playerSection;

	@Inject
	public HockeyMatchLineUpBuilder(Resources res, LegendBuilder legendBuilder) {
		this.res = res;
		this.legendBuilder = legendBuilder;
	}

	@Override
	public List<Item> build(MatchStat stat) {

		List<Item> items = new ArrayList<>();

		MatchStat.Command team1 = stat.getCommand1();
		MatchStat.Command team2 = stat.getCommand2();

		// A team with no players adds nothing, not even its header item.
		if (!CollectionUtils.isEmpty(team1.getPlayers())) {
			buildTeamLineUp(items, team1, true);
		}

		if (!CollectionUtils.isEmpty(team2.getPlayers())) {
			buildTeamLineUp(items, team2, false);
		}

		// The legend is added only when at least one team produced items, so a match with no
		// rosters yields an empty list.
		if (items.size() > 0) {
			items.add(buildLegend());
		}

		return items;
	}

	private void buildTeamLineUp(List<Item> items, MatchStat.Command team, boolean isHomeTeam) {
		items.add(new MatchLineUpTeamItem(team.getName(), isHomeTeam));

		int goalkeeperCount = 0;
		int playerCount = 0;

		// Field players are held back so that all goalkeepers come first, whatever order the
		// roster lists them in.
		List<MatchStat.Player> players = new ArrayList<>();

		for (MatchStat.Player player : team.getPlayers()) {
			if (player.getAmplua() == Amplua.GOALKEEPER.hockeyCode) {
				if (goalkeeperCount == 0) {
					items.add(buildGoalkeeperSection());
				}
				// Post-increment makes the odd flag alternate starting at false: goalkeepers 0, 1
				// and 2 get false, true and false.
				items.add(buildGoalkeeper(player, goalkeeperCount++ % 2 == 1));
			}
			else {
				players.add(player);
			}
		}

		if (!players.isEmpty()) {
			items.add(buildPlayerSection());
			for (MatchStat.Player player : players) {
				items.add(buildPlayer(player, playerCount++ % 2 == 1));
			}
		}
	}

	private Item buildGoalkeeper(MatchStat.Player player, boolean isOdd) {
		// Goalkeeper and player rows differ only in layout id and in which values array they
		// carry.
		MatchLineUpPlayerItem item = new MatchLineUpPlayerItem(2130903191);
		item.setTagId(player.getTagId());
		item.setName(player.getName().trim());
		item.setNumber(Mapper.toDashIfNonPositive(player.getNumber()));
		item.setFlagIds(FlagExtensions.toFlagIds(player.getFlags()));
		item.setOdd(isOdd);
		item.setValues(buildGoalkeeperValues(player));
		return item;
	}

	private Item buildPlayer(MatchStat.Player player, boolean isOdd) {
		MatchLineUpPlayerItem item = new MatchLineUpPlayerItem(2130903192);
		item.setTagId(player.getTagId());
		item.setName(player.getName().trim());
		item.setNumber(Mapper.toDashIfNonPositive(player.getNumber()));
		item.setFlagIds(FlagExtensions.toFlagIds(player.getFlags()));
		item.setOdd(isOdd);
		item.setValues(buildPlayerValues(player));
		return item;
	}

	private CharSequence[] buildGoalkeeperValues(MatchStat.Player player) {
		// These are positional cells in a fixed order (minutes, strikes, saves, precise-strikes
		// percent), each passed through Mapper.toNullIfZero.
		return new CharSequence[] {
				Mapper.toNullIfZero(player.getMinutes()),
				Mapper.toNullIfZero(player.getStrikes()),
				Mapper.toNullIfZero(player.getSaves()),
				Mapper.toNullIfZero(player.getGkPreciseStrikesPercent()),
		};
	}

	private CharSequence[] buildPlayerValues(MatchStat.Player player) {
		return new CharSequence[] {
				Mapper.toNullIfZero(player.getMinutes()),
				Mapper.toNullIfZero(player.getGoals()),
				Mapper.toNullIfZero(player.getPasses()),
				Mapper.toNullIfZero(player.getGoalAndPass()),
				Mapper.toNullIfZero(player.getPlusminus()),
				Mapper.toNullIfZero(player.getShtrafTime()),
				Mapper.toNullIfZero(player.getStrikes()),
		};
	}

	private Item buildGoalkeeperSection() {
		if (goalkeeperSection == null) {
			goalkeeperSection = new MatchLineUpSectionItem(2130903256);
			goalkeeperSection.setTitle(res.getString(2131165691));
			goalkeeperSection.setValues(res.getStringArray(2131558418));
		}
		return goalkeeperSection;
	}

	private Item buildPlayerSection() {
		if (playerSection == null) {
			playerSection = new MatchLineUpSectionItem(2130903257);
			playerSection.setTitle(res.getString(2131165872));
			playerSection.setValues(res.getStringArray(2131558419));
		}
		return playerSection;
	}

	private Item buildLegend() {
		return new LegendItem(new CharSequence[] {this.legendBuilder.build(2131558427)});
	}
}
