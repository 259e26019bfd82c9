/*
 * Binds the legend item layout: a LinearLayout root and a required RichTextView with the id
 * column0. inflate loads the layout and passes the root to bind, which finds column0 below the
 * root or throws with its resource name.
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

public final class LegacyItemLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextView column0;

  private LegacyItemLegendBinding(@NonNull LinearLayout rootView, @NonNull RichTextView column0) {
    this.rootView = rootView;
    this.column0 = column0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyItemLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // The legend is returned detached, and no parent affects its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyItemLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and any attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.legacy_item_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyItemLegendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.column0;
      // column0 is the only child looked up, so it is the only id that can show up in the
      // exception message.
      RichTextView column0 = ViewBindings.findChildViewById(rootView, id);
      if (column0 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new LegacyItemLegendBinding((LinearLayout) rootView, column0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
