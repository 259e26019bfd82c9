/*
 * Exposes a user's id, name, photo, avatar and authorization flag, flattening the nested data and
 * user objects into top-level getters.
 */
package ru.pelrorex.api.model.auth;

public class UserInfo {
    private Data data;

    /**
     * Every getter here dereferences data.user, so a missing data or user object makes it throw
     * NullPointerException.
     */
    public long getId() {
        return data.user.id;
    }

    public String getName() { return data.user.name; }

    public Photo getPhoto() { return data.user.photo; }

    public Avatar getAvatar() { return data.user.avatar;}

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

    private static class Image {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Photo and Avatar share Image's url but remain separate types, so the two pictures can't be
     * mixed up by type.
     */
    public static class Photo extends Image {}
    public static class Avatar extends Image {}
}
