/*
 * Builds how feed items are shown and opened. It sorts content types into flags and adverts, and
 * assembles styled titles with a colored flag prefix and a comment count. It also opens the right
 * screen or browser for a feed item. Titles are parsed from HTML with Html.fromHtml and joined
 * with spans through TextUtils.concat. The video helpers classify links by substrings of the host
 * and make relative video links absolute.
 */
package ru.pelrorex.ui.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import ru.pelrorex.R;
import ru.pelrorex.api.model.feed.Feed;
import ru.pelrorex.api.params.CacheType;
import ru.pelrorex.api.params.DocType;
import ru.pelrorex.applink.AppLinkHelper;
import ru.pelrorex.manager.content.ContentManager;
import ru.pelrorex.ui.activities.feed.ContentActivity;
import ru.pelrorex.ui.activities.feed.PhotoGalleryActivity;
import ru.pelrorex.ui.activities.feed.VideoGalleryActivity;
import ru.pelrorex.ui.activities.web.WebPageActivity;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.feed.FeedItem;
import ru.pelrorex.util.AndroidUtils;
import ru.pelrorex.util.text.StringUtils;
import ru.pelrorex.util.text.TextUtils;

public class FeedHelper {

	public enum AdvertType {
		NONE, TRACKING, WEB_PAGE
	}

	/**
	 * Any non-empty type other than "none" gets a flag, even one that getFeedFlag has no text for.
	 */
	public static boolean isFlag(String contentType) {
		return StringUtils.notEmpty(contentType) && !contentType.equals("none");
	}

	public static boolean isAdvert(Feed feed) {
		return isAdvert(feed.getContentType());
	}

	public static boolean isAdvert(String contentType) {
		return StringUtils.notEmpty(contentType) && (contentType.equals("advert") || contentType.equals("partner") || contentType.equals("special"));
	}

	/**
	 * Switching on a null string throws, so callers pass only types accepted by isFlag. Unknown
	 * types give an empty flag, which leaves just a colored space as the prefix.
	 */
	public static String getFeedFlag(Context context, String contentType) {
		String flag;
		switch (contentType) {
			case "advert":
				flag = context.getString(R.string.feed_advert_flag);
				break;
			case "partner":
				flag = context.getString(R.string.feed_partner_flag);
				break;
			case "special":
				flag = context.getString(R.string.feed_special_flag);
				break;
			case "photo":
				flag = context.getString(R.string.feed_photo_flag);
				break;
			case "video":
				flag = context.getString(R.string.feed_video_flag);
				break;
			default:
				flag = "";
		}
		return flag;
	}

	public static String getContentTitle(Context context, DocType docType) {
		String title;
		switch (docType) {
			case BLOG_POST:
				title = context.getString(R.string.feed_blog_title);
				break;
			case NEWS:
				title = context.getString(R.string.feed_news_title);
				break;
			case MATERIAL:
				title = context.getString(R.string.feed_material_title);
				break;
			default:
				title = "";
		}
		return title;
	}

	/**
	 * Non-adverts are NONE. An advert that passes the link check is WEB_PAGE when its content is
	 * empty and TRACKING otherwise.
	 */
	public static AdvertType defineAdvertType(Feed feed) {
		AdvertType type = AdvertType.NONE;
		if (isAdvert(feed) && (!feed.getLink().startsWith("http://www.pelrorex.ru") || !feed.getLink().startsWith("http://www.tribuna.com"))) {
			type = StringUtils.isEmpty(feed.getContent()) ? AdvertType.WEB_PAGE : AdvertType.TRACKING;
		}
		return type;
	}

	/**
	 * time is in seconds, because createRelativeDateTime multiplies it by 1000.
	 */
	public static String makePostedTime(Context context, long time) {
		return DateTimeUtils.createRelativeDateTime(context, time);
	}

	public static CharSequence makeFeedItemTitle(Context context, String text, int commentCount, boolean hasNewComments) {
		return makeFeedItemTitle(context, text, null, commentCount, hasNewComments, false);
	}

	public static CharSequence makeFeedItemTitle(Context context, String text, String contentType, int commentCount, boolean hasNewComments) {
		return makeFeedItemTitle(context, text, contentType, commentCount, hasNewComments, false);
	}

	/**
	 * Title with an optional flag prefix but no comment count. Null text gives an empty title.
	 */
	public static CharSequence makeFeedItemTitle(Context context, String text, String contentType) {
		CharSequence source = text != null ? Html.fromHtml(text) : "";
		if (isFlag(contentType)) {
			String flag = getFeedFlag(context, contentType);
			CharSequence ss = TextUtils.getSpannableWithColoredText(context, flag + " ", R.color.dark_red);
			source = android.text.TextUtils.concat(ss, source);
		}
		return source;
	}

	/**
	 * The order matters. Bold is applied to the text alone, and then the flag is prepended, so the
	 * flag stays regular weight. The comment suffix is added last unless the type is an advert
	 * type, and a null type counts as non-advert. Example: text "Goal", type "video" and 12
	 * comments give the flag, a space, Goal, the comment icon, a non-breaking space and 12.
	 */
	public static CharSequence makeFeedItemTitle(Context context, String text, String contentType, int commentCount, boolean hasNewComments, boolean makeBold) {
		CharSequence source = text != null ? Html.fromHtml(text) : "";
		if (makeBold) {
			source = TextUtils.getMediumSpannable(source, 0, source.length());
		}
		if (isFlag(contentType)) {
			String flag = getFeedFlag(context, contentType);
			CharSequence ss = TextUtils.getSpannableWithColoredText(context, flag + " ", R.color.dark_red);
			source = android.text.TextUtils.concat(ss, source);
		}
		if (!isAdvert(contentType)) {
			source = makeTextWithCommentCount(context, source, commentCount, hasNewComments);
		}
		return source;
	}

	/**
	 * The icon is red when there are new comments and gray otherwise. The non-breaking space keeps
	 * the count on the icon's line when the title wraps.
	 */
	public static CharSequence makeTextWithCommentCount(Context context, CharSequence text, int commentCount, boolean hasNewComments) {
		CharSequence ssTitleWithIcon = ViewUtils.buildSpannableWithTextAndImage(context, text, hasNewComments ? R.drawable.ic_comment_red : R.drawable.ic_comment_gray);
		SpannableString ssCommentCount = TextUtils.getSpannableWithColoredText(context, "\u00A0" + commentCount, R.color.dark_gray);
		return android.text.TextUtils.concat(ssTitleWithIcon, ssCommentCount);
	}

	/**
	 * Handles only news, materials and blog posts. An app link is tried first. A linked item with
	 * no content, or a web-page advert, then opens the web page. Otherwise a swipeable item with
	 * cached content opens the content screen, and any other item opens nothing.
	 */
	public static void openContent(Activity activity, Item item, ContentManager contentManager, CacheType cacheType) {
		if (isTextFeedItem(item)) {
			FeedItem feedItem = (FeedItem) item;
			Feed feed = feedItem.getFeed();
			if (!AppLinkHelper.openApplinkFromFeed(activity, feedItem)) {
				boolean feedWithUrl = StringUtils.notEmpty(feed.getLink());
				boolean withoutContent = StringUtils.isEmpty(feed.getContent()) || FeedHelper.defineAdvertType(feed) == AdvertType.WEB_PAGE;

				if (feedWithUrl && withoutContent) {
					WebPageActivity.start(activity, feed.getLink());
				} else if (feedItem.isSwipeable() && contentManager.hasContent(cacheType, feedItem)) {
					ContentActivity.start(activity, cacheType, feedItem.getId());
				}
			}
		}
	}

	public static boolean isTextFeedItem(Item item) {
		return item.getDocType() == DocType.NEWS || item.getDocType() == DocType.MATERIAL || item.getDocType() == DocType.BLOG_POST;
	}

	/**
	 * extra is the start position for galleries and must be an Integer when it is non-null. Plain
	 * videos open in the browser, and other doc types are ignored.
	 */
	public static void openContent(Activity activity, FeedItem feedItem, Object extra) {
		int docTypeId = feedItem.getFeed().getDocTypeId();
		DocType docType = DocType.byId(docTypeId);
		switch (docType) {
			case PHOTOGALLERY:
				int position = extra != null ? (int) extra : 0;
				PhotoGalleryActivity.start(activity, feedItem, position);
				break;

			case VIDEOGALLERY:
				position = extra != null ? (int) extra : 0;
				VideoGalleryActivity.start(activity, feedItem, position);
				break;

			case VIDEO:
				AndroidUtils.openUrlInBrowser(activity, feedItem.getFeed().getLink());
				break;
		}
	}

	/**
	 * A link with no host, or with a host in neither known list, is treated as site-relative and
	 * gets the site root prefixed. The link is logged either way.
	 */
	public static String getVideoUrl(String webLink) {
		String host = Uri.parse(webLink).getHost();

		if (host == null || (!isOurVideo(host) && !isThirdPartyVideo(host))) {
			webLink = "http://www.pelrorex.ru" + webLink;
			Logger.debug("sportsru", "Obtained video link: " + webLink);
		} else {
			Logger.debug("sportsru", "Obtained video link: " + webLink);
		}

		return webLink;
	}

	private static boolean isOurVideo(String link) {
		return link.contains("pelrorex.ru") || link.contains("tribuna.com");
	}

	private static boolean isThirdPartyVideo(String link) {
		return link.contains("rutube.ru") || link.contains("tvigle.ru") || link.contains("youtube.com");
	}

	public static boolean isOwnVideo(String videoUrl) {
		return videoUrl.contains("tvigle.ru") || videoUrl.contains("rutube.ru");
	}

	public static boolean isRutubeVideo(String videoUrl) {
		return videoUrl.contains("rutube.ru");
	}

	/**
	 * Reduces the HTML to plain text. If the localized colon occurs, rebuilds the text as the part
	 * before its first occurrence, two <br> breaks, the colon, and the segment that follows. The
	 * result is parsed as HTML again, so the breaks become line breaks.
	 */
	public static Spanned makePhotoDescriptionText(Context context, String text) {
		text = Html.fromHtml(text).toString();

		String colon = context.getString(R.string.colon);
		if (text.contains(colon)) {
			// A limit of -1 keeps a trailing empty part, so a colon at the very end still yields
			// parts[1].
			String[] parts = text.split(colon, -1);
			text = parts[0] + "<br><br>" + colon + " " + parts[1];
		}

		return Html.fromHtml(text);
	}
}
