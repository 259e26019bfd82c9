/*
 * Maps Favorite objects to and from the favorites SQLite table for DBFlow. Static properties name
 * each column for query building. The bind methods write model fields into ContentValues or a
 * prepared statement, and loadFromCursor reads them back. flagIds is the only column that passes
 * through FlagIdsConverter, which turns the int array into text and back. The id column is
 * auto-increment, so inserts leave it out and updateAutoIncrement writes the generated key into
 * the model afterwards.
 */
package ru.pelrorex.domain.model;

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
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import ru.pelrorex.domain.inner.FlagIdsConverter;

/**
 * This is generated code. Please do not modify
 */
public final class Favorite_Table extends ModelAdapter<Favorite> {
  /**
   * Primary Key
   */
  public static final LongProperty id = new LongProperty(Favorite.class, "id");

  public static final LongProperty categoryId = new LongProperty(Favorite.class, "categoryId");

  public static final LongProperty objectId = new LongProperty(Favorite.class, "objectId");

  public static final LongProperty tagId = new LongProperty(Favorite.class, "tagId");

  public static final IntProperty type = new IntProperty(Favorite.class, "type");

  public static final Property<String> name = new Property<String>(Favorite.class, "name");

  public static final TypeConvertedProperty<int[], String> flagIds = new TypeConvertedProperty<int[], String>(Favorite.class, "flagIds");

  public static final Property<String> imageUrl = new Property<String>(Favorite.class, "imageUrl");

  public static final LongProperty time = new LongProperty(Favorite.class, "time");

  /**
   * Lists the columns in the same order as the CREATE TABLE statement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, categoryId, objectId, tagId, type, name, flagIds, imageUrl, time};

  /**
   * One converter instance is shared by all binds and loads through this adapter.
   */
  private final FlagIdsConverter typeConverterFlagIdsConverter = new FlagIdsConverter();

  /**
   * The holder argument is accepted but not used; only the database definition is passed to the
   * base adapter.
   */
  public Favorite_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Favorite> getModelClass() {
    return Favorite.class;
  }

  @Override
  public final String getTableName() {
    return "`favorites`";
  }

  @Override
  public final void updateAutoIncrement(Favorite model, Number id) {
    // Called after an insert with the generated row key, so an unsaved model (id 0) gains its real
    // id.
    model.id = id.longValue();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Favorite model) {
    // id is left out so SQLite assigns it through AUTOINCREMENT.
    values.put("categoryId", model.categoryId);
    values.put("objectId", model.objectId);
    values.put("tagId", model.tagId);
    values.put("type", model.type);
    values.put("name", model.name != null ? model.name : null);
    String flagIds = null;
    if(model.flagIds != null) {
      // A null array is never passed to the converter; it stays a null value in the row.
      flagIds = typeConverterFlagIdsConverter.getDBValue(model.flagIds);
    }
    if(flagIds != null) {
      values.put("flagIds", flagIds);
    } else {
      values.put("flagIds", (String) null);
    }
    values.put("imageUrl", model.imageUrl != null ? model.imageUrl : null);
    values.put("time", model.time);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Favorite model) {
    // Unlike the insert variant, this one includes id, so the values can target an existing row.
    values.put("id", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Favorite model, int start) {
    // Slots 1 to 8 follow the column order of getInsertStatementQuery, shifted by start; with
    // start 2, categoryId binds to 3 and time to 10.
    statement.bindLong(1 + start, model.categoryId);
    statement.bindLong(2 + start, model.objectId);
    statement.bindLong(3 + start, model.tagId);
    statement.bindLong(4 + start, model.type);
    if (model.name != null) {
      statement.bindString(5 + start, model.name);
    } else {
      statement.bindNull(5 + start);
    }
    String flagIds = null;
    if(model.flagIds != null) {
      flagIds = typeConverterFlagIdsConverter.getDBValue(model.flagIds);
    }
    if(flagIds != null) {
      // flagIds is bound as its converted string, or SQL NULL when the array or its converted
      // value is null.
      statement.bindString(6 + start, flagIds);
    } else {
      statement.bindNull(6 + start);
    }
    if (model.imageUrl != null) {
      statement.bindString(7 + start, model.imageUrl);
    } else {
      statement.bindNull(7 + start);
    }
    statement.bindLong(8 + start, model.time);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `favorites`(`categoryId`,`objectId`,`tagId`,`type`,`name`,`flagIds`,`imageUrl`,`time`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `favorites`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`categoryId` INTEGER,`objectId` INTEGER,`tagId` INTEGER,`type` INTEGER,`name` TEXT,`flagIds` TEXT,`imageUrl` TEXT,`time` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Favorite model) {
    // A column that is missing from the cursor (index -1) or holds NULL falls back to 0 for
    // numbers and null for strings, so a query selecting only id and name leaves categoryId,
    // objectId, tagId, type and time at 0.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_categoryId = cursor.getColumnIndex("categoryId");
    if (index_categoryId != -1 && !cursor.isNull(index_categoryId)) {
      model.categoryId = cursor.getLong(index_categoryId);
    } else {
      model.categoryId = 0;
    }
    int index_objectId = cursor.getColumnIndex("objectId");
    if (index_objectId != -1 && !cursor.isNull(index_objectId)) {
      model.objectId = cursor.getLong(index_objectId);
    } else {
      model.objectId = 0;
    }
    int index_tagId = cursor.getColumnIndex("tagId");
    if (index_tagId != -1 && !cursor.isNull(index_tagId)) {
      model.tagId = cursor.getLong(index_tagId);
    } else {
      model.tagId = 0;
    }
    int index_type = cursor.getColumnIndex("type");
    if (index_type != -1 && !cursor.isNull(index_type)) {
      model.type = cursor.getInt(index_type);
    } else {
      model.type = 0;
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
    int index_flagIds = cursor.getColumnIndex("flagIds");
    if (index_flagIds != -1 && !cursor.isNull(index_flagIds)) {
      model.flagIds = typeConverterFlagIdsConverter.getModelValue(cursor.getString(index_flagIds));
    } else {
      // Unlike the other columns, a missing or NULL flagIds still goes through the converter, so
      // the model gets whatever getModelValue returns for null.
      model.flagIds = typeConverterFlagIdsConverter.getModelValue(null);
    }
    int index_imageUrl = cursor.getColumnIndex("imageUrl");
    if (index_imageUrl != -1 && !cursor.isNull(index_imageUrl)) {
      model.imageUrl = cursor.getString(index_imageUrl);
    } else {
      model.imageUrl = null;
    }
    int index_time = cursor.getColumnIndex("time");
    if (index_time != -1 && !cursor.isNull(index_time)) {
      model.time = cursor.getLong(index_time);
    } else {
      model.time = 0;
    }
  }

  @Override
  public final boolean exists(Favorite model, DatabaseWrapper wrapper) {
    // Models with id 0 or below are reported absent without querying; otherwise a count query on
    // the primary key decides.
    return model.id > 0 && SQLite.selectCountOf().from(Favorite.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Favorite model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Rows are matched on id alone.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final Favorite newInstance() {
    return new Favorite();
  }
}
