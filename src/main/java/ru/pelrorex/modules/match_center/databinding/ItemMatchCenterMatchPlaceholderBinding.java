/*
 * Gives access to a placeholder row whose root is a ShimmerFrameLayout and whose eight children
 * are typed as plain View: two logo views, four name views, a score view and a status view. The
 * inflate overloads hand the inflated root to bind. bind returns only when each of the eight ids
 * is found under it, and throws for the first one that is not.
 */
package ru.pelrorex.modules.match_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.pelrorex.modules.match_center.R;

public final class ItemMatchCenterMatchPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Every child field is typed View, so the lookups accept any view class. Only the root's type is
   * fixed, by the cast in bind.
   */
  @NonNull
  public final View logoGuest;

  @NonNull
  public final View logoHome;

  @NonNull
  public final View nameGuest;

  @NonNull
  public final View nameGuest2;

  @NonNull
  public final View nameHome;

  @NonNull
  public final View nameHome2;

  @NonNull
  public final View score;

  @NonNull
  public final View status;

  private ItemMatchCenterMatchPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View logoGuest, @NonNull View logoHome, @NonNull View nameGuest,
      @NonNull View nameGuest2, @NonNull View nameHome, @NonNull View nameHome2,
      @NonNull View score, @NonNull View status) {
    this.rootView = rootView;
    this.logoGuest = logoGuest;
    this.logoHome = logoHome;
    this.nameGuest = nameGuest;
    this.nameGuest2 = nameGuest2;
    this.nameHome = nameHome;
    this.nameHome2 = nameHome2;
    this.score = score;
    this.status = status;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchCenterMatchPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCenterMatchPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so addView below is the only attach step and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_match_center_match_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCenterMatchPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go logo_guest, logo_home, name_guest, name_guest_2, name_home, name_home_2, score,
    // status. If only name_home_2 is missing, the first five pass, id is left as the name_home_2
    // id, and score and status are never checked.
    missingId: {
      id = R.id.logo_guest;
      View logoGuest = ViewBindings.findChildViewById(rootView, id);
      if (logoGuest == null) {
        break missingId;
      }

      id = R.id.logo_home;
      View logoHome = ViewBindings.findChildViewById(rootView, id);
      if (logoHome == null) {
        break missingId;
      }

      id = R.id.name_guest;
      View nameGuest = ViewBindings.findChildViewById(rootView, id);
      if (nameGuest == null) {
        break missingId;
      }

      id = R.id.name_guest_2;
      View nameGuest2 = ViewBindings.findChildViewById(rootView, id);
      if (nameGuest2 == null) {
        break missingId;
      }

      id = R.id.name_home;
      View nameHome = ViewBindings.findChildViewById(rootView, id);
      if (nameHome == null) {
        break missingId;
      }

      id = R.id.name_home_2;
      View nameHome2 = ViewBindings.findChildViewById(rootView, id);
      if (nameHome2 == null) {
        break missingId;
      }

      id = R.id.score;
      View score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.status;
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // A root that is not a ShimmerFrameLayout passes all eight lookups and only then throws
      // ClassCastException here.
      return new ItemMatchCenterMatchPlaceholderBinding((ShimmerFrameLayout) rootView, logoGuest,
          logoHome, nameGuest, nameGuest2, nameHome, nameHome2, score, status);
    }
    // Converts the failing id to its package:id/entry name for the message. The exception thrown
    // is a NullPointerException, not an Android resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
