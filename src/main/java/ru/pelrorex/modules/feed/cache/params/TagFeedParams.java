/*
 * Feed parameters for a tag feed, given by a single tagId, a list of tag ids, or a category whose
 * id also becomes the tag id. It adds a mainOnly flag, a lastItemTimestamp used as a paging point
 * that resetOffsets clears, and the feed types to request, which start as FeedApi.typesAll. All of
 * these travel through the parcel after the FeedParams fields, with the type array stored as one
 * comma-joined string.
 */
package ru.pelrorex.modules.feed.cache.params;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.storage.model.categories.Category;
import ru.pelrorex.modules.utils.text.TextUtils;

public class TagFeedParams extends FeedParams {
    private long tagId;
    private int mainOnly;
    /**
     * getTagsList calls isEmpty on this list, so it must not be set to null.
     */
    private List<Long> tagsList = CollectionUtils.emptyList();
    private long lastItemTimestamp;
    private String[] feedTypes = FeedApi.typesAll;

    public TagFeedParams(long tagId) {
        this.tagId = tagId;
    }

    public TagFeedParams(List<Long> tagsList) {
        this.tagsList = tagsList;
    }

    public TagFeedParams(Category category) {
        super(category);
        this.tagId = category.getId();
    }

    /**
     * Falls back to the single tagId when no list is set; for example, new TagFeedParams(5)
     * returns a one-element list holding 5.
     */
    public List<Long> getTagsList() {
        if (tagsList.isEmpty()) {
            return Collections.singletonList(tagId);
        }
        return tagsList;
    }

    public void setTagsList(List<Long> tagsList) {
        this.tagsList = tagsList;
    }

    /**
     * Runs fill for the shared fields, then copies the tag-specific ones. tagsList and feedTypes
     * are assigned by reference, so the clone shares the same list and array, and changing an
     * element in one shows in the other.
     */
    @Override
    public TagFeedParams createClone() {
        TagFeedParams params = new TagFeedParams(tagId);
        fill(params);
        params.tagsList = tagsList;
        params.mainOnly = mainOnly;
        params.lastItemTimestamp = lastItemTimestamp;
        params.feedTypes = feedTypes;
        return params;
    }

    /**
     * Also clears lastItemTimestamp, so a feed that pages by timestamp restarts from the first
     * page.
     */
    @Override
    public TagFeedParams resetOffsets() {
        super.resetOffsets();
        lastItemTimestamp = 0;
        return this;
    }

    @Override public TagFeedParams setPostId(long postId) {
        this.postId = postId;
        return this;
    }

    @Override public TagFeedParams setId(long id) {
        this.id = id;
        return this;
    }

    /**
     * Reads the fields in the order writeToParcel writes them. The list is rebuilt into a new
     * ArrayList. The type string is split on commas, so a type containing a comma would come back
     * as two entries; a null string gives an empty type array.
     */
    public TagFeedParams(Parcel in) {
        super(in);
        tagId = in.readLong();
        mainOnly = in.readInt();
        tagsList = new ArrayList<>();
        in.readList(tagsList, getClass().getClassLoader());
        lastItemTimestamp = in.readLong();
        String feedTypes = in.readString();
        if (null != feedTypes) {
            this.feedTypes = feedTypes.split(",");
        } else {
            this.feedTypes = new String[0];
        }
    }

    public String[] getFeedTypes() {
        return feedTypes;
    }

    public void setFeedTypes(String[] feedTypes) {
        this.feedTypes = feedTypes;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(tagId);
        dest.writeInt(mainOnly);
        dest.writeList(tagsList);
        dest.writeLong(lastItemTimestamp);
        // Joins the array into one string, for example {"a", "b"} into "a,b", which the Parcel
        // constructor splits again.
        dest.writeString(TextUtils.join(",", feedTypes));
    }

    public static final Parcelable.Creator<TagFeedParams> CREATOR = new Parcelable.Creator<TagFeedParams>() {
        @Override
        public TagFeedParams createFromParcel(Parcel in) {
            return new TagFeedParams(in);
        }

        @Override
        public TagFeedParams[] newArray(int size) {
            return new TagFeedParams[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    public long getTagId() {
        return tagId;
    }

    public int getMainOnly() {
        return mainOnly;
    }

    public long getLastItemTimestamp() {
        return lastItemTimestamp;
    }

    public TagFeedParams setMainOnly(int mainOnly) {
        this.mainOnly = mainOnly;
        return this;
    }

    public TagFeedParams setLastItemTimestamp(long lastItemTimestamp) {
        this.lastItemTimestamp = lastItemTimestamp;
        return this;
    }
}
