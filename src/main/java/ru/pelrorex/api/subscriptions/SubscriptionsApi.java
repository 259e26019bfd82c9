/*
 * Provides two static calls for subscriptions. getFavouriteTags sends optional paging and login
 * parameters and parses the reply. searchSubscriptions returns the raw JSON text of a tag or team
 * search without parsing it.
 */
package ru.pelrorex.api.subscriptions;

import com.google.gson.Gson;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.subscriptions.object.FavouriteTagsData;
import ru.pelrorex.api.subscriptions.params.FavouriteTagsParams;
import ru.pelrorex.common.MyLogger;

public class SubscriptionsApi {

	public static FavouriteTagsData getFavouriteTags(FavouriteTagsParams params){
		new FavouriteTagsData();
		// Stays null if anything throws, so callers receive null on failure.
		FavouriteTagsData favouriteTagsData = null;
		try {
			RestClient rest = new RestClient(
					"http://www.newsfeed.example/stat/export/iphone/fav_tags.json");
			
			if (null != params.getFrom())
				rest.addParam("from", params.getFrom());
			
			if (null != params.getCount())
				rest.addParam("count", params.getCount());
			
			if (null != params.getLogin())
				rest.addParam("login", params.getLogin());
			
			MyLogger.i(rest.exportRequestString());

			String data = rest.getRequest();
			// A new Gson is built on every call; the class keeps no shared instance.
			Gson gson = new Gson();
			favouriteTagsData = gson.fromJson(data, FavouriteTagsData.class);
		} catch (Exception e) {
		}

		return favouriteTagsData;
	}
	
	public static String searchSubscriptions(int subscriptionsType, String query){
		String data = null;

        switch (subscriptionsType){
            case 1: // tags
                data = "http://www.newsfeed.example/stat/export/iphone/search_tags.json";
                break;
            case 2: // teams
                data = "http://www.newsfeed.example/stat/export/iphone/search_teams.json";
                break;
        }
		// Any type other than 1 or 2 returns this fixed JSON array text, and no network call is
		// made.
		if (null == data){
            return "[{\"tag_id\":455466,\"tag_name\":\"Germany - Greece\",\"sport_name\":\"Футбол\",\"type\":\"команда\"}]";
		}
		
		// There is no try block here, so anything RestClient throws reaches the caller.
		RestClient rest = new RestClient(data);
		rest.addParam("query", query);
		
		MyLogger.i((rest.exportRequestString()));
		data = rest.getRequest();
        return data;
	}
	
}
