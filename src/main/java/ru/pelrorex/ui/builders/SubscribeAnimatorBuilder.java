/*
 * Builds an animation that spins an ImageView one full turn while its drawable's color shifts from
 * a start color to an end color. The rotation runs 800 ms; the color change starts 200 ms in and
 * lasts 400 ms, so it ends at 600 ms, inside the spin. Both run from one AnimatorSet that is
 * returned unstarted, so the caller must start it.
 */
package ru.pelrorex.ui.builders;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import ru.pelrorex.modules.utils.DrawableUtils;

public class SubscribeAnimatorBuilder {
    /**
     * One property instance serves every animator this class builds, so its cached color is the
     * last value written to any drawable through it.
     */
    private static final ColorProperty sColorProperty = new ColorProperty();

    public static Animator build(ImageView iv, int startColor, int endColor) {
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(iv, View.ROTATION, 0f, 360f);
        rotateAnimator.setDuration(800);

        Drawable d = iv.getDrawable();
        ObjectAnimator colorAnimator = ObjectAnimator.ofInt(d, sColorProperty, startColor, endColor);
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.setDuration(400);
        colorAnimator.setStartDelay(200);
        colorAnimator.setInterpolator(new LinearInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(rotateAnimator, colorAnimator);

        return animatorSet;
    }

    private static class ColorProperty extends Property<Drawable, Integer> {
        private Integer color;

        public ColorProperty() {
            super(Integer.class, "color");
        }

        @Override
        public Integer get(Drawable d) {
            return color;
        }

        @Override
        public void set(Drawable d, Integer value) {
            color = value;
            DrawableUtils.setColor(d, value);
        }
    }
}
