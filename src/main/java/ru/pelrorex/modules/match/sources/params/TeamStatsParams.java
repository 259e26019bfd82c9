/*
 * Parcelable params for a team stats request: team tag id, category id, tournament and season id.
 * Lombok's @Data supplies getters, equals, hashCode and toString. The Parcel constructor, used
 * through CREATOR, restores an instance written by writeToParcel.
 */
package ru.pelrorex.modules.match.sources.params;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import ru.pelrorex.modules.core.api.sources.params.Params;

@Data
public class TeamStatsParams implements Params {

    private final long teamTagId;
    private final long categoryId;
    private final long tournament;
    private final long seasonId;

    public TeamStatsParams(long teamTagId, long categoryId, long tournament, long seasonId) {
        this.teamTagId = teamTagId;
        this.categoryId = categoryId;
        this.tournament = tournament;
        this.seasonId = seasonId;
    }

    public TeamStatsParams(Parcel in) {
        // Reads must follow the exact order that writeToParcel writes. All four values are longs,
        // so swapping two reads would silently mix up the ids instead of failing.
        teamTagId = in.readLong();
        categoryId = in.readLong();
        tournament = in.readLong();
        seasonId = in.readLong();
    }

    public static final Parcelable.Creator<TeamStatsParams> CREATOR = new Parcelable.Creator<TeamStatsParams>() {
        @Override
        public TeamStatsParams createFromParcel(Parcel in) {
            return new TeamStatsParams(in);
        }

        @Override
        public TeamStatsParams[] newArray(int size) {
            return new TeamStatsParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(teamTagId);
        dest.writeLong(categoryId);
        dest.writeLong(tournament);
        dest.writeLong(seasonId);
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
        return 0;
    }
}
