/*
 * Team reference keyed by a tag id, with a name and a logo, that can be passed between Android
 * components as a Parcelable. The tag id is kept twice: a String that takes part in parsing,
 * equality and parcelling, and a transient long cache that is filled lazily. Equality and hashing
 * rely only on the string id.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelrorex.modules.utils.ObjectUtils;

public class BaseCommand implements Parcelable {

    private String tagId;

    private String name;

    private String logo;

    /**
     * Cache of tagId as a number; 0 means not yet computed, because transient fields are left at 0
     * after field-based parsing.
     */
    private transient long tagIdValue;

    public BaseCommand() {

    }

    public BaseCommand(long tagId, String name, String logo) {
        // Both forms are set together here and in setTagId so the cache never lags behind the
        // string.
        this.tagId = String.valueOf(tagId);
        this.name = name;
        this.logo = logo;
        this.tagIdValue = tagId;
    }

    public long getTagId() {
        // A string that parses to 0, or fails and falls back to the 0 passed in, leaves the cache
        // at 0 and is parsed again on each call.
        if (tagIdValue == 0) {
            tagIdValue = ObjectUtils.toLong(tagId, 0L);
        }
        return tagIdValue;
    }

    public void setTagId(long tagId) {
        this.tagIdValue = tagId;
        this.tagId = String.valueOf(tagId);
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them (tagId, name, logo,
     * tagIdValue); changing one order without the other mixes up the values.
     */
    public BaseCommand(Parcel in) {
        tagId = in.readString();
        name = in.readString();
        logo = in.readString();
        tagIdValue = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tagId);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeLong(tagIdValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BaseCommand that = (BaseCommand) o;

        // Name and logo are ignored, so two commands with tag id "15" are equal even with
        // different names; null ids match only each other.
        return tagId != null ? tagId.equals(that.tagId) : that.tagId == null;
    }

    @Override
    public int hashCode() {
        return tagId != null ? tagId.hashCode() : 0;
    }

    public static final Creator<BaseCommand> CREATOR = new Creator<BaseCommand>() {

        @Override
        public BaseCommand createFromParcel(Parcel source) {
            return new BaseCommand(source);
        }

        @Override
        public BaseCommand[] newArray(int size) {
            return new BaseCommand[size];
        }
    };

}
