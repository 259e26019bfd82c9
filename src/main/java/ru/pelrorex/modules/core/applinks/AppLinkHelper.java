/*
 * Resolves URIs from the two supported domains as app links in the background. attemptToHandleUri
 * filters by host, starts a WebView-based Bolts lookup and returns at once; the continuation later
 * hands the resolved link's first target URL, or null, and the source URI to the handler.
 */
package ru.pelrorex.modules.core.applinks;

import android.content.Context;
import android.net.Uri;

import bolts.AppLink;
import bolts.Continuation;
import bolts.Task;
import bolts.WebViewAppLinkResolver;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class AppLinkHelper {
    private static final String[] SUPPORTED_DOMAINS = new String[]{"pelrorex.ru", "tribuna.com"};


    /**
     * True means the lookup has started, not that the handler has run; false means the host was
     * missing or unsupported and nothing was started.
     */
    public static boolean attemptToHandleUri(Context ctx, Uri sourceUri, IAppLinkHandler appLinkHandler) {
        if (!isDomainSupported(sourceUri.getHost())) return false;

        new WebViewAppLinkResolver(ctx).getAppLinkFromUrlInBackground(sourceUri)
                .continueWith(new HandleAppLinkContinuation(ctx, sourceUri, appLinkHandler));

        return true;
    }

    private static boolean isDomainSupported(String domain) {
        if (domain == null) return false;
        // Lowercasing with a fixed locale makes the match case-insensitive, so PELROREX.RU is
        // accepted.
        String host = domain.toLowerCase(Locale.US);
        for (String supportedDomain : SUPPORTED_DOMAINS) {
            // Matching on "." plus the domain accepts subdomains such as m.pelrorex.ru but rejects
            // hosts like notsports.ru.
            if (host.equals(supportedDomain) || host.endsWith("." + supportedDomain)) {
                return true;
            }
        }
        return false;
    }

    private static class HandleAppLinkContinuation implements Continuation<AppLink,Void> {
        private final WeakReference<Context> ctxReference;
        private final Uri mSourceUri;
        private final IAppLinkHandler appLinkHandler;

        public HandleAppLinkContinuation(Context ctx, Uri sourceUri, IAppLinkHandler appLinkHandler) {
            this.mSourceUri = sourceUri;
            this.appLinkHandler = appLinkHandler;
            // The Context is held weakly so a pending lookup does not keep it alive; once it is
            // collected, the handler is not called at all.
            ctxReference = new WeakReference<>(ctx);
        }

        @Override
        public Void then(Task<AppLink> task) throws Exception {
            if (ctxReference.get() != null && task != null) {
                Uri appLinkUri = getAppLinkUriFromAppLink(task.getResult());
                String appLinkUriString = appLinkUri != null ? appLinkUri.toString() : null;
                // The handler gets null as the app link when no usable target was found.
                appLinkHandler.handleAppLink(appLinkUriString, mSourceUri.toString());
            }
            return null;
        }
    }

    /**
     * Uses only the first target, yielding null when the link, its target list, that first target
     * or its URL is missing.
     */
    private static Uri getAppLinkUriFromAppLink(AppLink appLink) {
        Uri appLinkUri = null;
        if (appLink != null && appLink.getTargets() != null) {
            if (!appLink.getTargets().isEmpty()
                    && appLink.getTargets().get(0) != null
                    && appLink.getTargets().get(0).getUrl() != null) {
                appLinkUri = appLink.getTargets().get(0).getUrl();
            }
        }
        return appLinkUri;
    }
}
