/*
 * Builds and sends the seller's goods-management HTTP requests (goods lists, search, categories,
 * shelving and deleting, category edits, share info) and inflates the placeholder views shown when
 * there is no data or loading fails. Each request method follows one pattern: an HttpRequestModel
 * gets a request tag and progress flag, it is wrapped with this fragment in an HttpConnection, a
 * parameter map is filled (paging comes from getPageModel when it is non-null), a command code is
 * chosen and the map is posted to a portal path. The placeholder views are inflated in
 * onViewCreated, and their buttons call goToSales and onRetry, which subclasses can override.
 * Subclasses share the refresh and last-page flags, and resetRefreshing clears four of them.
 */
package com.calrezo.seller2.commodity.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.model.PageModel;
import com.calrezo.seller2.http.HttpConnection;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseCommodityFragment extends BaseFragment {

    /**
     * Clears only the four per-count refresh flags; mIsRefreshing and isLastPage keep their
     * values.
     */
    public void resetRefreshing() {
        mIsSalesGoodsStateRefreshing = false;
        mIsUndercarriageGoodsStateRefreshing = false;
        mIsAddGoodsCountRefreshing = false;
        mIsDelGoodsCountRefreshing = false;
    }

    /**
     * Values sent as goodstate. requestGoodsList maps only 0 and 1 to a command, so
     * OTHER_GOODS_STATE (2) sends no request.
     */
    public static final int SALES_GOODS_STATE = 0;
    public static final int UNDERCARRIAGE_GOODS_STATE = 1;
    public static final int OTHER_GOODS_STATE = 2;
    /**
     * 判断是否在执行刷新
     */
    protected boolean mIsRefreshing;
    /**
     * 判断是否正在刷新销售商品数量
     */
    protected boolean mIsSalesGoodsStateRefreshing;
    /**
     * 判断是否正在刷新下架商品数量
     */
    protected boolean mIsUndercarriageGoodsStateRefreshing;
    /**
     * 判断是否正在刷新新增商品数量
     */
    protected boolean mIsAddGoodsCountRefreshing;
    /**
     * 判断是否正在刷新删除商品数量
     */
    protected boolean mIsDelGoodsCountRefreshing;
    /**
     * 判断是否为最后一页
     */
    protected boolean isLastPage;

    /**
     * Shared image options: an empty URI shows no placeholder, a failed load shows the default
     * loading drawable, and images are disk-cached, EXIF-rotated and scaled exactly. RGB_565 uses
     * 2 bytes per pixel instead of ARGB_8888's 4, halving bitmap memory.
     */
    public static final DisplayImageOptions NORMAL_IMAGE_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(null).showImageOnFail(R.drawable.ic_loading_img_default)
            .cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY).build();

    protected View mNoDataView;

    private TextView mGoToSales;

    protected View mNoDataView2;

    private TextView mRetry;

    protected View mLoadFailView;

    @Override
    protected int getViewId() {
        // Returns 0 rather than a real layout id, so concrete subclasses supply their own.
        return 0;
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * Does nothing when mInflater is null, leaving all three views null, so callers must
     * null-check them. The views are inflated without a parent, so they stay detached until added
     * to a container. The no_data and no_data3 layouts must both contain a view with id btn, or
     * findViewById returns null here.
     */
    protected void initExceptionDataView() {
        if (mInflater != null) {
            mNoDataView = mInflater.inflate(R.layout.no_data, null);
            mNoDataView.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToSales();
                }
            });
            // The second empty-state view gets no click handler, unlike the other two.
            mNoDataView2 = mInflater.inflate(R.layout.no_data2, null);
            mLoadFailView = mInflater.inflate(R.layout.no_data3, null);
            mLoadFailView.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetry();
                }
            });
        }
    }

    @Override
    public void onRetry() {

    }

    protected void goToSales() {
        getOwnerActivity().backToMain(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so the base class has finished its setup and mInflater is
        // available before the placeholders are inflated.
        initExceptionDataView();
    }

    /**
     * 请求商品列表(非模糊搜索)
     *
     * @param goodstate 商品状态(0销售商品，1下架商品)
     */
    protected void requestGoodsList(int goodstate, boolean isShowProgress) {
        // Every goods list uses request tag 1000, and the command code tells sales from delisted
        // results. Example: goodstate 1 on page 2 of 20 sends pagenum=2, pagesize=20, goodstate=1
        // with command 1016. With no page model the map stays empty, and even goodstate is
        // omitted.
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(1000);
        model.setShowProgress(isShowProgress);
        HttpConnection connection = new HttpConnection(this, model);
        Map<String, String> params = new HashMap<>();
        PageModel pageModel = getPageModel();
        if (pageModel != null) {
            params.put("pagenum", "" + pageModel.getPageNum());
            params.put("pagesize", "" + pageModel.getPageSize());
            params.put("goodstate", "" + goodstate);
        }
        // -1 marks an unmapped state; any goodstate other than 0 or 1 silently skips the request.
        int cmd = -1;
        if (goodstate == SALES_GOODS_STATE) {
            cmd = 1015;
        } else if (goodstate == UNDERCARRIAGE_GOODS_STATE) {
            cmd = 1016;
        }
        if (cmd != -1) {
            connection.request(getActivity(), cmd, 1, "/portal/store/listmygoods.do", params);
        }
    }

    /**
     * 请求商品列表(模糊搜索)
     *
     * @param goodstate 商品状态 (0销售商品，1下架商品)
     * @param word      搜索关键字
     * @param filter    过滤条件
     */
    protected void requestGoodsList(int goodstate, String word, String filter, boolean isShowProgress) {
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(1000);
        model.setShowProgress(isShowProgress);
        HttpConnection connection = new HttpConnection(this, model);
        Map<String, String> params = new HashMap<>();
        PageModel pageModel = getPageModel();
        // Unlike the plain list, goodstate, word and filter are always sent, even without a page
        // model. A null word or filter becomes the string "null" through string concatenation.
        params.put("goodstate", "" + goodstate);
        params.put("word", "" + word);
        params.put("filter", "" + filter);
        if (pageModel != null) {
            params.put("pagenum", "" + pageModel.getPageNum());
            params.put("pagesize", "" + pageModel.getPageSize());
        }
        int cmd = -1;
        if (goodstate == SALES_GOODS_STATE) {
            cmd = 1015;
        } else if (goodstate == UNDERCARRIAGE_GOODS_STATE) {
            cmd = 1016;
        }
        if (cmd != -1) {
            connection.request(getActivity(), cmd, 1, "/portal/store/listmygoods.do", params);
        }
    }

    /**
     * 请求商品分类列表
     */
    protected void requestGoodsClassifyList() {
        // Tag and command are both 1006. No parameters are sent and no progress is shown.
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(1006);
        model.setShowProgress(false);
        HttpConnection connection = new HttpConnection(this, model);
        Map<String, String> params = new HashMap<>();
        connection.request(getActivity(), 1006, 1, "/portal/store/taglist.do", params);
    }

    /**
     * 请求分类下商品列表
     */
    protected void requestClassifyGoodsList(long id, boolean isShowProgress) {
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(1010);
        model.setShowProgress(isShowProgress);
        HttpConnection connection = new HttpConnection(this, model);
        Map<String, String> params = new HashMap<>();
        PageModel pageModel = getPageModel();
        // tagid is sent only together with the paging values, so with no page model the request
        // carries no category.
        if (pageModel != null) {
            params.put("tagid", "" + id);
            params.put("pagesize", "" + pageModel.getPageSize());
            params.put("pagenum", "" + pageModel.getPageNum());
        }
        connection.request(getActivity(), 1010,
                1, "/portal/store/goodstaglist.do", params);
    }

    /**
     * 请求分类下商品列表
     */
    protected void requestClassifyGoodsList(int cmd, long id, boolean isShowProgress) {
        HttpRequestModel model = new HttpRequestModel();
        // The caller's cmd serves as both tag and command code, letting different screens tell
        // their responses apart on the same endpoint.
        model.setRequestTag(cmd);
        model.setShowProgress(isShowProgress);
        HttpConnection connection = new HttpConnection(this, model);
        Map<String, String> params = new HashMap<>();
        PageModel pageModel = getPageModel();
        if (pageModel != null) {
            params.put("tagid", "" + id);
            params.put("pagesize", "" + pageModel.getPageSize());
            params.put("pagenum", "" + pageModel.getPageNum());
        }
        connection.request(getActivity(), cmd,
                1, "/portal/store/goodstaglist.do", params);
    }

    /**
     * 上下架、删除、移除商品
     *
     * @param ids    商品id列表 (多个,号隔开 )
     * @param optype 操作类型 (1上架，2下架，3删除，4移除)
     */
    public void requestGoodsOp(String ids, int optype) {
        // A null or empty id list sends nothing. The optype codes map as 1→1001, 2→1002, 3→1003
        // and 4→1021, and any other value is dropped. The progress flag is never set, so the
        // model's default applies.
        if (!TextUtils.isEmpty(ids)) {
            HttpRequestModel model = new HttpRequestModel();
            HttpConnection connection = new HttpConnection(this, model);
            Map<String, String> params = new HashMap<>();
            params.put("productlist", ids);
            params.put("optype", "" + optype);
            int cmd = -1;
            if (optype == SHELVES_GOODS) {
                cmd = 1001;
            } else if (optype == UNDERCARRIAGE_GOODS) {
                cmd = 1002;
            } else if (optype == DELETE_GOODS) {
                cmd = 1003;
            } else if (optype == REMOVE_GOODS) {
                cmd = 1021;
            }
            if (cmd != -1) {
                // The tag is set only after a command is found, so tag and command always match
                // for the four known operations.
                model.setRequestTag(cmd);
                connection.request(getActivity(), cmd, 1, "/portal/store/pubgoods.do", params);
            }
        }
    }

    public void requestAddGoodsOp(String ids, long tagid) {
        // Adds the comma-separated goods ids to category tagid with fixed tag and command 1012.
        // Unlike requestGoodsOp, it does not check for an empty id list.
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(1012);
        HttpConnection connection = new HttpConnection(this, model);
        Map<String, String> params = new HashMap<>();
        params.put("goodsids", ids);
        params.put("tagid", "" + tagid);
        connection.request(getActivity(), 1012, 1, "/portal/store/goodstagedit.do", params);
    }

    /**
     * Sends the same tag, command, endpoint and parameters as requestClassifyGoodsList(long,
     * boolean).
     */
    protected void requestBatchGoodsList(long id, boolean isShowProgress) {
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(1010);
        model.setShowProgress(isShowProgress);
        HttpConnection connection = new HttpConnection(this, model);
        Map<String, String> params = new HashMap<>();
        PageModel pageModel = getPageModel();
        if (pageModel != null) {
            params.put("tagid", "" + id);
            params.put("pagesize", "" + pageModel.getPageSize());
            params.put("pagenum", "" + pageModel.getPageNum());
        }
        connection.request(getActivity(), 1010,
                1, "/portal/store/goodstaglist.do", params);
    }

    public void requestBatchGoodsOp(int cmd, String ids, int type) {
        // The caller supplies the command code directly: nothing maps type to cmd and nothing
        // checks ids. A null ids value is sent as "null".
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(cmd);
        HttpConnection connection = new HttpConnection(this, model);
        Map<String, String> params = new HashMap<>();
        params.put("productlist", "" + ids);
        params.put("optype", "" + type);
        connection.request(getActivity(), cmd, 1, "/portal/store/pubgoods.do", params);
    }

    public void requestGoodsClassifyOp(String tagId, int optype, String tagname) {
        HttpRequestModel model = new HttpRequestModel();
        // The tag stays 1001 for every category operation while the command varies (1007 add, 1008
        // edit, 1009 delete). Tag 1001 also appears on share-info requests and on shelving through
        // requestGoodsOp, so responses must be told apart by command.
        model.setRequestTag(1001);
        model.setShowProgress(false);
        HttpConnection connection = new HttpConnection(this, model);
        Map<String, String> params = new HashMap<>();
        params.put("tagid", tagId);
        params.put("optype", "" + optype);
        params.put("tagname", tagname);
        int cmd = -1;
        if (optype == ADD_GOODS_CLASSIFY) {
            cmd = 1007;
        } else if (optype == EDIT_GOODS_CLASSIFY) {
            cmd = 1008;
        } else if (optype == DELETE_GOODS_CLASSIFY) {
            cmd = 1009;
        }

        if (cmd != -1) {
            connection.request(getActivity(), cmd,
                    1, "/portal/store/tagedit.do", params);
        }
    }

    /**
     * Category and goods operation codes overlap (1 to 3). Only the method they are passed to
     * gives them meaning.
     */
    public static final int ADD_GOODS_CLASSIFY = 1;
    public static final int EDIT_GOODS_CLASSIFY = 2;
    public static final int DELETE_GOODS_CLASSIFY = 3;
    public static final int SHELVES_GOODS = 1;
    public static final int UNDERCARRIAGE_GOODS = 2;
    public static final int DELETE_GOODS = 3;
    public static final int REMOVE_GOODS = 4;

    public void requestShareInfo(String goodsid) {
        // The tag is 1001 while the command code is 4000, so the tag alone does not identify a
        // share-info response.
        HttpRequestModel model = new HttpRequestModel();
        model.setRequestTag(1001);
        model.setShowProgress(false);
        HttpConnection connection = new HttpConnection(this, model);
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", goodsid);
        connection.request(getActivity(), 4000,
                1, "/portal/store/shareinfo.do", params);
    }

}
