/*
 * Holds the OAuth settings for VK, Facebook and Google. Each is a Service with a client id,
 * redirect URI and scopes, which AuthUrlBuilder.build reads.
 */
package ru.pelrorex.auth;

public class SocialAuthInfo {

    private Service vkontakte;
    private Service facebook;
    private Service google;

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

        private String mobileRedirectUri;

        /**
         * api key
         */
        private String apiId;

        /**
         * getScopes returns this array itself, so callers and this object share one array.
         */
        private String[] scope;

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
