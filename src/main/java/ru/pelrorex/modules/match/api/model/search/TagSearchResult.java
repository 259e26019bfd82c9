/*
 * A parcelable tag search result built from one TagInfoDTO and a favorite flag that the caller
 * chooses. The constructor turns raw values into app types: the numeric tag type becomes a TagType
 * through TagType.fromValue, and the DTO's sportId is stored as categoryId. Parceling writes and
 * reads the fields in one fixed order.
 */
package ru.pelrorex.modules.match.api.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelrorex.modules.storage.model.match.TagType;

public class TagSearchResult implements Parcelable {

    private long id;
    private long tagId;
    private String tagName;
    private String logoUrl;
    private long categoryId;
    private TagType tagType;
    private int flagId;
    private boolean favorite;

    public TagSearchResult(TagSearchResultDTO.TagInfoDTO tagInfo, boolean favorite) {
        id = tagInfo.getId();
        tagId = tagInfo.getTagId();
        tagName = tagInfo.getTagName();
        logoUrl = tagInfo.getLogoUrl();
        // The int sport id widens to the long categoryId.
        categoryId = tagInfo.getSportId();
        tagType = TagType.fromValue(tagInfo.getTagType());
        flagId = tagInfo.getCountryId();

        this.favorite = favorite;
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
     * Favorite and categoryId are the only values that can change after construction.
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
        dest.writeLong(this.id);
        dest.writeLong(this.tagId);
        dest.writeString(this.tagName);
        dest.writeString(this.logoUrl);
        dest.writeLong(this.categoryId);
        // TagType is written as a Serializable object rather than as its int value, so the Parcel
        // constructor has to cast readSerializable back to TagType.
        dest.writeSerializable(this.tagType);
        dest.writeInt(this.flagId);
        dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in the same order and with the same types that writeToParcel writes them. A
     * change on either side must be mirrored on the other, or every later field is read from the
     * wrong slot.
     */
    protected TagSearchResult(Parcel in) {
        this.id = in.readLong();
        this.tagId = in.readLong();
        this.tagName = in.readString();
        this.logoUrl = in.readString();
        this.categoryId = in.readLong();
        this.tagType = (TagType) in.readSerializable();
        this.flagId = in.readInt();
        this.favorite = in.readByte() != 0;
    }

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
