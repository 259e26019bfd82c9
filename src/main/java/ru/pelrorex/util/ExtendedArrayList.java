/*
 * An ArrayList whose protected removeRange is re-declared here, which makes it callable from other
 * classes of this package.
 */
package ru.pelrorex.util;

import java.util.ArrayList;

public class ExtendedArrayList<T> extends ArrayList<T> {
    public ExtendedArrayList() {
        super();
    }

    public ExtendedArrayList(int capacity) {
        super(capacity);
    }

    @Override
    protected void removeRange(int start, int end) {
        super.removeRange(start, end);
    }
}
