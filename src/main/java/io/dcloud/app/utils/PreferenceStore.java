/*
 * Wraps one SharedPreferences file behind a process-wide singleton, writing each value at once
 * with commit and reading with caller-supplied defaults. Whichever getInstance overload runs first
 * decides the file: the no-argument one opens AppState.prefsName through App.getContext(), the
 * other opens the given name through the given context. Later calls to either overload return that
 * same instance and ignore their arguments.
 */
package io.dcloud.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import io.dcloud.app.App;
import io.dcloud.app.config.AppState;

import java.util.Map;

public class PreferenceStore {

	private SharedPreferences preferences;

	/**
	 * One editor is shared by every put method, and each put commits right away, so writes are
	 * persisted synchronously on the calling thread.
	 */
	private SharedPreferences.Editor editor;

	private static PreferenceStore instance;

	private PreferenceStore(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_APPEND);
		editor = preferences.edit();
	}

	private PreferenceStore() {
		preferences = App.getContext().getSharedPreferences(AppState.prefsName, Context.MODE_APPEND);
		editor = preferences.edit();
	}

	public static PreferenceStore getInstance() {
		if (instance == null) {
			synchronized (PreferenceStore.class) {
				if (instance == null) {
					instance = new PreferenceStore();
				}
			}
		}

		return instance;
	}

	/**
	 * If an instance already exists, context and name are not used, even when they name a
	 * different file.
	 */
	public static PreferenceStore getInstance(Context context, String name) {
		if (instance == null) {
			synchronized (PreferenceStore.class) {
				if (instance == null) {
					instance = new PreferenceStore(context, name);
				}
			}
		}

		return instance;
	}

	public void putBoolean(String key, Boolean b) {
		editor.putBoolean(key, b);
		editor.commit();
	}

	public boolean getBoolean(String key, Boolean defaultV) {
		return preferences.getBoolean(key, defaultV);
	}


	/**
	 * A null key is skipped without error, whereas the other put methods hand any key straight to
	 * the editor.
	 */
	public void putString(String key, String s) {
		if (key != null) {
			editor.putString(key, s);
			editor.commit();
		}
	}

	public String getString(String key, String defaultV) {
		return preferences.getString(key, defaultV);
	}

	public void putInt(String key, int s) {
		editor.putInt(key, s);
		editor.commit();
	}

	public int getInt(String key, int def) {
		return preferences.getInt(key, def);
	}

	public Map<String, ?> getAll() {
		return preferences.getAll();
	}

	/**
	 * Uses a fresh editor rather than the shared one and commits it immediately.
	 */
	public void remove(String key) {
		preferences.edit().remove(key).commit();
	}
}
