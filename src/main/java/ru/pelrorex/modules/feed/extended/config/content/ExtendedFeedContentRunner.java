/*
 * Decides how a feed item is opened and starts it through the router given to run. Text feed items
 * go to an app link when one is set. Linked items without text, or with advert type 2, open in the
 * external browser, and other text items open in ContentActivity with the stored data source key,
 * params and multipage flag. Video feed items open their URL in UrlVideoActivity, status items are
 * ignored, and any other item is only logged as an error.
 */
package ru.pelrorex.modules.feed.extended.config.content;

import android.content.Intent;
import android.os.Bundle;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.api.sources.params.ItemParams;
import ru.pelrorex.modules.core.applinks.AppLink;
import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.ui.activities.web.UrlVideoActivity;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.LinkUtils;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.ui.activities.ContentActivity;
import ru.pelrorex.modules.feed.ui.items.FeedItem;
import ru.pelrorex.modules.feed.util.FeedHelper;
import ru.pelrorex.modules.statuses.ui.items.StatusItem;
import ru.pelrorex.modules.utils.text.StringUtils;

import timber.log.Timber;

/**
 * Открывает элементы ленты, сделанные по стандарту нового апи, с нестандартными параметрами.
 */
public class ExtendedFeedContentRunner implements IRunner {
    private final ILocaleHolder localeHolder;
    private final IAppLinkHandler appLinkHandler;
    private final ApplicationConfig appConfig;

    private final ItemParams params;
    private final boolean multipage;
    private final Item itemToOpen;
    private final String dataSourceKey;

    public ExtendedFeedContentRunner(ILocaleHolder localeHolder, IAppLinkHandler appLinkHandler, ApplicationConfig appConfig, Item itemToOpen, ItemParams params, String dataSourceKey, boolean multipage) {
        this.localeHolder = localeHolder;
        this.appLinkHandler = appLinkHandler;
        this.appConfig = appConfig;

        this.params = params;
        this.multipage = multipage;
        this.itemToOpen = itemToOpen;
        this.dataSourceKey = dataSourceKey;
    }

    @Override
    public void run(final IRouter router) {
        // The text-item check comes first, so a FeedItem that passes it never reaches the video
        // branch below.
        if (FeedHelper.isTextFeedItem(itemToOpen)) {
            Feed feed = ((FeedItem) itemToOpen).getFeed();
            if (StringUtils.notEmpty(feed.getApplink())) {
                // The web link is passed along with the app link, so the handler receives both.
                AppLink appLink = new AppLink(feed.getApplink(), feed.getLink());
                // Only a positive post id is attached. With zero or a negative id the app link
                // carries no bundle, so the blog name is not passed either.
                if (params.getPostId() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("params_post_id", params.getPostId());
                    bundle.putString("blog_name", feed.getBlogName());
                    appLink.setParams(bundle);
                }
                appLinkHandler.handleAppLink(appLink);
            } else if (StringUtils.notEmpty(feed.getLink()) && (StringUtils.emptyOrNull(feed.getContent()) || FeedHelper.defineAdvertType(feed, localeHolder) == 2)) {
                // Материалы без текста и рекламу типа 2 открываем во внешнем браузере
                LinkUtils.openInBrowser(router.getContext(), feed.getLink());
            } else {
                // The activity receives the data source key and params rather than the item
                // itself, together with the multipage flag.
                Intent intent = ContentActivity.createIntent(router.getContext(), dataSourceKey, params, multipage);
                router.startActivity(intent);
            }
        } else if (itemToOpen instanceof FeedItem &&
                itemToOpen.getDocType() == DocType.VIDEO) {
            // FeedHelper derives the URL from the app config and the item, and null is passed as
            // the third argument.
            Intent intent = UrlVideoActivity.createIntent(router.getContext(), FeedHelper.getVideoUrl(appConfig, (FeedItem) itemToOpen), null);
            router.startActivity(intent);
        } else if (itemToOpen instanceof StatusItem) {
            // Статусы здесь не открываются
        } else {
            // Nothing is opened for unsupported items. The log names this class, the item's actual
            // class and FeedItem.
            Timber.e("can not open item by %1$s: %2$s can not be cast to %3$s",
                    ExtendedFeedContentRunner.class.getSimpleName(), itemToOpen.getClass().getSimpleName(), FeedItem.class.getSimpleName());
        }
    }
}
