/*
 * Maps API feed records to FeedItem view models, choosing the item layout from each record's
 * document type. The list overloads filter out adverts and delegate to the per-record build. That
 * build dispatches to one private helper per type, and each helper formats the title, the posted
 * time and, depending on the selected category or tab, a "from category" label. Separate entry
 * points fold a whole list into one video-gallery item and rebuild a minimal item from a bookmark.
 */
package ru.pelrorex.ui.builders.feed;

import android.content.Context;
import android.text.Html;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.R;
import ru.pelrorex.ads.ShowAdHolder;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.Category;
import ru.pelrorex.api.model.feed.Feed;
import ru.pelrorex.api.model.video.Video;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.db.CategoriesManager;
import ru.pelrorex.ui.items.BookmarkItem;
import ru.pelrorex.ui.items.feed.FeedItem;
import ru.pelrorex.ui.util.FeedHelper;
import ru.pelrorex.ui.util.RateHelper;
import ru.pelrorex.ui.util.tabs.TribuneTab;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.text.StringUtils;

public class FeedItemBuilder {

    private Context ctx;
    /**
     * Consulted once per record while building a list; when it reports false, records that
     * FeedHelper classes as adverts are dropped.
     */
    private ShowAdHolder showAd;
    /**
     * Resolves a feed's category id to a Category whose name fills the category label.
     */
    private CategoriesManager categoriesManager;

    @Inject
    public FeedItemBuilder(Context ctx, ShowAdHolder showAd,
                           CategoriesManager categoriesManager) {
        this.ctx = ctx;
        this.showAd = showAd;
        this.categoriesManager = categoriesManager;
    }

    /**
     * Defaults to the all-categories view and the ALL tab, which makes every helper eligible to
     * show a category label.
     */
    public List<FeedItem> build(List<Feed> feed) {
        return build(feed, Categories.ALL.id);
    }

    public List<FeedItem> build(List<Feed> feed, long selectedCategoryId) {
        return build(feed, selectedCategoryId, TribuneTab.ALL);
    }

    public List<FeedItem> build(List<Feed> feed, long selectedCategoryId, TribuneTab tab) {
        // A null or empty input gives the shared empty list rather than a new one, so callers
        // should not add to the result.
        if (CollectionUtils.isEmpty(feed)) {
            return CollectionUtils.emptyList();
        }

        // Sized to the input, but the result can be shorter once adverts and unhandled types are
        // dropped.
        final List<FeedItem> items = new ArrayList<FeedItem>(feed.size());
        for (Feed f : feed) {

            // пропускаем рекламные feed item в случае, когда опции доступа не позволяют
            // просматривать рекламу
            if (!showAd.get() && FeedHelper.isAdvert(f)) {
                continue;
            }

            // Item can be null for a document type with no case below, and it is then skipped.
            final FeedItem item = build(f, selectedCategoryId, tab);
            if (item != null) {
                items.add(item);
            }
        }

        return items;
    }

    public FeedItem build(Feed feed, long selectedCategoryId) {
        return build(feed, selectedCategoryId, TribuneTab.ALL);
    }

    public FeedItem build(Feed feed, long selectedCategoryId, TribuneTab tab) {
        FeedItem item = null;
        DocType type = DocType.byId(feed.getDocTypeId());

        // Only these four types are mapped. A VIDEOGALLERY record, for example, falls through and
        // yields null; gallery items come only from buildVideoGallery.
        switch (type) {
            case VIDEO:
                item = buildVideoItem(feed);
                break;

            case NEWS:
                item = buildNewsItem(feed, selectedCategoryId);
                break;

            case MATERIAL:
                item = buildArticleItem(feed, selectedCategoryId);
                break;

            case BLOG_POST:
                item = buildPostItem(feed, selectedCategoryId, tab);
                break;
        }

        return item;
    }

    /**
     * Collapses the whole list into a single item with id 0. Its synthetic Feed carries only a
     * list of Video objects, each copied from a record's id, name, link and thumbnail, and all
     * other record fields are discarded. A null or empty list returns null.
     */
    public FeedItem buildVideoGallery(List<Feed> feed) {
        if (CollectionUtils.isEmpty(feed)) {
            return null;
        }

        final List<Video> videos = new ArrayList<Video>(feed.size());
        for (Feed f : feed) {
            final Video video = new Video();
            video.setId(f.getId());
            video.setName(f.getName());
            video.setLink(f.getLink());
            video.setImageThumb(f.getImageThumb());

            videos.add(video);
        }
        final Feed videoGallery = new Feed();
        videoGallery.setVideos(videos);
        // Tagging the synthetic feed with the gallery type is what lets later consumers tell it
        // apart from an ordinary video record.
        videoGallery.setDocTypeId(DocType.VIDEOGALLERY.id);

        return new FeedItem(0L).withFeed(videoGallery);
    }

    /**
     * Unlike the other helpers, this one passes the isMain flag into the title formatting. It
     * shows a category label only in the ALL, MAIN_NEWS and PERSONAL_FEED views.
     */
    private FeedItem buildNewsItem(Feed feed, long selectedCategoryId) {
        final CharSequence title = FeedHelper
                .makeFeedItemTitle(this.ctx,
                        feed.getTitle(),
                        feed.getContentType(),
                        feed.getCommentCount(),
                        feed.isHot(),
                        feed.isMain());
        final String time = FeedHelper.makePostedTime(this.ctx, feed.getPostedTime());
        // The label stays empty in any other selected category, and also when the manager finds no
        // category for the id.
        String categoryName = "";
        final long catId = feed.getCategoryId();

        if (selectedCategoryId == Categories.ALL.id ||
                selectedCategoryId == Categories.MAIN_NEWS.id ||
                selectedCategoryId == Categories.PERSONAL_FEED.id) {
            final Category category = this.categoriesManager.byId(catId);
            if (category != null) {
                categoryName = this.ctx.getString(R.string.from_category, category.getName());
            }
        }

        return new FeedItem(feed.getId())
                .withFeed(feed)
                .withTime(time)
                .withTitle(title)
                .withApplink(feed.getApplink())
                .withCategoryName(categoryName);
    }

    /**
     * Articles use the top image and an optional blog title. They get a category label only in the
     * ALL and PERSONAL_FEED views, so under MAIN_NEWS the label stays empty, unlike news.
     */
    private FeedItem buildArticleItem(Feed feed, long selectedCategoryId) {
        final CharSequence title = FeedHelper
                .makeFeedItemTitle(this.ctx,
                        feed.getTitle(),
                        feed.getContentType(),
                        feed.getCommentCount(),
                        feed.isHot());
        final String time = FeedHelper.makePostedTime(this.ctx, feed.getPostedTime());
        String categoryName = "";
        final long catId = feed.getCategoryId();

        if (selectedCategoryId == Categories.ALL.id || selectedCategoryId == Categories.PERSONAL_FEED.id) {
            final Category category = this.categoriesManager.byId(catId);
            if (category != null) {
                categoryName = this.ctx.getString(R.string.from_category, category.getName());
            }
        }

        CharSequence blogTitle = "";
        // The blog title is stored as HTML and parsed into styled text only when non-empty;
        // otherwise the empty string is used.
        if (StringUtils.notEmpty(feed.getBlogTitle())) {
            blogTitle = Html.fromHtml(feed.getBlogTitle());
        }

        return new FeedItem(feed.getId()).withFeed(feed)
                .withTime(time)
                .withTitle(title)
                .withBlogTitle(blogTitle)
                .withImage(feed.getImageTop())
                .withApplink(feed.getApplink())
                .withCategoryName(categoryName);
    }

    /**
     * Blog posts add a formatted rating and use the plain image rather than the top image. The
     * label depends on the tab as well as the category. For example, the SUBSCRIPTIONS tab with
     * category 5 selected shows the label, while the ALL tab with category 5 does not. Any tab
     * with Categories.ALL shows it.
     */
    public FeedItem buildPostItem(Feed feed, long selectedCategoryId, TribuneTab tab) {
        final CharSequence title = FeedHelper
                .makeFeedItemTitle(this.ctx,
                        feed.getTitle(),
                        feed.getContentType(),
                        feed.getCommentCount(),
                        feed.isHot());
        final String time = FeedHelper.makePostedTime(this.ctx, feed.getPostedTime());
        final CharSequence rate = RateHelper.spannableRate(this.ctx, feed.getRateTotal(), true);
        String categoryName = "";
        final long catId = feed.getCategoryId();

        if (tab == TribuneTab.HANDPICKED || tab == TribuneTab.SUBSCRIPTIONS || selectedCategoryId == Categories.ALL.id) {
            final Category category = this.categoriesManager.byId(catId);
            if (category != null) {
                categoryName = this.ctx.getString(R.string.from_category, category.getName());
            }
        }

        CharSequence blogTitle = "";
        if (StringUtils.notEmpty(feed.getBlogTitle())) {
            blogTitle = Html.fromHtml(feed.getBlogTitle());
        }

        return new FeedItem(feed.getId()).withFeed(feed)
                .withTime(time)
                .withRate(rate)
                .withTitle(title)
                .withBlogTitle(blogTitle)
                .withImage(feed.getImage())
                .withApplink(feed.getApplink())
                .withCategoryName(categoryName);
    }

    /**
     * Video items get only the record's name as title and its thumbnail; no time, rating or
     * category label is set.
     */
    private FeedItem buildVideoItem(Feed feed) {
        return new FeedItem(feed.getId())
                .withFeed(feed)
                .withTitle(feed.getName())
                .withImage(feed.getImageThumb());
    }

    /**
     * Rebuilds a minimal Feed from a bookmark so saved entries can reuse feed item handling.
     * Fields not copied keep the Feed defaults, and no formatted title or time is attached to the
     * FeedItem. The bookmark's title must be non-null, and converting it to a String drops any
     * styling.
     */
    public static FeedItem fromBookmark(BookmarkItem bookmarkItem) {
        final Feed feed = new Feed();
        feed.setId(bookmarkItem.getId());
        feed.setLink(bookmarkItem.getLink());
        feed.setPostId(bookmarkItem.getPostId());
        feed.setImageTop(bookmarkItem.getImage());
        feed.setDocTypeId(bookmarkItem.getDocType().id);
        feed.setPostedTime(bookmarkItem.getPostedTime());
        feed.setTitle(bookmarkItem.getTitle().toString());

        return new FeedItem(feed.getId()).withFeed(feed);
    }
}
