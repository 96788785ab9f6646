/*
 * Caches child views per parent in a SparseArray kept in the parent's tag, so findViewById runs
 * once per id.
 */
package com.calrezo.cloudshopmodule.common;

import android.support.annotation.IdRes;
import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

    public static <V extends View> V getView(View view,@IdRes int viewId){
        // The tag must be empty or already hold this cache; any other tag object makes this cast
        // fail.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder==null){
            viewHolder=new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(viewId);
        if (childView==null){
            childView=view.findViewById(viewId);
            viewHolder.put(viewId,childView);
        }
        return (V)childView;
    }
}
