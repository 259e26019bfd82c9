/*
 * Wraps two comment endpoints: one fetches a page of comments and the other posts a new comment.
 * Each method builds a RestClient, adds only the parameters that are present, sends the request
 * and parses the JSON reply with a shared Gson instance. Errors are caught inside each method, so
 * failures show up as default or null results rather than exceptions.
 */
package ru.pelrorex.api.comments;

import com.google.gson.Gson;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.comments.object.CommentData;
import ru.pelrorex.api.comments.object.CommentsDataList;
import ru.pelrorex.api.comments.object.SendCommentData;
import ru.pelrorex.api.comments.params.CommentsParams;
import ru.pelrorex.api.comments.params.SendCommentParams;
import ru.pelrorex.common.MyLogger;

public class CommentsApi {

    private static Gson mGson = new Gson();

    /**
     * Always returns a non-null list. If the request fails before parsing, the initial empty
     * object comes back. If Gson yields null, for instance on an empty response, setOrder throws
     * NullPointerException, which is caught, and the null is then replaced below by a list holding
     * a zero-length news array.
     */
    public CommentsDataList getComments(String url, CommentsParams params)
    {
        CommentsDataList gdata=new CommentsDataList();

        try {

            RestClient rest=new RestClient(url);
            if(params.getId()!=null)rest.addParam("id",params.getId());
            if(params.getFrom()!=null)rest.addParam("from",params.getFrom());
            if(params.getCount()!=null)rest.addParam("count",params.getCount());
            if(params.getOrder()!=null)rest.addParam("order",params.getOrder());

            MyLogger.e("rest:"+rest.exportRequestString());

            String data = rest.getRequest();

            gdata= mGson.fromJson(data, CommentsDataList.class);
            // Keeps the requested order alongside the parsed data.
            gdata.setOrder(params.getOrder());

        } catch (Exception e) { }

        if(gdata==null){
            gdata=new CommentsDataList();
            CommentData[] news=new CommentData[0];
            gdata.setNews(news);

        }
        
        return gdata;
    }

    /**
     * Returns null when no session id is given, before any request is made. If the request or
     * parsing throws, the empty SendCommentData created first is returned, while a null from Gson
     * is passed through unchanged.
     */
    public SendCommentData sendComment(SendCommentParams params)
    {
    	SendCommentData gdata = new SendCommentData();
        try {

            RestClient rest = new RestClient("https://www.matchday.example/import/add_comment.html");
            
            if (params.getSidParam() == null) {
            	return null;
            }
            
            // The session id is sent as an rm_sid cookie, not as a form parameter.
            rest.addHeader("Cookie", "rm_sid=" + params.getSidParam());

            if (params.getDocId() != null)  rest.addParam("doc_id", params.getDocId().toString());
            if (params.getDocClassId() != null) rest.addParam("doc_class_id", params.getDocClassId().toString());
            
            if (params.getParentCommentId() != null) rest.addParam("p_comment_id", params.getParentCommentId().toString());
            
            if (params.getTitle() != null) rest.addParam("title", params.getTitle());
            if (params.getMessage() != null) rest.addParam("message", params.getMessage());
            
            // source_type is added every time, unlike the optional ids, title and message above.
            rest.addParam("source_type", params.getSourceType());

            String data = rest.postRequest(null);
            
            gdata = mGson.fromJson(data, SendCommentData.class);

        } catch (Exception e) { e.printStackTrace(); }
        
        return gdata;
    }
}
