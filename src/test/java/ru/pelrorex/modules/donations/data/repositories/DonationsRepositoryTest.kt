/*
 * Runs DonationsRepository against a backend started once per class. Each client signs in by
 * posting the login form over OkHttp, and the session cookie lands in an in-memory jar. That
 * client is then wrapped in an Apollo client pointed at /gql/graphql/, so every repository call
 * runs as that user. The first test compares availability for two users. The second lists a
 * received donation and checks the payout figures. It then expects removing a missing card to
 * fail, posts a card to the URL the repository returns, pays out and sees the status change.
 */
package ru.pelrorex.modules.donations.data.repositories

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import ru.pelrorex.backend.Backend
import ru.pelrorex.modules.donations.data.mappers.DonationsMapper
import ru.pelrorex.modules.donations.model.DonationStatus
import ru.pelrorex.modules.donations.model.DonationsAvailability
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Donations (job 22) through DonationsRepository and its GraphQL operations against the backend
 * stand-in, signed in with the site's session cookie. The Apollo client is built as CoreApiModule
 * builds it (`<api base>/gql/graphql/`).
 */
// Robolectric, so that the coroutines and OkHttp threads see the sandbox\'s android classes
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DonationsRepositoryTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = Backend.start()
        }

        /** An OkHttp client signed in as [login] through the site's authorization path. */
        fun signedIn(login: String, password: String): OkHttpClient {
            // Cookies are keyed by name only: a newer cookie with the same name replaces the older
            // one, and every stored cookie is sent with every request whatever its domain or path.
            val jar = mutableMapOf<String, Cookie>()
            val client = OkHttpClient.Builder().cookieJar(object : CookieJar {
                override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                    // Access is synchronized because OkHttp may call the jar from its own threads.
                    synchronized(jar) { cookies.forEach { jar[it.name] = it } }
                }

                override fun loadForRequest(url: HttpUrl): List<Cookie> = synchronized(jar) { jar.values.toList() }
            }).build()
            // The call runs synchronously and must succeed. Otherwise the client holds no session
            // and the test stops here.
            val form = FormBody.Builder().add("login", login).add("password", password).add("remember_me", "1").build()
            client.newCall(Request.Builder().url(backend.url() + "/ajax/user/authorization.html").post(form).build())
                .execute().use { assertTrue(it.isSuccessful) }
            return client
        }

        /**
         * A new Apollo client is built on each call, sharing the given OkHttp client and therefore
         * its cookies.
         */
        fun apollo(client: OkHttpClient): ApolloClient =
            ApolloClient.Builder().serverUrl(backend.url() + "/gql/graphql/").okHttpClient(client).build()
    }

    private fun repository(client: OkHttpClient) = DonationsRepository(apollo(client), DonationsMapper())

    @Test
    fun availabilityFollowsRatingAndTheUsersSetting() = runBlocking {
        // Иван has 120 rating points (< 300), Ольга 540 with donations enabled.
        assertEquals(DonationsAvailability.LOW_RATING,
            repository(signedIn("ivan@example.org", "ivan-pass-1")).getDonationsAvailability())
        // The same query gives a different availability for a different signed-in user.
        assertEquals(DonationsAvailability.AVAILABLE,
            repository(signedIn("olga@example.org", "olga-pass-2")).getDonationsAvailability())
    }

    @Test
    fun receivedDonationsAreListedAndPaidOutToTheAttachedCard() = runBlocking {
        val client = signedIn("ivan@example.org", "ivan-pass-1")
        val repository = repository(client)

        val info = repository.getDonationsInfo(100)
        // single() fails unless exactly one donation is listed.
        val donation = info.donations.data.single()
        assertEquals("Пётр", donation.user.name)
        assertEquals(300f, donation.valueRubles)
        assertEquals(DonationStatus.CONFIRMED, donation.status)
        // 5 % bank fee on the confirmed 300 rubles
        assertEquals(300f, info.payout.balanceRubles)
        // The balance of 300 minus the 15-ruble fee gives the 285 paid out.
        assertEquals(15f, info.payout.bankFeeRubles)
        assertEquals(285f, info.payout.finalPayoutSumRubles)
        // The balance is positive, but a payout is not allowed until a card is attached.
        assertFalse("no card yet", info.payout.canPayout)
        // Only an IllegalStateException counts as the expected failure; any other exception fails
        // the test.
        try {
            repository.removeCard()
            fail("there is no card to remove")
        } catch (expected: IllegalStateException) {
        }

        // The card page that the app opens in a WebView posts the card
        val url = repository.getAddCardUrl()
        val card = FormBody.Builder().add("pan", "2200123412341234").add("exp", "12/30").build()
        // The card is posted through the same signed-in client, so the backend attaches it to this
        // user.
        client.newCall(Request.Builder().url(url).post(card).build()).execute().use { assertTrue(it.isSuccessful) }
        // With a card attached, the same balance can now be paid out.
        assertTrue(repository.getDonationsInfo(100).payout.canPayout)

        repository.payout()
        val after = repository.getDonationsInfo(100)
        // The payout moves the donation from CONFIRMED to COMPLETED and leaves nothing more to pay
        // out.
        assertEquals(DonationStatus.COMPLETED, after.donations.data.single().status)
        assertFalse("nothing left to pay out", after.payout.canPayout)
    }
}
