/*
 * Signs users into the test backend with cookie-keeping OkHttp clients, then builds an Apollo
 * client on the first user's client so that queries and the subscription's WebSocket go out under
 * that session. The unseen and unread repositories are checked against the models they feed: the
 * unseen amount is read before and after a second user subscribes to user 1, with the
 * subscription's first element awaited in between. The order matters: the subscription coroutine
 * must be started and connected before the add_friend call, or the notification it waits for is
 * sent before anyone listens.
 */
package ru.pelrorex.modules.notifications.data

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.pelrorex.backend.Backend
import ru.pelrorex.graphql.type.notificationKind
import ru.pelrorex.modules.notifications.data.model.UnreadNotificationAmountModel
import ru.pelrorex.modules.notifications.data.model.UnseenNotificationAmountModel
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The counts behind the notifications badge, against the backend stand-in: the unseen and unread
 * amounts read from the site feed their models, a new notification arrives on the NewNotifications
 * subscription, and marking all read zeroes the unread amount on the site and in the model.
 */
// Robolectric, so that the coroutines and OkHttp threads see the sandbox\'s android classes
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationCountsTest {

    /**
     * Each client gets its own jar, so two signed-in users never share a session; both methods
     * lock the jar because the HTTP and WebSocket calls can reach it from different threads.
     */
    private class Jar : CookieJar {
        private val cookies = mutableListOf<Cookie>()
        @Synchronized override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // A new cookie replaces any stored one of the same name, whatever its domain or path,
            // so a fresh session cookie replaces the old one instead of both being sent.
            this.cookies.removeAll { old -> cookies.any { it.name == old.name } }
            this.cookies += cookies
        }
        @Synchronized override fun loadForRequest(url: HttpUrl) = cookies.filter { it.matches(url) }
    }

    private val backend = Backend.start()

    /**
     * The login succeeds only if the reply body holds "result":true; the returned client then
     * carries the session cookies in its jar for every later call.
     */
    private fun signedIn(login: String, password: String): OkHttpClient {
        val client = OkHttpClient.Builder().cookieJar(Jar()).build()
        val form = FormBody.Builder().add("login", login).add("password", password).build()
        client.newCall(Request.Builder().url(backend.url() + "/ajax/user/authorization.html").post(form).build())
            .execute().use { assertTrue(it.body!!.string().contains("\"result\":true")) }
        return client
    }

    /**
     * replaceFirst turns the scheme "http" into "ws" (and "https" into "wss"), so the WebSocket
     * reaches the same host and path as the HTTP endpoint.
     */
    private fun apollo(client: OkHttpClient) = ApolloClient.Builder()
        .serverUrl(backend.url() + "/gql/graphql/")
        .webSocketServerUrl(backend.url().replaceFirst("http", "ws") + "/gql/graphql/")
        .okHttpClient(client)
        .build()

    @Test
    fun badgeCountsFollowTheSite() = runBlocking {
        val ivan = signedIn("ivan@example.org", "ivan-pass-1")
        val apollo = apollo(ivan)
        val unseenModel = UnseenNotificationAmountModel()
        val unreadModel = UnreadNotificationAmountModel()
        val unseen = UnseenAmountRepository(apollo, unseenModel)
        val unread = UnreadAmountGraphqlRepository(apollo, unreadModel)

        // The repository call must also push the amount into the model, which the assertion after
        // it checks.
        val before = unseen.getUnseenAmount()
        assertEquals(before, unseenModel.getUnseenAmountFlow().value)

        // Ольга subscribes to Иван: the site makes a USER_SUBSCRIBED notification for Иван.
        val olga = signedIn("olga@example.org", "olga-pass-2")
        // The subscription is dropped first, so the add_friend call below subscribes anew; the
        // reply is closed unread.
        olga.newCall(Request.Builder().url(backend.url() + "/stat/export/iphone/user/del_friend.json?user_id=1").build())
            .execute().close()
        // Under runBlocking this body only starts once the test suspends at the delay; withTimeout
        // fails the test if no notification arrives within ten seconds.
        val subscription = async {
            withTimeout(10_000) { NotificationGraphqlSubscriptionRepository(apollo).notificationsSubscribe().first() }
        }
        kotlinx.coroutines.delay(500)
        olga.newCall(Request.Builder().url(backend.url() + "/stat/export/iphone/user/add_friend.json?user_id=1").build())
            .execute().close()
        val arrived = subscription.await().dataAssertNoErrors.newNotifications.newNotifications
        assertEquals(notificationKind.USER_SUBSCRIBED, arrived.kind)
        assertEquals("Ольга", arrived.value!!.onNotificationSubscriber!!.subscriber.getUser.nick)

        // Exactly one more unseen notification than before, so the subscription produced a single
        // new entry.
        assertEquals(before + 1, unseen.getUnseenAmount())
        assertTrue(unread.getUnreadAmount() > 0)
        // Marking all read must report success, zero the amount on the site and flip the model's
        // exists flag to false.
        assertTrue(unread.markAllRead())
        assertEquals(0, unread.getUnreadAmount())
        assertEquals(false, unreadModel.getUnreadExistsFlow().first())
    }
}
