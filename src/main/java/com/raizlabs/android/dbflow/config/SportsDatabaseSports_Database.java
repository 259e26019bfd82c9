/*
 * Registers the Sports database with DBFlow by describing each of its model tables and its schema
 * migrations in a generated DatabaseDefinition subclass. The constructor fills the base class's
 * shared collections in three passes: it binds each model class to this definition in the holder,
 * groups migration objects by target schema version, and then records each model's table name and
 * row adapter. The overridden getters return fixed settings (name, version, storage and check
 * flags) that DBFlow reads when it opens or upgrades the database. Nothing here runs SQL by
 * itself; the library reads these maps later, when a table is queried or the schema version
 * changes.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.sql.migration.Migration;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.storage.SportsDatabase;
import ru.pelrorex.modules.storage.model.IndexVideoCache;
import ru.pelrorex.modules.storage.model.IndexVideoCache_Table;
import ru.pelrorex.modules.storage.model.IndexVideoGalleryCache;
import ru.pelrorex.modules.storage.model.IndexVideoGalleryCache_Table;
import ru.pelrorex.modules.storage.model.PushMessage;
import ru.pelrorex.modules.storage.model.PushMessage_Table;
import ru.pelrorex.modules.storage.model.SectionButtonCache;
import ru.pelrorex.modules.storage.model.SectionButtonCache_Table;
import ru.pelrorex.modules.storage.model.SectionTitleCache;
import ru.pelrorex.modules.storage.model.SectionTitleCache_Table;
import ru.pelrorex.modules.storage.model.TrendCache;
import ru.pelrorex.modules.storage.model.TrendCache_Table;
import ru.pelrorex.modules.storage.model.categories.Category;
import ru.pelrorex.modules.storage.model.categories.CategoryPushSubscription;
import ru.pelrorex.modules.storage.model.categories.CategoryPushSubscription_Table;
import ru.pelrorex.modules.storage.model.categories.Category_Table;
import ru.pelrorex.modules.storage.model.categories.FavouriteCategory;
import ru.pelrorex.modules.storage.model.categories.FavouriteCategory_Table;
import ru.pelrorex.modules.storage.model.comments.UserReportsStat;
import ru.pelrorex.modules.storage.model.comments.UserReportsStat_Table;
import ru.pelrorex.modules.storage.model.feed.BookmarkCache;
import ru.pelrorex.modules.storage.model.feed.BookmarkCache_Table;
import ru.pelrorex.modules.storage.model.feed.CommentCache;
import ru.pelrorex.modules.storage.model.feed.CommentCache_Table;
import ru.pelrorex.modules.storage.model.feed.FeedCache;
import ru.pelrorex.modules.storage.model.feed.FeedCache_Table;
import ru.pelrorex.modules.storage.model.feed.RelatedFeedCache;
import ru.pelrorex.modules.storage.model.feed.RelatedFeedCache_Table;
import ru.pelrorex.modules.storage.model.feed.SelectedSection;
import ru.pelrorex.modules.storage.model.feed.SelectedSection_Table;
import ru.pelrorex.modules.storage.model.match.ChatEventUserVote;
import ru.pelrorex.modules.storage.model.match.ChatEventUserVote_Table;
import ru.pelrorex.modules.storage.model.match.Fact;
import ru.pelrorex.modules.storage.model.match.Fact_Table;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.storage.model.match.FavoriteMatch;
import ru.pelrorex.modules.storage.model.match.FavoriteMatch_Table;
import ru.pelrorex.modules.storage.model.match.FavoriteSyncOperation;
import ru.pelrorex.modules.storage.model.match.FavoriteSyncOperation_Table;
import ru.pelrorex.modules.storage.model.match.Favorite_Table;
import ru.pelrorex.modules.storage.model.match.MatchCache;
import ru.pelrorex.modules.storage.model.match.MatchCache_Table;
import ru.pelrorex.modules.storage.model.match.MatchesBlockCache;
import ru.pelrorex.modules.storage.model.match.MatchesBlockCache_Table;
import ru.pelrorex.modules.storage.model.match.MvpVotes;
import ru.pelrorex.modules.storage.model.match.MvpVotes_Table;
import ru.pelrorex.modules.storage.model.match.VideoLike;
import ru.pelrorex.modules.storage.model.match.VideoLike_Table;
import ru.pelrorex.modules.storage.model.match.Vote;
import ru.pelrorex.modules.storage.model.match.Vote_Table;
import ru.pelrorex.modules.storage.model.notifications.NotificationsCache;
import ru.pelrorex.modules.storage.model.notifications.NotificationsCache_Table;
import ru.pelrorex.modules.storage.model.personalfeed.PersonalFeedChunkCache;
import ru.pelrorex.modules.storage.model.personalfeed.PersonalFeedChunkCache_Table;
import ru.pelrorex.modules.storage.model.personalfeed.PersonalFeedElementMeta;
import ru.pelrorex.modules.storage.model.personalfeed.PersonalFeedElementMeta_Table;
import ru.pelrorex.modules.storage.model.polls.FeedPollCache;
import ru.pelrorex.modules.storage.model.polls.FeedPollCache_Table;
import ru.pelrorex.modules.storage.model.polls.PollCache;
import ru.pelrorex.modules.storage.model.polls.PollCache_Table;
import ru.pelrorex.modules.storage.model.polls.PollVariantCache;
import ru.pelrorex.modules.storage.model.polls.PollVariantCache_Table;
import ru.pelrorex.modules.storage.model.statuses.CreatedStatusAttachmentCache;
import ru.pelrorex.modules.storage.model.statuses.CreatedStatusAttachmentCache_Table;
import ru.pelrorex.modules.storage.model.statuses.StatusCache;
import ru.pelrorex.modules.storage.model.statuses.StatusCache_Table;
import ru.pelrorex.modules.storage.model.statuses.StatusDraft;
import ru.pelrorex.modules.storage.model.statuses.StatusDraftHashTag;
import ru.pelrorex.modules.storage.model.statuses.StatusDraftHashTag_Table;
import ru.pelrorex.modules.storage.model.statuses.StatusDraft_Table;
import ru.pelrorex.modules.storage.model.statuses.StatusFriend;
import ru.pelrorex.modules.storage.model.statuses.StatusFriend_Table;
import ru.pelrorex.modules.storage.model.table.TableCommandCache;
import ru.pelrorex.modules.storage.model.table.TableCommandCache_Table;
import ru.pelrorex.modules.storage.model.table.TournamentTableCache;
import ru.pelrorex.modules.storage.model.table.TournamentTableCache_Table;
import ru.pelrorex.modules.storage.model.tournament.Tournament;
import ru.pelrorex.modules.storage.model.tournament.Tournament_Table;

/**
 * This is generated code. Please do not modify
 */
public final class SportsDatabaseSports_Database extends DatabaseDefinition {

  /**
   * Runs once, when DBFlow builds its holder of database definitions, and must finish before any
   * model is used, since every lookup goes through the maps it fills; the model classes bound to
   * the holder here and those added to models further down form the same list, in the same order.
   */
  public SportsDatabaseSports_Database(DatabaseHolder holder) {
    // Maps each model class to this definition, so a call that starts from only a model class
    // (such as a save or a select on that class) can find which database and connection to use; a
    // class left out of this list could not be resolved to a database.
    holder.putDatabaseForTable(Fact.class, this);
    holder.putDatabaseForTable(SectionButtonCache.class, this);
    holder.putDatabaseForTable(CreatedStatusAttachmentCache.class, this);
    holder.putDatabaseForTable(IndexVideoCache.class, this);
    holder.putDatabaseForTable(Category.class, this);
    holder.putDatabaseForTable(PushMessage.class, this);
    holder.putDatabaseForTable(VideoLike.class, this);
    holder.putDatabaseForTable(FavoriteSyncOperation.class, this);
    holder.putDatabaseForTable(SectionTitleCache.class, this);
    holder.putDatabaseForTable(StatusDraft.class, this);
    holder.putDatabaseForTable(PollVariantCache.class, this);
    holder.putDatabaseForTable(Favorite.class, this);
    holder.putDatabaseForTable(StatusFriend.class, this);
    holder.putDatabaseForTable(PersonalFeedChunkCache.class, this);
    holder.putDatabaseForTable(PollCache.class, this);
    holder.putDatabaseForTable(MatchCache.class, this);
    holder.putDatabaseForTable(BookmarkCache.class, this);
    holder.putDatabaseForTable(StatusCache.class, this);
    holder.putDatabaseForTable(IndexVideoGalleryCache.class, this);
    holder.putDatabaseForTable(MatchesBlockCache.class, this);
    holder.putDatabaseForTable(MvpVotes.class, this);
    holder.putDatabaseForTable(TrendCache.class, this);
    holder.putDatabaseForTable(PersonalFeedElementMeta.class, this);
    holder.putDatabaseForTable(CommentCache.class, this);
    holder.putDatabaseForTable(RelatedFeedCache.class, this);
    holder.putDatabaseForTable(Vote.class, this);
    holder.putDatabaseForTable(StatusDraftHashTag.class, this);
    holder.putDatabaseForTable(SelectedSection.class, this);
    holder.putDatabaseForTable(FavouriteCategory.class, this);
    holder.putDatabaseForTable(FeedCache.class, this);
    holder.putDatabaseForTable(CategoryPushSubscription.class, this);
    holder.putDatabaseForTable(UserReportsStat.class, this);
    holder.putDatabaseForTable(ChatEventUserVote.class, this);
    holder.putDatabaseForTable(FavoriteMatch.class, this);
    holder.putDatabaseForTable(NotificationsCache.class, this);
    holder.putDatabaseForTable(FeedPollCache.class, this);
    holder.putDatabaseForTable(Tournament.class, this);
    holder.putDatabaseForTable(TournamentTableCache.class, this);
    holder.putDatabaseForTable(TableCommandCache.class, this);

    // One list is built per schema version that needs extra work; versions with no entry (4, 6, 7,
    // 8 and 11 here, for example) are simply skipped during an upgrade.
    List<Migration> migrations;
    // Migrations for version 3
    migrations = new ArrayList<>();
    // The list is placed in migrationMap before it is filled, which still works because the map
    // keeps a reference to the same ArrayList, so later adds land in the stored entry.
    migrationMap.put(3, migrations);
    // Entries run during an upgrade whose target is at least 3 and whose old version is below it.
    // For example, a device at version 9 upgrading to 13 runs the lists keyed 10, 12 and 13, in
    // that order, and skips 3, 5 and 9.
    migrations.add(new SportsDatabase.Migration3(Category.class));
    // Migrations for version 5
    migrations = new ArrayList<>();
    migrationMap.put(5, migrations);
    // Receives StatusCache.class, so this migration is bound to that one table rather than working
    // on the whole schema.
    migrations.add(new SportsDatabase.Migration5(StatusCache.class));
    // Migrations for version 9
    migrations = new ArrayList<>();
    migrationMap.put(9, migrations);
    // Constructed with no table argument, unlike the migrations for versions 3, 5, 10 and 13, so
    // it is not tied to a model class passed in here.
    migrations.add(new SportsDatabase.Migration9());
    // Migrations for version 10
    migrations = new ArrayList<>();
    migrationMap.put(10, migrations);
    // Bound to BookmarkCache, whose table is stored under the name BookmarkMeta further down, so
    // any SQL this migration builds targets that table name and not the class name.
    migrations.add(new SportsDatabase.Migration10(BookmarkCache.class));
    // Migrations for version 12
    migrations = new ArrayList<>();
    migrationMap.put(12, migrations);
    migrations.add(new SportsDatabase.Migration12());
    // Migrations for version 13
    migrations = new ArrayList<>();
    migrationMap.put(13, migrations);
    // Key 13 equals the value returned by getDatabaseVersion, so this is the last step of a full
    // upgrade; a migration stored under a key above that version would never be reached.
    migrations.add(new SportsDatabase.Migration13(FavouriteCategory.class));


    // Each model takes three steps: listing the class in models, indexing it by its SQL table
    // name, and attaching its generated adapter, which converts between rows and objects. A class
    // missing from models would get no table when the database is first created, and one missing
    // from modelAdapters could not be read or written.
    models.add(Fact.class);
    // The table name can differ from the class name (facts for Fact), so code that starts from a
    // table name, such as a table-change notification, has to use this map to find the model
    // class.
    modelTableNames.put("facts", Fact.class);
    modelAdapters.put(Fact.class, new Fact_Table(holder, this));
    models.add(SectionButtonCache.class);
    modelTableNames.put("SectionButtonCache", SectionButtonCache.class);
    modelAdapters.put(SectionButtonCache.class, new SectionButtonCache_Table(holder, this));
    models.add(CreatedStatusAttachmentCache.class);
    modelTableNames.put("CreatedStatusAttachmentCache", CreatedStatusAttachmentCache.class);
    modelAdapters.put(CreatedStatusAttachmentCache.class, new CreatedStatusAttachmentCache_Table(holder, this));
    models.add(IndexVideoCache.class);
    modelTableNames.put("IndexVideoCache", IndexVideoCache.class);
    modelAdapters.put(IndexVideoCache.class, new IndexVideoCache_Table(holder, this));
    models.add(Category.class);
    modelTableNames.put("Category", Category.class);
    modelAdapters.put(Category.class, new Category_Table(holder, this));
    models.add(PushMessage.class);
    modelTableNames.put("pushes", PushMessage.class);
    modelAdapters.put(PushMessage.class, new PushMessage_Table(holder, this));
    models.add(VideoLike.class);
    modelTableNames.put("video_likes", VideoLike.class);
    modelAdapters.put(VideoLike.class, new VideoLike_Table(holder, this));
    models.add(FavoriteSyncOperation.class);
    modelTableNames.put("favorites_sync_operations", FavoriteSyncOperation.class);
    modelAdapters.put(FavoriteSyncOperation.class, new FavoriteSyncOperation_Table(holder, this));
    models.add(SectionTitleCache.class);
    modelTableNames.put("SectionTitleCache", SectionTitleCache.class);
    modelAdapters.put(SectionTitleCache.class, new SectionTitleCache_Table(holder, this));
    models.add(StatusDraft.class);
    modelTableNames.put("StatusDraft", StatusDraft.class);
    modelAdapters.put(StatusDraft.class, new StatusDraft_Table(holder, this));
    models.add(PollVariantCache.class);
    modelTableNames.put("PollVariantCache", PollVariantCache.class);
    modelAdapters.put(PollVariantCache.class, new PollVariantCache_Table(holder, this));
    models.add(Favorite.class);
    modelTableNames.put("favorites", Favorite.class);
    modelAdapters.put(Favorite.class, new Favorite_Table(holder, this));
    models.add(StatusFriend.class);
    modelTableNames.put("StatusFriend", StatusFriend.class);
    modelAdapters.put(StatusFriend.class, new StatusFriend_Table(holder, this));
    models.add(PersonalFeedChunkCache.class);
    modelTableNames.put("PersonalFeedChunkCache", PersonalFeedChunkCache.class);
    modelAdapters.put(PersonalFeedChunkCache.class, new PersonalFeedChunkCache_Table(holder, this));
    models.add(PollCache.class);
    modelTableNames.put("PollCache", PollCache.class);
    modelAdapters.put(PollCache.class, new PollCache_Table(holder, this));
    models.add(MatchCache.class);
    modelTableNames.put("MatchCache", MatchCache.class);
    modelAdapters.put(MatchCache.class, new MatchCache_Table(holder, this));
    models.add(BookmarkCache.class);
    // BookmarkCache is stored in a table named BookmarkMeta, which is the one place in this list
    // where the table name names a different kind of object than the class does.
    modelTableNames.put("BookmarkMeta", BookmarkCache.class);
    modelAdapters.put(BookmarkCache.class, new BookmarkCache_Table(holder, this));
    models.add(StatusCache.class);
    // StatusCache uses the snake_case table name status_cache; changing this string would point
    // the adapter at a new, empty table and leave the old rows behind unless a migration moves
    // them.
    modelTableNames.put("status_cache", StatusCache.class);
    modelAdapters.put(StatusCache.class, new StatusCache_Table(holder, this));
    models.add(IndexVideoGalleryCache.class);
    modelTableNames.put("IndexVideoGalleryCache", IndexVideoGalleryCache.class);
    modelAdapters.put(IndexVideoGalleryCache.class, new IndexVideoGalleryCache_Table(holder, this));
    models.add(MatchesBlockCache.class);
    modelTableNames.put("MatchesBlockCache", MatchesBlockCache.class);
    modelAdapters.put(MatchesBlockCache.class, new MatchesBlockCache_Table(holder, this));
    models.add(MvpVotes.class);
    modelTableNames.put("mvp_votes", MvpVotes.class);
    modelAdapters.put(MvpVotes.class, new MvpVotes_Table(holder, this));
    models.add(TrendCache.class);
    modelTableNames.put("TrendCache", TrendCache.class);
    modelAdapters.put(TrendCache.class, new TrendCache_Table(holder, this));
    models.add(PersonalFeedElementMeta.class);
    modelTableNames.put("PersonalFeedElementMeta", PersonalFeedElementMeta.class);
    modelAdapters.put(PersonalFeedElementMeta.class, new PersonalFeedElementMeta_Table(holder, this));
    models.add(CommentCache.class);
    modelTableNames.put("CommentCache", CommentCache.class);
    modelAdapters.put(CommentCache.class, new CommentCache_Table(holder, this));
    models.add(RelatedFeedCache.class);
    modelTableNames.put("RelatedFeedCache", RelatedFeedCache.class);
    modelAdapters.put(RelatedFeedCache.class, new RelatedFeedCache_Table(holder, this));
    models.add(Vote.class);
    modelTableNames.put("votes", Vote.class);
    modelAdapters.put(Vote.class, new Vote_Table(holder, this));
    models.add(StatusDraftHashTag.class);
    modelTableNames.put("StatusDraftHashTag", StatusDraftHashTag.class);
    modelAdapters.put(StatusDraftHashTag.class, new StatusDraftHashTag_Table(holder, this));
    models.add(SelectedSection.class);
    modelTableNames.put("SelectedSection", SelectedSection.class);
    modelAdapters.put(SelectedSection.class, new SelectedSection_Table(holder, this));
    models.add(FavouriteCategory.class);
    // The table name favourite_category is spelled with the British form, like the
    // FavouriteCategory class, whereas FavoriteMatch nearby uses favorite_matches; these strings
    // must match exactly the tables already on disk.
    modelTableNames.put("favourite_category", FavouriteCategory.class);
    modelAdapters.put(FavouriteCategory.class, new FavouriteCategory_Table(holder, this));
    models.add(FeedCache.class);
    modelTableNames.put("FeedCache", FeedCache.class);
    modelAdapters.put(FeedCache.class, new FeedCache_Table(holder, this));
    models.add(CategoryPushSubscription.class);
    modelTableNames.put("CategoryPushSubscription", CategoryPushSubscription.class);
    modelAdapters.put(CategoryPushSubscription.class, new CategoryPushSubscription_Table(holder, this));
    models.add(UserReportsStat.class);
    modelTableNames.put("UserReportsStat", UserReportsStat.class);
    modelAdapters.put(UserReportsStat.class, new UserReportsStat_Table(holder, this));
    models.add(ChatEventUserVote.class);
    modelTableNames.put("chat_event_user_votes", ChatEventUserVote.class);
    modelAdapters.put(ChatEventUserVote.class, new ChatEventUserVote_Table(holder, this));
    models.add(FavoriteMatch.class);
    modelTableNames.put("favorite_matches", FavoriteMatch.class);
    modelAdapters.put(FavoriteMatch.class, new FavoriteMatch_Table(holder, this));
    models.add(NotificationsCache.class);
    modelTableNames.put("NotificationsCache", NotificationsCache.class);
    modelAdapters.put(NotificationsCache.class, new NotificationsCache_Table(holder, this));
    models.add(FeedPollCache.class);
    modelTableNames.put("FeedPollCache", FeedPollCache.class);
    modelAdapters.put(FeedPollCache.class, new FeedPollCache_Table(holder, this));
    models.add(Tournament.class);
    modelTableNames.put("Tournament", Tournament.class);
    modelAdapters.put(Tournament.class, new Tournament_Table(holder, this));
    models.add(TournamentTableCache.class);
    modelTableNames.put("TournamentTableCache", TournamentTableCache.class);
    modelAdapters.put(TournamentTableCache.class, new TournamentTableCache_Table(holder, this));
    models.add(TableCommandCache.class);
    modelTableNames.put("TableCommandCache", TableCommandCache.class);
    // Adapters are created only after every class has been bound to the holder above, so each one
    // is built with a holder that already resolves every model of this database.
    modelAdapters.put(TableCommandCache.class, new TableCommandCache_Table(holder, this));

  }

  /**
   * Points DBFlow back at SportsDatabase, which also holds the Migration classes used in the
   * constructor, so the library can connect this generated definition to that class.
   */
  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return SportsDatabase.class;
  }

  /**
   * Returning false means DBFlow does not turn SQLite foreign-key enforcement on when it opens the
   * connection, so relations between these tables are not checked by the database engine.
   */
  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  /**
   * False makes the database a file on disk, so cached rows and the schema version stay across
   * process restarts, and the upgrade path through migrationMap applies.
   */
  @Override
  public final boolean isInMemory() {
    return false;
  }

  /**
   * With backups off, DBFlow keeps no separate copy of the database file to restore from if the
   * main file becomes unreadable.
   */
  @Override
  public final boolean backupEnabled() {
    return false;
  }

  /**
   * False skips the integrity check that DBFlow can run when the database opens, which saves that
   * work on every open.
   */
  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  /**
   * SQLite compares this number with the version stored in the file; when the stored value is
   * lower, DBFlow runs the migrationMap lists with keys above the stored value up to 13. Adding a
   * migration therefore means raising this number to at least its key.
   */
  @Override
  public final int getDatabaseVersion() {
    return 13;
  }

  /**
   * The on-disk file name is built from this name, so changing it would open a new, empty database
   * instead of the existing one rather than migrating it.
   */
  @Override
  public final String getDatabaseName() {
    return "Sports";
  }
}
