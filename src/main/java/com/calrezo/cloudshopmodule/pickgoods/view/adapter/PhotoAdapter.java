/*
 * Drives a photo grid in which position 0 is always a take-photo cell and every later position p
 * shows data item p - 1. Cells are inflated square at a third of the screen width. Recycled views
 * are checked by layout type before reuse. Tapping a photo's mark toggles its selected flag, with
 * the field count keeping selections at or below max. Each toggle calls notifyDataSetChanged so
 * the grid redraws from the updated items.
 */
package com.calrezo.cloudshopmodule.pickgoods.view.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.common.CloudBaseAdapter;
import com.calrezo.cloudshopmodule.pickgoods.view.viewobj.PhotoViewObj;

import java.util.List;

public class PhotoAdapter extends CloudBaseAdapter<PhotoViewObj> {

    /**
     * Number of photos selected through the mark listener; it starts at 0 and only that listener
     * changes it.
     */
    private int count = 0;
    private Context context;
    private int max;
    /**
     * The take-photo cell, kept so that position 0 can get it back when Android hands over a
     * recycled photo cell.
     */
    private View takePhotoView;

    public PhotoAdapter(Context context, List<PhotoViewObj> data, int max) {
        super(data);
        this.context = context;
        this.max = max;
    }

    @Override
    public int getCount() {
        // The extra row is the take-photo cell at position 0, so 5 photos give a count of 6.
        return super.getCount() + 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            if (position == 0) {
                convertView = getView(R.layout.item_take_photo);
                takePhotoView = convertView;
            } else {
                convertView = getView(R.layout.item_select_photo);
            }
        }
        // A recycled convertView may have either layout, so its type is checked against the
        // position before use.
        if (position == 0) {
            if (!isTakePhoto(convertView)) {
                convertView = takePhotoView;
            }
        } else {
            if (isTakePhoto(convertView)) {
                convertView = getView(R.layout.item_select_photo);
            }
            ImageView ivPhoto = (ImageView) convertView.findViewById(R.id.iv_photo);
            ImageView ivSelectOrNot = (ImageView) convertView.findViewById(R.id.iv_select_or_not);
            handle(position , ivPhoto ,ivSelectOrNot);
        }
        return convertView;
    }

    /**
     * 通过布局ID获取布局 并且设置布局的大小
     */
    private View getView(int layoutId) {
        View layout = LayoutInflater.from(context).inflate(layoutId, null);
        // The gap is 3dp in pixels, and each side is (width - 2 gaps) / 3; for example, width 1080
        // at density 3 gives a gap of 9 and a side of (1080 - 18) / 3 = 354.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        //间距
        int span = Math.round(3 * dm.density);

        //宽高
        int value = (dm.widthPixels - span * 2) / 3;
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(value, value);
        layout.setLayoutParams(layoutParams);
        return layout;
    }

    /**
     * 判断View是否是拍照View
     *
     * @return true:是 ， false:不是
     */
    private boolean isTakePhoto(View view) {
        // Only the take-photo layout contains iv_take_photo_icon, so finding it identifies that
        // layout.
        View v = view.findViewById(R.id.iv_take_photo_icon);
        return v != null;
    }

    private void handle(final int position, ImageView ivPhoto, final ImageView ivSelectOrNot) {
        int selectRes;
        if(position > 0 && position < getCount()){    //保证是有效的图片
            // Adapter position 1 maps to item 0 because position 0 is the take-photo cell.
            PhotoViewObj photoViewObj = getItem(position  - 1);
            if(photoViewObj != null) {
                Glide.with(context).load(photoViewObj.getPath()).into(ivPhoto);
                selectRes = photoViewObj.isSelected() ? R.drawable.yicai_btn_photo_s : R.drawable.yicai_btn_photo_n;
                ivSelectOrNot.setImageResource(selectRes);
            }

            ivSelectOrNot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deselecting always succeeds and lowers count. Selecting is refused with a
                    // toast once count reaches max; with max 3 and count 3, the fourth tap only
                    // shows the message.
                    boolean flag = getItem(position - 1).isSelected();
                    if (flag) {
                        --count;
                    } else {
                        //选择了照片
                        if (count >= max) {
                            MyToast.show(context, String.format("最多只能选择%s张", max));
                            return;
                        }
                        ++count;
                    }
                    getItem(position - 1).setSelected(flag ? false : true);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
