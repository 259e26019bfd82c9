/*
 * Maps Favorite objects to and from the `favorites` SQLite table for DBFlow. The static properties
 * name the columns for typed queries, the bind methods copy model fields into ContentValues or a
 * prepared statement, and loadFromCursor copies a result row back into a model. Inserts leave out
 * `id` so that AUTOINCREMENT picks it, and updateAutoIncrement then writes the new key into the
 * model. flagIds is the one converted column: it is int[] in the model and TEXT in the table, and
 * it passes through the adapter's IntegerArrayConverter in both directions. exists and
 * getPrimaryConditionClause locate a row by `id` alone.
 */
package ru.pelrorex.modules.storage.model.match;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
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

import ru.pelrorex.modules.storage.IntegerArrayConverter;

/**
 * Adapter that maps Favorite to the `favorites` table; column names, insert order and bind indexes
 * below must stay in step with one another.
 */
public final class Favorite_Table extends ModelAdapter<Favorite> {
  /**
   * id is the AUTOINCREMENT key; it appears in the creation query but never in the insert query.
   */
  public static final LongProperty id = new LongProperty(Favorite.class, "id");

  public static final LongProperty categoryId = new LongProperty(Favorite.class, "categoryId");

  public static final LongProperty objectId = new LongProperty(Favorite.class, "objectId");

  public static final LongProperty tagId = new LongProperty(Favorite.class, "tagId");

  public static final IntProperty type = new IntProperty(Favorite.class, "type");

  public static final Property<String> name = new Property<String>(Favorite.class, "name");

  /**
   * Stored as TEXT and turned back into int[] through the adapter's IntegerArrayConverter; the
   * getter looks the adapter up at call time because this static field is built before any adapter
   * instance exists.
   */
  public static final TypeConvertedProperty<String, int[]> flagIds = new TypeConvertedProperty<String, int[]>(Favorite.class, "flagIds", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // The cast expects FlowManager to have registered a Favorite_Table for Favorite. The private
      // converter field is readable here because this anonymous class is nested inside
      // Favorite_Table.
      Favorite_Table adapter = (Favorite_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.typeConverterIntegerArrayConverter;
    }
  });

  public static final Property<String> imageUrl = new Property<String>(Favorite.class, "imageUrl");

  public static final LongProperty time = new LongProperty(Favorite.class, "time");

  public static final IntProperty position = new IntProperty(Favorite.class, "position");

  /**
   * Listed in the same order as the columns of the creation query, with id first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, categoryId, objectId, tagId, type, name, flagIds, imageUrl, time, position};

  /**
   * One converter per adapter instance; the flagIds property reaches it through the registered
   * adapter, so renaming this field breaks the getter above.
   */
  private final IntegerArrayConverter typeConverterIntegerArrayConverter = new IntegerArrayConverter();

  /**
   * holder is not used; only the database definition is passed on to ModelAdapter.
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
    // The name is quoted with backticks so it can be placed straight into SQL text, spelled the
    // same way as in the creation and insert queries.
    return "`favorites`";
  }

  @Override
  public final void updateAutoIncrement(Favorite model, Number id) {
    // Receives the key SQLite produced for the insert; longValue narrows any Number type to the
    // long id.
    model.setId(id.longValue());
  }

  /**
   * Leaves out `id` so SQLite assigns it; nullable text columns get an explicit null so the key is
   * always present.
   */
  public final void bindToInsertValues(ContentValues values, Favorite model) {
    // The ContentValues keys are the backtick-quoted column names, written the same way
    // getCreationQuery writes them.
    values.put("`categoryId`", model.getCategoryId());
    values.put("`objectId`", model.getObjectId());
    values.put("`tagId`", model.getTagId());
    values.put("`type`", model.getType());
    if (model.getName() != null) {
      values.put("`name`", model.getName());
    } else {
      values.put("`name`", (String)null);
    }
    if (model.getFlagIds() != null) {
      values.put("`flagIds`", typeConverterIntegerArrayConverter.getDBValue(model.getFlagIds()));
    } else {
      values.put("`flagIds`", (String)null);
    }
    if (model.getImageUrl() != null) {
      values.put("`imageUrl`", model.getImageUrl());
    } else {
      values.put("`imageUrl`", (String)null);
    }
    values.put("`time`", model.getTime());
    values.put("`position`", model.getPosition());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Favorite model) {
    // Unlike the insert path, this adds `id`, so a row written from these values targets the
    // model's existing key. The other nine columns come from bindToInsertValues unchanged.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Favorite model, int start) {
    // Placeholders are 1-based and shifted by start. With start 0, categoryId goes to 1 and
    // position to 9, in the column order of getInsertStatementQuery. Reordering either one without
    // the other shifts every later value into the wrong column.
    statement.bindLong(1 + start, model.getCategoryId());
    statement.bindLong(2 + start, model.getObjectId());
    statement.bindLong(3 + start, model.getTagId());
    statement.bindLong(4 + start, model.getType());
    if (model.getName() != null) {
      statement.bindString(5 + start, model.getName());
    } else {
      statement.bindNull(5 + start);
    }
    // A null array binds SQL NULL; a non-null array whose converted value is null binds NULL as
    // well.
    String refflagIds = model.getFlagIds() != null ? typeConverterIntegerArrayConverter.getDBValue(model.getFlagIds()) : null;
    if (refflagIds != null) {
      statement.bindString(6 + start, refflagIds);
    } else {
      statement.bindNull(6 + start);
    }
    if (model.getImageUrl() != null) {
      statement.bindString(7 + start, model.getImageUrl());
    } else {
      statement.bindNull(7 + start);
    }
    statement.bindLong(8 + start, model.getTime());
    statement.bindLong(9 + start, model.getPosition());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Nine columns and nine placeholders; `id` is absent, so AUTOINCREMENT fills it in.
    return "INSERT INTO `favorites`(`categoryId`,`objectId`,`tagId`,`type`,`name`,`flagIds`,`imageUrl`,`time`,`position`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run without error when the table is already there. flagIds is
    // declared TEXT because the converter stores the array as a String.
    return "CREATE TABLE IF NOT EXISTS `favorites`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`categoryId` INTEGER,`objectId` INTEGER,`tagId` INTEGER,`type` INTEGER,`name` TEXT,`flagIds` TEXT,`imageUrl` TEXT,`time` INTEGER,`position` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, Favorite model) {
    // Each column is looked up by its unquoted name, so the cursor may hold any subset of columns
    // in any order. A missing column (index -1) or an SQL NULL falls back to a default instead of
    // failing on the read.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      // 0 is the id of an unsaved model, which exists reports as absent.
      model.setId(0);
    }

    int index_categoryId = cursor.getColumnIndex("categoryId");
    if (index_categoryId != -1 && !cursor.isNull(index_categoryId)) {
      model.setCategoryId(cursor.getLong(index_categoryId));
    } else {
      model.setCategoryId(0);
    }

    int index_objectId = cursor.getColumnIndex("objectId");
    if (index_objectId != -1 && !cursor.isNull(index_objectId)) {
      model.setObjectId(cursor.getLong(index_objectId));
    } else {
      model.setObjectId(0);
    }

    int index_tagId = cursor.getColumnIndex("tagId");
    if (index_tagId != -1 && !cursor.isNull(index_tagId)) {
      model.setTagId(cursor.getLong(index_tagId));
    } else {
      model.setTagId(0);
    }

    int index_type = cursor.getColumnIndex("type");
    if (index_type != -1 && !cursor.isNull(index_type)) {
      model.setType(cursor.getInt(index_type));
    } else {
      model.setType(0);
    }

    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }

    int index_flagIds = cursor.getColumnIndex("flagIds");
    if (index_flagIds != -1 && !cursor.isNull(index_flagIds)) {
      model.setFlagIds(typeConverterIntegerArrayConverter.getModelValue(cursor.getString(index_flagIds)));
    } else {
      // A NULL or missing column is still passed through the converter, so the resulting flagIds
      // is whatever the converter returns for null.
      model.setFlagIds(typeConverterIntegerArrayConverter.getModelValue(null)); 
    }

    int index_imageUrl = cursor.getColumnIndex("imageUrl");
    if (index_imageUrl != -1 && !cursor.isNull(index_imageUrl)) {
      model.setImageUrl(cursor.getString(index_imageUrl));
    } else {
      model.setImageUrl(null);
    }

    int index_time = cursor.getColumnIndex("time");
    if (index_time != -1 && !cursor.isNull(index_time)) {
      model.setTime(cursor.getLong(index_time));
    } else {
      model.setTime(0);
    }
    int index_position = cursor.getColumnIndex("position");
    if (index_position != -1 && !cursor.isNull(index_position)) {
      model.setPosition(cursor.getInt(index_position));
    } else {
      // position alone defaults to -1 rather than 0, so a row without a position can be told apart
      // from one at position 0.
      model.setPosition(-1);
    }
  }

  @Override
  public final boolean exists(Favorite model, DatabaseWrapper wrapper) {
    // With an id of 0 or less, the && short-circuits and no query runs. Otherwise the row is
    // looked up by primary key; for example, id 7 becomes a count of rows where `id` = 7, and any
    // count above zero gives true.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(Favorite.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Favorite model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only id is compared; the other columns play no part in matching a row.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final Favorite newInstance() {
    // A blank model that loadFromCursor fills in.
    return new Favorite();
  }
}
