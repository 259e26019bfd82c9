package ru.pelrorex.ui.views.shadow;

/**
 * описывает тень
 */
public class ShadowConfig {

  /**
   * смещение тени относительно вьюхи
   */
  public final float dx, dy;
  /**
   * размер тени
   */
  public final int blur;
  /**
   * альфа тени
   */
  public final int alpha;

  /**
   * dx and dy are already multiplied by density; blur is rounded pixels; alpha is raw 0..255.
   */
  public ShadowConfig(float dx, float dy, int blur, int alpha) {
    this.dx = dx;
    this.dy = dy;
    this.blur = blur;
    this.alpha = alpha;
  }
}
