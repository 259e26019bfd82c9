/*
 * Converts a live message's HTML into a content object. Jsoup parses the HTML: an iframe becomes
 * video content, otherwise an img becomes gif or image content, otherwise the text becomes a
 * spannable body with links. Video addresses are normalised against the locale holder's base URL,
 * and link colours come from the context's resources.
 */
package ru.pelrorex.modules.match.entities.live.content;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.util.Linkify;

import javax.inject.Inject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import ru.pelrorex.modules.core.config.app.ILocaleHolder;
import ru.pelrorex.modules.feed.util.FeedHelper;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.MatchOnlineDTO;
import ru.pelrorex.modules.utils.text.TextUtils;
import ru.pelrorex.modules.utils.text.UrlNormalizer;
import ru.pelrorex.modules.utils.ui.span.SafeUrlSpan;

public class LiveMessageContentBuilder {

    private ILocaleHolder localeHolder;
    private Context ctx;

    @Inject
    public LiveMessageContentBuilder(Context ctx, ILocaleHolder localeHolder) {
        this.ctx = ctx;
        this.localeHolder = localeHolder;
    }

    public LiveMessageContent build(MatchOnlineDTO.Message message) {
        String content = message.getContent();
        // A null content string yields null rather than an object.
        if (content == null) return null;

        Document doc = Jsoup.parse(content);
        Element image = doc.select("img").first();
        Element iframe = doc.select("iframe").first();

        // An iframe wins over an image when both appear, and only the first of each kind is
        // considered.
        if (iframe != null) {
            return buildVideo(iframe);
        } else if (image != null) {
            return buildImage(image);
        } else {

            // Text path: the HTML is turned into styled text, and URLs matching
            // TextUtils.URL_PATTERN become links. The result then goes through
            // SafeUrlSpan.replaceURLSpans with the normal and pressed link colours.
            CharSequence spanned = TextUtils.fromHtml(message.getContent());
            SpannableString spannableBody = new SpannableString(spanned);
            Linkify.addLinks(spannableBody, TextUtils.URL_PATTERN, "");
            CharSequence body = SafeUrlSpan.replaceURLSpans(spannableBody, ContextCompat.getColor(ctx, R.color.text_link),
                    ContextCompat.getColor(ctx, R.color.text_link_press));

            return new TextLiveMessageContent(body);
        }
    }

    private VideoLiveMessageContent buildVideo(Element video) {
        String src = video.attr("src");
        if (src == null) return null;

        String url = UrlNormalizer.normalize(src, localeHolder.getBaseUrl());

        // The normalised URL is used as both the id and the url. isOwn comes from FeedHelper
        // checking that URL.
        return new VideoLiveMessageContent(url, url, FeedHelper.isOwnVideo(url));
    }

    private LiveMessageContent buildImage(Element image) {
        String src = image.attr("src");
        if (src == null) return null;
        // Any src containing ".gif" anywhere, such as "a.gif?x=1", becomes gif content. The raw
        // src is stored without normalisation.
        return src.contains(".gif") ? new GifLiveMessageContent(src) : new ImageLiveMessageContent(src);
    }
}
