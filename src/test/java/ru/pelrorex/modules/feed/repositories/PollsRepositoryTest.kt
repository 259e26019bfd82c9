/*
 * Checks PollsRepository against a local backend over real HTTP: a signed-in user reads poll 8001,
 * votes for variant 80012 and reads the poll again. setUp creates the DBFlow database and a
 * Retrofit PollsApi on one OkHttpClient, whose cookie jar carries the session from signIn to the
 * repository's calls. The second read must report the saved vote, with only 80012 selected and one
 * more vote on it. A repeated vote must then come back as an error carrying the server's message.
 */
package ru.pelrorex.modules.feed.repositories

import android.app.Application
import com.google.gson.Gson
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import kotlinx.coroutines.runBlocking
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.pelrorex.backend.Backend
import ru.pelrorex.modules.feed.api.PollsApi
import ru.pelrorex.modules.feed.db.PollCacheMapper

/**
 * Voting in a poll of the index feed (job 1): the vote goes to the backend stand-in, and the poll
 * read again shows the user's choice from the device's cache; the server takes one vote a user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PollsRepositoryTest {

    private val backend = Backend.start()

    /** The session cookie the stand-in sets on sign-in, kept as the app's HTTP client keeps it. */
    private val cookies = object : CookieJar {
        private val jar = mutableListOf<Cookie>()
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // A cookie whose name is already held replaces the old one, so a renewed session
            // cookie is not kept twice.
            jar.removeAll { old -> cookies.any { it.name == old.name } }
            jar += cookies
        }
        // Only cookies that OkHttp's Cookie.matches accepts for the request URL are sent.
        override fun loadForRequest(url: HttpUrl): List<Cookie> = jar.filter { it.matches(url) }
    }
    private val http = OkHttpClient.Builder().cookieJar(cookies).build()

    private lateinit var repository: PollsRepository

    @Before
    fun setUp() {
        // Each test initialises DBFlow before the repository is built, and tearDown destroys it.
        FlowManager.init(FlowConfig.Builder(RuntimeEnvironment.getApplication()).build())
        val api = Retrofit.Builder().baseUrl(backend.url()).client(http)
            .addConverterFactory(GsonConverterFactory.create(Gson())).build()
            .create(PollsApi::class.java)
        repository = PollsRepository(api, PollCacheMapper())
    }

    @After
    fun tearDown() {
        FlowManager.destroy()
    }

    private fun signIn(login: String, password: String) {
        val form = FormBody.Builder().add("login", login).add("password", password).add("remember_me", "1").build()
        // The response is only closed: the call matters for the session cookie it sets, which the
        // shared client then sends with the API calls.
        http.newCall(Request.Builder().url(backend.url() + "/ajax/user/authorization.html").post(form).build()).execute().close()
    }

    @Test
    fun voteIsCountedAndStaysWithThePoll() = runBlocking {
        signIn("ivan@example.org", "ivan-pass-1")
        val before = repository.getPoll(8001)
        assertFalse(before.userVoted)
        // The count before voting, so the read after the vote can be compared against it plus one.
        val votes = before.variants.single { it.id == 80012L }.votes

        assertFalse(repository.vote(8001, 80012).isError)

        val after = repository.getPoll(8001)
        assertTrue(after.savedVote)
        assertEquals(listOf(80012L), after.variants.filter { it.selected }.map { it.id })
        assertEquals(votes + 1, after.variants.single { it.id == 80012L }.votes)

        // A different variant of the same poll still fails, so the refusal is per poll and per
        // user, not per variant.
        val again = repository.vote(8001, 80011)
        assertTrue(again.isError)
        assertEquals("Вы уже голосовали", again.errorMessage)
    }
}
