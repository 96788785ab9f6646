/*
 * Renders each logistics entry of an order into the logservice_item layout as a text line and a
 * formatted time. getLayout supplies the row view, getFindViewByIDs names its two views, and
 * renderData fills them for each position.
 */
package com.calrezo.seller2.order.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.utils.StringUtils;
import com.calrezo.seller2.order.model.LogServiceModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 *订单详情物流服务列表
 */
public class LogServiceAdapter extends DataAdapter<LogServiceModel> {
    private Context mcontext;

    public LogServiceAdapter(Context context, BaseFragment fragment) {
        super(context, fragment);
        mcontext = context;
    }

    /**
     * 渲染数据的方法
     *
     * @param position
     *            当前的position
     * @param vh
     *            当前的dataViewHolder
     */
    @Override
    public void renderData(int position, DataViewHolder vh) {
        LogServiceModel log = getItemT(position);

        TextView logg = vh.getView(TextView.class, R.id.log);
        TextView logTime = vh.getView(TextView.class, R.id.logTime);



        // Each field is written with its value when non-empty. An empty value clears the reused
        // view's previous text.
        if (!TextUtils.isEmpty(log.getLog())) {
            logg.setText(log.getLog());
        } else {
            logg.setText("");
        }
        if (!TextUtils.isEmpty(log.getLogTime())) {
            // StringUtils.getFormatDate reformats the raw time to the pattern "yyyy-MM-dd
            // HH:mm:ss", which has two spaces between the date and the time.
            String time= StringUtils.getFormatDate(log.getLogTime(), "yyyy-MM-dd  HH:mm:ss");
            logTime.setText(time);
        } else {
            logTime.setText("");
        }

    }

    /**
     * 获取到所有的需要findViewById的组件的id
     *
     * @return 返回所有需要findViewById
     */
    @Override
    public int[] getFindViewByIDs() {
        // Both ids read in renderData.
        return new int[] {R.id.log,R.id.logTime};
    }

    /**
     * 获取到layout需要用到的资源布局
     *
     * @param position
     * @param vh
     * @param parent
     *            父布局
     * @return
     */
    @Override
    public View getLayout(int position, DataViewHolder vh, ViewGroup parent) {
        return this.getResourceView(R.layout.logservice_item);
    }

    public static final DisplayImageOptions NORMAL_IMAGE_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.ic_loading_img_default) // 设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.ic_loading_img_default) // 设置图片加载/解码过程中错误时候显示的图片
            .resetViewBeforeLoading(true)
            .cacheOnDisk(true) // 缓存到SD卡
            .cacheInMemory(true) // 缓存到内存中
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
}
