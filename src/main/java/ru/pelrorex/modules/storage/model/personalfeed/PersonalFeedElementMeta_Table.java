/*
 * Binds PersonalFeedElementMeta to SQLite through DBFlow's ModelAdapter, with an id the database
 * assigns. parentChunkId is read and written as a plain field, not through accessors. It is the
 * column PersonalFeedChunkCache.meta filters on, so it has to hold the page's id for the element
 * to be found under that page. Inserts leave id to AUTOINCREMENT and updateAutoIncrement copies it
 * back; updates add the id through bindToContentValues. hasContent is kept as INTEGER 1 or 0.
 */
package ru.pelrorex.modules.storage.model.personalfeed;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Maps PersonalFeedElementMeta to the `PersonalFeedElementMeta` table: one document of a cached
 * personal feed page, in page order.
 */
public final class PersonalFeedElementMeta_Table extends ModelAdapter<PersonalFeedElementMeta> {
  public static final LongProperty id = new LongProperty(PersonalFeedElementMeta.class, "id");

  /**
   * Holds the owning page's id. An element left at 0 belongs to no page, since page ids from
   * AUTOINCREMENT start at 1.
   */
  public static final LongProperty parentChunkId = new LongProperty(PersonalFeedElementMeta.class, "parentChunkId");

  public static final IntProperty elementDocTypeId = new IntProperty(PersonalFeedElementMeta.class, "elementDocTypeId");

  public static final LongProperty postId = new LongProperty(PersonalFeedElementMeta.class, "postId");

  public static final LongProperty elementId = new LongProperty(PersonalFeedElementMeta.class, "elementId");

  /**
   * Typed Boolean, though the column stores 1 or 0.
   */
  public static final Property<Boolean> hasContent = new Property<Boolean>(PersonalFeedElementMeta.class, "hasContent");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,parentChunkId,elementDocTypeId,postId,elementId,hasContent};

  public PersonalFeedElementMeta_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PersonalFeedElementMeta> getModelClass() {
    return PersonalFeedElementMeta.class;
  }

  @Override
  public final String getTableName() {
    return "`PersonalFeedElementMeta`";
  }

  @Override
  public final void updateAutoIncrement(PersonalFeedElementMeta model, Number id) {
    // Stores the id the database chose for a new element; until then the model keeps 0 and exists
    // reports it as new.
    model.setId(id.longValue());
  }

  public final void bindToInsertValues(ContentValues values, PersonalFeedElementMeta model) {
    // Read straight from the field, which the model exposes as a public field next to its setter.
    values.put("`parentChunkId`", model.parentChunkId);
    values.put("`elementDocTypeId`", model.getElementDocTypeId());
    values.put("`postId`", model.getPostId());
    values.put("`elementId`", model.getElementId());
    // SQLite has no boolean type, so true is written as 1 and false as 0.
    values.put("`hasContent`", model.getHasContent() ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, PersonalFeedElementMeta model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PersonalFeedElementMeta model, int start) {
    // Slots follow the insert query with id left out: with start 0, parentChunkId is slot 1 and
    // hasContent is slot 5.
    statement.bindLong(1 + start, model.parentChunkId);
    statement.bindLong(2 + start, model.getElementDocTypeId());
    statement.bindLong(3 + start, model.getPostId());
    statement.bindLong(4 + start, model.getElementId());
    statement.bindLong(5 + start, model.getHasContent() ? 1 : 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PersonalFeedElementMeta`(`parentChunkId`,`elementDocTypeId`,`postId`,`elementId`,`hasContent`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // parentChunkId is an ordinary INTEGER with no foreign key, so elements are removed along with
    // their page only through PersonalFeedChunkCache.delete.
    return "CREATE TABLE IF NOT EXISTS `PersonalFeedElementMeta`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`parentChunkId` INTEGER,`elementDocTypeId` INTEGER,`postId` INTEGER,`elementId` INTEGER,`hasContent` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, PersonalFeedElementMeta model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_parentChunkId = cursor.getColumnIndex("parentChunkId");
    if (index_parentChunkId != -1 && !cursor.isNull(index_parentChunkId)) {
      model.parentChunkId = cursor.getLong(index_parentChunkId);
    } else {
      model.parentChunkId = 0;
    }
    int index_elementDocTypeId = cursor.getColumnIndex("elementDocTypeId");
    if (index_elementDocTypeId != -1 && !cursor.isNull(index_elementDocTypeId)) {
      model.setElementDocTypeId(cursor.getInt(index_elementDocTypeId));
    } else {
      model.setElementDocTypeId(0);
    }
    int index_postId = cursor.getColumnIndex("postId");
    if (index_postId != -1 && !cursor.isNull(index_postId)) {
      model.setPostId(cursor.getLong(index_postId));
    } else {
      model.setPostId(0);
    }
    int index_elementId = cursor.getColumnIndex("elementId");
    if (index_elementId != -1 && !cursor.isNull(index_elementId)) {
      model.setElementId(cursor.getLong(index_elementId));
    } else {
      model.setElementId(0);
    }
    int index_hasContent = cursor.getColumnIndex("hasContent");
    if (index_hasContent != -1 && !cursor.isNull(index_hasContent)) {
      // Only the value 1 reads as true. Any other stored number, such as 2, reads as false, and so
      // does a missing or NULL column.
      model.setHasContent(cursor.getInt(index_hasContent) == 1);
    } else {
      model.setHasContent(false);
    }
  }

  @Override
  public final boolean exists(PersonalFeedElementMeta model, DatabaseWrapper wrapper) {
    // An element with id 0 has not been inserted, so it is reported absent without a query.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(PersonalFeedElementMeta.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(PersonalFeedElementMeta model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Matches on id alone, so the same elementId may appear in several pages as separate rows.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final PersonalFeedElementMeta newInstance() {
    return new PersonalFeedElementMeta();
  }
}
