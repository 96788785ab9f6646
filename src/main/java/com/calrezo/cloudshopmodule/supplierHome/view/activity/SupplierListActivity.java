/*
 * Lists suppliers under a search box with a clear button, three sort tabs (all, sales, moods), a
 * category picker and a pull-to-refresh list. Each sort tab click colours its own label blue
 * (#066B89) with the selected arrow, greys the other two (#626262) and calls the matching
 * presenter sort method. The presenter also serves as the refresh listener and returns results
 * through loadingData, which fills the adapter and ends the refresh. addEvents dereferences the
 * views looked up in initView, so initView has to run first.
 */
package com.calrezo.cloudshopmodule.supplierHome.view.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.baseframework.common.ui.widget.refreshView.RefreshRecyclerView;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.supplierHome.SupplierListItemModel;
import com.calrezo.cloudshopmodule.supplierHome.adapter.SupplierListAdapter;
import com.calrezo.cloudshopmodule.supplierHome.presenter.SupplierListPresenter;
import com.calrezo.cloudshopmodule.supplierHome.view.interfaces.SupplierListLoadingView;
import com.calrezo.cloudshopmodule.supplierHome.view.widget.SpaceItemDecoration;
import com.calrezo.commonframework.common.base.BaseCommonActivity;

import java.util.List;

@RequiresPresenter(SupplierListPresenter.class)
public class SupplierListActivity extends BaseCommonActivity<SupplierListPresenter> implements TextWatcher,SupplierListLoadingView{
    private EditText mSearchText;
    private ImageView mSearchDelete;

    private RelativeLayout mAllRlayout;
    private TextView mAllText;
    private ImageView mAllImage;

    private RelativeLayout mSalesRlayout;
    private TextView mSalesText;
    private ImageView mSalesImage;

    private RelativeLayout mMoodsRlayout;
    private TextView mMoodsText;
    private ImageView mMoodsImage;

    private TextView mCategory;

    private RefreshRecyclerView mRefreshRecyclerView;
    private RecyclerView mRecyclerView;
    private SupplierListAdapter mAdapter;

    public void onBack(View view) {
        this.finish();
    }

    /**
     * Only shows a toast: a prompt when the trimmed text is empty, otherwise the entered text
     * itself; no search request is made here.
     */
    public void onSearch(View view) {
        String text = mSearchText.getText().toString().trim();
        if(TextUtils.isEmpty(text)){
            MyToast.show(this,"对不起您没有输入搜索信息");
        }else{
            MyToast.show(this,text);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_supplier_list;
    }

    @Override
    public void initView() {
        super.initView();
        getToolbar().setVisibility(View.GONE);
        //清除焦点 让其显示EditText的为输入时  字样
        mSearchText = (EditText) this.findViewById(R.id.et_search);
        mSearchText.clearFocus();


        //根据是否有数据来决定是否显示删除按钮
        mSearchDelete = (ImageView) this.findViewById(R.id.iv_search_delete);
        // The clear button starts GONE for an empty box; onTextChanged later switches it only
        // between VISIBLE and INVISIBLE, so after any edit it keeps its layout space.
        if(TextUtils.isEmpty(mSearchText.getText().toString())){
           mSearchDelete.setVisibility(View.GONE);
        }
        mAllRlayout = (RelativeLayout) this.findViewById(R.id.sort_all_rlayout);
        mAllText = (TextView) this.findViewById(R.id.sort_all_text);
        mAllImage = (ImageView) this.findViewById(R.id.sort_all_image);

        mSalesRlayout = (RelativeLayout) this.findViewById(R.id.sort_sales_rlayout);
        mSalesText = (TextView) this.findViewById(R.id.sort_sales_text);
        mSalesImage = (ImageView) this.findViewById(R.id.sort_sales_image);

        mMoodsRlayout = (RelativeLayout) this.findViewById(R.id.sort_moods_rlayout);
        mMoodsText = (TextView) this.findViewById(R.id.sort_moods_text);
        mMoodsImage = (ImageView) this.findViewById(R.id.sort_moods_image);

        mCategory = (TextView) this.findViewById(R.id.sort_category_text);

        // Initial colours and arrows match the "all" tab being selected.
        mAllText.setTextColor(Color.parseColor("#066B89"));
        mAllImage.setImageResource(R.drawable.common_icon_nav_row_s);
        mSalesText.setTextColor(Color.parseColor("#626262"));
        mSalesImage.setImageResource(R.drawable.common_icon_nav_row_n);
        mMoodsText.setTextColor(Color.parseColor("#626262"));
        mMoodsImage.setImageResource(R.drawable.common_icon_nav_row_n);

        mRefreshRecyclerView = (RefreshRecyclerView) this.findViewById(R.id.supplierlistrecyclerview);
        mRecyclerView = mRefreshRecyclerView.getContentView();

        //配置RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Declares that adapter content changes do not change the RecyclerView's own size.
        mRecyclerView.setHasFixedSize(true);
        //为RecyclerView设置Item的间隔
        int dimension = getResources().getDimensionPixelSize(R.dimen.Seller_dimen_11);
        // The spacing comes from a dimension resource already converted to pixels.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(dimension));

        mAdapter = new SupplierListAdapter();
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void addEvents() {
        super.addEvents();
        mSearchText.addTextChangedListener(this);
        // The presenter receives the pull-to-refresh callbacks and answers through loadingData.
        mRefreshRecyclerView.setOnRefreshListener(getPresenter());
        mSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text triggers onTextChanged, which makes the button INVISIBLE; the
                // next line then sets GONE, so the final state is GONE.
                mSearchText.setText("");
                mSearchDelete.setVisibility(View.GONE);
            }
        });
        mAllRlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAllText.setTextColor(Color.parseColor("#066B89"));
                mAllImage.setImageResource(R.drawable.common_icon_nav_row_s);
                mSalesText.setTextColor(Color.parseColor("#626262"));
                mSalesImage.setImageResource(R.drawable.common_icon_nav_row_n);
                mMoodsText.setTextColor(Color.parseColor("#626262"));
                mMoodsImage.setImageResource(R.drawable.common_icon_nav_row_n);
                getPresenter().sortAll();

            }
        });
        mSalesRlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSalesText.setTextColor(Color.parseColor("#066B89"));
                mSalesImage.setImageResource(R.drawable.common_icon_nav_row_s);
                mAllText.setTextColor(Color.parseColor("#626262"));
                mAllImage.setImageResource(R.drawable.common_icon_nav_row_n);
                mMoodsText.setTextColor(Color.parseColor("#626262"));
                mMoodsImage.setImageResource(R.drawable.common_icon_nav_row_n);
                getPresenter().sortSales();
            }
        });
        mMoodsRlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMoodsText.setTextColor(Color.parseColor("#066B89"));
                mMoodsImage.setImageResource(R.drawable.common_icon_nav_row_s);
                mAllText.setTextColor(Color.parseColor("#626262"));
                mAllImage.setImageResource(R.drawable.common_icon_nav_row_n);
                mSalesText.setTextColor(Color.parseColor("#626262"));
                mSalesImage.setImageResource(R.drawable.common_icon_nav_row_n);
                getPresenter().sortMoods();
            }
        });
        mCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The presenter receives the category TextView itself rather than a value.
               getPresenter().getCategory(mCategory);
            }
        });
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //设置文本框内有文字时候显示删除按钮
        mSearchDelete.setVisibility(TextUtils.isEmpty(s.toString())?View.INVISIBLE:View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void loadingData(List<SupplierListItemModel> list) {
        // A null list leaves the adapter's current items unchanged, but the refresh is still
        // completed so the refresh indicator stops in both paths.
        if(list==null){
            mRefreshRecyclerView.refreshComplete();
            return;
        }
        mAdapter.setModelList(list);
        mRefreshRecyclerView.refreshComplete();

    }
}
