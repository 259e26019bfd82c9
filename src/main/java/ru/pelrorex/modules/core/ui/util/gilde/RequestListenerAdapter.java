/*
 * Implements both RequestListener callbacks as no-ops that return false, so a subclass overrides
 * only the outcome it needs.
 */
package ru.pelrorex.modules.core.ui.util.gilde;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Request listener that leaves both outcomes to Glide (returns false); subclasses override the one
 * they need.
 */
public class RequestListenerAdapter<T> implements RequestListener<T> {

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<T> target,
            boolean isFirstResource) {
        // False lets Glide carry on as normal and apply the error placeholder to the target. True
        // would mean the listener handled the failure itself.
        return false;
    }

    @Override
    public boolean onResourceReady(@NonNull T resource, @NonNull Object model, Target<T> target,
            @NonNull DataSource dataSource, boolean isFirstResource) {
        // False lets Glide set the loaded resource on the target.
        return false;
    }
}
