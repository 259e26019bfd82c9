/*
 * Carries a match's tournament id, name and season id, and implements Parcelable so it can be
 * written into and rebuilt from a Parcel. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order: id, name, seasonId. The getters expose the values, and no setters
 * exist after construction.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The tournament of a match as match_new_online.json gives it: its id, name and the season the
 * match belongs to. It travels inside MatchOnlineDTO's parcel.
 */
public class TournamentDTO implements Parcelable {
    private int id;
    private String name;
    private int seasonId;

    /**
     * Leaves id and seasonId at 0 and name null.
     */
    public TournamentDTO() {
    }

    public TournamentDTO(int id, String name, int seasonId) {
        this.id = id;
        this.name = name;
        this.seasonId = seasonId;
    }

    /**
     * Reads in the order writeToParcel writes, so swapping any two reads would put seasonId into
     * id or shift the name.
     */
    protected TournamentDTO(Parcel in) {
        id = in.readInt();
        name = in.readString();
        seasonId = in.readInt();
    }

    /**
     * Android finds this by the field name CREATOR, which must be public, static and final for
     * unparcelling to work.
     */
    public static final Creator<TournamentDTO> CREATOR = new Creator<TournamentDTO>() {
        @Override
        public TournamentDTO createFromParcel(Parcel in) {
            return new TournamentDTO(in);
        }

        @Override
        public TournamentDTO[] newArray(int size) {
            return new TournamentDTO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // writeString accepts null, and readString gives it back as null.
        dest.writeString(name);
        dest.writeInt(seasonId);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSeasonId() {
        return seasonId;
    }
}
