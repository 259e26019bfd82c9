package ru.pelrorex.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import ru.pelrorex.modules.feed.api.MatchSnippetApi;
import ru.pelrorex.modules.feed.api.model.matchsnippet.MatchSnippet;

/** The stand-in's REST side, read through the app's Retrofit interfaces and Gson models. */
public class BackendRestTest {

    /** FeedApi's list paths as the app declares them (FeedApi itself is not in the build yet). */
    interface FeedPaths {
        @GET("/stat/export/iphone/{type}.json")
        retrofit2.Call<JsonObject> getFeed(@Path("type") String type, @Query("category_id") long categoryId,
                                           @Query("from") int from, @Query("count") int count);

        @GET("/stat/export/iphone/tag_lenta_with_filters.json")
        retrofit2.Call<JsonObject> getTagListFeed(@Query("tag_id") java.util.List<Long> tagIds, @Query("main_only") int mainOnly,
                                                  @Query("from_time") long startTime, @Query("count") int count);
    }

    private static Backend backend;
    private static Retrofit retrofit;

    @BeforeClass
    public static void start() {
        backend = Backend.start();
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(Backend.URL_PROPERTY))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Test
    public void looksUpAMatchByIdAndAnswers404ForAnUnknownOne() {
        MatchSnippetApi api = retrofit.create(MatchSnippetApi.class);
        MatchSnippet snippet = api.getMatchSnippet(9001L).toBlocking().value();
        assertEquals("2:1", snippet.getScore());
        assertEquals("Спартак", snippet.getTeam1().getName());
        assertEquals("Зенит", snippet.getTeam2().getName());
        assertEquals(4, snippet.getTimeLine().size());
        try {
            api.getMatchSnippet(1L).toBlocking().value();
            throw new AssertionError("an unknown match must not be found");
        } catch (RuntimeException e) {
            Throwable cause = e instanceof HttpException ? e : e.getCause();
            assertEquals(404, ((HttpException) cause).code());
        }
    }

    @Test
    public void pagesNewsOfOneSportNewestFirst() throws Exception {
        FeedPaths api = retrofit.create(FeedPaths.class);
        JsonArray first = api.getFeed("news", 1, 0, 2).execute().body().getAsJsonArray("news");
        JsonArray second = api.getFeed("news", 1, 2, 2).execute().body().getAsJsonArray("news");
        assertEquals(2, first.size());
        Set<Long> ids = new HashSet<>();
        long previous = Long.MAX_VALUE;
        JsonArray all = new JsonArray();
        all.addAll(first);
        all.addAll(second);
        for (JsonElement e : all) {
            JsonObject item = e.getAsJsonObject();
            assertEquals(1, item.get("categoryId").getAsLong());
            assertEquals(7, item.get("docTypeId").getAsInt());
            assertTrue(item.get("postedTime").getAsLong() <= previous);
            previous = item.get("postedTime").getAsLong();
            assertTrue("pages must not overlap", ids.add(item.get("id").getAsLong()));
        }
        JsonArray main = api.getFeed("mainnews", 0, 0, 30).execute().body().getAsJsonArray("mainnews");
        for (JsonElement e : main) assertTrue(e.getAsJsonObject().get("main").getAsBoolean());
        assertEquals(404, api.getFeed("no_such_list", 0, 0, 30).execute().code());
    }

    @Test
    public void findsItemsByTag() throws Exception {
        JsonArray feed = retrofit.create(FeedPaths.class).getTagListFeed(java.util.List.of(3301L), 0, 0, 30)
                .execute().body().getAsJsonArray("feed");
        Set<Long> ids = new HashSet<>();
        for (JsonElement e : feed) ids.add(e.getAsJsonObject().get("id").getAsLong());
        assertEquals(Set.of(7001L, 7004L), ids);
    }

    @Test
    public void anUnknownPathGets404NamingIt() throws Exception {
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(backend.url() + "/stat/export/iphone/nothing/here.json").build()).execute();
        assertEquals(404, response.code());
        assertTrue(response.body().string().contains("/stat/export/iphone/nothing/here.json"));
    }
}
