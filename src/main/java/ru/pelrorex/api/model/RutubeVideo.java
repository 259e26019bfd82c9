/*
 * Video model that keeps only a thumbnail link, read through getThumbnailUrl.
 */
package ru.pelrorex.api.model;

public class RutubeVideo {

    private String thumbnailUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
