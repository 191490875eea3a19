/*
 * Adapter that shows the dialog's items as text rows in its ListView. It reads the list directly
 * from the dialog, so setItems followed by notifyDataSetChanged refreshes it. A row is inflated
 * only when no recycled view is given, and its label and divider are cached on the view's tag.
 * Each bind sets the text and shows the divider on every row except the last.
 */
package com.velralio.bustickets.ui.dropdown;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velralio.bustickets.R;

class DropDownAdapter extends BaseAdapter {

	final DropDownDialog dialog;

	DropDownAdapter(DropDownDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public String getItemText(int position) {
		// A null items list yields an empty string; otherwise each element is cast to String.
		return dialog.items == null ? "" : (String)dialog.items.get(position);
	}

	@Override
	public int getCount() {
		return dialog.items == null ? 0 : dialog.items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemText(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		DropDownViewHolder holder = null;
		if (view == null) {
			holder = new DropDownViewHolder(dialog);
			
			LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
			view = inflater.inflate(R.layout.drop_down_item, dialog.listView, false);
			
			holder.label = (TextView) view.findViewById(R.id.drop_down_item_tv_data);
			holder.divider = view.findViewById(R.id.drop_down_item_v_divider);
			view.setTag(holder);
		} else {
			holder = (DropDownViewHolder) view.getTag();
		}
		
		// With 3 items, rows 0 and 1 show the divider and row 2 hides it.
		if (position < this.getCount() - 1) {		//最后一个没有下划线
			holder.divider.setVisibility(View.VISIBLE);
		} else {
			holder.divider.setVisibility(View.GONE);
		}

		holder.label.setText(getItemText(position));
		return view;
	}

}
