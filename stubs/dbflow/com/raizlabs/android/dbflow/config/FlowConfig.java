// Replacement for DBFlow 4's FlowConfig: what FlowManager.init starts from (the application
// context).
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Holds only the context; DBFlow's builder also takes database holders and configs.
 */
public final class FlowConfig {

    private final Context context;

    FlowConfig(Builder builder) {
        context = builder.context;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    public static final class Builder {
        final Context context;

        public Builder(@NonNull Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        @NonNull
        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
