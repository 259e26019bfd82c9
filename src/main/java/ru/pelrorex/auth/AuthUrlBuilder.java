/*
 * Builds the OAuth authorization URL for a VK, Facebook or Google sign-in. Each pattern is its
 * query parts joined with "&", filled by String.format with positional arguments: client id, scope
 * list, redirect URL and, for Google only, the device language. newInstance picks the pattern, the
 * scope separator, and whether the language is added.
 */
package ru.pelrorex.auth;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ru.pelrorex.modules.core.api.params.AuthType;

public class AuthUrlBuilder {

    private static String PATTERN_VK = join(
            "https://oauth.vk.com/authorize?client_id=%1$s",
            "scope=%2$s",
            "redirect_uri=%3$s",
            "display=touch"
    );
    private static String PATTERN_FB = join(
            "https://www.facebook.com/dialog/oauth?client_id=%1$s",
            "scope=%2$s",
            "redirect_uri=%3$s",
            "display=touch"
    );
    private static String PATTERN_GP = join(
            "https://accounts.google.com/o/oauth2/auth?client_id=%1$s",
            "scope=%2$s",
            "redirect_uri=%3$s",
            "response_type=code",
            "approval_prompt=force",
            "state=profile",
            "hl=%4$s",
            "access_type=offline",
            "display=touch"
    );

    /**
     * Any auth type other than these three throws IllegalArgumentException.
     */
    public static AuthUrlBuilder newInstance(AuthType type) {
        switch (type) {
            case VK:
                return new AuthUrlBuilder(PATTERN_VK, ",", false);
            case FACEBOOK:
                return new AuthUrlBuilder(PATTERN_FB, ",", false);
            case GOOGLE:
                // Google takes space-separated scopes and needs the language as argument %4$s.
                return new AuthUrlBuilder(PATTERN_GP, " ", true);
            default:
                throw new IllegalArgumentException("type: " + type);
        }
    }

    private final String scopeDelimiter;
    private final boolean withLocale;
    private final String pattern;

    private AuthUrlBuilder(String pattern, String scopeDelimiter, boolean withLocale) {
        this.pattern = pattern;
        this.scopeDelimiter = scopeDelimiter;
        this.withLocale = withLocale;
    }

    public String build(SocialAuthInfo.Service info, String host) {
        // Scopes {"email","profile"} become "email,profile" for VK or Facebook, and "email
        // profile" for Google.
        String scope = TextUtils.join(scopeDelimiter, info.getScopes());
        List<String> args = new ArrayList<String>(
                Arrays.asList(info.getApiId(), scope, buildUrl(host, info.getRedirectUri()))
        );
        if (withLocale) {
            // The language code, such as "ru", is added last so it fills %4$s.
            args.add(Locale.getDefault().getLanguage());
        }
        return String.format(pattern, args.toArray());
    }

    private static String join(String... lines) {
        return TextUtils.join("&", lines);
    }

    private static String buildUrl(String host, String redirectUri) {
        if (!redirectUri.startsWith("http")) {
            String url = host;
            if (!redirectUri.startsWith("/")) {
                url += "/";
            }
            return url + redirectUri;
        }
        return redirectUri;
    }

}
