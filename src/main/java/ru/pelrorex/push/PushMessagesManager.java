/*
 * Keeps a list of push message strings stored as a JSON array in private SharedPreferences, under
 * a key chosen by the push type. The constructor picks the key and loads the list into memory,
 * remembering the key in mCurrentKey. removeMessages then clears the list and writes it back under
 * that key. An unknown type, or "match" without a uid, leaves the key null, so nothing is loaded
 * or saved.
 */
package ru.pelrorex.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PushMessagesManager {
    private List<String> mMessages = new ArrayList<>();
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;
    private String mCurrentKey;
    private Context mContext;

    public PushMessagesManager(Context context, String type, String uid) {
        mContext = context;
        mPreferences = mContext.getSharedPreferences("PushMessagesManager:PREFS_PUSHES", Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();

        // The type must be non-null because equals is called on it. Match keys are per match; for
        // example, type "match" with uid "42" gives the key "match_pushes42".
        if (type.equals("news")) {
            getMessagesFromPrefs("news_pushes");
        } else if (type.equals("blog")) {
            getMessagesFromPrefs("blogs_pushes");
        } else if (type.equals("material")) {
            getMessagesFromPrefs("materials_pushes");
        } else if (type.equals("photo")) {
            getMessagesFromPrefs("photos_pushes");
        } else if (type.equals("match") && uid != null) {
            getMessagesFromPrefs("match_pushes" + uid);
        }
    }

    private void getMessagesFromPrefs(String key) {
        mCurrentKey = key;
        String value = mPreferences.getString(mCurrentKey, "");
        // An empty string means nothing is stored. A value that is not a valid JSON array leaves
        // the list empty, and the error is only printed.
        if (!value.equals("")) {
            try {
                JSONArray array = new JSONArray(value);
                for (int i = 0; i < array.length(); i++) {
                    mMessages.add(array.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears both the in-memory list and the stored value, but only when a key was chosen.
     */
    public void removeMessages() {
        if (mCurrentKey != null) {
            mMessages.clear();
            saveMessages();
        }
    }

    private void saveMessages() {
        if (mCurrentKey != null) {
            // An empty list is stored as "" rather than "[]", which matches the empty-string check
            // on load.
            if (mMessages.size() == 0) {
                mEditor.putString(mCurrentKey, "");
                // commit writes synchronously and blocks the calling thread until the value is on
                // disk.
                mEditor.commit();
            } else {
                JSONArray array = new JSONArray();
                for (int i = 0; i < mMessages.size(); i++) {
                    array.put(mMessages.get(i));
                }
                mEditor.putString(mCurrentKey, array.toString());
                mEditor.commit();
            }
        }
    }
}
