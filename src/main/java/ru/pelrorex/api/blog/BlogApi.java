/*
 * Fetches blog posts, blog details and subscription state from the site's export and ajax
 * endpoints, each method building its own RestClient, adding optional parameters only when they
 * are set, waiting for the reply and turning the JSON into a result object with the shared Gson.
 * No per-call state survives between calls. Failure handling differs by method: the post and
 * post-list readers return an empty new object when anything throws, while blog info and the
 * subscription calls return null. Requests that carry the rm_sid cookie go over https; the public
 * reads use http.
 */
package ru.pelrorex.api.blog;

import com.google.gson.Gson;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.blog.object.BlogCheckSubscriptionResult;
import ru.pelrorex.api.blog.object.BlogInfoData;
import ru.pelrorex.api.blog.object.BlogPosts;
import ru.pelrorex.api.blog.object.BlogSubscribeResult;
import ru.pelrorex.api.blog.object.CategoryBlogPosts;
import ru.pelrorex.api.blog.object.PostData;
import ru.pelrorex.api.blog.params.BlogInfoParams;
import ru.pelrorex.api.blog.params.BlogPostParams;
import ru.pelrorex.api.blog.params.BlogPostsParams;
import ru.pelrorex.api.blog.params.BlogSubscribeParams;
import ru.pelrorex.api.blog.params.BlogsParams;
import ru.pelrorex.common.MyLogger;

public class BlogApi {

    /**
     * Json utils *
     */
    private Gson mGson;

    public BlogApi() {
        mGson = new Gson();
    }

    /**
     * Sends id only when set; any failure is swallowed without logging and the empty PostData is
     * returned, so callers cannot tell an error from an empty post. An empty reply body makes
     * fromJson return null instead.
     */
    public PostData getBlogPost(BlogPostParams blogPostParams) {

        PostData gdata = new PostData();
        try {

            RestClient rest = new RestClient("http://www.site.example/stat/export/iphone/blog_post.json");
            if (blogPostParams.getId() != null) {
                rest.addParam("id", blogPostParams.getId());
            }

            MyLogger.i("rest:" + rest.exportRequestString());
            // getRequest hands back the body text, so this call waits for the whole reply.
            String data = rest.getRequest();
            gdata = mGson.fromJson(data, PostData.class);

        } catch (Exception ex) {

        }
        return gdata;
    }

    /**
     * blog_name, from and count are each added only when non-null, so a missing value sends no
     * parameter at all; errors are swallowed silently as in getBlogPost.
     */
    public BlogPosts getBlogPosts(BlogPostsParams blogPostsParams) {

        BlogPosts gdata = new BlogPosts();
        try {

            RestClient rest = new RestClient("http://www.site.example/stat/export/iphone/blog_posts.json");
            if (blogPostsParams.getBlogName() != null) {
                rest.addParam("blog_name", blogPostsParams.getBlogName());
            }
            if (blogPostsParams.getFrom() != null) {
                rest.addParam("from", blogPostsParams.getFrom());
            }
            if (blogPostsParams.getCount() != null) {
                rest.addParam("count", blogPostsParams.getCount());
            }

            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = mGson.fromJson(data, BlogPosts.class);

        } catch (Exception ex) {

        }
        return gdata;
    }

    /**
     * blogs *
     */
    public CategoryBlogPosts getCategoryBlogPosts(BlogsParams blogsParams) {

        CategoryBlogPosts gdata = new CategoryBlogPosts();
        try {

            RestClient rest = new RestClient("http://www.site.example/stat/export/iphone/category_blog_posts.json");
            if (blogsParams.getIntCategoryId() > 0) {
                rest.addParam("category_id", blogsParams.getCategoryId());
            }
            if (blogsParams.getIntFrom() > 0) {
                rest.addParam("from", blogsParams.getFrom());
            }
            if (blogsParams.getIntCount() > 0) {
                rest.addParam("count", blogsParams.getCount());
            }

            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = mGson.fromJson(data, CategoryBlogPosts.class);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return gdata;
    }

    /**
     * popular *
     */
    public CategoryBlogPosts getCategoryBlogPopularPosts(BlogsParams blogsParams) {

        CategoryBlogPosts gdata = new CategoryBlogPosts();
        try {

            RestClient rest = new RestClient("http://www.site.example/stat/export/iphone/category_blog_popular_posts.json");
            if (blogsParams.getIntCategoryId() > 0) {
                rest.addParam("category_id", blogsParams.getCategoryId());
            }
            if (blogsParams.getIntFrom() > 0) {
                rest.addParam("from", blogsParams.getFrom());
            }
            if (blogsParams.getIntCount() > 0) {
                rest.addParam("count", blogsParams.getCount());
            }

            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = mGson.fromJson(data, CategoryBlogPosts.class);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return gdata;
    }

    /**
     * lenta *
     */
    public CategoryBlogPosts getPersonalFeedBlogPosts(BlogsParams blogsParams) {

        CategoryBlogPosts gdata = new CategoryBlogPosts();
        try {

            RestClient rest = new RestClient("https://www.site.example/stat/export/iphone/lenta.json");
            rest.addParam("type", "blogs");
            rest.addHeader("Cookie", "rm_sid=" + blogsParams.getSid());
            if (blogsParams.getIntFrom() > 0) {
                rest.addParam("from", blogsParams.getFrom());
            }
            if (blogsParams.getIntCount() > 0) {
                rest.addParam("count", blogsParams.getCount());
            }

            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = mGson.fromJson(data, CategoryBlogPosts.class);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return gdata;
    }

    /**
     * blog info *
     */
    public BlogInfoData getBlogInfo(BlogInfoParams blogInfoParams) {

        BlogInfoData gdata = null;
        try {

            RestClient rest = new RestClient("http://www.site.example/stat/export/iphone/blog_info.json");
            // An id takes precedence over a name; with neither set the request goes out with no
            // blog selector.
            if (blogInfoParams.getId() != null) {
                rest.addParam("blog_id", blogInfoParams.getId());
            } else if (blogInfoParams.getName() != null) {
                rest.addParam("blog_name", blogInfoParams.getName());
            }

            MyLogger.i("rest:" + rest.exportRequestString());
            String data = rest.getRequest();
            gdata = mGson.fromJson(data, BlogInfoData.class);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return gdata;
    }

    /**
     * subscribe blog *
     */
    public BlogSubscribeResult subscriberToBlog(BlogSubscribeParams subscribeParam) {

        BlogSubscribeResult gdata = null;
        try {

            RestClient rest = new RestClient("https://www.site.example/ajax/user/subscribe.html");
            rest.addHeader("Cookie", "rm_sid=" + subscribeParam.getSidParam());
            rest.addParam("blog_id", subscribeParam.getId());
            rest.addParam("json", Integer.toString(1));
            String data = rest.postRequest();
            gdata = mGson.fromJson(data, BlogSubscribeResult.class);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return gdata;
    }

    /**
     * unsubscribe blog *
     */
    public BlogSubscribeResult unsubscribeToBlog(BlogSubscribeParams subscribeParam) {

        BlogSubscribeResult gdata = null;
        try {

            RestClient rest = new RestClient("https://www.site.example/ajax/user/unsubscribe.html");
            rest.addHeader("Cookie", "rm_sid=" + subscribeParam.getSidParam());
            rest.addParam("blog_id", subscribeParam.getId());
            rest.addParam("json", Integer.toString(1));
            String data = rest.postRequest();
            gdata = mGson.fromJson(data, BlogSubscribeResult.class);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return gdata;
    }

    /** check subscription to blog **/
    public BlogCheckSubscriptionResult checkSubscriptionToBlog(BlogSubscribeParams subscribeParam) {

        BlogCheckSubscriptionResult gdata = null;
        try {

            RestClient rest = new RestClient("https://www.site.example/stat/export/iphone/blog_subscribe_info.json");
            rest.addHeader("Cookie", "rm_sid=" + subscribeParam.getSidParam());
            rest.addParam("blog_id", subscribeParam.getId());
            String data = rest.postRequest();
            MyLogger.e("data: " + data);
            gdata = mGson.fromJson(data, BlogCheckSubscriptionResult.class);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return gdata;
    }
}
