/*
 * Extends item parameters with a paging cursor for a personal feed: the timestamp, id and type of
 * the object to load from, plus a post id. Setters return this so calls can be chained,
 * resetOffsets returns the cursor to its start values, and createClone builds a copy through the
 * same setters. Parceling writes the parent's data first and then this class's fields, and the
 * Parcel constructor reads them back in that order. Equality includes the parent's fields but
 * ignores postId.
 */
package ru.pelrorex.modules.feed.extended.cache.params;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.api.sources.params.ItemParams;

/**
 * Расширение {@link ItemParams} с дополнительными параметрами смещения для персональной ленты.
 */
@Getter
@ToString
@EqualsAndHashCode(callSuper = true, exclude = "postId")
public class PersonalFeedParams extends ItemParams {
    private long fromObjectTimestamp = 0;
    private String fromObjectId = "";
    private String fromObjectType = "";
    private long postId;

    public PersonalFeedParams() {
    }

    @Override
    public PersonalFeedParams createClone() {
        // Copies id and docType from the inherited fields and the rest through getters; a field
        // added later must also be set here, or clones will lose it.
        return new PersonalFeedParams()
                .setId(id)
                .setPostId(getPostId())
                .setDocType(docType)
                .setFromObjectId(getFromObjectId())
                .setFromObjectType(getFromObjectType())
                .setFromObjectTimestamp(getFromObjectTimestamp());
    }

    @Override
    public PersonalFeedParams setId(long id) {
        this.id = id;
        return this;
    }

    @Override
    public PersonalFeedParams setDocType(DocType docType) {
        this.docType = docType;
        return this;
    }

    /**
     * Zero and empty strings are the values the fields start with, so after this call the next
     * request starts from the beginning of the feed. The id, docType and postId are kept.
     */
    public PersonalFeedParams resetOffsets() {
        fromObjectTimestamp = 0;
        fromObjectId = "";
        fromObjectType = "";
        return this;
    }

    public PersonalFeedParams setFromObjectTimestamp(long fromObjectTimestamp) {
        this.fromObjectTimestamp = fromObjectTimestamp;
        return this;
    }

    public PersonalFeedParams setFromObjectId(String fromObjectId) {
        this.fromObjectId = fromObjectId;
        return this;
    }

    public PersonalFeedParams setFromObjectType(String fromObjectType) {
        this.fromObjectType = fromObjectType;
        return this;
    }

    @Override
    public PersonalFeedParams setPostId(long postId) {
        this.postId = postId;
        return this;
    }

    // region Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its data first, and the Parcel constructor calls super(in) before
        // reading its own fields, so both sides stay aligned.
        super.writeToParcel(dest, flags);
        dest.writeLong(postId);
        dest.writeString(fromObjectId);
        dest.writeString(fromObjectType);
        dest.writeLong(fromObjectTimestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PersonalFeedParams> CREATOR = new Parcelable.Creator<PersonalFeedParams>() {
        @Override
        public PersonalFeedParams createFromParcel(Parcel source) {
            return new PersonalFeedParams(source);
        }

        @Override
        public PersonalFeedParams[] newArray(int size) {
            return new PersonalFeedParams[size];
        }
    };

    public PersonalFeedParams(Parcel in) {
        super(in);

        // The order postId, fromObjectId, fromObjectType, fromObjectTimestamp must match
        // writeToParcel exactly.
        postId = in.readLong();
        fromObjectId = in.readString();
        fromObjectType = in.readString();
        fromObjectTimestamp = in.readLong();
    }
    // endregion
}
