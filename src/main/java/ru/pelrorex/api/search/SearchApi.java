/*
 * Fetches search suggestions from an endpoint chosen by the caller, sending the query, and copies
 * the JSON array reply into a list. The result is never null: it is empty for an empty query, a
 * failed request, an empty body or an empty array.
 */
package ru.pelrorex.api.search;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.common.MyLogger;
import ru.pelrorex.common.objects.SearchSuggestionItem;

public class SearchApi {

    private final Gson mGson = new Gson();

    public List<SearchSuggestionItem> getSuggestions(String endPoint, String query) {

        List<SearchSuggestionItem> result = new ArrayList<>();

        // TextUtils.isEmpty is true for both null and "", so neither triggers a request.
        if (!TextUtils.isEmpty(query)) {
            try {
                RestClient restClient = new RestClient(endPoint);
                restClient.addParam("query", query);

                MyLogger.i("rest: " + restClient.exportRequestString());

                String answer = restClient.getRequest();

                // The reply must be a top-level JSON array; any other shape throws and is
                // swallowed below.
                SearchSuggestionItem[] searchSuggestionItems = mGson.fromJson(answer, SearchSuggestionItem[].class);

                // Gson returns null for an empty body, hence the null check before copying.
                if (null != searchSuggestionItems && searchSuggestionItems.length != 0) {
                    for (SearchSuggestionItem value : searchSuggestionItems) {
                        result.add(value);
                    }
                }
            } catch (Exception e) {
            }

        }

        return result;
    }

}
