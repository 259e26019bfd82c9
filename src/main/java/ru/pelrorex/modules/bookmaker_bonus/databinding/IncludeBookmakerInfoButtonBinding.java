/*
 * Wraps the small info-button layout: a FrameLayout root holding an ImageButton. The same root is
 * also exposed as infoContainer. ItemBookmakerBonusBinding calls its bind on an included copy of
 * this layout, so the checks here also run when a bonus item is bound.
 */
package ru.pelrorex.modules.bookmaker_bonus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.bookmaker_bonus.R;

public final class IncludeBookmakerInfoButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final FrameLayout infoContainer;

  private IncludeBookmakerInfoButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton infoButton, @NonNull FrameLayout infoContainer) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.infoContainer = infoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBookmakerInfoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBookmakerInfoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true it is added to parent below, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.include_bookmaker_info_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBookmakerInfoButtonBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child there is no labeled block. id is assigned only on the failure
    // path, where it supplies the resource name for the message.
    ImageButton infoButton = ViewBindings.findChildViewById(rootView, R.id.infoButton);
    if (infoButton == null) {
      id = R.id.infoButton;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // infoContainer is the root itself, so it is the same object as rootView. A root of another
    // type throws ClassCastException here.
    FrameLayout infoContainer = (FrameLayout) rootView;

    return new IncludeBookmakerInfoButtonBinding((FrameLayout) rootView, infoButton, infoContainer);
  }
}
