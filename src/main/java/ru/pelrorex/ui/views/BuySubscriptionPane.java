/*
 * Inflates a subscription offer layout into itself and fills its icon, period and price, and
 * attaches a press handler, through with-methods. Each with-method returns the same pane, so after
 * construction the calls can be chained in any order.
 */
package ru.pelrorex.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.text.RichTextView;
import ru.pelrorex.util.callbacks.ICallback;

public class BuySubscriptionPane extends LinearLayout {

    private ImageView icon;
    private RichTextView price;
    private TextView period;
    private RichButton button;


    public BuySubscriptionPane(Context context) {
        super(context);
        init(context);
    }

    public BuySubscriptionPane(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BuySubscriptionPane(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here, so the child views are looked up once the layout has been
     * attached; every with-method relies on these fields being set.
     */
    private void init(Context ctx) {
        inflate(ctx, R.layout.view_buy_subscription_pane, this);

        icon = Views.find(this, R.id.icon);
        price = Views.find(this, R.id.price);
        period = Views.find(this, R.id.period);
        button = Views.find(this, com.facebook.R.id.button);
    }


    public BuySubscriptionPane withIcon(int resId) {
        icon.setImageResource(resId);
        return this;
    }

    public BuySubscriptionPane withPeriod(int stringRes) {
        period.setText(stringRes);
        return this;
    }

    public BuySubscriptionPane withPrice(String priceText) {
        price.setText(priceText);
        return this;
    }

    /**
     * The handler always receives null because the callback is typed Void; each call replaces the
     * earlier click listener, so only the last callback fires.
     */
    public BuySubscriptionPane withCallback(final ICallback<Void> onButtonPressed) {
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonPressed.handle(null);
            }
        });

        return this;
    }

}
