package ru.pelrorex.modules.storage;

import com.raizlabs.android.dbflow.converter.TypeConverter;

/**
 * Stores a long[] as its values joined by commas ("3,17,42"); an empty array is stored as an empty
 * string and null stays null.
 */
public class LongArrayConverter extends TypeConverter<String, long[]> {

    @Override
    public String getDBValue(long[] model) {
        if (model == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < model.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(model[i]);
        }
        return builder.toString();
    }

    @Override
    public long[] getModelValue(String data) {
        if (data == null) {
            return null;
        }
        if (data.isEmpty()) {
            return new long[0];
        }
        String[] parts = data.split(",");
        long[] result = new long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Long.parseLong(parts[i].trim());
        }
        return result;
    }
}
