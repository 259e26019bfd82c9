/*
 * Holds one blog post's fields and lets Android pass it between components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order, because a
 * Parcel is read back sequentially with no field names. CREATOR calls that constructor when the
 * system rebuilds the object. Most fields are exposed through boxed getters and setters, while
 * posted_time is kept in seconds and handed out in milliseconds.
 */
package ru.pelrorex.api.blog.object;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelrorex.api.category.object.CategoryData;

public class PostData implements Parcelable {

    /**
     * Numeric fields start at zero and most strings start at "", but blog_name and link start as
     * null. Callers of getBlogName and getLink on a default-constructed object should expect null.
     */
    private long id = (long)0;
    private long blog_id = (long)0;
    /**
     * blog_name has no setter, so outside this class it is only filled from a Parcel.
     */
    private String blog_name;
    private String title = "";
    private String blog_title = "";
    private String content = "";
    private int category_id = (int)0;
    private CategoryData category = new CategoryData();
    private long user_id = (long)0;
    private String user_name = "";
    private long posted_time = (long)0;
    private int comment_count = (int)0;
    private int rate_total = (int)0;
    private int rate_plus = (int)0;
    private int rate_minus = (int)0;
    private boolean can_vote = false;
    private String link;

    public PostData() {

    }

    /**
     * Reads values in exactly the order writeToParcel writes them: id, blog id, blog name, title,
     * blog title, content, category id, user id, user name, posted time, comment count, link, the
     * three rate counts, then the vote flag. Inserting or moving a field on one side only shifts
     * every later read.
     */
    public PostData(Parcel in){
        setId(in.readLong());
        setBlogId(in.readLong());
        blog_name = in.readString();
        title = in.readString();
        setBlogTitle(in.readString());
        setContent(in.readString());
        setCategoryId(in.readInt());
        setUserId(in.readLong());
        setUserName(in.readString());
        setPostedTime(in.readLong());
        setCommentCount(in.readInt());
        setLink(in.readString());
        setRateTotal(in.readInt());
        setRatePlus(in.readInt());
        setRateMinus(in.readInt());
        // Only a byte of 1 counts as true, which matches the 1 or 0 written by writeToParcel.
        setCanVote(in.readByte() == 1);
    }

    /**
     * id is a primitive long, so the getter autoboxes it and never returns null.
     */
    public Long getId() {
        return id;
    }
    /**
     * The Long argument is unboxed on assignment, so passing null throws NullPointerException. The
     * same holds for the other setters that take Long or Integer.
     */
    public void setId(Long id) {
        this.id = id;
    }
    public Long getBlogId() {
        return blog_id;
    }
    public void setBlogId(Long id) {
        this.blog_id = id;
    }
    public String getTitle() {
        return title;
    }

    public String getBlogTitle() {
        return blog_title;
    }
    public void setBlogTitle(String title) {
        this.blog_title = title;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public Integer getCategoryId() {
        return category_id;
    }
    public void setCategoryId(Integer categoryId) {
        this.category_id = categoryId;
    }
    public Long getUserId() {
        return user_id;
    }
    public void setUserId(Long id) {
        this.user_id = id;
    }
    public String getUserName() {
        return user_name;
    }
    public void setUserName(String name) {
        this.user_name = name;
    }
    public long getPostedTime() {
        // stored in seconds, returned in milliseconds
        return this.posted_time*1000;
    }
    /**
     * Expects seconds, the unit the field stores, so a value taken from getPostedTime must be
     * divided by 1000 before it is set back. For example, 1500 seconds comes out of the getter as
     * 1500000.
     */
    public void setPostedTime(long postedTime) {
        this.posted_time = postedTime;
    }
    public Integer getCommentCount() {
        return comment_count;
    }
    public void setCommentCount(Integer commentCount) {
        this.comment_count = commentCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every value except posted_time is written through its getter. Any reordering here must
        // be mirrored in the Parcel constructor.
        dest.writeLong(getId());
        dest.writeLong(getBlogId());
        dest.writeString(getBlogName());
        dest.writeString(getTitle());
        dest.writeString(getBlogTitle());
        dest.writeString(getContent());
        dest.writeInt(getCategoryId());
        dest.writeLong(getUserId());
        dest.writeString(getUserName());
        // raw seconds, so that the constructor reads back the same value
        dest.writeLong(posted_time);
        dest.writeInt(getCommentCount());
        dest.writeString(getLink());
        dest.writeInt(getRateTotal());
        dest.writeInt(getRatePlus());
        dest.writeInt(getRateMinus());
        dest.writeByte( (byte) (isCanVote() ? 1 : 0));
    }
    /**
     * This field is need for Parcelable object re-constructing 
     */
    public static final Parcelable.Creator<PostData> CREATOR = new Parcelable.Creator<PostData>() {
        public PostData createFromParcel(Parcel in) {
            return new PostData(in);
        }

        // Returns an array of the requested size with every slot null.
        public PostData[] newArray(int size) {
            return new PostData[size];
        }
    };

    public String getBlogName() {
        return blog_name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getRateTotal() {
        return rate_total;
    }

    public void setRateTotal(int rate_total) {
        this.rate_total = rate_total;
    }

    public int getRatePlus() {
        return rate_plus;
    }

    public void setRatePlus(int rate_plus) {
        this.rate_plus = rate_plus;
    }

    public int getRateMinus() {
        return rate_minus;
    }

    public void setRateMinus(int rate_minus) {
        this.rate_minus = rate_minus;
    }

    public boolean isCanVote() {
        return can_vote;
    }

    public void setCanVote(boolean can_vote) {
        this.can_vote = can_vote;
    }
}
