/*
 * Wraps a SharedPreferences store so callers read and write int, long, String and boolean values
 * through overloaded put and get methods keyed by name. An adapter can be built from a named
 * private file, from the default preferences file, or from an existing store. The constructor
 * opens one editor, and every write and clear reuses it and applies the change at once.
 */
package ru.pelrorex.modules.core.user;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Preferences adapter.
 */

public class PreferencesAdapter {
	/**
	 * Opens the preferences file with the given name in private mode and wraps it.
	 */
	public static PreferencesAdapter newInstance(final Context ctx, final String name) {
		return new PreferencesAdapter(ctx.getSharedPreferences(name, Context.MODE_PRIVATE));
	}

	/**
	 * Wraps the app's default preferences file.
	 */
	public static PreferencesAdapter forDefault(final Context ctx) {
		return new PreferencesAdapter(PreferenceManager.getDefaultSharedPreferences(ctx));
	}

	private final SharedPreferences prefs;
	private final SharedPreferences.Editor editor;

	public PreferencesAdapter(final SharedPreferences prefs) {
		this.prefs = prefs;
		// The editor is shared by all writes; each write calls apply straight after, so no edit
		// stays pending between calls.
		editor = prefs.edit();
	}

	public void clear() {
		editor.clear().apply();
	}

	public void put(final String key, final int value) {
		editor.putInt(key, value).apply();
	}

	public void put(final String key, final long value) {
		editor.putLong(key, value).apply();
	}

	public void put(final String key, final String value) {
		editor.putString(key, value).apply();
	}

	public void put(final String key, final boolean value) {
		editor.putBoolean(key, value).apply();
	}

	public int get(final String key, final int defValue) {
		return prefs.getInt(key, defValue);
	}

	public long get(final String key, final long defValue) {
		return prefs.getLong(key, defValue);
	}

	public SharedPreferences getWrappedPreferences() {
		return prefs;
	}

	public SharedPreferences getPreferences() {
		return prefs;
	}

	public String get(final String key, final String defValue) {
		return prefs.getString(key, defValue);
	}

	public boolean get(final String key, final boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public boolean has(final String key) {
		return prefs.contains(key);
	}

	/**
	 * True only when the key is absent, even if the value stored under it equals a default.
	 */
	public boolean notSet(final String key) {
		return !has(key);
	}
}
