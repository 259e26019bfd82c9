/*
 * Base for lists cached in files: it holds the context, and read and write pass the subclass's
 * file name to IOUtils.
 */
package ru.pelrorex.common.cache;

import android.content.Context;

import ru.pelrorex.common.IOUtils;

public abstract class BaseProvider {
    protected final Context context;

    public BaseProvider(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    protected <T> T read() {
        return (T) IOUtils.readFromFile(context, getFileName());
    }

    protected void write(Object o) {
        IOUtils.writeToFile(context, getFileName(), o);
    }

    protected abstract void writeToFile();

    protected abstract String getFileName();

    public abstract boolean addItem(Object o);

    public abstract Object getListItem();

    public abstract Object getListItem(int categoryId);
}
