/*
 * Wraps item_winline_free_casts: a LinearLayout root with an ImageView logo, two inner
 * LinearLayouts with ids header and entries_container, an AgeRestrictionTextView and a title
 * TextView. Both inflate overloads create the tree from the layout and pass it to bind. bind looks
 * up the five children in a fixed order and builds the binding only when every one exists;
 * otherwise it throws NullPointerException naming the id that failed.
 */
package ru.pelrorex.modules.ads.databinding;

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

import ru.pelrorex.modules.ads.R;
import ru.pelrorex.modules.core.ui.view.AgeRestrictionTextView;

public final class ItemWinlineFreeCastsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookmakerLogo;

  /**
   * Found by id entries_container; this class adds no child views to it.
   */
  @NonNull
  public final LinearLayout entriesContainer;

  @NonNull
  public final LinearLayout header;

  /**
   * Looked up by id nativeAgeRestriction; its type comes from the core UI module, not the ads
   * module.
   */
  @NonNull
  public final AgeRestrictionTextView nativeAgeRestriction;

  @NonNull
  public final TextView title;

  private ItemWinlineFreeCastsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookmakerLogo, @NonNull LinearLayout entriesContainer,
      @NonNull LinearLayout header, @NonNull AgeRestrictionTextView nativeAgeRestriction,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bookmakerLogo = bookmakerLogo;
    this.entriesContainer = entriesContainer;
    this.header = header;
    this.nativeAgeRestriction = nativeAgeRestriction;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWinlineFreeCastsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to resolve layout params and the root is attached by hand;
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemWinlineFreeCastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_winline_free_casts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWinlineFreeCastsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported below.
    int id;
    // Lookups run in the order bookmaker_logo, entries_container, header, nativeAgeRestriction,
    // title, and the first null one stops the rest. For example, a layout lacking both header and
    // title reports header, since header is checked third and title last.
    missingId: {
      id = R.id.bookmaker_logo;
      // findChildViewById is generic, so a view of the wrong class under this id throws
      // ClassCastException at this assignment instead of returning null.
      ImageView bookmakerLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerLogo == null) {
        break missingId;
      }

      id = R.id.entries_container;
      LinearLayout entriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (entriesContainer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nativeAgeRestriction;
      AgeRestrictionTextView nativeAgeRestriction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAgeRestriction == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemWinlineFreeCastsBinding((LinearLayout) rootView, bookmakerLogo,
          entriesContainer, header, nativeAgeRestriction, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
