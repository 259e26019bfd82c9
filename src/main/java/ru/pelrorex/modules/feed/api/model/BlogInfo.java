/*
 * Gson-mapped description of a blog. It carries identity, display texts, tags, authors, owning
 * category and user, last post time, post count and a publish permission. Lombok supplies the
 * getters and field-based equals/hashCode, and toString is written out by hand.
 */
package ru.pelrorex.modules.feed.api.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
public class BlogInfo {
    private int id;
    private String name;
    private String title;
    private String subtitle;
    private String desc;
    private String icon;
    private List<Tag> tags;
    private List<BlogAuthor> authors;
    @SerializedName("category_id")
    private long categoryId;
    @SerializedName("user_id")
    private long userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("posted_time")
    private long postedTime = -1;
    @SerializedName("post_count")
    private int postCount;
    /**
     * The Lombok getter is turned off so that the accessor reads canPublish() rather than
     * isCanPublish().
     */
    @Getter(AccessLevel.NONE)
    @SerializedName("can_publish")
    private boolean canPublish;

    public boolean canPublish() {
        return canPublish;
    }

    @Override
    @NonNull
    public String toString() {
        // String fields are wrapped in single quotes and lists print through their elements' own
        // toString; a null field prints as null.
        return "BlogInfo{id=" + id + ", name='" + name + "', title='" + title + "', subtitle='" + subtitle + "', desc='"
                + desc + "', icon='" + icon + "', tags=" + tags + ", authors=" + authors + ", categoryId=" + categoryId
                + ", userId=" + userId + ", userName='" + userName + "', postedTime=" + postedTime + ", postCount="
                + postCount + ", canPublish=" + canPublish + "}";
    }

    /**
     * One author entry inside the authors list, mapped from user_id and user_name, with Lombok
     * getters, equality and toString.
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    public static class BlogAuthor {
        @SerializedName("user_id")
        private long userId;
        @SerializedName("user_name")
        private String userName;
    }
}
