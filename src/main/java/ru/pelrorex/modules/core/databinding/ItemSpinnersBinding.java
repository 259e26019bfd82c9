/*
 * Wraps the item_spinners layout, a LinearLayout root holding two spinners. Each spinner has its
 * own RelativeLayout group and underline view, and a Space sits among them. inflate builds the
 * tree and hands it to bind. bind looks up seven children in a fixed order and returns a binding
 * only if all are found. Otherwise it throws naming the first missing one. The spinnerContainer
 * field is not looked up; it is the root itself.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

public final class ItemSpinnersBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as spinnerContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space space;

  @NonNull
  public final Spinner spinner0;

  @NonNull
  public final RelativeLayout spinner0Group;

  @NonNull
  public final View spinner0Underline;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final RelativeLayout spinner1Group;

  @NonNull
  public final View spinner1Underline;

  /**
   * Set from the root view rather than from a child lookup, so it is always the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout spinnerContainer;

  /**
   * Private constructor reached only through bind, after all seven children have been found.
   */
  private ItemSpinnersBinding(@NonNull LinearLayout rootView, @NonNull Space space,
      @NonNull Spinner spinner0, @NonNull RelativeLayout spinner0Group,
      @NonNull View spinner0Underline, @NonNull Spinner spinner1,
      @NonNull RelativeLayout spinner1Group, @NonNull View spinner1Underline,
      @NonNull LinearLayout spinnerContainer) {
    this.rootView = rootView;
    this.space = space;
    this.spinner0 = spinner0;
    this.spinner0Group = spinner0Group;
    this.spinner0Underline = spinner0Underline;
    this.spinner1 = spinner1;
    this.spinner1Group = spinner1Group;
    this.spinner1Underline = spinner1Underline;
    this.spinnerContainer = spinnerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root receives no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. The actual attach is the addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_spinners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is space, spinner0, its group and underline, then spinner1, its group and
    // underline. id is set before each lookup so the break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.spinner0;
      Spinner spinner0 = ViewBindings.findChildViewById(rootView, id);
      if (spinner0 == null) {
        break missingId;
      }

      id = R.id.spinner0_group;
      RelativeLayout spinner0Group = ViewBindings.findChildViewById(rootView, id);
      if (spinner0Group == null) {
        break missingId;
      }

      id = R.id.spinner0_underline;
      View spinner0Underline = ViewBindings.findChildViewById(rootView, id);
      if (spinner0Underline == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      // Example: if everything through spinner1 is found but spinner1_group is missing, id is
      // R.id.spinner1_group at the break, and spinner1_underline is never checked.
      id = R.id.spinner1_group;
      RelativeLayout spinner1Group = ViewBindings.findChildViewById(rootView, id);
      if (spinner1Group == null) {
        break missingId;
      }

      id = R.id.spinner1_underline;
      View spinner1Underline = ViewBindings.findChildViewById(rootView, id);
      if (spinner1Underline == null) {
        break missingId;
      }

      // No lookup is done for the container because it is the root view itself. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout spinnerContainer = (LinearLayout) rootView;

      return new ItemSpinnersBinding((LinearLayout) rootView, space, spinner0, spinner0Group,
          spinner0Underline, spinner1, spinner1Group, spinner1Underline, spinnerContainer);
    }
    // Turns the failing id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
