/*
 * Binds the fragment_tour_search layout to typed fields: a RelativeLayout root with a RichButton,
 * a FrameLayout, a RecyclerView, an RxSearchView and a TextView. inflate builds the tree and hands
 * it to bind, which resolves the five children in a fixed order and either returns a complete
 * binding or throws for the first absent one.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.RichButton;
import ru.pelrorex.modules.core.ui.view.RxSearchView;
import ru.pelrorex.modules.tour.R;

public final class FragmentTourSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RichButton nextButton;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RxSearchView searchView;

  @NonNull
  public final TextView zeroData;

  /**
   * Only reached from bind, so every argument has already passed its null check.
   */
  private FragmentTourSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RichButton nextButton, @NonNull FrameLayout progress,
      @NonNull RecyclerView recycler, @NonNull RxSearchView searchView,
      @NonNull TextView zeroData) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.progress = progress;
    this.recycler = recycler;
    this.searchView = searchView;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. Attaching happens afterwards and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tour_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so leaving the block early keeps the failing id.
    // Order matters for reporting: next_button is checked before progress, recycler, search_view
    // and zeroData.
    missingId: {
      id = R.id.next_button;
      RichButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_view;
      RxSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.zeroData;
      TextView zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the root has another type.
      return new FragmentTourSearchBinding((RelativeLayout) rootView, nextButton, progress,
          recycler, searchView, zeroData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
