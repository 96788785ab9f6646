/*
 * Keeps one shared instance that reads the goods category list from the GoodsClass.json asset,
 * stores it, flags the first category as selected and broadcasts it. It also maps category ids to
 * normal and selected icon resources. An inner callback class runs the load on a new thread and
 * hands the result back through a Handler. initResIDs must get a loaded list before the icon maps
 * hold anything.
 */
package com.calrezo.seller2.commodity.until;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.reflect.TypeToken;
import com.calrezo.seller2.R;
import com.calrezo.seller2.commodity.model.GoodsCategoryModel;
import com.calrezo.seller2.common.utils.JsonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品工具
 */
public class GoodsUntil {
    /**
     * Replaced, not filled in place, by each load that parses; code holding the old list keeps
     * seeing the old data.
     */
    public List<GoodsCategoryModel> goodsCategorys = new ArrayList<>();
    public static final String GOODD_CATEGORY_FILE_NAME = "GoodsClass.json";
    /**
     * volatile makes the double-checked locking in getIntance publish a fully built instance to
     * other threads.
     */
    public static volatile GoodsUntil intance;

    /**
     * Parallel to cateResIDsSelected: index i in both arrays belongs to the i-th category of the
     * list given to initResIDs, so the two arrays must keep the same length and order.
     */
    public int[] cateResIDs = {R.drawable.ic_meirong, R.drawable.ic_yinliao, R.drawable.ic_muying,
            R.drawable.ic_qingjie, R.drawable.ic_jiadian, R.drawable.ic_caizhuang, R.drawable.ic_chuju,
            R.drawable.ic_jiafang, R.drawable.ic_xiexue, R.drawable.ic_jiaju, R.drawable.ic_dianlao
    };

    public int[] cateResIDsSelected = {R.drawable.ic_meirong_selected, R.drawable.ic_yinliao_selected, R.drawable.ic_muying_select,
            R.drawable.ic_qingjie_selected, R.drawable.ic_jiadian_selected, R.drawable.ic_caizhuang_selected, R.drawable.ic_chuju_selected,
            R.drawable.ic_jiafang_selected, R.drawable.ic_xiexue_selected, R.drawable.ic_jiaju_selected, R.drawable.ic_dianlao_selected
    };

    /**
     * Keys are category ids and values are drawable ids; both maps start empty and only initResIDs
     * fills them.
     */
    private SparseArray<Integer> cateResIdSa = new SparseArray<>();
    private SparseArray<Integer> cateResIdSaSelected = new SparseArray<>();

    public SparseArray<Integer> getCateResIdSa() {
        return cateResIdSa;
    }

    public SparseArray<Integer> getCateResIdSaSelected() {
        return cateResIdSaSelected;
    }

    /**
     * Pairs icons with categories by position, so the list needs at least as many entries as
     * cateResIDs (11) or get(i) throws. Extra categories get no icon, and a repeated id keeps the
     * icon of its later position.
     */
    public void initResIDs(List<GoodsCategoryModel> model) {
        for (int i = 0; i < cateResIDs.length; i++) {
            int resID = cateResIDs[i];
            cateResIdSa.put(model.get(i).getCateID(), resID);

            int resIDSelected = cateResIDsSelected[i];
            cateResIdSaSelected.put(model.get(i).getCateID(), resIDSelected);
        }
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static GoodsUntil getIntance() {
        if (intance == null) {
            synchronized (GoodsUntil.class) {
                if (intance == null)
                    intance = new GoodsUntil();
            }
        }
        return intance;
    }


    public List<GoodsCategoryModel> getGoodsCategorys() {
        return goodsCategorys;
    }

    public void setGoodsCategorys(List<GoodsCategoryModel> goodsCategorys) {
        this.goodsCategorys = goodsCategorys;
    }

    /**
     * Does blocking asset I/O, which is why the service and the inner callback class call it off
     * the main thread.
     */
    public void getAllGoodsCategory(Context mContext) {
        String result = "";
        BufferedReader bufReader = null;
        try {
            InputStreamReader inputReader = new InputStreamReader(mContext
                    .getResources().getAssets().open(GOODD_CATEGORY_FILE_NAME));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            // Lines are joined with no separator, which suits JSON because line breaks there are
            // only whitespace between tokens.
            while ((line = bufReader.readLine()) != null)
                result += line;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Parsing sits in finally, so it also runs after a read error on whatever text was
            // read. With no text at all, the stored list is left unchanged and nothing is
            // broadcast.
            if (!TextUtils.isEmpty(result)) {
                Type type = new TypeToken<List<GoodsCategoryModel>>() {
                }.getType();
                List<GoodsCategoryModel> list = (List) JsonUtils.parseJsonList(result, type);
                if (list != null) {
                    if (!list.isEmpty()) {
                        // Example: for categories [A, B, C], only A is flagged to show as
                        // selected.
                        list.get(0).setIsNeedSelected(true);
                    }
                    setGoodsCategorys(list);
                    // Receivers registered for ACTION_REFRESH_GOODS_CATEGORY get the list under
                    // KEY_GOODS_CATEGORY_LIST, so both strings must match the receivers' exactly.
                    Intent intent = new Intent("ACTION_REFRESH_GOODS_CATEGORY");
                    intent.putExtra("KEY_GOODS_CATEGORY_LIST", (Serializable) list);
                    mContext.sendBroadcast(intent);
                } else {
                    // A parse that yields null empties the stored list but sends no broadcast.
                    goodsCategorys = new ArrayList<>();
                }
            }
        }

    }

    /**
     * Inner, non-static class, so it is created from a GoodsUntil instance and reads that
     * instance's list.
     */
    public abstract class AllGoodsCategoryUICallBack {
        Handler mHandler;

        public AllGoodsCategoryUICallBack(Handler mHandler) {
            this.mHandler = mHandler;
        }

        /**
         * proceedIngUI runs on the calling thread before loading starts, and completedUI runs
         * later on the Handler's thread. A Handler on the main looper therefore lets both touch
         * views.
         */
        public void getAllGoodsCategoryAsync(final Context context) {
            proceedIngUI();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getAllGoodsCategory(context);
                    // Posting back is needed because the load runs on this plain thread.
                    // completedUI gets the stored list, which is the earlier one if the asset
                    // yielded no text.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            completedUI(getGoodsCategorys());
                        }
                    });
                }
            }).start();
        }

        public abstract void proceedIngUI();

        public abstract void completedUI(List<GoodsCategoryModel> models);
    }
}
