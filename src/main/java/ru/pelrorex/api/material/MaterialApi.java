/*
 * Fetches material content: either a single news item by id or a paged list of materials. getList
 * picks its endpoint from the category id. For one category value it switches to a session-bound
 * feed and adds a type parameter and a cookie. Both methods swallow exceptions and return whatever
 * result object they hold at that point.
 */
package ru.pelrorex.api.material;

import com.google.gson.Gson;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.material.object.MaterialDataList;
import ru.pelrorex.api.material.pararms.MaterialParams;
import ru.pelrorex.api.news.object.NewsData;
import ru.pelrorex.api.news.params.NewsItemParams;
import ru.pelrorex.common.MyLogger;

public class MaterialApi {

    private static Gson mGson = new Gson();

    /**
     * Returns an empty NewsData if the request fails, but null if Gson parses an empty response to
     * null. The id is sent only when it is set.
     */
    public NewsData getItem(NewsItemParams params)
    {
        NewsData gdata=new NewsData();
        try {

            RestClient rest=new RestClient("http://www.matchday.example/stat/export/iphone/news_item.json");
            if(params.getId()!=null)rest.addParam("id",params.getId());


            MyLogger.i("rest:"+rest.exportRequestString());

            String data = rest.getRequest();

            gdata= mGson.fromJson(data, NewsData.class);

        } catch (Exception e) { }

        return gdata;
    }

    public MaterialDataList getList(MaterialParams params)
    {
    	MaterialDataList gdata = new MaterialDataList();
        try {
        	
        	// The numeric form of the category id chooses the endpoint. The value from
        	// getCategoryId is still sent as category_id below, including for 77777.
        	int categoryId = params.getIntCategoryId();
        	
        	String url;
        	
        	// 77777 selects the lenta endpoint over https, and any other value uses the materials
        	// endpoint.
        	if (categoryId == 77777)
        		url = "https://www.matchday.example/stat/export/iphone/lenta.json";
        	else
        		url = "http://www.matchday.example/stat/export/iphone/materials.json";
        	
            RestClient rest = new RestClient(url);
            
            // Only this category gets type=materials and the rm_sid session cookie.
            if (categoryId == 77777) {
            	rest.addParam("type", "materials");	
            	rest.addHeader("Cookie", "rm_sid=" + params.getSid());
            }

            if (params.getCategoryId() != null) rest.addParam("category_id", params.getCategoryId());
            if (params.getFrom() != null) rest.addParam("from", params.getFrom());
            if (params.getCount() != null) rest.addParam("count", params.getCount());

            MyLogger.i("rest:"+rest.exportRequestString());

            String data = rest.getRequest();

            gdata = mGson.fromJson(data, MaterialDataList.class);

        } catch (Exception e) {
        }

        // On failure this is the empty list created at the start, or null if Gson returned null.
        return gdata;
    }
}
