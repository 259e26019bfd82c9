/*
 * Holds one document of a content feed and passes it between Android components as a Parcelable.
 * Values come from JSON parsed with Gson or from the setters, and the Parcel constructor and
 * writeToParcel move every field in one fixed order, so the two must always be edited together.
 * Related documents and photos are themselves Feed objects, so parcelling recurses through them.
 * Some getters merge two fields into one value, falling back to the second when the first is
 * missing or zero.
 */
package ru.pelrorex.api.model.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.api.model.video.Video;

public class Feed implements Parcelable {
    private String title;
    private String name;
    private String desc;
    private String content;
    private long id;
    /**
     * Gson maps the JSON key "class" here, because class is a reserved word in Java and can't name
     * a field.
     */
    @SerializedName("class")
    private String objClass;
    private int docTypeId;
    private String userName;
    private String blogName;
    private String blogTitle;
    private String galleryTitle;
    private long categoryId;
    private long postedTime;
    /**
     * commentCount and commentsCount are two spellings of the same count; getCommentCount picks
     * whichever is set.
     */
    private int commentCount;
    private int commentsCount;
    private List<String> authors;
    /**
     * Related documents are Feed objects too, so parcelling one Feed also parcels each of these.
     */
    private List<Feed> related;
    private String sourceLinkTitle;
    private String sourceLinkHref;
    private String contentType;
    private String image;
    private String imageThumb;
    private String imageTop;
    private String link;
    private String nick;
    private boolean hot;
    private long blogId;
    private long postId;
    private long userId;
    private int ratePlus;
    private int rateMinus;
    private int rateTotal;
    private String applink;
    private boolean canVote;
    private boolean main;
    private List<Feed> photos;
    private List<Video> videos;

    /**
     * No-argument constructor; every field keeps its Java default (null, 0 or false) until a
     * setter fills it.
     */
    public Feed(){
    }

    // parcels
    public Feed(Parcel in){
        this.id = in.readLong();
        this.title = in.readString();
        this.name = in.readString();
        this.desc = in.readString();
        this.content = in.readString();
        this.docTypeId = in.readInt();
        this.objClass = in.readString();
        this.userName = in.readString();
        this.blogName = in.readString();
        this.blogTitle = in.readString();
        this.galleryTitle = in.readString();
        this.categoryId = in.readLong();
        this.postedTime = in.readLong();
        this.commentCount = in.readInt();
        this.commentsCount = in.readInt();
        // The lists are created first because readList appends into an existing list; a list
        // written as null comes back as an empty list, not null.
        this.authors = new ArrayList<>();
        this.related = new ArrayList<>();
        in.readList(authors, String.class.getClassLoader());
        // Each related item is rebuilt through Feed's CREATOR, so this call recurses into the
        // constructor.
        in.readList(related, Feed.class.getClassLoader());
        this.sourceLinkTitle = in.readString();
        this.sourceLinkHref = in.readString();
        this.contentType = in.readString();
        this.image = in.readString();
        this.imageThumb = in.readString();
        this.imageTop = in.readString();
        this.link = in.readString();
        this.nick = in.readString();
        // Booleans travel as one byte, written as 1 or 0, so comparing with 1 restores them.
        this.hot = in.readByte() == 1;
        this.blogId = in.readLong();
        this.postId = in.readLong();
        this.userId = in.readLong();
        this.ratePlus = in.readInt();
        this.rateMinus = in.readInt();
        this.rateTotal = in.readInt();
        this.applink = in.readString();
        this.canVote = in.readByte() == 1;
        this.main = in.readByte() == 1;
        // Same pattern as authors and related: fresh lists, then filled in written order, so null
        // lists come back empty.
        this.photos = new ArrayList<>();
        this.videos = new ArrayList<>();
        in.readList(photos, Feed.class.getClassLoader());
        // Video items need Video's class loader for the Parcel to resolve their type.
        in.readList(videos, Video.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(content);
        dest.writeInt(docTypeId);
        dest.writeString(objClass);
        dest.writeString(userName);
        dest.writeString(blogName);
        dest.writeString(blogTitle);
        dest.writeString(galleryTitle);
        dest.writeLong(categoryId);
        dest.writeLong(postedTime);
        dest.writeInt(commentCount);
        dest.writeInt(commentsCount);
        // writeList tags each element with its type, so authors go as strings and related entries
        // as nested Parcelables.
        dest.writeList(authors);
        dest.writeList(related);
        dest.writeString(sourceLinkTitle);
        dest.writeString(sourceLinkHref);
        dest.writeString(contentType);
        dest.writeString(image);
        dest.writeString(imageThumb);
        dest.writeString(imageTop);
        dest.writeString(link);
        dest.writeString(nick);
        dest.writeByte((byte) (hot ? 1 : 0));
        dest.writeLong(blogId);
        dest.writeLong(postId);
        dest.writeLong(userId);
        dest.writeInt(ratePlus);
        dest.writeInt(rateMinus);
        dest.writeInt(rateTotal);
        dest.writeString(applink);
        dest.writeByte((byte) (canVote ? 1 : 0));
        dest.writeByte((byte) (main ? 1 : 0));
        dest.writeList(photos);
        dest.writeList(videos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by reflection when rebuilding Feed objects and arrays from a
     * Parcel.
     */
    public static final Creator CREATOR = new Parcelable.Creator<Feed>() {
        @Override
        public Feed createFromParcel(Parcel source) {
            return new Feed(source);
        }

        @Override
        public Feed[] newArray(int size) {
            return new Feed[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long mId) {
        this.id = mId;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getApplink() {
        return applink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public int getDocTypeId() {
        return docTypeId;
    }

    public void setDocTypeId(int docTypeId) {
        this.docTypeId = docTypeId;
    }

    public String getObjectClass() {
        return objClass;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getPostedTime() {
        return postedTime;
    }

    public void setPostedTime(long postedTime) {
        this.postedTime = postedTime;
    }

    /**
     * Uses commentCount unless it is zero, then commentsCount: commentCount 0 with commentsCount 7
     * gives 7, while commentCount 3 gives 3 whatever commentsCount holds.
     */
    public int getCommentCount() {
        return commentCount == 0 ? commentsCount : commentCount;
    }

    public List<String> getAuthors() {
        return authors;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public String getSourceLinkTitle() {
        return sourceLinkTitle;
    }

    public String getSourceLinkHref() {
        return sourceLinkHref;
    }

    public String getContentType() { return contentType; }

    /**
     * Prefers image and falls back to imageTop; if both are null the result is null.
     */
    public String getImage() {
        return image != null ? image : imageTop;
    }

    public String getImageThumb() {
        return imageThumb;
    }

    /**
     * Mirror of getImage: prefers imageTop and falls back to image, so either getter yields a
     * picture when only one of the two fields is set.
     */
    public String getImageTop() {
        return imageTop != null ? imageTop : image;
    }

    /**
     * Changes only imageTop, so getImage still returns image when image is set.
     */
    public void setImageTop(String imageTop) {
        this.imageTop = imageTop;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getNick() { return nick; }

    public boolean isHot() { return hot; }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public long getPostId() {
        return postId;
    }

    public int getRateTotal() {
        return rateTotal;
    }

    public void setRateTotal(int rateTotal) {
        this.rateTotal = rateTotal;
    }

    public boolean isMain() {
        return main;
    }

    public void setMain(boolean main) {
        this.main = main;
    }

    public List<Feed> getPhotos() {
        return photos;
    }

    /**
     * Returns the held list itself, so changes by the caller show up in this object and in the
     * next Parcel written.
     */
    public List<Video> getVideos() {
        return videos;
    }
}
