/*
 * Carries one tag search hit across Android component boundaries as a Parcelable. writeToParcel
 * flattens all ten fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. A second constructor builds a partial hit from a
 * StatusDraftHashTag, filling only the tag id, tag name and sport name. Fields are exposed through
 * getters and have no setters, so an instance keeps the values it was built with.
 */
package ru.pelrorex.modules.core.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelrorex.modules.storage.model.statuses.StatusDraftHashTag;

/**
 * Parcelable search hit for a tag.
 */
public class SearchTagResult implements Parcelable {
    /**
     * Required by the Parcelable contract: the framework calls createFromParcel to rebuild an
     * instance and newArray to allocate typed arrays of the requested size.
     */
    public static final Creator<SearchTagResult> CREATOR = new Creator<SearchTagResult>() {
        @Override
        public SearchTagResult createFromParcel(Parcel in) {
            return new SearchTagResult(in);
        }

        @Override
        public SearchTagResult[] newArray(int size) {
            return new SearchTagResult[size];
        }
    };
    private long id;
    private long tagId;
    private String name;
    private String tagName;
    private int tagType;
    private String sportName;
    private long sportId;
    private String type;
    private String logo;
    private boolean favorite;

    /**
     * Exposes the logo field under an image-URL name. It is null for instances made by the
     * no-argument or StatusDraftHashTag constructors.
     */
    public String getImageUrl() {
        return logo;
    }

    /**
     * Field order here must match the Parcel constructor exactly, since values are read back
     * positionally.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeLong(tagId);
        parcel.writeString(name);
        parcel.writeString(tagName);
        parcel.writeInt(tagType);
        parcel.writeString(sportName);
        parcel.writeLong(sportId);
        parcel.writeString(type);
        parcel.writeString(logo);
        // favorite is stored as a single byte, 1 or 0, and the Parcel constructor treats any
        // non-zero byte as true.
        parcel.writeByte(favorite ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the parceled values.
        return 0;
    }

    public SearchTagResult() {
    }

    /**
     * Fields not copied keep Java defaults: id, sportId and tagType are 0, name, type and logo are
     * null, and favorite is false.
     */
    public SearchTagResult(StatusDraftHashTag selectedTag) {
        this.tagId = selectedTag.getTagId();
        this.tagName = selectedTag.getTagName();
        this.sportName = selectedTag.getSportName();
    }

    protected SearchTagResult(Parcel in) {
        id = in.readLong();
        tagId = in.readLong();
        name = in.readString();
        tagName = in.readString();
        tagType = in.readInt();
        sportName = in.readString();
        sportId = in.readLong();
        type = in.readString();
        logo = in.readString();
        favorite = in.readByte() != 0;
    }

    public long getId() {
        return id;
    }

    public long getTagId() {
        return tagId;
    }

    public String getName() {
        return name;
    }

    public String getTagName() {
        return tagName;
    }

    public int getTagType() {
        return tagType;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getSportName() {
        return sportName;
    }

    public long getSportId() {
        return sportId;
    }

    public String getType() {
        return type;
    }
}
