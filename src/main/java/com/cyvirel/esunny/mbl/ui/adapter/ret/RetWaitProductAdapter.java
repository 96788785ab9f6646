/*
 * Shows a list of RetProductEntity rows, each with a checkbox, price, total, unit and count, and
 * lets the user change a row's unit or count through two dialogs. Each unit or count tap stores
 * its row's product in mCurrProduct before opening a dialog, and the dialog's confirm handler
 * writes into that product. It then calls onCountOrUnitChanged, which asks the owning
 * RetWaitFragment to recompute its total and redraws the list. Selection lives in each entity's
 * checked flag, which setCheckAll writes and which isSelectAll, getSelectedItem and getSelectedCnt
 * read back.
 */
package com.cyvirel.esunny.mbl.ui.adapter.ret;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.core.cache.ImageDownloader;
import com.cyvirel.esunny.mbl.core.lib.volley.toolbox.NetworkImageView;
import com.cyvirel.esunny.mbl.entity.ret.RetProductEntity;
import com.cyvirel.esunny.mbl.entity.ret.RetUnits;
import com.cyvirel.esunny.mbl.ui.callback.CheckboxSelectedCallback;
import com.cyvirel.esunny.mbl.ui.callback.OnListDialogItemClickListener;
import com.cyvirel.esunny.mbl.ui.custom.mine.CustomDialog;
import com.cyvirel.esunny.mbl.ui.custom.mine.SingleChooseListDialog;
import com.cyvirel.esunny.mbl.ui.entity.UISingleChoiceEntity;
import com.cyvirel.esunny.mbl.ui.fragment.BaseFragment;
import com.cyvirel.esunny.mbl.ui.fragment.ret.RetWaitFragment;
import com.cyvirel.esunny.mbl.util.AppUtil;
import com.cyvirel.esunny.mbl.util.ToastUtil;

import java.util.ArrayList;

public class RetWaitProductAdapter extends BaseAdapter{

    private LayoutInflater mInflater ;
    private ArrayList<RetProductEntity> mListData ;
    private BaseFragment mFragment ;
    /**
     * One unit picker is shared by every row, and its list is replaced each time a unit label is
     * tapped.
     */
    private SingleChooseListDialog mUnitsDlg ;
    /**
     * The product the open dialog edits. It is null until the first unit or count tap, and the
     * unit picker ignores picks while it is null.
     */
    private RetProductEntity mCurrProduct ;
    /**
     * May be null. It is notified only by checkbox taps, not by setCheckAll.
     */
    private CheckboxSelectedCallback mCheckboxSelectedListener  ;

    public RetWaitProductAdapter(BaseFragment fragment){
        this.mInflater = LayoutInflater.from(fragment.getActivity()) ;
        this.mFragment = fragment ;
        this.mUnitsDlg = new SingleChooseListDialog(mFragment.getActivity(), "请选择单位") ;
        this.mUnitsDlg.registerListItemClickListener(new OnListDialogItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(mCurrProduct!=null){
                    // The click position is ignored. The cast works because each choice was built
                    // with a RetUnits payload in getView.
                    RetUnits unit = (RetUnits)mUnitsDlg.getSelectedItem() ;
                    // The chosen RetUnits object becomes productUnit itself. Because the count
                    // dialog copies the count into every unit, the quantity carries over when the
                    // unit changes.
                    mCurrProduct.productUnit = unit ;
                    onCountOrUnitChanged();
                    mUnitsDlg.dismiss();
                }

            }
        });
    }

    public void setCheckboxSelectChangedListener(CheckboxSelectedCallback l){
        this.mCheckboxSelectedListener = l ;
    }

    /**
     * Built on the first count tap and reused for every row after that.
     */
    private Dialog mEditDialog ;
    private EditText mEtCount ;

    private void showEidtDialog(){
        if(mEditDialog==null){
            mEditDialog = CustomDialog.createProductEditDialog(mFragment.getActivity(), "取消", "确定", "请输入数量",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog closes first, so it also closes when the input is
                            // rejected.
                            dialog.dismiss();
                            switch (which){
                                // Only BUTTON_RIGHT applies the entered count. Any other button just
                                // dismisses.
                                case CustomDialog.BUTTON_RIGHT:
                                    String countText = mEtCount.getText().toString() ;
                                    // With no unit there is nowhere to store a count, so the
                                    // entered text is dropped without a message.
                                    if(mCurrProduct.productUnit==null){
                                        break;
                                    }
                                    if(!TextUtils.isEmpty(countText)){
                                        int n ;
                                        // Text that is not a number, or is beyond int range such
                                        // as 99999999999, is dropped without a message.
                                        try{
                                            n = Integer.parseInt(countText) ;
                                        }catch(NumberFormatException e){
                                            break;
                                        }
                                        // Entering 4 sets productUnit.count and every entry in
                                        // units to 4, so switching the unit later keeps the
                                        // quantity.
                                        mCurrProduct.productUnit.count = n ;
                                        for(RetUnits u : mCurrProduct.units){
                                            u.count = mCurrProduct.productUnit.count ;
                                        }
                                        onCountOrUnitChanged();
                                    }else{
                                        ToastUtil.showLongToast(mFragment.getActivity(), "数量不能为空");
                                    }
                                    break;

                            }

                        }
                    } , InputType.TYPE_CLASS_NUMBER, "请输入数量") ;
        }
        // The field is looked up again on each show from the one reused dialog.
        mEtCount = (EditText) mEditDialog.findViewById(R.id.et_new_product_classify) ;
        mEditDialog.show();
    }

    /**
     * The owning fragment must be a RetWaitFragment or this cast fails. The total is recomputed
     * before the rows are redrawn.
     */
    private void onCountOrUnitChanged(){
        ((RetWaitFragment)mFragment).updateTotalPrice();
        notifyDataSetChanged();
    }

    /**
     * The caller's list is kept rather than copied, so later changes to it appear on the next
     * redraw.
     */
    public void setListData(ArrayList<RetProductEntity> d){
        mListData = d ;
        this.notifyDataSetChanged();
    }

    /**
     * A null or empty list is left alone without a redraw, and the checkbox listener is not
     * called.
     */
    public void setCheckAll(boolean isCheckedAll){
        if((mListData!=null) && (!mListData.isEmpty())){
            for(int i=0; i<mListData.size(); i++){
               mListData.get(i).checked = isCheckedAll ;
            }
            this.notifyDataSetChanged();
        }
    }

    /**
     * A null or empty list returns false, so it never counts as all selected.
     */
    public boolean isSelectAll(){
        if((mListData!=null) && (!mListData.isEmpty())){
            for(int i=0; i<mListData.size(); i++){
                if(!mListData.get(i).checked){
                    return false ;
                }
            }
            return true ;
        }
        return false ;
    }

    /**
     * Returns a new list, in list order, that is empty when nothing is checked.
     */
    public ArrayList<RetProductEntity> getSelectedItem(){
        ArrayList<RetProductEntity> list = new ArrayList<>() ;
        if((mListData!=null) && (!mListData.isEmpty())){
            for(RetProductEntity e : mListData){
                if(e.checked){
                    list.add(e) ;
                }
            }
        }
        return list ;

    }

    public int getSelectedCnt(){
        return getSelectedItem().size() ;
    }

    @Override
    public int getCount() {
        return (mListData!=null)? mListData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null only for a null or empty list. Otherwise the position must be in range.
        return (mListData!=null && !mListData.isEmpty()) ? mListData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null ;
        // Recycled rows reuse the ViewHolder stored in their tag, which avoids repeating the view
        // lookups.
        if(convertView==null){
            convertView = mInflater.inflate(R.layout.layout_ret_product_item, null) ;
            holder = new ViewHolder(convertView) ;
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag() ;
        }

        final RetProductEntity entity = (RetProductEntity)getItem(position) ;
        holder.naprtno.setText(concatText("国际码：", entity.npartno));
        holder.pmodel.setText(concatText("规格：",  entity.pmodel));
        holder.pname.setText(entity.pname);
        holder.select.setChecked(entity.checked);

        // The value is false when there is no unit or the price is exactly 0.0. It is fixed at
        // bind time, and the unit tap handler reads it.
        final boolean hasPrice = (entity.productUnit!=null)&&(entity.productUnit.price !=0.0);
        if(hasPrice){
            holder.price.setText(concatText("￥",   AppUtil.formatNumber(String.valueOf(entity.productUnit.price))));
        }else{
            holder.price.setText("暂无报价");
        }

        // The fields are cleared so a recycled row does not keep the previous product's values.
        if(entity.productUnit!=null){
            holder.total.setText(concatText("￥",  entity.productUnit.getTotalPrice()));
            holder.unit.setText(entity.productUnit.unit);
            holder.count.setText(String.valueOf(entity.productUnit.count));
        }else{
            holder.total.setText("");
            holder.unit.setText("");
            holder.count.setText("");
        }

        holder.photo.setDefaultImageResId(R.drawable.icon_photo_def);
        holder.photo.setImageUrl(entity.picurl, ImageDownloader.getInstance().getImageLoader());

        // Listeners are set again on every bind because views are recycled, and each captures this
        // row's entity.
        holder.addCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RetWaitFragment)mFragment).reqRetModPorductWaitList(entity);
            }
        });
        holder.unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hasPrice){
                    // The picker list is only rebuilt and shown when the product has units.
                    if(entity.units!=null && !entity.units.isEmpty() ){
                        mCurrProduct  = entity ;
                        ArrayList<UISingleChoiceEntity> cData = new ArrayList<>() ;
                        for(RetUnits u : entity.units){
                            // Each label is the formatted price, a slash, and the unit name, and
                            // its payload is the RetUnits that the picker's handler casts back.
                            cData.add(new UISingleChoiceEntity( AppUtil.formatNumber(u.price)+"/"+u.unit, u)) ;
                        }
                        mUnitsDlg.setListData(cData);
                        // Marks the product's current unit as selected in the picker.
                        mUnitsDlg.setSelection(entity.productUnit);
                        mUnitsDlg.show();
                    }
                }
            }
        });

        holder.count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens even when the product has no unit, but confirming then changes
                // nothing.
                mCurrProduct  = entity ;
                showEidtDialog();
            }
        });

        holder.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the entity flag is flipped, with no redraw, and the listener gets the
                // all-selected state after the flip.
                entity.checked = !entity.checked ;
                if(mCheckboxSelectedListener!=null){
                    mCheckboxSelectedListener.onSelectChanged(isSelectAll());
                }
            }
        });

        return convertView;
    }

    /**
     * A null aft is appended as the text null, so a null field would display as, for example,
     * ￥null.
     */
    private static String concatText(String bef, String aft){
        StringBuffer sb = new StringBuffer(bef) ;
        return sb.append(aft).toString() ;
    }

    private class ViewHolder{
        TextView naprtno ;
        TextView pmodel ;
        TextView pname ;
        TextView unit ;
        TextView price ;
        TextView total ;
        CheckBox select ;
        NetworkImageView photo ;
        TextView count ;
        Button addCart ;
        RelativeLayout body ;

        public ViewHolder(View view){
            naprtno = (TextView)view.findViewById(R.id.tv_favorite_npartno) ;
            pmodel = (TextView) view.findViewById(R.id.tv_favorite_pmode) ;
            pname = (TextView) view.findViewById(R.id.tv_favorite_pname) ;
            unit = (TextView) view.findViewById(R.id.tv_product_unit) ;
            price = (TextView) view.findViewById(R.id.tv_favorite_price) ;
            total = (TextView) view.findViewById(R.id.tv_favorite_total) ;
            select = (CheckBox) view.findViewById(R.id.cb_favorite_select) ;
            photo = (NetworkImageView)view.findViewById(R.id.iv_favorite) ;
            count = (TextView)view.findViewById(R.id.tv_product_cnt) ;
            addCart = (Button)view.findViewById(R.id.btn_fav_addcart) ;
            body = (RelativeLayout)view.findViewById(R.id.rl_favorite_body) ;
        }
    }
}
