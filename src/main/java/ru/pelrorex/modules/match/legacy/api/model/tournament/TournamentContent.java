/*
 * Carries three display flags for a tournament screen (feed, playoff, stat table) and moves them
 * across Android Parcels as one byte per flag, in a fixed order that writer and reader share.
 */
package ru.pelrorex.modules.match.legacy.api.model.tournament;

import android.os.Parcel;
import android.os.Parcelable;

public class TournamentContent implements Parcelable {

    private boolean showFeed = true; // показать ленту
    private boolean showPlayoff = false; // показать плейофф
    private boolean showStatTable = true; // показать статтаблицу

    /**
     * Rebuilds instances by reading the parcel in the same flag order that writeToParcel used.
     */
    public static final Creator<TournamentContent> CREATOR = new Creator<TournamentContent>() {
        @Override public TournamentContent createFromParcel(Parcel in) {
            return new TournamentContent(in);
        }

        @Override
        public TournamentContent[] newArray(int size) {
            return new TournamentContent[size];
        }
    };

    /**
     * Reads exactly three bytes in write order; any byte other than 1 becomes false, and both
     * constructors overwrite the field defaults above.
     */
    public TournamentContent(Parcel in) {
        showFeed = in.readByte() == 1;
        showPlayoff = in.readByte() == 1;
        showStatTable = in.readByte() == 1;
    }

    public TournamentContent(boolean showFeed, boolean showPlayoff, boolean showStatTable) {
        this.showFeed = showFeed;
        this.showPlayoff = showPlayoff;
        this.showStatTable = showStatTable;
    }

    public boolean isShowPlayoff() {
        return this.showPlayoff;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor; swapping two lines here would silently
        // swap flags on the receiving side.
        dest.writeByte(showFeed ? (byte) 1 : (byte) 0);
        dest.writeByte(showPlayoff ? (byte) 1 : (byte) 0);
        dest.writeByte(showStatTable ? (byte) 1 : (byte) 0);
    }
}
