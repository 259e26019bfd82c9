package ru.pelrorex.modules.storage.model.match;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;
import java.util.Objects;

/**
 * Equality uses tournamentId and key, while the table keys rows on tournamentId alone.
 */
public class TournamentSeasonsCache extends BaseModel {
    long tournamentId;

    List<String> ids;

    String key;

    List<String> names;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TournamentSeasonsCache.class != o.getClass()) return false;

        TournamentSeasonsCache kSeasons = (TournamentSeasonsCache) o;

        if (tournamentId != kSeasons.tournamentId) return false;
        // A null key, such as after loading a NULL key column, equals only another null key.
        return Objects.equals(key, kSeasons.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tournamentId, key);
    }
}
