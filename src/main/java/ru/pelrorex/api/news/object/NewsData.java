/*
 * Holds one news item as Gson reads it. The field names match the JSON keys exactly, because no
 * naming policy or annotations are used. The initializers survive for absent keys, since Gson
 * builds the object through the implicit no-arg constructor. The getters return the fields, boxing
 * some numbers and scaling the posted time.
 */
package ru.pelrorex.api.news.object;

import ru.pelrorex.api.category.object.CategoryData;

@SuppressWarnings("ALL")
public class NewsData {
    private long id;
    private String title = "";
    private String content = "";
    private String[] authors = new String[]{};
    private String image_thumb = "";
    private String image_top;
    private int category_id = 0;
    private CategoryData category = new CategoryData();
    private long posted_time = 0;
    private int comment_count = 0;
    private int is_main;
    private boolean main;
    private String link = "";
    private String post_id = null;
    /**
     * rate_total defaults to -1 while the plus and minus counts default to 0, so a reply without a
     * total can be told apart from a total of zero.
     */
    private int rate_total = -1;
    private int rate_plus = 0;
    private int rate_minus = 0;
    private boolean can_vote = false;

    /**
     * The primitive long is boxed, so this never returns null; a missing id gives 0.
     */
    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Integer getCategoryId() {
        return category_id;
    }

    public long getPostedTime() {
        // Multiplies the stored value by 1000 in long arithmetic, so 1700 becomes 1700000 without
        // int overflow.
        return posted_time * 1000;
    }

    public Integer getCommentCount() {
        return comment_count;
    }

    /**
     * Reads the boolean main key only. The separate integer is_main key is exposed through
     * getIsMain, and the two are never reconciled.
     */
    public boolean isMain() {
        return main;
    }

    public String getImageThumb() {
        return image_thumb;
    }

    public String[] getAuthors() {
        return authors;
    }

    public String getLink() {
        return link;
    }

    public int getRateTotal() {
        return rate_total;
    }

    public int getRatePlus() {
        return rate_plus;
    }

    public int getRateMinus() {
        return rate_minus;
    }

    public boolean isCanVote() {
        return can_vote;
    }

    public String getPostId() {
        return post_id;
    }

    public String getImage_top() {
        return image_top;
    }

    public int getIsMain() {
        return is_main;
    }
}
