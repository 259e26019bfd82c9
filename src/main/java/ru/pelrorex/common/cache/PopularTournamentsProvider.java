/*
 * Loads popular tournaments for one sport category. It uses the network when the weekly cache
 * timer for that category has run out, and the category's file otherwise, with the network as a
 * fallback.
 */
package ru.pelrorex.common.cache;

import android.content.Context;

import java.util.ArrayList;

import ru.pelrorex.api.Api;
import ru.pelrorex.api.tournament.object.TournamentShortData;
import ru.pelrorex.api.tournament.params.CenterTournamentsParams;
import ru.pelrorex.common.CacheTimer;
import ru.pelrorex.common.MyLogger;

public class PopularTournamentsProvider extends TournamentsProvider {

    public PopularTournamentsProvider(Context context, int categoryId) {
        super(context, categoryId);
    }

    @Override
    protected void initTournaments(CenterTournamentsParams params) {
        // The check uses the params' category id, which changeSport sets to the same value as
        // categoryId.
        if (CacheTimer.weekPassedBySportCategory(context, CacheTimer.For.POPULAR_TOURNAMENTS, params.getIntCategoryId())) {
            // если кэш просрочен или не существует, загружаем турниры из сети
            final ArrayList<TournamentShortData> tournamentShortData = loadAndCommitTournaments(params);
            MyLogger.e("initTournaments cache: " + tournamentShortData);
        } else {
            // в первый раз все же читаем из кэша
            // так как кэш появляется при первом вызове запроса из сети
            readFromFile();
            final ArrayList<TournamentShortData> tournamentShortData = tournaments.get(categoryId);
            MyLogger.e("initTournaments: " + tournamentShortData);
            if (tournamentShortData == null) {
                loadAndCommitTournaments(params);
            }
        }
    }

    protected ArrayList<TournamentShortData> loadAndCommitTournaments(CenterTournamentsParams params) {
        // The network result replaces the category's list in the map, and the file is then
        // rewritten from it.
        final ArrayList<TournamentShortData> tournaments = Api.getTournamentApi().getPopularTournaments(params);
        this.tournaments.put(categoryId, tournaments);
        writeToFile();
        return tournaments;
    }

    @Override
    protected String getFileName() {
        // One file per category, so category 3 reads and writes popular_tournaments_3.dat.
        return "popular_tournaments_" + categoryId + ".dat";
    }
}
