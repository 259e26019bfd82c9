// Replacement for DBFlow 4's BooleanConverter: booleans are stored as 1 and 0 in INTEGER columns (as
// the project's *_Table adapters bind them). Query values of type Boolean go through it unless the
// database holder registers another converter for Boolean.
package com.raizlabs.android.dbflow.converter;

public class BooleanConverter extends TypeConverter<Integer, Boolean> {

    @Override
    public Integer getDBValue(Boolean model) {
        return model == null ? null : (model ? 1 : 0);
    }

    @Override
    public Boolean getModelValue(Integer data) {
        return data == null ? null : data != 0;
    }
}
