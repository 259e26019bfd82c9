/*
 * Loads a tournament's standings table as list items by combining a network request with a locally
 * cached copy of the table. getList derives per-season cache keys and builds two chains. The
 * network chain stores each fetched table through the cache manager before building items from it.
 * The cache chain builds items from the stored table. When the manager reports the cache as
 * expired, the cache is read only if the network fails; otherwise the network result is emitted
 * first and the cached one after it.
 */
package ru.pelrorex.modules.tour.repository;

import java.util.List;
import java.util.Locale;

import ru.pelrorex.modules.core.api.sources.DataSource;
import ru.pelrorex.modules.core.api.sources.params.Params;
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.tour.api.TourApiTournament;
import ru.pelrorex.modules.tour.tournament.data.model.TournamentTableParams;
import ru.pelrorex.modules.tour.managers.TournamentTeamsCacheManager;
import ru.pelrorex.modules.tour.ui.util.TourTeamsBuilder;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TourTeamsRepository extends DataSource<Item, Params> {

	private final TourApiTournament api;
	private final TourTeamsBuilder builder;
	private final TournamentTeamsCacheManager manager;

	public TourTeamsRepository(TourApiTournament api, TourTeamsBuilder builder, TournamentTeamsCacheManager manager){
		this.api = api;
		this.builder = builder;
		this.manager = manager;
	}

	@Override
	public Observable<List<Item>> getList(Params params) {
		// Any other Params implementation fails here with a ClassCastException.
		TournamentTableParams tableParams = (TournamentTableParams) params;
		// Both keys are per season; with seasonId 0 the tournament id is added, so tournaments
		// without a season do not share a cache slot.
		String slot = tableParams.getSeasonId() != 0
				? String.valueOf(tableParams.getSeasonId())
				: "0_" + tableParams.getTournamentId();
		// For example, seasonId 0 with tournamentId 42 gives "tournament_table_cache_0_42", and
		// seasonId 7 gives "tournament_table_cache_7".
		String cacheKey = String.format(Locale.US, "tournament_table_cache_%s", slot);
		String lastCacheTimeKey = String.format(Locale.US, "key_tournament_table_last_cache_time_%s", slot);

		Observable<List<Item>> observable;
		if (tableParams.getSeasonId() != 0) {
			// Each successful fetch is written to the cache before being built into items, which
			// refreshes both keys for the next call.
			observable = api.getTable(tableParams.getSeasonId())
					.subscribeOn(Schedulers.io())
					.observeOn(Schedulers.computation())
					.map(tournamentTable -> manager.cacheTable(cacheKey, lastCacheTimeKey, tournamentTable))
					.map(builder::build);
		} else {
			// No season given: load the tournament's latest season table
			observable = api.getSeasons(tableParams.getTournamentId())
					.subscribeOn(Schedulers.io())
					.sorted()
					.map(baseSeasons -> baseSeasons.get(baseSeasons.size() - 1))
					.flatMap(season -> api.getTable(season.getId()))
					.map(tournamentTable -> manager.cacheTable(cacheKey, lastCacheTimeKey, tournamentTable))
					.map(builder::build);
		}

		Observable<List<Item>> cache = manager.queryTournamentTableCache(cacheKey)
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.computation())
				.map(builder::build);

		// With an expired cache, a network error is answered from the cache; if the transformed
		// cache stream completes without items, the original network error is re-emitted instead.
		if (manager.expired(lastCacheTimeKey)) {
			observable = observable.onErrorResumeNext(throwable -> cache
					.compose(RxUtils.transformEmptyList())
					.switchIfEmpty(Observable.error(throwable)));
		} else {
			// The cache is subscribed only after the network chain completes, so a network error
			// here ends the stream without the cache ever being read.
			observable = Observable.concat(observable, cache);
		}

		return observable;
	}
}
