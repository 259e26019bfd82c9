/*
 * Moves StatusDraft objects into and out of the StatusDraft table for DBFlow, covering only id,
 * text and the two attachment strings. The hash tag list is not a column and is handled by
 * StatusDraft itself. Inserts bind the three text columns and leave id to SQLite, and
 * updateAutoIncrement puts the new id on the object. Reads fill a newInstance() object in
 * loadFromCursor, and exists with getPrimaryConditionClause look a draft up by id.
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
 * Maps StatusDraft to the `StatusDraft` table; the draft's hash tags are rows of StatusDraftHashTag
 * with its id.
 */
public final class StatusDraft_Table extends ModelAdapter<StatusDraft> {
  public static final LongProperty id = new LongProperty(StatusDraft.class, "id");

  public static final Property<String> text = new Property<String>(StatusDraft.class, "text");

  public static final Property<String> attachedWebUrl = new Property<String>(StatusDraft.class, "attachedWebUrl");

  public static final Property<String> attachedFileUri = new Property<String>(StatusDraft.class, "attachedFileUri");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,text,attachedWebUrl,attachedFileUri};

  public StatusDraft_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<StatusDraft> getModelClass() {
    return StatusDraft.class;
  }

  @Override
  public final String getTableName() {
    return "`StatusDraft`";
  }

  @Override
  public final void updateAutoIncrement(StatusDraft model, Number id) {
    // StatusDraft.save reads id right after super.save(). For a new draft, this method is what has
    // put the SQLite-assigned id there, so the draft's tags get draftId set to that id rather than
    // 0.
    model.setId(id.longValue());
  }

  public final void bindToInsertValues(ContentValues values, StatusDraft model) {
    values.put("`text`", model.getText() != null ? model.getText() : null);
    values.put("`attachedWebUrl`", model.getAttachedWebUrl() != null ? model.getAttachedWebUrl() : null);
    values.put("`attachedFileUri`", model.getAttachedFileUri() != null ? model.getAttachedFileUri() : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, StatusDraft model) {
    // Unlike the insert values, these include id, so the written row keeps the object's id.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, StatusDraft model, int start) {
    // With start 0, text binds to 1, attachedWebUrl to 2 and attachedFileUri to 3, matching the
    // column list of the insert query. A null string is bound as SQL NULL.
    if (model.getText() != null) {
      statement.bindString(1 + start, model.getText());
    } else {
      statement.bindNull(1 + start);
    }
    if (model.getAttachedWebUrl() != null) {
      statement.bindString(2 + start, model.getAttachedWebUrl());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getAttachedFileUri() != null) {
      statement.bindString(3 + start, model.getAttachedFileUri());
    } else {
      statement.bindNull(3 + start);
    }
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `StatusDraft`(`text`,`attachedWebUrl`,`attachedFileUri`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // No NOT NULL constraint is declared, so a draft with no text and no attachment can still be
    // stored.
    return "CREATE TABLE IF NOT EXISTS `StatusDraft`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`text` TEXT,`attachedWebUrl` TEXT,`attachedFileUri` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, StatusDraft model) {
    // Only the four columns are read. attachedHashTags stays null after loading, and StatusDraft's
    // getter fetches the tags on first access when id is above 0.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_text = cursor.getColumnIndex("text");
    if (index_text != -1 && !cursor.isNull(index_text)) {
      model.setText(cursor.getString(index_text));
    } else {
      model.setText(null);
    }
    int index_attachedWebUrl = cursor.getColumnIndex("attachedWebUrl");
    if (index_attachedWebUrl != -1 && !cursor.isNull(index_attachedWebUrl)) {
      model.setAttachedWebUrl(cursor.getString(index_attachedWebUrl));
    } else {
      model.setAttachedWebUrl(null);
    }
    int index_attachedFileUri = cursor.getColumnIndex("attachedFileUri");
    if (index_attachedFileUri != -1 && !cursor.isNull(index_attachedFileUri)) {
      model.setAttachedFileUri(cursor.getString(index_attachedFileUri));
    } else {
      model.setAttachedFileUri(null);
    }
  }

  @Override
  public final boolean exists(StatusDraft model, DatabaseWrapper wrapper) {
    // A draft whose id is still 0 has never been inserted, so this answers false without running a
    // query.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(StatusDraft.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(StatusDraft model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final StatusDraft newInstance() {
    return new StatusDraft();
  }
}
