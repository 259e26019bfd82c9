/*
 * Holds one status record as read from the service, with nested types for its text, creation time,
 * rating and author, plus a nested Status for the original of a repost. Integer flags become
 * booleans by comparing them with 1. Equality and hash use only the status id and the author.
 * Author compares by id alone, so two records with id 5 and author id 7 are equal even if their
 * text or counts differ. The type reports itself as DocType.STATUS through DocTypable. Where a
 * Lombok annotation and an explicit accessor both apply, Lombok skips generating its own method,
 * so the explicit one is used.
 */
package ru.pelrorex.modules.statuses.api.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.entities.DocTypable;

@Getter
@Setter
@ToString
@EqualsAndHashCode(of = {"id", "author"})
public class Status implements DocTypable {
    // With no setter, error and message can be written only by reflection, as Gson's field-based
    // deserialization does; isError reads error as a flag.
    @Setter(AccessLevel.NONE)
    private int error;
    @Setter(AccessLevel.NONE)
    private String message;
    private long id;
    private Text text;
    private int state;
    private String stateName;
    // The getter returns this same array, not a copy, so changes a caller makes to it are seen by
    // the record.
    private long[] tags;
    private Time createTime;
    private int repostCount;
    private int commentsCount;
    private RateInfo rateInfo;
    private String link;
    private Author author;
    // Kept as the raw int; isCanShare maps 1 to true, and 0, 2 or any other value to false.
    private int canShare;
    private StatusShareInfo shareInfo;
    // The original of a repost, itself a full Status; toString descends into it, so a chain of
    // reposts prints every level.
    private Status originalInfo;

    public boolean isCanShare() {
        return canShare == 1;
    }

    // True only for error == 1; any other value, including the default 0 when the field was never
    // set, reads as no error.
    public boolean isError() {
        return error == 1;
    }

    @Override
    public @NonNull DocType getDocType() {
        return DocType.STATUS;
    }

    public Status() {
    }
    // Plain rating counts with no equals or toString override, so two instances compare by
    // identity and print in Object's default form.
    @Getter
    public static class RateInfo {
        private int total;
        private int plus;
        private int minus;

        public RateInfo(int total, int plus, int minus) {
            this.total = total;
            this.plus = plus;
            this.minus = minus;
        }

        public int getTotal() {
            return total;
        }

        public int getPlus() {
            return plus;
        }

        public int getMinus() {
            return minus;
        }
    }
    // Wraps the creation timestamp; two Time values are equal exactly when their timestamps are
    // equal.
    @Getter
    @ToString
    @EqualsAndHashCode
    public static class Time {
        private long timestamp;

        public Time(long timestamp) {
            this.timestamp = timestamp;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
    // Equality and hash come from id alone, so the same author id with a different name or avatar
    // still counts as equal; Status equality depends on this.
    @Getter
    @ToString
    @EqualsAndHashCode(of = "id")
    public static class Author {
        private long id;
        /**
         * name is the only Author field with a setter; changing it leaves equals and hashCode
         * unchanged, because those use id only.
         */
        @Setter
        private String name;
        private String avatar;
        private String sex;
        private String link;
        private int balls;

        public Author() {
        }

        public Author(long id, String name, String avatar, String sex, String link, int balls) {
            this.id = id;
            this.name = name;
            this.avatar = avatar;
            this.sex = sex;
            this.link = link;
            this.balls = balls;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }

        public String getLink() {
            return link;
        }

        public int getBalls() {
            return balls;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    @Getter
    @ToString
    @EqualsAndHashCode
    public static class Text {
        private String full;
        private String title;
        private String brief;

        /**
         * Mapped to the JSON key is_truncated; isTruncated is true only when the value is 1.
         */
        @SerializedName("is_truncated")
        private int truncated;

        public boolean isTruncated() {
            return truncated == 1;
        }

        public Text(String full, String title, String brief, int truncated) {
            this.full = full;
            this.title = title;
            this.brief = brief;
            this.truncated = truncated;
        }

        public String getFull() {
            return full;
        }

        public String getTitle() {
            return title;
        }

        public String getBrief() {
            return brief;
        }

        public int getTruncated() {
            return truncated;
        }
    }

    // Explicit accessors (and constructors) for Kotlin callers, which do not see lombok's.
    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public long getId() {
        return id;
    }

    public Text getText() {
        return text;
    }

    public int getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public long[] getTags() {
        return tags;
    }

    public Time getCreateTime() {
        return createTime;
    }

    public int getRepostCount() {
        return repostCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public RateInfo getRateInfo() {
        return rateInfo;
    }

    public String getLink() {
        return link;
    }

    public Author getAuthor() {
        return author;
    }

    public int getCanShare() {
        return canShare;
    }

    public StatusShareInfo getShareInfo() {
        return shareInfo;
    }

    public Status getOriginalInfo() {
        return originalInfo;
    }

    // id and author feed equals and hashCode, so changing either through these setters while the
    // Status sits in a hash set or serves as a map key breaks later lookups.
    public void setId(long id) {
        this.id = id;
    }

    public void setText(Text text) {
        this.text = text;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setTags(long[] tags) {
        this.tags = tags;
    }

    public void setCreateTime(Time createTime) {
        this.createTime = createTime;
    }

    public void setRepostCount(int repostCount) {
        this.repostCount = repostCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setRateInfo(RateInfo rateInfo) {
        this.rateInfo = rateInfo;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setCanShare(int canShare) {
        this.canShare = canShare;
    }

    public void setShareInfo(StatusShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setOriginalInfo(Status originalInfo) {
        this.originalInfo = originalInfo;
    }
}
