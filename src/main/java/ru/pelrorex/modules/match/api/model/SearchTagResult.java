/*
 * A parcelable search result for a tag: the tag, team and player ids, display names, type fields,
 * logo and a favorite flag. Objects pass between Android components by writing every field to a
 * Parcel and rebuilding them through CREATOR. Only id and favorite have setters.
 */
package ru.pelrorex.modules.match.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchTagResult implements Parcelable {

    private long id;
    private long tagId;
    private long teamId;
    private long playerId;
    private String type;

    private String name;
    private String tagName;

    private String logo;
    private boolean favorite;

    private int tagType;
    private String sportName;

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
     * The image URL is the stored logo value under another name.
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel values carry no names, so the write order here must match the read order in the
     * Parcel constructor exactly. For example, swapping tagType and sportName would read an int
     * slot as a string and shift every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // The flag is stored as one byte, 1 for true and 0 for false, and is read back as true for
        // any non-zero byte.
        dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every field at its Java default: zero ids, null strings, tagType 0 and favorite
     * false.
     */
    public SearchTagResult() {
    }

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

    public static final Parcelable.Creator<SearchTagResult> CREATOR = new Parcelable.Creator<SearchTagResult>() {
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
