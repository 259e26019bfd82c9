/*
 * Binds the activity_invaluable_league layout, whose LinearLayout root contains a Button, a
 * ConstraintLayout container, two ImageViews, four TextViews and an ElevatedToolBar. inflate
 * builds the tree from the layout resource, and bind resolves the nine child views by id. The
 * result is a binding with every field set, or a NullPointerException naming the first id that had
 * no matching view. The fields are public and final, so callers read and configure the views
 * directly but cannot reassign them.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;

/**
 * Instances come only from bind, because the constructor is private, and bind checks every lookup,
 * so no field is null.
 */
public final class ActivityInvaluableLeagueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView handsPic;

  @NonNull
  public final TextView labelAge;

  @NonNull
  public final ImageView masterCardLabel;

  @NonNull
  public final TextView textKhl;

  @NonNull
  public final TextView textSmall;

  @NonNull
  public final ElevatedToolBar toolbar;

  @NonNull
  public final TextView voteKhl;

  private ActivityInvaluableLeagueBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout container, @NonNull ImageView handsPic,
      @NonNull TextView labelAge, @NonNull ImageView masterCardLabel, @NonNull TextView textKhl,
      @NonNull TextView textSmall, @NonNull ElevatedToolBar toolbar, @NonNull TextView voteKhl) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.handsPic = handsPic;
    this.labelAge = labelAge;
    this.masterCardLabel = masterCardLabel;
    this.textKhl = textKhl;
    this.textSmall = textSmall;
    this.toolbar = toolbar;
    this.voteKhl = voteKhl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvaluableLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflating, so parent cannot be
   * null then; when false, parent still shapes the root's layout params.
   */
  @NonNull
  public static ActivityInvaluableLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invaluable_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvaluableLeagueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order and each sets id first; with, say, handsPic and voteKhl
    // both missing, the break happens at handsPic and only that id is reported.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.handsPic;
      ImageView handsPic = ViewBindings.findChildViewById(rootView, id);
      if (handsPic == null) {
        break missingId;
      }

      id = R.id.labelAge;
      TextView labelAge = ViewBindings.findChildViewById(rootView, id);
      if (labelAge == null) {
        break missingId;
      }

      id = R.id.masterCardLabel;
      ImageView masterCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (masterCardLabel == null) {
        break missingId;
      }

      id = R.id.textKhl;
      TextView textKhl = ViewBindings.findChildViewById(rootView, id);
      if (textKhl == null) {
        break missingId;
      }

      id = R.id.textSmall;
      TextView textSmall = ViewBindings.findChildViewById(rootView, id);
      if (textSmall == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voteKhl;
      TextView voteKhl = ViewBindings.findChildViewById(rootView, id);
      if (voteKhl == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; all nine children have been
      // found by this point.
      return new ActivityInvaluableLeagueBinding((LinearLayout) rootView, button, container,
          handsPic, labelAge, masterCardLabel, textKhl, textSmall, toolbar, voteKhl);
    }
    // Converting the id to its resource name makes the error identify the view by the name used in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
