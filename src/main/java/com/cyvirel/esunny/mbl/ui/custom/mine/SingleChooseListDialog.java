/*
 * Shows a dialog that lets the user pick one entry from a list and confirm it. The current choice
 * is held in selectedIndex, which the outer class and the inner adapter share: tapping a row's
 * text sets it and redraws, and each row is drawn red when its position matches and gray
 * otherwise. The confirm button passes selectedIndex to the registered listener. setListData
 * replaces the shared list and resets the choice to the first row. getSelectedItem returns the
 * payload object of the chosen entry, not the entry itself.
 */
package com.cyvirel.esunny.mbl.ui.custom.mine;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.ui.callback.OnListDialogItemClickListener;
import com.cyvirel.esunny.mbl.ui.entity.UISingleChoiceEntity;

import java.util.ArrayList;

public class SingleChooseListDialog {

    private ListView mListView;
    /**
     * -1 means no choice yet; a confirm before setListData reports -1, and any call to setListData
     * sets it to 0, even for an empty list.
     */
    private int selectedIndex = -1;
    private OnListDialogItemClickListener mClickListener;
    private SpinnerCommSingleChoiceAdapter mAdapter;
    private ArrayList<UISingleChoiceEntity> mListData;
    private Dialog mDialog;
    private Context mContext;

    public SingleChooseListDialog(Context context, String listTitle) {
        mContext = context;
        mDialog = new Dialog(context, R.style.dialog_common);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.layout_unit_list_dialog, null);
        TextView title = (TextView) contentView.findViewById(R.id.tv_title);
        title.setText(listTitle);
        mListView = (ListView) contentView.findViewById(R.id.lv_single_list);
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        // The click does not dismiss the dialog; it only reports the current index, and does
        // nothing when no listener is registered.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mClickListener)
                    mClickListener.onItemClick(selectedIndex);
            }
        });
        // Building the adapter resets mListData to an empty list, so it has to come before any
        // setListData call.
        mAdapter = new SpinnerCommSingleChoiceAdapter();
        mListView.setAdapter(mAdapter);
        mDialog.setContentView(contentView);
        mDialog.setCanceledOnTouchOutside(true);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    public void registerListItemClickListener(OnListDialogItemClickListener l) {
        mClickListener = l;
    }

    /**
     * Stores the caller's list itself and selects index 0; with an empty list, getSelectedItem
     * then returns null because getItem sees a count of 0.
     */
    public void setListData(ArrayList<UISingleChoiceEntity> l) {
      mListData = l;
        //默认选中第一个
        setSelection(0);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The position is not range-checked; a value matching no row leaves every row gray, while
     * selectedIndex still holds it for confirm.
     */
    public void setSelection(int position) {
        selectedIndex = position;
        if (mListView != null) mListView.setSelection(position);
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    /**
     * Java picks this overload only for reference arguments, so a boxed Integer is matched as a
     * payload, while a plain int goes to the index version.
     */
    public void setSelection(Object o) {
        setSelection(getSelectIndexByObject(o));
    }

    /**
     * Compares each entry's payload with equals in list order and returns the first match. A
     * missing value or a null list falls back to 0, so, for example, with payloads "a" and "b",
     * asking for "c" selects the first row.
     */
    private int getSelectIndexByObject(Object o) {
        if (mListData != null) {
            for (int i = 0; i < mListData.size(); i++) {
                if (mListData.get(i).object.equals(o)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Unwraps the entry to its payload object and returns null when the list is empty.
     */
    public Object getItem(int position) {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            UISingleChoiceEntity s = (UISingleChoiceEntity) mAdapter.getItem(position);
            return s.object;
        }
        return null;
    }

    public Object getSelectedItem() {
        return getItem(selectedIndex);
    }

    public void show() {
        if (mDialog != null) mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }

    static final class ViewHolder {
        TextView content;

        public ViewHolder(View view) {
            content = (TextView) view.findViewById(R.id.tv_list_content);
        }
    }

    public class SpinnerCommSingleChoiceAdapter extends BaseAdapter {

        /**
         * Replaces the outer list with a new empty one, so getCount is 0 until setListData runs.
         */
        public SpinnerCommSingleChoiceAdapter() {
            mListData = new ArrayList<>();
        }

        public ArrayList<UISingleChoiceEntity> getListData() {
            return mListData;
        }

        @Override
        public int getCount() {
            return mListData != null ? mListData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return (mListData != null && !mListData.isEmpty()) ? mListData.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_unit_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            UISingleChoiceEntity entity = (UISingleChoiceEntity) getItem(position);
            holder.content.setText(entity.showTxt);
            // A new listener is set on each bind and captures this position, so a recycled row
            // reports its current index, not the index it had before.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is not told here; redrawing every row clears the highlight from
                    // the previously chosen row.
                    selectedIndex = position;
                    notifyDataSetChanged();
                }
            });
            // Both branches set the color and the background, because a recycled row may still
            // carry the other row's styling.
            if (position == selectedIndex) {
                holder.content.setTextColor(mContext.getResources().getColor(R.color.color_F23030));
                holder.content.setBackground(mContext.getResources().getDrawable(R.drawable.bg_dep_change_red_border_white));
            } else {
                holder.content.setTextColor(mContext.getResources().getColor(R.color.gray_9B9B9B));
                holder.content.setBackground(mContext.getResources().getDrawable(R.drawable.bg_dep_change_gray_border_white));
            }
            return convertView;
        }

    }

}
