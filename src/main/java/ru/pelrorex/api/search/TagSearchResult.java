/*
 * Holds one tag found by search, built from the response record plus a favorite flag, and passes
 * between Android components as a Parcelable. The constructor converts the raw tag type to a
 * TagType and copies the sport and country ids into categoryId and flagId. writeToParcel and the
 * Parcel constructor must use the same field order, which differs from declaration order, and
 * CREATOR is how Android rebuilds instances.
 */
package ru.pelrorex.api.search;

import android.os.Parcel;
import android.os.Parcelable;

public class TagSearchResult implements Parcelable {
    private long id;
    private long tagId;
    private String tagName;
    private String logoUrl;
    private TagType tagType;
    private int flagId;
    private boolean favorite;
    private long categoryId;

    public TagSearchResult(TagSearchResultDTO.TagInfoDTO tagInfoDTO, boolean isFavorite) {
        this.id = tagInfoDTO.getId();
        this.tagId = tagInfoDTO.getTagId();
        this.tagName = tagInfoDTO.getTagName();
        this.logoUrl = tagInfoDTO.getLogoUrl();
        this.categoryId = tagInfoDTO.getSportId();
        // Raw values other than 1, 2 and 4 become UNDEFINED, so tagType is never null after this
        // constructor; only the parcel path can yield null.
        this.tagType = TagType.fromValue(tagInfoDTO.getTagType());
        this.flagId = tagInfoDTO.getCountryId();
        this.favorite = isFavorite;
    }

    public long getId() {
        return id;
    }

    public long getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public TagType getTagType() {
        return tagType;
    }

    public int getFlagId() {
        return flagId;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public long getCategoryId() {
        return categoryId;
    }

    /**
     * favorite and categoryId are the only fields that can change after construction.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel carries no field names, so this exact order, id, tagId, categoryId, tagName,
        // logoUrl, favorite, tagType, flagId, must match the reads in the Parcel constructor.
        dest.writeLong(this.id);
        dest.writeLong(this.tagId);
        dest.writeLong(this.categoryId);
        dest.writeString(this.tagName);
        dest.writeString(this.logoUrl);
        // favorite travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
        // -1 marks a missing tag type
        dest.writeInt(this.tagType == null ? -1 : this.tagType.ordinal());
        dest.writeInt(this.flagId);
    }

    protected TagSearchResult(Parcel in) {
        this.id = in.readLong();
        this.tagId = in.readLong();
        this.categoryId = in.readLong();
        this.tagName = in.readString();
        this.logoUrl = in.readString();
        this.favorite = in.readByte() != 0;
        int tagTypeOrdinal = in.readInt();
        // The ordinal indexes TagType.values(), so writer and reader need the same constant order;
        // -1 restores null.
        this.tagType = tagTypeOrdinal == -1 ? null : TagType.values()[tagTypeOrdinal];
        this.flagId = in.readInt();
    }

    /**
     * Android rebuilds single objects and arrays through this public static field, which must be
     * named CREATOR.
     */
    public static final Parcelable.Creator<TagSearchResult> CREATOR = new Parcelable.Creator<TagSearchResult>() {
        @Override
        public TagSearchResult createFromParcel(Parcel source) {
            return new TagSearchResult(source);
        }

        @Override
        public TagSearchResult[] newArray(int size) {
            return new TagSearchResult[size];
        }
    };
}
