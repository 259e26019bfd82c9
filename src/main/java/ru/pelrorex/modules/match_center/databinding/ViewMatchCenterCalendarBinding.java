/*
 * Binds view_match_center_calendar, whose content is inflated straight into a caller-supplied
 * container rather than into a root of its own. inflate adds the layout's views to parent and then
 * binds parent itself. As a result, getRoot returns that container, and the FrameLayout and
 * RecyclerView fields are children found inside it.
 */
package ru.pelrorex.modules.match_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match_center.R;

public final class ViewMatchCenterCalendarBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever container the views were inflated into.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout calendar;

    @NonNull
    public final RecyclerView recyclerView;

    private ViewMatchCenterCalendarBinding(@NonNull View rootView, @NonNull FrameLayout calendar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMatchCenterCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException labeled parent before any inflation is attempted.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, which is why parent,
        // rather than the returned view, is bound next.
        inflater.inflate(R.layout.view_match_center_calendar, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewMatchCenterCalendarBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.calendar;
            FrameLayout calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // No cast is made, so any View root is accepted once both children are found.
            return new ViewMatchCenterCalendarBinding(rootView, calendar, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
