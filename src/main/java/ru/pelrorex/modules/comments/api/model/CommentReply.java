/*
 * Holds one comment reply as read from JSON by Gson, with each field bound to a snake_case key
 * through @SerializedName. No setters or constructor are declared, so the fields are filled by
 * deserialization. Getters expose all fields but error and categoryId. equals and hashCode cover
 * all twelve fields, so two replies match only when every value agrees.
 */
package ru.pelrorex.modules.comments.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CommentReply {

    /**
     * Has no getter, so it is read only by equals and hashCode.
     */
    @SerializedName("error")
    private String error;

    @SerializedName("id")
    private long id;

    @SerializedName("object_id")
    private long objectId;

    @SerializedName("object_title")
    private String objectTitle;

    @SerializedName("object_timestamp")
    private long objectTimestamp;

    @SerializedName("object_image")
    private String objectImage;

    /**
     * Also lacks a getter, yet it takes part in equality and hashing.
     */
    @SerializedName("category_id")
    private int categoryId;

    @SerializedName("user_id")
    private long userId;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("content")
    private String content;

    @SerializedName("posted_time")
    private long postedTime;

    @SerializedName("user_balls")
    private int userBalls;

    public long getId() {
        return id;
    }

    public long getObjectId() {
        return objectId;
    }

    public String getObjectTitle() {
        return objectTitle;
    }

    public long getObjectTimestamp() {
        return objectTimestamp;
    }

    public String getObjectImage() {
        return objectImage;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public long getPostedTime() {
        return postedTime;
    }

    public int getUserBalls() {
        return userBalls;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This uses an exact class match rather than instanceof, so a subclass instance never
        // equals a plain CommentReply even when its fields are identical.
        if (o == null || CommentReply.class != o.getClass()) return false;
        CommentReply that = (CommentReply) o;
        // Numbers compare with == and strings with Objects.equals, which treats two nulls as
        // equal. A key missing from the JSON leaves a string null and a number zero.
        return id == that.id &&
                objectId == that.objectId &&
                objectTimestamp == that.objectTimestamp &&
                categoryId == that.categoryId &&
                userId == that.userId &&
                postedTime == that.postedTime &&
                userBalls == that.userBalls &&
                Objects.equals(objectTitle, that.objectTitle) &&
                Objects.equals(objectImage, that.objectImage) &&
                Objects.equals(userName, that.userName) &&
                Objects.equals(content, that.content) &&
                Objects.equals(error, that.error);
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares, so equal replies always produce
        // equal hashes.
        return Objects.hash(id,
                objectId,
                objectTitle,
                objectTimestamp,
                objectImage,
                categoryId,
                userId,
                userName,
                content,
                postedTime,
                userBalls,
                error);
    }
}
