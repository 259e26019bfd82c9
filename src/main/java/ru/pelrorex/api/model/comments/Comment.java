/*
 * Holds one comment with its author, text, posting time, ratings and parent comment, and passes it
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel move all
 * seventeen fields in one fixed order, so a field added to one must go at the same position in the
 * other, or every later value is read into the wrong field. Only some fields have getters; the
 * rest still travel through the Parcel.
 */
package ru.pelrorex.api.model.comments;

import android.os.Parcel;
import android.os.Parcelable;

public class Comment implements Parcelable {
    private long id;
    private long materialId;
    private long blogpostId;
    private long photoId;
    private long photogalleryId;
    private long userId;
    private String userName;
    private String userAvatar;
    private int userBalls;
    private String content;
    private long postedTime;
    private int rateTotal;
    private int ratePlus;
    private int rateMinus;
    private boolean canVote;
    private ParentComment parentInfo;
    private boolean parentCommentOpened;

    public Comment(Parcel in) {
        id = in.readLong();
        materialId = in.readLong();
        blogpostId = in.readLong();
        photoId = in.readLong();
        photogalleryId = in.readLong();
        userId = in.readLong();
        userName = in.readString();
        userAvatar = in.readString();
        userBalls = in.readInt();
        content = in.readString();
        postedTime = in.readLong();
        rateTotal = in.readInt();
        ratePlus = in.readInt();
        rateMinus = in.readInt();
        // Booleans travel as one byte, written as 1 or 0; any nonzero byte reads back as true.
        canVote = in.readByte() != 0;
        // The nested parent is read with ParentComment's class loader so the Parcel can resolve
        // its type.
        parentInfo = in.readParcelable(ParentComment.class.getClassLoader());
        parentCommentOpened = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(materialId);
        dest.writeLong(blogpostId);
        dest.writeLong(photoId);
        dest.writeLong(photogalleryId);
        dest.writeLong(userId);
        dest.writeString(userName);
        dest.writeString(userAvatar);
        dest.writeInt(userBalls);
        dest.writeString(content);
        dest.writeLong(postedTime);
        dest.writeInt(rateTotal);
        dest.writeInt(ratePlus);
        dest.writeInt(rateMinus);
        dest.writeByte((byte) (canVote ? 1 : 0));
        // Written as a nested Parcelable at this position, matching readParcelable in the
        // constructor.
        dest.writeParcelable(parentInfo, 0);
        dest.writeByte((byte) (parentCommentOpened ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by reflection when rebuilding Comment objects and arrays
     * from a Parcel.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    public long getId() {
        return id;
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

    public int getRateTotal() {
        return rateTotal;
    }

    /**
     * Returns the parentInfo field as it stands; no lookup of the parent happens here.
     */
    public ParentComment getParentComment() {
        return parentInfo;
    }
}
