/*
 * Binds the fragment_playoff layout, a FrameLayout root that holds a ProgressView, a ViewPager and
 * a ZeroDataView. inflate builds the view tree from that layout, and bind looks up progress,
 * viewPager and zeroData by id, in that order. bind then passes them, with the cast root, to the
 * private constructor. The first missing child stops binding with a NullPointerException that
 * names its resource.
 */
package ru.pelrorex.modules.playoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.playoff.R;

public final class FragmentPlayoffBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressView progress;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ZeroDataView zeroData;

    private FragmentPlayoffBinding(@NonNull FrameLayout rootView, @NonNull ProgressView progress,
            @NonNull ViewPager viewPager, @NonNull ZeroDataView zeroData) {
        this.rootView = rootView;
        this.progress = progress;
        this.viewPager = viewPager;
        this.zeroData = zeroData;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlayoffBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlayoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so bind receives the inflated FrameLayout; attaching happens
        // next, and only with a non-null parent.
        View root = inflater.inflate(R.layout.fragment_playoff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlayoffBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.progress;
            ProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.zeroData;
            ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
            if (zeroData == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; a root that is not a FrameLayout
            // throws a ClassCastException.
            return new FragmentPlayoffBinding((FrameLayout) rootView, progress, viewPager, zeroData);
        }
        // id names the failed lookup, for example R.id.zeroData if progress and viewPager were
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
