/*
 * Binds the fragment_profile_flow layout, whose root is itself the FragmentContainerView. No child
 * lookup is done, so container and getRoot() return the same object.
 */
package ru.pelrorex.modules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.profile.R;

public final class FragmentProfileFlowBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private FragmentProfileFlowBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileFlowBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would yield a binding
    // holding null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FragmentContainerView throws ClassCastException here.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new FragmentProfileFlowBinding((FragmentContainerView) rootView, container);
  }
}
