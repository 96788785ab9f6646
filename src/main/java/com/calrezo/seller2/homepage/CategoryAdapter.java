/*
 * Binds CategoryModel entries to cells of the category_item layout through the DataAdapter base
 * class, which supplies each item through getItemT and the child views through the holder. For
 * each position, renderData loads the logoUrll image into the image view and writes the category
 * name. getFindViewByIDs names the same two view ids that renderData reads. Every logo is loaded
 * with the shared NORMAL_IMAGE_OPTIONS.
 */
package com.calrezo.seller2.homepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.image.ImageManager;
import com.calrezo.seller2.homepage.model.CategoryModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class CategoryAdapter extends DataAdapter<CategoryModel> {
    //无圆角
    public static final DisplayImageOptions NORMAL_IMAGE_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(null)
            .showImageOnFail(R.drawable.ic_loading_img_default)
            .showImageOnLoading(R.drawable.ic_loading_img_default)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    public CategoryAdapter(Context context, BaseFragment fragment) {
        super(context, fragment);
    }

    public CategoryAdapter(Context context, BaseFragment fragment, boolean isCircle) {
        super(context, fragment, isCircle);
    }

    @Override
    public void renderData(int position, DataViewHolder vh) {
        // Assumes getItemT returns a non-null model, since the getters below are called on it
        // directly.
        CategoryModel category = getItemT(position);
        ImageView category_img = vh.getView(ImageView.class, R.id.category_img);
        TextView category_name = vh.getView(TextView.class,R.id.category_name);
        // If the logo URL or the name is empty, that view is cleared so a recycled cell shows
        // nothing stale.
        if(!TextUtils.isEmpty(category.getLogoUrll())){
            ImageManager.displayNetworkImage(category.getLogoUrll(), category_img, NORMAL_IMAGE_OPTIONS);
        } else {
            ImageManager.displayNetworkImage(null, category_img, NORMAL_IMAGE_OPTIONS);
        }
        if(!TextUtils.isEmpty(category.getCateName())){
            category_name.setText(category.getCateName());
        } else {
            category_name.setText("");
        }
    }

    @Override
    public int[] getFindViewByIDs() {
        // Lists exactly the two ids that renderData asks the holder for.
        return new int[]{R.id.category_img ,R.id.category_name};
    }

    @Override
    public View getLayout(int position, DataViewHolder vh, ViewGroup parent) {
        // Every position uses the same layout, so position and holder play no part in the choice.
        return getResourceView(R.layout.category_item);
    }
}
