package ru.pelrorex.modules.feed.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed response. The list arrives under one of several keys depending on the endpoint.
 */
public class FeedWrapper {

    private List<Feed> news;
    private List<Feed> lenta;
    private List<Feed> posts;
    private List<Feed> feed;
    private List<Feed> materials;
    private List<Feed> mainnews;
    /** Number of documents the list holds on the server, over all pages. */
    private int totalCount;

    /**
     * The first non-null list wins, checked in this order: feed, news, lenta, posts, mainnews,
     * materials. Returns null when all are absent.
     */
    public List<Feed> getFeed() {
        return feed != null ? feed
                : news != null ? news
                : lenta != null ? lenta
                : posts != null ? posts : mainnews != null ? mainnews : materials != null ? materials : null;
    }

    /** The list of getFeed(), or an empty list when the response holds none. */
    public List<Feed> unwrap() {
        List<Feed> list = getFeed();
        return list != null ? list : new ArrayList<>();
    }

    public int getTotalCount() {
        return totalCount;
    }
}
