/*
 * Feed parameters for the posts of one blog, keyed by blogName. Parceling and cloning reuse
 * FeedParams, so the parcel layout is the parent's unchanged. equals and hashCode add blogName to
 * the parent's comparison, and canEqual keeps a PostsParams from comparing equal to an object of a
 * class that does not also accept PostsParams.
 */
package ru.pelrorex.modules.feed.cache.params;

import android.os.Parcel;
import android.os.Parcelable;

public class PostsParams extends FeedParams {

    public PostsParams(String blogName) {
        this.blogName = blogName;
    }

    @Override public PostsParams setCategoryId(long categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    @Override public PostsParams setBlogName(String blogName) {
        super.setBlogName(blogName);
        return this;
    }

    /**
     * Passes blogName to the constructor, then fill copies it again along with every other
     * FeedParams field.
     */
    @Override public PostsParams createClone() {
        PostsParams clone = new PostsParams(blogName);
        fill(clone);
        return clone;
    }

    public PostsParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PostsParams> CREATOR = new Parcelable.Creator<PostsParams>() {
        @Override public PostsParams createFromParcel(Parcel in) {
            return new PostsParams(in);
        }

        @Override public PostsParams[] newArray(int size) {
            return new PostsParams[size];
        }
    };

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override public String toString() {
        return "PostsParams(blogName=" + getBlogName() + ")";
    }

    /**
     * Both objects must accept each other through canEqual and pass the parent's equals; then
     * blogName decides, with two nulls counting as equal.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PostsParams)) {
            return false;
        }
        PostsParams other = (PostsParams) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        String blogName = getBlogName();
        String otherBlogName = other.getBlogName();
        if (blogName == null ? otherBlogName != null : !blogName.equals(otherBlogName)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the parent hash and blogName with the multiplier 59, using 43 for a null name; for
     * example, a parent hash of 1 and a null name give (1 + 59) * 59 + 43 = 3583.
     */
    @Override public int hashCode() {
        int result = super.hashCode() + 59;
        String blogName = getBlogName();
        return result * 59 + (blogName == null ? 43 : blogName.hashCode());
    }

    @Override protected boolean canEqual(Object o) {
        return o instanceof PostsParams;
    }

    @Override public int describeContents() {
        return 0;
    }
}
