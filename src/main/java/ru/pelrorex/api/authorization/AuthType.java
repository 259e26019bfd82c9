/*
 * Names the three login routes, pairing each with an optional web authorization link and the word
 * passed on as its registration parameter.
 */
package ru.pelrorex.api.authorization;

public enum AuthType {

    /**
     * sportsru has no external link, so getLink returns null for it and callers must check before
     * opening a page.
     */
    sportsru(null, "sportsru"),
    vk("https://oauth.vk.com/authorize?client_id=VK_APP_ID&scope=offline" +
                "&redirect_uri=https://www.site.example/ajax/user/oauth2/m-vkontakte.html" +
                "&display=touch",
            "vkontakte"),
    fb("https://www.facebook.com/dialog/oauth?client_id=FB_APP_ID" +
                "&scope=email,offline_access,user_about_me" +
                "&redirect_uri=https://www.site.example/ajax/user/oauth2/m-facebook.html" +
                "&display=touch",
            "facebook");

    private String authLink;
    private String regParam;

    AuthType(String authLink, String regParam) {
        this.authLink = authLink;
        this.regParam = regParam;
    }

    public String getLink() {

        return authLink;
    }

    public String getRegParam() {

        return regParam;
    }
}
