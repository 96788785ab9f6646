/*
 * Binds one list row: it inflates the row layout once, stores itself in the row view's tag and
 * caches child views by id. The static factory reuses the holder when the recycled view has the
 * same layout, and builds a new one otherwise. Setter methods return the holder so calls can be
 * chained inside an adapter's convert.
 */
package com.cyvirel.esunny.mbl.ui.custom.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 通用ViewHolder，缓存条目中的控件
 */
public class ViewHolder {

    /**
     * Caches child views by id, so each findViewById runs only once per row view.
     */
    private final SparseArray<View> mViews = new SparseArray<View>();
    private View mConvertView;
    private int mPosition;
    private int mLayoutId;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mPosition = position;
        mLayoutId = layoutId;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get() finds this holder again when the view is recycled.
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A recycled view is reused only if its layout matches. For example, a holder built from
        // layout A is not reused for layout B, and a new view is inflated instead.
        if (convertView == null || ((ViewHolder) convertView.getTag()).mLayoutId != layoutId) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The position is updated on reuse, because the same holder serves different rows as the
        // list scrolls.
        holder.mPosition = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A null result is also stored, so an id missing from the layout is looked up again on
            // each call.
            mViews.put(viewId, view);
        }
        // The cast is unchecked; a wrong target type fails at the caller's assignment with a
        // ClassCastException.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // GONE removes the view from layout, so neighbouring views move into its space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** 加载网络图片，url为空或失败时显示默认图 */
    public ViewHolder setImageUrl(int viewId, String url, int defResId) {
        ImageView view = getView(viewId);
        // Setting the default image first clears the recycled row's old picture before Glide loads
        // the new one.
        view.setImageResource(defResId);
        Glide.with(mConvertView.getContext()).load(url).placeholder(defResId).error(defResId).into(view);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** 设置文字画笔标记，如删除线 */
    public ViewHolder setFlags(int viewId, int flags) {
        TextView view = getView(viewId);
        // Paint.setFlags replaces every paint flag with the given value instead of adding to the
        // current flags.
        view.getPaint().setFlags(flags);
        return this;
    }

    public ViewHolder setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public ViewHolder setEnabled(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }
}
