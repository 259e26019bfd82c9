/*
 * Fills and tears down the screen for one feed document: a header with title, posted time and
 * optional blog link, an HTML body in a JavaScript-enabled WebView, an authors line, tags, top
 * comments, related items and a native ad slot. onViewCreated binds every view field, so the
 * display methods must be called after it. displayContent ends by calling finishLoading, while
 * startLoading and showZeroData switch among the progress, body and zero-data views. Nested
 * scrolling on the outer scroll view is turned off while loading or on error and back on when the
 * WebView page finishes. onViewDestroyed releases the WebView, ad and JS bridge and nulls view
 * fields, and the destroyed flag stops a second teardown and late page callbacks from using the
 * nulled views.
 */
package ru.pelrorex.modules.feed.ui.delegates;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.comments.ui.holders.CommentHolder;
import ru.pelrorex.modules.comments.ui.items.CommentItem;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.applinks.AppLink;
import ru.pelrorex.modules.core.config.IConfig;
import ru.pelrorex.modules.core.ui.activities.ContainerActivity;
import ru.pelrorex.modules.core.ui.activities.WebPageActivity;
import ru.pelrorex.modules.core.ui.builders.NativeAdBuilder;
import ru.pelrorex.modules.core.ui.delegates.base.FragmentDelegate;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.RateView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.core.util.UrlOpenResolver;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.api.model.Tag;
import ru.pelrorex.modules.feed.ui.fragments.BlogFragment;
import ru.pelrorex.modules.feed.ui.holders.NewsHolder;
import ru.pelrorex.modules.feed.ui.items.FeedItem;
import ru.pelrorex.modules.feed.ui.util.TagHelper;
import ru.pelrorex.modules.feed.ui.view.ListSectionView;
import ru.pelrorex.modules.feed.util.ContentJS;
import ru.pelrorex.modules.feed.util.FeedHelper;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.IntentUtils;
import ru.pelrorex.modules.utils.MapUtils;
import ru.pelrorex.modules.utils.StringPair;
import ru.pelrorex.modules.utils.callbacks.ACallback;
import ru.pelrorex.modules.utils.callbacks.TCallback;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.text.apache.StringEscapeUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;
import ru.pelrorex.modules.utils.ui.animation.AnimUtils;
import ru.pelrorex.modules.utils.ui.text.LinkTouchMovementMethod;

import timber.log.Timber;

public class ContentDelegate extends FragmentDelegate {

    /**
     * urlResolver handles links tapped in the WebView, its localeHolder supplies the base URL for
     * the HTML, and its appLinkHandler handles tag taps.
     */
    IConfig config;
    UrlOpenResolver urlResolver;

    private LinearLayout body;
    NestedScrollView scroll;

    private TextView time;
    private TextView blogTitle;
    private TextView title;

    private View authors;
    private WebView webView;
    private ListSectionView topComments;
    private ListSectionView relatedFeed;
    private FrameLayout adContainer;

    private ProgressView progress;
    private ZeroDataView zeroData;

    /**
     * Created in onCreated, before any view exists, so onViewCreated can register it on the
     * WebView under the name ContentJS; it is destroyed in onViewDestroyed.
     */
    private ContentJS contentJS;
    /**
     * Ad loader kept so onViewDestroyed can destroy it; it stays null until displayAds(true) is
     * called.
     */
    private MoPubNative ad;
    private AdapterHelper adapterHelper;

    /**
     * Set in onViewDestroyed and cleared in onViewCreated. It makes a second teardown of the same
     * view a no-op and stops late WebView callbacks from touching the nulled scroll.
     */
    boolean destroyed;

    @Inject
    public ContentDelegate(IConfig config, UrlOpenResolver urlResolver) {
        this.config = config;
        this.urlResolver = urlResolver;
    }

    @Override
    protected void onCreated() {
        contentJS = new ContentJS(act);
    }

    @SuppressLint({"setJavaScriptEnabled", "addJavascriptInterface"})
    @Override
    public void onViewCreated(View view, Bundle savedState) {
        // Cleared so the new view can be torn down again and so onPageFinished acts on it.
        destroyed = false;
        body = Views.find(view, R.id.body);
        scroll = Views.find(view, R.id.scroll);
        authors = Views.find(view, R.id.authors);
        webView = Views.find(view, R.id.web_view);
        progress = Views.find(view, R.id.progress);
        zeroData = Views.find(view, R.id.zero_data);
        topComments = Views.find(view, R.id.top_comments);
        relatedFeed = Views.find(view, R.id.related_feed);
        adContainer = Views.find(view, R.id.ads_container);

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // JavaScript and the bridge are turned on together so page scripts can reach contentJS
        // under the name registered next; onViewDestroyed removes it under that same name.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(contentJS, "ContentJS");
        webView.setFocusable(false);
        // Returning true for ACTION_MOVE consumes drags before the WebView handles them, so
        // vertical scrolling is left to the enclosing NestedScrollView; taps and other actions
        // still reach the WebView.
        webView.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);

        setSnackView(body);

        // The header is found from contentView rather than the view argument, and its three text
        // views are looked up inside it.
        View header = Views.find(contentView, R.id.header);
        time = Views.find(header, R.id.time);
        title = Views.find(header, R.id.title);
        blogTitle = Views.find(header, R.id.blog_title);

        scroll.setNestedScrollingEnabled(true);

        adapterHelper = new AdapterHelper(view.getContext(), 0, 2);
    }

    public void displayTitle(Feed feed) {
        // When the title is missing or empty, nothing is updated, including the time and the blog
        // title.
        if (feed == null || StringUtils.isEmpty(feed.getTitle())) {
            return;
        }

        // The title arrives HTML-escaped, so an entity such as &amp; is turned back into & before
        // display.
        CharSequence postedTitle = StringEscapeUtils.unescapeHtml4(feed.getTitle());
        String postedTime = FeedHelper.makePostedTime(act, feed.getPostedTime());

        title.setText(postedTitle);
        time.setText(postedTime);

        setBlogTitle(feed);
    }

    public void displayContent(String htmlData) {
        // A new client is set on each call; its callbacks read config, urlResolver and destroyed
        // when they run, not when the client is built.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Headers are logged only in debug builds; returning super keeps the default
                // behaviour, so the request is never replaced.
                if (config.isDebug()) {
                    List<StringPair> headers = MapUtils.makePairs(request.getRequestHeaders());
                    StringBuilder keyVal = StringUtils.append(new StringBuilder(), headers);
                    Timber.d("Sending request for url %s with headers:\n %s", request.getUrl(), keyVal.toString());
                }

                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String urlString) {
                // Each link tapped inside the article goes to urlResolver instead of loading in
                // the WebView; the progress dialog shown here is dismissed by the callback passed
                // to openUrl, and returning true stops the WebView from navigating.
                showProgressDialog(0, R.string.loading, true);
                urlResolver.openUrl(urlString,
                        () -> dissmissRunningProgressDialog());
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // scroll is nulled during teardown, so this check stops a page that finishes
                // afterwards from throwing; otherwise it re-enables the nested scrolling that
                // startLoading or showZeroData turned off.
                if (!destroyed) {
                    scroll.setNestedScrollingEnabled(true);
                }
            }
        });

        // The locale's base URL lets relative links and resources in the HTML resolve against it;
        // finishLoading shows the body right away, not when the page finishes.
        webView.loadDataWithBaseURL(urlResolver.localeHolder.getBaseUrl(), htmlData, "text/html", "UTF-8", null);

        finishLoading();
    }

    public void displayAuthors(Feed feed, DocType type) {
        // News documents show the nick and source rows and hide article_authors; every other type
        // shows a comma-joined author list and hides news_authors.
        if (type == DocType.NEWS) {
            String nick = feed.getNick();
            String sourceTitle = feed.getSourceLinkTitle();

            // The whole block is hidden only when both the nick and the source title are empty; if
            // just one is empty, only its row is hidden.
            if (StringUtils.isEmpty(nick) && StringUtils.isEmpty(sourceTitle)) {
                ViewUtils.hide(authors);
            } else {
                TextView nickView = Views.find(authors, R.id.published_by);
                TextView sourceLinkView = Views.find(authors, R.id.source);

                if (StringUtils.isEmpty(nick))
                    ViewUtils.hide(nickView);
                if (StringUtils.isEmpty(sourceTitle))
                    ViewUtils.hide(sourceLinkView);

                ViewUtils.hide(Views.find(authors, R.id.article_authors));
                nickView.setText(act.getString(R.string.published_by, nick));

                // With an href, only the source title is tappable and opens WebPageActivity
                // through createLink, while the prefix stays plain; the movement method lets the
                // span receive touches.
                if (StringUtils.notEmpty(feed.getSourceLinkHref())) {
                    SpannableString touchablePart = createLink(sourceTitle, feed.getSourceLinkHref());
                    CharSequence notTouchablePart = act.getString(R.string.source_for_link);
                    CharSequence result = TextUtils.concat(notTouchablePart, touchablePart);

                    sourceLinkView.setText(result);
                    sourceLinkView.setMovementMethod(LinkTouchMovementMethod.getInstance());
                } else {
                    // Without an href, the source is shown as plain formatted text.
                    sourceLinkView.setText(act.getString(R.string.source, sourceTitle));
                }
            }
        } else {
            if (CollectionUtils.isEmpty(feed.getAuthors())) {
                ViewUtils.hide(authors);
            } else {
                StringBuilder authorsGroup = new StringBuilder();
                // Author names are joined with a comma, so ["A", "B"] becomes "A, B".
                for (String author : feed.getAuthors()) {
                    if (authorsGroup.length() > 0) {
                        authorsGroup.append(", ");
                    }
                    authorsGroup.append(author);
                }
                RichTextView authorsView = Views.find(authors, R.id.article_authors);
                authorsView.setText(authorsGroup.toString());
                ViewUtils.hide(Views.find(authors, R.id.news_authors));
            }
        }
    }

    /**
     * Does nothing when display is false; the ad container is shown only once an ad has loaded.
     */
    public void displayAds(boolean display) {
        if (display) {
            ad = NativeAdBuilder.buildBigNative(act, config, o -> {
                NativeAd nativeAd = (NativeAd) o;
                // A null ad means the load failed; adContainer is checked because onViewDestroyed
                // nulls it, and the load result may arrive after teardown.
                if(nativeAd != null && act != null) {
                    View adView = adapterHelper.getAdView(null, adContainer, nativeAd);
                    if(adContainer != null) {
                        adContainer.addView(adView);
                        ViewUtils.show(adContainer);
                    }
                } else {
                    Timber.e("Failed to load ads");
                }
            });
            ad.makeRequest();
        }
    }

    public void displayTopComments(List<CommentItem> comments, TCallback<CommentItem> onReply,
                                   RateView.RateCallback onRate, ACallback onAllCommentsPressed) {
        // A null or empty list hides the whole section.
        if (CollectionUtils.isEmpty(comments)) {
            ViewUtils.hide(topComments);
        } else {
            View[] views = new View[comments.size()];

            for (int i = 0; i < comments.size(); i++) {
                CommentItem item = comments.get(i);

                // Inflated with the container as parent for layout params but not attached; the
                // section receives the views through withItems and create().
                View v = LayoutInflater.from(act).inflate(R.layout.item_comment, topComments.getContainer(),
                        false);

                CommentHolder h = new CommentHolder(v, onReply, onRate);
                h.bindData(item);
                views[i] = v;
            }

            // The last item's divider is dropped, and a button bound to onAllCommentsPressed is
            // added under the section title.
            topComments
                    .withItems(views)
                    .withRemovingLastDivider(true)
                    .withButton(R.string.btn_all_comments)
                    .withTitle(R.string.section_top_comments)
                    .withButtonPressedCallback(onAllCommentsPressed)
                    .create();
        }

    }

    public void displayRelatedFeed(List<Item> related, int sectionTitleRes, TCallback<Integer> onItemSelected) {
        if (CollectionUtils.isEmpty(related)) {
            ViewUtils.hide(relatedFeed);
        } else {
            // Both arrays take the full list's size so that index i in them matches index i in
            // related; entries that are not a FeedItem are skipped.
            long[] ids = new long[related.size()];
            View[] views = new View[related.size()];

            for (int i = 0; i < related.size(); i++) {
                if (!(related.get(i) instanceof FeedItem)) {
                    continue;
                }

                FeedItem item = (FeedItem) related.get(i);
                View v = LayoutInflater.from(act).inflate(R.layout.item_news, relatedFeed.getContainer(),
                        false);

                NewsHolder h = new NewsHolder(v);
                h.title.setText(item.getTitle());
                h.time.setText(item.getTime());

                ids[i] = item.getId();
                views[i] = v;
            }

            relatedFeed
                    .withIds(ids)
                    .withItems(views)
                    .withTitle(sectionTitleRes)
                    .withItemPressedCallback(onItemSelected)
                    .create();
        }

    }

    public void displayTags(List<Tag> tags) {
        // The tags row is looked up on each call from contentView, so no field holds it and
        // onViewDestroyed does not clear it.
        LinearLayout tagsContainer = Views.find(contentView, R.id.tags);
        if (CollectionUtils.isEmpty(tags)) {
            ViewUtils.hide(tagsContainer);
        } else {
            ViewUtils.show(Views.find(tagsContainer, R.id.tag_icon));
            TextView tagsTextView = Views.find(tagsContainer, R.id.tags_text);

            // A tag tap becomes an AppLink carrying the tag's applink, its URL and the tag name
            // under tag_name, which the resolver's app link handler then handles.
            TCallback<Tag> onTagPress = tag -> {
                Bundle params = new Bundle();
                params.putString("tag_name", tag.getName());
                AppLink appLink = new AppLink(tag.getApplink(), tag.getTagUrl(), params);
                urlResolver.appLinkHandler.handleAppLink(appLink);
            };

            // Tags start on a single line; the more action redraws them all in the same TextView
            // with the same tap handler.
            View.OnClickListener onMoreClicked = (view) -> TagHelper.showAllTags(act, tags, tagsTextView,
                    onTagPress);

            TagHelper.showTagsSingleLine(act, tags, tagsTextView, onMoreClicked, onTagPress);
        }

    }

    /**
     * Builds a span colored text_link, or text_link_press while pressed, that opens url in
     * WebPageActivity when tapped.
     */
    private SpannableString createLink(String linkName, String url) {
        SpannableString touchableLink = new SpannableString(linkName);
        ru.pelrorex.modules.utils.text.TextUtils.setTouchableSpanWithColors(act, touchableLink, R.color.text_link,
                R.color.text_link_press, v -> WebPageActivity.start(act, url));
        return touchableLink;
    }

    public void share(Feed feed) {
        // Title and link are converted from HTML to plain strings, and the shared text is the
        // title, a space, then the link, so a title T and link L share as "T L".
        String title = ru.pelrorex.modules.utils.text.TextUtils.getSpannedFromHtml(feed.getTitle()).toString();
        String link = ru.pelrorex.modules.utils.text.TextUtils.getSpannedFromHtml(feed.getLink()).toString();

        // The chooser intent lets the user pick the target app, and IntentUtils.goTo launches it.
        Intent intent = ShareCompat.IntentBuilder.from(act)
                .setType("text/plain")
                .setText(title + " " + link)
                .setHtmlText(title + " " + link)
                .createChooserIntent();

        IntentUtils.goTo(act, intent);
    }

    public void prepareZeroData(TCallback<Void> zeroDataAction) {
        // The two localized messages are joined with a newline so they show as two lines; the
        // refresh action runs zeroDataAction.
        String msg = act.getString(R.string.error_something_went_wrong)
                .concat("\n")
                .concat(act.getString(R.string.error_check_connection));
        zeroData.setMessage(msg);
        zeroData.setCallback(zeroDataAction);
        zeroData.setAction(R.string.action_refresh);
    }

    public void handleRateError(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public void setProgressIndicatorStyle(long categoryId) {
        progress.setStyle(categoryId);
    }

    public void startLoading() {
        // startLoading, showZeroData and finishLoading each pass all three state views, leading
        // with the one the state is named for; the two non-content states also turn off nested
        // scrolling, which onPageFinished turns back on.
        ViewUtils.showHide(progress, body, zeroData);
        scroll.setNestedScrollingEnabled(false);
    }

    public void showZeroData() {
        ViewUtils.showHide(zeroData, body, progress);
        scroll.setNestedScrollingEnabled(false);
    }

    public void finishLoading() {
        ViewUtils.showHide(body, progress, zeroData);
        // The body is faded out with 0L and, once that animation ends, faded in with 800L, so
        // content shows gradually each time it is loaded.
        AnimUtils.fadeOut(body, 0L, new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                AnimUtils.fadeIn(body, 800L, null);
            }

        });
    }

    @Override
    public void onViewDestroyed() {
        // The flag turns repeat calls into no-ops; the fields below are used without null checks,
        // so this must come after onViewCreated.
        if (!destroyed) {
            if (webView != null) {
                // The bridge is removed and the WebView detached from body before destroy() is
                // called on it.
                webView.removeJavascriptInterface("ContentJS");
                webView.removeAllViews();
                body.removeView(webView);
                webView.destroy();
                webView = null;
            }

            if (ad != null) {
                ad.destroy();
                ad = null;
            }

            contentJS.destroy();
            topComments.removeAllViews();
            relatedFeed.removeAllViews();
            adContainer.removeAllViews();

            // Dropping the view references releases the old hierarchy; a new onViewCreated must
            // run before any display method is used again.
            body = null;
            time = null;
            title = null;
            scroll = null;
            progress = null;
            zeroData = null;
            blogTitle = null;
            topComments = null;
            relatedFeed = null;
            adContainer = null;

            destroyed = true;
        }
    }

    /**
     * A blog title shows only for BLOG_POST documents with a non-empty blog title; it is tappable
     * only when the blog id differs from Feed.NO_BLOG_ID, and plain text otherwise.
     */
    private void setBlogTitle(Feed feed) {
        if (ru.pelrorex.modules.utils.text.TextUtils.notEmpty(feed.getBlogTitle())
                && feed.getDocTypeId() == DocType.BLOG_POST.id) {
            CharSequence title = StringEscapeUtils.unescapeHtml4(feed.getBlogTitle());
            if (feed.getBlogId() != Feed.NO_BLOG_ID) {
                setSpannableBlogTitle(title);
            } else {
                blogTitle.setText(title);
            }

            // The feed is stored as the view tag because the span's click handler reads blogId and
            // blogName from the tapped view's tag, not from a captured variable.
            blogTitle.setTag(feed);
        } else {
            ViewUtils.hide(blogTitle);
        }
    }

    private void setSpannableBlogTitle(CharSequence title) {
        SpannableString spannableTitle = new SpannableString(title);

        ru.pelrorex.modules.utils.text.TextUtils.setTouchableSpanWithColors(blogTitle.getContext(), spannableTitle,
                R.color.text_link, R.color.text_link_press, (v) -> {
                    // The instanceof check makes a tap on a view without a Feed tag do nothing.
                    Object tag = v.getTag();
                    if (tag instanceof Feed) {
                        Feed f = (Feed) tag;
                        showBlog(f.getBlogId(), f.getBlogName());
                    }
                });

        blogTitle.setText(spannableTitle);
        blogTitle.setMovementMethod(LinkTouchMovementMethod.getInstance());
    }

    private void showBlog(long blogId, String blogName) {
        // The blog opens in a new ContainerActivity hosting a BlogFragment for that id and name.
        Intent intent = ContainerActivity.createIntent(act, BlogFragment.newInstance(blogId, blogName));
        act.startActivity(intent);
    }
}
