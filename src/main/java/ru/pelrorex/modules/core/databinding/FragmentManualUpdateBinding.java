/*
 * Wraps the inflated manual-update layout and hands out its eight child views as final fields, so
 * callers reach them without their own lookups. Both inflate overloads end in bind, which looks
 * each child up by id, stops at the first one that is absent and throws a NullPointerException
 * naming it; otherwise it casts the root to LinearLayout and calls the private constructor. The
 * fields are set once there and never change, so a binding stays tied to the one view tree it was
 * built from.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

/**
 * View binding for fragment_manual_update: the sheet's thumb and close button, the scrolled title, message and notes list, the download button and its progress.
 */
public final class FragmentManualUpdateBinding implements ViewBinding {
    /**
     * Root view passed to bind, held as LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View thumb;

    @NonNull
    public final ImageView close;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView message;

    @NonNull
    public final RecyclerView notes;

    @NonNull
    public final Button download;

    @NonNull
    public final ProgressBar progress;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; no argument is
     * checked again here.
     */
    private FragmentManualUpdateBinding(@NonNull LinearLayout rootView, @NonNull View thumb, @NonNull ImageView close, @NonNull NestedScrollView scrollView, @NonNull TextView title, @NonNull TextView message, @NonNull RecyclerView notes, @NonNull Button download, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.thumb = thumb;
        this.close = close;
        this.scrollView = scrollView;
        this.title = title;
        this.message = message;
        this.notes = notes;
        this.download = download;
        this.progress = progress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManualUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout parameters and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManualUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // parameters; the explicit addView below does the attaching, and a true flag with a null
        // parent fails there.
        View root = inflater.inflate(R.layout.fragment_manual_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManualUpdateBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it still names the view that was not found,
        // which the message below reports.
        int id;
        // Lookups run in field order and the first miss breaks out, so later views are never
        // checked; for example, with close absent the block exits with id equal to R.id.close.
        missingId: {
            id = R.id.thumb;
            View thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.notes;
            RecyclerView notes = ViewBindings.findChildViewById(rootView, id);
            if (notes == null) {
                break missingId;
            }

            id = R.id.download;
            Button download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The cast requires the root of the bound view to be a LinearLayout; any other type
            // throws ClassCastException.
            return new FragmentManualUpdateBinding((LinearLayout) rootView, thumb, close, scrollView, title, message, notes, download, progress);
        }
        // getResourceName gives the full resource name, such as one ending in "id/close", so the
        // exception text shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
