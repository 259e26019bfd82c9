/*
 * Binds the layout_antihate_comment_warning layout, exposing its close button, warning icon,
 * warning text and root ConstraintLayout as typed final fields. inflate builds the tree and passes
 * it to bind. bind looks up the three children in order, stops at the first one absent and throws
 * with its resource name. The root ConstraintLayout is reachable both through getRoot and as
 * toxicityWarning.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;

public final class LayoutAntihateCommentWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final ConstraintLayout toxicityWarning;

  @NonNull
  public final TextView warningText;

  private LayoutAntihateCommentWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView iconWarning,
      @NonNull ConstraintLayout toxicityWarning, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.iconWarning = iconWarning;
    this.toxicityWarning = toxicityWarning;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAntihateCommentWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to turn the root's layout attributes into
    // layout params; the caller is left to add the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAntihateCommentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_antihate_comment_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAntihateCommentWarningBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close_button, icon_warning, warning_text. If both close_button and warning_text
    // are missing, only close_button is reported, because the first null breaks out of the block.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.icon_warning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because it is the toxicityWarning container
      // itself. A root that is not a ConstraintLayout fails here with ClassCastException before
      // warning_text is checked.
      ConstraintLayout toxicityWarning = (ConstraintLayout) rootView;

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      return new LayoutAntihateCommentWarningBinding((ConstraintLayout) rootView, closeButton,
          iconWarning, toxicityWarning, warningText);
    }
    // This line is reached only through a break, so id is the ID whose lookup returned null.
    // getResourceName turns it into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
