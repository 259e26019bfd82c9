// Replacement for DBFlow 4's FlowConfig: what FlowManager.init starts from (the application
// context, and database holders beyond the project's GeneratedDatabaseHolder).
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlowConfig {

    private final Context context;
    private final List<Class<? extends DatabaseHolder>> databaseHolders;

    FlowConfig(Builder builder) {
        context = builder.context;
        databaseHolders = Collections.unmodifiableList(new ArrayList<>(builder.databaseHolders));
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public List<Class<? extends DatabaseHolder>> databaseHolders() {
        return databaseHolders;
    }

    public static final class Builder {
        final Context context;
        final List<Class<? extends DatabaseHolder>> databaseHolders = new ArrayList<>();

        public Builder(@NonNull Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /** One more holder of databases, loaded after the generated one (used by the tests). */
        @NonNull
        public Builder addDatabaseHolder(@NonNull Class<? extends DatabaseHolder> databaseHolderClass) {
            databaseHolders.add(databaseHolderClass);
            return this;
        }

        @NonNull
        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
