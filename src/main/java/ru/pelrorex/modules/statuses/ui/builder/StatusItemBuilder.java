/*
 * Turns API Status models into StatusItem view items. The full and brief texts are parsed as HTML
 * with Jsoup and rebuilt as spannable text, with hashtag and URL spans laid over the plain words.
 * A truncated brief gets a read-more span appended. Attachment and repost data are built
 * alongside, and the item's action flag is derived from the signed-in user and the status. The
 * link colours are resolved once in the constructor and shared by every span this builder creates.
 */
package ru.pelrorex.modules.statuses.ui.builder;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

import ru.pelrorex.modules.comments.ui.util.CommentsUtils;
import ru.pelrorex.modules.core.api.model.Rate;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.spans.UrlSpan;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.statuses.R;
import ru.pelrorex.modules.statuses.api.model.Status;
import ru.pelrorex.modules.statuses.entities.StatusAttachment;
import ru.pelrorex.modules.statuses.entities.StatusRepost;
import ru.pelrorex.modules.statuses.ui.items.StatusItem;
import ru.pelrorex.modules.statuses.ui.spans.HashTagSpan;
import ru.pelrorex.modules.statuses.ui.spans.ReadMoreSpan;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.text.UrlNormalizer;

import timber.log.Timber;

public class StatusItemBuilder {

    private AuthManager authManager;
    private Context ctx;
    private ILocaleHolder localeHolder;
    private StatusAttachmentBuilder attachmentBuilder;

    @ColorInt
    private int normalLinkColor;
    @ColorInt
    private int pressedLinkColor;

    @Inject
    public StatusItemBuilder(Context ctx, AuthManager authManager, StatusAttachmentBuilder attachmentBuilder,
                             ILocaleHolder localeHolder) {

        this.ctx = ctx;
        this.authManager = authManager;
        this.localeHolder = localeHolder;
        this.attachmentBuilder = attachmentBuilder;

        // Resolved once here and handed to every hashtag, link and read-more span built later.
        normalLinkColor = ContextCompat.getColor(ctx, R.color.text_link);
        pressedLinkColor = ContextCompat.getColor(ctx, R.color.text_link_press);
    }

    public List<Item> build(List<Status> statuses) {
        return CollectionUtils.convert(statuses, this::build);
    }

    public StatusItem build(Status status) {

        // The label is built from an empty prefix and the comment count, using the FlowManager
        // context instead of ctx.
        CharSequence commentsText = CommentsUtils.makeTextWithCommentCount(FlowManager.getContext(), "", status.getCommentsCount());

        Rate rate = new Rate(
                status.getRateInfo().getTotal(), status.getRateInfo().getPlus(),
                status.getRateInfo().getMinus(), ""
        );

        // The link and avatar go through UrlNormalizer with the locale's base URL, so relative
        // paths from the API become full URLs.
        String link = UrlNormalizer.normalize(status.getLink(), localeHolder.getBaseUrl());

        long authorId = status.getAuthor().getId();
        int authorBall = status.getAuthor().getBalls();
        String authorName = status.getAuthor().getName();
        String authorAvatar = UrlNormalizer.normalize(status.getAuthor().getAvatar(), localeHolder.getBaseUrl());

        // Full and brief texts are parsed separately. Each keeps its own UrlSpan array, and both
        // arrays are passed into the StatusItem.
        Pair<CharSequence, UrlSpan[]> fullBody = proxyStatusBody(status.getText().getFull());
        Pair<CharSequence, UrlSpan[]> briefBody = proxyStatusBody(status.getText().getBrief());

        CharSequence full = fullBody.first;
        CharSequence brief = briefBody.first;

        ReadMoreSpan readMoreSpan = null;
        // Only a truncated status gets the read-more tail. When the brief text is empty,
        // appendReadMoreButton returns null, so brief stays as parsed and readMoreSpan stays null.
        if (status.getText().isTruncated()) {
            Pair<CharSequence, ReadMoreSpan> readMoreResult = appendReadMoreButton(brief, status.getId());

            if (readMoreResult != null) {
                brief = readMoreResult.first;
                readMoreSpan = readMoreResult.second;
            }
        }

        StatusAttachment attachment = attachmentBuilder.build(status.getShareInfo());

        StatusRepost statusRepost = buildRepost(status);

        boolean isMyStatus = authManager.getId() == status.getAuthor().getId();
        // Actions show only to a signed-in user, either for an own status that is a repost or for
        // someone else's status that cannot be shared. Example: a signed-in user viewing an own
        // status that is not a repost gets false.
        boolean hasActions = authManager.isUserAuthorized() && ((isMyStatus && statusRepost != null) || (!isMyStatus && !status.isCanShare()));

        return new StatusItem(status.getId(), full, brief, status.getCreateTime().getTimestamp(),
                authorId, authorName, authorAvatar, authorBall, statusRepost, isMyStatus,
                attachment, readMoreSpan, fullBody.second, briefBody.second, hasActions,
                status.getCommentsCount(), commentsText, status.getRepostCount(), link, rate, false
        );
    }

    private Pair<CharSequence, UrlSpan[]> proxyStatusBody(String text) {
        // Newlines become a $$$ marker before parsing because Jsoup's text() collapses whitespace.
        // The marker is turned back into newlines after the text is extracted.
        Element doc = Jsoup.parse(text.replace("\n", "$$$"));
        Elements links = doc.select("a");
        Map<Long, String> tags = new HashMap<>();
        Map<String, String> hrefs = new HashMap<>();

        // Anchors carrying a tag id or a data-href are flattened to plain text and remembered, so
        // spans can be laid back over the plain body afterwards. Other anchors only contribute
        // their text.
        CollectionUtils.perform(links, a -> {
            if (a.hasAttr("data-tag_id")) {
                String tagName = a.text();
                String tag = a.attr("data-tag_id");
                try {
                    // An id that does not parse is logged and dropped, but the anchor is still
                    // flattened to its text below.
                    long tagId = Long.parseLong(tag);
                    tags.put(tagId, tagName);
                } catch (NumberFormatException e) {
                    Timber.d("can not parse tag id from tag: %s", a.outerHtml());
                }
                a.replaceWith(new TextNode(tagName));
            } else if (a.hasAttr("data-href")) {
                // The map is keyed by href, so two anchors with the same href keep only the last
                // text seen.
                hrefs.put(a.attr("data-href"), a.text());
                a.replaceWith(new TextNode(a.text()));
            }
        });

        // The marker is restored first, so trailing line breaks from the source are real newlines
        // by the time cutOfBreaks strips them.
        String body = cutOfBreaks(doc.text().replace("$$$", "\n"));
        SpannableString str = new SpannableString(body);

        // Only URL spans are collected for the result; hashtag spans live only inside the
        // spannable string.
        List<UrlSpan> spans = new ArrayList<>(hrefs.size());
        CollectionUtils.perform(tags.keySet(), tagId -> {
            String tagName = tags.get(tagId).replace("$$$", "\n");
            // indexOf matches the first occurrence in the whole body, so the span lands on the
            // first place that text appears, even if that is plain text before the anchor's own
            // spot.
            int index = body.indexOf(tagName);
            if (index >= 0) {
                str.setSpan(new HashTagSpan(tagId, tagName, normalLinkColor, pressedLinkColor),
                        index, index + tagName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        });


        CollectionUtils.perform(hrefs.keySet(), href -> {
            String link = hrefs.get(href).replace("$$$", "\n");
            int index = body.indexOf(link);
            if (index >= 0) {
                UrlSpan span = new UrlSpan(href, normalLinkColor, pressedLinkColor);
                str.setSpan(span, index, index + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spans.add(span);
            }
        });

        UrlSpan[] urlSpans = UrlSpan.toArray(spans);

        return new Pair<>(str, urlSpans);
    }

    /**
     * Strips trailing punctuation, then appends the ellipsis resource, a space and the read-more
     * label, with the span covering only the label. Example: for "Hi,." the first two cutOfDots
     * calls drop "." and ",", and the third leaves "Hi". The result is "Hi" plus the ellipsis, a
     * space and the label.
     */
    private Pair<CharSequence, ReadMoreSpan> appendReadMoreButton(CharSequence text, long statusId) {

        if (StringUtils.emptyOrNull(text)) {
            return null;
        }

        text = cutOfDots(cutOfDots(cutOfDots(text)));
        String dots = ctx.getString(R.string.three_dots_character);
        String readMore = ctx.getString(R.string.read_more);

        CharSequence seperator = TextUtils.concat(dots, " ");
        CharSequence result = TextUtils.concat(text, seperator, readMore);

        SpannableString ss = new SpannableString(result);
        ReadMoreSpan readMoreSpan = new ReadMoreSpan(statusId, normalLinkColor, pressedLinkColor);
        // The span runs from the total length minus the label's length to the end, so it covers
        // the label text only.
        ss.setSpan(readMoreSpan, ss.length() - readMore.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return new Pair<>(ss, readMoreSpan);
    }

    private CharSequence cutOfDots(CharSequence text) {
        int length = text.length();
        if (length > 0) {
            String tdc = ctx.getString(R.string.three_dots_character);
            // Drops one last character when it is a period or a comma, or when everything before
            // it equals the ellipsis resource. Empty text is returned unchanged.
            if (text.charAt(length - 1) == '.' || text.charAt(length - 1) == ',' || text.subSequence(0, length - 1).equals(tdc)) {
                text = text.subSequence(0, length - 1);
            }
        }
        return text;
    }


    private String cutOfBreaks(String text) {
        int length = text.length();
        if (length > 0) {
            // Removes one trailing newline per call and recurses, so "a\n\n" becomes "a". Text
            // with no trailing newline, including empty text, is returned as is.
            if (text.substring(length - 1, length).equals("\n")) {
                text = cutOfBreaks(text.substring(0, length - 1));
            }
        }
        return text;
    }

    private StatusRepost buildRepost(Status status) {

        // A missing original or an id of zero means the status is not a repost. This null also
        // makes hasActions false for the user's own statuses.
        if (status.getOriginalInfo() == null || status.getOriginalInfo().getId() == 0) {
            return null;
        }

        Status originalStatus = status.getOriginalInfo();
        // A null author name becomes an empty string before it is styled.
        String authorName = originalStatus.getAuthor().getName() == null ? "" : originalStatus.getAuthor().getName();

        return new StatusRepost(originalStatus.getId(),
                ru.pelrorex.modules.utils.text.TextUtils.buildMediumSpannable(authorName));
    }

}
