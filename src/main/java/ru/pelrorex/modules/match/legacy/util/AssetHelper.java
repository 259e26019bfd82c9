/*
 * Reads bundled app assets: flag images by numeric id and a JSON array of national team ids. Both
 * methods open the asset through the context's AssetManager, close the stream in a finally block,
 * and log read failures instead of throwing. readFlag decodes a new bitmap on every call and
 * returns null on failure. getNationalTeams parses once and caches the array in a field without
 * synchronisation.
 */
package ru.pelrorex.modules.match.legacy.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import javax.inject.Inject;

import ru.pelrorex.modules.utils.IOUtils;

import timber.log.Timber;

public class AssetHelper {

    private final AssetManager assets;
    private final Gson json;
    private long[] nationalTeams;

    @Inject
    public AssetHelper(Context context, Gson json) {
        this.json = json;
        this.assets = context.getAssets();
    }

    public Bitmap readFlag(int flagId) {
        Bitmap bitmap = null;

        // For example, flag id 7 reads flags/7.png.
        String path = "flags/" + flagId + ".png";

        InputStream stream = null;

        try {
            stream = assets.open(path);
            // decodeStream yields null for data it cannot decode, so callers must handle a null
            // bitmap even without an IOException.
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            Timber.e(e, "Can not read flag with id %d", flagId);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;
    }

    public long[] getNationalTeams() {
        // Only the first call with an unset cache reads the asset. Later calls return the same
        // array instance, so callers that change it change the cache.
        if (nationalTeams == null) {
            String nationalTeamsContent = "";
            String name = "national_teams.json";

            InputStream stream = null;

            try {
                stream = assets.open(name);
                nationalTeamsContent = IOUtils.readString(stream);
            } catch (IOException e) {
                Timber.d(e, "Can not read %s", name);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            Type listType = new TypeToken<long[]>(){}.getType();
            // When reading fails the content stays empty, so the parse sees no JSON. A null result
            // leaves the cache unset, and the next call reads the asset again.
            nationalTeams = json.fromJson(nationalTeamsContent, listType);
        }

        return nationalTeams;
    }

}
