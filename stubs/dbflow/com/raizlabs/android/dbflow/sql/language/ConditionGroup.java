// Replacement for DBFlow's ConditionGroup, the older name of OperatorGroup that the project's
// older *_Table adapters return from getPrimaryConditionClause.
package com.raizlabs.android.dbflow.sql.language;

import androidx.annotation.NonNull;

public class ConditionGroup extends OperatorGroup {

    @NonNull
    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    protected ConditionGroup() {
    }
}
