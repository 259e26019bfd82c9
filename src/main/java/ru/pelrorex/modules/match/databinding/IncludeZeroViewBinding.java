/*
 * Gives typed access to seven views that the include_zero_view layout adds to a caller's
 * container: a Space, a plain View, a Button, an ImageView and three RichTextViews. inflate
 * attaches the layout's views straight to the given parent and then binds that parent, so getRoot
 * returns the caller's container rather than a view of its own. bind tries the seven ids in one
 * fixed order and stops at the first that is absent, throwing with that id's resource name.
 * Otherwise it passes all seven views to the private constructor in the same order.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class IncludeZeroViewBinding implements ViewBinding {
    /**
     * Holds the container passed to inflate or bind, typed as View because no particular layout
     * class is required of it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Space anchorCenter;

    @NonNull
    public final View divider;

    @NonNull
    public final Button stubViewButton;

    @NonNull
    public final RichTextView stubViewFact;

    @NonNull
    public final ImageView stubViewIcon;

    @NonNull
    public final RichTextView stubViewMessage;

    @NonNull
    public final RichTextView stubViewTitle;

    private IncludeZeroViewBinding(@NonNull View rootView, @NonNull Space anchorCenter,
            @NonNull View divider, @NonNull Button stubViewButton,
            @NonNull RichTextView stubViewFact, @NonNull ImageView stubViewIcon,
            @NonNull RichTextView stubViewMessage, @NonNull RichTextView stubViewTitle) {
        this.rootView = rootView;
        this.anchorCenter = anchorCenter;
        this.divider = divider;
        this.stubViewButton = stubViewButton;
        this.stubViewFact = stubViewFact;
        this.stubViewIcon = stubViewIcon;
        this.stubViewMessage = stubViewMessage;
        this.stubViewTitle = stubViewTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeZeroViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, and bind needs a real container to search,
        // so a null parent is rejected before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.include_zero_view, parent);
        return bind(parent);
    }

    @NonNull
    public static IncludeZeroViewBinding bind(@NonNull View rootView) {
        // The last id tried is kept so the failure message can name the missing view.
        int id;
        // Each break jumps past the return to the throw, and id still holds the view that failed.
        // For example, if stub_view_fact is missing, anchor_center, divider and stub_view_button
        // are found, id stays at R.id.stub_view_fact, and the icon, message and title are never
        // looked up.
        missingId: {
            id = R.id.anchor_center;
            Space anchorCenter = ViewBindings.findChildViewById(rootView, id);
            if (anchorCenter == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.stub_view_button;
            // findChildViewById returns whatever view type the variable asks for. If this id
            // belongs to a view that is not a Button, the assignment fails with ClassCastException
            // instead of taking the missing-view path.
            Button stubViewButton = ViewBindings.findChildViewById(rootView, id);
            if (stubViewButton == null) {
                break missingId;
            }

            id = R.id.stub_view_fact;
            RichTextView stubViewFact = ViewBindings.findChildViewById(rootView, id);
            if (stubViewFact == null) {
                break missingId;
            }

            id = R.id.stub_view_icon;
            ImageView stubViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (stubViewIcon == null) {
                break missingId;
            }

            id = R.id.stub_view_message;
            RichTextView stubViewMessage = ViewBindings.findChildViewById(rootView, id);
            if (stubViewMessage == null) {
                break missingId;
            }

            id = R.id.stub_view_title;
            RichTextView stubViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (stubViewTitle == null) {
                break missingId;
            }

            return new IncludeZeroViewBinding(rootView, anchorCenter, divider, stubViewButton,
                    stubViewFact, stubViewIcon, stubViewMessage, stubViewTitle);
        }
        // getResourceName gives the package:type/entry form of the id, so the message names the
        // exact view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
