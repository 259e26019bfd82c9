/*
 * Base for table rows that store one text per column. The setter keeps the array reference it is
 * given.
 */
package ru.pelrorex.ui.items;

public abstract class TableItem extends Item {

    private CharSequence[] values;

    public CharSequence[] getValues() {
        return values;
    }

    public void setValues(CharSequence[] values) {
        this.values = values;
    }
}
