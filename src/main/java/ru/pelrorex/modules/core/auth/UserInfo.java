/*
 * Holds user data nested as data.user and exposes the id, name, photo, avatar and authorized flag
 * through flat getters.
 */
package ru.pelrorex.modules.core.auth;

public class UserInfo {
    private Data data;

    /**
     * Every getter reads data and then user, so if either is null, any getter throws
     * NullPointerException.
     */
    public long getId() {
        return data.user.id;
    }

    public String getName() {
        return data.user.name;
    }

    public Photo getPhoto() {
        return data.user.photo;
    }

    public Avatar getAvatar() {
        return data.user.avatar;
    }

    public boolean isAuthorized() {
        return data.user.isAuthorized;
    }

    private static class Data {
        private User user;
    }

    private static class User {
        private long id;
        private String name;
        private Photo photo;
        private Avatar avatar;
        private boolean isAuthorized;
    }

    /**
     * Photo and Avatar share this url. Image itself is private, but getUrl is reachable through
     * the two public subclasses.
     */
    private static class Image {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Photo extends Image {
    }

    public static class Avatar extends Image {
    }
}
