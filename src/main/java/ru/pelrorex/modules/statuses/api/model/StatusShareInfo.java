/*
 * Plain bean for the share a status carries. Its setters fill it field by field and its getters
 * read it back; it holds no logic and checks nothing, so any field may be left null or zero.
 * StatusAttachmentBuilder copies each field into a StatusAttachment. It takes image.full and
 * image.thumb as the picture addresses and the meta sizes as the picture size, using 0 when meta
 * is absent.
 */
package ru.pelrorex.modules.statuses.api.model;

/**
 * What a status shares: a link to a page of the site or elsewhere (its title, description and
 * picture) or an uploaded picture; id is the share the status is saved with.
 */
public class StatusShareInfo {
    private long id;
    /**
     * StatusAttachment compares this against "image" and "video" to choose how the share is shown;
     * any other value is shown as a page.
     */
    private String type;
    private long objectId;
    private String url;
    /**
     * StatusAttachment.linkUrl prefers this over url when it is non-empty.
     */
    private String applink;
    private String site;
    private String title;
    private String description;
    /**
     * Either address may be null; StatusAttachmentView displays thumb first and falls back to
     * full.
     */
    private Image image;
    /**
     * May be absent; the builder then gives the attachment a size of 0 by 0.
     */
    private Meta meta;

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

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getApplink() {
        return applink;
    }

    public void setApplink(String applink) {
        this.applink = applink;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * Two addresses of one picture: full is opened when an image share is tapped, and thumb is
     * preferred for display.
     */
    public static class Image {
        private String full;
        private String thumb;

        public String getFull() {
            return full;
        }

        public void setFull(String full) {
            this.full = full;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }

    /**
     * The picture's size as uploaded, in pixels.
     */
    public static class Meta {
        private float originalWidth;
        private float originalHeight;

        public float getOriginalWidth() {
            return originalWidth;
        }

        public void setOriginalWidth(float originalWidth) {
            this.originalWidth = originalWidth;
        }

        public float getOriginalHeight() {
            return originalHeight;
        }

        public void setOriginalHeight(float originalHeight) {
            this.originalHeight = originalHeight;
        }
    }
}
