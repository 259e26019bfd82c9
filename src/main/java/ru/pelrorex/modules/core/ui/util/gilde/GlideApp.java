/*
 * Each static method forwards its argument unchanged to the Glide method of the same name and
 * returns that result. The private constructor stops instances.
 */
package ru.pelrorex.modules.core.ui.util.gilde;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The entry point Glide's annotation processor generates for the app's GlideModule: the same
 * calls as {@link Glide}, under the app's name.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * A Context overload may give a request manager tied to the application's lifetime, not to a
     * screen's.
     */
    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }

    @NonNull
    public static RequestManager with(@NonNull Activity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager with(@NonNull FragmentActivity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager with(@NonNull Fragment fragment) {
        return Glide.with(fragment);
    }

    /**
     * For a View, Glide ties the requests to the fragment or activity that holds the view.
     */
    @NonNull
    public static RequestManager with(@NonNull View view) {
        return Glide.with(view);
    }
}
