/*
 * Binds the seven child views of the fragment_table layout, whose root is a RelativeLayout, to
 * final fields: a title text, a header spinners view, a recycler list, a progress view, a shadow
 * frame, a swipe-refresh layout and a zero-data view. Instances come only from bind, either
 * directly or through inflate, which inflates the layout detached and then binds it. bind looks
 * the children up in a fixed order and stops at the first one missing, turning its id into the
 * exception message. Several view types come from the core module's custom view package and from
 * this module's HeaderSpinnersView.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ShadowFrameLayout;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.views.HeaderSpinnersView;

public final class FragmentTableBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView customSeasonTournamentTitle;

    /**
     * Held as the custom view itself rather than as a nested binding, so callers reach its
     * contents through that view's own API.
     */
    @NonNull
    public final HeaderSpinnersView headerSpinners;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressView progress;

    @NonNull
    public final ShadowFrameLayout shadowFrame;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ZeroDataView zeroData;

    private FragmentTableBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView customSeasonTournamentTitle,
            @NonNull HeaderSpinnersView headerSpinners, @NonNull RecyclerView list,
            @NonNull ProgressView progress, @NonNull ShadowFrameLayout shadowFrame,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ZeroDataView zeroData) {
        this.rootView = rootView;
        this.customSeasonTournamentTitle = customSeasonTournamentTitle;
        this.headerSpinners = headerSpinners;
        this.list = list;
        this.progress = progress;
        this.shadowFrame = shadowFrame;
        this.swipeRefresh = swipeRefresh;
        this.zeroData = zeroData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, because attachToRoot is false. When asked, the root is
        // added to parent afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTableBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order. Example: if shadow_frame is missing, the title, header
        // spinners, list and progress found before it are discarded, and id still holds
        // R.id.shadow_frame. swipeRefresh and zeroData are then never searched.
        missingId: {
            id = R.id.custom_season_tournament_title;
            TextView customSeasonTournamentTitle = ViewBindings.findChildViewById(rootView, id);
            if (customSeasonTournamentTitle == null) {
                break missingId;
            }

            id = R.id.header_spinners;
            HeaderSpinnersView headerSpinners = ViewBindings.findChildViewById(rootView, id);
            if (headerSpinners == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The ids mix snake_case and camelCase. Each R.id constant is named after the id in
            // the layout XML, so renaming an id there means renaming the constant here.
            id = R.id.shadow_frame;
            ShadowFrameLayout shadowFrame = ViewBindings.findChildViewById(rootView, id);
            if (shadowFrame == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.zeroData;
            ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
            if (zeroData == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
            return new FragmentTableBinding((RelativeLayout) rootView, customSeasonTournamentTitle,
                    headerSpinners, list, progress, shadowFrame, swipeRefresh, zeroData);
        }
        // getResourceName turns the failing id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
