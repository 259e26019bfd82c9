package ru.pelrorex.modules.feed.util;

import android.content.Context;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.utils.text.apache.StringEscapeUtils;

import timber.log.Timber;

import static ru.pelrorex.modules.utils.text.StringUtils.emptyOrNull;
import static ru.pelrorex.modules.utils.text.StringUtils.notEmpty;

public class FeedHtmlHelper {
    public static String createFeedContentHtml(
            Context context,
            String content,
            boolean showImages,
            int baseFontSize,
            boolean showMainPageAds
    ) {

        // Null or empty content yields an empty string, not an empty template.
        if (emptyOrNull(content)) return "";

        // Entities are unescaped first, so escaped markup such as &lt;img&gt; turns into real tags
        // before Jsoup parses it.
        content = StringEscapeUtils.unescapeHtml4(content);
        // The template receives the font size, the family "sans-serif" and the body as format
        // arguments, in that order.
        content = context.getString(R.string.html_template, baseFontSize, "sans-serif", content);
        content = proxyContent(content, showImages, showMainPageAds);
        return content;
    }

    private static String getAssetLink(String source) {
        return String.format("file:///android_asset/%s", source);
    }

    /**
     * Exceptions are logged, so one bad gif does not stop the image loop.
     */
    private static void gifToImg(Document doc, Element e, String src) {
        try {
            String imgLink = getAssetLink("img_placeholder.webp");
            replaceGif(doc, e, src, imgLink);
        } catch (Exception hex) {
            Timber.e(hex, "Failed to replace gif by image");
        }
    }

    private static String proxyContent(String content, boolean showImages, boolean showMainPageAds) {
        Document doc = Jsoup.parse(content);
        Elements ele = doc.select("img");
        for (Element e : ele) {

            String w = e.attr("width");
            String h = e.attr("height");

            int width = 0, height = 0;

            // A value like "100%" throws here; if width fails, height is never parsed, so both
            // stay 0, meaning unknown size.
            try {
                width = emptyOrNull(w) ? 0 : Integer.valueOf(w);
                height = emptyOrNull(h) ? 0 : Integer.valueOf(h);
            } catch (Exception ignored) {

            }

            // Narrow images keep their width, e.g. width="120" sets the style to "width: 120px;
            // margin-left: 0;", replacing any style already there.
            if (width > 0 && width < 250) {
                e.attr("style", "width: " + w + "px; margin-left: 0;");
            }

            String src = e.attr("src");
            if (!src.contains("https")) {
                src = src.replace("http", "https");
            }

            int index = -1;
            if (notEmpty(src)) {
                index = src.lastIndexOf('.');
            }
            // Anything after the last dot starting with "gif" counts, so "a.gif?x=1" is treated as
            // a gif.
            if (index > 0) {
                String ext = src.substring(index + 1);
                if (notEmpty(ext) && ext.startsWith("gif")) {
                    //не заменяем по размеру
                    if ((width < 100 || height < 100) && width != 0 && height != 0) {
                        // A gif known to be small, e.g. 50x200, stays untouched; a gif with an
                        // unknown (0) dimension is always replaced.
                        continue;
                    }
                    gifToImg(doc, e, src);
                    continue;
                }
            }

            Element img;
            // An image outside a link is renamed to "a" in place, keeping its old attributes, and
            // a fresh img plus a line break go inside it.
            if (!e.parent().tagName().equals("a")) {
                img = doc.createElement("img");
                img.attr("src", src);
                img.attr("style", e.attr("style"));

                Element a = e;
                a.tagName("a");
                a.appendChild(img);
                a.appendChild(doc.createElement("br"));
            } else {
                // Already inside a link, the image is restyled to fit the viewport and kept as is.
                e.attr("style", "height:auto;max-width:100vw;");
                img = e;
                e.attr("src", src);
            }
            // data-src keeps the real URL even when src is swapped for the placeholder below.
            img.attr("data-src", src);

            if (!showImages) {
                img.attr("src", getAssetLink("img_placeholder.webp"));
            }

            if (!img.parent().hasAttr("href")) {
                try {
                    img.parent().attr("href", "image://" + URLEncoder.encode(img.attr("data-src"), "utf8"));
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }
        }

        // iframe and embed read src, object reads data; each goes through videoToImg, which may
        // turn it into a preview div.
        ele = doc.select("iframe");
        for (Element e : ele) {
            String link = e.attr("src");
            videoToImg(doc, e, link, showImages);
        }

        ele = doc.select("object");
        for (Element e : ele) {
            String link = e.attr("data");
            videoToImg(doc, e, link, showImages);
        }

        ele = doc.select("embed");
        for (Element e : ele) {
            String link = e.attr("src");
            videoToImg(doc, e, link, showImages);
        }

        // Elements with class "ad" are removed only when main page ads are off.
        if (!showMainPageAds) {
            doc.select(".ad").remove();
        }

        // Apester blocks are always removed.
        for (Element e : doc.select(".apester-media")) {
            e.remove();
        }
        if (!showImages) {
            for (Element e : doc.select("blockquote")) {
                // The class attribute must equal "instagram-media" exactly; extra classes keep the
                // blockquote.
                if (e.attr("class").equals("instagram-media")) {
                    e.remove();
                }
            }
        }

        return doc.toString();
    }

    /**
     * The element becomes a div that calls loadGif(this) on click; the gif URL moves from src to
     * data-gif-src, and the placeholder plus play and gif icons go inside.
     */
    private static void replaceGif(Document doc, Element e, String src, String link) {
        e.tagName("div");
        e.removeAttr("src");
        e.addClass("video");
        e.attr("onClick", "loadGif(this);");
        e.attr("data-gif-src", src);

        Element img = doc.createElement("img");
        img.attr("src", link);

        Element playButton = doc.createElement("img");
        playButton.attr("src", getAssetLink("ic_play.png"));
        playButton.addClass("play_icon");

        Element gifButton = doc.createElement("img");
        gifButton.attr("src", getAssetLink("ic_gif.png"));
        gifButton.addClass("gif_icon");

        e.appendChild(img);
        e.appendChild(playButton);
        e.appendChild(gifButton);
    }

    /**
     * Clicking the div calls openVideo through the object the page exposes as window.ContentJS;
     * the original element's attributes stay on the div.
     */
    private static void replaceVideo(Document doc, Element e, String url, String link) {
        e.tagName("div");
        e.addClass("video");
        // escape the url so it stays inside the JS string literal
        String jsUrl = url.replace("\\", "\\\\").replace("\"", "\\\"");
        e.attr("onClick", "javascript:window.ContentJS.openVideo(\"" + jsUrl + "\");");

        Element img = doc.createElement("img");
        img.attr("src", link);

        Element playButton = doc.createElement("img");
        playButton.attr("src", getAssetLink("ic_play.png"));
        playButton.addClass("play_icon");

        e.appendChild(img);
        e.appendChild(playButton);
    }

    /**
     * A null URL, a null or empty host, or the streamable.com host leaves the element untouched.
     */
    private static void videoToImg(Document doc, Element e, String url, boolean loadImages) {
        if (url != null) {
            try {
                Uri srcUri = Uri.parse(url);
                String host = srcUri.getHost();
                String linkToPlaceholder = getAssetLink("img_placeholder.webp");
                if (host == null) {
                    return;
                } else if (host.contains("youtube.com")) {
                    if (loadImages) {
                        String videoId = srcUri.getPathSegments().get(srcUri.getPathSegments().size() - 1);
                        linkToPlaceholder = String.format("https://img.youtube.com/vi/%1$s/0.jpg", videoId);
                    }
                    replaceVideo(doc, e, url, linkToPlaceholder);
                } else if (host.contains("dailymotion.com")) {
                    if (loadImages) {
                        String videoId = srcUri.getPathSegments().get(srcUri.getPathSegments().size() - 1);
                        linkToPlaceholder = String.format("https://www.dailymotion.com/thumbnail/video/%s", videoId);
                    }
                    replaceVideo(doc, e, url, linkToPlaceholder);
                } else if (host.equals("") || host.equals("streamable.com")) {
                    return;
                } else {
                    // Other hosts get a preview with the asset placeholder image.
                    replaceVideo(doc, e, url, linkToPlaceholder);
                }

            } catch (Exception ex) {
                // A URL with no path segments throws before replaceVideo, so the element stays
                // unchanged.
                ex.printStackTrace();
            }
        }
    }
}
