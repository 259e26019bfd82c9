/*
 * Holds one page of blog entries plus a total count, and a new instance starts with an empty array
 * and a count of zero, not nulls.
 */
package ru.pelrorex.api.blog.object;

public class Blogs {

	public BlogData[] blogs;	
	int total_count;

	public Blogs() {
		this.blogs = new BlogData[0];
		this.total_count = 0;
	}
	
	
	/**
	 * 
	 * @return
	 * The blogs
	 */
	public BlogData[] getBlogs() {
		return blogs;
	}

	/**
	 * 
	 * @param blogs
	 * The blogs
	 */
	public void setBlogs(BlogData[] blogs) {
		this.blogs = blogs;
	}

	public int getTotalCount() {
		return total_count;
	}

	public void setTotalCount(int total_count) {
		this.total_count = total_count;
	}
	

}
