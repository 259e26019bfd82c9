/*
 * Draws a shadow bitmap under the first child, using shadow data taken from a shared pool by
 * shadowId or built from shadowConfig and the child's measured size. A ViewGroup runs onDraw
 * before drawing its children, so the bitmap ends up beneath them.
 */
package ru.pelrorex.modules.match.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ru.pelrorex.modules.core.ui.view.shadow.Shadow;
import ru.pelrorex.modules.core.ui.view.shadow.ShadowBuilder;
import ru.pelrorex.modules.core.ui.view.shadow.ShadowPool;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.AndroidUtils;

public class ShadowGroup extends FrameLayout {
    private Shadow shadow;
    private Paint paint;
    private int shadowId;
    private String shadowConfig;
    private int viewRadius;
    private boolean compatMode;

    public ShadowGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShadowGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Needed so that onDraw runs at all; a FrameLayout with no background otherwise skips its
        // own drawing.
        setWillNotDraw(false);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShadowGroup);
        shadowId = array.getResourceId(R.styleable.ShadowGroup_shadowId, -1);
        shadowConfig = array.getString(R.styleable.ShadowGroup_shadowConfig);
        viewRadius = array.getDimensionPixelSize(R.styleable.ShadowGroup_viewRadius, 0);
        compatMode = array.getBoolean(R.styleable.ShadowGroup_compatMode, false);
        array.recycle();

        paint = new Paint();
    }

    @Override
    @SuppressWarnings("NewApi")
    protected void onDraw(Canvas canvas) {
        // In compat mode, the shadow is drawn only below API 21.
        if (compatMode && AndroidUtils.isAtLeastApiVersion(21)) {
            return;
        }

        if (shadowId == -1 || shadowConfig == null) {
            return;
        }

        // With no child yet, getChildAt returns null and nothing is drawn.
        final View view = getChildAt(0);

        if (view != null && view.isShown()) {
            // Once set, this field is reused on every later draw, so a later size change of the
            // child does not rebuild the shadow.
            if (shadow == null) {
                ShadowPool shadowPool = ShadowPool.getInstance();
                // The pool is keyed by shadowId alone, so ShadowGroups with the same id share the
                // shadow built from whichever view reached this point first, including that view's
                // size and radius.
                shadow = shadowPool.get(shadowId);

                if (shadow == null) {
                    float density = getResources().getDisplayMetrics().density;
                    shadow = ShadowBuilder.getInstance().build(shadowConfig, density,
                            view.getMeasuredWidth(), view.getMeasuredHeight(), viewRadius);
                    shadowPool.put(shadowId, shadow);
                }
            }

            // shadow.x and shadow.y offset the bitmap from the child's top-left corner.
            canvas.drawBitmap(shadow.bitmap,
                    view.getLeft() + shadow.x,
                    view.getTop() + shadow.y, paint);
        }
    }
}
