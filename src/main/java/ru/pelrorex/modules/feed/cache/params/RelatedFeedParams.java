/*
 * Feed parameters for a feed tied to another item, recording that item's id as parentFeedId.
 * fromItemParams is the usual way to build one. The parcel appends parentFeedId after the
 * FeedParams fields. equals, hashCode and canEqual add parentFeedId to the parent's comparison.
 * toString shows only parentFeedId.
 */
package ru.pelrorex.modules.feed.cache.params;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelrorex.modules.core.api.sources.params.ItemParams;

public class RelatedFeedParams extends FeedParams {

    private long parentFeedId;

    public RelatedFeedParams() {
        super();
    }

    /**
     * Gives the new object its own feed id while taking the docType and parent id from the item;
     * for example, feedId 7 and an item with id 100 give id 7 and parentFeedId 100.
     */
    public static RelatedFeedParams fromItemParams(long feedId, ItemParams itemParams) {
        RelatedFeedParams params = new RelatedFeedParams();
        params.setId(feedId);
        params.parentFeedId = itemParams.getId();
        params.setDocType(itemParams.getDocType());
        return params;
    }

    /**
     * Copies only id, docType and parentFeedId; unlike FeedParams.createClone it does not go
     * through fill, so the category, paging, post and blog fields start fresh in the clone.
     */
    @Override public RelatedFeedParams createClone() {
        RelatedFeedParams params = new RelatedFeedParams();
        params.setId(getId());
        params.setDocType(getDocType());
        params.setParentFeedId(parentFeedId);
        return params;
    }

    /**
     * parentFeedId must be read after the FeedParams fields because writeToParcel appends it last.
     */
    public RelatedFeedParams(Parcel in) {
        super(in);
        this.parentFeedId = in.readLong();
    }

    public static final Parcelable.Creator<RelatedFeedParams> CREATOR = new Parcelable.Creator<RelatedFeedParams>() {
        @Override public RelatedFeedParams createFromParcel(Parcel in) {
            return new RelatedFeedParams(in);
        }

        @Override public RelatedFeedParams[] newArray(int size) {
            return new RelatedFeedParams[size];
        }
    };

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.parentFeedId);
    }

    public long getParentFeedId() {
        return parentFeedId;
    }

    public void setParentFeedId(long parentFeedId) {
        this.parentFeedId = parentFeedId;
    }

    @Override public String toString() {
        return "RelatedFeedParams(parentFeedId=" + getParentFeedId() + ")";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RelatedFeedParams)) {
            return false;
        }
        RelatedFeedParams other = (RelatedFeedParams) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        return getParentFeedId() == other.getParentFeedId();
    }

    /**
     * Folds the long into an int by XORing its high and low halves; for example, parentFeedId 2^32
     * + 5 gives 1 ^ 5 = 4, which is then added as result * 59 + 4.
     */
    @Override public int hashCode() {
        int result = super.hashCode() + 59;
        long parentFeedId = getParentFeedId();
        return result * 59 + (int) (parentFeedId >>> 32 ^ parentFeedId);
    }

    @Override protected boolean canEqual(Object o) {
        return o instanceof RelatedFeedParams;
    }

    @Override public int describeContents() {
        return 0;
    }
}
