/*
 * Binds a section heading row: a RelativeLayout root with one RichTextView holding the section
 * name. With only one required child, bind uses a single direct check instead of a labeled block.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemTeamStatsSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RichTextView sectionName;

  private ItemTeamStatsSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RichTextView sectionName) {
    this.rootView = rootView;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamStatsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamStatsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root gets its layout params from parent. addView then
    // attaches it if requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_team_stats_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamStatsSectionBinding bind(@NonNull View rootView) {
    int id = R.id.section_name;
    RichTextView sectionName = ViewBindings.findChildViewById(rootView, id);
    if (sectionName == null) {
      // The numeric id is turned into its full resource name so the message says which view is
      // missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a RelativeLayout.
    return new ItemTeamStatsSectionBinding((RelativeLayout) rootView, sectionName);
  }
}
