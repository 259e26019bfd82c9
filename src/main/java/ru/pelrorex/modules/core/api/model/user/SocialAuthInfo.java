/*
 * Social sign-in settings for Google, VKontakte and Facebook, each a Service holding an app id, a
 * redirect URI and a scope list.
 */
package ru.pelrorex.modules.core.api.model.user;

public class SocialAuthInfo {

    private Service google;
    private Service vkontakte;
    private Service facebook;

    public Service getGoogle() {
        return google;
    }

    public Service getVk() {
        return vkontakte;
    }

    public Service getFb() {
        return facebook;
    }

    public static class Service {
        private String apiId;
        private String mobileRedirectUri;
        private String[] scope;

        /**
         * Getter names differ from the fields: this reads mobileRedirectUri, and getScopes hands
         * back the scope array itself.
         */
        public String getRedirectUri() {
            return mobileRedirectUri;
        }

        public String getApiId() {
            return apiId;
        }

        public String[] getScopes() {
            return scope;
        }

    }

}
