/*
 * Decides how a link to the site, or a feed item, is opened in the app. attemptToHandleUri accepts
 * only URIs whose host is a listed domain or one of its subdomains, then resolves app link
 * metadata in the background with Bolts. The continuation opens AppLinkActivity with the first
 * target URL, or WebPageActivity with the source URI when there is no target. openApplinkFromFeed
 * starts AppLinkActivity directly from a feed item's applink and its feed link.
 */
package ru.pelrorex.applink;

import android.app.Activity;
import android.net.Uri;

import bolts.AppLink;
import bolts.Continuation;
import bolts.Task;
import bolts.WebViewAppLinkResolver;

import java.lang.ref.WeakReference;

import ru.pelrorex.ui.activities.AppLinkActivity;
import ru.pelrorex.ui.activities.web.WebPageActivity;
import ru.pelrorex.ui.items.feed.FeedItem;
import ru.pelrorex.util.text.StringUtils;

public class AppLinkHelper {

    private static final String[] SUPPORTED_DOMAINS = new String[] {"portal.example", "community.example"};

    /**
     * Returns true as soon as background resolution starts, not when a screen opens. False means
     * the caller must handle the URI itself; a null host also gives false.
     */
    public static boolean attemptToHandleUri(Activity activity, Uri sourceUri) {
        if (!isDomainSupported(sourceUri.getHost())) {
            return false;
        }
        new WebViewAppLinkResolver(activity)
                .getAppLinkFromUrlInBackground(sourceUri)
                .continueWith(new HandleAppLinkContinuation(activity, sourceUri));
        return true;
    }

    /**
     * For a listed domain d, "news.d" matches but "newsd" does not, because the suffix check needs
     * a leading dot.
     */
    private static boolean isDomainSupported(String domain) {
        if (domain != null) {
            for (String d : SUPPORTED_DOMAINS) {
                // Matches the listed domain itself or any of its subdomains.
                if (domain.equals(d) || domain.endsWith("." + d)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isStatus(String applink) {
        // ofValue gives null for an unknown or missing host, so such links are not treated as
        // status links.
        return AppLinkHost.ofValue(Uri.parse(applink).getHost()) == AppLinkHost.STATUS;
    }

    /**
     * Returns null instead of throwing when itemId is null or not a decimal long, such as "12a".
     * The parse error is only printed.
     */
    public static Long parseId(String itemId) {
        Long result = null;
        if (itemId != null) {
            try {
                result = Long.valueOf(itemId);
            } catch (final NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static class HandleAppLinkContinuation implements Continuation<AppLink, Void> {
        /**
         * The weak reference lets the activity be collected while resolution runs; if it has gone,
         * then() opens nothing.
         */
        private final WeakReference<Activity> mActivity;
        private final Uri mSourceUri;

        public HandleAppLinkContinuation(Activity activity, Uri uri) {
            mSourceUri = uri;
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public Void then(Task<AppLink> task) throws Exception {
            if (mActivity.get() != null) {
                if (task != null) {
                    // A null app link, or one without a usable first target, falls back to opening
                    // the source URI in WebPageActivity.
                    AppLink appLink = task.getResult();
                    Uri applinkUri = getAppLinkUriFromAppLink(appLink);
                    if (applinkUri != null) {
                        AppLinkActivity.start(mActivity.get(), applinkUri.toString(), mSourceUri.toString());
                    } else {
                        WebPageActivity.start(mActivity.get(), mSourceUri.toString());
                    }
                }
            }
            return null;
        }
    }

    private static Uri getAppLinkUriFromAppLink(AppLink appLink) {
        // Only the first target is used. Each step of the chain is null-checked, so any missing
        // piece gives null.
        if (appLink != null && appLink.getTargets() != null && !appLink.getTargets().isEmpty() && appLink.getTargets().get(0) != null && appLink.getTargets().get(0).getUrl() != null) {
            return appLink.getTargets().get(0).getUrl();
        }
        return null;
    }

    public static boolean openApplinkFromFeed(Activity act, FeedItem element) {
        String appLink = element.getApplink();
        String fallbackUrl = element.getFeed().getLink();
        if (StringUtils.notEmpty(appLink)) {

            // A status applink opens only when the feed has a non-empty fallback link; any other
            // applink opens even without one. False is returned for an empty applink or for a
            // status link with no fallback.
            if (!isStatus(appLink) || !StringUtils.isEmpty(fallbackUrl)) {
                AppLinkActivity.start(act, element.getApplink(), fallbackUrl);
                return true;
            }
        }
        return false;
    }
}
