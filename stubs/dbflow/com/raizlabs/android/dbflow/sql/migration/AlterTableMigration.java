// Replacement for DBFlow 4's AlterTableMigration: adds columns to one model's table (the migrations
// that SportsDatabaseSports_Database builds with a table class). Each column added with addColumn
// is one ALTER TABLE ... ADD COLUMN.
package com.raizlabs.android.dbflow.sql.migration;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class AlterTableMigration<TModel> extends BaseMigration {

    private final Class<TModel> table;
    private final List<String> columnDefinitions = new ArrayList<>();

    public AlterTableMigration(@NonNull Class<TModel> table) {
        this.table = table;
    }

    @NonNull
    public AlterTableMigration<TModel> addColumn(@NonNull SQLiteType sqLiteType, @NonNull String columnName) {
        columnDefinitions.add("`" + columnName + "` " + sqLiteType.name());
        return this;
    }

    @Override
    public void migrate(@NonNull DatabaseWrapper database) {
        String tableName = FlowManager.getTableName(table);
        for (String columnDefinition : columnDefinitions) {
            database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + columnDefinition);
        }
    }
}
