// Replacement for DBFlow 4's TypeConverter (com.raizlabs.android.dbflow.converter): turns a model
// field's value into the value stored in its column and back. Written from the project's *_Table
// adapters, which call getDBValue and getModelValue.
package com.raizlabs.android.dbflow.converter;

public abstract class TypeConverter<DataClass, ModelClass> {

    /** The value stored in the column for {@code model}. */
    public abstract DataClass getDBValue(ModelClass model);

    /** The field's value for the column's {@code data}. */
    public abstract ModelClass getModelValue(DataClass data);
}
