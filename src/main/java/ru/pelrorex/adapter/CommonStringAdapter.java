/*
 * Adapts either an enum array or a string array for list and spinner display. Each row shows the
 * string, or the enum's toString, in the text1 view of a configurable layout, with a minimum
 * height of 48 dp.
 */
package ru.pelrorex.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class CommonStringAdapter extends ArrayAdapter<String> {

    private final LayoutInflater mInflater;
    private final int mMingHeightInPixels;
    private Integer mLayoutResId;
    private List<Enum> mEnumList;
    private List<String> mStringList;

    public CommonStringAdapter(Context context, Enum[] list) {
        super(context, android.R.layout.simple_spinner_item);
        // Only one of mEnumList and mStringList is set, depending on the constructor. Every read
        // checks mStringList first and falls back to the enum list.
        this.mEnumList = Arrays.asList(list);
        mInflater = initInflater(context);
        // The 48 dp field below is already set here, because instance field initializers run
        // before the constructor body, whatever their place in the source.
        mMingHeightInPixels = initMinHeightInPixels(context);
    }

    public CommonStringAdapter(Context context, String[] list) {
        super(context, android.R.layout.simple_spinner_item);
        this.mStringList = Arrays.asList(list);
        mInflater = initInflater(context);
        mMingHeightInPixels = initMinHeightInPixels(context);
    }

    private LayoutInflater initInflater(Context context) {
        return LayoutInflater.from(context);
    }

    private int initMinHeightInPixels(Context context) {
        // Converts dp to pixels for the screen density; for example, 48 dp at density 2.0 gives 96
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dropDownItemHeightDp, context.getResources().getDisplayMetrics());
    }

    int dropDownItemHeightDp = 48;

    /**
     * Affects only views inflated after the call, so set it before the first getView. The layout
     * must contain a TextView with id android.R.id.text1.
     */
    public void setListItemLayoutResId(int resId) {
        mLayoutResId = resId;
    }

    @Override
    public int getCount() {
        return mStringList != null ? mStringList.size() : mEnumList.size();
    }

    @Override
    public String getItem(int position) {
        return mStringList != null ? mStringList.get(position) : mEnumList.get(position).toString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        if (convertView == null) {
            int layoutId = mLayoutResId == null ? android.R.layout.simple_list_item_single_choice
                    : mLayoutResId;
            convertView = mInflater.inflate(layoutId, parent, false);
            holder = new Holder();
            holder.tv = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.tv.setText(mStringList != null ? mStringList.get(position) :
                mEnumList.get(position).toString());
        // Applied on every bind, so recycled views also keep the 48 dp minimum height.
        convertView.setMinimumHeight(mMingHeightInPixels);
        return convertView;
    }

    private class Holder {
        TextView tv;
    }
}
