/*
 * Carries the category, offset and page size for a popular-posts request as strings, with
 * constants naming each query key. The Integer overloads convert with Integer.toString on set, and
 * the int getters parse the stored text back on get.
 */
package ru.pelrorex.api.blog.params;

public class CategoryBlogPopularPostsParams {
	public static final String CATEGORY_ID = "category_id";
	public static final String FROM = "from";
	public static final String COUNT = "count";
	
	private String categoryId;
	private String from;
	private String count;

	
	public CategoryBlogPopularPostsParams() {
	}

	public String getCategoryId() {
		return this.categoryId;
	}
	

	public void setCategoryId(String id) {
		this.categoryId = id;
	}
	
	/**
	 * Parses on every call, and throws NumberFormatException when the field is still null or holds
	 * non-numeric text such as "abc"; getIntFrom and getIntCount behave the same way.
	 */
	public Integer getIntCategoryId() {
		return Integer.parseInt(this.categoryId);
	}
	
	public void setCategoryId(Integer id) {
		this.categoryId = Integer.toString(id);
	}
	
	public String getFrom() {
		return this.from;
	}
	

	public void setFrom(String id) {
		this.from = id;
	}
	
	public Integer getIntFrom() {
		return Integer.parseInt(this.from);
	}
	
	public void setFrom(Integer id) {
		this.from = Integer.toString(id);
	}
	
	public String getCount() {
		return this.count;
	}
	

	public void setCount(String id) {
		this.count = id;
	}
	
	public Integer getIntCount() {
		return Integer.parseInt(this.count);
	}
	
	public void setCount(Integer id) {
		this.count = Integer.toString(id);
	}
}
