// Replacement for DBFlow 4's BaseMigration: a Migration with nothing to do before or after, for the
// project's SportsDatabase migrations.
package com.raizlabs.android.dbflow.sql.migration;

public abstract class BaseMigration implements Migration {

    @Override
    public void onPreMigrate() {
    }

    @Override
    public void onPostMigrate() {
    }
}
