/*
 * Displays one chat message row and animates its bubble layout. bindData sets the time and text,
 * starts or stops an endless horizontal shake to match the item's shaking flag, plays a one-shot
 * pop scale when the scale flag is set and clears that flag, and dims the bubble to half opacity
 * while the item is inactive. The bound item is kept in a field so the shake listeners read its
 * active state on each frame.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.chat;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.ChatMessageItem;
import ru.pelrorex.modules.utils.AndroidUtils;

public class ChatMessageViewHolder extends BaseItemHolder<ChatMessageItem> {

    private final TextView date;
    private final TextView messageText;
    private final ImageView icon;
    private final View chatLayout;
    private final View divider;

    private ChatMessageItem item;

    /**
     * Shake amplitude in dp, negated for left-to-right layouts, so there the first swing goes
     * right (-(-5) = +5 dp) and in right-to-left layouts it goes left.
     */
    private int shakeDistanceDp = 5;
    private final float oneDp;
    private static final int SHAKING_ANIM_DURATION = 170;
    private final Callback callback;
    private AnimatorSet shakingAnimator;

    public ChatMessageViewHolder(View itemView, Callback callback) {
        super(itemView);
        this.callback = callback;

        date = itemView.findViewById(R.id.chat_message_date);
        messageText = itemView.findViewById(R.id.chat_message_content_text);
        icon = itemView.findViewById(R.id.chat_message_icon);
        chatLayout = itemView.findViewById(R.id.chat_layout);
        divider = itemView.findViewById(R.id.divider);
        oneDp = itemView.getResources().getDimension(R.dimen.one_dp);
        if (AndroidUtils.isLTR(itemView.getContext())) {
            shakeDistanceDp *= -1;
        }
    }

    @Override
    public void bindData(ChatMessageItem item) {
        this.item = item;
        date.setText(item.getTime());

        messageText.setText(item.getContent());

        // The null check stops a rebind of an already shaking item from stacking a second
        // animator; the else branch resets the offset and drops the animator once shaking is
        // switched off.
        if (item.isStartShakingAnimation() && shakingAnimator == null) {
            startShakingAnimation();
        } else if (!item.isStartShakingAnimation() && shakingAnimator != null) {
            chatLayout.setTranslationX(0f);
            shakingAnimator.cancel();
            shakingAnimator = null;
        }

        if (item.isStartScaleAnimation()) {
            startScaleAnimation();
            // Clearing the flag on the item makes the pop play once rather than on every rebind of
            // the same item.
            item.setStartScaleAnimation(false);
        }

        chatLayout.setAlpha(item.isActive() ? 1f : 0.5f);
        divider.setVisibility(item.showDivider() ? View.VISIBLE : View.GONE);
    }

    public interface Callback {
    }

    private void startShakingAnimation() {
        shakingAnimator = new AnimatorSet();
        final ObjectAnimator leftAnimation = ObjectAnimator.ofFloat(chatLayout, "translationX", 0f, -shakeDistanceDp * oneDp);
        leftAnimation.setInterpolator(new LinearInterpolator());
        // Alpha is reapplied each frame from the current item, so an active-state change made
        // after binding shows during the shake.
        leftAnimation.addUpdateListener(animation -> chatLayout.setAlpha(item.isActive() ? 1f : 0.5f));
        leftAnimation.setDuration(42);
        final ObjectAnimator shakingAnimation = ObjectAnimator.ofFloat(chatLayout, "translationX", -shakeDistanceDp * oneDp, shakeDistanceDp * oneDp, -shakeDistanceDp * oneDp);
        shakingAnimation.setDuration(SHAKING_ANIM_DURATION);
        shakingAnimation.setRepeatCount(ValueAnimator.INFINITE);
        shakingAnimation.setInterpolator(new LinearInterpolator());
        shakingAnimation.addUpdateListener(animation -> chatLayout.setAlpha(item.isActive() ? 1f : 0.5f));
        // A 42 ms move from rest to the first extreme, then the 170 ms cycle -d, +d, -d repeated
        // forever; only the cancel() in bindData stops it.
        shakingAnimator.play(shakingAnimation).after(leftAnimation);
        shakingAnimator.start();
    }

    private void startScaleAnimation() {
        final AnimatorSet scaleSet = new AnimatorSet();

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(chatLayout, "scaleX", 1f, 1.2f, 0.7f, 1f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(chatLayout, "scaleY", 1f, 1.2f, 0.7f, 1f);
        scaleSet.play(anim1)
                .with(anim2);
        scaleSet.setInterpolator(new DecelerateInterpolator(2f));
        scaleSet.setDuration(700);
        scaleSet.start();
    }
}
