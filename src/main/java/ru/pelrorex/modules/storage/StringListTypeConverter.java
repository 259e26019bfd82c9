package ru.pelrorex.modules.storage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores a list of strings as a JSON array, so values that hold commas or quotes come back
 * unchanged; null stays null.
 */
public class StringListTypeConverter extends TypeConverter<String, List<String>> {

    private static final Type LIST_TYPE = new TypeToken<List<String>>() {}.getType();

    private final Gson gson = new Gson();

    @Override
    public String getDBValue(List<String> model) {
        return model == null ? null : gson.toJson(model, LIST_TYPE);
    }

    @Override
    public List<String> getModelValue(String data) {
        return data == null ? null : gson.<List<String>>fromJson(data, LIST_TYPE);
    }
}
