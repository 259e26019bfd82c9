/*
 * Shows the current category's name and, on touch, opens a popup list of all categories backed by
 * a CategoriesAdapter. Callers set the categories, caption, selected index and callback through
 * the with-methods, then must call create. create checks the selection, builds the adapter and
 * popup, and installs the touch listener; open and dismiss use the menu it builds. Choosing a
 * different row updates the title, the adapter highlight and the stored index before the new index
 * is reported to the callback.
 */
package ru.pelrorex.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ru.pelrorex.R;
import ru.pelrorex.api.model.Category;
import ru.pelrorex.ui.adapter.CategoriesAdapter;
import ru.pelrorex.ui.adapter.base.BaseAdapter;
import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.util.callbacks.ICallback;
import ru.pelrorex.util.exceptions.CategoryNotFoundException;

public class CategorySwitcher extends LinearLayout {

    private PopupMenu menu;
    /**
     * Index into categories, kept equal to the adapter's highlighted row after each new choice.
     */
    private int selectedPosition;
    private ArrayList<Category> categories;
    private TextView title;
    private TextView smallTitle;
    private ICallback<Integer> onCategorySelected;


    public CategorySwitcher(Context context) {
        super(context);
        init(context);
    }

    private void init(Context ctx) {
        LayoutInflater.from(ctx).inflate(R.layout.view_category_switcher, this, true);

        title = Views.find(this, R.id.title);
        smallTitle = Views.find(this, R.id.smallTitle);
    }

    /**
     * Sets only the small caption; the large title is filled in by create from the selected
     * category.
     */
    public CategorySwitcher withTitle(int titleRes) {
        smallTitle.setText(titleRes);
        return this;
    }

    public CategorySwitcher withCategories(ArrayList<Category> categories) {
        this.categories = categories;
        return this;
    }

    public CategorySwitcher withSelected(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        return this;
    }

    public CategorySwitcher withCallback(ICallback<Integer> onCategorySelected) {
        this.onCategorySelected = onCategorySelected;
        return this;
    }

    public CategorySwitcher create() {
        if (categories == null) {
            throw new IllegalStateException("Categories in CategorySwitcher are null.");
        }

        // An index past the end, for example 5 with three categories, is logged and reset to 0
        // instead of failing.
        if (selectedPosition > categories.size() - 1) {
            selectedPosition = 0;
            Logger.error(this, "Selected category position is out of bounds, set to 0.");
        }
        Category selected = categories.get(selectedPosition);
        if (selected == null) {
            throw new CategoryNotFoundException("Selected category is null.");
        }
        title.setText(selected.getName());

        final CategoriesAdapter adapter = new CategoriesAdapter();
        adapter.setItems(categories);
        adapter.setSelectedCategory(selectedPosition);
        // The popup shows at most six rows at once: ten categories give 6, four give 4.
        int visibleItemsCount = Math.min(adapter.getItemCount(), 6);

        menu = new PopupMenu(getContext(), adapter, visibleItemsCount);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object args) {
                // The menu closes on any tap, including a tap on the already selected row, but the
                // title, highlight and callback change only for a different row.
                dismiss();
                if (position != selectedPosition) {
                    title.setText(categories.get(position).getName());
                    adapter.setSelectedCategory(position);
                    adapter.notifyDataSetChanged();

                    selectedPosition = position;

                    onCategorySelected.handle(position);
                }
            }
        });

        // Consumes only ACTION_DOWN, which opens the popup; every other action returns false.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                boolean eventConsumed = false;

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    eventConsumed = true;
                    open();
                }

                return eventConsumed;
            }
        });

        return this;
    }

    /**
     * Both offsets are passed as negated dimension values relative to this view.
     */
    private void open() {
        menu.open(this,
                -getContext().getResources().getDimensionPixelOffset(R.dimen.lib_general_padding_extra_small),
                -getContext().getResources().getDimensionPixelOffset(R.dimen.card_padding));
    }

    /**
     * Must follow create, because the menu is built there.
     */
    public void dismiss() {
        menu.dismiss();
    }
}
