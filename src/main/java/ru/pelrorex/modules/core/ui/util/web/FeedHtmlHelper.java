/*
 * Turns a feed item's HTML text into a complete page for a WebView. The text is unescaped, wrapped
 * in the html_template resource, then parsed with Jsoup and rewritten by proxyContent. Images are
 * moved to https and wrapped in links, optionally showing a local placeholder instead. Large gifs,
 * iframes, objects and embeds become clickable preview blocks, and some blocks are removed
 * depending on the flags. Video blocks call window.ContentJS.openVideo and gif blocks call
 * loadGif, so the page needs both.
 */
package ru.pelrorex.modules.core.ui.util.web;

import android.content.Context;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.text.apache.StringEscapeUtils;

import timber.log.Timber;

public class FeedHtmlHelper {

	public static String createFeedContentHtml(Context context, String text, boolean loadImages, int textSize, boolean showAds) {
		String content = "";

		if(!StringUtils.emptyOrNull(text)) {
			// Template arguments in order: text size, font family, then the unescaped body.
			content = context.getString(R.string.html_template, textSize, "sans-serif", StringEscapeUtils.unescapeHtml4(text));
			content = proxyContent(content, loadImages, showAds);
		}

		return content;
	}

	private static String proxyContent(String html, boolean loadImages, boolean showAds) {
		Document doc = Jsoup.parse(html);

		final String loadingImage = "img_placeholder.webp";
		Elements images = doc.select("img");
		for(Element image : images) {
			String widthAttr = image.attr("width");
			String heightAttr = image.attr("height");

			// A missing or unparsable attribute leaves its value at 0; if width parses and height
			// then fails, width keeps its parsed value.
			int width = 0;
			int height = 0;

			try {
				if(StringUtils.notEmpty(widthAttr)) {
					width = Integer.valueOf(widthAttr);
				}

				if(StringUtils.notEmpty(heightAttr)) {
					height = Integer.valueOf(heightAttr);
				}
			} catch(Exception e) { }


			// Only a declared width from 1 to 249 gets an inline pixel style, which is later
			// copied to the wrapped image.
			if(width > 0 && width < 250) {
				image.attr("style", "width: " + widthAttr + "px; margin-left: 0;");
			}

			String src = image.attr("src");

			if(!src.contains("https")) {
				src = src.replace("http", "https");
			}

			if(StringUtils.notEmpty(src)) {
				int dotIndex = src.lastIndexOf('.');
				if(dotIndex > 0) {
					// The extension is the text after the last dot, so "x.gif?w=2" still counts as
					// a gif. Gifs at least 100 by 100, or with a missing size, become preview
					// blocks; smaller gifs stay as they are; both skip the link handling below.
					String extension = src.substring(dotIndex + 1);
					if(StringUtils.notEmpty(extension) && extension.startsWith("gif")) {
						if((width >= 100 && height >= 100) || (width == 0 || height == 0)) {
							gifToImg(doc, image, src);
						}
						continue;
					}
				}
			}

			// An image outside an anchor is itself renamed to an anchor holding a new img and a
			// br; image then points at that child, so the steps below act on it and its new
			// parent.
			if(!image.parent().tagName().equals("a")) {
				Element element = doc.createElement("img");
				element.attr("src", src);
				element.attr("style", image.attr("style"));

				image.tagName("a");
				image.appendChild(element);
				image.appendChild(doc.createElement("br"));

				image = element;
			} else {
				image.attr("style", "height:auto;max-width:100vw;");
				image.attr("src", src);
			}

			// data-src holds the real url; the href below is built from it even when src shows the
			// placeholder.
			image.attr("data-src", src);
			if(!loadImages) {
				image.attr("src", getAssetLink(loadingImage));
			}

			if(!image.parent().hasAttr("href")) {
				try {
					image.parent().attr("href", "image://" + URLEncoder.encode(image.attr("data-src"), "utf8"));
				} catch(UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}

		Elements elements = doc.select("iframe");
		for(Element element : elements) {
			videoToImg(doc, element, element.attr("src"), loadImages);
		}

		elements = doc.select("object");
		for(Element element : elements) {
			videoToImg(doc, element, element.attr("data"), loadImages);
		}

		elements = doc.select("embed");
		for(Element element : elements) {
			videoToImg(doc, element, element.attr("src"), loadImages);
		}

		// The ad class is dropped only when ads are off, apester-media always, and instagram-media
		// blockquotes only when images are not loaded.
		if(!showAds) {
			elements = doc.select(".ad");
			elements.remove();
		}

		elements = doc.select(".apester-media");
		for(Element element : elements) {
			element.remove();
		}

		if(!loadImages) {
			elements = doc.select("blockquote");
			for(Element element : elements) {
				String classAttr = element.attr("class");
				if(classAttr.equals("instagram-media")) {
					element.remove();
				}
			}
		}

		return doc.toString();
	}

	/**
	 * YouTube and Dailymotion urls use the last path segment as the video id for the thumbnail;
	 * other hosts get the placeholder. The two excluded hosts, or a url without a host, keep the
	 * original element. Any failure is printed and leaves the element unchanged.
	 */
	private static void videoToImg(Document doc, Element original, String src, boolean loadImages) {
		String url = src;

		if(url == null) {
			return;
		}

		try {
			Uri uri = Uri.parse(url);
			String host = uri.getHost();
			String thumbPath = getAssetLink("img_placeholder.webp");

			if(host != null && host.contains("youtube.com")) {
				if(loadImages) {
					List<String> segments = uri.getPathSegments();
					String id = segments.get(segments.size() - 1);
					thumbPath = String.format("https://img.youtube.com/vi/%1$s/0.jpg", id);
				}
				replaceVideo(doc, original, url, thumbPath);

			} else if(host != null && host.contains("dailymotion.com")) {
				if(loadImages) {
					List<String> segments = uri.getPathSegments();
					thumbPath = String.format("https://www.dailymotion.com/thumbnail/video/%s", segments.get(segments.size() - 1));
				}

				replaceVideo(doc, original, url, thumbPath);

			} else if(host != null && !host.equals("")) {
				if(!host.equals("streamable.com") && !host.contains("matchtv.ru")) {
					replaceVideo(doc, original, url, thumbPath);
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Renames the element in place, so its attributes and children stay, then appends a preview
	 * image and a play icon; a tap passes the url to ContentJS.
	 */
	private static void replaceVideo(Document doc, Element element, String url, String previewUrl) {
		element.tagName("div");
		element.addClass("video");
		// the url is placed inside a JS string literal, so quotes and backslashes are escaped
		String jsUrl = url.replace("\\", "\\\\").replace("\"", "\\\"");
		element.attr("onClick", "javascript:window.ContentJS.openVideo(\"" + jsUrl + "\");");

		Element img = doc.createElement("img");
		img.attr("src", previewUrl);

		String icon = "ic_play.png";
		Element playImg = doc.createElement("img");
		playImg.attr("src", getAssetLink(icon));
		playImg.addClass("play_icon");

		element.appendChild(img);
		element.appendChild(playImg);
	}

	private static void gifToImg(Document doc, Element image, String src) {
		try {
			final String loadingImage = "img_placeholder.webp";
			String thumbPath = getAssetLink(loadingImage);

			replaceGif(doc, image, src, thumbPath);
		} catch(Exception ex) {
			Timber.e(ex, "Failed to replace gif by image");
		}
	}

	private static void replaceGif(Document doc, Element element, String src, String previewUrl) {
		element.tagName("div");
		element.removeAttr("src");
		element.addClass("video");
		// The gif url moves from src to data-gif-src for the page's loadGif to read, while the
		// block shows the placeholder, a play icon and a gif badge.
		element.attr("onClick", "loadGif(this);");
		element.attr("data-gif-src", src);

		Element img = doc.createElement("img");
		img.attr("src", previewUrl);

		String icon = "ic_play.png";
		Element playImg = doc.createElement("img");
		playImg.attr("src", getAssetLink(icon));
		playImg.addClass("play_icon");

		Element gifImg = doc.createElement("img");
		gifImg.attr("src", getAssetLink("ic_gif.png"));
		gifImg.addClass("gif_icon");

		element.appendChild(img);
		element.appendChild(playImg);
		element.appendChild(gifImg);
	}

	private static String getAssetLink(String file) {
		return String.format("file:///android_asset/%s", file);
	}

}
