/*
 * Binds item_match_center_calendar, a LinearLayout holding two TextViews for the day of month and
 * the day of week. inflate builds the layout and calls bind; bind looks up day_of_month, then
 * day_of_week, and throws a NullPointerException naming whichever is missing first.
 */
package ru.pelrorex.modules.match_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match_center.R;

// View binding class generated for the file "item_match_center_calendar.xml".
public final class ItemMatchCenterCalendarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView dayOfMonth;

    public final TextView dayOfWeek;

    private ItemMatchCenterCalendarBinding(LinearLayout rootView, TextView dayOfMonth,
            TextView dayOfWeek) {
        this.rootView = rootView;
        this.dayOfMonth = dayOfMonth;
        this.dayOfWeek = dayOfWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMatchCenterCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the item root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchCenterCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; it is added below on request, and attachToParent
        // true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_match_center_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchCenterCalendarBinding bind(@NonNull View rootView) {
        // Any missing child view jumps to the error below with its id.
        int id;
        missingId: {
            id = R.id.day_of_month;
            TextView dayOfMonth = ViewBindings.findChildViewById(rootView, id);
            if (dayOfMonth == null) {
                break missingId;
            }

            id = R.id.day_of_week;
            TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
            if (dayOfWeek == null) {
                break missingId;
            }

            // The cast follows both lookups, so a root that is not a LinearLayout throws
            // ClassCastException only once both TextViews are found.
            return new ItemMatchCenterCalendarBinding((LinearLayout) rootView, dayOfMonth,
                    dayOfWeek);
        }
        // Builds the error text from the full resource name of the missing id; an id unknown to
        // Resources throws Resources.NotFoundException here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
