/*
 * Builds one animation for an image view that spins it a full turn and shifts its tint between two
 * colors at the same time. The spin lasts 800 ms, while the color change starts 200 ms in and runs
 * 400 ms, so the color settles at 600 ms, before the spin ends.
 */
package ru.pelrorex.modules.match.legacy.ui.builders;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import ru.pelrorex.modules.utils.DrawableUtils;

public class SubscribeAnimatorBuilder {
    /**
     * A single static instance serves every animation built here, so its stored color is whatever
     * value was last set, on any view.
     */
    private static final ColorProperty sColorProperty = new ColorProperty();

    public static Animator build(ImageView subscribe, int fromColor, int toColor) {
        ObjectAnimator rotator = ObjectAnimator.ofFloat(subscribe, View.ROTATION, 0, 360);
        rotator.setDuration(800);

        ObjectAnimator colorChanger = ObjectAnimator.ofInt(subscribe, sColorProperty, fromColor, toColor);
        // ArgbEvaluator blends each color channel separately instead of interpolating the packed
        // int as a plain number.
        colorChanger.setEvaluator(new ArgbEvaluator());
        colorChanger.setDuration(400);
        colorChanger.setStartDelay(200);
        colorChanger.setInterpolator(new LinearInterpolator());

        AnimatorSet set = new AnimatorSet();
        set.playTogether(rotator, colorChanger);
        return set;
    }

    private static class ColorProperty extends Property<ImageView, Integer> {
        private Integer color;

        ColorProperty() {
            super(Integer.class, "color");
        }

        @Override
        public Integer get(ImageView object) {
            return color;
        }

        @Override
        public void set(ImageView object, Integer value) {
            color = value;
            DrawableUtils.setColor(object, value);
        }
    }
}
