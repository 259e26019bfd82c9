/*
 * Carries the parameters for loading a feed: the category id and link, an offset and last item id
 * for paging, a post id and a blog name, on top of the id and docType held by ItemParams. Setters
 * return this so calls chain. createClone copies fields through fill, which subclasses also use.
 * writeToParcel and the Parcel constructor must handle fields in the same order.
 */
package ru.pelrorex.modules.feed.cache.params;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelrorex.modules.core.api.sources.params.ItemParams;
import ru.pelrorex.modules.storage.model.categories.Category;

public class FeedParams extends ItemParams {
    protected long categoryId;
    protected String categoryLink;
    protected int offset;
    protected long lastItemId;
    protected long postId;
    protected String blogName; // используется для постов

    /**
     * Takes only the category's id and link; the paging fields start at 0 and postId and blogName
     * at null or 0.
     */
    public FeedParams(Category category) {
        this.categoryId = category.getId();
        this.categoryLink = category.getLink();
    }

    public FeedParams() {
    }

    @Override
    public FeedParams createClone() {
        FeedParams params = new FeedParams();
        fill(params);
        return params;
    }

    /**
     * Copies the ItemParams id and docType plus every field of this class into the given object.
     * Subclass createClone methods rely on it, so a new field that is not added here is lost in
     * their clones.
     */
    protected void fill(FeedParams params) {
        params.id = id;
        params.postId = postId;
        params.offset = offset;
        params.docType = docType;
        params.lastItemId = lastItemId;
        params.categoryId = categoryId;
        params.categoryLink = categoryLink;
        params.blogName = blogName;
    }


    /**
     * Zeroes offset and lastItemId on this object and returns it, not a copy; to keep the original
     * paging state, call it on a clone.
     */
    public FeedParams resetOffsets() {
        offset = 0;
        lastItemId = 0;
        return this;
    }


    @Override public FeedParams setId(long id) {
        this.id = id;
        return this;
    }

    /**
     * Reads the ItemParams part first, then postId, categoryId, categoryLink and blogName,
     * matching writeToParcel. offset and lastItemId are not in the parcel, so a restored object
     * starts them at 0.
     */
    public FeedParams(Parcel in) {
        super(in);
        postId = in.readLong();
        categoryId = in.readLong();
        categoryLink = in.readString();
        blogName = in.readString();
    }

    public static final Parcelable.Creator<FeedParams> CREATOR = new Parcelable.Creator<FeedParams>() {
        @Override public FeedParams createFromParcel(Parcel in) {
            return new FeedParams(in);
        }

        @Override public FeedParams[] newArray(int size) {
            return new FeedParams[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(postId);
        dest.writeLong(categoryId);
        dest.writeString(categoryLink);
        dest.writeString(blogName);
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getCategoryLink() {
        return categoryLink;
    }

    public int getOffset() {
        return offset;
    }

    public long getLastItemId() {
        return lastItemId;
    }

    @Override public long getPostId() {
        return postId;
    }

    public FeedParams setCategoryId(long categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public FeedParams setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public FeedParams setLastItemId(long lastItemId) {
        this.lastItemId = lastItemId;
        return this;
    }

    @Override public FeedParams setPostId(long postId) {
        this.postId = postId;
        return this;
    }

    public String getBlogName() {
        return blogName;
    }

    public FeedParams setBlogName(String blogName) {
        this.blogName = blogName;
        return this;
    }

    @Override
    public String toString() {
        return "FeedParams{"
                + "categoryId=" + categoryId
                + ", categoryLink='" + categoryLink + '\''
                + ", offset=" + offset
                + ", lastItemId=" + lastItemId
                + ", postId=" + postId
                + ", blogName=" + blogName
                + ", id=" + id
                + ", docType=" + docType
                + '}';
    }
}
