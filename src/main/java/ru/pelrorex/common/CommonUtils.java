/*
 * Turns news items, materials, photo galleries and blog posts from the API into the shared
 * ContentData model, and builds the HTML for article and blog pages. To build a page, it reads
 * font and image settings from the "appearance_prefs" store and fills a formatted page resource.
 * It then passes the markup through proxyContent, which turns images into links that keep their
 * real address in data-src, and turns embedded iframe, object and embed players into clickable
 * thumbnails. The rest are small helpers for font settings, supported category ids, Russian age
 * words, relative day names, a one-time statistics hint, layout choice and bookmark dates.
 */
package ru.pelrorex.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.beshkenadze.android.utils.MyPreference;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.player.PlayerInfoFragment;
import ru.pelrorex.activity.fragment.team.TeamInfoFragment;
import ru.pelrorex.activity.fragment.tournament.TournamentInfoFragment;
import ru.pelrorex.api.DEFINED;
import ru.pelrorex.api.blog.object.BlogPosts;
import ru.pelrorex.api.blog.object.CategoryBlogPosts;
import ru.pelrorex.api.blog.object.PostData;
import ru.pelrorex.api.category.object.CategoryData;
import ru.pelrorex.api.material.object.MaterialDataList;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.api.news.object.NewsData;
import ru.pelrorex.api.news.object.NewsDataList;
import ru.pelrorex.api.photo.object.PhotoGalleriesData;
import ru.pelrorex.api.photo.object.PhotoGalleryData;
import ru.pelrorex.push.SubscriptionManager;

public class CommonUtils {

    /**
     * Copies the news fields one to one. A null item yields a blank ContentData rather than null,
     * so the list conversions never add null entries.
     */
    public static ContentData convertNewsToContent(NewsData item) {
        ContentData data = new ContentData();

        if (item != null) {
            data.setId(item.getId());
            data.setImageThumb(item.getImageThumb());
            data.setCategoryId(item.getCategoryId());
            data.setCommentCount(item.getCommentCount());
            data.setPostedTime(item.getPostedTime());
            data.setMain(item.isMain());
            data.setIsMain(item.getIsMain());
            data.setTitle(item.getTitle());
            data.setContent(item.getContent());
            data.setAuthors(item.getAuthors());
            data.setLink(item.getLink());
            data.setRateTotal(item.getRateTotal());
            data.setRatePlus(item.getRatePlus());
            data.setRateMinus(item.getRateMinus());
            data.setCanVote(item.isCanVote());
            data.setCanVote(item.isCanVote());
            data.setPostId(item.getPostId());
            data.setImage_top(item.getImage_top());
        }

        return data;
    }

    /**
     * A null container gives an empty list. Each news entry, even a null one, maps to one
     * ContentData in the same order.
     */
    public static ArrayList<ContentData> convertNewsToContent(NewsDataList newsData) {
        ArrayList<ContentData> result = new ArrayList<ContentData>();

        if (newsData != null) {
            for (NewsData data : newsData.getNews()) {
                result.add(convertNewsToContent(data));
            }
        }

        return result;
    }

    /**
     * Materials are carried as NewsData, so each goes through the same single-item news
     * conversion.
     */
    public static ArrayList<ContentData> convertNewsToContent(MaterialDataList materialDataList) {
        ArrayList<ContentData> contentList = new ArrayList<ContentData>();
        if (materialDataList != null) {
            for (NewsData newsData : materialDataList.getMaterials()) {
                contentList.add(convertNewsToContent(newsData));
            }
        }
        return contentList;
    }


    /**
     * A null container gives an empty list; otherwise there is one ContentData per gallery, in
     * source order.
     */
    public static ArrayList<ContentData> convertGalleryToContent(PhotoGalleriesData galleriesDataList) {
        ArrayList<ContentData> contentList = null;
        if (galleriesDataList == null) {
            contentList = new ArrayList<ContentData>();
        } else {
            contentList = new ArrayList<ContentData>();
            for (PhotoGalleryData photoGalleryData : galleriesDataList.getPhotogalleries()) {
                contentList.add(convertGalleryToContent(photoGalleryData));
            }
        }

        return contentList;
    }

    private static ContentData convertGalleryToContent(PhotoGalleryData item) {
        if (item == null) {
            return new ContentData();
        }

        ContentData contentData = new ContentData();
        contentData.setId(item.getId());
        contentData.setImageThumb(item.getImageThumb());
        contentData.setCategoryId(item.getCategoryId());
        // The comment count is fixed at -1 here instead of being read from the gallery.
        contentData.setCommentCount(-1);
        contentData.setPostedTime(item.getPostedTime());
        contentData.setMain(item.getMain());
        contentData.setTitle(item.getTitle());

        return contentData;
    }


    /**
     * A null container gives an empty list; otherwise each post maps through the single-post
     * conversion below, in order.
     */
    public static ArrayList<ContentData> convertPostsToContent(CategoryBlogPosts categoryBlogPostsList) {
        ArrayList<ContentData> contentList = null;

        if (categoryBlogPostsList == null) {
            contentList = new ArrayList<ContentData>();
        } else {
            contentList = new ArrayList<ContentData>();
            for (PostData postData : categoryBlogPostsList.getBlogposts()) {
                contentList.add(convertPostsToContent(postData));
            }
        }

        return contentList;
    }

    /**
     * Works the same as the CategoryBlogPosts overload, but reads the posts from a plain BlogPosts
     * container.
     */
    public static ArrayList<ContentData> convertPostsToContent(BlogPosts blogPostsList) {
        ArrayList<ContentData> contentList = null;

        if (blogPostsList == null) {
            contentList = new ArrayList<ContentData>();
        } else {
            contentList = new ArrayList<ContentData>();
            for (PostData postData : blogPostsList.getBlogposts()) {
                contentList.add(convertPostsToContent(postData));
            }
        }

        return contentList;
    }

    /**
     * A null item gives a blank ContentData. Unlike the news conversion, the blog title is also
     * wrapped in a CategoryData and set as the category, and the numeric blog id is stored as a
     * string.
     */
    public static ContentData convertPostsToContent(PostData item) {
        if (item == null) {
            return new ContentData();
        }

        ContentData contentData = new ContentData();
        contentData.setId(item.getId());
        contentData.setCategoryId(item.getCategoryId());
        contentData.setCategory(new CategoryData(item.getBlogTitle()));
        contentData.setCommentCount(item.getCommentCount());
        contentData.setPostedTime(item.getPostedTime());
        contentData.setTitle(item.getTitle());
        contentData.setContent(item.getContent());
        contentData.setUserName(item.getUserName());
        contentData.setUserId(item.getUserId());
        contentData.setLink(item.getLink());
        contentData.setRateTotal(item.getRateTotal());
        contentData.setRatePlus(item.getRatePlus());
        contentData.setRateMinus(item.getRateMinus());
        contentData.setCanVote(item.isCanVote());
        contentData.setBlogId(String.valueOf(item.getBlogId()));
        contentData.setBlogName(item.getBlogName());
        contentData.setBlogTitle(item.getBlogTitle());

        return contentData;
    }

    /**
     * Builds a sample article page from string resources, with no user name and an ad placeholder
     * height of 0.
     */
    public static String getFakeArticleHTML(Context context) {
        String title = context.getString(R.string.fake_article_title);
        String content = context.getString(R.string.fake_article_text);
        String[] authors = context.getResources().getStringArray(R.array.authors);
        return getArticleHTML(context, title, null, authors, content, 0);
    }

    /**
     * Reads the stored font indexes and resolves them to values through resource arrays. It then
     * builds the author line, fills R.string.formattedBlogPage positionally and rewrites the media
     * through proxyContent. authorList must not be null, and the stored indexes must lie inside
     * the resource arrays or the lookup throws.
     */
    public static String getBlogHTML(Context context, String title, String userName, String[] authorList, String content,
                                     String blogName, int adsPlaceHolderHeight) {
        Resources r = context.getResources();
        String authors = "";

        SharedPreferences prefs = context.getSharedPreferences("appearance_prefs", Context.MODE_PRIVATE);
        // When the user has never chosen, the defaults are the first font type and the font size
        // at index 4.
        int fontTypeNumber = prefs.getInt("font_type_articles", 0);
        int fontSizeNumber = prefs.getInt("font_size_articles", 4);

        boolean isShowImages = isShowImages(context);

        int fontSize = Integer.valueOf(context.getResources().getStringArray(R.array.pref_font_size_values)[fontSizeNumber]);
        String fontType = context.getResources().getStringArray(R.array.pref_font_type_values)[fontTypeNumber];
        // One author gets the singular prefix and two or more get the plural one, with the names
        // joined by ", ". With no authors the user name prefix is used; with neither, the author
        // line stays empty.
        if (authorList.length > 0) {
            String prefix = r.getString(R.string.articles_author);
            if (authorList.length > 1) {
                prefix = r.getString(R.string.articles_authors);
            }
            authors = String.format(prefix, TextUtils.join(", ", authorList));
        } else if (userName != null) {
            String prefix = r.getString(R.string.user_name_prefix);
            authors = String.format(prefix, userName);
        }

        String blogNameValue;
        String blogNameDisplay;
        // Without a blog name, its block is hidden through a CSS display value of none; with one,
        // it is shown as block.
        if (blogName == null) {
            blogNameValue = null;
            blogNameDisplay = "none";
        } else {
            blogNameValue = blogName;
            blogNameDisplay = "block";
        }

        // The argument order must match the placeholders in formattedBlogPage: base size, size+2,
        // size-2, title, authors, content, font type, blog name, display, ad height. For a stored
        // size of 16, that gives 16, 18 and 14.
        String contentString = r.getString(R.string.formattedBlogPage, fontSize, fontSize + 2, fontSize - 2, title, authors, content, fontType, blogNameValue,
                blogNameDisplay, adsPlaceHolderHeight);
        return proxyContent(contentString, isShowImages);

    }

    /**
     * When the Wi-Fi-only option is on, the answer depends only on whether Wi-Fi is connected now,
     * and show_images is ignored. Otherwise show_images decides, defaulting to true.
     */
    private static boolean isShowImages(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appearance_prefs", Context.MODE_PRIVATE);
        boolean isShowImages = prefs.getBoolean("show_images_wifi", false);
        if (isShowImages) {
            isShowImages = ConnectivityUtils.isConnectedWifi(context);
        } else {
            isShowImages = prefs.getBoolean("show_images", true);
        }
        return isShowImages;
    }

    /**
     * Articles are blog pages without a blog name, so the blog name block is hidden.
     */
    public static String getArticleHTML(Context context, String title, String userName, String[] authorList, String content, int adsPlaceHolderHeight) {

        return getBlogHTML(context, title, userName, authorList, content, null, adsPlaceHolderHeight);
    }

    /**
     * Parses the markup with Jsoup and returns the rewritten document as a string. The image pass
     * runs first, then iframes, objects and embeds, each selected only after the previous pass has
     * run.
     */
    public static String proxyContent(String htmlData, boolean isShowImages) {
        Document doc = Jsoup.parse(htmlData);
        Elements imgs = doc.select("img");
        for (Element img : imgs) {
            // An image not already inside a link is turned into one in place: the element itself
            // is renamed to a, and a fresh img with the same src plus a br is appended. The loop
            // then works on the new inner image, and the old image's other attributes stay on the
            // link.
            if (!img.parent().tagName().equals("a")) {
                String src = img.attr("src");
                Element replaceImg = doc.createElement("img");
                replaceImg.attr("src", src);
                img.tagName("a");
                img.appendChild(replaceImg);
                img.appendChild(doc.createElement("br"));
                img = replaceImg;

            }
            // The real address is kept in data-src before src may be swapped for the bundled
            // placeholder when images are off.
            img.attr("data-src", img.attr("src"));

            if (!isShowImages) {
                img.attr("src", "file:///android_res/drawable/default_photo_web.png");
            }

            if (!img.parent().hasAttr("href")) {
                try {
                    img.parent().attr("href", "rusportsproxy://" + URLEncoder.encode(img.attr("data-src"), "utf8"));
                } catch (UnsupportedEncodingException e) {
                }
            }
        }

        Elements iframes = doc.select("iframe");
        for (Element frame : iframes) {
            String url = frame.attr("src");
            videoToImg(doc, frame, url, isShowImages);
        }

        // Objects are replaced before embeds are selected. An embed nested in an object that was
        // just emptied is no longer in the document, so it is not processed a second time.
        Elements objects = doc.select("object");
        for (Element object : objects) {
            String url = object.attr("data");
            videoToImg(doc, object, url, isShowImages);
        }


        Elements embeds = doc.select("embed");
        for (Element embed : embeds) {
            String url = embed.attr("src");
            videoToImg(doc, embed, url, isShowImages);
        }
        return doc.toString();
    }

    private static void videoToImg(Document doc, Element elem, String url, boolean isShowImages) {
        try {
            if (url != null) {
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                String thumbnail = "file:///android_res/drawable/default_video.png";
                if (host != null && host.contains("youtube.com")) {
                    if (isShowImages) {
                        List<String> segments = uri.getPathSegments();
                        String code = segments.get(segments.size() - 1);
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
                    replaceVideo(doc, elem, url, thumbnail);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns the element in place into a link to the video, marked with the no_highlight class. Its
     * children are cleared, then a div with class video is appended, holding the thumbnail and a
     * play icon image.
     */
    private static void replaceVideo(Document doc, Element elem, String url, String thumbnail) {
        elem.tagName("a");
        elem.attr("href", url);
        elem.addClass("no_highlight");
        elem.html("");
        Element img = doc.createElement("img");
        img.attr("src", thumbnail);
        Element playIcon = doc.createElement("img");
        playIcon.attr("src", "file:///android_res/drawable/ic_video.png");
        playIcon.addClass("play_icon");
        Element div = doc.createElement("div");
        div.addClass("video");
        div.appendChild(img);
        div.appendChild(playIcon);
        elem.appendChild(div);
    }


    /**
     * Uses the same lookup as the page builder: the stored index, 4 by default, selects an entry
     * of pref_font_size_values, which is parsed as an integer.
     */
    public static int getFontSizeFromPrefs(Context context, String PREF_SIZE) {
        SharedPreferences prefs = context.getSharedPreferences("appearance_prefs", Context.MODE_PRIVATE);
        int fontSizeNumber = prefs.getInt(PREF_SIZE, 4);
        return Integer.valueOf(context.getResources().getStringArray(R.array.pref_font_size_values)[fontSizeNumber]);
    }

    public static Typeface getTypeFaceFromPrefs(Context context, String PREF_TYPE, int style) {

        SharedPreferences prefs = context.getSharedPreferences("appearance_prefs", Context.MODE_PRIVATE);
        int fontTypeNumber = prefs.getInt(PREF_TYPE, 0);
        String fontType = context.getResources().getStringArray(R.array.pref_font_type_values)[fontTypeNumber];
        // A font type value may list several families separated by ", ". Only the first is passed
        // to Typeface.create, so "a, b" yields family a.
        String[] fontTypes = fontType.split(", ");

        return Typeface.create(fontTypes[0], style);
    }

    /**
     * Runs a linear search over DEFINED.SUPPORTED_CATEGORIES and returns false when the id is
     * absent or the array is empty.
     */
    public static boolean isIdSupported(int id) {
        boolean isSupported = false;
        for (int categoryID : DEFINED.SUPPORTED_CATEGORIES) {

            if (id == categoryID) {
                isSupported = true;
                break;
            }
        }
        return isSupported;
    }

    /**
     * Picks the Russian word for years that agrees with the number, decided by the last two
     * digits. So 21 gives год, 23 gives года, and 5, 20 and 112 (12 after the modulo, inside 11 to
     * 14) give лет.
     */
    public static String getCorrectAgeString(int age) {
        String result;
        age = age % 100;
        if (age % 10 > 4 || age % 10 == 0 || (age > 10 && age < 15)) {
            result = "лет";
        } else if (age % 10 == 1) {
            result = "год";
        } else {
            result = "года";
        }
        return result;
    }

    /**
     * Returns the R.array.days entry for yesterday (index 0), today (1) or tomorrow (2), or null
     * for any other day. It starts at now minus one day and steps forward one day at a time,
     * comparing year and day of year.
     */
    public static String getRelativeDay(long time, Context context) {
        String YESTERDAY = context.getResources().getStringArray(R.array.days)[0];
        String TODAY = context.getResources().getStringArray(R.array.days)[1];
        String TOMORROW = context.getResources().getStringArray(R.array.days)[2];


        Calendar dateToCheck = Calendar.getInstance();
        dateToCheck.setTimeInMillis(time);

        Calendar date = Calendar.getInstance();
        String relativeDay = null;

        date.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(dateToCheck, date)) {
            relativeDay = YESTERDAY;
        } else {
            date.add(Calendar.DAY_OF_YEAR, 1);
            if (isSameDay(dateToCheck, date)) {
                relativeDay = TODAY;
            } else {
                date.add(Calendar.DAY_OF_YEAR, 1);
                if (isSameDay(dateToCheck, date)) {
                    relativeDay = TOMORROW;
                }
            }
        }
        return relativeDay;

    }

    /**
     * True when both calendars show the same date in their own time zones; the time of day is
     * ignored.
     */
    private static boolean isSameDay(Calendar c1, Calendar c2) {
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static void addMatchToPrefs(int id, String name, String sportsName, int tournamentId, long time,
                                       int categoryId, SubscriptionManager manager, Context appContext) {
    }

    public static void deleteMatchFromPrefs(int matchId, SubscriptionManager manager, Context appContext) {
    }

    /**
     * Shows the rotate hint once per statistics screen, and only in portrait. Right after the
     * toast, the flag is set to false under a key chosen by fragment type. Any other fragment uses
     * the empty key, which they all share.
     */
    public static void showStatisticsHelpToast(Context context, Fragment frag) {

        String key = "";
        if (frag instanceof TeamInfoFragment) {
            key = "TEAM_STATISTICS_TIP_ALERT";
        } else if (frag instanceof PlayerInfoFragment) {
            key = "PLAYER_STATISTICS_TIP_ALERT";
        } else if (frag instanceof TournamentInfoFragment) {
            key = "TOURNAMENT_STATISTICS_TIP_ALERT";
        }
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            MyPreference prefs = new MyPreference(context);
            boolean showTipAlert = prefs.getBoolean(key, true);

            if (showTipAlert) {
                OutputUtils.showCustomToastLong(context.getString(R.string.teamstats_rotate), R.drawable.ic_loading, context);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(key, false);
                editor.commit();
            }
        }
    }

    /**
     * True in landscape, and true in portrait only on large or extra large screens.
     */
    public static boolean showInLandscapeMode(Context c){
        boolean isLarge = ((c.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                && (((c.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE)
                || ((c.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE)))
                || (c.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        return isLarge;
    }

    /**
     * The year and day of year are compared, so only posts from today or yesterday are shown
     * as such.
     */
    public static String formatBookmarkDate(long dateOfPost, Resources resources) {
        Calendar todayCalendar = Calendar.getInstance();
        Calendar postCalendar = Calendar.getInstance();
        postCalendar.setTimeInMillis(dateOfPost);
        SimpleDateFormat dateFormat;
        String result;

        // A post from today shows only HH:mm inside the today template. Otherwise the calendar
        // steps back one day to test for yesterday, and older posts fall back to dd.MM.yyyy.
        if (isSameDay(postCalendar, todayCalendar)) {
            dateFormat = new SimpleDateFormat("HH:mm");
            todayCalendar.setTimeInMillis(dateOfPost);
            result = String.format(resources.getString(R.string.bookmarks_data_today), dateFormat.format(postCalendar.getTime()));
        } else {
            todayCalendar.add(Calendar.DAY_OF_MONTH, -1);
            if (isSameDay(postCalendar, todayCalendar)) {
                dateFormat = new SimpleDateFormat("HH:mm");
                result = String.format(resources.getString(R.string.bookmarks_data_yesterday), dateFormat.format(postCalendar.getTime()));
            } else {
                dateFormat = new SimpleDateFormat("dd.MM.yyyy");
                result = dateFormat.format(postCalendar.getTime());
            }
        }

        return result;
    }
}
