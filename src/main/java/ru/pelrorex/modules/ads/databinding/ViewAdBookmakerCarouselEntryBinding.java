/*
 * Binds the views of one bookmaker carousel entry, whose layout is inflated straight into a
 * caller-supplied parent rather than into a root of its own. inflate adds the layout's content to
 * parent and then binds against parent, so getRoot returns that parent. bind needs all ten IDs to
 * be present under the view it is given and reports the first missing one through a
 * NullPointerException.
 */
package ru.pelrorex.modules.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.ads.R;

public final class ViewAdBookmakerCarouselEntryBinding implements ViewBinding {
    /**
     * Plain View, since the root is whatever container the caller bound against; bind applies no
     * cast to it.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final TextView description;
    /**
     * The Guideline and Space fields are positioning aids rather than visible content, but bind
     * still treats them as required.
     */
    @NonNull
    public final Guideline end;
    @NonNull
    public final ImageView label;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView name;
    @NonNull
    public final LinearLayout rating;
    @NonNull
    public final Guideline start;
    @NonNull
    public final Space topSpace;

    private ViewAdBookmakerCarouselEntryBinding(@NonNull View rootView, @NonNull ImageView arrow,
            @NonNull Space bottomSpace, @NonNull TextView description, @NonNull Guideline end,
            @NonNull ImageView label, @NonNull ImageView logo, @NonNull TextView name,
            @NonNull LinearLayout rating, @NonNull Guideline start, @NonNull Space topSpace) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.bottomSpace = bottomSpace;
        this.description = description;
        this.end = end;
        this.label = label;
        this.logo = logo;
        this.name = name;
        this.rating = rating;
        this.start = start;
        this.topSpace = topSpace;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAdBookmakerCarouselEntryBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, so each call adds
        // another set of children; calling it twice on one parent leaves two copies of the entry's
        // views in it.
        inflater.inflate(R.layout.view_ad_bookmaker_carousel_entry, parent);
        // Binds against parent rather than the inflate result, so the IDs are searched under
        // parent and parent becomes the binding's root.
        return bind(parent);
    }

    /**
     * Looks up the ten IDs in the order listed, and the first one not found ends the block with id
     * pointing at it.
     */
    @NonNull
    public static ViewAdBookmakerCarouselEntryBinding bind(@NonNull View rootView) {
        int id;
                missingId: {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.bottom_space;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.end;
            Guideline end = ViewBindings.findChildViewById(rootView, id);
            if (end == null) {
                break missingId;
            }

            id = R.id.label;
            ImageView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.rating;
            LinearLayout rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.start;
            Guideline start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.top_space;
            Space topSpace = ViewBindings.findChildViewById(rootView, id);
            if (topSpace == null) {
                break missingId;
            }

            // rootView is stored uncast, so any view that has these IDs beneath it can serve as
            // the root.
            return new ViewAdBookmakerCarouselEntryBinding(rootView, arrow, bottomSpace, description, end, label, logo, name, rating, start, topSpace);
        }
        // Only a break reaches this line, so the message names the first ID in lookup order that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
