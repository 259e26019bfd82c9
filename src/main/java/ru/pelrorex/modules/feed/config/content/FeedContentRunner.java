/*
 * Opens a feed item in one of three ways: an in-app link goes to the app-link handler, an external
 * link without its own content goes to the browser, and anything else opens ContentActivity.
 * FeedContentRunnerFactory builds one runner per request with the item, params, data source key
 * and multipage flag, and run() then uses the router's context to open the browser or start the
 * activity.
 */
package ru.pelrorex.modules.feed.config.content;

import ru.pelrorex.modules.core.api.sources.params.ItemParams;
import ru.pelrorex.modules.core.applinks.AppLink;
import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.config.IRouter;
import ru.pelrorex.modules.core.config.IRunner;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.LinkUtils;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.ui.activities.ContentActivity;
import ru.pelrorex.modules.feed.ui.items.FeedItem;
import ru.pelrorex.modules.feed.util.FeedHelper;
import ru.pelrorex.modules.utils.text.StringUtils;

import timber.log.Timber;

public class FeedContentRunner implements IRunner {

    private final ILocaleHolder localeHolder;
    private final IAppLinkHandler appLinkHandler;
    private final ItemParams params;
    private final boolean multipage;
    private final Item itemToOpen;
    private final String dataSourceKey;

    public FeedContentRunner(ILocaleHolder localeHolder, IAppLinkHandler appLinkHandler, Item itemToOpen,
                             ItemParams params, String dataSourceKey, boolean multipage) {
        this.localeHolder = localeHolder;
        this.appLinkHandler = appLinkHandler;
        this.params = params;
        this.multipage = multipage;
        this.itemToOpen = itemToOpen;
        this.dataSourceKey = dataSourceKey;
    }

    @Override
    public void run(IRouter router) {
        // Only items passing FeedHelper.isTextFeedItem are cast to FeedItem; any other item is
        // just logged and nothing opens.
        if (FeedHelper.isTextFeedItem(itemToOpen)) {
            FeedItem itemFeed = (FeedItem) itemToOpen;
            Feed feed = itemFeed.getFeed();
            // A non-empty applink takes priority over the link and the content, and the plain link
            // travels as the AppLink's second argument.
            if (StringUtils.notEmpty(feed.getApplink())) {
                AppLink appLink = new AppLink(feed.getApplink(), feed.getLink());
                appLink.withRecommendation(itemFeed.isRecommendation());
                appLinkHandler.handleAppLink(appLink);
            } else if (StringUtils.notEmpty(feed.getLink()) && (StringUtils.emptyOrNull(feed.getContent())
                    || FeedHelper.defineAdvertType(feed, localeHolder) == 2)) {
                // External link without own content (or advert of type 2) opens in the browser
                LinkUtils.openInBrowser(router.getContext(), feed.getLink());
            } else {
                // The caller's params object is changed in place with this item's id, post id and
                // recommendation flag before it is packed into the intent.
                params.setId(itemFeed.getId());
                params.setPostId(itemFeed.getFeed().getPostId());
                params.setRecommendPost(itemFeed.isRecommendation());
                router.startActivity(ContentActivity.createIntent(router.getContext(), dataSourceKey, params, multipage));
            }
        } else {
            Timber.e("can not open item by %1$s: %2$s can not be cast to %3$s",
                    FeedContentRunner.class.getSimpleName(),
                    itemToOpen.getClass().getSimpleName(), FeedItem.class.getSimpleName());
        }
    }
}
