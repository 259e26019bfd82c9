/*
 * Shows a placeholder block whose layout is chosen by attribute: an icon, a title, an optional
 * message and an optional button, all filled from the same styled attributes. init inflates the
 * layout before calling initViews, because initViews looks up the children by id. The attribute
 * array is recycled right after initViews returns, so an override may read it only during that
 * call. Button clicks go to the registered Callback, if there is one.
 */
package ru.pelrorex.modules.match.legacy.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ui.Views;

public class StubView extends RelativeLayout {
    public interface Callback {
        void onButtonClick();
    }

    private static final int DEFAULT_LAYOUT = R.layout.include_stub_view_default;

    private Callback callback;

    public StubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StubView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void init(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER_HORIZONTAL);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StubView);
        // When the attribute is absent this falls back to DEFAULT_LAYOUT; any replacement layout
        // must still contain every id that initViews looks up.
        int layout = array.getResourceId(R.styleable.StubView_layout, DEFAULT_LAYOUT);
        inflate(context, layout, this);

        initViews(array);
        array.recycle();
    }

    protected void initViews(TypedArray array) {
        (Views.<ImageView>find(this, R.id.stub_view_icon))
                .setImageDrawable(array.getDrawable(R.styleable.StubView_icon));

        (Views.<TextView>find(this, R.id.stub_view_title))
                .setText(array.getText(R.styleable.StubView_title));

        TextView messageView = Views.find(this, R.id.stub_view_message);
        CharSequence message = array.getText(R.styleable.StubView_message);
        // Without a message attribute, the message view is set to GONE instead of being left
        // empty.
        if (message != null) {
            messageView.setText(message);
        } else {
            messageView.setVisibility(GONE);
        }

        Button button = Views.find(this, R.id.stub_view_button);
        CharSequence text = array.getText(R.styleable.StubView_button);
        // Without button text, the button is hidden and gets no listener.
        if (text != null) {
            button.setText(text);
            button.setOnClickListener(clickListener);
        } else {
            button.setVisibility(GONE);
        }
    }

    /**
     * Field initializers run before the constructor body calls init, so this listener already
     * exists when initViews attaches it.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks made before setCallback is called, or after it is given null, do nothing.
            if (callback != null) {
                callback.onButtonClick();
            }
        }
    };
}
