/*
 * Fetches a single news item or a list of news from fixed JSON endpoints and parses the reply with
 * one shared static Gson. Each method builds a RestClient, adds only the parameters whose getters
 * return non-null, sends a GET and parses the body. Any exception is printed and the method
 * returns the default object it created first. getList picks one of three endpoints from the
 * category id and adds a session cookie for one of them.
 */
package ru.pelrorex.api.news;

import com.google.gson.Gson;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.news.object.NewsData;
import ru.pelrorex.api.news.object.NewsDataList;
import ru.pelrorex.api.news.params.NewsItemParams;
import ru.pelrorex.api.news.params.NewsParams;
import ru.pelrorex.common.MyLogger;

public class NewsApi {

	/**
	 * Static, so every NewsApi instance parses with the same Gson.
	 */
	private static Gson mGson = new Gson();

	/**
	 * запрашивает объект новости
	 */
	public NewsData getItem(NewsItemParams params) {
		// This default is only returned if something throws. Gson returns null for an empty body,
		// and getItem does not check for that, so callers can still receive null.
		NewsData gdata = new NewsData();
		try {
			RestClient rest = new RestClient(
					"http://www.newsfeed.example/stat/export/iphone/news_item.json");
			if (null != params.getId()) {
				rest.addParam("id", params.getId());
			}
			// Logged before the request is sent, so the line appears even when the request fails.
			MyLogger.i("rest:" + rest.exportRequestString());
			String data = rest.getRequest();
			gdata = mGson.fromJson(data, NewsData.class);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return gdata;
	}

	public NewsDataList getList(NewsParams params) {
		NewsDataList gdata = new NewsDataList();
		try {
			String url;

			// Two special ids choose their own endpoints; every other id uses the general
			// endpoint. For example, id 5 goes to the third URL with category_id=5, while id 77777
			// goes to the second URL with type=news and a cookie and no category_id.
			if (params.getIntCategoryId() == 99999)
				url = "http://www.newsfeed.example/stat/export/iphone/mainnews.json";
			else
			if (params.getIntCategoryId() == 77777)
				url = "https://www.newsfeed.example/stat/export/iphone/lenta.json";
			else
				url = "http://www.newsfeed.example/stat/export/iphone/news.json";


			RestClient rest = new RestClient(url);
			if (params.getIntCategoryId() == 77777) {
				rest.addParam("type", "news");
				// String concatenation means a null sid is sent as the literal text rm_sid=null.
				rest.addHeader("Cookie", "rm_sid=" + params.getSid());
			}

			// The two special ids already pick their endpoint, so only other ids are sent as
			// category_id.
			if (params.getIntCategoryId() != 99999 && params.getIntCategoryId() != 77777)
				rest.addParam("category_id", String.valueOf(params.getIntCategoryId()));
			if (null != params.getFrom()) {
				rest.addParam("from", params.getFrom());
			}
			if (null != params.getCount()) {
				rest.addParam("count", params.getCount());
			}

			if (null != params.getTags()) {
				rest.addParam("tags", params.getTags());
			}
			String data = rest.getRequest();
			MyLogger.i(rest.exportRequestString());
			gdata = mGson.fromJson(data, NewsDataList.class);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return gdata;
	}

    /**
     * Sends only from, count and tags to its own endpoint. A null parse result is replaced by an
     * empty list, so unlike getList this method never returns null.
     */
    public NewsDataList getListForTag(NewsParams params) {
        NewsDataList gdata = new NewsDataList();
        try {
            String url = "http://www.newsfeed.example/stat/export/iphonetags/news.json";
            RestClient rest = new RestClient(url);
            if (null != params.getFrom()) {
                rest.addParam("from", params.getFrom());
            }
            if (null != params.getCount()) {
                rest.addParam("count", params.getCount());
            }
            if (null != params.getTags()) {
                rest.addParam("tags", params.getTags());
            }
            String data = rest.getRequest();
            MyLogger.i(rest.exportRequestString());
            gdata = mGson.fromJson(data, NewsDataList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == gdata) {
            gdata = new NewsDataList();
        }
        return gdata;
    }
}
