/*
 * Parses one live message's HTML content with Jsoup and classifies it as video, image or text
 * content. An iframe takes priority over an img, and either takes priority over text. Text content
 * is entity-unescaped, turned into spans, linkified, and then has its URL spans replaced through
 * SafeUrlSpan.replaceURLSpans with two colours.
 */
package ru.pelrorex.ui.builders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.util.Linkify;

import javax.inject.Inject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import ru.pelrorex.api.model.match.MatchOnlineDTO;
import ru.pelrorex.domain.model.livemessages.LiveMessageContent;
import ru.pelrorex.domain.model.livemessages.LiveMessageGif;
import ru.pelrorex.domain.model.livemessages.LiveMessageImage;
import ru.pelrorex.domain.model.livemessages.LiveMessageText;
import ru.pelrorex.domain.model.livemessages.LiveMessageVideo;
import ru.pelrorex.ui.builders.video.VideoUrlNormalizer;
import ru.pelrorex.ui.util.FeedHelper;
import ru.pelrorex.ui.util.span.SafeUrlSpan;
import ru.pelrorex.util.text.TextUtils;
import ru.pelrorex.util.text.apache.StringEscapeUtils;

public class LiveMessageContentBuilder {

	private Context ctx;

	@Inject
    public LiveMessageContentBuilder(Context ctx) {
		this.ctx = ctx;
	}

	public LiveMessageContent build(MatchOnlineDTO.Message message) {

		String content = message.getContent();

		if (content == null)
			return null;

		Document document = Jsoup.parse(content);

		// Only the first img and the first iframe in the document are considered.
		Element imageNode = document.select("img").first();
		Element videoNode = document.select("iframe").first();

		// A message holding both an iframe and an img is treated as video.
		if (videoNode != null) {
			return buildVideo(videoNode);
		}
		else if (imageNode != null) {
			return buildImage(imageNode);
		}
		else {
			String text = StringEscapeUtils.unescapeHtml4(message.getContent());
			Spanned s = TextUtils.getSpannableFromHtml(text);
			// The text is wrapped in a SpannableString because Linkify.addLinks needs a mutable
			// Spannable.
			SpannableString spannable = new SpannableString(s);
			// The empty scheme prefix means matched text is linked as written, with no scheme
			// added in front.
			Linkify.addLinks(spannable, TextUtils.URL_PATTERN, "");
			CharSequence body = SafeUrlSpan.replaceURLSpans(
					spannable,
					ContextCompat.getColor(ctx, 2131624438),
					ContextCompat.getColor(ctx, 2131624439)
			);
			return new LiveMessageText(body);
		}
	}

	private LiveMessageVideo buildVideo(Element videoNode) {
		String source = videoNode.attr("src");

		if (source == null)
			return null;
		else {
			// The normalized URL is used for both of the first two constructor arguments and for
			// the own-video check.
			String img = VideoUrlNormalizer.normalize(source);
			return new LiveMessageVideo(
					img,
					img,
					FeedHelper.isOwnVideo(img)
			);
		}
	}

	/**
	 * Any src containing ".gif" anywhere, query string included, becomes a GIF; every other src
	 * becomes a plain image.
	 */
	private LiveMessageContent buildImage(Element imageNode) {
		String source = imageNode.attr("src");

		if (source == null)
			return null;
		else
			return source.contains(".gif")
					? new LiveMessageGif(source)
					: new LiveMessageImage(source);
	}
}
