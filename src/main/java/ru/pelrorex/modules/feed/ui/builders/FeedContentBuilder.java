/*
 * Turns a Feed into a FeedContentItem whose HTML comes from the feed content. The HTML reflects
 * the user's current image setting and content text size.
 */
package ru.pelrorex.modules.feed.ui.builders;

import android.content.Context;

import javax.inject.Inject;

import ru.pelrorex.modules.core.user.TextSizeFamily;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.ui.items.FeedContentItem;
import ru.pelrorex.modules.feed.util.FeedHtmlHelper;

public class FeedContentBuilder {

    private Context ctx;
    private UIPreferences uiPrefs;

    @Inject
    public FeedContentBuilder(Context ctx, UIPreferences uiPrefs) {
	this.ctx = ctx;
	this.uiPrefs = uiPrefs;
    }

    public FeedContentItem build(Feed feed) {
	// Preferences are read on every build, so a changed text size or image setting applies to the
	// next item built.
	int textSize = uiPrefs.textSize.get(TextSizeFamily.CONTENT).getValue();
	String htmlData = FeedHtmlHelper.createFeedContentHtml(ctx, feed.getContent(), uiPrefs.showImages(), textSize);
	return new FeedContentItem(feed).withHtmlData(htmlData);
    }
}
