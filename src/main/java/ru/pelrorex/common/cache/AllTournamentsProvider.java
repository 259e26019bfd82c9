package ru.pelrorex.common.cache;

import android.content.Context;

import java.util.ArrayList;

import ru.pelrorex.api.Api;
import ru.pelrorex.api.tournament.object.TournamentShortData;
import ru.pelrorex.api.tournament.params.CenterTournamentsParams;
import ru.pelrorex.common.CacheTimer;

/**
 * класс, который использует кэширование
 */
public class AllTournamentsProvider extends TournamentsProvider {

    public AllTournamentsProvider(Context context, int categoryId) {
        super(context, categoryId);
    }

    @Override
    protected void initTournaments(CenterTournamentsParams params) {
        // An expired or missing cache for this sport category forces a network load.
        if (CacheTimer.weekPassedBySportCategory(context, CacheTimer.For.ALL_TOURNAMENTS, params.getIntCategoryId())) {
            // если кэш просрочен или не существует, загружаем турниры из сети
            loadAndCommitTournaments(params);
        } else {
            // в первый раз все же читаем из кэша
            // так как кэш появляется при первом вызове запроса из сети
            readFromFile();
            // After reading the cache the entry is normally an empty list rather than null, so
            // this reload only runs when no entry exists for the category.
            final ArrayList<TournamentShortData> tournamentShortData = tournaments.get(categoryId);
            if (tournamentShortData == null) {
                loadAndCommitTournaments(params);
            }
        }
    }

    /**
     * Replaces the in-memory list for the current category and writes it straight to disk.
     */
    protected ArrayList<TournamentShortData> loadAndCommitTournaments(CenterTournamentsParams params) {
        final ArrayList<TournamentShortData> tournaments = Api.getTournamentApi().getAllTournaments(params);
        this.tournaments.put(categoryId, tournaments);
        writeToFile();
        return tournaments;
    }

    @Override
    protected String getFileName() {
        // One cache file per category, e.g. category 3 gives all_tournaments_3.dat.
        return "all_tournaments_" + categoryId + ".dat";
    }
}
