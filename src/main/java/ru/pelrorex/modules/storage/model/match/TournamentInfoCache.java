/*
 * Holds one cached tournament row as package-visible fields that the adapter in the same package
 * reads and writes directly. Equality and hashing use only id and key, so two instances that
 * differ in any other field still compare equal.
 */
package ru.pelrorex.modules.storage.model.match;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;
import java.util.Objects;

public class TournamentInfoCache extends BaseModel {
    long id;

    String key;

    String name;

    long tagId;

    int sportId;

    String nameLatin;

    String logo;

    String site;

    String bgImage;

    List<String> flagIds;

    List<String> flagCountries;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TournamentInfoCache.class != o.getClass()) return false;

        TournamentInfoCache kTour = (TournamentInfoCache) o;

        if (id != kTour.id) return false;
        // Keys may be null for rows whose key column was stored as NULL.
        return Objects.equals(key, kTour.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, key);
    }
}
