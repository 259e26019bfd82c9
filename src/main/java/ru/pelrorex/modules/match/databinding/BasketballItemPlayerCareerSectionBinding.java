/*
 * Binds the basketball_item_player_career_section layout, a ConstraintLayout with a title TextView
 * and four column TextViews. inflate creates the tree and hands its root to bind. bind resolves
 * column0 through column3 and then title, returning the holder only when all five exist and
 * otherwise throwing a NullPointerException that names the first missing id.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

@SuppressWarnings("unused")
public final class BasketballItemPlayerCareerSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView column0;

  @NonNull
  public final TextView column1;

  @NonNull
  public final TextView column2;

  @NonNull
  public final TextView column3;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances exist only after bind has found all five views.
   */
  private BasketballItemPlayerCareerSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView column0, @NonNull TextView column1, @NonNull TextView column2,
      @NonNull TextView column3, @NonNull TextView title) {
    this.rootView = rootView;
    this.column0 = column0;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketballItemPlayerCareerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketballItemPlayerCareerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; attachment, if requested,
    // follows with addView.
    View root = inflater.inflate(R.layout.basketball_item_player_career_section, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketballItemPlayerCareerSectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works like a goto: each null result breaks here with id left at the id
    // just searched. For example, a layout missing only title exits after four successful lookups
    // with id equal to R.id.title.
    missingId: {
      id = R.id.column0;
      TextView column0 = ViewBindings.findChildViewById(rootView, id);
      if (column0 == null) {
        break missingId;
      }

      id = R.id.column1;
      TextView column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column2;
      TextView column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      id = R.id.column3;
      TextView column3 = ViewBindings.findChildViewById(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout.
      return new BasketballItemPlayerCareerSectionBinding((ConstraintLayout) rootView, column0,
          column1, column2, column3, title);
    }
    // getResourceName turns the numeric id into package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
