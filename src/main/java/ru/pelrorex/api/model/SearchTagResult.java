/*
 * Search hit for a tag, team or player that can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order and with the same types, because a Parcel is read back strictly in sequence; a field added
 * to only one side shifts every later read. Only the id and the favorite flag have setters.
 */
package ru.pelrorex.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchTagResult implements Parcelable {

    private long id;
    private long tagId;
    private long teamId;
    private long playerId;
    private String name;
    private String tagName;
    private int tagType;
    private String sportName;
    private String type;
    private String logo;
    private boolean favorite;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is four longs, two strings, an int, three strings and the flag byte, and the
        // constructor reads exactly this sequence.
        dest.writeLong(this.id);
        dest.writeLong(this.tagId);
        dest.writeLong(this.teamId);
        dest.writeLong(this.playerId);
        dest.writeString(this.name);
        dest.writeString(this.tagName);
        dest.writeInt(this.tagType);
        dest.writeString(this.sportName);
        dest.writeString(this.type);
        dest.writeString(this.logo);
        // The flag travels as a byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
    }

    /**
     * Public no-argument constructor; the only other constructor needs a Parcel.
     */
    public SearchTagResult() {
    }

    /**
     * Used by CREATOR to rebuild an instance from a Parcel.
     */
    protected SearchTagResult(Parcel in) {
        this.id = in.readLong();
        this.tagId = in.readLong();
        this.teamId = in.readLong();
        this.playerId = in.readLong();
        this.name = in.readString();
        this.tagName = in.readString();
        this.tagType = in.readInt();
        this.sportName = in.readString();
        this.type = in.readString();
        this.logo = in.readString();
        this.favorite = in.readByte() != 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTagId() {
        return tagId;
    }

    public long getTeamId() {
        return teamId;
    }

    public long getPlayerId() {
        return playerId;
    }

    public String getName() {
        return name;
    }

    public String getTagName() {
        return tagName;
    }

    /**
     * Returns the logo field under an image-url name.
     */
    public String getImageUrl() {
        return logo;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Android reads this public static CREATOR field to unparcel instances, and newArray supplies
     * typed arrays.
     */
    public static final Creator<SearchTagResult> CREATOR = new Creator<SearchTagResult>() {
        @Override
        public SearchTagResult createFromParcel(Parcel source) {
            return new SearchTagResult(source);
        }

        @Override
        public SearchTagResult[] newArray(int size) {
            return new SearchTagResult[size];
        }
    };
}
