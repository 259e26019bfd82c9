/*
 * Builds a parcelable tag description from either of two search DTO types, and lets it be passed
 * between Android components through a Parcel. Both DTO constructors copy the same fields, mapping
 * the DTO's sport id into categoryId and its country id into flagId. Only the favorite flag and
 * categoryId can change after construction. writeToParcel and the Parcel constructor must read and
 * write fields in the same order, or every later field is read from the wrong position.
 */
package ru.pelrorex.modules.core.entities.search;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelrorex.modules.core.api.model.search.PopularTagDTO;
import ru.pelrorex.modules.core.api.model.search.TagUniversalSearchResultDTO;
import ru.pelrorex.modules.storage.model.match.TagType;

public class TagInfo implements Parcelable {
    private long id;
    private long tagId;
    private int flagId;
    private String tagName;
    private String logoUrl;
    private long categoryId;
    private TagType tagType;
    private boolean favorite;

    /**
     * Fills every copied field through the one-argument constructor first, then overrides the
     * favorite flag, which would otherwise stay false.
     */
    public TagInfo(TagUniversalSearchResultDTO.TagInfoDTO dto, boolean isFavorite) {
        this(dto);
        this.favorite = isFavorite;
    }

    public TagInfo(TagUniversalSearchResultDTO.TagInfoDTO dto) {
        this.id = dto.getId();
        this.tagId = dto.getTagId();
        this.tagName = dto.getTagName();
        this.logoUrl = dto.getLogo();
        this.categoryId = dto.getSportId();
        this.tagType = TagType.byId(dto.getTagType());
        flagId = dto.getCountryId();
    }

    public TagInfo(PopularTagDTO dto) {
        this.id = dto.getId();
        this.tagId = dto.getTagId();
        this.tagName = dto.getTagName();
        this.logoUrl = dto.getLogo();
        this.categoryId = dto.getSportId();
        this.tagType = TagType.byId(dto.getTagType());
        this.flagId = dto.getCountryId();
    }

    /**
     * Falls back to id when tagId is zero: for id 42 and tagId 0 this returns 42, and for tagId 7
     * it returns 7 whatever id is.
     */
    public long getRealId() {
        return tagId == 0 ? id : tagId;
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

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    // PARCELABLE PART

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here is id, tagId, flagId, tagName, logoUrl, categoryId, tagType, favorite; any change
     * must be mirrored in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.tagId);
        dest.writeInt(this.flagId);
        dest.writeString(this.tagName);
        dest.writeString(this.logoUrl);
        dest.writeLong(this.categoryId);
        // The enum goes through Java serialization rather than as an ordinal or name.
        dest.writeSerializable(this.tagType);
        // Parcel has no boolean writer used here, so the flag is stored as byte 1 or 0.
        dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
    }

    protected TagInfo(Parcel in) {
        this.id = in.readLong();
        this.tagId = in.readLong();
        this.flagId = in.readInt();
        this.tagName = in.readString();
        this.logoUrl = in.readString();
        this.categoryId = in.readLong();
        this.tagType = (TagType) in.readSerializable();
        // Any nonzero byte reads back as true.
        this.favorite = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TagInfo> CREATOR = new Parcelable.Creator<TagInfo>() {
        @Override
        public TagInfo createFromParcel(Parcel source) {
            return new TagInfo(source);
        }

        @Override
        public TagInfo[] newArray(int size) {
            return new TagInfo[size];
        }
    };

    @Override
    public String toString() {
        return "{" + tagName + ", tag id: " + tagId + ", id: " + id + "}";
    }
}
