/*
 * Stateless helpers for feed screens: they classify items by doc type, build the styled title of a
 * feed entry, detect adverts, restore a saved tab index, and pass a feed link to sharing, the
 * clipboard or an app-link handler. makeTitle chains contentOptionAvailable and makeContentFlag to
 * put a coloured label in front of the title, and defineAdvertType builds on isAdvert. Nothing is
 * kept between calls; preferences, the clipboard and strings are read through the Context passed
 * in.
 */
package ru.pelrorex.modules.feed.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.preference.PreferenceManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import ru.pelrorex.modules.comments.ui.util.CommentsUtils
import ru.pelrorex.modules.core.api.model.ContentOption
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.entities.DocTypable
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.api.model.Tag
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.utils.IntentUtils
import ru.pelrorex.modules.utils.text.StringUtils
import ru.pelrorex.modules.utils.text.TextUtils
import timber.log.Timber

@Suppress("LongParameterList")
object FeedHelper {

    @JvmStatic
    fun isTextFeedItem(item: Item): Boolean {
        // Items that carry no doc type are never text items.
        if (item !is DocTypable) return false
        return when (item.docType) {
            DocType.NEWS, DocType.MATERIAL, DocType.BLOG_POST -> true
            else -> false
        }
    }

    @JvmStatic
    fun isTextFeedItem(docType: DocType): Boolean {
        // Accepts the same three doc types as the Item overload above.
        return docType === DocType.NEWS ||
                docType === DocType.MATERIAL ||
                docType === DocType.BLOG_POST
    }

    fun openTag(appLinkHandler: IAppLinkHandler, tag: Tag) {
        // The tag name is put into the link's extras under "extra_tag_name" before the handler
        // receives the link.
        val appLink = AppLink(tag.applink).apply { extra.putString("extra_tag_name", tag.name) }
        appLinkHandler.handleAppLink(appLink)
    }

    @Deprecated("Legacy code")
    fun isAdvert(feed: Feed): Boolean {
        val contentOption = feed.contentOption
        // && binds tighter than ||, so "advert_material" alone is enough, while "betting_insider"
        // also needs a non-empty rusname and colour code; for example, a "betting_insider" option
        // with no colour code is not an advert.
        val isAdvert = (contentOptionAvailable(contentOption)
                && "betting_insider" == contentOption?.name)
                || "advert_material" == contentOption?.name
        if (isAdvert) Timber.w("Feed: ${feed.title} is AD")
        return isAdvert
    }

    @JvmStatic
    fun getContentTitle(ctx: Context, docType: DocType): String {
        // VIDEO and any doc type not listed get an empty title.
        var title = ""
        when (docType) {
            DocType.VIDEO -> title = ""
            DocType.NEWS -> title = ctx.getString(R.string.title_news)
            DocType.MATERIAL -> title = ctx.getString(R.string.title_article)
            DocType.BLOG_POST -> title = ctx.getString(R.string.title_post)
            DocType.PERSONAL_DIGEST -> title = ctx.getString(R.string.title_news)
            else -> {}
        }
        return title
    }

    @JvmStatic
    fun defineAdvertType(feed: Feed, localeHolder: ILocaleHolder): Int {
        // Returns 0 unless the feed is an advert whose link does not start with the locale's base
        // URL; in that case it returns 1 when content is non-empty and 2 otherwise. Advert feeds
        // must have a non-null link, because it is read with !!.
        return if (isAdvert(feed) && !feed.link!!.startsWith(localeHolder.baseUrl)) {
            if (!StringUtils.emptyOrNull(feed.content)) {
                1
            } else {
                2
            }
        } else {
            0
        }
    }

    @JvmStatic
    fun makePostedTime(ctx: Context, publishedTime: Long): String {
        return DateTimeUtils.createRelativeDateTime(ctx, publishedTime)
    }

    fun makeTitle(ctx: Context, feed: Feed, isBold: Boolean): CharSequence {
        // Video items use their name and all other items use their title, and both are parsed as
        // HTML.
        var title: CharSequence = TextUtils.fromHtml(if (feed.docType == DocType.VIDEO) feed.name else feed.title)
        if (isBold) {
            title = TextUtils.buildMediumSpannable(title, 0, title.length)
        }
        // The coloured label is added after bolding, so the medium span covers only the original
        // title and not the label.
        if (contentOptionAvailable(feed.contentOption)) {
            title = makeContentFlag(feed.contentOption!!)
                .append(title)
        }
        // The title goes through CommentsUtils only when there are comments or commenting is
        // disabled; a feed with zero comments and comments enabled keeps its title unchanged.
        if (feed.commentsCount > 0 || feed.areCommentsDisabled()) {
            title = CommentsUtils.makeTextWithCommentCount(ctx, title, feed.commentsCount, feed.isHot, feed.areCommentsDisabled())
        }
        return title
    }

    fun contentOptionAvailable(contentOption: ContentOption?): Boolean {
        // Both rusname and colorCode must be non-empty; makeContentFlag depends on this when it
        // reads them with !!.
        return (contentOption != null
                && TextUtils.notEmpty(contentOption.rusname)
                && TextUtils.notEmpty(contentOption.colorCode))
    }

    fun makeContentFlag(contentOption: ContentOption): SpannableStringBuilder {
        val builder = SpannableStringBuilder(contentOption.rusname!! + " ")
        // colorCode is stored without the leading '#', so "FF0000" becomes "#FF0000";
        // Color.parseColor throws IllegalArgumentException for a malformed code.
        val color = Color.parseColor("#" + contentOption.colorCode!!)
        // The span covers the whole builder, including the trailing space.
        builder.setSpan(ForegroundColorSpan(color), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    @JvmStatic
    fun isOwnVideo(url: String): Boolean {
        // Matches either host as a substring anywhere in the URL, not only in the host part.
        return url.contains("tvigle.ru") || url.contains("rutube.ru")
    }

    @JvmStatic
    fun isRutubeVideo(url: String): Boolean {
        return url.contains("rutube.ru")
    }

    @JvmStatic
    fun getVideoUrl(appConfig: ApplicationConfig, item: FeedItem): String {
        return "https://${appConfig.defaultDomain}${item.feed.link}"
    }

    @JvmStatic
    fun restoreSelectedTabIndex(ctx: Context, preferenceKey: String, pagerAdapter: PagerAdapter, defaultValue: Int): Int {
        val selectedItemIndex = PreferenceManager.getDefaultSharedPreferences(ctx).getInt(preferenceKey, defaultValue)
        // A stored index past the last page falls back to defaultValue; for example, index 3 with
        // 3 pages gives defaultValue. When nothing is stored, defaultValue is also returned.
        return if (selectedItemIndex <= pagerAdapter.count - 1) {
            selectedItemIndex
        } else {
            defaultValue
        }
    }

    @JvmStatic
    fun restoreSelectedTabIndex(ctx: Context, preferenceKey: String, pagerAdapter: RecyclerView.Adapter<*>, defaultValue: Int): Int {
        val selectedItemIndex = PreferenceManager.getDefaultSharedPreferences(ctx).getInt(preferenceKey, defaultValue)
        // Applies the same bounds check as the PagerAdapter overload, using itemCount.
        return if (selectedItemIndex <= pagerAdapter.itemCount - 1) {
            selectedItemIndex
        } else {
            defaultValue
        }
    }

    fun share(activity: Activity, feed: Feed) {
        // The link is HTML-decoded first, so entities such as &amp; become plain characters before
        // it is shared.
        val url = TextUtils.fromHtml(feed.link).toString()
        val shareIntent: Intent = ShareCompat.IntentBuilder(activity)
            .setType("text/plain")
            .setText(url)
            .setHtmlText(url)
            .createChooserIntent()

        IntentUtils.goTo(activity, shareIntent)
    }

    fun copyUrlToClipboard(context: Context, feed: Feed) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Feed url", feed.link)
        clipboard.setPrimaryClip(clip)
        // The toast is shown only after the clip has been set.
        Toast.makeText(context, context.getString(R.string.feed_url_copied), Toast.LENGTH_SHORT).show()
    }

    fun getFireImageResource(feed: Feed): Int {
        return CommentsUtils.getFireImageResource(feed.isHot, feed.areCommentsDisabled())
    }
}
