package ru.pelrorex.ui.views.shadow;

import android.graphics.Bitmap;

/**
 * A built shadow: its bitmap and where the bitmap's corner lies from the view's corner.
 */
public class Shadow {

  public final float x, y;
  public final Bitmap bitmap;

  public Shadow(float x, float y, Bitmap bitmap) {
    this.x = x;
    this.y = y;
    this.bitmap = bitmap;
  }
}
