/*
 * Holds one cached comment row for DBFlow storage. It records the author, vote counts, text,
 * posting time, flags and a copy of the parent comment's id, author and text, plus the bookkeeping
 * fields orderId, key and insertionTimestamp. The fields are package-private so the table adapter
 * in this package can read and write them directly. Code outside the package gets getters for most
 * fields but setters only for the three rate counters. Equality and hashing look only at key and
 * id, so two stored rows with different orderId values still compare equal when those two match.
 */
package ru.pelrorex.modules.storage.model.feed;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Extending BaseModel lets an instance save, update or delete itself through the library's adapter
 * for this class.
 */
public class CommentCache extends BaseModel {
    /**
     * Auto-increment primary key. It is 0 on a new instance and is set by the adapter after an
     * insert or when a row is loaded.
     */
    long orderId;
    String key;
    long insertionTimestamp;

    long id;
    int rate;
    int ratePlus;
    int rateMinus;
    long userId;
    long objectId;
    String userName;
    String userAvatar;
    int userBalls;
    String content;
    long postedTime;
    boolean canVote;
    boolean linksEnabled;
    boolean inBlacklist;
    long parentId;
    long parentUserId;
    String parentContent;
    String parentUserName;

    /**
     * The adapter's newInstance relies on this empty constructor before filling fields from a
     * cursor.
     */
    public CommentCache() {
    }

    public String getKey() {
        return key;
    }

    public long getId() {
        return id;
    }

    public int getRate() {
        return rate;
    }

    public int getRatePlus() {
        return ratePlus;
    }

    public int getRateMinus() {
        return rateMinus;
    }

    public long getUserId() {
        return userId;
    }

    public long getObjectId() {
        return objectId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getUserBalls() {
        return userBalls;
    }

    public String getContent() {
        return content;
    }

    public long getPostedTime() {
        return postedTime;
    }

    public boolean isCanVote() {
        return canVote;
    }

    public boolean isLinksEnabled() {
        return linksEnabled;
    }

    public long getParentId() {
        return parentId;
    }

    public String getParentContent() {
        return parentContent;
    }

    public String getParentUserName() {
        return parentUserName;
    }

    /**
     * Only the vote counters can be changed from outside the package. The stored row reflects a
     * change only after the object is saved again.
     */
    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setRatePlus(int ratePlus) {
        this.ratePlus = ratePlus;
    }

    public void setRateMinus(int rateMinus) {
        this.rateMinus = rateMinus;
    }

    @Override
    public String toString() {
        return "CommentCache{" +
                "orderId=" + orderId +
                ", key='" + key + '\'' +
                ", insertionTimestamp=" + insertionTimestamp +
                ", id=" + id +
                ", rate=" + rate +
                ", ratePlus=" + ratePlus +
                ", rateMinus=" + rateMinus +
                ", userId=" + userId +
                ", objectId=" + objectId +
                ", userName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                ", userBalls=" + userBalls +
                ", content='" + content + '\'' +
                ", postedTime=" + postedTime +
                ", canVote=" + canVote +
                ", linksEnabled=" + linksEnabled +
                ", inBlacklist=" + inBlacklist +
                ", parentId=" + parentId +
                ", parentUserId=" + parentUserId +
                ", parentContent='" + parentContent + '\'' +
                ", parentUserName='" + parentUserName + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut. The following instanceof check also rejects null.
        if (o == this) return true;
        if (!(o instanceof CommentCache)) {
            return false;
        }
        final CommentCache other = (CommentCache) o;
        // canEqual lets a subclass that overrides it refuse equality with a plain CommentCache,
        // which keeps equals symmetric.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object thisKey = this.getKey();
        final Object otherKey = other.getKey();
        // Null-safe key comparison: two null keys count as equal, while a null key and a non-null
        // key do not.
        if (thisKey == null ? otherKey != null : !thisKey.equals(otherKey)) {
            return false;
        }
        // orderId, insertionTimestamp and every content field are ignored, so a re-cached copy of
        // the same comment equals the old one.
        if (this.getId() != other.getId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal objects get equal hashes. Example:
        // a null key and id 5 give 1*59+43 = 102, then 102*59+5 = 6023.
        final int PRIME = 59;
        int result = 1;
        final Object key = this.getKey();
        result = result * PRIME + (key == null ? 43 : key.hashCode());
        final long id = this.getId();
        // Folds the high 32 bits of id into the low 32, the same mixing Long.hashCode uses.
        result = result * PRIME + (int) (id >>> 32 ^ id);
        return result;
    }

    protected boolean canEqual(Object other) {
        return other instanceof CommentCache;
    }
}
