// Part of the DBFlow 4 replacement: the SQL text of a query being built and the values of its
// "?" parameters, in order. Values are converted for SQLite as they are added: a type converter
// registered in the database holder for the value's class, else booleans as 1/0 and enums by name.
package com.raizlabs.android.dbflow.sql;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import java.util.ArrayList;
import java.util.List;

public final class QueryBuilder {

    private final StringBuilder sql = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    @NonNull
    public QueryBuilder append(@NonNull Object text) {
        sql.append(text);
        return this;
    }

    /** Appends a "?" for {@code value}. */
    @NonNull
    @SuppressWarnings("unchecked")
    public QueryBuilder appendArg(@Nullable Object value) {
        if (value != null) {
            TypeConverter converter = FlowManager.getTypeConverterForClass(value.getClass());
            if (converter != null) {
                value = converter.getDBValue(value);
            } else if (value instanceof Boolean) {
                value = (Boolean) value ? 1 : 0;
            } else if (value instanceof Enum) {
                value = ((Enum<?>) value).name();
            }
        }
        sql.append('?');
        args.add(value);
        return this;
    }

    @NonNull
    public String getSql() {
        return sql.toString();
    }

    @NonNull
    public Object[] getArgs() {
        return args.toArray();
    }

    /** The parameters as text, for the Android calls that take them so. */
    @Nullable
    public String[] getStringArgs() {
        if (args.isEmpty()) {
            return null;
        }
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            Object arg = args.get(i);
            strings[i] = arg == null ? null : arg.toString();
        }
        return strings;
    }

    public void bindTo(@NonNull DatabaseStatement statement) {
        for (int i = 0; i < args.size(); i++) {
            AndroidDatabase.bind(statement, i + 1, args.get(i));
        }
    }

    @Override
    public String toString() {
        return getSql();
    }
}
