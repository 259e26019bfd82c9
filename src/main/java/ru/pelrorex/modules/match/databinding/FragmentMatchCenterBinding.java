/*
 * Holds typed references to the two views of the match center layout, a MatchDatePicker and a
 * ViewPager under a LinearLayout root. inflate creates the layout and passes its root to bind,
 * which looks up each required view by ID and fails with a message naming the first one it cannot
 * find.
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
import androidx.viewpager.widget.ViewPager;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.MatchDatePicker;

public final class FragmentMatchCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MatchDatePicker gamesDatePicker;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMatchCenterBinding(@NonNull LinearLayout rootView,
      @NonNull MatchDatePicker gamesDatePicker, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.gamesDatePicker = gamesDatePicker;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that bind sees the layout's own root; when
    // attachToParent is true the root is added afterwards, and parent must then be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_match_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchCenterBinding bind(@NonNull View rootView) {
    int id;
    // Sets id before each lookup, so breaking out of this block leaves id at the first missing
    // view; for example, a layout with the date picker but no view_pager reports view_pager.
    missingId: {
      id = R.id.games_date_picker;
      MatchDatePicker gamesDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (gamesDatePicker == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentMatchCenterBinding((LinearLayout) rootView, gamesDatePicker, viewPager);
    }
    // Turns the numeric ID into its resource name so the error names the view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
