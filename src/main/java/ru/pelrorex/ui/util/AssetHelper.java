/*
 * Reads bundled assets: flag images by numeric id, and a JSON array of national team ids parsed
 * with the injected Gson. Each read opens a stream from the AssetManager and closes it in finally.
 * Failures are logged and not thrown.
 */
package ru.pelrorex.ui.util;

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

public class AssetHelper {

	private final Gson json;
	private final AssetManager assets;

	/**
	 * Filled lazily by getNationalTeams and reused on later calls.
	 */
	private long[] nationalTeams;

	@Inject
	public AssetHelper(Context context, Gson json) {
		this.json = json;
		this.assets = context.getAssets();
	}

	/**
	 * Id 42 reads flags/42.png. Returns null when the asset is missing or cannot be decoded.
	 */
	public Bitmap readFlag(int id) {
		Bitmap bitmap = null;
		String fileName = "flags/" + id + ".png";

		InputStream stream = null;
		try {
			stream = assets.open(fileName);
			bitmap = BitmapFactory.decodeStream(stream);
		} catch (IOException ex) {
			Logger.error(this, "Can not read flag with id " + id, ex);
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

	/**
	 * Parsed once and then cached. If the read fails, an empty string is passed to Gson instead.
	 */
	public long[] getNationalTeams() {
		if (nationalTeams == null) {
			String fileName = "national_teams.json";
			String jsonString = "";

			InputStream stream = null;
			try {
				stream = assets.open(fileName);
				jsonString = IOUtils.readString(stream);
			} catch (IOException ex) {
				Logger.error(this, "Can not read " + fileName, ex);
			} finally {
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			Type type = new TypeToken<long[]>() {}.getType();
			nationalTeams = json.fromJson(jsonString, type);
		}
		return nationalTeams;
	}
}
