/*
 * Holds the parameters for a tournament table request: tournament, sport and season ids. It can be
 * written to and rebuilt from an Android Parcel, so it can travel between Android components and
 * survive recreation.
 */
package ru.pelrorex.modules.tour.tournament.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelrorex.modules.core.api.sources.params.Params;

public class TournamentTableParams implements Params {

    private final long tournamentId;
    /**
     * sportId has no getter and is only carried through the parcel.
     */
    private final long sportId;
    /**
     * TourTeamsRepository treats 0 here as "no season given" and then loads the tournament's
     * latest season instead.
     */
    private final long seasonId;

    public TournamentTableParams(long tournamentId, long sportId, long seasonId) {
        this.tournamentId = tournamentId;
        this.sportId = sportId;
        this.seasonId = seasonId;
    }

    /**
     * Reads the three longs in the same order that writeToParcel writes them; changing the order
     * in one place without the other would swap the ids on restore.
     */
    public TournamentTableParams(Parcel dest) {
        this.tournamentId = dest.readLong();
        this.sportId = dest.readLong();
        this.seasonId = dest.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(tournamentId);
        dest.writeLong(sportId);
        dest.writeLong(seasonId);
    }

    public long getTournamentId() {
        return tournamentId;
    }

    public long getSeasonId() {
        return seasonId;
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<TournamentTableParams> CREATOR = new Parcelable.Creator<TournamentTableParams>() {

        @Override
        public TournamentTableParams createFromParcel(Parcel parcel) {
            return new TournamentTableParams(parcel);
        }

        @Override
        public TournamentTableParams[] newArray(int size) {
            return new TournamentTableParams[size];
        }
    };
}
