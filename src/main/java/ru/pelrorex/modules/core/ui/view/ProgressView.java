/*
 * Displays a category-specific progress icon inside the inflated ViewProgressBinding layout and
 * animates it. setStyle maps a category id to a drawable and animation resource pair, and
 * setCustomStyle takes the pair directly. Both store the pair in iconId/animId and then call
 * refreshStyle, which loads the resources and starts the animation on binding.icon. The
 * constructor calls setStyle with Categories.ALL.id, so an icon is already animating right after
 * inflation.
 */
package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.databinding.ViewProgressBinding;

public class ProgressView extends FrameLayout {

    private ViewProgressBinding binding;

    /**
     * Resource ids of the current drawable and animation. refreshStyle reads both, so both are
     * assigned before it runs.
     */
    private int iconId;
    private int animId;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The binding must exist before setStyle, because refreshStyle writes into binding.icon.
        binding = ViewProgressBinding.inflate(inflater, this, true);
        setStyle(Categories.ALL.id);
    }

    /**
     * Both ids must be valid drawable and anim resources, because refreshStyle loads them
     * immediately.
     */
    public void setCustomStyle(int iconId, int animId) {
        this.iconId = iconId;
        this.animId = animId;
        refreshStyle();
    }

    public void setStyle(long categoryId) {
        Categories category = Categories.byId(categoryId);
        // An id that byId cannot resolve becomes ALL. ALL is not among the named cases, so it
        // takes the default branch: an unknown id gives the default icon with the blink animation,
        // while HOCKEY gives its own icon with the flip animation.
        category = category == null ? Categories.ALL : category;
        switch (category) {
            case FOOTBALL:
                iconId = R.drawable.ic_progress_football;
                animId = R.anim.anim_progress_rotate;
                break;
            case HOCKEY:
                iconId = R.drawable.ic_progress_hockey;
                animId = R.anim.anim_progress_flip;
                break;
            case BASKETBALL:
                iconId = R.drawable.ic_progress_basketball;
                animId = R.anim.anim_progress_rotate;
                break;
            case TENNIS:
                iconId = R.drawable.ic_progress_tennis;
                animId = R.anim.anim_progress_rotate;
                break;
            default:
                iconId = R.drawable.ic_progress_default;
                animId = R.anim.anim_progress_blink;
                break;
        }
        refreshStyle();
    }

    /**
     * A new Animation is loaded on each call, and startAnimation replaces whatever animation the
     * icon was running.
     */
    private void refreshStyle() {
        Drawable icon = ContextCompat.getDrawable(getContext(), iconId);
        Animation animation = AnimationUtils.loadAnimation(getContext(), animId);
        binding.icon.setImageDrawable(icon);
        binding.icon.startAnimation(animation);
    }
}
