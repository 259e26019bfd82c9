package ru.pelrorex.modules.core.util.story;

import android.net.Uri;

import ru.pelrorex.modules.core.api.params.DocType;

/**
 * A story picture handed to the share chooser: the data it was drawn from and the picture's
 * address.
 */
public class SharedStory {

    private final SharedStoryData data;
    private final Uri picture;

    public SharedStory(SharedStoryData data, Uri picture) {
        this.data = data;
        this.picture = picture;
    }

    public DocType getDocType() {
        return data.getDocType();
    }

    public String getContentType() {
        return data.getContentType();
    }

    public Uri getPicture() {
        return picture;
    }
}
