/*
 * ButterKnife binding that fills three view fields of IndexVideoGalleryItemPagerAdapter from an
 * item layout and clears them again on unbind. Construction binds, and unbind() must then be
 * called exactly once.
 */
package ru.pelrorex.modules.feed.extended.ui.adapters.pagers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.feed_extended.R;

public class IndexVideoGalleryItemPagerAdapter_ViewBinding implements Unbinder {
  private IndexVideoGalleryItemPagerAdapter target;

  public IndexVideoGalleryItemPagerAdapter_ViewBinding(IndexVideoGalleryItemPagerAdapter target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view is not of
    // the requested class; the quoted field name appears in that error.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumb'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'videoTitle'", TextView.class);
    target.positionInList = Utils.findRequiredViewAsType(source, R.id.position, "field 'positionInList'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexVideoGalleryItemPagerAdapter target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumb = null;
    target.videoTitle = null;
    target.positionInList = null;
  }
}
