/*
 * Tells DBFlow how to store TrendCache objects in SQLite and read them back. On insert the nine
 * data columns, from key to docTypeId, fill the nine placeholders of the insert query. SQLite
 * assigns orderId, and updateAutoIncrement copies it back onto the object. The update binding adds
 * orderId to the same values. Reading from a cursor sets all ten fields. Row identity, used by
 * exists and getPrimaryConditionClause, is orderId alone, so the trend's own id column plays no
 * part in finding a row.
 */
package ru.pelrorex.modules.storage.model;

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
 * Maps TrendCache to the `TrendCache` table: one trend of a cached page, grouped by key.
 */
public final class TrendCache_Table extends ModelAdapter<TrendCache> {
  public static final LongProperty orderId = new LongProperty(TrendCache.class, "orderId");

  public static final Property<String> key = new Property<String>(TrendCache.class, "key");

  /**
   * A plain column holding the trend's own id, not the row identity, so one trend may be stored in
   * several rows under different keys.
   */
  public static final LongProperty id = new LongProperty(TrendCache.class, "id");

  public static final Property<String> name = new Property<String>(TrendCache.class, "name");

  public static final Property<String> image = new Property<String>(TrendCache.class, "image");

  public static final IntProperty statusesCount = new IntProperty(TrendCache.class, "statusesCount");

  public static final IntProperty newsCount = new IntProperty(TrendCache.class, "newsCount");

  public static final IntProperty place = new IntProperty(TrendCache.class, "place");

  public static final Property<String> applink = new Property<String>(TrendCache.class, "applink");

  public static final IntProperty docTypeId = new IntProperty(TrendCache.class, "docTypeId");

  /**
   * Columns in creation-query order, with orderId first and the nine data columns after it.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{orderId,key,id,name,image,statusesCount,newsCount,place,applink,docTypeId};

  public TrendCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TrendCache> getModelClass() {
    return TrendCache.class;
  }

  @Override
  public final String getTableName() {
    return "`TrendCache`";
  }

  @Override
  public final void updateAutoIncrement(TrendCache model, Number id) {
    // Here id is the method's Number parameter, which shadows the static id column property. Its
    // value is the row id SQLite returned for the insert, stored as orderId. For example, 9 gives
    // orderId 9.
    model.setOrderId(id.longValue());
  }

  /**
   * orderId is left out so SQLite assigns it. Strings may be NULL, while id and the four Int
   * columns are always written, 0 when unset.
   */
  public final void bindToInsertValues(ContentValues values, TrendCache model) {
    values.put("`key`", model.getKey() != null ? model.getKey() : null);
    values.put("`id`", model.getId());
    values.put("`name`", model.getName() != null ? model.getName() : null);
    values.put("`image`", model.getImage() != null ? model.getImage() : null);
    values.put("`statusesCount`", model.getStatusesCount());
    values.put("`newsCount`", model.getNewsCount());
    values.put("`place`", model.getPlace());
    values.put("`applink`", model.getApplink() != null ? model.getApplink() : null);
    values.put("`docTypeId`", model.getDocTypeId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, TrendCache model) {
    // The update binding needs the existing orderId, so it goes in before the shared values.
    values.put("`orderId`", model.getOrderId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TrendCache model, int start) {
    // With start 0 the indices run key 1, id 2, name 3, image 4, statusesCount 5, newsCount 6,
    // place 7, applink 8 and docTypeId 9. This is the insert query's column order, and both must
    // change together.
    if (model.getKey() != null) {
      statement.bindString(1 + start, model.getKey());
    } else {
      statement.bindNull(1 + start);
    }
    statement.bindLong(2 + start, model.getId());
    if (model.getName() != null) {
      statement.bindString(3 + start, model.getName());
    } else {
      statement.bindNull(3 + start);
    }
    if (model.getImage() != null) {
      statement.bindString(4 + start, model.getImage());
    } else {
      statement.bindNull(4 + start);
    }
    statement.bindLong(5 + start, model.getStatusesCount());
    statement.bindLong(6 + start, model.getNewsCount());
    // Primitive columns are bound as long without a null check, because they cannot be null.
    statement.bindLong(7 + start, model.getPlace());
    if (model.getApplink() != null) {
      statement.bindString(8 + start, model.getApplink());
    } else {
      statement.bindNull(8 + start);
    }
    statement.bindLong(9 + start, model.getDocTypeId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `TrendCache`(`key`,`id`,`name`,`image`,`statusesCount`,`newsCount`,`place`,`applink`,`docTypeId`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Only orderId has a constraint, so rows with equal key, id or place may coexist.
    return "CREATE TABLE IF NOT EXISTS `TrendCache`(`orderId` INTEGER PRIMARY KEY AUTOINCREMENT,`key` TEXT,`id` INTEGER,`name` TEXT,`image` TEXT,`statusesCount` INTEGER,`newsCount` INTEGER,`place` INTEGER,`applink` TEXT,`docTypeId` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, TrendCache model) {
    // Each field is set from the cursor when its column is present and not NULL, and to 0 or null
    // otherwise, so a reused object keeps nothing from an earlier row.
    int index_orderId = cursor.getColumnIndex("orderId");
    if (index_orderId != -1 && !cursor.isNull(index_orderId)) {
      model.setOrderId(cursor.getLong(index_orderId));
    } else {
      model.setOrderId(0);
    }
    int index_key = cursor.getColumnIndex("key");
    if (index_key != -1 && !cursor.isNull(index_key)) {
      model.setKey(cursor.getString(index_key));
    } else {
      model.setKey(null);
    }
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      // id is read with getLong to match its Long type. Reading it with getInt would cut off large
      // ids.
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
    int index_image = cursor.getColumnIndex("image");
    if (index_image != -1 && !cursor.isNull(index_image)) {
      model.setImage(cursor.getString(index_image));
    } else {
      model.setImage(null);
    }
    int index_statusesCount = cursor.getColumnIndex("statusesCount");
    if (index_statusesCount != -1 && !cursor.isNull(index_statusesCount)) {
      model.setStatusesCount(cursor.getInt(index_statusesCount));
    } else {
      model.setStatusesCount(0);
    }
    int index_newsCount = cursor.getColumnIndex("newsCount");
    if (index_newsCount != -1 && !cursor.isNull(index_newsCount)) {
      model.setNewsCount(cursor.getInt(index_newsCount));
    } else {
      model.setNewsCount(0);
    }
    int index_place = cursor.getColumnIndex("place");
    if (index_place != -1 && !cursor.isNull(index_place)) {
      model.setPlace(cursor.getInt(index_place));
    } else {
      model.setPlace(0);
    }
    int index_applink = cursor.getColumnIndex("applink");
    if (index_applink != -1 && !cursor.isNull(index_applink)) {
      model.setApplink(cursor.getString(index_applink));
    } else {
      model.setApplink(null);
    }
    int index_docTypeId = cursor.getColumnIndex("docTypeId");
    if (index_docTypeId != -1 && !cursor.isNull(index_docTypeId)) {
      model.setDocTypeId(cursor.getInt(index_docTypeId));
    } else {
      model.setDocTypeId(0);
    }
  }

  @Override
  public final boolean exists(TrendCache model, DatabaseWrapper wrapper) {
    // orderId 0 means the object has not been inserted, so false is returned without a count
    // query.
    return model.getOrderId() > 0 && SQLite.selectCountOf()
    .from(TrendCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(TrendCache model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Matches on orderId only; the trend's id column is not used.
    clause.and(orderId.eq(model.getOrderId()));
    return clause;
  }

  @Override
  public final TrendCache newInstance() {
    return new TrendCache();
  }
}
