// Replacement for DBFlow 4's Migration: one step of a database's schema upgrade, run by
// DatabaseDefinition for the version it is registered under (see SportsDatabaseSports_Database).
package com.raizlabs.android.dbflow.sql.migration;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface Migration {

    /** Called before {@link #migrate}. */
    void onPreMigrate();

    void migrate(@NonNull DatabaseWrapper database);

    /** Called after {@link #migrate}. */
    void onPostMigrate();
}
