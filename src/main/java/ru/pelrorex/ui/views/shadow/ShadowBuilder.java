/*
 * Renders one or more rounded-rectangle drop shadows into a single bitmap. build parses the config
 * string, unions the view bounds grown by each shadow's offset and blur to size the bitmap, and
 * then draws each shadow as eight gradient pieces around the view's corner-inset rectangle via
 * drawShadow. The returned Shadow carries the bitmap and the position of its top-left corner
 * relative to the view's top-left. Because the union starts from the view bounds, that position is
 * zero or negative. One Paint is shared by every call, and each piece sets its shader just before
 * it draws.
 */
package ru.pelrorex.ui.views.shadow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

public class ShadowBuilder {

  private static final ShadowBuilder INSTANCE = new ShadowBuilder();
  private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public static ShadowBuilder getInstance() {
    return INSTANCE;
  }

  private ShadowBuilder() {
  }

  /**
   * создаем бмп с тенью
   * <p/>
   * примечание: в качестве тени используется три стопа
   */
  public Shadow build(final String shadowConfig, final float density, final int viewWidth, final int viewHeight,
                      final int viewRadius) {
    final ShadowConfig[] configs = parse(shadowConfig, density);

    // собираем все необходимые размеры
    final RectF rect = new RectF(0, 0, viewWidth, viewHeight);
    // Example: a 100x50 view and one shadow with dx 0, dy 2 and blur 4 grow the rect from
    // (0,0,100,50) to (-4,-2,104,56), so the bitmap is 108x58.
    for (ShadowConfig s : configs) {
      rect.union(
              s.dx - s.blur,
              s.dy - s.blur,
              viewWidth + s.dx + s.blur,
              viewHeight + s.dy + s.blur
      );
    }

    // создаем бмп, на который потом загружаем тени с заданными размерами
    final Bitmap bitmap = Bitmap.createBitmap(round(rect.width()), round(rect.height()), Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(bitmap);
    for (ShadowConfig s : configs) {
      // координаты прямоугольника вьюхи внутри бмп, начало которого соответствует rect.left, rect.top
      final int l = round(s.dx - rect.left);
      final int t = round(s.dy - rect.top);
      final int r = l + viewWidth;
      final int b = t + viewHeight;
      // The corners passed on are inset by viewRadius, so the corner gradients are centred on the
      // centres of the rounded corners.
      drawShadow(canvas, Color.argb(s.alpha, 0, 0, 0), viewRadius,
              s.blur, l + viewRadius, t + viewRadius, r - viewRadius, b - viewRadius);
    }
    // rect.left and rect.top are at most zero, so the caller draws the bitmap up and left of the
    // view by that much.
    return new Shadow(rect.left, rect.top, bitmap);
  }

  private void drawShadow(final Canvas canvas, final int shadowColor, final int viewRadius,
                          final int blurWidth, final int l, final int t, final int r, final int b) {
    // размер тени: радиус вьюхи плюс две трети блюра
    final int blurSize = viewRadius + 2 * blurWidth / 3;
    // The platform rejects a RadialGradient with a non-positive radius, so nothing is drawn in
    // that case.
    if (blurSize <= 0) {
      return;
    }
    final int[] colors = new int[]{shadowColor, shadowColor, 0};
    // цвет держится до (радиус вьюхи - блюр), затем затухает до прозрачного
    final float[] stops = new float[]{0f, 1f * (viewRadius - blurWidth) / blurSize, 1f};
    // Only the eight bands around l, t, r, b are painted, and the inset rectangle itself is left
    // untouched.
    final Rect rect = new Rect();
    LinearGradient linearGradient;
    RadialGradient radialGradient;

    // левый верхний
    rect.set(l - blurSize, t - blurSize, l, t);
    radialGradient = new RadialGradient(l, t, blurSize, colors, stops, Shader.TileMode.CLAMP);
    paint.setShader(radialGradient);
    canvas.drawRect(rect, paint);

    // верхний
    rect.set(l, t - blurSize, r, t);
    // Side gradients start on the edge that touches the inset rectangle and run outward, so the
    // colour fades away from the view; corner gradients are radial around the matching inset
    // corner.
    linearGradient = new LinearGradient(rect.left, rect.bottom, rect.left, rect.top, colors, stops, Shader.TileMode.CLAMP);
    paint.setShader(linearGradient);
    canvas.drawRect(rect, paint);

    // верхний правый
    rect.set(r, t - blurSize, r + blurSize, t);
    radialGradient = new RadialGradient(rect.left, rect.bottom, blurSize, colors, stops, Shader.TileMode.CLAMP);
    paint.setShader(radialGradient);
    canvas.drawRect(rect, paint);

    // правый
    rect.set(r, t, r + blurSize, b);
    linearGradient = new LinearGradient(rect.left, rect.top, rect.right, rect.top, colors, stops, Shader.TileMode.CLAMP);
    paint.setShader(linearGradient);
    canvas.drawRect(rect, paint);

    // правый нижний
    rect.set(r, b, r + blurSize, b + blurSize);
    radialGradient = new RadialGradient(rect.left, rect.top, blurSize, colors, stops, Shader.TileMode.CLAMP);
    paint.setShader(radialGradient);
    canvas.drawRect(rect, paint);

    // нижний
    rect.set(l, b, r, b + blurSize);
    linearGradient = new LinearGradient(rect.left, rect.top, rect.left, rect.bottom, colors, stops, Shader.TileMode.CLAMP);
    paint.setShader(linearGradient);
    canvas.drawRect(rect, paint);

    // левый нижний
    rect.set(l - blurSize, b, l, b + blurSize);
    radialGradient = new RadialGradient(rect.right, rect.top, blurSize, colors, stops, Shader.TileMode.CLAMP);
    paint.setShader(radialGradient);
    canvas.drawRect(rect, paint);

    // левый
    rect.set(l - blurSize, t, l, b);
    linearGradient = new LinearGradient(rect.right, rect.top, rect.left, rect.top, colors, stops, Shader.TileMode.CLAMP);
    paint.setShader(linearGradient);
    canvas.drawRect(rect, paint);
  }

  /**
   * каждый элемент массива содержит параметры одной тени
   */
  private static ShadowConfig[] parse(String shadowConfig, float density) {
    // Shadows are separated by ';' and their fields by ','. Each shadow needs at least four
    // integer fields, dx, dy, blur and alpha, and the spaces around them are trimmed.
    final String[] smallTokens = shadowConfig.split(";");
    final ShadowConfig[] result = new ShadowConfig[smallTokens.length];

    for (int i = 0; i < smallTokens.length; i++) {
      String[] tokens = smallTokens[i].split(",");
      for (int j = 0; j < tokens.length; j++) {
        tokens[j] = tokens[j].trim();
      }
      // dx, dy and blur are scaled by density, with blur rounded, while alpha is passed to
      // Color.argb as given; for example "0, 2, 4, 60" at density 2 gives dx 0, dy 4, blur 8 and
      // alpha 60. A missing field throws ArrayIndexOutOfBoundsException, and a non-number throws
      // NumberFormatException.
      result[i] = new ShadowConfig(
              Integer.valueOf(tokens[0]) * density,
              Integer.valueOf(tokens[1]) * density,
              round(Integer.valueOf(tokens[2]) * density),
              Integer.valueOf(tokens[3])
      );
    }

    return result;
  }

  private static int round(float val) {
    // Adding 0.5 and truncating rounds half up for non-negative values; for negative values
    // truncation moves toward zero, so -1.7 becomes -1.
    return (int) (0.5f + val);
  }

}
