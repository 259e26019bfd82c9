/*
 * Holds typed references to the ViewPager and TabLayout of the fragment_pager_with_tabs layout,
 * which sit under a FrameLayout root. An instance is built by bind, either directly on an existing
 * view or after inflate. FragmentPagerWithTabsAndZeroDataBinding also calls bind on its data
 * child, so that child must be a FrameLayout too.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.pelrorex.modules.core.R;

public final class FragmentPagerWithTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  private FragmentPagerWithTabsBinding(@NonNull FrameLayout rootView, @NonNull ViewPager pager,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerWithTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerWithTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflated root take its layout parameters from
    // parent; the actual attaching happens only through addView.
    View root = inflater.inflate(R.layout.fragment_pager_with_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerWithTabsBinding bind(@NonNull View rootView) {
    int id;
    // A missing pager breaks out before tabs is searched, so only the first absent ID is ever
    // reported.
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when both
      // children were found.
      return new FragmentPagerWithTabsBinding((FrameLayout) rootView, pager, tabs);
    }
    // getResourceName turns the failed numeric ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
