/*
 * Holds typed references to the views of the activity_tour_etalon layout: app bar and toolbar, a
 * tab layout and view pager, a title, a plain view, and a next container with its text and arrow
 * image. inflate creates the view tree without attaching it, optionally adds it to a parent, then
 * hands it to bind. bind resolves each child by id in a fixed order and stops at the first one
 * missing, reporting its resource name. Callers read the public fields instead of calling
 * findViewById.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.pelrorex.modules.core.ui.view.ElevatedAppBar;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.tour.R;

public final class ActivityTourEtalonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ElevatedAppBar appbar;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final RichTextView nextText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ElevatedToolBar toolbar;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTourEtalonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElevatedAppBar appbar, @NonNull ImageView arrow,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout next,
      @NonNull RichTextView nextText, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull ElevatedToolBar toolbar, @NonNull View view, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.arrow = arrow;
    this.constraintLayout = constraintLayout;
    this.next = next;
    this.nextText = nextText;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourEtalonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourEtalonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself, so it is added at most once, by addView
    // below; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_tour_etalon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourEtalonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order, so when several views are absent only the
      // first in this order is reported.
      id = R.id.appbar;
      ElevatedAppBar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // constraintLayout is the root itself, cast rather than looked up, so it and getRoot refer
      // to the same view; a root of another type throws ClassCastException at this point, before
      // the remaining lookups.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next_text;
      RichTextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the constructor just stores the references.
      return new ActivityTourEtalonBinding((ConstraintLayout) rootView, appbar, arrow,
          constraintLayout, next, nextText, tabLayout, title, toolbar, view, viewPager);
    }
    // id still holds the lookup that failed: if appbar is found but arrow is not, id is R.id.arrow
    // and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
