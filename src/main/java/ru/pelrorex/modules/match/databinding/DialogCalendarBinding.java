/*
 * Binds the dialog_calendar layout, whose RelativeLayout root holds left and right ImageView
 * buttons, a title TextView and a month ViewPager. The layout's snake_case ids map to camelCase
 * fields, for example button_left to buttonLeft. inflate builds the tree and calls bind. bind
 * checks the four ids in a fixed order and either returns an instance with every field set or
 * throws for the first view it cannot find.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.pelrorex.modules.match.R;

public final class DialogCalendarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView buttonLeft;

    @NonNull
    public final ImageView buttonRight;

    @NonNull
    public final TextView datePickerTitle;

    @NonNull
    public final ViewPager monthPager;

    /**
     * Called only from bind after all four lookups have succeeded.
     */
    private DialogCalendarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView buttonLeft,
            @NonNull ImageView buttonRight, @NonNull TextView datePickerTitle,
            @NonNull ViewPager monthPager) {
        this.rootView = rootView;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.datePickerTitle = datePickerTitle;
        this.monthPager = monthPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent supplies only layout parameters. The explicit addView below
        // attaches it and throws NullPointerException if attachToParent is true and parent is
        // null.
        View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCalendarBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block collects every failure into one throw. The break order means
        // button_left is reported before button_right, date_picker_title or month_pager when
        // several are missing.
        missingId: {
            id = R.id.button_left;
            ImageView buttonLeft = ViewBindings.findChildViewById(rootView, id);
            if (buttonLeft == null) {
                break missingId;
            }

            id = R.id.button_right;
            ImageView buttonRight = ViewBindings.findChildViewById(rootView, id);
            if (buttonRight == null) {
                break missingId;
            }

            id = R.id.date_picker_title;
            TextView datePickerTitle = ViewBindings.findChildViewById(rootView, id);
            if (datePickerTitle == null) {
                break missingId;
            }

            // month_pager is resolved as a ViewPager; the type comes from the generic return of
            // findChildViewById.
            id = R.id.month_pager;
            ViewPager monthPager = ViewBindings.findChildViewById(rootView, id);
            if (monthPager == null) {
                break missingId;
            }

            // Assumes the root is a RelativeLayout; any other root type throws ClassCastException
            // here.
            return new DialogCalendarBinding((RelativeLayout) rootView, buttonLeft, buttonRight,
                    datePickerTitle, monthPager);
        }
        // Only a break reaches this line; id then holds the missing view's id, which is converted
        // to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
