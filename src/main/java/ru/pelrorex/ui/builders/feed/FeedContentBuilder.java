/*
 * Turns a feed's content into a FeedContentItem that carries rendered HTML. Each call reads the
 * stored image preferences and the current connection to decide whether the HTML may include
 * images.
 */
package ru.pelrorex.ui.builders.feed;

import android.content.Context;

import javax.inject.Inject;

import ru.pelrorex.api.model.feed.Feed;
import ru.pelrorex.ui.items.feed.FeedContentItem;
import ru.pelrorex.ui.util.web.HtmlHelper;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.util.ConnectivityUtils;

public class FeedContentBuilder {

    private Context ctx;
    private AppPreferences appPreferences;

    @Inject
    public FeedContentBuilder(Context context, AppPreferences appPreferences) {
        this.ctx = context;
        this.appPreferences = appPreferences;
    }

    public FeedContentItem build(Feed feed) {
        // Images are allowed when show-images is on, unless the Wi-Fi-only setting is also on and
        // the device is not on Wi-Fi. For example, show=true, wifiOnly=true and no Wi-Fi gives
        // false, while show=true and wifiOnly=false gives true whatever the connection.
        final String htmlData = HtmlHelper.createFeedContentHtml(this.ctx,
                feed.getContent(),
                appPreferences.getShowImages() && !(appPreferences.getShowImagesOnlyWiFi() && !ConnectivityUtils.isConnectedWifi(this.ctx)));
        return new FeedContentItem(feed).withHtmlData(htmlData);
    }
}
