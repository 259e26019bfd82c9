package ru.pelrorex.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.BeforeClass;
import org.junit.Test;

import ru.pelrorex.backend.areas.MatchCenterArea;

/**
 * GraphQL at /gql/graphql/: queries over HTTP POST and subscriptions over WebSocket in the protocol of
 * Apollo 3's SubscriptionWsProtocol ("graphql-ws"). The documents are the app's own (its Apollo
 * operations' OPERATION_DOCUMENT).
 */
public class BackendGraphQlTest {

    private static final String TEXT_ONLINE = "query textOnline($id: ID!, $before: Int, $amount: Int, $onlyImportant: Boolean!, $order: TextOnlineNoteOrder) { textOnlineQueries { online(id: $id) { onlineInfo { id title active authors { __typename ...noteAuthor } } notes(limit: $amount, before: $before, onlyImportant: $onlyImportant, order: $order, withScheduled: false) { pagination { totalCount endCursor hasNextPage } list { __typename ...textOnlineNote } } } } }  fragment noteAuthor on user { id nick }  fragment textOnlineNote on TextOnlineNote { id onlineID title content fixed important publishedAt { epoch } author { __typename ...noteAuthor } }";
    private static final String MATCH_CENTER_EVENTS = "subscription matchCenterEvents($eventTypes: [statEnumTypeTimeline!]) { matchEvent(eventType: $eventTypes) { match { __typename ...matchUpdateData } event { type value { __typename ... on statScoreChange { homeScore awayScore } } } } }  fragment teamUpdateData on statTeamMatch { score penaltyScore stat { redCards yellowRedCards } }  fragment matchUpdateData on statMatch { id matchStatus periodId currentMinute hadPenalties winner dateOnly home { __typename ...teamUpdateData } away { __typename ...teamUpdateData } season { tournament { id } } }";
    private static final String NEW_NOTIFICATIONS = "subscription NewNotifications { newNotifications { __typename ...newNotifications } }  fragment getReceivedTime on dateTime { epoch date time }  fragment getUser on user { id nick url picture(input: { resize: SIZE_64_64 ext: PNG } ) { url } registered { __typename ...getReceivedTime } following }  fragment newNotifications on notification { id kind received { __typename ...getReceivedTime } unread value { __typename ... on notificationSubscriber { subscriber { __typename ...getUser } } } }";
    private static final String NEED_VERIFY_PHONE = "query needVerifyPhone { userQueries { current { user { needVerifyPhone } } } }";

    private static Backend backend;

    @BeforeClass
    public static void start() {
        backend = Backend.start();
    }

    private static JsonObject post(String query, String operationName, JsonObject variables) throws Exception {
        return post(new OkHttpClient(), query, operationName, variables);
    }

    private static JsonObject post(OkHttpClient client, String query, String operationName, JsonObject variables) throws Exception {
        JsonObject payload = new JsonObject();
        payload.addProperty("operationName", operationName);
        payload.addProperty("query", query);
        payload.add("variables", variables);
        Request request = new Request.Builder().url(backend.url() + "/gql/graphql/")
                .post(RequestBody.create(payload.toString(), MediaType.get("application/json"))).build();
        try (Response response = client.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void answersAQueryInTheShapeOfItsSelection() throws Exception {
        JsonObject vars = new JsonObject();
        vars.addProperty("id", "501");
        vars.addProperty("amount", 2);
        vars.addProperty("onlyImportant", false);
        JsonObject online = post(TEXT_ONLINE, "textOnline", vars).getAsJsonObject("data")
                .getAsJsonObject("textOnlineQueries").getAsJsonObject("online");
        assertEquals("user", online.getAsJsonObject("onlineInfo").getAsJsonArray("authors").get(0).getAsJsonObject()
                .get("__typename").getAsString());
        JsonObject notes = online.getAsJsonObject("notes");
        JsonArray list = notes.getAsJsonArray("list");
        assertEquals(2, list.size());
        assertTrue(notes.getAsJsonObject("pagination").get("hasNextPage").getAsBoolean());
        JsonObject newest = list.get(0).getAsJsonObject();
        assertEquals("TextOnlineNote", newest.get("__typename").getAsString());
        assertEquals("501", newest.get("onlineID").getAsString());
        assertFalse("fields that the selection does not name stay out", newest.has("authorId"));
        assertTrue(newest.getAsJsonObject("publishedAt").get("epoch").getAsLong()
                >= list.get(1).getAsJsonObject().getAsJsonObject("publishedAt").get("epoch").getAsLong());

        vars.addProperty("onlyImportant", true);
        vars.addProperty("before", notes.getAsJsonObject("pagination").get("endCursor").getAsLong() + 1);
        for (var e : post(TEXT_ONLINE, "textOnline", vars).getAsJsonObject("data").getAsJsonObject("textOnlineQueries")
                .getAsJsonObject("online").getAsJsonObject("notes").getAsJsonArray("list")) {
            assertTrue(e.getAsJsonObject().get("important").getAsBoolean());
        }

        assertTrue(post(NEED_VERIFY_PHONE, "needVerifyPhone", new JsonObject()).getAsJsonObject("data")
                .getAsJsonObject("userQueries").get("current").isJsonNull());
        assertTrue("the session cookie names the user", post(signedIn("petr@example.org", "petr-pass-3"), NEED_VERIFY_PHONE,
                "needVerifyPhone", new JsonObject()).getAsJsonObject("data").getAsJsonObject("userQueries")
                .getAsJsonObject("current").getAsJsonObject("user").get("needVerifyPhone").getAsBoolean());

        JsonObject unknown = post("query noSuchOperation { nothing { id } }", "noSuchOperation", new JsonObject());
        assertTrue(unknown.getAsJsonArray("errors").get(0).getAsJsonObject().get("message").getAsString()
                .contains("noSuchOperation"));
    }

    /** A graphql-ws client: connection_init, start; the messages it gets go to a queue. */
    private static final class Socket extends WebSocketListener {
        final BlockingQueue<JsonObject> messages = new LinkedBlockingQueue<>();
        final WebSocket ws;

        Socket(OkHttpClient client, String id, String query, JsonObject variables) throws Exception {
            ws = client.newWebSocket(new Request.Builder().url(backend.url() + "/gql/graphql/")
                    .header("Sec-WebSocket-Protocol", "graphql-ws").build(), this);
            ws.send("{\"type\":\"connection_init\",\"payload\":{\"subscription-miss-retry\":0}}");
            assertEquals("connection_ack", next().get("type").getAsString());
            JsonObject payload = new JsonObject();
            payload.addProperty("query", query);
            payload.add("variables", variables);
            JsonObject start = new JsonObject();
            start.addProperty("type", "start");
            start.addProperty("id", id);
            start.add("payload", payload);
            ws.send(start.toString());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            messages.add(JsonParser.parseString(text).getAsJsonObject());
        }

        JsonObject next() throws InterruptedException {
            JsonObject m = messages.poll(10, TimeUnit.SECONDS);
            assertNotNull("no message from the stand-in", m);
            return m;
        }
    }

    @Test
    public void sendsMatchEventsToASubscription() throws Exception {
        JsonObject vars = new JsonObject();
        JsonArray types = new JsonArray();
        types.add("SCORE_CHANGE");
        vars.add("eventTypes", types);
        int listening = backend.events.listenerCount(MatchCenterArea.MATCH_EVENTS);
        Socket socket = new Socket(new OkHttpClient(), "1", MATCH_CENTER_EVENTS, vars);
        awaitListeners(MatchCenterArea.MATCH_EVENTS, listening + 1);
        long matchId;
        synchronized (backend.store) {
            JsonObject live = JsonParser.parseString("{\"sportId\": 1, \"tournamentId\": 101, \"status\": \"LIVE\", "
                    + "\"periodId\": \"FIRST_HALF\", \"currentMinute\": 10, \"duration\": 90, \"start\": 0, \"date\": \"\", "
                    + "\"home\": {\"teamId\": 201, \"score\": 0}, \"away\": {\"teamId\": 202, \"score\": 2}, "
                    + "\"timeline\": [{\"minute\": 11, \"type\": \"YELLOW_CARD\", \"side\": \"home\"}, "
                    + "{\"minute\": 12, \"type\": \"SCORE_CHANGE\", \"side\": \"home\"}]}").getAsJsonObject();
            matchId = backend.store.insert("matches", live).get("id").getAsLong();
            MatchCenterArea.advance(backend, 2);
        }
        JsonObject data;
        JsonObject event;
        do { // other live matches of the data may score meanwhile
            data = socket.next();
            event = data.getAsJsonObject("payload").getAsJsonObject("data").getAsJsonObject("matchEvent");
        } while (!event.getAsJsonObject("match").get("id").getAsString().equals(String.valueOf(matchId)));
        assertEquals("data", data.get("type").getAsString());
        assertEquals("1", data.get("id").getAsString());
        assertEquals("SCORE_CHANGE", event.getAsJsonObject("event").get("type").getAsString());
        JsonObject score = event.getAsJsonObject("event").getAsJsonObject("value");
        assertEquals("statScoreChange", score.get("__typename").getAsString());
        assertEquals(1, score.get("homeScore").getAsInt());
        assertEquals(2, score.get("awayScore").getAsInt());
        JsonObject updated = event.getAsJsonObject("match");
        assertEquals("12", updated.get("currentMinute").getAsString());
        assertEquals(1, updated.getAsJsonObject("home").get("score").getAsInt());
        assertEquals("statTeamMatch", updated.getAsJsonObject("home").get("__typename").getAsString());
        assertEquals(1, backend.store.get("matches", matchId).getAsJsonObject("home").get("score").getAsInt());

        socket.ws.send("{\"type\":\"stop\",\"id\":\"1\"}");
        JsonObject complete;
        do {
            complete = socket.next();
        } while (!complete.get("type").getAsString().equals("complete"));
        assertEquals("1", complete.get("id").getAsString());
        socket.ws.close(1000, null);
    }

    @Test
    public void sendsANewNotificationToItsUser() throws Exception {
        OkHttpClient ivan = signedIn("ivan@example.org", "ivan-pass-1");
        OkHttpClient olga = signedIn("olga@example.org", "olga-pass-2");
        int listening = backend.events.listenerCount("notifications:1");
        Socket socket = new Socket(ivan, "7", NEW_NOTIFICATIONS, new JsonObject());
        awaitListeners("notifications:1", listening + 1);
        try (Response r = olga.newCall(new Request.Builder()
                .url(backend.url() + "/stat/export/iphone/user/add_friend.json?user_id=1").build()).execute()) {
            assertEquals(200, r.code());
        }
        JsonObject notification = socket.next().getAsJsonObject("payload").getAsJsonObject("data").getAsJsonObject("newNotifications");
        assertEquals("USER_SUBSCRIBED", notification.get("kind").getAsString());
        JsonObject subscriber = notification.getAsJsonObject("value").getAsJsonObject("subscriber");
        assertEquals("Ольга", subscriber.get("nick").getAsString());
        assertEquals("dateTime", subscriber.getAsJsonObject("registered").get("__typename").getAsString());
        socket.ws.close(1000, null);
    }

    /** The start message is handled on the server's WebSocket thread: wait until it listens. */
    private static void awaitListeners(String topic, int count) throws InterruptedException {
        for (int i = 0; i < 100 && backend.events.listenerCount(topic) < count; i++) Thread.sleep(50);
        assertEquals(count, backend.events.listenerCount(topic));
    }

    private static OkHttpClient signedIn(String login, String password) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new MemoryCookieJar()).build();
        try (Response r = client.newCall(new Request.Builder().url(backend.url() + "/ajax/user/authorization.html")
                .post(new FormBody.Builder().add("login", login).add("password", password).add("remember_me", "1").build()).build()).execute()) {
            assertTrue(r.body().string().contains("\"result\":true"));
        }
        return client;
    }
}
