package ru.pelrorex.ui.activities.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import ru.pelrorex.ui.activities.base.ToolbarActivity;
import ru.pelrorex.ui.util.AnimUtils;
import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.ZeroDataView;
import ru.pelrorex.util.text.StringUtils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class UrlPhotoActivity extends ToolbarActivity {
	private PhotoView photo;
	private View progress;

	private ZeroDataView zeroData;

	public static void start(Context ctx, String url) {
		Intent intent = new Intent(ctx, UrlPhotoActivity.class);
		intent.putExtra("extra_image_url", url);
		ctx.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903094);

		photo = Views.find(this, 2131427564);
		progress = Views.find(this, 2131427525);

		zeroData = Views.find(this, 2131427494);
		zeroData.setMessage(2131165637);
		zeroData.setImage(2130838100);
		zeroData.clearAction();

		String inputUrl = getIntent().getStringExtra("extra_image_url");
		if (inputUrl != null) inputUrl = inputUrl.replace("image://", "");

		// A null or empty address ends the activity before the attacher or the loader is set up.
		if (StringUtils.isEmpty(inputUrl)) finish();
		else {
			PhotoViewAttacher attacher = new PhotoViewAttacher(photo);
			attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
				@Override
				public void onPhotoTap(View view, float x, float y) {
					AnimUtils.slideInSlideOut(toolbar);
				}
			});

			String url = decodeUrl(inputUrl);
			loadPhoto(url);
		}
	}

	private void loadPhoto(String url) {
		Logger.debug(this, "Loading photo from URL: " + url);

		ViewUtils.show(progress);

		// Both listener callbacks return true, so Glide does not apply the result to the target
		// itself. onResourceReady therefore sets the drawable by hand, and onException replaces
		// the spinner with the empty-data view instead of any error drawable.
		Glide.with(this).load(url).listener(new RequestListener<String, GlideDrawable>() {
			@Override
			public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
				ViewUtils.hide(progress);
				showZeroData();
				return true;
			}

			@Override
			public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
				photo.setImageDrawable(resource);
				ViewUtils.hide(progress);
				return true;
			}
		}).into(photo);
	}

	/**
	 * Декодирует URLEncoded-ссылку
	 */
	private String decodeUrl(String url) {
		// Stays null when the "utf8" charset name is rejected or an escape is malformed; the caller
		// then gets null back.
		Uri uri = null;

		try { uri = Uri.parse(URLDecoder.decode(url, "utf8")); }
		catch (UnsupportedEncodingException | IllegalArgumentException e) { e.printStackTrace(); }

		return uri != null ? uri.toString() : null;
	}

	private void showZeroData() {
		ViewUtils.show(zeroData);
	}
}
