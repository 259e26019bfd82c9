/*
 * Maps TournamentInfoCache objects to the tournament_info_cache SQLite table through DBFlow. The
 * static Property fields name the eleven columns for building queries. The bind methods copy model
 * fields into the prepared INSERT, UPDATE and DELETE strings below, in the same column order, and
 * loadFromCursor copies a result row back into a model. Both string lists are stored as TEXT
 * through one StringListTypeConverter owned by the adapter instance, which the converted
 * properties reach through FlowManager. Rows are keyed by id alone, so saving a model whose id
 * already exists replaces that row.
 */
package ru.pelrorex.modules.storage.model.match;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.List;

import ru.pelrorex.modules.storage.StringListTypeConverter;

public final class TournamentInfoCache_Table extends ModelAdapter<TournamentInfoCache> {
  public static final Property<Long> id = new Property<Long>(TournamentInfoCache.class, "id");

  public static final Property<String> key = new Property<String>(TournamentInfoCache.class, "key");

  public static final Property<String> name = new Property<String>(TournamentInfoCache.class, "name");

  public static final Property<Long> tagId = new Property<Long>(TournamentInfoCache.class, "tagId");

  public static final Property<Integer> sportId = new Property<Integer>(TournamentInfoCache.class, "sportId");

  public static final Property<String> nameLatin = new Property<String>(TournamentInfoCache.class, "nameLatin");

  public static final Property<String> logo = new Property<String>(TournamentInfoCache.class, "logo");

  public static final Property<String> site = new Property<String>(TournamentInfoCache.class, "site");

  public static final Property<String> bgImage = new Property<String>(TournamentInfoCache.class, "bgImage");

  /**
   * The getter finds the converter lazily: it asks FlowManager for the adapter registered for the
   * model class and casts it to this type. It therefore relies on this adapter being that
   * registered instance.
   */
  public static final TypeConvertedProperty<String, List<String>> flagIds = new TypeConvertedProperty<String, List<String>>(TournamentInfoCache.class, "flagIds", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      return ((TournamentInfoCache_Table) FlowManager.getInstanceAdapter(modelClass)).stringListTypeConverter;
    }
  });

  public static final TypeConvertedProperty<String, List<String>> flagCountries = new TypeConvertedProperty<String, List<String>>(TournamentInfoCache.class, "flagCountries", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      return ((TournamentInfoCache_Table) FlowManager.getInstanceAdapter(modelClass)).stringListTypeConverter;
    }
  });

  /**
   * Lists the columns in the same order as the CREATE, INSERT and UPDATE strings and the bind
   * positions.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,key,name,tagId,sportId,nameLatin,logo,site,bgImage,flagIds,flagCountries};

  /**
   * This is an instance field rather than a static one, which is why the static converted
   * properties above must fetch it through the registered adapter.
   */
  private final StringListTypeConverter stringListTypeConverter = new StringListTypeConverter();

  public TournamentInfoCache_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TournamentInfoCache> getModelClass() {
    return TournamentInfoCache.class;
  }

  @Override
  public final TournamentInfoCache newInstance() {
    return new TournamentInfoCache();
  }

  /**
   * Placeholders are 1-based and shifted by start. With start 0, id goes to position 1 and
   * flagCountries to 11, matching the eleven question marks of getCompiledStatementQuery. A null
   * list binds SQL NULL instead of being passed to the converter.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      TournamentInfoCache model, int start) {
    statement.bindLong(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.key);
    statement.bindStringOrNull(start + 3, model.name);
    statement.bindLong(start + 4, model.tagId);
    // The int sportId is widened to long here, and loadFromCursor reads it back as an int.
    statement.bindLong(start + 5, model.sportId);
    statement.bindStringOrNull(start + 6, model.nameLatin);
    statement.bindStringOrNull(start + 7, model.logo);
    statement.bindStringOrNull(start + 8, model.site);
    statement.bindStringOrNull(start + 9, model.bgImage);
    statement.bindStringOrNull(start + 10, model.flagIds != null ? stringListTypeConverter.getDBValue(model.flagIds) : null);
    statement.bindStringOrNull(start + 11, model.flagCountries != null ? stringListTypeConverter.getDBValue(model.flagCountries) : null);
  }

  /**
   * Positions 1 to 11 fill the SET list and 12 fills the WHERE id. The update therefore rewrites
   * id with its own value and only reaches the row whose id matches the model.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      TournamentInfoCache model) {
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.key);
    statement.bindStringOrNull(3, model.name);
    statement.bindLong(4, model.tagId);
    statement.bindLong(5, model.sportId);
    statement.bindStringOrNull(6, model.nameLatin);
    statement.bindStringOrNull(7, model.logo);
    statement.bindStringOrNull(8, model.site);
    statement.bindStringOrNull(9, model.bgImage);
    statement.bindStringOrNull(10, model.flagIds != null ? stringListTypeConverter.getDBValue(model.flagIds) : null);
    statement.bindStringOrNull(11, model.flagCountries != null ? stringListTypeConverter.getDBValue(model.flagCountries) : null);
    statement.bindLong(12, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      TournamentInfoCache model) {
    statement.bindLong(1, model.id);
  }

  /**
   * Columns are looked up by name, so the cursor's column order does not matter. For an absent or
   * NULL scalar column, the OrDefault getters fall back to a default value instead of throwing.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, TournamentInfoCache model) {
    model.id = cursor.getLongOrDefault("id");
    model.key = cursor.getStringOrDefault("key");
    model.name = cursor.getStringOrDefault("name");
    model.tagId = cursor.getLongOrDefault("tagId");
    model.sportId = cursor.getIntOrDefault("sportId");
    model.nameLatin = cursor.getStringOrDefault("nameLatin");
    model.logo = cursor.getStringOrDefault("logo");
    model.site = cursor.getStringOrDefault("site");
    model.bgImage = cursor.getStringOrDefault("bgImage");
    // When the flag column is missing or NULL, the converter is still called, with null. The
    // converter alone decides what the field then holds, and the field never keeps a value from an
    // earlier load.
    int index_flagIds = cursor.getColumnIndex("flagIds");
    if(index_flagIds != -1 && !cursor.isNull(index_flagIds)) {
      model.flagIds = stringListTypeConverter.getModelValue(cursor.getString(index_flagIds));
    } else {
      model.flagIds = stringListTypeConverter.getModelValue(null);
    }
    int index_flagCountries = cursor.getColumnIndex("flagCountries");
    if(index_flagCountries != -1 && !cursor.isNull(index_flagCountries)) {
      model.flagCountries = stringListTypeConverter.getModelValue(cursor.getString(index_flagCountries));
    } else {
      model.flagCountries = stringListTypeConverter.getModelValue(null);
    }
  }

  /**
   * Counts rows matching the id-only condition, so a model with the same id but a different key is
   * reported as existing.
   */
  @Override
  public final boolean exists(TournamentInfoCache model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(TournamentInfoCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TournamentInfoCache model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id forms the primary key here, whereas equals in the model also compares key.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tournament_info_cache`(`id`,`key`,`name`,`tagId`,`sportId`,`nameLatin`,`logo`,`site`,`bgImage`,`flagIds`,`flagCountries`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is both PRIMARY KEY and UNIQUE ON CONFLICT REPLACE, so inserting an existing id removes
    // the old row and writes the new one rather than failing. The two list columns are TEXT
    // holding the converter output.
    return "CREATE TABLE IF NOT EXISTS `tournament_info_cache`(`id` INTEGER UNIQUE ON CONFLICT REPLACE, `key` TEXT, `name` TEXT, `tagId` INTEGER, `sportId` INTEGER, `nameLatin` TEXT, `logo` TEXT, `site` TEXT, `bgImage` TEXT, `flagIds` TEXT, `flagCountries` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tournament_info_cache` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`tournament_info_cache`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The trailing WHERE placeholder is the twelfth parameter that bindToUpdateStatement binds.
    return "UPDATE `tournament_info_cache` SET `id`=?,`key`=?,`name`=?,`tagId`=?,`sportId`=?,`nameLatin`=?,`logo`=?,`site`=?,`bgImage`=?,`flagIds`=?,`flagCountries`=? WHERE `id`=?";
  }
}
