/*
 * Talks to the forum endpoints to list forums, list the posts within one forum and post a reply.
 * Each method fills a RestClient with whichever parameters are set, logs the request string, sends
 * it and parses the JSON with a shared Gson instance. Exceptions are caught inside the methods. On
 * failure getForumList falls back to an empty list object, while the other two methods return
 * null.
 */
package ru.pelrorex.api.forum;

import com.google.gson.Gson;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.BaseParams;
import ru.pelrorex.api.comments.params.CommentsParams;
import ru.pelrorex.api.forum.object.ForumCommentsDataList;
import ru.pelrorex.api.forum.object.ForumListData;
import ru.pelrorex.api.forum.object.ForumReplyParams;
import ru.pelrorex.api.forum.object.ForumReplyResponse;
import ru.pelrorex.common.MyLogger;

public class ForumApi {

    private static Gson mGson = new Gson();

    /**
     * Never returns null. A failed request leaves the object created at the start, and a null from
     * Gson is replaced right after the catch.
     */
    public ForumListData getForumList(BaseParams params)
    {
    	ForumListData gdata = new ForumListData();
        try {

            RestClient rest = new RestClient("http://www.matchday.example/stat/export/iphone/forums.json");
            if (params.getCategoryId() != null) rest.addParam("category_id",params.getCategoryId());
            if (params.getTag() != null) rest.addParam("tag",params.getTag());
            if (params.getTeamId() != null) rest.addParam("team_id",params.getTeamId());
            if (params.getFrom()!=null) rest.addParam("from",params.getFrom());
            if (params.getCount()!=null) rest.addParam("count",params.getCount());

            MyLogger.i("rest:" + rest.exportRequestString());

            String data = rest.getRequest();
            gdata = mGson.fromJson(data, ForumListData.class);

        } catch (Exception e) { e.printStackTrace(); }
        
        if (gdata == null){
            gdata = new ForumListData();
        }

        
        return gdata;
    }

    /**
     * Unlike getForumList, this method starts from null, so any failure or empty response reaches
     * the caller as null. Of the shared comment params, only the forum name and the paging values
     * are sent.
     */
    public ForumCommentsDataList getForumPostList(CommentsParams params)
    {
        ForumCommentsDataList gdata = null; 
        try {

            RestClient rest = new RestClient("http://www.matchday.example/stat/export/iphone/forum_posts.json");
            if (params.getForumName() != null) rest.addParam("forum_name", params.getForumName());
            if (params.getFrom()!=null) rest.addParam("from",params.getFrom());
            if (params.getCount()!=null) rest.addParam("count",params.getCount());

            MyLogger.i("rest:" + rest.exportRequestString());

            String data = rest.getRequest();
            gdata = mGson.fromJson(data, ForumCommentsDataList.class);

        } catch (Exception e) { }
        
        return gdata;
    }
    
    /**
     * Returns null if the request or the parsing fails. The cookie is added only when a session id
     * exists, so a missing id does not stop the call the way it does in CommentsApi.sendComment.
     */
    public ForumReplyResponse reply(ForumReplyParams params) {
    	
    	ForumReplyResponse gdata = null;

        try {

            RestClient rest = new RestClient("https://www.matchday.example/api/comment/add.json");
            
            if (params.getSid() != null) {
            	rest.addHeader("Cookie", "rm_sid=" + params.getSid());
            }
            
            // Numeric fields are sent only when positive, so 0 or a negative value means the field
            // is absent. For example, an object id of 0 is never sent.
            if (params.getObjectId() > 0) { 
            	rest.addParam("object_id", String.valueOf(params.getObjectId())); 
            }
            if (params.getObjectClass() != null) { 
            	rest.addParam("object_class", params.getObjectClass()); 
            }
            if (params.getParentId() > 0) { 
            	rest.addParam("parent_comment_id", String.valueOf(params.getParentId())); 
            }
            if (params.getContent() != null) { 
            	rest.addParam("content", params.getContent()); 
            }
            if (params.getSourceType() > 0) { 
            	rest.addParam("source_type", String.valueOf(params.getSourceType())); 
            }

            MyLogger.i("rest: " + rest.exportRequestString());

            // The reply parameters are sent through getRequest, the same call the read methods
            // use.
            String data = rest.getRequest();
            gdata = mGson.fromJson(data, ForumReplyResponse.class);

        } catch (Exception e) { }
        
    	return gdata;
    }

}
