/*
 * Drives the screen that shows one article: onViewCreated binds the layout views once, then the
 * display methods fill the title block, a JavaScript-enabled WebView body, author or source lines,
 * a native ad, top comments, related items and tags. startLoading, showZeroData and finishLoading
 * switch between the progress, body and zero-data views, and turn the scroll container's nested
 * scrolling off or back on. displayContent calls finishLoading itself once it hands the HTML to
 * the WebView. onViewDestroyed tears down the WebView, ad and script bridge, nulls the view fields
 * and sets the destroyed flag, so the display methods belong between onViewCreated and
 * onViewDestroyed.
 */
package ru.pelrorex.ui.delegates;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.design.R;
import android.support.v4.app.ShareCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;

import java.util.List;

import ru.pelrorex.api.model.Tag;
import ru.pelrorex.api.model.feed.Feed;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.ui.activities.AppLinkActivity;
import ru.pelrorex.ui.activities.web.WebPageActivity;
import ru.pelrorex.ui.builders.NativeAdBuilder;
import ru.pelrorex.ui.delegates.base.FragmentDelegate;
import ru.pelrorex.ui.holders.feed.CommentHolder;
import ru.pelrorex.ui.holders.feed.NewsHolder;
import ru.pelrorex.ui.items.CommentItem;
import ru.pelrorex.ui.items.feed.FeedItem;
import ru.pelrorex.ui.util.AnimUtils;
import ru.pelrorex.ui.util.ContentUrlResolver;
import ru.pelrorex.ui.util.FeedHelper;
import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.ui.util.TagHelper;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.util.text.text.LinkTouchMovementMethod;
import ru.pelrorex.ui.util.web.ContentJS;
import ru.pelrorex.ui.views.ProgressView;
import ru.pelrorex.ui.views.ZeroDataView;
import ru.pelrorex.ui.views.sections.ListSectionView;
import ru.pelrorex.ui.views.text.RichTextView;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.IntentUtils;
import ru.pelrorex.util.callbacks.ICallback;
import ru.pelrorex.util.callbacks.rate.RateCallback;
import ru.pelrorex.util.text.StringUtils;
import ru.pelrorex.util.text.TextUtils;

public class ContentDelegate extends FragmentDelegate {

    /**
     * Set only at the end of onViewDestroyed; onPageFinished reads it because a page can finish
     * loading after the views were released and scroll is already null.
     */
    private boolean destroyed;
    private WebView webView;
    private LinearLayout body;
    private ProgressView progress;
    private ZeroDataView zeroData;
    private TextView time, title, blogTitle;
    private NestedScrollView scroll;
    private ListSectionView topComments, relatedFeed;
    private FrameLayout adContainer;
    private MoPubNative ad;
    /**
     * Created in the constructor rather than in onViewCreated, exposed to page scripts under the
     * name ContentJS, and destroyed in onViewDestroyed.
     */
    private ContentJS contentJS;
    private View authors;

    public ContentDelegate(Activity act) {
        // Only the script bridge is built here; the view fields stay null until onViewCreated
        // runs.
        contentJS = new ContentJS(act);
    }

    @Override
    @SuppressLint({"setJavaScriptEnabled", "addJavascriptInterface"})
    public void onViewCreated(View view) {
        body = Views.find(view, R.id.body);
        scroll = Views.find(view, R.id.scroll);
        authors = Views.find(view, R.id.authors);
        webView = Views.find(view, R.id.web_view);
        progress = Views.find(view, R.id.progress);
        zeroData = Views.find(view, R.id.zeroData);
        topComments = Views.find(view, R.id.top_comments);
        relatedFeed = Views.find(view, R.id.related_feed);
        adContainer = Views.find(view, R.id.ad_container);
        // disable scroll bars
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // enable JavaScript and its bridge
        webView.getSettings().setJavaScriptEnabled(true);
        // Registering the bridge under ContentJS lets scripts in the loaded HTML call its exposed
        // methods; onViewDestroyed removes it by the same name, so the two strings must stay
        // equal.
        webView.addJavascriptInterface(contentJS, "ContentJS");
        // disable scrolling
        webView.setFocusable(false);
        // Returning true consumes only ACTION_MOVE events, so the WebView never scrolls itself and
        // drags go to the surrounding NestedScrollView, while taps still reach the page and its
        // links.
        webView.setOnTouchListener((v, e) -> e.getAction() == MotionEvent.ACTION_MOVE);
        setSnackView(body);
        // get title 2 parts
        View title2Parts = Views.find(contentView, R.id.title_2_parts);
        // init texts
        time = Views.find(title2Parts, R.id.time);
        title = Views.find(title2Parts, R.id.title);
        blogTitle = Views.find(title2Parts, R.id.blog_title);

        scroll.setNestedScrollingEnabled(true);
    }

    public void displayTitle(Feed feed) {
        // Nothing is written when the feed is null or its title is empty, so the title block keeps
        // whatever the layout had.
        if (feed != null && !StringUtils.isEmpty(feed.getTitle())) {
            // Feed strings go through Html.fromHtml so that entities and markup render as styled
            // text instead of raw tags.
            CharSequence postedTitle = Html.fromHtml(feed.getTitle());
            String postedTime = FeedHelper.makePostedTime(act, feed.getPostedTime());
            // write text views
            title.setText(postedTitle);
            time.setText(postedTime);
            // The blog title is shown only when it is non-empty and the document type id equals
            // DocType.BLOG_POST.id; in every other case the view is hidden.
            if (TextUtils.notEmpty(feed.getBlogTitle()) && feed.getDocTypeId() == DocType.BLOG_POST.id) {
                CharSequence postedBlog = Html.fromHtml(feed.getBlogTitle());
                // write blog title
                blogTitle.setText(postedBlog);
            } else {
                ViewUtils.hide(blogTitle);
            }
        }
    }

    public void displayContent(String htmlData) {
        // load data
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                // Each navigation is handed to ContentUrlResolver, and returning true stops the
                // WebView from loading the URL itself, so the article stays on screen.
                ContentUrlResolver.resolve(act, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Guards against the page finishing after onViewDestroyed has set scroll to null.
                if (!destroyed) {
                    scroll.setNestedScrollingEnabled(true);
                }
            }
        });
        // The base URL lets relative links and resources in the HTML resolve against the portal
        // host; no history URL is kept.
        webView.loadDataWithBaseURL("http://www.newsportal.example", htmlData, "text/html", "UTF-8", null);
        // finishLoading runs as soon as loading starts, not from onPageFinished, so the body fades
        // in while the page may still be rendering; nested scrolling returns only when the page
        // finishes.
        finishLoading();
    }

    public void displayAuthors(Feed feed, DocType docType) {
        // News items show a nick and a source line; every other document type shows a comma-joined
        // author list in the content view.
        if (docType == DocType.NEWS) {
            String nick = feed.getNick();
            String sourceTitle = feed.getSourceLinkTitle();

            // The whole authors block is hidden only when both nick and source title are empty; if
            // just one is missing, only its own line is hidden.
            if (StringUtils.isEmpty(nick) && StringUtils.isEmpty(sourceTitle)) {
                ViewUtils.hide(authors);
            } else {
                TextView nickView = Views.find(authors, R.id.author_name);
                TextView sourceLinkView = Views.find(authors, R.id.source);

                if (StringUtils.isEmpty(nick)) {
                    ViewUtils.hide(nickView);
                }

                if (StringUtils.isEmpty(sourceTitle)) {
                    ViewUtils.hide(sourceLinkView);
                }
                
                // The content view belongs to the non-news branch, so it is hidden for news.
                ViewUtils.hide(Views.find(authors, R.id.content));
                nickView.setText(act.getString(R.string.news_nick, nick));
                // With a source href, the source title becomes a tappable span appended after the
                // plain news_source label, and LinkTouchMovementMethod lets that span receive
                // touches; without an href the title is formatted into a plain string resource.
                if (StringUtils.notEmpty(feed.getSourceLinkHref())) {
                    SpannableString touchablePart = createLink(sourceTitle, feed.getSourceLinkHref());
                    CharSequence notTouchablePart = act.getString(R.string.news_source);
                    CharSequence result = android.text.TextUtils.concat(notTouchablePart, touchablePart);
                    sourceLinkView.setText(result);
                    sourceLinkView.setMovementMethod(LinkTouchMovementMethod.getInstance());
                } else {
                    sourceLinkView.setText(act.getString(R.string.news_source_without_link, sourceTitle));
                }
            }
        } else {
            if (CollectionUtils.isEmpty(feed.getAuthors())) {
                ViewUtils.hide(authors);
            } else {
                StringBuilder authorsGroup = new StringBuilder();
                // The names are joined with a comma, so ["A", "B"] becomes "A, B".
                for (String author : feed.getAuthors()) {
                    if (authorsGroup.length() > 0) {
                        authorsGroup.append(", ");
                    }
                    authorsGroup.append(author);
                }

                RichTextView authorsView = Views.find(authors, R.id.content);
                authorsView.setText(authorsGroup.toString());
                // In the non-news branch a second child of the authors block, referenced by a raw
                // resource id, is hidden as well.
                ViewUtils.hide(Views.find(authors, 2131427858));
            }
        }
    }

    public void displayAds(boolean contentIsMobile) {
        // Nothing is requested unless contentIsMobile is true.
        if (contentIsMobile) {
            // The callback can arrive after teardown, hence the checks on act and adContainer; a
            // null nativeAd is treated as a load failure and only logged.
            ad = NativeAdBuilder.buildBigNative(act, nativeAd -> {
                if (nativeAd != null && act != null) {
                    // The ad view is created, rendered by the ad's own renderer and prepared, in
                    // that order, before it is added to the container and the container is shown.
                    View adView = nativeAd.createAdView(act, null);
                    nativeAd.getMoPubAdRenderer().renderAdView(adView, nativeAd.getBaseNativeAd());
                    nativeAd.prepare(adView);
                    if (adContainer != null) {
                        adContainer.addView(adView);
                        ViewUtils.show(adContainer);
                    }
                } else {
                    Logger.error(this, "Failed to load ads");
                }
            });
            // The request object is kept in the ad field so that onViewDestroyed can destroy it.
            ad.makeRequest();
        }
    }

    public void displayTopComments(List<CommentItem> topCommentsList, ICallback<CommentItem> onReply, RateCallback onRate,
                                   ICallback<Void> onAllCommentsPressed) {
        if (CollectionUtils.isEmpty(topCommentsList)) {
            ViewUtils.hide(topComments);
        } else {
            // One comment view is inflated per item with attachToRoot false, so the section
            // receives detached views in list order.
            View[] views = new View[topCommentsList.size()];
            for (int i = 0; i < topCommentsList.size(); i++) {
                CommentItem item = topCommentsList.get(i);
                View v = LayoutInflater.from(act).inflate(R.layout.holder_comment, topComments.getContainer(), false);
                CommentHolder h = new CommentHolder(v, onReply, onRate);
                h.bindData(item);
                views[i] = v;
            }
            // The section is built from these views, drops the divider after the last item and
            // wires its show-all button to onAllCommentsPressed.
            topComments
                    .withItems(views)
                    .withRemovingLastDivider(true)
                    .withButton(R.string.show_all)
                    .withTitle(R.string.top_comments)
                    .withButtonPressedCallback(onAllCommentsPressed)
                    .create();
        }
    }

    public void displayRelatedFeed(List<FeedItem> relatedFeedList, int sectionTitleRes, ICallback<Integer> onItemSelected) {
        if (CollectionUtils.isEmpty(relatedFeedList)) {
            ViewUtils.hide(relatedFeed);
        } else {
            // ids and views are filled at the same index, so for three items ids[0..2] line up
            // with views[0..2] when the section reports a press.
            long[] ids = new long[relatedFeedList.size()];
            View[] views = new View[relatedFeedList.size()];
            for (int i = 0; i < relatedFeedList.size(); i++) {
                FeedItem item = relatedFeedList.get(i);
                View v = LayoutInflater.from(act).inflate(R.layout.holder_news, relatedFeed.getContainer(), false);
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
        // The tags container is looked up on every call instead of being cached in onViewCreated.
        LinearLayout tagsContainer = Views.find(contentView, R.id.tags_container);

        if (CollectionUtils.isEmpty(tags)) {
            ViewUtils.hide(tagsContainer);
        } else {
            View moreButton = Views.find(tagsContainer, R.id.more_tag_btn);
            ViewUtils.show(moreButton);
            TextView tagsTextView = Views.find(tagsContainer, R.id.tags_text_view);

            // Tapping a tag opens AppLinkActivity for that tag; the more button's listener expands
            // the full list in the same text view using the same tag handler.
            ICallback<Tag> onTagPress = tag -> AppLinkActivity.startFromTag(act, tag);

            View.OnClickListener onMoreClicked = v -> TagHelper.showAllTags(act, tags, tagsTextView, onTagPress);
            TagHelper.showTagsSingleLine(act, tags, tagsTextView, onMoreClicked, onTagPress);
        }
    }

    /**
     * Builds a span over linkName whose tap opens url in WebPageActivity, coloured with a raw
     * colour resource id and R.color.red.
     */
    private SpannableString createLink(String linkName, String url) {
        SpannableString touchableLink = new SpannableString(linkName);
        ViewUtils.setTouchableSpanWithColors(act,
                                   touchableLink,
                                   2131624438,
                                   R.color.red,
                                   v -> WebPageActivity.start(act, url));
        return touchableLink;
    }

    public void share(Feed feed) {
        // Title and link are passed through Html.fromHtml and back to strings to drop markup and
        // decode entities, then joined with one space; for example, title A and link L give "A L",
        // which is used as both the plain and the HTML text of a chooser intent.
        String title = Html.fromHtml(feed.getTitle()).toString();
        String link = Html.fromHtml(feed.getLink()).toString();
        Intent intent = ShareCompat.IntentBuilder.from(act)
                                                 .setType("text/plain")
                                                 .setText(title + " " + link)
                                                 .setHtmlText(title + " " + link).createChooserIntent();
        IntentUtils.goTo(act, intent);
    }

    public void prepareZeroData(ICallback<Void> zeroDataAction) {
        String categoryAction = act.getString(R.string.announce_try_reload_category_feed);
        String generalAction = act.getString(R.string.announce_try_load_cache_general_feed);
        // The message is the category reload hint and the cached general feed hint on two lines,
        // joined by a newline.
        String communityAction = categoryAction.concat("\n").concat(generalAction);
        zeroData.setMessage(communityAction);
        zeroData.setCallback(zeroDataAction);
        zeroData.setAction(R.string.announce_try_reload);
    }

    public void handleRateError(String errorMessage) {
        showToast(errorMessage, Toast.LENGTH_SHORT);
    }

    public void setProgressIndicatorStyle(long categoryId) {
        progress.setStyle(categoryId);
    }

    public void startLoading() {
        // Each state method passes its own view first: progress here, zeroData in showZeroData and
        // body in finishLoading.
        ViewUtils.showHide(progress, body, zeroData);
        // Nested scrolling is switched off while loading; in this class only onViewCreated and
        // onPageFinished turn it back on.
        scroll.setNestedScrollingEnabled(false);
    }

    public void showZeroData() {
        ViewUtils.showHide(zeroData, body, progress);
        scroll.setNestedScrollingEnabled(false);
    }

    public void finishLoading() {
        ViewUtils.showHide(body, progress, zeroData);
        // The zero-duration fade-out resets body, and its end listener then fades it in over 800,
        // so each call replays the appearance even if body was already visible.
        AnimUtils.fadeOut(body, 0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AnimUtils.fadeIn(body, 800, null);
            }
        });
    }

    @Override
    public void onViewDestroyed() {
        // The bridge is removed and the WebView detached from body before destroy is called, and
        // the field is nulled afterwards.
        if (webView != null) {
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
        // The sections and the ad container are emptied before their fields are nulled, so the
        // inflated item views are released from their parents.
        topComments.removeAllViews();
        relatedFeed.removeAllViews();
        adContainer.removeAllViews();
        body = null;
        time = title = null;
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
