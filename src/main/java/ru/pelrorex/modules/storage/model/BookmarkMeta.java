/*
 * Holds one saved bookmark as a DBFlow model that BookmarkMeta_Table writes to and reads from the
 * BookmarkMeta table. Equality and hashing use only the id field. The database row is keyed by the
 * separate orderId, which the table adapter sets after an insert and reads back from cursors.
 * COMPARATOR sorts bookmarks by bookmarkTime in descending order.
 */
package ru.pelrorex.modules.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Comparator;

import ru.pelrorex.modules.utils.CompareUtils;

public class BookmarkMeta extends BaseModel {

    // Newest bookmarks first
    public static final Comparator<BookmarkMeta> COMPARATOR = new Comparator<BookmarkMeta>() {

        @Override
        public int compare(BookmarkMeta lhs, BookmarkMeta rhs) {
            // rhs's time is passed first, which reverses the order CompareUtils.compare gives for
            // the two times.
            return CompareUtils.compare(rhs.getBookmarkTime(), lhs.getBookmarkTime());
        }
    };

    /**
     * Package-private so that BookmarkMeta_Table can write it. It is the table's auto-increment
     * primary key and stays 0 until the row is inserted or loaded. exists() treats 0 as not
     * stored.
     */
    long orderId;

    /**
     * Identity used by equals and hashCode. The table keeps it in an ordinary column with no
     * uniqueness, so several rows can share one id.
     */
    private long id;

    private String type;

    private long postId;

    private String link;

    private String title;

    private int docTypeId;

    private long postedTime;

    @SuppressWarnings("unused")
    private String objClass;

    private String fileName;

    private long categoryId;

    private String imageTop;

    private String blogTitle;

    /**
     * The only field COMPARATOR reads.
     */
    private long bookmarkTime;

    @SuppressWarnings("unused")
    private String contentType;

    private String savedImageFile;

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        // Null and unrelated types are unequal; the same instance short-circuits to true.
        if (o != null) {
            if (o == this) {
                equal = true;
            } else if (o instanceof BookmarkMeta) {
                BookmarkMeta other = (BookmarkMeta) o;
                // Two bookmarks with the same id are equal even when orderId and every other field
                // differ.
                equal = getId() == other.getId();
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the way Long.hashCode does, which keeps the hash
        // consistent with equals. For example, id 5 gives 5, and then 5 + 527 returns 532.
        int hash = (int) (getId() ^ (getId() >>> 32));
        return hash + 17 * 31;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDocTypeId() {
        return docTypeId;
    }

    public void setDocTypeId(int docTypeId) {
        this.docTypeId = docTypeId;
    }

    public String getObjClass() {
        return objClass;
    }

    public void setObjClass(String objClass) {
        this.objClass = objClass;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String filename) {
        this.fileName = filename;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getImageTop() {
        return imageTop;
    }

    public void setImageTop(String imageTop) {
        this.imageTop = imageTop;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public void setBlogTitle(String blogTitle) {
        this.blogTitle = blogTitle;
    }

    public long getPostedTime() {
        return postedTime;
    }

    public void setPostedTime(long postedTime) {
        this.postedTime = postedTime;
    }

    public long getBookmarkTime() {
        return bookmarkTime;
    }

    public void setBookmarkTime(long bookmarkTime) {
        this.bookmarkTime = bookmarkTime;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getSavedImageFile() {
        return savedImageFile;
    }

    public void setSavedImageFile(String savedImageFile) {
        this.savedImageFile = savedImageFile;
    }
}
