/*
 * An immutable holder for what a shared story picture shows. SharedStoryShareHelper.draw copies
 * the title, user name, body, rate and avatar into the layout. SharedStory wraps it to give the
 * doc type and content type to the share analytics.
 */
package ru.pelrorex.modules.core.util.story;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import ru.pelrorex.modules.core.api.params.DocType;

/**
 * What a shared story picture shows: the kind of content it comes from, the author with the
 * avatar, the title, the text and the rating.
 */
public class SharedStoryData {

    private final DocType docType;
    /**
     * This is not drawn. It only reaches the analytics, through SharedStory.getContentType.
     */
    private final String contentType;
    private final String title;
    private final String userName;
    private final String body;
    /**
     * The rate is kept as text and shown exactly as given, so any formatting is the caller's job.
     */
    private final String rate;
    /**
     * When this is null, draw sets no image and the layout's own avatar stays.
     */
    @Nullable
    private final Bitmap avatar;

    public SharedStoryData(DocType docType, String contentType, String title, String userName, String body,
                           String rate, @Nullable Bitmap avatar) {
        this.docType = docType;
        this.contentType = contentType;
        this.title = title;
        this.userName = userName;
        this.body = body;
        this.rate = rate;
        this.avatar = avatar;
    }

    public DocType getDocType() {
        return docType;
    }

    public String getContentType() {
        return contentType;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getBody() {
        return body;
    }

    public String getRate() {
        return rate;
    }

    @Nullable
    public Bitmap getAvatar() {
        return avatar;
    }
}
