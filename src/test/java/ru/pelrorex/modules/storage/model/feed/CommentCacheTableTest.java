/*
 * Saves three comment rows in one transaction and reads them back by key, newest first. It then
 * updates one row in place and deletes rows two ways: through the model, and through a delete
 * query. Counts are checked after each step. DBFlow needs FlowManager initialised before any model
 * or query call, so setUp initialises it for each test and tearDown destroys it afterwards.
 */
package ru.pelrorex.modules.storage.model.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import ru.pelrorex.modules.storage.SportsDatabase;

/**
 * The comment cache's rows go through the app's Sports database (its generated holder and
 * CommentCache_Table adapter) and the DBFlow replacement (stubs/dbflow) into SQLite and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentCacheTableTest {

    @Before
    public void setUp() {
        // The config is built from the Robolectric application, so the database is created inside
        // the test's Android environment.
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).build());
    }

    @After
    public void tearDown() {
        // Destroying FlowManager here lets the next test's init start over instead of reusing this
        // test's setup.
        FlowManager.destroy();
    }

    /**
     * Builds an unsaved row with only the fields the test checks. orderId, rate and parentUserName
     * keep their defaults, and save fills in orderId.
     */
    private static CommentCache comment(String key, long id, String content, long postedTime, boolean canVote) {
        CommentCache comment = new CommentCache();
        comment.key = key;
        comment.id = id;
        comment.content = content;
        comment.postedTime = postedTime;
        comment.canVote = canVote;
        return comment;
    }

    @Test
    public void savesReadsBackUpdatesAndDeletesRows() {
        CommentCache first = comment("post_1", 11, "Первый", 100, true);
        CommentCache second = comment("post_1", 12, "Второй", 200, false);
        CommentCache other = comment("post_2", 21, "Другой", 300, true);
        // The wrapper is passed to each save, so all three inserts run on the transaction's
        // connection.
        FlowManager.getDatabase(SportsDatabase.class).executeTransaction(wrapper -> {
            assertTrue(first.save(wrapper));
            assertTrue(second.save(wrapper));
            assertTrue(other.save(wrapper));
        });
        // SQLite gave the rows their keys, and they went back into the models.
        assertEquals(1, first.orderId);
        // The keys follow insert order: first is 1, second is 2, other is 3.
        assertEquals(3, other.orderId);

        // Passing false to orderBy sorts descending, so second (postedTime 200) comes before first
        // (100).
        List<CommentCache> post1 = SQLite.select().from(CommentCache.class)
                .where(CommentCache_Table.key.eq("post_1"))
                .orderBy(CommentCache_Table.postedTime, false)
                .queryList();
        assertEquals(2, post1.size());
        assertEquals(12, post1.get(0).getId());
        assertEquals("Второй", post1.get(0).getContent());
        assertFalse(post1.get(0).isCanVote());
        assertTrue(post1.get(1).isCanVote());
        // parentUserName was never set, so it is stored as NULL and read back as null.
        assertNull(post1.get(1).getParentUserName());

        // A second save of a stored row updates it in place.
        first.setRate(5);
        // first already holds orderId 1, so this save without a wrapper updates that row instead
        // of adding one, and the count stays 3.
        assertTrue(first.save());
        assertEquals(3, SQLite.selectCountOf().from(CommentCache.class).count());
        // The row is read fresh from the database, so the check sees the stored rate and not the
        // in-memory object.
        CommentCache reread = SQLite.select().from(CommentCache.class)
                .where(CommentCache_Table.orderId.eq(first.orderId))
                .querySingle();
        assertEquals(5, reread.getRate());

        // After the delete, only first remains under post_1, so the count there drops from 2 to 1.
        assertTrue(second.delete());
        assertFalse(second.exists());
        assertEquals(1, SQLite.selectCountOf().from(CommentCache.class)
                .where(CommentCache_Table.key.eq("post_1")).count());
        // This delete goes through a query on the key rather than a model, and removes every
        // post_2 row.
        SQLite.delete(CommentCache.class).where(CommentCache_Table.key.eq("post_2")).execute();
        assertFalse(SQLite.selectCountOf().from(CommentCache.class)
                .where(CommentCache_Table.key.eq("post_2")).hasData());
    }
}
