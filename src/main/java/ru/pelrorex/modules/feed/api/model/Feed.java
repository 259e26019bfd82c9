/*
 * Holds one feed document as Gson reads it through the @SerializedName keys and as mappers build
 * it through chained setters. Most getters return fields as stored, but a few derive values:
 * getCommentCount merges two count keys, getImage and getImageTop fall back on each other, and
 * getDocType maps the numeric id. Text and list fields with @NonNull getters start non-null, and
 * their setters replace null with "" or a new empty list. Other reference fields stay null until
 * set.
 */
package ru.pelrorex.modules.feed.api.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.api.model.ContentOption;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.entities.DocTypable;
import ru.pelrorex.modules.feed.api.model.recommender.Author;
import ru.pelrorex.modules.feed.api.structuredbody.model.StructuredBodyBlock;

/**
 * One document of the site's feed (news item, article, blog post, video) as the REST API gives it
 * and as the caches store it. Many fields are empty for a given type. Setters return the feed, so
 * mappers can chain them.
 */
public class Feed implements DocTypable {

    /** blogId of a document that belongs to no blog. */
    public static final long NO_BLOG_ID = 0L;

    /** A feed with no data, for items that have to hold some feed. */
    public static final Feed EMPTY = new Feed();
    /**
     * 0 when the JSON lacks it, as for every primitive field below.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title = "";
    @SerializedName("name")
    private String name;
    @SerializedName("desc")
    private String desc;
    @SerializedName("content")
    private String content;
    /**
     * Starts as an empty list, as do authors and allAuthors; each of their setters swaps a null
     * argument for a new empty list.
     */
    @SerializedName("structuredBody")
    private List<StructuredBodyBlock> structuredBody = new ArrayList<>();
    /**
     * Raw type id from the JSON; getDocType maps it to a DocType, and nothing checks the value
     * when it is stored.
     */
    @SerializedName("docTypeId")
    private int docTypeId;
    /**
     * The JSON key is "class", a Java keyword, hence the field name objClass.
     */
    @SerializedName("class")
    private String objClass;
    @SerializedName("userName")
    private String userName;
    @SerializedName("blogName")
    private String blogName;
    @SerializedName("blogTitle")
    private String blogTitle;
    @SerializedName("blogAvatar")
    private String blogAvatar;
    @SerializedName("categoryId")
    private long categoryId;
    @SerializedName("postedTime")
    private long postedTime;
    /**
     * Kept apart from commentsCount so a value under either key survives parsing; each has its own
     * setter.
     */
    @SerializedName("commentCount")
    private int commentCount;
    @SerializedName("commentsCount")
    private int commentsCount;
    @SerializedName("authors")
    private List<String> authors = new ArrayList<>();
    @SerializedName("allAuthors")
    private List<Author> allAuthors = new ArrayList<>();
    @SerializedName("sourceLinkTitle")
    private String sourceLinkTitle;
    @SerializedName("sourceLinkHref")
    private String sourceLinkHref;
    @SerializedName("contentOption")
    private ContentOption contentOption;
    @SerializedName("contentType")
    private String contentType;
    @SerializedName("image")
    private String image;
    @SerializedName("imageThumb")
    private String imageThumb;
    @SerializedName("imageTop")
    private String imageTop;
    /**
     * briefMedia and briefMediaLink start as "" and their setters map null to "", so callers can
     * test emptiness without a null check.
     */
    @SerializedName("briefMedia")
    private String briefMedia = "";
    @SerializedName("briefMediaLink")
    private String briefMediaLink = "";
    @SerializedName("socialImage")
    private SocialImage socialImage;
    @SerializedName("link")
    private String link;
    @SerializedName("nick")
    private String nick;
    @SerializedName("hot")
    private boolean hot;
    /**
     * Starts at NO_BLOG_ID, which is also the value a missing key leaves here.
     */
    @SerializedName("blogId")
    private long blogId = NO_BLOG_ID;
    @SerializedName("postId")
    private long postId;
    @SerializedName("userId")
    private long userId;
    @SerializedName("pollId")
    private long pollId;
    /**
     * ratePlus, rateMinus and rateTotal are each stored as sent; rateTotal is not computed from
     * the other two here.
     */
    @SerializedName("ratePlus")
    private int ratePlus;
    @SerializedName("rateMinus")
    private int rateMinus;
    @SerializedName("rateTotal")
    private int rateTotal;
    @SerializedName("applink")
    private String applink = "";
    @SerializedName("canVote")
    private boolean canVote;
    @SerializedName("specialWithoutFeed")
    private boolean specialWithoutFeed;
    /**
     * When true, getCommentCountIfEnabled reports 0 whatever the stored counts.
     */
    @SerializedName("commentsDisabled")
    private boolean commentsDisabled;
    @SerializedName("main")
    private boolean main;

    /**
     * Gson calls this no-arg constructor, so the field initializers apply to keys the JSON omits;
     * EMPTY is built the same way.
     */
    public Feed() {
    }

    /** The document type, from docTypeId; null for an id the app does not know. */
    @Override
    public DocType getDocType() {
        // Computed on each call from docTypeId, so a later setDocTypeId or setDocType changes the
        // result at once.
        return DocType.Companion.byIdOrNull(docTypeId);
    }

    /**
     * Stores only docType's id; a null docType throws NullPointerException from getId.
     */
    public Feed setDocType(DocType docType) {
        this.docTypeId = docType.getId();
        return this;
    }

    public long getId() {
        return id;
    }

    public Feed setId(long id) {
        this.id = id;
        // Returns this, as each setter does, so a mapper can write new
        // Feed().setId(1).setTitle(t).
        return this;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public Feed setTitle(String title) {
        // Maps null to "" so getTitle keeps its @NonNull promise; any other value is stored as
        // given.
        this.title = title == null ? "" : title;
        return this;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public Feed setName(String name) {
        this.name = name;
        return this;
    }

    @Nullable
    public String getDesc() {
        return desc;
    }

    public Feed setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    @Nullable
    public String getContent() {
        return content;
    }

    public Feed setContent(String content) {
        this.content = content;
        return this;
    }

    @NonNull
    public List<StructuredBodyBlock> getStructuredBody() {
        // Returns the stored list itself, not a copy, so changes made by a caller show in this
        // feed.
        return structuredBody;
    }

    public Feed setStructuredBody(List<StructuredBodyBlock> structuredBody) {
        // Keeps the caller's list as is, with no copy; null becomes a new empty list.
        this.structuredBody = structuredBody == null ? new ArrayList<>() : structuredBody;
        return this;
    }

    public int getDocTypeId() {
        return docTypeId;
    }

    public Feed setDocTypeId(int docTypeId) {
        // Takes any int; getDocType decides later whether DocType knows it.
        this.docTypeId = docTypeId;
        return this;
    }

    @Nullable
    public String getObjClass() {
        return objClass;
    }

    public Feed setObjClass(String objClass) {
        this.objClass = objClass;
        return this;
    }

    @Nullable
    public String getUserName() {
        return userName;
    }

    public Feed setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    @Nullable
    public String getBlogName() {
        return blogName;
    }

    public Feed setBlogName(String blogName) {
        this.blogName = blogName;
        return this;
    }

    @Nullable
    public String getBlogTitle() {
        return blogTitle;
    }

    public Feed setBlogTitle(String blogTitle) {
        this.blogTitle = blogTitle;
        return this;
    }

    @Nullable
    public String getBlogAvatar() {
        return blogAvatar;
    }

    public Feed setBlogAvatar(String blogAvatar) {
        this.blogAvatar = blogAvatar;
        return this;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public Feed setCategoryId(long categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public long getPostedTime() {
        return postedTime;
    }

    public Feed setPostedTime(long postedTime) {
        this.postedTime = postedTime;
        return this;
    }

    /**
     * The server sends the count under either commentCount or commentsCount; a 0 in the first falls
     * back to the second.
     */
    public int getCommentCount() {
        // Example: commentCount 0 and commentsCount 12 give 12; commentCount 5 gives 5 whatever
        // commentsCount holds.
        return commentCount == 0 ? commentsCount : commentCount;
    }

    public Feed setCommentCount(int commentCount) {
        // Stores the raw value; getCommentCount still falls back to commentsCount if this is 0.
        this.commentCount = commentCount;
        return this;
    }

    /**
     * Raw value with no fallback, unlike getCommentCount.
     */
    public int getCommentsCount() {
        return commentsCount;
    }

    public Feed setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
        return this;
    }

    /** The comment count to show: 0 when comments are disabled. */
    public int getCommentCountIfEnabled() {
        // Example: commentsDisabled true with commentCount 7 gives 0; false gives
        // getCommentCount's merged value.
        return commentsDisabled ? 0 : getCommentCount();
    }

    @NonNull
    public List<String> getAuthors() {
        // The same list object as stored; callers get an empty list rather than null.
        return authors;
    }

    public Feed setAuthors(List<String> authors) {
        // null becomes a new empty list; the allAuthors setter works the same way.
        this.authors = authors == null ? new ArrayList<>() : authors;
        return this;
    }

    @NonNull
    public List<Author> getAllAuthors() {
        return allAuthors;
    }

    public Feed setAllAuthors(List<Author> allAuthors) {
        this.allAuthors = allAuthors == null ? new ArrayList<>() : allAuthors;
        return this;
    }

    @Nullable
    public String getSourceLinkTitle() {
        return sourceLinkTitle;
    }

    public Feed setSourceLinkTitle(String sourceLinkTitle) {
        this.sourceLinkTitle = sourceLinkTitle;
        return this;
    }

    @Nullable
    public String getSourceLinkHref() {
        return sourceLinkHref;
    }

    public Feed setSourceLinkHref(String sourceLinkHref) {
        this.sourceLinkHref = sourceLinkHref;
        return this;
    }

    @Nullable
    public ContentOption getContentOption() {
        return contentOption;
    }

    public Feed setContentOption(ContentOption contentOption) {
        this.contentOption = contentOption;
        return this;
    }

    @Nullable
    public String getContentType() {
        return contentType;
    }

    public Feed setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    @Nullable
    /** Falls back to imageTop when image is null (getImageTop does the reverse). */
    public String getImage() {
        // Example: image null and imageTop "t" give "t"; both null give null.
        return image != null ? image : imageTop;
    }

    public Feed setImage(String image) {
        // Sets only the raw field; because both image getters read both fields, this also changes
        // what getImageTop returns while imageTop is null.
        this.image = image;
        return this;
    }

    @Nullable
    public String getImageThumb() {
        return imageThumb;
    }

    public Feed setImageThumb(String imageThumb) {
        this.imageThumb = imageThumb;
        return this;
    }

    @Nullable
    public String getImageTop() {
        // Mirror of getImage: imageTop wins when set, so the two getters differ only when both
        // fields are set and unequal.
        return imageTop != null ? imageTop : image;
    }

    public Feed setImageTop(String imageTop) {
        // Setting null here makes getImageTop fall back to image.
        this.imageTop = imageTop;
        return this;
    }

    @NonNull
    public String getBriefMedia() {
        return briefMedia;
    }

    public Feed setBriefMedia(String briefMedia) {
        // Maps null to "" for the @NonNull getter; Feed.media uses this value when briefMediaLink
        // is empty.
        this.briefMedia = briefMedia == null ? "" : briefMedia;
        return this;
    }

    @NonNull
    public String getBriefMediaLink() {
        return briefMediaLink;
    }

    public Feed setBriefMediaLink(String briefMediaLink) {
        // Same null-to-"" rule; an empty link here makes Feed.media fall back to briefMedia.
        this.briefMediaLink = briefMediaLink == null ? "" : briefMediaLink;
        return this;
    }

    @Nullable
    public SocialImage getSocialImage() {
        return socialImage;
    }

    public Feed setSocialImage(SocialImage socialImage) {
        this.socialImage = socialImage;
        return this;
    }

    @Nullable
    public String getLink() {
        return link;
    }

    public Feed setLink(String link) {
        this.link = link;
        return this;
    }

    @Nullable
    public String getNick() {
        return nick;
    }

    public Feed setNick(String nick) {
        this.nick = nick;
        return this;
    }

    public boolean isHot() {
        return hot;
    }

    public Feed setHot(boolean hot) {
        this.hot = hot;
        return this;
    }

    public long getBlogId() {
        // Compare against NO_BLOG_ID to test whether the document belongs to a blog.
        return blogId;
    }

    public Feed setBlogId(long blogId) {
        this.blogId = blogId;
        return this;
    }

    public long getPostId() {
        return postId;
    }

    public Feed setPostId(long postId) {
        this.postId = postId;
        return this;
    }

    public long getUserId() {
        return userId;
    }

    public Feed setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public long getPollId() {
        return pollId;
    }

    public Feed setPollId(long pollId) {
        this.pollId = pollId;
        return this;
    }

    public int getRatePlus() {
        return ratePlus;
    }

    public Feed setRatePlus(int ratePlus) {
        this.ratePlus = ratePlus;
        return this;
    }

    public int getRateMinus() {
        return rateMinus;
    }

    public Feed setRateMinus(int rateMinus) {
        this.rateMinus = rateMinus;
        return this;
    }

    public int getRateTotal() {
        return rateTotal;
    }

    public Feed setRateTotal(int rateTotal) {
        this.rateTotal = rateTotal;
        return this;
    }

    @NonNull
    public String getApplink() {
        return applink;
    }

    public Feed setApplink(String applink) {
        // null becomes "" so getApplink never yields null for values set through this method.
        this.applink = applink == null ? "" : applink;
        return this;
    }

    public boolean isCanVote() {
        return canVote;
    }

    public Feed setCanVote(boolean canVote) {
        this.canVote = canVote;
        return this;
    }

    public boolean isSpecialWithoutFeed() {
        return specialWithoutFeed;
    }

    public Feed setSpecialWithoutFeed(boolean specialWithoutFeed) {
        this.specialWithoutFeed = specialWithoutFeed;
        return this;
    }

    public boolean areCommentsDisabled() {
        // Read by getCommentCountIfEnabled to hide the count.
        return commentsDisabled;
    }

    public Feed setCommentsDisabled(boolean commentsDisabled) {
        this.commentsDisabled = commentsDisabled;
        return this;
    }

    public boolean isMain() {
        return main;
    }

    public Feed setMain(boolean main) {
        this.main = main;
        return this;
    }
}
