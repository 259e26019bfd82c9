/*
 * Keeps one status of a cached list as a single row of the status_cache table, with DBFlow's
 * BaseModel supplying save, update and delete. Author, attachment and reposted-original data sit
 * in prefixed columns (user*, attach*, original*) of the same row, so a whole list can be read
 * with one query on key and no joins. The long constructor fills only the status and author
 * columns. The attach* and original* fields keep 0, 0f or null until their setters are called.
 * Each column except orderId has a plain getter and setter that read or write the field with no
 * checks.
 */
package ru.pelrorex.modules.storage.model.statuses;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import ru.pelrorex.modules.storage.SportsDatabase;

/**
 * A cached status of a status list (rows of one list share its key). Its author, attachment and
 * reposted original are flattened into columns.
 */
@Table(database = SportsDatabase.class, name = "status_cache")
public class StatusCache extends BaseModel {

    /**
     * Autoincrement key, separate from the status id. SQLite gives each inserted row a larger
     * value than any row before it, so rows of one list can be sorted by orderId to get back the
     * order they were inserted in. A new object holds 0 here.
     */
    @PrimaryKey(autoincrement = true)
    long orderId;

    /**
     * Neither a primary key nor unique, so any number of rows can share a value, and writing a row
     * never replaces another row with the same key.
     */
    @Column
    String key;

    @Column
    long insertionTimestamp;

    /**
     * The status's own id is not part of the key, so the same status can be stored in several
     * rows, for example once under each list key it appears in.
     */
    @Column
    long id;

    /**
     * state and stateName are stored side by side and neither is derived from the other here;
     * keeping them consistent is up to whoever fills the row.
     */
    @Column
    int state;

    @Column
    String stateName;

    @Column
    long timestamp;

    @Column
    int repostsCount;

    @Column
    int commentsCount;

    /**
     * rate, ratePlus and rateMinus are stored exactly as given. Nothing here keeps rate equal to
     * ratePlus minus rateMinus, so a row with 5, 3 and 1 is accepted as is.
     */
    @Column
    int rate;

    @Column
    int ratePlus;

    @Column
    int rateMinus;

    @Column
    String link;

    @Column
    boolean canShare;

    /**
     * The array is held by reference: the constructor, setTags and getTags all pass the same array
     * object. Changing its elements through any of them changes this row's value before the next
     * save.
     */
    @Column
    long[] tags;

    @Column
    String brief;

    /**
     * brief, full and truncated are independent columns; no code here derives brief from full or
     * sets truncated from their lengths.
     */
    @Column
    String full;

    @Column
    String title;

    @Column
    boolean truncated;

    /**
     * Author values are copied into each row by that author, so they repeat across rows, and a
     * change to an author shows only in rows that are rewritten.
     */
    @Column
    long userId;

    @Column
    String userName;

    @Column
    String userAvatar;

    @Column
    String userProfileLink;

    @Column
    String userSex;

    @Column
    int userBalls;

    /**
     * With no attachment, attachId stays 0 and the attach* strings stay null, because only their
     * setters ever assign them.
     */
    @Column
    long attachId;

    @Column
    long attachObjectId;

    @Column
    String attachTitle;

    @Column
    String attachDescription;

    @Column
    String attachType;

    @Column
    String attachUrl;

    @Column
    String attachApplink;

    @Column
    String attachSite;

    @Column
    String attachImageFull;

    @Column
    String attachImageThumb;

    @Column
    float attachImageWidth;

    @Column
    float attachImageHeight;

    /**
     * A row whose original fields were never set has originalId 0 and a null originalUserName; the
     * class does not check that the two agree.
     */
    @Column
    long originalId;

    @Column
    String originalUserName;

    /**
     * The no-argument form lets DBFlow create an empty object before filling it from a cursor, as
     * the newInstance methods of the adapters in this package do for their models.
     */
    public StatusCache() {
    }

    /**
     * Takes 25 of the 39 column fields, in declaration order from orderId to userBalls; the other
     * 14 are the attach* and original* fields.
     */
    public StatusCache(long orderId, String key, long insertionTimestamp, long id, int state, String stateName, long timestamp, int repostsCount, int commentsCount, int rate, int ratePlus, int rateMinus, String link, boolean canShare, long[] tags, String brief, String full, String title, boolean truncated, long userId, String userName, String userAvatar, String userProfileLink, String userSex, int userBalls) {
        this.orderId = orderId;
        this.key = key;
        this.insertionTimestamp = insertionTimestamp;
        this.id = id;
        this.state = state;
        this.stateName = stateName;
        this.timestamp = timestamp;
        this.repostsCount = repostsCount;
        this.commentsCount = commentsCount;
        this.rate = rate;
        this.ratePlus = ratePlus;
        this.rateMinus = rateMinus;
        this.link = link;
        this.canShare = canShare;
        this.tags = tags;
        this.brief = brief;
        this.full = full;
        this.title = title;
        this.truncated = truncated;
        this.userId = userId;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.userProfileLink = userProfileLink;
        this.userSex = userSex;
        this.userBalls = userBalls;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getInsertionTimestamp() {
        return insertionTimestamp;
    }

    public void setInsertionTimestamp(long insertionTimestamp) {
        this.insertionTimestamp = insertionTimestamp;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getRepostsCount() {
        return repostsCount;
    }

    public void setRepostsCount(int repostsCount) {
        this.repostsCount = repostsCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getRatePlus() {
        return ratePlus;
    }

    public void setRatePlus(int ratePlus) {
        this.ratePlus = ratePlus;
    }

    public int getRateMinus() {
        return rateMinus;
    }

    public void setRateMinus(int rateMinus) {
        this.rateMinus = rateMinus;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isCanShare() {
        return canShare;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }

    public long[] getTags() {
        return tags;
    }

    public void setTags(long[] tags) {
        this.tags = tags;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTruncated() {
        return truncated;
    }

    public void setTruncated(boolean truncated) {
        this.truncated = truncated;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserProfileLink() {
        return userProfileLink;
    }

    public void setUserProfileLink(String userProfileLink) {
        this.userProfileLink = userProfileLink;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public int getUserBalls() {
        return userBalls;
    }

    public void setUserBalls(int userBalls) {
        this.userBalls = userBalls;
    }

    public long getAttachId() {
        return attachId;
    }

    public void setAttachId(long attachId) {
        this.attachId = attachId;
    }

    public long getAttachObjectId() {
        return attachObjectId;
    }

    public void setAttachObjectId(long attachObjectId) {
        this.attachObjectId = attachObjectId;
    }

    public String getAttachTitle() {
        return attachTitle;
    }

    public void setAttachTitle(String attachTitle) {
        this.attachTitle = attachTitle;
    }

    public String getAttachDescription() {
        return attachDescription;
    }

    public void setAttachDescription(String attachDescription) {
        this.attachDescription = attachDescription;
    }

    public String getAttachType() {
        return attachType;
    }

    public void setAttachType(String attachType) {
        this.attachType = attachType;
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public void setAttachUrl(String attachUrl) {
        this.attachUrl = attachUrl;
    }

    public String getAttachApplink() {
        return attachApplink;
    }

    public void setAttachApplink(String attachApplink) {
        this.attachApplink = attachApplink;
    }

    public String getAttachSite() {
        return attachSite;
    }

    public void setAttachSite(String attachSite) {
        this.attachSite = attachSite;
    }

    public String getAttachImageFull() {
        return attachImageFull;
    }

    public void setAttachImageFull(String attachImageFull) {
        this.attachImageFull = attachImageFull;
    }

    public String getAttachImageThumb() {
        return attachImageThumb;
    }

    public void setAttachImageThumb(String attachImageThumb) {
        this.attachImageThumb = attachImageThumb;
    }

    public float getAttachImageWidth() {
        return attachImageWidth;
    }

    public void setAttachImageWidth(float attachImageWidth) {
        this.attachImageWidth = attachImageWidth;
    }

    public float getAttachImageHeight() {
        return attachImageHeight;
    }

    public void setAttachImageHeight(float attachImageHeight) {
        this.attachImageHeight = attachImageHeight;
    }

    public long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(long originalId) {
        this.originalId = originalId;
    }

    public String getOriginalUserName() {
        return originalUserName;
    }

    public void setOriginalUserName(String originalUserName) {
        this.originalUserName = originalUserName;
    }
}
