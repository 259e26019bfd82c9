/*
 * Builds OAuth authorization URLs for VK, Facebook and Google. newInstance picks a query pattern,
 * a scope separator and whether a language is added; build fills the pattern's positional slots
 * with the api id, the joined scopes and an absolute redirect URI, plus the default language for
 * Google.
 */
package ru.pelrorex.modules.core.api.util.auth;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ru.pelrorex.modules.core.api.model.user.SocialAuthInfo;
import ru.pelrorex.modules.core.api.params.AuthType;

public class AuthUrlBuilder {
    /**
     * The parts are joined with "&" once, at class load, and the %1$s, %2$s and %3$s slots are
     * later filled by String.format in build.
     */
    private static String PATTERN_VK = join(
            "https://oauth.vk.com/authorize?client_id=%1$s", "scope=%2$s", "redirect_uri=%3$s",
            "display=touch"
    );
    private static String PATTERN_FB = join(
            "https://www.facebook.com/dialog/oauth?client_id=%1$s", "scope=%2$s", "redirect_uri=%3$s",
            "display=touch"
    );
    /**
     * Only this pattern has a %4$s slot, for the language build appends when withLocale is true.
     */
    private static String PATTERN_GP = join(
            "https://accounts.google.com/o/oauth2/auth?client_id=%1$s", "scope=%2$s", "redirect_uri=%3$s",
            "response_type=code", "approval_prompt=force", "state=profile", "hl=%4$s", "access_type=offline",
            "display=touch"
    );


    private final String pattern;
    private final String scopeDelimiter;
    private final boolean withLocale;

    public static AuthUrlBuilder newInstance(AuthType authType) {
        // A null authType throws NullPointerException at the switch; types other than these three
        // throw IllegalArgumentException.
        switch (authType) {
            case VK:
                return new AuthUrlBuilder(PATTERN_VK, ",", false);

            case FACEBOOK:
                return new AuthUrlBuilder(PATTERN_FB, ",", false);

            case GOOGLE:
                return new AuthUrlBuilder(PATTERN_GP, " ", true);

            default:
                throw new IllegalArgumentException("type: " + authType);
        }
    }

    private AuthUrlBuilder(String pattern, String scopeDelimiter, boolean withLocale) {
        this.pattern = pattern;
        this.scopeDelimiter = scopeDelimiter;
        this.withLocale = withLocale;
    }

    public String build(SocialAuthInfo.Service service, String host) {
        // Google separates scopes with a space, the others with a comma: scopes email and profile
        // give "email profile" or "email,profile".
        final String scopes = TextUtils.join(scopeDelimiter, service.getScopes());
        List<String> args = new ArrayList<>(Arrays.asList(
                service.getApiId(),
                scopes,
                buildUrl(host, service.getRedirectUri())
        ));

        if (withLocale) {
            args.add(Locale.getDefault().getLanguage());
        }

        return String.format(pattern, args.toArray());
    }

    private static String join(String... parts) {
        return TextUtils.join("&", parts);
    }

    private static String buildUrl(String host, String redirectUri) {
        String result = redirectUri;
        if (!result.startsWith("http://") && !result.startsWith("https://")) {
            if (!result.startsWith("/")) {
                host += "/";
            }

            result = host + result;
        }

        return result;
    }
}
