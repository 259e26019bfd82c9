/*
 * Converts IndexVideoCache objects to and from rows of the `IndexVideoCache` table. Inserts bind
 * ten columns without orderId so that SQLite assigns it, and updateAutoIncrement then stores the
 * new id on the model. Updates and existence checks use orderId as the key. loadFromCursor reads
 * each column by name and falls back to 0, null or false.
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
 * Maps IndexVideoCache to the `IndexVideoCache` table: one video of a cached index page video
 * gallery, grouped by key.
 */
public final class IndexVideoCache_Table extends ModelAdapter<IndexVideoCache> {
  /**
   * Primary key column. The static properties build query conditions, such as the key.eq(...)
   * filter the gallery uses to find its videos.
   */
  public static final LongProperty orderId = new LongProperty(IndexVideoCache.class, "orderId");

  public static final Property<String> key = new Property<String>(IndexVideoCache.class, "key");

  public static final LongProperty id = new LongProperty(IndexVideoCache.class, "id");

  public static final Property<String> name = new Property<String>(IndexVideoCache.class, "name");

  public static final Property<String> link = new Property<String>(IndexVideoCache.class, "link");

  public static final Property<String> imageThumb = new Property<String>(IndexVideoCache.class, "imageThumb");

  public static final IntProperty commentsCount = new IntProperty(IndexVideoCache.class, "commentsCount");

  public static final IntProperty rateTotal = new IntProperty(IndexVideoCache.class, "rateTotal");

  public static final Property<Boolean> isCanVote = new Property<Boolean>(IndexVideoCache.class, "isCanVote");

  public static final IntProperty docTypeId = new IntProperty(IndexVideoCache.class, "docTypeId");

  public static final LongProperty postedTime = new LongProperty(IndexVideoCache.class, "postedTime");

  /**
   * Listed in the same order as the columns of the creation query, with orderId first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{orderId,key,id,name,link,imageThumb,commentsCount,rateTotal,isCanVote,docTypeId,postedTime};

  public IndexVideoCache_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<IndexVideoCache> getModelClass() {
    return IndexVideoCache.class;
  }

  @Override
  public final String getTableName() {
    return "`IndexVideoCache`";
  }

  /**
   * Receives the new row id after an insert, so later exists and update calls find that row.
   */
  @Override
  public final void updateAutoIncrement(IndexVideoCache model, Number id) {
    model.setOrderId(id.longValue());
  }

  /**
   * Leaves orderId out so that SQLite picks it; null strings go in as SQL NULL.
   */
  public final void bindToInsertValues(ContentValues values, IndexVideoCache model) {
    values.put("`key`", model.getKey() != null ? model.getKey() : null);
    // Primitive fields have no null state, so a 0 id is stored as 0.
    values.put("`id`", model.getId());
    values.put("`name`", model.getName() != null ? model.getName() : null);
    values.put("`link`", model.getLink() != null ? model.getLink() : null);
    values.put("`imageThumb`", model.getImageThumb() != null ? model.getImageThumb() : null);
    values.put("`commentsCount`", model.getCommentsCount());
    values.put("`rateTotal`", model.getRateTotal());
    // Booleans are stored as 1 or 0, and loadFromCursor maps only 1 back to true.
    values.put("`isCanVote`", model.isCanVote() ? 1 : 0);
    values.put("`docTypeId`", model.getDocTypeId());
    values.put("`postedTime`", model.getPostedTime());
  }

  /**
   * Puts orderId in front of the insert columns, giving the full set of columns including the key.
   */
  @Override
  public final void bindToContentValues(ContentValues values, IndexVideoCache model) {
    values.put("`orderId`", model.getOrderId());
    bindToInsertValues(values, model);
  }

  /**
   * Indexes are 1-based and shifted by start, in the column order of getInsertStatementQuery. With
   * start 0, key is 1 and postedTime is 10. A null string binds NULL rather than an empty string.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, IndexVideoCache model, int start) {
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
    if (model.getLink() != null) {
      statement.bindString(4 + start, model.getLink());
    } else {
      statement.bindNull(4 + start);
    }
    if (model.getImageThumb() != null) {
      statement.bindString(5 + start, model.getImageThumb());
    } else {
      statement.bindNull(5 + start);
    }
    statement.bindLong(6 + start, model.getCommentsCount());
    statement.bindLong(7 + start, model.getRateTotal());
    statement.bindLong(8 + start, model.isCanVote() ? 1 : 0);
    statement.bindLong(9 + start, model.getDocTypeId());
    statement.bindLong(10 + start, model.getPostedTime());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Ten placeholders, matched by position to bindToInsertStatement.
    return "INSERT INTO `IndexVideoCache`(`key`,`id`,`name`,`link`,`imageThumb`,`commentsCount`,`rateTotal`,`isCanVote`,`docTypeId`,`postedTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // orderId is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite does not reuse deleted ids. No other
    // column has a constraint, so rows may repeat key and id.
    return "CREATE TABLE IF NOT EXISTS `IndexVideoCache`(`orderId` INTEGER PRIMARY KEY AUTOINCREMENT,`key` TEXT,`id` INTEGER,`name` TEXT,`link` TEXT,`imageThumb` TEXT,`commentsCount` INTEGER,`rateTotal` INTEGER,`isCanVote` INTEGER,`docTypeId` INTEGER,`postedTime` INTEGER);";
  }

  /**
   * Looks up each column by name. A column absent from the cursor (index -1) or holding NULL sets
   * 0, null or false, so a partial projection still fills every field.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, IndexVideoCache model) {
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
    int index_link = cursor.getColumnIndex("link");
    if (index_link != -1 && !cursor.isNull(index_link)) {
      model.setLink(cursor.getString(index_link));
    } else {
      model.setLink(null);
    }
    int index_imageThumb = cursor.getColumnIndex("imageThumb");
    if (index_imageThumb != -1 && !cursor.isNull(index_imageThumb)) {
      model.setImageThumb(cursor.getString(index_imageThumb));
    } else {
      model.setImageThumb(null);
    }
    int index_commentsCount = cursor.getColumnIndex("commentsCount");
    if (index_commentsCount != -1 && !cursor.isNull(index_commentsCount)) {
      model.setCommentsCount(cursor.getInt(index_commentsCount));
    } else {
      model.setCommentsCount(0);
    }
    int index_rateTotal = cursor.getColumnIndex("rateTotal");
    if (index_rateTotal != -1 && !cursor.isNull(index_rateTotal)) {
      model.setRateTotal(cursor.getInt(index_rateTotal));
    } else {
      model.setRateTotal(0);
    }
    int index_isCanVote = cursor.getColumnIndex("isCanVote");
    if (index_isCanVote != -1 && !cursor.isNull(index_isCanVote)) {
      // Any stored value other than 1, such as 2, reads as false.
      model.setCanVote(cursor.getInt(index_isCanVote) == 1);
    } else {
      model.setCanVote(false);
    }
    int index_docTypeId = cursor.getColumnIndex("docTypeId");
    if (index_docTypeId != -1 && !cursor.isNull(index_docTypeId)) {
      model.setDocTypeId(cursor.getInt(index_docTypeId));
    } else {
      model.setDocTypeId(0);
    }
    int index_postedTime = cursor.getColumnIndex("postedTime");
    if (index_postedTime != -1 && !cursor.isNull(index_postedTime)) {
      model.setPostedTime(cursor.getLong(index_postedTime));
    } else {
      model.setPostedTime(0);
    }
  }

  @Override
  public final boolean exists(IndexVideoCache model, DatabaseWrapper wrapper) {
    // An orderId of 0 or less means the model was never inserted, so false comes back without a
    // query. Otherwise one count query on orderId decides.
    return model.getOrderId() > 0 && SQLite.selectCountOf()
    .from(IndexVideoCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(IndexVideoCache model) {
    // Matches on orderId alone, so two rows with equal content stay distinct.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(orderId.eq(model.getOrderId()));
    return clause;
  }

  @Override
  public final IndexVideoCache newInstance() {
    // Empty instance that loadFromCursor then fills.
    return new IndexVideoCache();
  }
}
