package ru.pelrorex.ui.util.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.util.Pair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

import ru.pelrorex.R;
import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.util.text.StringUtils;
import ru.pelrorex.util.text.apache.StringEscapeUtils;

public class HtmlHelper {

    /**
     * Screen width in dp; stays 0 until createFeedContentHtml runs, and at 0 every image width
     * would clamp to 0.
     */
    private static int screenWidth;

    public static String createFeedContentHtml(Context ctx, String content, boolean isShowImages) {
        // Null or empty content returns an empty string without touching preferences.
        if (StringUtils.isEmpty(content)) return "";

        // Unescaping comes first, so entity-encoded markup becomes real tags that the whitelist
        // can filter; otherwise encoded tags would pass through as text.
        content = sanitizeContent(StringEscapeUtils.unescapeHtml4(content));

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        int defaultTextSize = ctx.getResources().getInteger(R.integer.default_content_text_size);
        int textSize = sp.getInt("key_content_text_size", defaultTextSize);
        // The template receives the text size, the font family and the cleaned body as its three
        // arguments.
        String htmlData = ctx.getString(R.string.feed_content, textSize, "sans-serif", content);

        // Сохраняем ширину экрана
        screenWidth = ctx.getResources().getConfiguration().screenWidthDp;

        // Работаем с картинками, видосами
        return proxyContent(htmlData, isShowImages);
    }

    private static String sanitizeContent(String content) {
        // The relaxed set is extended with embed tags whose URL attributes accept only http and
        // https; class and style are kept on all tags because later steps read the instagram-media
        // class and copy styles.
        Whitelist whitelist = Whitelist.relaxed()
                .addTags("iframe", "object", "embed", "param")
                .addAttributes("iframe", "src", "width", "height", "frameborder", "allowfullscreen")
                .addAttributes("object", "data", "type", "width", "height")
                .addAttributes("embed", "src", "type", "width", "height")
                .addAttributes("param", "name", "value")
                .addAttributes(":all", "class", "style")
                .addProtocols("iframe", "src", "http", "https")
                .addProtocols("object", "data", "http", "https")
                .addProtocols("embed", "src", "http", "https")
                .preserveRelativeLinks(true);
        // With relative links preserved, the "http:" base is used only to check relative URLs;
        // they stay relative in the output.
        return Jsoup.clean(content, "http:", whitelist);
    }

    /**
     * Изображения вшиваем в <a> и если нужно (isShowImages = false),
     * подставляем вместо реальной картинки прокси
     */
    private static String proxyContent(String htmlData, boolean isShowImages) {
        Document doc = Jsoup.parse(htmlData);

        // Получаем все картинки
        Elements images = doc.select("img");

        for (Element image : images) {
            String widthAttribute = image.attr("width");
            String heightAttribute = image.attr("height");
            Pair<Integer, Integer> imageSize = adjustImageAttributes(widthAttribute, heightAttribute);
            int width = imageSize.first;
            int height = imageSize.second;

            // The attributes are overwritten with the clamped size, for example 800x600 on a 400dp
            // screen becomes 400x300.
            image.attr("width", Integer.toString(width));
            image.attr("height", Integer.toString(height));

            // Images from 1 to 249 wide get an explicit pixel width and no left margin; width 0
            // (unknown) gets no style.
            if (width > 0 && width < 250) {
                image.attr("style", "width: " + Integer.toString(width) + "px; margin-left: 0;");
            }

            String source = image.attr("src");

            if (StringUtils.notEmpty(source)) {
                // The extension is taken after the last dot, so "a/b.gif?x=1" gives "gif?x=1",
                // which startsWith accepts where equals would not; no dot, or a dot at index 0,
                // gives null.
                int ind = source.lastIndexOf('.');
                String extension = ind > 0 ? source.substring(ind+1) : null;

                if (StringUtils.notEmpty(extension) && extension.startsWith("gif")) {
                    // GIFs of known size with either side under 100 stay plain img tags with no
                    // link and no placeholder, for example 50x200; a 0 in either side means
                    // unknown size, so the GIF is converted.
                    if ((width < 100 || height < 100) && width != 0 && height != 0) {
                        // Если ширина или высота элемента < 100 - пропускаем, он нам не подходит
                        // Ширина и высота = 0, если случай проблемный и в дальнейшем надо загрузить img,
                        // чтобы узнать, поэтому сюда мы тоже заходим
                        continue;
                    }

                    // continue skips the link wrapping below, since gifToImg has replaced the
                    // element.
                    gifToImg(doc, image, source);
                    continue;
                }
            }

            Element anchor = image;
            if (!image.parent().tagName().equals("a")) {
                // Если картинка не вшита в <a> вшиваем
                Element replaceImg = doc.createElement("img");
                replaceImg.attr("src", source);
                replaceImg.attr("style", image.attr("style"));

                // The original element is renamed to a and keeps its own attributes, the new img
                // inside it copies src and style, and a br follows; anchor then points at that
                // inner img.
                image.tagName("a");
                image.appendChild(replaceImg);
                image.appendChild(doc.createElement("br"));

                anchor = replaceImg;
            }

            // data-src keeps the real URL even after src is replaced by the placeholder.
            anchor.attr("data-src", source);

            if (!isShowImages) {
                // Ставим картинку-заглушку
                anchor.attr("src", getAssetLink("img_placeholder.png"));
            }

            // Ставим ссылку на изображение
            if (!anchor.parent().hasAttr("href")) {
                try {
                    anchor.parent().attr("href", "image://" + URLEncoder.encode(anchor.attr("data-src"), "utf8"));
                } catch (UnsupportedEncodingException e) {
                    // If encoding fails, the element is left without an href.
                    e.printStackTrace();
                }
            }
        }

        // Процессим iframe
        Elements iframes = doc.select("iframe");
        for (Element frame : iframes) {
            String url = frame.attr("src");

            videoToImg(doc, frame, url, isShowImages);
        }

        // Процессим <object>-ы
        Elements objects = doc.select("object");
        for (Element object : objects) {
            String url = object.attr("data");

            videoToImg(doc, object, url, isShowImages);
        }

        // Процессим <embed>-ы
        Elements embeds = doc.select("embed");
        for (Element embed : embeds) {
            String url = embed.attr("src");

            videoToImg(doc, embed, url, isShowImages);
        }

        // Удаляем посты instagram в том случае, если юзер попросил не показывать картинки
        if (!isShowImages) {
            Elements blockquotes = doc.select("blockquote");
            for (Element blockquote : blockquotes) {
                // Only an exact class value of "instagram-media" matches, so a blockquote with
                // extra classes is kept.
                if (blockquote.attr("class").equals("instagram-media")) {
                    blockquote.remove();
                }
            }
        }

        // The whole document is serialized, including the html and head wrappers.
        return doc.toString();
    }

    /**
     * Returns the display size as width then height, with 0 for unknown values.
     */
    private static Pair<Integer, Integer> adjustImageAttributes(String widthAttribute, String heightAttribute) {
        float originalWidth = StringUtils.notEmpty(widthAttribute) ? parseDimension(widthAttribute) : 0;
        float originalHeight = StringUtils.notEmpty(heightAttribute) ? parseDimension(heightAttribute) : 0;
        // Example: 800x600 on a 400dp screen gives width 400 and height 300. A zero height makes
        // the ratio infinite or NaN; the int cast then yields 0. A non-numeric attribute counts
        // as missing.
        float ratio = originalWidth / originalHeight;

        // Ограничиваем ширину шириной экрана, высоту считаем по пропорциям
        int width = (int) Math.min(screenWidth, originalWidth);
        int height = (int) (width / ratio);

        return new Pair<Integer, Integer>(width, height);
    }

    private static float parseDimension(String attribute) {
        try {
            return Float.valueOf(attribute);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Only URLs with a non-empty host are replaced; null or hostless URLs leave the element
     * unchanged. An exception, such as get(-1) on a URL with no path segments, is printed before
     * replaceVideo runs, so the element also stays unchanged.
     */
    private static void videoToImg(Document doc, Element elem, String url, boolean isShowImages) {
        try {
            if (url != null) {
                Uri uri = Uri.parse(url);

                String host = uri.getHost();
                String thumbnail = getAssetLink("img_placeholder.png");

                // contains also matches subdomains such as m.youtube.com; with images off, the
                // placeholder stays as the thumbnail.
                if (host != null && host.contains("youtube.com")) {
                    if (isShowImages) {
                        List<String> segments = uri.getPathSegments();
                        String code = segments.get(segments.size() - 1); // Последний сегмент

                        thumbnail = String.format("http://img.youtube.com/vi/%1$s/0.jpg", code);
                    }

                    replaceVideo(doc, elem, url, thumbnail);
                } else if (host != null && host.contains("dailymotion.com")) {
                    if (isShowImages) {
                        List<String> segments = uri.getPathSegments();
                        String code = segments.get(segments.size() - 1);

                        thumbnail = String.format("http://www.dailymotion.com/thumbnail/video/%s", code);
                    }

                    replaceVideo(doc, elem, url, thumbnail);
                } else if (host != null && !host.equals("")) {
                    // Для остальных роликов показываем заглушку
                    replaceVideo(doc, elem, url, thumbnail);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void replaceVideo(Document doc, Element elem, String url, String thumbnail) {
        // The element itself becomes the div and keeps its original attributes and children; the
        // thumbnail and play icon are appended after them.
        elem.tagName("div");
        elem.addClass("video");
        // Экранируем url для вставки в JS-строку
        String escapedUrl = url.replace("\\", "\\\\").replace("\"", "\\\"");
        // The click calls openVideo on the bridge registered in the page under ContentJS.NAME.
        elem.attr("onClick", "javascript:window." + ContentJS.NAME + ".openVideo(\"" + escapedUrl + "\");");

        Element img = doc.createElement("img");
        img.attr("src", thumbnail);

        Element playIcon = doc.createElement("img");
        playIcon.attr("src", getAssetLink("ic_play.png"));
        playIcon.addClass("play_icon");

        elem.appendChild(img);
        elem.appendChild(playIcon);
    }

    /**
     * Exceptions are logged, and the element may be left partly converted.
     */
    private static void gifToImg(Document doc, Element elem, String url) {
        try {
            String thumbnail = getAssetLink("img_placeholder.png");

            replaceGif(doc, elem, url, thumbnail);
        } catch (Exception e) {
            Logger.error("Failed to replace gif by image", e);
        }
    }

    private static void replaceGif(Document doc, Element elem, String url, String thumbnail) {
        elem.tagName("div");
        // The real URL moves to data-gif-src, which loadGif(this) reads from the div it receives
        // when the block is clicked.
        elem.removeAttr("src");
        elem.addClass("video");
        elem.attr("onClick", "loadGif(this);"); // Колбек для загрузки гифки
        elem.attr("data-gif-src", url);

        Element img = doc.createElement("img");
        img.attr("src", thumbnail);

        Element playIcon = doc.createElement("img");
        playIcon.attr("src", getAssetLink("ic_play.png"));
        playIcon.addClass("play_icon");

        Element gifIcon = doc.createElement("img");
        gifIcon.attr("src", getAssetLink("ic_gif.png"));
        gifIcon.addClass("gif_icon");

        elem.appendChild(img);
        elem.appendChild(playIcon);
        elem.appendChild(gifIcon);
    }

    private static String getAssetLink(String resource) {
        return String.format("file:///android_asset/%s", resource);
    }
}
