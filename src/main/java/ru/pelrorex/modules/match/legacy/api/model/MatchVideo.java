/*
 * Mutable holder for one match video. The id is fixed by the constructor, and every other field
 * starts at its default (null, false or 0) until a setter sets it. The like state is kept in two
 * fields, likesCount and liked, which callers update separately. The title is a CharSequence, so
 * it can carry styled text rather than only a plain String.
 */
package ru.pelrorex.modules.match.legacy.api.model;

public class MatchVideo {
    private long id;
    private String src;
    private String url;
    private String thumbnailUrl;
    private boolean licensed;
    private CharSequence title;
    private String info;
    private int likesCount;
    private boolean liked;

    /**
     * The only constructor, so every video has an id even before its other fields are filled in.
     */
    public MatchVideo(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setLicensed(boolean licensed) {
        this.licensed = licensed;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public boolean isLiked() {
        return liked;
    }

    /**
     * Does not change likesCount; callers keep the two in step themselves.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
    }
}
