/*
 * Builds a titled list section: the with* methods record the title, button text, item views, ids
 * and click callbacks, and create() applies them. create() hides an empty title or button, can
 * hide the divider inside the last item, fills the container with the items and attaches the click
 * listeners. withItems must be called before create(), because create() reads the items array.
 */
package ru.pelrorex.ui.views.sections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ru.pelrorex.R;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.util.callbacks.ICallback;
import ru.pelrorex.modules.utils.text.StringUtils;

public class ListSectionView extends SectionView {

    private RichTextView title;
    private RichTextView actionBtn;

    private View[] items;
    private long[] ids;
    private LinearLayout itemsContainer;
    private boolean removeLastDivider;

    private ICallback<Void> onButtonPressed;
    private ICallback<Integer> onItemPressed;

    public ListSectionView(Context context) {
        super(context);
        init(context);
    }

    public ListSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListSectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context ctx) {
        // Inflated with attachToRoot true, so the title, button and container are children of this
        // view and can be found by ID.
        LayoutInflater.from(ctx).inflate(R.layout.section_list_view, this, true);

        title = Views.find(this, R.id.title);
        actionBtn = Views.find(this, R.id.button);
        itemsContainer = Views.find(this, R.id.items_container);
    }

    public ListSectionView withIds(long[] ids) {
        this.ids = ids;
        return this;
    }

    public ListSectionView withItems(View[] items) {
        this.items = items;
        return this;
    }

    public ListSectionView withTitle(String text) {
        title.setText(text);
        return this;
    }

    public ListSectionView withButton(String text) {
        actionBtn.setText(text);
        return this;
    }

    public ListSectionView withTitle(int textId) {
        title.setText(textId);
        return this;
    }

    public ListSectionView withButton(int textId) {
        actionBtn.setText(textId);
        return this;
    }

    public ListSectionView withRemovingLastDivider(boolean flag) {
        removeLastDivider = flag;
        return this;
    }

    public ListSectionView withButtonPressedCallback(ICallback<Void> callback) {
        onButtonPressed = callback;
        return this;
    }

    public ListSectionView withItemPressedCallback(ICallback<Integer> callback) {
        onItemPressed = callback;
        return this;
    }

    /**
     * Calling create() again clears the container and adds the same item views back, so a repeated
     * call does not duplicate rows.
     */
    public ListSectionView create() {
        if (StringUtils.isEmpty(actionBtn.getText())) {
            ViewUtils.hide(actionBtn);
        }

        if (StringUtils.isEmpty(title.getText())) {
            ViewUtils.hide(title);
        }

        // With this flag set, items must not be empty, because items[items.length - 1] would throw
        // on an empty array; an item without a divider is left as it is.
        if (removeLastDivider) {
            View divider = Views.find(items[items.length - 1], R.id.divider);
            if (divider != null) {
                ViewUtils.hide(divider);
            }
        }

        itemsContainer.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            View v = items[i];
            // Each item view must not already have a parent, because addView throws
            // IllegalStateException for a view that is still attached elsewhere.
            itemsContainer.addView(v);
            if (onItemPressed != null) {
                // A copy made on each pass, so every listener reports the index of its own item
                // rather than the loop's final value.
                final int position = i;
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemPressed.handle(position);
                    }
                });
            }
        }

        // The button is hidden when no callback is set, even if it has text.
        if (onButtonPressed != null) {
            actionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Void callback is always given null.
                    onButtonPressed.handle(null);
                }
            });
        } else {
            ViewUtils.hide(actionBtn);
        }

        return this;
    }

    /**
     * Lets callers reach the item views after create() has filled the container.
     */
    public LinearLayout getContainer() {
        return itemsContainer;
    }
}
