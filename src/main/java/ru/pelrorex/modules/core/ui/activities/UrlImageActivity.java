package ru.pelrorex.modules.core.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.inject.Inject;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.databinding.ActivityUrlPhotoBinding;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.di.components.CoreComponent;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.util.gilde.GlideApp;
import ru.pelrorex.modules.core.util.permissions.PermissionsHelper;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.animation.AnimUtils;

import timber.log.Timber;

public class UrlImageActivity extends ToolbarActivity {

    private static final String EXTRA_IMAGE_URI = "extra_image_url";
    private static final String STATE_SYSTEM_UI_VISIBLE = "state_system_ui_visible";

    private ActivityUrlPhotoBinding binding;
    private String url;
    /**
     * True when the system bars are showing; it is updated by the visibility listener and saved
     * state, not by hideSystemUi or showSystemUi themselves.
     */
    private boolean systemUiVisibile = true;

    @Inject ImageLoader imageLoader;
    @Inject PermissionsHelper permissionsHelper;

    public static void start(Context ctx, String url) {
        ctx.startActivity(createIntent(ctx, url));
    }

    public static Intent createIntent(Context ctx, String url) {
        Intent intent = new Intent(ctx, UrlImageActivity.class);
        intent.putExtra(EXTRA_IMAGE_URI, url);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the bars before the layout is inflated, so the viewer opens in immersive mode.
        hideSystemUi();

        binding = ActivityUrlPhotoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        String imageUriIntent = getIntent().getStringExtra(EXTRA_IMAGE_URI);
        String imageUri = imageUriIntent == null ? null : imageUriIntent.replace("image://", "");
        if (StringUtils.emptyOrNull(imageUri)) {
            finish();
            return;
        }

        // URLDecoder also turns + into a space, so a%20b+c becomes a b c. If decoding fails, url
        // stays null and loadPhoto still runs with it.
        Uri decodedUri = decodeUri(imageUri);
        if (decodedUri != null) {
            url = decodedUri.toString();
        }

        // The zero-data view is prepared here without an action button, and is shown only from
        // showZeroData after a failed load.
        binding.zeroData.setMessage(R.string.error_load_image);
        binding.zeroData.setImage(R.drawable.img_no_image);
        binding.zeroData.clearAction();

        if (savedInstanceState != null) {
            systemUiVisibile = savedInstanceState.getBoolean(STATE_SYSTEM_UI_VISIBLE);
        }

        binding.scalePhoto.setOnStateChangedListener(new SubsamplingScaleImageView.OnStateChangedListener() {
            @Override
            public void onScaleChanged(float newScale, int origin) {
                // Zooming hides the bars if they are showing; with the bars already hidden a zoom
                // changes nothing.
                if (systemUiVisibile) {
                    hideSystemUi();
                }
            }

            // Panning needs no handling; the empty body only satisfies the listener interface.
            @Override
            public void onCenterChanged(PointF newCenter, int origin) {
            }
        });

        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            // A clear fullscreen flag means the status bar is back, for example after a swipe in
            // immersive mode, so the state becomes visible and the toolbar fades in; a set flag
            // fades it out.
            boolean uiElementsHidden = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
            if (uiElementsHidden) {
                systemUiVisibile = true;
                AnimUtils.fadeIn(toolbar);
            } else {
                systemUiVisibile = false;
                AnimUtils.fadeOut(toolbar);
            }
        });

        GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            // Only confirmed single taps toggle the bars, so a double tap does not flip them
            // twice.
            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                toggleSystemUiVisibility();
                return true;
            }
        });

        // Returning the detector's result lets the zoom view handle panning and pinching itself
        // whenever the detector does not claim the event.
        binding.scalePhoto.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
        binding.simplePhoto.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            // Returning true keeps the ImageView receiving the rest of the gesture after
            // ACTION_DOWN, so the detector also sees the tap's up event.
            return true;
        });

        loadPhoto();
    }

    private void loadPhoto() {
        Timber.d("loading image from URL: %s", url);
        ViewUtils.show(binding.progress);

        // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk.
        GlideApp.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new DrawableImageViewTarget(binding.simplePhoto) {
                    // Neither callback calls super, so the target never sets a drawable or an
                    // error drawable by itself; each branch picks the view to show.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        ViewUtils.hide(binding.progress);
                        showZeroData();
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ViewUtils.hide(binding.progress);

                        // Static bitmaps go to the subsampling view for deep zoom; cachedBitmap
                        // tells that view not to recycle the bitmap, which stays under Glide's
                        // management.
                        if (resource instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            binding.scalePhoto.setImage(ImageSource.cachedBitmap(bitmap));

                            ViewUtils.hide(binding.simplePhoto);
                        } else {
                            // Any other drawable, such as an animated GIF, stays in the plain
                            // ImageView, which offers no zoom.
                            binding.simplePhoto.setImageDrawable(resource);

                            ViewUtils.hide(binding.scalePhoto);

                            if (resource instanceof GifDrawable) {
                                GifDrawable gifDrawable = ((GifDrawable) resource);
                                // Loops the animation without end and starts it explicitly.
                                gifDrawable.setLoopCount(GifDrawable.LOOP_FOREVER);
                                gifDrawable.start();
                            }
                        }
                    }
                });
    }

    private Uri decodeUri(String encodedUrl) {
        try {
            // The charset name is a standard alias; a malformed escape sequence also leads to null.
            return Uri.parse(URLDecoder.decode(encodedUrl, "utf8"));
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        return null;
    }

    private void showZeroData() {
        ViewUtils.show(binding.zeroData);
    }

    private void toggleSystemUiVisibility() {
        if (systemUiVisibile) {
            hideSystemUi();
        } else {
            showSystemUi();
        }
    }

    private void hideSystemUi() {
        // IMMERSIVE keeps the bars hidden until the user swipes from an edge; the LAYOUT_ flags
        // lay content out as if the bars were absent, so hiding them does not resize the image.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }

    private void showSystemUi() {
        // Keeps the same LAYOUT_ flags as hideSystemUi, so the bars return over the image without
        // the content shifting.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }

    /**
     * The injector's component must be a CoreComponent, or this cast throws a ClassCastException.
     */
    @Override
    protected void inject(Injector injector) {
        ((CoreComponent) injector.component()).inject(this);
    }

    //
    // Callbacks
    //

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore the flag after the activity is recreated.
        outState.putBoolean(STATE_SYSTEM_UI_VISIBLE, systemUiVisibile);
    }

    @Override
    protected boolean isContentScreen() {
        return true;
    }
}
