/*
 * Wraps the views of the fragment_match_center layout in typed final fields, so callers skip
 * repeated id lookups. A caller either calls inflate, which inflates the layout and passes the
 * root to bind, or calls bind on a root inflated elsewhere. bind looks up each required child by
 * id and builds the instance only when all are found. getRoot returns the CoordinatorLayout root,
 * which is also exposed as container.
 */
package ru.pelrorex.modules.match_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import ru.pelrorex.modules.match_center.R;
import ru.pelrorex.modules.matchcenter.ui.views.calendar.MatchCenterCalendarView;

// View binding class generated for the file "fragment_match_center.xml".
public final class FragmentMatchCenterBinding implements ViewBinding {
    /**
     * The same object as container; kept private and handed out by getRoot.
     */
    private final CoordinatorLayout rootView;

    public final MatchCenterCalendarView calendar;

    /**
     * Not found by id: bind assigns it the root view itself, so container and getRoot() are one
     * view.
     */
    public final CoordinatorLayout container;

    public final MaterialButton returnToToday;

    public final FrameLayout returnToTodayContainer;

    public final ViewStub snackbar;

    public final ViewPager2 viewPager;

    private FragmentMatchCenterBinding(CoordinatorLayout rootView, MatchCenterCalendarView calendar,
            CoordinatorLayout container, MaterialButton returnToToday,
            FrameLayout returnToTodayContainer, ViewStub snackbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.container = container;
        this.returnToToday = returnToToday;
        this.returnToTodayContainer = returnToTodayContainer;
        this.snackbar = snackbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMatchCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params for
        // root from parent without adding it; adding happens below only on request, so
        // attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_match_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchCenterBinding bind(@NonNull View rootView) {
        // Any missing child view jumps to the error below with its id.
        int id;
        // Lookups go in the order calendar, return_to_today, return_to_today_container, snackbar,
        // view_pager; id is set before each search, so the first absent child is the one reported.
        missingId: {
            id = R.id.calendar;
            MatchCenterCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            // The cast runs before the remaining lookups, so a root that is not a
            // CoordinatorLayout fails with ClassCastException even if every child exists.
            CoordinatorLayout container = (CoordinatorLayout) rootView;

            id = R.id.return_to_today;
            MaterialButton returnToToday = ViewBindings.findChildViewById(rootView, id);
            if (returnToToday == null) {
                break missingId;
            }

            id = R.id.return_to_today_container;
            FrameLayout returnToTodayContainer = ViewBindings.findChildViewById(rootView, id);
            if (returnToTodayContainer == null) {
                break missingId;
            }

            id = R.id.snackbar;
            // Bound as a ViewStub, so the real view appears only once a caller inflates the stub;
            // the field keeps pointing at the stub afterwards.
            ViewStub snackbar = ViewBindings.findChildViewById(rootView, id);
            if (snackbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentMatchCenterBinding((CoordinatorLayout) rootView, calendar, container,
                    returnToToday, returnToTodayContainer, snackbar, viewPager);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message,
        // and throws Resources.NotFoundException for an id it does not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
