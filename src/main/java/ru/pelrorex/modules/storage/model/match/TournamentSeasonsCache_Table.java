/*
 * Maps TournamentSeasonsCache objects to the TournamentSeasonsCache table through DBFlow, one row
 * per tournament id holding an id list, a key and a name list. The Property fields name the four
 * columns for queries. The bind methods fill the prepared INSERT, UPDATE and DELETE strings below
 * in matching order, and loadFromCursor fills a model from a row. The ids and names lists pass
 * through one StringListTypeConverter kept on the adapter instance, which the static converted
 * properties reach through FlowManager. Because tournamentId is the key with replace on conflict,
 * saving seasons for a tournament overwrites any earlier row for it.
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

public final class TournamentSeasonsCache_Table extends ModelAdapter<TournamentSeasonsCache> {
  public static final Property<Long> tournamentId = new Property<Long>(TournamentSeasonsCache.class, "tournamentId");

  /**
   * Resolves the converter by casting the adapter that FlowManager has registered for the model
   * class, so this works only while that adapter is this class.
   */
  public static final TypeConvertedProperty<String, List<String>> ids = new TypeConvertedProperty<String, List<String>>(TournamentSeasonsCache.class, "ids", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      return ((TournamentSeasonsCache_Table) FlowManager.getInstanceAdapter(modelClass)).stringListTypeConverter;
    }
  });

  public static final Property<String> key = new Property<String>(TournamentSeasonsCache.class, "key");

  public static final TypeConvertedProperty<String, List<String>> names = new TypeConvertedProperty<String, List<String>>(TournamentSeasonsCache.class, "names", true,
    new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      return ((TournamentSeasonsCache_Table) FlowManager.getInstanceAdapter(modelClass)).stringListTypeConverter;
    }
  });

  /**
   * The order here matches the column order of the CREATE, INSERT and UPDATE strings.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {tournamentId,ids,key,names};

  private final StringListTypeConverter stringListTypeConverter = new StringListTypeConverter();

  public TournamentSeasonsCache_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TournamentSeasonsCache> getModelClass() {
    return TournamentSeasonsCache.class;
  }

  @Override
  public final TournamentSeasonsCache newInstance() {
    return new TournamentSeasonsCache();
  }

  /**
   * With start 0, tournamentId binds to position 1 and names to 4, matching the four placeholders
   * of getCompiledStatementQuery. Null lists become SQL NULL without calling the converter.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      TournamentSeasonsCache model, int start) {
    statement.bindLong(start + 1, model.tournamentId);
    statement.bindStringOrNull(start + 2, model.ids != null ? stringListTypeConverter.getDBValue(model.ids) : null);
    statement.bindStringOrNull(start + 3, model.key);
    statement.bindStringOrNull(start + 4, model.names != null ? stringListTypeConverter.getDBValue(model.names) : null);
  }

  /**
   * Position 5 is the WHERE tournamentId. An update therefore only reaches the row carrying the
   * model's current tournamentId, and it rewrites that column with the same value.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      TournamentSeasonsCache model) {
    statement.bindLong(1, model.tournamentId);
    statement.bindStringOrNull(2, model.ids != null ? stringListTypeConverter.getDBValue(model.ids) : null);
    statement.bindStringOrNull(3, model.key);
    statement.bindStringOrNull(4, model.names != null ? stringListTypeConverter.getDBValue(model.names) : null);
    statement.bindLong(5, model.tournamentId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      TournamentSeasonsCache model) {
    statement.bindLong(1, model.tournamentId);
  }

  /**
   * Columns are read by name. An absent or NULL list column is passed to the converter as null, so
   * both list fields are always reassigned, never left from a previous load.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, TournamentSeasonsCache model) {
    model.tournamentId = cursor.getLongOrDefault("tournamentId");
    int index_ids = cursor.getColumnIndex("ids");
    if(index_ids != -1 && !cursor.isNull(index_ids)) {
      model.ids = stringListTypeConverter.getModelValue(cursor.getString(index_ids));
    } else {
      model.ids = stringListTypeConverter.getModelValue(null);
    }
    model.key = cursor.getStringOrDefault("key");
    int index_names = cursor.getColumnIndex("names");
    if(index_names != -1 && !cursor.isNull(index_names)) {
      model.names = stringListTypeConverter.getModelValue(cursor.getString(index_names));
    } else {
      model.names = stringListTypeConverter.getModelValue(null);
    }
  }

  /**
   * Returns true when any row has the model's tournamentId, whatever its key or lists hold.
   */
  @Override
  public final boolean exists(TournamentSeasonsCache model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(TournamentSeasonsCache.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TournamentSeasonsCache model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only tournamentId identifies a row, whereas equals in the model also compares key.
    clause.and(tournamentId.eq(model.tournamentId));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `TournamentSeasonsCache`(`tournamentId`,`ids`,`key`,`names`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // tournamentId is PRIMARY KEY and UNIQUE ON CONFLICT REPLACE, so a second insert for the same
    // tournament replaces the first instead of failing. The ids and names columns are TEXT holding
    // converter output.
    return "CREATE TABLE IF NOT EXISTS `TournamentSeasonsCache`(`tournamentId` INTEGER UNIQUE ON CONFLICT REPLACE, `ids` TEXT, `key` TEXT, `names` TEXT, PRIMARY KEY(`tournamentId`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TournamentSeasonsCache` WHERE `tournamentId`=?";
  }

  @Override
  public final String getTableName() {
    return "`TournamentSeasonsCache`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The fifth placeholder, in the WHERE clause, is the one bindToUpdateStatement fills with the
    // tournamentId again.
    return "UPDATE `TournamentSeasonsCache` SET `tournamentId`=?,`ids`=?,`key`=?,`names`=? WHERE `tournamentId`=?";
  }
}
