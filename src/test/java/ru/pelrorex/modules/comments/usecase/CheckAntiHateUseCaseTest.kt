package ru.pelrorex.modules.comments.usecase

import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.pelrorex.modules.comments.repository.AntihateRepository
import ru.pelrorex.modules.comments.repository.BlacklistRepository
import ru.pelrorex.modules.donations.data.repositories.DonationsRepositoryTest
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The antihate check before a comment is sent (CheckAntihate, `textMetric`) and the blacklist
 * mutations, through the app's repositories against the backend stand-in.
 */
// Robolectric, so that the coroutines and OkHttp threads see the sandbox\'s android classes
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckAntiHateUseCaseTest {

    private fun signedIn(): OkHttpClient {
        DonationsRepositoryTest.start()
        return DonationsRepositoryTest.signedIn("olga@example.org", "olga-pass-2")
    }

    @Test
    fun marksAnInsultingTextAsToxicAndLetsAPlainOnePass() = runBlocking {
        val check = CheckAntiHateUseCase(AntihateRepository(DonationsRepositoryTest.apollo(signedIn())))

        val toxic = check("Ты идиот")
        assertTrue(toxic.isToxic)
        assertEquals(0.5, toxic.hateMetric!!, 0.001)

        val plain = check("Отличный матч, спасибо за обзор")
        assertFalse(plain.isToxic)
        assertEquals(0.0, plain.hateMetric!!, 0.001)
    }

    @Test
    fun aFailedCheckDoesNotBlockTheComment() = runBlocking {
        signedIn()
        // A path the stand-in doesn't serve: the request fails with HTTP 404
        val unreachable = ApolloClient.Builder().serverUrl(System.getProperty("pelrorex.api.url") + "/no-graphql/").build()
        val result = CheckAntiHateUseCase(AntihateRepository(unreachable))("Ты идиот")
        assertFalse(result.isToxic)
        assertNull(result.hateMetric)
    }

    @Test
    fun addsAndRemovesAUserFromTheBlacklistOnlyWhenSignedIn() = runBlocking {
        val blacklist = BlacklistRepository(DonationsRepositoryTest.apollo(signedIn()))
        assertTrue(blacklist.addToBlacklist(3, temporary = true))
        assertTrue(blacklist.removeFromBlacklist(3))
        // Ольга is user 2: she can't blacklist herself
        assertFalse(blacklist.addToBlacklist(2, temporary = false))

        val anonymous = BlacklistRepository(DonationsRepositoryTest.apollo(OkHttpClient()))
        assertFalse(anonymous.addToBlacklist(3, temporary = false))
    }
}
