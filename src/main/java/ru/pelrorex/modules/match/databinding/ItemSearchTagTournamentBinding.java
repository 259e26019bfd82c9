/*
 * Wraps the item_search_tag_tournament layout: a FrameLayout root with a CardView flagContainer,
 * ImageViews logo and subscribeIcon, a LinearLayout logoAndName and a RichTextView name. Apart
 * from flagContainer, its ids and field types match ItemSearchTagBinding. The two classes share
 * only the ViewBinding interface, though, so code that fills these fields has to target each class
 * separately. The inflate overloads end in bind, which resolves five children in order and throws
 * on the first one that is absent.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemSearchTagTournamentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView flagContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout logoAndName;

  @NonNull
  public final RichTextView name;

  @NonNull
  public final ImageView subscribeIcon;

  private ItemSearchTagTournamentBinding(@NonNull FrameLayout rootView,
      @NonNull CardView flagContainer, @NonNull ImageView logo, @NonNull LinearLayout logoAndName,
      @NonNull RichTextView name, @NonNull ImageView subscribeIcon) {
    this.rootView = rootView;
    this.flagContainer = flagContainer;
    this.logo = logo;
    this.logoAndName = logoAndName;
    this.name = name;
    this.subscribeIcon = subscribeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTagTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTagTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand only when attachToParent is true, so a
    // null parent is allowed only in that false case.
    View root = inflater.inflate(R.layout.item_search_tag_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTagTournamentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // flag_container is checked first. A layout lacking both it and logo therefore reports
      // flag_container, not logo.
      id = R.id.flag_container;
      CardView flagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flagContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_and_name;
      LinearLayout logoAndName = ViewBindings.findChildViewById(rootView, id);
      if (logoAndName == null) {
        break missingId;
      }

      id = R.id.name;
      RichTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subscribe_icon;
      ImageView subscribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscribeIcon == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed. Otherwise it throws
      // ClassCastException after all five children were found.
      return new ItemSearchTagTournamentBinding((FrameLayout) rootView, flagContainer, logo,
          logoAndName, name, subscribeIcon);
    }
    // Only a break reaches here, so id names the first failed lookup. For example, if
    // flag_container and logo resolve but logo_and_name does not, the message names logo_and_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
