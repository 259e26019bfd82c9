/*
 * Wraps an item layout whose root view is a YouTubePlayerView, with no children bound by id.
 * inflate creates R.layout.item_youtube and passes the root to bind, which checks it for null and
 * casts it. getRoot then returns the same player view for the caller to use.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import ru.pelrorex.modules.feed.R;

public final class ItemYoutubeBinding implements ViewBinding {
  @NonNull
  private final YouTubePlayerView rootView;

  private ItemYoutubeBinding(@NonNull YouTubePlayerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public YouTubePlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the player view itself. Attaching afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYoutubeBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a YouTubePlayerView.
    return new ItemYoutubeBinding((YouTubePlayerView) rootView);
  }
}
