/*
 * A text view that behaves like a spinner: it shows the chosen adapter item as its text and, when
 * tapped, opens a single-choice dialog built from the same adapter. Each tap makes a new dialog
 * builder. Picking an item stores its index, updates the text, notifies the listener, then
 * dismisses the dialog and drops both dialog and builder. setSelection reads from the adapter, so
 * setAdapter has to come first.
 */
package ru.pelrorex.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class PseudoSpinner extends TextView {

	public interface OnSpinnerItemSelected {
		public void onSelect(int position);
	}

	private Context mContext;
	private ArrayAdapter mAdapter;
	private int mSelected;
	private String mDropDownName;
	private AlertDialog mDropDownDialog;
	private AlertDialog.Builder mBuilder;
	private int mLastOrientation;
	private OnSpinnerItemSelected mListener;

	public PseudoSpinner(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public PseudoSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	/**
	 * Fixed 10 px side padding and a single vertically centred line make the text look like a
	 * spinner field.
	 */
	private void init() {
		setBackgroundResource(2130837657);
		setPadding(10, 0, 10, 0);
		setGravity(Gravity.CENTER_VERTICAL);
		setSingleLine();
		setOnClickListener(new OnSpinnerClickListener());
	}

	private void createAndShowDropDown() {
		
		mDropDownDialog = mBuilder.create();
		mDropDownDialog.setCanceledOnTouchOutside(true);
		mDropDownDialog.show();
		mLastOrientation = mContext.getResources().getConfiguration().orientation;
	}

	private void dismissDropDown() {
		if (mDropDownDialog != null) {
			mDropDownDialog.dismiss();
			mDropDownDialog = null;
			mBuilder = null;
			
		}
	}

	public void setSelection(int position) {
		mSelected = position;
		Object item = mAdapter.getItem(position);
		if (item != null) {
			setText(item.toString());
		}
	}

	public int getSelectedItemPosition() {
		return mSelected;
	}
	
	public void setDropDownName(String dropDownName) {
		mDropDownName = dropDownName;
	}

	/**
	 * A non-empty adapter shows its first item and makes the view visible, but mSelected is not
	 * reset; an empty one only clears the text.
	 */
	public void setAdapter(ArrayAdapter adapter) {
		mAdapter = adapter;
		if (mAdapter.getCount() != 0) {
			setVisibility(View.VISIBLE);
			Object topItem = mAdapter.getItem(0);
			setText(topItem.toString());
		}
		else setText("");
		
	}

	public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelected listener) {
		mListener = listener;
	}
	
	/**
	 * An empty adapter hides the view with INVISIBLE, so it keeps its layout space; before any
	 * adapter is set this does nothing.
	 */
	public void handleChangesSetInvisible(){
		if (mAdapter != null){
			if (mAdapter.getCount()==0)setVisibility(INVISIBLE);
			else setVisibility(View.VISIBLE);
		}
		
	}

	private class OnSpinnerClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			mBuilder = new AlertDialog.Builder(mContext);
			if (mAdapter != null) {
				// The current index marks the checked row; with no adapter the dialog opens with
				// only its title.
				mBuilder.setSingleChoiceItems(mAdapter, mSelected,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								mSelected = which;
								setText(mAdapter.getItem(which).toString());
								if (mListener != null) {
									mListener.onSelect(which);
								}
								dismissDropDown();
								
							}
						});
			}
			if (mDropDownName != null) {
				mBuilder.setTitle(mDropDownName);
			}
			createAndShowDropDown();
		}

	}
}
