/*
 * Frame layout that paints a cached drop-shadow bitmap beneath its first child. init reads four
 * attributes: the cache id, the shadow config string, the child's corner radius and a compat flag.
 * On the first draw, onDraw fetches the Shadow from ShadowPool by id, or builds it with
 * ShadowBuilder from the child's measured size and stores it. It then draws the shadow at the
 * child's position plus the shadow's offset.
 */
package ru.pelrorex.ui.views.shadow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ru.pelrorex.R;
import ru.pelrorex.ui.util.BuildUtils;

/**
 * работает как фрейм лейаут: оборачивает вьюху и рисует тень
 * <p/>
 * тень достается либо из кеша, либо генерится
 */
public class ShadowGroup extends FrameLayout {

  /** используем этот id для кеширования созданного бмп для тени */
  private int shadowId;
  private String shadowConfig;
  /** радиус оборачиваемой вьюхи */
  private int viewRadius;
  private boolean compatMode;
  private Shadow shadow;
  private Paint paint;

  public ShadowGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public ShadowGroup(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context ctx, AttributeSet attrs) {
    // FrameLayout skips onDraw by default, so without this no shadow would be drawn.
    setWillNotDraw(false);
    final TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.ShadowGroup);
    // -1 marks a missing id, and onDraw then draws nothing.
    shadowId = a.getResourceId(0, -1);
    shadowConfig = a.getString(1);
    viewRadius = a.getDimensionPixelSize(2, 0);
    compatMode = a.getBoolean(3, false);
    a.recycle();
    paint = new Paint();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // In compat mode the shadow is drawn only below Lollipop.
    if (compatMode && BuildUtils.isAtLeastApiVersion(Build.VERSION_CODES.LOLLIPOP)) return;
    if (shadowId == -1 || shadowConfig == null) return;

    final View view = getChildAt(0);
    if (view != null && view.isShown()) {
      // The shadow is resolved once per view. Every group with the same shadowId shares the bitmap
      // sized from whichever child was measured first.
      if (shadow == null) {
        final ShadowPool shadowPool = ShadowPool.getInstance();
        shadow = shadowPool.get(shadowId);
        if (shadow == null) {
          final float density = getResources().getDisplayMetrics().density;
          // создаем тень и кладем в кеш
          shadow = ShadowBuilder.getInstance().build(
                  shadowConfig, density, view.getMeasuredWidth(), view.getMeasuredHeight(), viewRadius);
          shadowPool.put(shadowId, shadow);
        }
      }
      // теперь рисуем
      // примечание: тень может вылезать за границы
      canvas.drawBitmap(shadow.bitmap, view.getLeft() + shadow.x, view.getTop() + shadow.y, this.paint);
    }
  }

}
