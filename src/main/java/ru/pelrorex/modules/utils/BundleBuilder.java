/*
 * Each with-method puts one value into the single bundle the builder holds and returns the
 * builder, so calls chain; build returns that same bundle and does not make a copy.
 */
package ru.pelrorex.modules.utils;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Fills a Bundle in a chain of calls.
 */
public class BundleBuilder {

    /**
     * A key put twice keeps the later value, because Bundle's put methods replace.
     */
    private final Bundle bundle = new Bundle();

    public BundleBuilder withString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder withInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public BundleBuilder withLong(String key, long value) {
        bundle.putLong(key, value);
        return this;
    }

    public BundleBuilder withBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public BundleBuilder withParcelable(String key, Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
