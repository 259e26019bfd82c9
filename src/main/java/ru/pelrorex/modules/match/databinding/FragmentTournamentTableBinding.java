/*
 * Binds the six child views of the fragment_tournament_table layout, whose root is a
 * RelativeLayout, to final fields: a nested RelativeLayout container, a ViewPager with its
 * TabLayout, a progress view, a shadow frame and a zero-data view. inflate creates the view tree
 * detached and passes it to bind. bind resolves the children in a fixed order, throws a
 * NullPointerException naming the first missing id, and otherwise calls the private constructor.
 * Nothing in this class connects tabs to pager; each is only handed out as a field.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ShadowFrameLayout;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.match.R;

public final class FragmentTournamentTableBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A RelativeLayout nested inside the root, with its own id, distinct from the root returned by
     * getRoot.
     */
    @NonNull
    public final RelativeLayout fragmentContainer;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final ProgressView progress;

    @NonNull
    public final ShadowFrameLayout shadowFrame;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ZeroDataView zeroData;

    private FragmentTournamentTableBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout fragmentContainer, @NonNull ViewPager pager,
            @NonNull ProgressView progress, @NonNull ShadowFrameLayout shadowFrame,
            @NonNull TabLayout tabs, @NonNull ZeroDataView zeroData) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.pager = pager;
        this.progress = progress;
        this.shadowFrame = shadowFrame;
        this.tabs = tabs;
        this.zeroData = zeroData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTournamentTableBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with a null parent and leaving the result unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTournamentTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root, which is then attached
        // by hand if asked. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_tournament_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTournamentTableBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups in declaration order. Example: if tabs is missing, the four views already
        // found are dropped, id stays R.id.tabs, and zeroData is never searched.
        missingId: {
            id = R.id.fragmentContainer;
            RelativeLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // This id is camelCase shadowFrame, a different R.id constant from shadow_frame, so
            // layouts using one spelling cannot be bound with the other.
            id = R.id.shadowFrame;
            ShadowFrameLayout shadowFrame = ViewBindings.findChildViewById(rootView, id);
            if (shadowFrame == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.zeroData;
            ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
            if (zeroData == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
            return new FragmentTournamentTableBinding((RelativeLayout) rootView, fragmentContainer,
                    pager, progress, shadowFrame, tabs, zeroData);
        }
        // The message carries the full package:id/name form of whichever id stopped the lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
