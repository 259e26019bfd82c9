/*
 * Wraps the item_search_tag layout in typed references: a FrameLayout root holding ImageViews logo
 * and subscribeIcon, a LinearLayout logoAndName and a RichTextView name. Both inflate overloads
 * inflate the view detached, add it to the parent only on request, and hand it to bind. Bind
 * resolves the four children in declaration order and builds the binding only if all are present.
 * The first child that is missing stops binding with a NullPointerException that names its
 * resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemSearchTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout logoAndName;

  @NonNull
  public final RichTextView name;

  @NonNull
  public final ImageView subscribeIcon;

  private ItemSearchTagBinding(@NonNull FrameLayout rootView, @NonNull ImageView logo,
      @NonNull LinearLayout logoAndName, @NonNull RichTextView name,
      @NonNull ImageView subscribeIcon) {
    this.rootView = rootView;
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
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflater from returning the parent. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTagBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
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

      // The root must be a FrameLayout, or this cast throws ClassCastException after the children
      // have already resolved.
      return new ItemSearchTagBinding((FrameLayout) rootView, logo, logoAndName, name,
          subscribeIcon);
    }
    // Reached only via break. For example, if logo and logoAndName resolve but name does not, id
    // holds R.id.name and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
