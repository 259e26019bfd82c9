/*
 * Lists a tournament's seasons by name for a selector. Count, items and row text all come straight
 * from the list passed to the constructor, not from the array the base class keeps. Each row is a
 * single-choice list item with a minimum height of 48 dp.
 */
package ru.pelrorex.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import ru.pelrorex.api.tournament.object.SeasonData;

//---------------------------------------------------------------------------------------------------------------------
// Адаптер для отображения сезонов турнира
//---------------------------------------------------------------------------------------------------------------------

public class SeasonsAdapter extends ArrayAdapter<SeasonData> {

    /**
     * The minimum row height in dp, changed to pixels for each row in getView.
     */
    int dropDownItemHeightDp = 48;

    private List<SeasonData> mSeasons;

    //-----------------------------------------------------------------------------------------------------------------
    public SeasonsAdapter(Context context, List<SeasonData> seasons) {
        // The base class gets only a layout and no data. Its own array stays empty because
        // getCount and getItem are overridden to use mSeasons.
        super(context, android.R.layout.simple_spinner_item);
        mSeasons = seasons;
    }

    //-----------------------------------------------------------------------------------------------------------------
    @Override
    public int getCount() {
        // The list must not be null; a null list fails here on the first count query.
        return mSeasons.size();
    }

    //-----------------------------------------------------------------------------------------------------------------
    @Override
    public SeasonData getItem(int position) {
        return mSeasons.get(position);
    }

    //-----------------------------------------------------------------------------------------------------------------
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call because convertView is not reused.
        View view = setView(position, android.R.layout.simple_list_item_single_choice, parent);

        // Converts dp to pixels using the screen density. For example, 48 dp at density 2.0 gives
        // 96 px; the cast drops any fraction.
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dropDownItemHeightDp,
                getContext().getResources().getDisplayMetrics());

        view.setMinimumHeight(h);
        return view;
    }

    //-----------------------------------------------------------------------------------------------------------------
    private View setView(int position, int resourceId, ViewGroup parent) {
        // Expects the layout to hold a TextView with id text1, which both built-in layouts used
        // here provide.
        View convertView = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        TextView tvText = (TextView) convertView.findViewById(android.R.id.text1);
        tvText.setText(mSeasons.get(position).getName());

        return convertView;
    }

    //-----------------------------------------------------------------------------------------------------------------
}
