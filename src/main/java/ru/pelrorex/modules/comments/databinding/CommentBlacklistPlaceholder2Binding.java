/*
 * Binds a placeholder row for blacklisted comments: a ConstraintLayout root holding an avatar, a
 * comment body, an info button and a name. inflate creates the view detached and hands it to bind,
 * which checks the four children in a fixed order and throws NullPointerException naming the first
 * one missing. The root serves both as rootView and as the blacklistPlaceholder field.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;

public final class CommentBlacklistPlaceholder2Binding implements ViewBinding {
    /**
     * Same object as rootView; bind assigns both from one cast.
     */
    @NonNull
    public final ConstraintLayout blacklistPlaceholder;
    @NonNull
    public final ShapeableImageView blacklistPlaceholderAvatar;
    @NonNull
    public final SizeableTextView blacklistPlaceholderCommentBody;
    @NonNull
    public final ImageView blacklistPlaceholderInfoButton;
    @NonNull
    public final SizeableTextView blacklistPlaceholderName;
    @NonNull
    private final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private CommentBlacklistPlaceholder2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout blacklistPlaceholder, @NonNull ShapeableImageView blacklistPlaceholderAvatar, @NonNull SizeableTextView blacklistPlaceholderCommentBody, @NonNull ImageView blacklistPlaceholderInfoButton, @NonNull SizeableTextView blacklistPlaceholderName) {
        this.rootView = rootView;
        this.blacklistPlaceholder = blacklistPlaceholder;
        this.blacklistPlaceholderAvatar = blacklistPlaceholderAvatar;
        this.blacklistPlaceholderCommentBody = blacklistPlaceholderCommentBody;
        this.blacklistPlaceholderInfoButton = blacklistPlaceholderInfoButton;
        this.blacklistPlaceholderName = blacklistPlaceholderName;
    }

    @NonNull
    public static CommentBlacklistPlaceholder2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentBlacklistPlaceholder2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only. Attaching needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.comment_blacklist_placeholder2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentBlacklistPlaceholder2Binding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even if every child is present.
        ConstraintLayout blacklistPlaceholder = (ConstraintLayout) rootView;
        // Lookups run avatar, comment body, info button, then name, and id follows that order.
        // With avatar and body found but no info button, the error names
        // blacklist_placeholder_info_button.
        int id = R.id.blacklist_placeholder_avatar;
        // findChildViewById returns null when the ID is not found, and the null checks below rely
        // on that.
        ShapeableImageView blacklistPlaceholderAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (blacklistPlaceholderAvatar != null) {
            id = R.id.blacklist_placeholder_comment_body;
            SizeableTextView blacklistPlaceholderCommentBody = (SizeableTextView) ViewBindings.findChildViewById(rootView, id);
            if (blacklistPlaceholderCommentBody != null) {
                id = R.id.blacklist_placeholder_info_button;
                ImageView blacklistPlaceholderInfoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (blacklistPlaceholderInfoButton != null) {
                    id = R.id.blacklist_placeholder_name;
                    SizeableTextView blacklistPlaceholderName = (SizeableTextView) ViewBindings.findChildViewById(rootView, id);
                    if (blacklistPlaceholderName != null) {
                        // blacklistPlaceholder is passed twice, filling both rootView and the
                        // blacklistPlaceholder field.
                        return new CommentBlacklistPlaceholder2Binding(blacklistPlaceholder, blacklistPlaceholder, blacklistPlaceholderAvatar, blacklistPlaceholderCommentBody, blacklistPlaceholderInfoButton, blacklistPlaceholderName);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
