/*
 * Wraps an array of news items with a total count; the array starts empty, so getNews returns a
 * zero-length array until setNews replaces it.
 */
package ru.pelrorex.api.news.object;

public class MainNewsDataList {

	private NewsData[] mainnews;
	private int total_count;
	
	public MainNewsDataList() {
		this.mainnews = new NewsData[0];
	}
	
	
	public NewsData[] getNews() {
		return this.mainnews;
	}

	public void setNews(NewsData[] news) {
		this.mainnews = news;
	}
	
	public int getCount() {
		return this.total_count;
	}

	public void setCount(int count) {
		this.total_count = count;
	}
	
}
