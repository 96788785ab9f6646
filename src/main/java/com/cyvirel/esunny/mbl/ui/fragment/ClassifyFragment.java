/*
 * Shows a two-pane category browser: the left list holds top-level categories, and the right list
 * shows the selected category's children, each with a grid of leaf items that open a product list.
 * Loading starts in onActivityCreated with a request for the top level, then reqClassifyBatch
 * fills the left list and reqProductList fetches the first entry's children. Children are cached
 * per left row in productList, where a null slot means not yet loaded, and productSelect names the
 * slot the next response lands in. The initial load, the reflase view and a FreshClassifyProduct
 * event all rerun the same chain through reqCataLogList.
 */
package com.cyvirel.esunny.mbl.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.ClassifyController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.async.SimpleTask;
import com.cyvirel.esunny.mbl.entity.ClassifyLev3;
import com.cyvirel.esunny.mbl.entity.FreshClassifyProduct;
import com.cyvirel.esunny.mbl.entity.ResClassifyEntity;
import com.cyvirel.esunny.mbl.product.view.activity.SearchFacadeActivity;
import com.cyvirel.esunny.mbl.ui.activity.product.SearchProductListActivity;
import com.cyvirel.esunny.mbl.ui.custom.adapter.CommonAdapter;
import com.cyvirel.esunny.mbl.ui.custom.adapter.ViewHolder;
import com.cyvirel.esunny.mbl.util.ListViewUtils;

import java.util.ArrayList;

public class ClassifyFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.reflase)
    TextView reflase;
    @BindView(R.id.tv_title_bar_left)
    TextView tv_title_bar_left;
    @BindView(R.id.list_left)
    ListView mListLv1;
    @BindView(R.id.list_right)
    ListView mListLv2;

    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;

    /**
     * True only for a refresh started from the reflase view, so only that path shows a success
     * toast; initData and onEvent reset it to false.
     */
    private boolean isClicked;
    private Lv1Adapter mLv1Adapter;
    private Lv2Adapter mLv2Adapter;
    /**
     * One slot per left-list entry holding that entry's loaded children, null until fetched; it is
     * rebuilt to the left list's size on each reload.
     */
    private ArrayList<ArrayList<ResClassifyEntity.ClassifyLev1>> productList;
    /**
     * Category ids by left-list row, written in Lv1Adapter.convert as rows are drawn and read by
     * getSelectId.
     */
    private ArrayList<String> selectIdList;
    /**
     * Index of the left row whose children the next reqProductList response is stored under; reset
     * to 0 on each reload.
     */
    private int productSelect = 0;
    private ClassifyController mClassifyController;

    @Override
    protected View getContentView(LayoutInflater inflater,
                                  ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classify_ys, container, false);
    }

    @Override
    protected int getLayoutID() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mClassifyController = new ClassifyController();
        initUI();
        initListener();
        initData();
        register(this);
    }

    private void initUI() {
        mLv1Adapter = new Lv1Adapter();
        mLv2Adapter = new Lv2Adapter();
        mListLv1.setAdapter(mLv1Adapter);
        mListLv2.setAdapter(mLv2Adapter);
        productList = new ArrayList<>();
        selectIdList = new ArrayList<>();
    }

    private void initListener() {
        mListLv1.setOnItemClickListener(this);
        searchLayout.setOnClickListener(this);
        reflase.setOnClickListener(this);
    }

    private void initData() {
        isClicked = false;
        reqCataLogList();
    }

    public void onEvent(FreshClassifyProduct even) {
        isClicked = false;
        reqCataLogList();
    }


    /**
     * An empty id asks for the top level. A null result shows a network error dialog, status "0"
     * goes on to reqClassifyBatch, and any other status shows the server's message; when
     * isCookieInvalid returns true, none of these branches runs.
     */
    private void reqCataLogList() {
        showLoadingDialog(null);
        mClassifyController.reqCataLogList("", new SimpleCallback() {

            @Override
            public void onCallback(Object result) {
                hideLoadingDialog();
                if (result == null) {
                    showDialog("网络或服务器异常");
                } else {
                    ResClassifyEntity entity = (ResClassifyEntity) result;
                    if (!isCookieInvalid(entity)) {
                        if ("0".equals(entity.status)) {
                            reqClassifyBatch(entity.data);
                            if (isClicked) {
                                MyToast.show(getContext(), "刷新成功");
                            }
                        } else {
                            showDialog(entity.getErrorMsg());
                        }
                    }
                }
            }
        });
    }

    /**
     * Null or empty input clears both lists and the cache, then returns. Otherwise the entries are
     * copied off the main thread, and on completion row 0 is selected and its children fetched.
     * For three entries productList becomes [null, null, null], then [children0, null, null] once
     * that first fetch succeeds.
     */
    private void reqClassifyBatch(final ArrayList<ResClassifyEntity.ClassifyLev1> lv1List) {
        if (lv1List == null || (lv1List != null && lv1List.size() == 0)) {
            mLv2Adapter.setListData(new ArrayList<ResClassifyEntity.ClassifyLev1>());
            mLv1Adapter.setListData(new ArrayList<ResClassifyEntity.ClassifyLev1>());
            if (productList != null) {
                productList.clear();
            }
            return;
        }
        SimpleTask<ArrayList<ResClassifyEntity.ClassifyLev1>> task = new SimpleTask<ArrayList<ResClassifyEntity.ClassifyLev1>>() {
            @Override
            protected ArrayList<ResClassifyEntity.ClassifyLev1> doInBackground() {
                //一级分类数据
                ArrayList<ResClassifyEntity.ClassifyLev1> result = new ArrayList<>();
                for (ResClassifyEntity.ClassifyLev1 cl1 : lv1List) {
                    result.add(cl1);
                }
                return result;
            }

            @Override
            protected void onPostExecute(ArrayList<ResClassifyEntity.ClassifyLev1> result) {
                super.onPostExecute(result);
                hideLoadingDialog();
                // The first row is fetched next, so its response must land in slot 0.
                productSelect = 0;
                if (productList == null) {
                    productList = new ArrayList<>();
                } else {
                    productList.clear();
                }
                for (int i = 0; i < lv1List.size(); i++) {
                    productList.add(null);
                }
                mLv1Adapter.setSelected(0);
                if (result == null || result.isEmpty()) {
                    return;
                }
                mLv1Adapter.setListData(result);
                reqProductList(result.get(0).id);
            }
        };
        showLoadingDialog(null);
        task.execute();
    }

    /**
     * Same controller call as the top level but with a category id; on success the children
     * replace the right list and are cached at productSelect if that slot exists.
     */
    private void reqProductList(final String id) {
        showLoadingDialog(null);
        mClassifyController.reqCataLogList(id, new SimpleCallback() {
            @Override
            public void onCallback(Object result) {
                hideLoadingDialog();
                if (result == null) {
                    showDialog("网络或服务器异常");
                } else {
                    ResClassifyEntity entity = (ResClassifyEntity) result;
                    if (!isCookieInvalid(entity)) {
                        if ("0".equals(entity.status)) {
                            mLv2Adapter.setListData(entity.data);
                            if (productList != null && productSelect < productList.size()) {
                                productList.set(productSelect, entity.data);
                            }
                        } else {
                            showDialog(entity.getErrorMsg());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister(this);
        productList.clear();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.reflase:
                isClicked = true;
                reqCataLogList();
                break;
            case R.id.search_layout:
                startAnimActivity(new Intent(getActivity(), SearchFacadeActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Selecting a left row moves the highlight, then reuses its cached children or, for a null
     * slot, fetches them by the id Lv1Adapter recorded for that row. Because productSelect is set
     * first, the fetch callback fills that row's slot.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int _id = parent.getId();
        productSelect = position;
        switch (_id) {
            case R.id.list_left:
                mLv1Adapter.setSelected(position);
                // Skips positions past the cache, which stays empty until the first reload
                // completes.
                if (productList.size() > position) {
                    if (productList.get(position) == null) {
                        reqProductList(mLv1Adapter.getSelectId(position));
                    } else {
                        mLv2Adapter.setListData(productList.get(position));
                        mLv2Adapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Left-list adapter that highlights the row at selectIndex and records each drawn row's
     * category id in selectIdList.
     */
    class Lv1Adapter extends CommonAdapter<ResClassifyEntity.ClassifyLev1> {
        int selectIndex;

        public Lv1Adapter() {
            super(ClassifyFragment.this.getActivity(), R.layout.list_item_classify_grid_lev1);
        }

        @Override
        public void convert(ViewHolder helper, ResClassifyEntity.ClassifyLev1 item) {
            helper.setText(R.id.tv_classify_name, item.name);
            View mLayout = helper.getView(R.id.parent);
            mLayout.setSelected((helper.getPosition() == selectIndex) ? true : false);
            // Replaces the id at an existing position, otherwise inserts it there, so getSelectId
            // returns the id last drawn for that row.
            if (helper.getPosition() < selectIdList.size()) {
                selectIdList.set(helper.getPosition(), item.id);
            } else {
                selectIdList.add(helper.getPosition(), item.id);
            }
        }

        public String getSelectId(int position) {
            // Falls back to an empty string for a row whose id was never recorded.
            return position < selectIdList.size() ? selectIdList.get(position) : "";
        }

        public ResClassifyEntity.ClassifyLev1 getSelected() {
            ResClassifyEntity.ClassifyLev1 entity = null;
            // Any exception from the lookup, such as an out-of-range selectIndex, is logged, and
            // null is returned.
            try {
                entity = (ResClassifyEntity.ClassifyLev1) mListData.get(selectIndex);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return entity;
        }

        /**
         * Redraws the list so convert moves the highlight to the new row.
         */
        public void setSelected(int index) {
            selectIndex = index;
            notifyDataSetChanged();
        }
    }

    /**
     * Right-list adapter in which each child category shows as a header plus a grid of its sdata
     * items.
     */
    class Lv2Adapter extends CommonAdapter<ResClassifyEntity.ClassifyLev1> {
        public Lv2Adapter() {
            super(ClassifyFragment.this.getActivity(), R.layout.list_item_classify_grid_lev2);
        }

        @Override
        public void convert(ViewHolder helper, ResClassifyEntity.ClassifyLev1 item) {
            GridView mGridView = ((GridView) helper.getView(R.id.grid_view));
            // A new Lv3Adapter is attached on every bind and given this item's sdata, so a reused
            // row shows only the current category.
            Lv3Adapter lv3Adapter = new Lv3Adapter();
            mGridView.setAdapter(lv3Adapter);
            lv3Adapter.setListData(item.sdata);
            // Runs after the data is set, so the height is worked out from this item's children.
            ListViewUtils.setGridViewHeightBasedOnChildren(mGridView, 3);
            helper.setText(R.id.tv_classify_header, item.name);
        }
    }

    class Lv3Adapter extends CommonAdapter<ClassifyLev3> {
        public Lv3Adapter() {
            super(ClassifyFragment.this.getActivity(), R.layout.list_item_classify_grid_lev3);
        }

        @Override
        public void convert(ViewHolder helper, final ClassifyLev3 item) {
            if (item == null) {
                return;
            }
            helper.setImageUrl(R.id.niv1, item.picUrl, R.drawable.icon_photo_def);
            helper.setText(R.id.tv_classify_1, item.name);
            helper.setOnClickListener(R.id.tv_classify_1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toProductListPage(item);
                }
            });
        }

        /**
         * Opens the product list for this leaf with its id, its name as the title, and the value 3
         * under extra_2_product_list.
         */
        void toProductListPage(ClassifyLev3 lev3) {
            startAnimActivity(new Intent(mContext, SearchProductListActivity.class)
                    .putExtra("category_id", lev3.id)
                    .putExtra("extra_2_product_list", 3)
                    .putExtra("product_list_title", lev3.name)
            );
        }
    }
}
