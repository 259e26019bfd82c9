/*
 * Binds the ten child views of fragment_match_center_options, whose root is a LinearLayout, to
 * typed fields: the coefs, xg, expand-all and collapse-all buttons, the extra settings section
 * with its divider, the extra stat button row with its spacer and title, and the xg hint text.
 * inflate creates the layout and hands the root to bind; bind alone serves a root created
 * elsewhere. Either way an instance exists only when every child is found; otherwise a
 * NullPointerException names the first missing id.
 */
package ru.pelrorex.modules.match_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match_center.R;

// View binding class generated for the file "fragment_match_center_options.xml".
public final class FragmentMatchCenterOptionsBinding implements ViewBinding {
    /**
     * Returned by getRoot; unlike the match center fragment binding, no public field aliases it.
     */
    private final LinearLayout rootView;

    public final MaterialButton coefs;

    public final MaterialButton collapseAll;

    public final MaterialButton expandAll;

    public final LinearLayout extraSettings;

    /**
     * Typed as plain View, so any view class carrying this id in the layout satisfies the binding.
     */
    public final View extraSettingsDivider;

    public final LinearLayout extraStatButtons;

    /**
     * Bound like the other children, so a layout without this Space fails bind just as a missing
     * button would.
     */
    public final Space extraStatButtonsSpace;

    /**
     * findChildViewById returns its result through a generic type, so a view under
     * extra_stat_title that is not a RichTextView fails here with ClassCastException rather than
     * returning null.
     */
    public final RichTextView extraStatTitle;

    public final MaterialButton xg;

    public final TextView xgHint;

    private FragmentMatchCenterOptionsBinding(LinearLayout rootView, MaterialButton coefs,
            MaterialButton collapseAll, MaterialButton expandAll, LinearLayout extraSettings,
            View extraSettingsDivider, LinearLayout extraStatButtons,
            Space extraStatButtonsSpace, RichTextView extraStatTitle, MaterialButton xg,
            TextView xgHint) {
        this.rootView = rootView;
        this.coefs = coefs;
        this.collapseAll = collapseAll;
        this.expandAll = expandAll;
        this.extraSettings = extraSettings;
        this.extraSettingsDivider = extraSettingsDivider;
        this.extraStatButtons = extraStatButtons;
        this.extraStatButtonsSpace = extraStatButtonsSpace;
        this.extraStatTitle = extraStatTitle;
        this.xg = xg;
        this.xgHint = xgHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMatchCenterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchCenterOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; it is added below on request, so attachToParent
        // true with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_match_center_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchCenterOptionsBinding bind(@NonNull View rootView) {
        // Any missing child view jumps to the error below with its id.
        int id;
        // Checks run coefs, collapse_all, expand_all, extra_settings, extra_settings_divider,
        // extra_stat_buttons, extra_stat_buttons_space, extra_stat_title, xg, xg_hint; id always
        // holds the one being searched, so a break reports the first missing one.
        missingId: {
            id = R.id.coefs;
            MaterialButton coefs = ViewBindings.findChildViewById(rootView, id);
            if (coefs == null) {
                break missingId;
            }

            id = R.id.collapse_all;
            MaterialButton collapseAll = ViewBindings.findChildViewById(rootView, id);
            if (collapseAll == null) {
                break missingId;
            }

            id = R.id.expand_all;
            MaterialButton expandAll = ViewBindings.findChildViewById(rootView, id);
            if (expandAll == null) {
                break missingId;
            }

            id = R.id.extra_settings;
            LinearLayout extraSettings = ViewBindings.findChildViewById(rootView, id);
            if (extraSettings == null) {
                break missingId;
            }

            id = R.id.extra_settings_divider;
            View extraSettingsDivider = ViewBindings.findChildViewById(rootView, id);
            if (extraSettingsDivider == null) {
                break missingId;
            }

            id = R.id.extra_stat_buttons;
            LinearLayout extraStatButtons = ViewBindings.findChildViewById(rootView, id);
            if (extraStatButtons == null) {
                break missingId;
            }

            id = R.id.extra_stat_buttons_space;
            Space extraStatButtonsSpace = ViewBindings.findChildViewById(rootView, id);
            if (extraStatButtonsSpace == null) {
                break missingId;
            }

            id = R.id.extra_stat_title;
            RichTextView extraStatTitle = ViewBindings.findChildViewById(rootView, id);
            if (extraStatTitle == null) {
                break missingId;
            }

            id = R.id.xg;
            MaterialButton xg = ViewBindings.findChildViewById(rootView, id);
            if (xg == null) {
                break missingId;
            }

            id = R.id.xg_hint;
            TextView xgHint = ViewBindings.findChildViewById(rootView, id);
            if (xgHint == null) {
                break missingId;
            }

            // The root is cast only after all ten lookups, so a non-LinearLayout root with every
            // child present throws ClassCastException at this point.
            return new FragmentMatchCenterOptionsBinding((LinearLayout) rootView, coefs, collapseAll, expandAll, extraSettings, extraSettingsDivider, extraStatButtons, extraStatButtonsSpace, extraStatTitle, xg, xgHint);
        }
        // getResourceName gives the full package:type/entry name; an unknown id makes it throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
