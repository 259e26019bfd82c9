/*
 * Binds the tag search result layout and exposes an add-button image, a description TextView, a
 * logo image and a RichTextView name under a ConstraintLayout root. inflate builds the views from
 * the layout resource and then calls bind. bind finds each child by id in turn and throws a
 * NullPointerException with the resource name of the first one it cannot find.
 */
package ru.pelrorex.modules.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.search.R;

public final class ItemSearchResultTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RichTextView name;

  private ItemSearchResultTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addButton, @NonNull TextView description, @NonNull ImageView logo,
      @NonNull RichTextView name) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.description = description;
    this.logo = logo;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the parent only supplies layout parameters here. When
    // attachToParent is true the root is added explicitly, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.item_search_result_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultTagBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run addButton, description, logo, name. Because id is reassigned just before each
    // one, a break leaves it pointing at the missing view for the message below.
    missingId: {
      id = R.id.addButton;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      RichTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemSearchResultTagBinding((ConstraintLayout) rootView, addButton, description,
          logo, name);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name, so the
    // error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
