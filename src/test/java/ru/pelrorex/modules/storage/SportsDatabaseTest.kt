/*
 * Checks the app's local database through DBFlow under Robolectric. Before each test
 * FlowManager.init runs on the test application, and after each test FlowManager.destroy runs. One
 * test checks the database name, its version and the tables present in sqlite_master. The others
 * save rows through DAOs and model save calls and read them back, covering filtering by type,
 * category and tag, list and array columns, a poll's child rows, and a sync queue that keeps one
 * change per tag.
 */
package ru.pelrorex.modules.storage

import android.app.Application
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.pelrorex.modules.storage.dao.FavoritesDao
import ru.pelrorex.modules.storage.dao.FavoritesSyncOperationDao
import ru.pelrorex.modules.storage.model.feed.FeedCache
import ru.pelrorex.modules.storage.model.feed.FeedCache_Table
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.storage.model.match.FavoriteSyncOperation
import ru.pelrorex.modules.storage.model.match.TagType
import ru.pelrorex.modules.storage.model.polls.PollCache
import ru.pelrorex.modules.storage.model.polls.PollCache_Table
import ru.pelrorex.modules.storage.model.polls.PollVariantCache
import ru.pelrorex.modules.storage.model.statuses.StatusCache
import ru.pelrorex.modules.storage.model.statuses.StatusCache_Table

/**
 * The Sports database as the app opens it: FlowManager.init finds the generated database holder,
 * which brings the SportsDatabase definition and its tables; rows go in and come back through
 * the project's adapters and DAOs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportsDatabaseTest {

    @Before
    fun openDatabase() {
        FlowManager.init(FlowConfig.Builder(RuntimeEnvironment.getApplication()).build())
    }

    @After
    fun closeDatabase() {
        FlowManager.destroy()
    }

    @Test
    fun databaseOpensWithEveryTableOfItsDefinition() {
        val db = FlowManager.getDatabase(SportsDatabase::class.java)
        assertEquals("Sports", db.databaseName)
        assertEquals(SportsDatabase.VERSION, db.databaseVersion)

        val tables = mutableSetOf<String>()
        // Takes the table names from SQLite's own schema table, so a table that is declared but
        // never created is reported missing.
        db.writableDatabase.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null).use {
            while (it.moveToNext()) tables += it.getString(0)
        }
        val expected = setOf(
            "facts", "SectionButtonCache", "CreatedStatusAttachmentCache", "IndexVideoCache", "Category", "pushes",
            "video_likes", "favorites_sync_operations", "SectionTitleCache", "StatusDraft", "PollVariantCache",
            "favorites", "StatusFriend", "PersonalFeedChunkCache", "PollCache", "MatchCache", "BookmarkMeta",
            "status_cache", "IndexVideoGalleryCache", "MatchesBlockCache", "mvp_votes", "TrendCache",
            "PersonalFeedElementMeta", "CommentCache", "RelatedFeedCache", "votes", "StatusDraftHashTag",
            "SelectedSection", "favourite_category", "FeedCache", "CategoryPushSubscription", "UserReportsStat",
            "chat_event_user_votes", "favorite_matches", "NotificationsCache", "FeedPollCache", "Tournament",
            "TournamentTableCache", "TableCommandCache"
        )
        // containsAll allows extra tables; the message lists only the expected names that were not
        // found.
        assertTrue("missing: ${expected - tables}", tables.containsAll(expected))
    }

    @Test
    fun favoritesAreReadBackByTypeCategoryAndTag() = runBlocking {
        val dao = FavoritesDao()
        dao.save(Favorite().apply {
            type = TagType.TEAM.id; tagId = 10; objectId = 1; categoryId = 208; name = "Спартак"; flagIds = intArrayOf(3, 7)
        })
        dao.save(Favorite().apply { type = TagType.PLAYER.id; tagId = 20; objectId = 2; categoryId = 209 })
        dao.save(Favorite().apply { type = Favorite.TYPE_MATCH; objectId = 555; categoryId = 208; time = 5_000 })

        // Filtering by TEAM and category 208 leaves only tag 10; the player has another type and
        // category 209.
        assertEquals(listOf(10L), dao.getTagIds(TagType.TEAM, 208))
        // With both filters null, both tag ids come back in the order shown, and the match
        // favorite is not among them.
        assertEquals(listOf(10L, 20L), dao.getTagIds(null, null))
        assertEquals(listOf(555L), dao.getMatchIds(208, null))
        // With a null category and 5000 as the second argument the result is empty, although the
        // match favorite was saved with time 5000.
        assertEquals(emptyList<Long>(), dao.getMatchIds(null, 5_000))
        // byTag = true looks the favorite up by tag id 10; the name and the flag array come back
        // as saved.
        val team = dao.get(10, byTag = true)!!
        assertEquals("Спартак", team.name)
        assertArrayEquals(intArrayOf(3, 7), team.flagIds)

        // A tag is removed by its tag id whatever its category.
        assertTrue(dao.delete(Favorite().apply { type = TagType.TEAM.id; tagId = 10; categoryId = 0 }))
        assertFalse(dao.isFavorite(10, byTag = true))
        assertNull(dao.get(10, byTag = true))
        // Only the player is left after the delete, so the count is 1.
        assertEquals(1, dao.getTagsCount())
    }

    @Test
    fun cachedRowsKeepTheirListsAndChildren() {
        FeedCache(key = "index_208", feedId = 42, title = "Новость", authors = listOf("Иванов, Пётр", "Сидоров")).save()
        // The row is found by its key column; the id 42 comes from feedId, and the two authors
        // come back as two elements even though one contains a comma.
        val feed = SQLite.select().from(FeedCache::class.java).where(FeedCache_Table.key.eq("index_208")).querySingle()!!
        assertEquals(42L, feed.id)
        assertEquals(listOf("Иванов, Пётр", "Сидоров"), feed.authors)

        // Positional constructor: the checks below rely on the positions that set id 9, ratePlus 3
        // and tags 11 and 12.
        StatusCache(0, "statuses", 0, 9, 0, null, 0, 0, 0, 5, 3, 2, null, true, longArrayOf(11, 12),
            null, "текст", null, false, 1, "user", null, null, null, 0).save()
        val status = SQLite.select().from(StatusCache::class.java).where(StatusCache_Table.id.eq(9L)).querySingle()!!
        assertArrayEquals(longArrayOf(11, 12), status.tags)
        assertEquals(3, status.ratePlus)

        PollCache(pollId = 77, title = "Кто победит?").apply {
            variants = listOf(
                PollVariantCache(pollId = 77, variantId = 1, title = "Хозяева", isSelected = true),
                PollVariantCache(pollId = 77, variantId = 2, title = "Гости")
            )
        }.save()
        val poll = SQLite.select().from(PollCache::class.java).where(PollCache_Table.id.eq(77L)).querySingle()!!
        // The variants come back through the poll with their ids and selection in saved order; the
        // second, never marked selected, reads as false.
        assertEquals(listOf(1L to true, 2L to false), poll.variants!!.map { it.id to it.isSelected })
    }

    @Test
    fun syncQueueKeepsTheLatestChangeOfEachTag() = runBlocking {
        val dao = FavoritesSyncOperationDao()
        dao.saveAll(listOf(FavoriteSyncOperation(1, true), FavoriteSyncOperation(2, true)))
        // A second save for tag 1 replaces the first rather than adding a row, so getAll gives one
        // entry per tag, with tag 1 now false.
        dao.saveAll(listOf(FavoriteSyncOperation(1, false)))

        assertEquals(mapOf(1L to false, 2L to true), dao.getAll().associate { it.tagId to it.isAdd })
        // clear returns the number of rows removed, 2, which also shows the replaced operation
        // left no extra row.
        assertEquals(2L, dao.clear())
        assertTrue(dao.getAll().isEmpty())
    }
}
