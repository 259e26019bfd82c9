/*
 * Wraps the view_games_popup layout, a FixedScrollView root holding a LinearLayout with the ID
 * content. bind requires that child and, when it is absent, throws naming its resource. The
 * inflate overloads build the layout and delegate to bind.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.FixedScrollView;
import ru.pelrorex.modules.match.R;

public final class ViewGamesPopupBinding implements ViewBinding {
  @NonNull
  private final FixedScrollView rootView;

  /**
   * Child found by R.id.content under the root, not the root itself.
   */
  @NonNull
  public final LinearLayout content;

  private ViewGamesPopupBinding(@NonNull FixedScrollView rootView, @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FixedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGamesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_games_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamesPopupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path with id still set
    // to the missing ID.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast only after content is found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new ViewGamesPopupBinding((FixedScrollView) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
