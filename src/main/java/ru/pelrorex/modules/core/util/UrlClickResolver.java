/*
 * Routes a link clicked in an article. Image-scheme links open UrlImageActivity. Other links go
 * first to the app-link handler, and only unhandled ones continue: those under the locale's video
 * gallery address open in the external browser, the rest in WebPageActivity. The gallery prefix is
 * computed once, in the constructor.
 */
package ru.pelrorex.modules.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import javax.inject.Inject;

import ru.pelrorex.modules.core.applinks.AppLinkHelper;
import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.ui.activities.UrlImageActivity;
import ru.pelrorex.modules.core.ui.activities.WebPageActivity;
import ru.pelrorex.modules.utils.AndroidUtils;

/**
 * Класс, который вызывает активити HTML-страницы для ссылок в статьях с помощью парсинга ссылки
 */
public class UrlClickResolver {
    /**
     * The base URL from ILocaleHolder plus "/videogallery", fixed when the resolver is built.
     */
    private final String VIDEOGALLERY;

    private Context ctx;
    public final ILocaleHolder localeHolder;
    public final IAppLinkHandler appLinkHandler;

    @Inject
    public UrlClickResolver(Context ctx, ILocaleHolder localeHolder, IAppLinkHandler appLinkHandler) {
        this.ctx = ctx;
        this.localeHolder = localeHolder;
        this.appLinkHandler = appLinkHandler;

        String baseUrl = localeHolder.getBaseUrl();
        VIDEOGALLERY = String.format("%s/videogallery", baseUrl);
    }

    public void resolve(final String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();

        if (scheme != null && scheme.startsWith("image")) { //for images (image:// and images://)
            Intent imageIntent = UrlImageActivity.createIntent(ctx, url);
            // An activity started from a context that is not an Activity, such as the application
            // context, needs FLAG_ACTIVITY_NEW_TASK.
            imageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(imageIntent);
        } else if (!AppLinkHelper.attemptToHandleUri(ctx, uri, appLinkHandler)) {
            // A case-sensitive prefix match, so the link must begin with the base URL exactly as
            // ILocaleHolder returned it.
            if (url.startsWith(VIDEOGALLERY)) {
                AndroidUtils.openUrlInBrowser(ctx, url);
            } else {
                Intent webIntent = WebPageActivity.createIntent(ctx, url);
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(webIntent);
            }
        }
    }
}
