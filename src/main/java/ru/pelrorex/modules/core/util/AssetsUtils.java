/*
 * Loads a text asset through the AssetManager and returns its whole content as one String, or null
 * when opening or reading it fails.
 */
package ru.pelrorex.modules.core.util;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import timber.log.Timber;

public class AssetsUtils {
    private static final String TAG = "AssetsUtils";

    public static String readAssetAsString(AssetManager assetManager, String fileName) {
        BufferedReader reader = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream json = assetManager.open(fileName);
            reader = new BufferedReader(new InputStreamReader(json));
            String str;
            // readLine strips line terminators, and newlines are added only between lines, so a
            // trailing newline in the asset is dropped and CRLF endings become a single \n.
            boolean isFirst = true;
            while ((str = reader.readLine()) != null) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    buf.append('\n');
                }
                buf.append(str);
            }
            return buf.toString();
        } catch (IOException e) {
            Timber.e("Error opening asset stream " + fileName + " " + e.getMessage());
        } finally {
            // reader is still null if open() threw, so there is nothing to close; closing the
            // reader also closes the underlying asset stream.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Timber.tag(TAG).e("Error closing asset stream %s", fileName);

                }
            }
        }
        // Reached only after an IOException.
        return null;
    }
}
