/*
 * Holds the include_match_goal_share layout's two ImageViews, a TextView and a plain View under a
 * LinearLayout root. inflate builds the root detached, attaches it only on request, and passes it
 * to bind. bind resolves the four ids in order, casts the root, and throws on the first id it
 * cannot find.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class IncludeMatchGoalShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final View shareVideoDivider;

  @NonNull
  public final ImageView video;

  private IncludeMatchGoalShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView share,
      @NonNull TextView shareText, @NonNull View shareVideoDivider, @NonNull ImageView video) {
    this.rootView = rootView;
    this.share = share;
    this.shareText = shareText;
    this.shareVideoDivider = shareVideoDivider;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMatchGoalShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the result is not attached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMatchGoalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, not by the inflater, so root is always the
    // inflated layout and never parent.
    View root = inflater.inflate(R.layout.include_match_goal_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMatchGoalShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.share_video_divider;
      // Typed only as View, so a view of any class with this id is accepted, while the other
      // lookups also require their declared type.
      View shareVideoDivider = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoDivider == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type fails here with ClassCastException,
      // even after all four children were found.
      return new IncludeMatchGoalShareBinding((LinearLayout) rootView, share, shareText,
          shareVideoDivider, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
