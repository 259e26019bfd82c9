/*
 * Keeps tournament tables in a local DBFlow database with a five-hour freshness window tracked in
 * default shared preferences. cacheTable stores a table and records the time under the MD5 of its
 * key. queryTournamentTableCache reads one table back as an Observable, and expired compares the
 * recorded time with the current time.
 */
package ru.pelrorex.modules.tour.managers;

import android.content.Context;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import javax.inject.Inject;

import ru.pelrorex.modules.core.user.PreferencesAdapter;
import ru.pelrorex.modules.storage.model.table.TournamentTableCache;
import ru.pelrorex.modules.storage.model.table.TournamentTableCache_Table;
import ru.pelrorex.modules.tour.api.model.TournamentTable;
import ru.pelrorex.modules.utils.text.StringUtils;

import rx.Observable;

public class TournamentTeamsCacheManager {

    private TournamentTableMapper mapper;
    private PreferencesAdapter prefs;

    @Inject
    public TournamentTeamsCacheManager(TournamentTableMapper mapper, Context context) {
        this.mapper = mapper;
        this.prefs = PreferencesAdapter.forDefault(context);
    }

    /**
     * Expiry is checked and timestamped with key, while rows are cleared and saved under
     * checkExpireKey, the cache key that callers pass to queryTournamentTableCache.
     */
    public TournamentTable cacheTable(String checkExpireKey, String key, TournamentTable table) {
        if (expired(key)) {
            clearCache(checkExpireKey);
        }

        mapper.map(checkExpireKey, table).save();
        // The timestamp is rewritten on every save, so the five hours run from the latest
        // cacheTable call for that key.
        prefs.put(StringUtils.md5(key), System.currentTimeMillis());

        return table;
    }

    public Observable<TournamentTable> queryTournamentTableCache(String key) {
        TournamentTableCache tournamentTableCache = new Select().from(TournamentTableCache.class)
                .where(TournamentTableCache_Table.key.eq(key)).querySingle();

        if (tournamentTableCache == null) {
            // A miss yields an Observable that completes without emitting anything, rather than
            // one that emits null.
            return Observable.empty();
        }

        return Observable.just(mapper.map(tournamentTableCache));
    }

    public boolean expired(String url) {
        // 1000 * 60 * 60 * 5 = 18,000,000 ms, which fits in an int, so the product does not
        // overflow before it is widened to long.
        final long FIVE_HOURS = 1000 * 60 * 60 * 5;

        // A key that was never stamped reads as 0, far in the past, so it always counts as
        // expired.
        long savedTime = prefs.get(StringUtils.md5(url), 0L);
        return (System.currentTimeMillis() - savedTime) >= FIVE_HOURS;
    }

    private void clearCache(String key) {
        new Delete()
                .from(TournamentTableCache.class)
                .where(TournamentTableCache_Table.key.eq(key))
                .execute();
    }
}
