package ru.pelrorex.modules.statuses.api.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.entities.DocTypable;

/**
 * Equality and hash use only id and author, so two copies of one status with different text,
 * counts or state compare equal.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(of = {"id", "author"})
public class Status implements DocTypable {
    // error and message have no setter and are filled only by deserialization; isError reads error
    // as a flag.
    @Setter(AccessLevel.NONE)
    private int error;
    @Setter(AccessLevel.NONE)
    private String message;
    private long id;
    private Text text;
    private int state;
    private String stateName;
    private long[] tags;
    private Time createTime;
    private int repostCount;
    private int commentsCount;
    private RateInfo rateInfo;
    private String link;
    private Author author;
    private int canShare;
    private StatusShareInfo shareInfo;
    // A status can nest another status here; nothing bounds how deep the nesting goes.
    private Status originalInfo;

    // Any canShare value other than 1, including 0 and negatives, means sharing is off.
    public boolean isCanShare() {
        return canShare == 1;
    }

    public boolean isError() {
        return error == 1;
    }

    @Override
    public @NonNull DocType getDocType() {
        return DocType.STATUS;
    }

    public Status() {
    }

    @AllArgsConstructor
    @Getter
    public static class RateInfo {
        private int total;
        private int plus;
        private int minus;
    }

    @AllArgsConstructor
    @Getter
    @ToString
    @EqualsAndHashCode
    public static class Time {
        private long timestamp;
    }

    @AllArgsConstructor
    @NoArgsConstructor
    @Getter
    @ToString
    @EqualsAndHashCode(of = "id")
    public static class Author {
        private long id;
        @Setter
        private String name;
        private String avatar;
        private String sex;
        private String link;
        private int balls;
    }

    @AllArgsConstructor
    @Getter
    @ToString
    @EqualsAndHashCode
    public static class Text {
        private String full;
        private String title;
        private String brief;

        /**
         * The serialized key differs from the field name, so renaming this field keeps parsing
         * working only while the annotation stays.
         */
        @SerializedName("is_truncated")
        private int truncated;

        /**
         * Only 1 counts as truncated; any other number reads as false.
         */
        public boolean isTruncated() {
            return truncated == 1;
        }
    }
}
