/*
 * Wraps the online-match bottom sheet layout and exposes its eight child views as typed final
 * fields, so callers never look them up again. Both inflate overloads build the view tree from the
 * layout resource and pass the root to bind. bind resolves every child by id in a fixed order and
 * calls the private constructor only when all of them are found. A failed lookup leaves the method
 * with a NullPointerException that names the first absent id, so an instance never holds a null
 * child.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pelrorex.modules.match.R;

public final class FragmentMatchOnlineBottomSheetBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final MaterialButton bonusButton;
    @NonNull
    public final ImageView close;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ImageView imageBookmakerLogo;
    @NonNull
    public final ImageView imageBookmakerPicture;
    @NonNull
    public final NestedScrollView scroll;
    @NonNull
    public final AppCompatTextView textDesc;
    @NonNull
    public final AppCompatTextView textTitle;

    /**
     * Private, so bind is the only way to build an instance, and bind passes only views it has
     * already checked for null.
     */
    private FragmentMatchOnlineBottomSheetBinding(@NonNull final CoordinatorLayout rootView, @NonNull final MaterialButton bonusButton, @NonNull final ImageView close, @NonNull final LinearLayout content, @NonNull final ImageView imageBookmakerLogo, @NonNull final ImageView imageBookmakerPicture, @NonNull final NestedScrollView scroll, @NonNull final AppCompatTextView textDesc, @NonNull final AppCompatTextView textTitle) {
        this.rootView = rootView;
        this.bonusButton = bonusButton;
        this.close = close;
        this.content = content;
        this.imageBookmakerLogo = imageBookmakerLogo;
        this.imageBookmakerPicture = imageBookmakerPicture;
        this.scroll = scroll;
        this.textDesc = textDesc;
        this.textTitle = textTitle;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so the root's own layout params from XML are not resolved against a
     * container and nothing is attached; the caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static FragmentMatchOnlineBottomSheetBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchOnlineBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Giving the parent while passing false lets the inflater build layout params suited to
        // the parent's type without attaching the root; attaching is done by hand in the next
        // step.
        final View root = inflater.inflate(R.layout.fragment_match_online_bottom_sheet, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing child throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMatchOnlineBottomSheetBinding bind(@NonNull final View rootView) {
        int id;
        // Labeled block: each lookup that returns null breaks out while id still holds the id that
        // failed, and the code after the block turns that id into a readable name. Reaching the
        // return means all eight children were found.
        missingId: {
            // Lookups run in this order, so if both bonusButton and close were absent, the message
            // would name only bonusButton.
            id = R.id.bonusButton;
            final MaterialButton bonusButton = ViewBindings.findChildViewById(rootView, id);
            if (bonusButton == null) {
                break missingId;
            }
            id = R.id.close;
            final ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.content;
            final LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.imageBookmakerLogo;
            final ImageView imageBookmakerLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageBookmakerLogo == null) {
                break missingId;
            }
            id = R.id.imageBookmakerPicture;
            final ImageView imageBookmakerPicture = ViewBindings.findChildViewById(rootView, id);
            if (imageBookmakerPicture == null) {
                break missingId;
            }
            id = R.id.scroll;
            final NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }
            id = R.id.textDesc;
            final AppCompatTextView textDesc = ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }
            id = R.id.textTitle;
            final AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            // The root is cast only after every child resolves, so a wrong root type shows up as
            // ClassCastException, not as the missing-view message.
            return new FragmentMatchOnlineBottomSheetBinding((CoordinatorLayout) rootView, bonusButton, close,
                    content, imageBookmakerLogo, imageBookmakerPicture, scroll, textDesc, textTitle);
        }
        // getResourceName yields the package-qualified entry name, in the form
        // package:id/textTitle when the last lookup failed, and the message is built from it.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
