/*
 * Binds the hockey stats section layout, a LinearLayout root with one required RichTextView called
 * title. The root from inflate goes into bind, which finds the title among the root's descendants
 * and returns the holder. A missing title makes bind throw, so a binding is only ever returned
 * with every field set.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class LegacyHockeyItemPlayerStatsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextView title;

  private LegacyHockeyItemPlayerStatsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RichTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyHockeyItemPlayerStatsSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is not part of any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyHockeyItemPlayerStatsSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params at this step. The addView below attaches the root,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.legacy_hockey_item_player_stats_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyHockeyItemPlayerStatsSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.title;
      RichTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new LegacyHockeyItemPlayerStatsSectionBinding((LinearLayout) rootView, title);
    }
    // The message names the resource that was not found, in package:id/title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
