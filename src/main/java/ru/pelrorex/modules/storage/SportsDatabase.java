package ru.pelrorex.modules.storage;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import ru.pelrorex.modules.storage.model.categories.Category;
import ru.pelrorex.modules.storage.model.categories.FavouriteCategory;
import ru.pelrorex.modules.storage.model.feed.BookmarkCache;
import ru.pelrorex.modules.storage.model.statuses.StatusCache;

/**
 * The app's DBFlow database "Sports". Its tables and migrations are wired by the generated
 * SportsDatabaseSports_Database; a new install creates every table at the current version, an
 * older install runs the migrations of each version above its own.
 */
public class SportsDatabase {

    public static final String NAME = "Sports";

    public static final int VERSION = 13;

    /**
     * Categories gained their site link and the popular and new flags after the first schema,
     * which held only id and name.
     */
    public static class Migration3 extends AlterTableMigration<Category> {

        public Migration3(Class<Category> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "link");
            addColumn(SQLiteType.INTEGER, "isPopular");
            addColumn(SQLiteType.INTEGER, "isNewCategory");
        }
    }

    /**
     * Cached statuses keep the plus and minus parts of the rating and the app link of the
     * attachment.
     */
    public static class Migration5 extends AlterTableMigration<StatusCache> {

        public Migration5(Class<StatusCache> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "ratePlus");
            addColumn(SQLiteType.INTEGER, "rateMinus");
            addColumn(SQLiteType.TEXT, "attachApplink");
        }
    }

    /**
     * Statuses are cached in `status_cache`; the table of the earlier status cache goes.
     */
    public static class Migration9 extends BaseMigration {

        @Override
        public void migrate(@NonNull DatabaseWrapper database) {
            database.execSQL("DROP TABLE IF EXISTS `StatusCache`");
        }
    }

    /**
     * Bookmarks stay in the `BookmarkMeta` table and gain the columns of BookmarkCache, among them
     * the collection that tells bookmarks from reading history.
     */
    public static class Migration10 extends AlterTableMigration<BookmarkCache> {

        public Migration10(Class<BookmarkCache> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.TEXT, "docType");
            addColumn(SQLiteType.TEXT, "uniqueHash");
            addColumn(SQLiteType.TEXT, "url");
            addColumn(SQLiteType.INTEGER, "blogDocId");
            addColumn(SQLiteType.INTEGER, "postedTimeShort");
            addColumn(SQLiteType.INTEGER, "collection");
        }
    }

    /**
     * Tournament and chat caches are no longer kept in the database; their tables go.
     */
    public static class Migration12 extends BaseMigration {

        @Override
        public void migrate(@NonNull DatabaseWrapper database) {
            database.execSQL("DROP TABLE IF EXISTS `chat_last_message`");
            database.execSQL("DROP TABLE IF EXISTS `tournament_info_cache`");
            database.execSQL("DROP TABLE IF EXISTS `TournamentSeasonsCache`");
        }
    }

    /**
     * A favourite category is keyed by the category id itself.
     */
    public static class Migration13 extends AlterTableMigration<FavouriteCategory> {

        public Migration13(Class<FavouriteCategory> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "id");
        }
    }
}
