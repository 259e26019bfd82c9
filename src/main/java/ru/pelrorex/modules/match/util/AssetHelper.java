/*
 * Reads bundled assets. readFlag decodes flags/<id>.png into a Bitmap on every call, and
 * getNationalTeams parses national_teams.json into a long array with Gson and keeps the result.
 * Both open a stream, log a read failure through Timber and close the stream in finally.
 */
package ru.pelrorex.modules.match.util;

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

    /**
     * Filled by getNationalTeams; while it is null, the next call reads and parses the file again.
     */
    private long[] nationalTeams;

    private final AssetManager assets;
    private final Gson json;

    @Inject
    public AssetHelper(Context context, Gson json) {
        this.json = json;
        this.assets = context.getAssets();
    }

    public Bitmap readFlag(int flagId) {
        // Stays null if the asset can't be opened, and BitmapFactory.decodeStream also returns
        // null for bytes it cannot decode, so callers must handle null.
        Bitmap result = null;
        final String fileName = "flags/" + flagId + ".png";
        InputStream in = null;

        try {
            in = assets.open(fileName);

            result = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Timber.e(e, "Can not read flag with id %d", flagId);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public long[] getNationalTeams() {
        if (nationalTeams == null) {
            final String fileName = "national_teams.json";
            String jsonStr = "";
            InputStream in = null;

            try {
                in = assets.open(fileName);

                jsonStr = IOUtils.readString(in);
            } catch (IOException e) {
                Timber.d(e, "Can not read %s", fileName);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The anonymous TypeToken subclass captures long[] so that Gson maps a JSON number
            // array onto it; for example, [12, 34] becomes {12, 34}.
            Type type = new TypeToken<long[]>() {
            }.getType();
            nationalTeams = json.fromJson(jsonStr, type);
        }

        return nationalTeams;
    }

}
