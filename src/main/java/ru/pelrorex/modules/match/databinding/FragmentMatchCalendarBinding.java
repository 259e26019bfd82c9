/*
 * Binds the fragment_match_calendar layout: a ConstraintLayout root with a ProgressBar
 * loadingLine, a ViewPager, a TabLayout, a ProgressView, a ZeroDataView and a spinners view
 * wrapped in an ItemSpinnersBinding. inflate produces the view tree and always finishes in bind.
 * bind tries six IDs in a fixed order: loadingLine, pager, progress, spinners, tabs, zeroData. It
 * stops at the first one absent and throws with that ID's resource name.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.pelrorex.modules.core.databinding.ItemSpinnersBinding;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.match.R;

public final class FragmentMatchCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingLine;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressView progress;

  /**
   * Holds the ItemSpinnersBinding built over the spinners view rather than the view itself.
   */
  @NonNull
  public final ItemSpinnersBinding spinners;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ZeroDataView zeroData;

  private FragmentMatchCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingLine, @NonNull ViewPager pager,
      @NonNull ProgressView progress, @NonNull ItemSpinnersBinding spinners,
      @NonNull TabLayout tabs, @NonNull ZeroDataView zeroData) {
    this.rootView = rootView;
    this.loadingLine = loadingLine;
    this.pager = pager;
    this.progress = progress;
    this.spinners = spinners;
    this.tabs = tabs;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match_calendar, parent, false);
    // parent must be non-null when this is true. The inflater was told not to attach, so this
    // addView is the only attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before searching, so a break leaves id on the failing lookup. Example:
    // with loadingLine and pager present but progress absent, the thrown message names the
    // progress ID, and the remaining three are not searched.
    missingId: {
      id = R.id.loadingLine;
      ProgressBar loadingLine = ViewBindings.findChildViewById(rootView, id);
      if (loadingLine == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spinners;
      View spinners = ViewBindings.findChildViewById(rootView, id);
      if (spinners == null) {
        break missingId;
      }
      // Called before tabs and zeroData are searched, so anything this bind throws comes ahead of
      // a missing tabs or zeroData.
      ItemSpinnersBinding binding_spinners = ItemSpinnersBinding.bind(spinners);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.zeroData;
      ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }

      return new FragmentMatchCalendarBinding((ConstraintLayout) rootView, loadingLine, pager,
          progress, binding_spinners, tabs, zeroData);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
