/*
 * Downloads the category list as JSON and turns it into CategoryData objects using a shared Gson
 * instance.
 */
package ru.pelrorex.api.category;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.api.category.object.CategoryData;

public class CategoryApi {
	
	private static Gson mGson = new Gson();
	
	/**
	 * Returns null when the request or the parsing throws, because every exception is swallowed
	 * and the variable starts as null. Callers must check for null, not for an empty list.
	 */
	public List<CategoryData> getCategories() {
    	
    	List<CategoryData> categoryData = null;
    	try {
    		RestClient rest = new RestClient("http://www.matchday.example/stat/export/iphone/categories.json");
    		// The anonymous TypeToken subclass keeps the generic element type that erasure would
    		// otherwise lose, so Gson builds CategoryData elements.
    		Type collectionType = new TypeToken<ArrayList<CategoryData>>(){}.getType();
    		categoryData = mGson.fromJson(rest.getRequest(), collectionType);
    	} catch (Exception e) {
    		// ignore
    	}
    	
    	return categoryData;
    }
}
