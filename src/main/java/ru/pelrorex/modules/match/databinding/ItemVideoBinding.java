/*
 * Holds the views of a video list item layout so callers reach them as typed fields instead of
 * repeated lookups. The inflate overloads create the tree from the layout resource and pass its
 * root to bind. bind finds seven children by id, casts the root to RelativeLayout and stores
 * everything in final fields through the private constructor. A layout without any of the seven
 * ids makes bind throw a NullPointerException naming that id.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every field is assigned once in the constructor and is final, so a binding always points at
     * the views it was built from.
     */
    @NonNull
    public final FrameLayout videoImageContainer;

    @NonNull
    public final TextView videoInfo;

    @NonNull
    public final RichTextView videoLikesCount;

    @NonNull
    public final ImageView videoLikesIcon;

    /**
     * Typed only as View, so whatever widget the layout puts under this id satisfies the binding,
     * and callers must cast to use anything beyond the View API.
     */
    @NonNull
    public final View videoNumber;

    @NonNull
    public final ImageView videoThumbnail;

    @NonNull
    public final RichTextView videoTitle;

    private ItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout videoImageContainer,
            @NonNull TextView videoInfo, @NonNull RichTextView videoLikesCount, @NonNull ImageView videoLikesIcon,
            @NonNull View videoNumber, @NonNull ImageView videoThumbnail, @NonNull RichTextView videoTitle) {
        this.rootView = rootView;
        this.videoImageContainer = videoImageContainer;
        this.videoInfo = videoInfo;
        this.videoLikesCount = videoLikesCount;
        this.videoLikesIcon = videoLikesIcon;
        this.videoNumber = videoNumber;
        this.videoThumbnail = videoThumbnail;
        this.videoTitle = videoTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from it while still
        // returning the new root, which bind needs.
        View root = inflater.inflate(R.layout.item_video, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception below can name the first missing view.
        int id;
        // Lookups run in a fixed order and stop at the first null: if video_likes_icon is absent,
        // the first three succeed, id is left at R.id.video_likes_icon, and only that name appears
        // in the message even if later views are missing too.
        missingId: {
            id = R.id.video_image_container;
            FrameLayout videoImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoImageContainer == null) {
                break missingId;
            }

            id = R.id.video_info;
            TextView videoInfo = ViewBindings.findChildViewById(rootView, id);
            if (videoInfo == null) {
                break missingId;
            }

            id = R.id.video_likes_count;
            RichTextView videoLikesCount = ViewBindings.findChildViewById(rootView, id);
            if (videoLikesCount == null) {
                break missingId;
            }

            id = R.id.video_likes_icon;
            ImageView videoLikesIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoLikesIcon == null) {
                break missingId;
            }

            id = R.id.video_number;
            View videoNumber = ViewBindings.findChildViewById(rootView, id);
            if (videoNumber == null) {
                break missingId;
            }

            id = R.id.video_thumbnail;
            ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (videoThumbnail == null) {
                break missingId;
            }

            id = R.id.video_title;
            RichTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails with a ClassCastException here, after all
            // seven lookups have passed.
            return new ItemVideoBinding((RelativeLayout) rootView, videoImageContainer, videoInfo, videoLikesCount,
                    videoLikesIcon, videoNumber, videoThumbnail, videoTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
