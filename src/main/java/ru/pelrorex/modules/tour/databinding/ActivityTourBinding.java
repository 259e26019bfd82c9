/*
 * Binds the activity_tour layout to typed fields for its LinearLayout root, page indicator and
 * pager. inflate builds a new view tree and hands it to bind, which checks each required child
 * before the private constructor runs, so all public fields are non-null on any instance.
 */
package ru.pelrorex.modules.tour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import ru.pelrorex.modules.tour.R;

public final class ActivityTourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final ViewPager pager;

  private ActivityTourBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull PageIndicatorView indicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; passing the parent only lets the inflater make matching layout
    // params. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout container = (LinearLayout) rootView;
    PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
    // A lookup miss ends binding with a NullPointerException naming the absent id's resource; the
    // indicator is checked first, so with both missing only it is reported.
    if (indicator == null) {
      @SuppressWarnings("ResourceType")
      String missingId = rootView.getResources().getResourceName(R.id.indicator);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);
    if (pager == null) {
      @SuppressWarnings("ResourceType")
      String missingId = rootView.getResources().getResourceName(R.id.pager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityTourBinding((LinearLayout) rootView, container, indicator, pager);
  }
}
