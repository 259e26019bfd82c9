/*
 * Moves StatusDraftHashTag objects into and out of the StatusDraftHashTag table for DBFlow.
 * Inserts bind draftId, tagId, tagName and sportName but never id, so SQLite picks the id, and
 * updateAutoIncrement then writes the new id back onto the object. bindToContentValues adds id for
 * writes that target an existing row. Reads start from newInstance() and are filled column by
 * column in loadFromCursor. exists and getPrimaryConditionClause find a row by id alone. The
 * static properties are what query code uses, as StatusDraft does with draftId to load and delete
 * a draft's tags.
 */
package ru.pelrorex.modules.storage.model.statuses;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Maps StatusDraftHashTag to the `StatusDraftHashTag` table: a hash tag attached to a status draft.
 */
public final class StatusDraftHashTag_Table extends ModelAdapter<StatusDraftHashTag> {
  public static final LongProperty id = new LongProperty(StatusDraftHashTag.class, "id");

  /**
   * The creation query gives draftId no foreign key, so removing a StatusDraft row does not remove
   * its tag rows; StatusDraft.delete deletes the loaded tags itself first.
   */
  public static final LongProperty draftId = new LongProperty(StatusDraftHashTag.class, "draftId");

  public static final LongProperty tagId = new LongProperty(StatusDraftHashTag.class, "tagId");

  public static final Property<String> tagName = new Property<String>(StatusDraftHashTag.class, "tagName");

  public static final Property<String> sportName = new Property<String>(StatusDraftHashTag.class, "sportName");

  /**
   * Listed in the same order as the table's columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,draftId,tagId,tagName,sportName};

  public StatusDraftHashTag_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<StatusDraftHashTag> getModelClass() {
    return StatusDraftHashTag.class;
  }

  @Override
  public final String getTableName() {
    return "`StatusDraftHashTag`";
  }

  @Override
  public final void updateAutoIncrement(StatusDraftHashTag model, Number id) {
    model.setId(id.longValue());
  }

  /**
   * Leaves out id, so an insert through these values lets SQLite choose it, the same as the
   * prepared insert statement does.
   */
  public final void bindToInsertValues(ContentValues values, StatusDraftHashTag model) {
    values.put("`draftId`", model.getDraftId());
    values.put("`tagId`", model.getTagId());
    values.put("`tagName`", model.getTagName() != null ? model.getTagName() : null);
    values.put("`sportName`", model.getSportName() != null ? model.getSportName() : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, StatusDraftHashTag model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, StatusDraftHashTag model, int start) {
    // Positions are offset by start and follow the column list of getInsertStatementQuery. With
    // start 0, draftId goes to 1, tagId to 2, tagName to 3 and sportName to 4.
    statement.bindLong(1 + start, model.getDraftId());
    statement.bindLong(2 + start, model.getTagId());
    if (model.getTagName() != null) {
      statement.bindString(3 + start, model.getTagName());
    } else {
      statement.bindNull(3 + start);
    }
    if (model.getSportName() != null) {
      statement.bindString(4 + start, model.getSportName());
    } else {
      statement.bindNull(4 + start);
    }
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `StatusDraftHashTag`(`draftId`,`tagId`,`tagName`,`sportName`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `StatusDraftHashTag`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`draftId` INTEGER,`tagId` INTEGER,`tagName` TEXT,`sportName` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, StatusDraftHashTag model) {
    // getColumnIndex returns -1 when the cursor lacks the column. A partial select or a NULL value
    // therefore leaves the field at 0 or null instead of failing; a cursor with only tagName
    // yields id 0 and draftId 0.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_draftId = cursor.getColumnIndex("draftId");
    if (index_draftId != -1 && !cursor.isNull(index_draftId)) {
      model.setDraftId(cursor.getLong(index_draftId));
    } else {
      model.setDraftId(0);
    }
    int index_tagId = cursor.getColumnIndex("tagId");
    if (index_tagId != -1 && !cursor.isNull(index_tagId)) {
      model.setTagId(cursor.getLong(index_tagId));
    } else {
      model.setTagId(0);
    }
    int index_tagName = cursor.getColumnIndex("tagName");
    if (index_tagName != -1 && !cursor.isNull(index_tagName)) {
      model.setTagName(cursor.getString(index_tagName));
    } else {
      model.setTagName(null);
    }
    int index_sportName = cursor.getColumnIndex("sportName");
    if (index_sportName != -1 && !cursor.isNull(index_sportName)) {
      model.setSportName(cursor.getString(index_sportName));
    } else {
      model.setSportName(null);
    }
  }

  @Override
  public final boolean exists(StatusDraftHashTag model, DatabaseWrapper wrapper) {
    // An id of 0 means the object was never inserted, so the check answers false without running a
    // query.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(StatusDraftHashTag.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(StatusDraftHashTag model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final StatusDraftHashTag newInstance() {
    return new StatusDraftHashTag();
  }
}
