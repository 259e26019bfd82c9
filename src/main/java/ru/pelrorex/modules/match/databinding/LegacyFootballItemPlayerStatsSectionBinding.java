/*
 * Wraps the player stats section layout, whose LinearLayout root holds one required RichTextView
 * with the id title. Both inflate overloads load the layout and pass its root to bind. bind finds
 * the title among the root's descendants and builds the holder, and it can also be called on a
 * view that was inflated somewhere else.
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

public final class LegacyFootballItemPlayerStatsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextView title;

  private LegacyFootballItemPlayerStatsSectionBinding(@NonNull LinearLayout rootView,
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
  public static LegacyFootballItemPlayerStatsSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params taken from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyFootballItemPlayerStatsSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a parent only supplies layout params and attaching happens
    // through addView. This means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.legacy_football_item_player_stats_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyFootballItemPlayerStatsSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.title;
      RichTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // instead of returning a binding.
      return new LegacyFootballItemPlayerStatsSectionBinding((LinearLayout) rootView, title);
    }
    // getResourceName gives the full name of R.id.title in package:id/title form, and the
    // exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
