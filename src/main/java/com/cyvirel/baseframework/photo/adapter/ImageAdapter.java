/*
 * Grid adapter for picking photos. Each cell is a square a quarter of the screen wide, and it
 * loads its photo through ImageLoader. When more than one photo may be picked, each cell also gets
 * a toggle that adds or removes its PhotoModel in selectedPhotoList, up to max. A click changes
 * the selection list and the model's select flag together, then notifyDataSetChanged redraws every
 * toggle from those flags.
 */
package com.cyvirel.baseframework.photo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyvirel.baseframework.R;
import com.cyvirel.baseframework.photo.common.CommonUtil;
import com.cyvirel.baseframework.photo.common.ImageLoader;
import com.cyvirel.baseframework.photo.model.PhotoModel;

import java.util.LinkedList;
import java.util.List;

public class ImageAdapter extends XlAdapter<PhotoModel> {

    private Context context;

    private int width;

    private int height;

    private  List<PhotoModel> selectedPhotoList;

    private int max;

    public ImageAdapter(Context context, List<PhotoModel> list, int max) {
        super(list);
        this.context = context;
        this.max = max;
        selectedPhotoList = new LinkedList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_select, null);
            int screenWidth = CommonUtil.getScreenWidthHeight(context)[0];
            // Four square cells per row after taking 25dp off the screen width for spacing. For
            // example, if the screen is 1080 px and dp2px returns 75, each cell is (1080 - 75) / 4
            // = 251 px with integer division. The width is only recomputed when a new row is
            // inflated.
            width = (screenWidth - CommonUtil.dp2px(context, 25))/4;
            height = width;
            convertView.setLayoutParams(new AbsListView.LayoutParams(width, height));
        }

        ImageView im = ViewHolder.getView(convertView, R.id.iv_photo);
        ImageView select = ViewHolder.getView(convertView, R.id.iv_handle);

        // The image view's own tag holds the URL it was last given. A recycled cell therefore
        // calls remove for the URL it showed before, and only then loads the new one.
        String oldUrl = (String) im.getTag();
        if (!TextUtils.isEmpty(oldUrl)) {
            ImageLoader.getInstance().remove(oldUrl);
        }

        PhotoModel photoModel = getItem(position);
        if (photoModel != null) {
            String url = photoModel.getUrl();
            im.setTag(url);
            ImageLoader.getInstance().display(im,  url, width, height);
            handleMax(photoModel, select);
        }

        return convertView;
    }


    private void handleMax(final PhotoModel photoModel, final ImageView select) {
        // With max of 1 or less, the toggle image and the click listener are not set at all.
        if (max > 1) {
            if (photoModel.isSelect()) {
                select.setImageResource(R.drawable.btn_right_selected);
            } else {
                select.setImageResource(R.drawable.btn_right_rest);
            }
            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!photoModel.isSelect()) {
                        // A photo is added only while fewer than max are picked. At the limit, a
                        // short toast containing max is shown and neither the list nor the flag
                        // changes.
                        if (selectedPhotoList.size() < max) {
                            selectedPhotoList.add(photoModel);
                            photoModel.setIsSelect(photoModel.isSelect() ? false : true);
                            notifyDataSetChanged();
                        } else {
                            Toast.makeText(context.getApplicationContext(),
                                    "您最多可以选取" + max + "张图片", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Deselecting removes the model from the list before clearing its flag, so
                        // the list size again allows a new pick.
                        selectedPhotoList.remove(photoModel);
                        photoModel.setIsSelect(photoModel.isSelect() ? false : true);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Returns the live list the adapter keeps changing, not a copy.
     */
    public List<PhotoModel> getSelectedPhotoList() {
        return selectedPhotoList;
    }

}
