/*
 * Moves favorites kept as serialized list files in the app's private storage into the database.
 * run reads the player, team, football tournament and hockey tournament files in that order, and a
 * build overload turns each entry into a Favorite. It then saves the whole list in one
 * transaction. onSuccess deletes all four source files afterwards, while onFailure leaves them in
 * place.
 */
package ru.pelrorex.update.tasks;

import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.team.object.CountryFlag;
import ru.pelrorex.api.tournament.object.PlayerShortData;
import ru.pelrorex.api.tournament.object.TournamentShortData;
import ru.pelrorex.common.objects.SidebarFavoriteTeam;
import ru.pelrorex.db.SportsDatabase;
import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.domain.model.FavoriteFactory;
import ru.pelrorex.modules.core.tasks.ITask;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.IOUtils;

/**
 * Task for transfer users favorites from /data/data/ directory to new database.
 */

public class TransferFavoritesTask implements ITask {
	/**
	 * Tournament files are kept per category, and the category id is part of the name:
	 * user_tournaments_ followed by the football id and .dat.
	 */
	private static final String TOURNAMENT_FOOTBALL_FILENAME
			= "user_tournaments_" + Categories.FOOTBALL.id + ".dat";
	private static final String TOURNAMENT_HOCKEY_FILENAME
			= "user_tournaments_" + Categories.HOCKEY.id + ".dat";

	private final Context context;

	@Inject
	public TransferFavoritesTask(final Context context) {
		this.context = context;
	}

	@Override
	public Object run(final TaskContext ctx) throws Exception {
		final List<Favorite> fs = new ArrayList<>();

		final List<PlayerShortData> tFp
				= (List<PlayerShortData>) IOUtils.readFromFile(context, "favorite_players.dat");
		// An empty list from one file adds nothing, and the remaining files are still read.
		if (!CollectionUtils.isEmpty(tFp)) {
			for (final PlayerShortData player : tFp) {
				fs.add(build(player));
			}
		}
		final List<SidebarFavoriteTeam> tFt
				= (List<SidebarFavoriteTeam>) IOUtils.readFromFile(context, "favorite_teams.dat");
		if (!CollectionUtils.isEmpty(tFt)) {
			for (final SidebarFavoriteTeam team : tFt) {
				fs.add(build(team));
			}
		}
		final List<TournamentShortData> tFtFoot
				= (List<TournamentShortData>) IOUtils.readFromFile(context, TOURNAMENT_FOOTBALL_FILENAME);
		if (!CollectionUtils.isEmpty(tFtFoot)) {
			for (final TournamentShortData tournament : tFtFoot) {
				// A tournament's category comes from the file it was read from, not from the entry
				// itself.
				fs.add(build(tournament, (int) Categories.FOOTBALL.id));
			}
		}
		final List<TournamentShortData> tFtHoc
				= (List<TournamentShortData>) IOUtils.readFromFile(context, TOURNAMENT_HOCKEY_FILENAME);
		if (!CollectionUtils.isEmpty(tFtHoc)) {
			for (final TournamentShortData tournament : tFtHoc) {
				fs.add(build(tournament, (int) Categories.HOCKEY.id));
			}
		}

		// Nothing is written until all four files are read, so an exception while reading leaves
		// the database unchanged.
		save(fs);

		return null;
	}

	@Override
	public void onSuccess(final TaskContext ctx, final Object result) {
		context.deleteFile("favorite_teams.dat");
		context.deleteFile("favorite_players.dat");
		context.deleteFile(TOURNAMENT_FOOTBALL_FILENAME);
		context.deleteFile(TOURNAMENT_HOCKEY_FILENAME);
	}

	@Override
	public void onFailure(final TaskContext ctx, final Throwable error) {
	}

	/**
	 * Players keep their own category, tag id and avatar. The argument that tournaments fill with
	 * their id gets -1, and the flag list is empty.
	 */
	private Favorite build(final PlayerShortData player) {
		return FavoriteFactory.newInstance(
				4,
				player.getCategoryId(),
				-1L,
				player.getName(),
				CollectionUtils.EMPTY_INT_ARRAY,
				player.getTagId(),
				player.getAvatar()
		);
	}

	private Favorite build(final SidebarFavoriteTeam team) {
		return FavoriteFactory.newInstance(
				2,
				team.getCategoryId(),
				-1L,
				team.getName(),
				CollectionUtils.EMPTY_INT_ARRAY,
				team.getTagId()
		);
	}

	private Favorite build(final TournamentShortData tournament, final int categoryId) {
		return FavoriteFactory.newInstance(
				3,
				categoryId,
				tournament.getId(),
				tournament.getName(),
				toIds(tournament.getFlags())
		);
	}

	/**
	 * All saves run inside one database transaction rather than being committed one by one.
	 */
	private static void save(final List<Favorite> favorites) {
		FlowManager.getDatabase(SportsDatabase.class)
				.executeTransaction(new ITransaction() {
					@Override
					public void execute(final DatabaseWrapper db) {
						for (final Favorite fav : favorites) {
							fav.save();
						}
					}
				});
	}

	/**
	 * Copies each flag's id in list order; for example, flags with ids 5 and 9 give {5, 9}, and an
	 * empty list gives the shared empty array.
	 */
	private static int[] toIds(final ArrayList<CountryFlag> flags) {
		int[] ids;
		if (CollectionUtils.isEmpty(flags)) {
			ids = CollectionUtils.EMPTY_INT_ARRAY;
		} else {
			ids = new int[flags.size()];
			for (int i = 0; i < ids.length; i++) {
				ids[i] = flags.get(i).getFlagId();
			}
		}

		return ids;
	}
}
