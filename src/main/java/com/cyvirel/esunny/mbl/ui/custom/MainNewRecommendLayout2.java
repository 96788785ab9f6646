/*
 * Shows a grid of recommended product-type tabs whose contents come from the caller through
 * setRecommendTabList. initView inflates the layout into this view and sets up a non-scrolling
 * grid, an adapter built over the mRecommendList field and a spacing decoration.
 * setRecommendTabList later refills that list and notifies the adapter. Each tab shows an icon and
 * a name and opens the product search screen for its type code.
 */
package com.cyvirel.esunny.mbl.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.adapter.RecyclerAdapter;
import com.cyvirel.baseframework.common.adapter.RecyclerViewHolder;
import com.cyvirel.baseframework.common.adapter.WrapperGridLayoutManager;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.entity.RecommendTabContainerEntity.RecommendTabEntity;
import com.cyvirel.esunny.mbl.product.view.activity.SearchFacadeActivity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.custom.mine.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐标签网格
 */
public class MainNewRecommendLayout2 extends LinearLayout {

    private RecyclerView mRecyclerView;
    private RecyclerAdapter<RecommendTabEntity> mRecyclerAdapter;

    /**
     * Created once and never reassigned; the adapter is constructed over this object, and updates
     * refill it in place instead of assigning a new list.
     */
    private List<RecommendTabEntity> mRecommendList=new ArrayList<>();

    public MainNewRecommendLayout2(Context context) {
        super(context);
        initView(context);
    }

    public MainNewRecommendLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainNewRecommendLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated directly into this LinearLayout, so findViewById on this view finds the
        // RecyclerView.
        View.inflate(context, R.layout.view_recommend_tab_layout,this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Built on the application context with 4 as its second argument. canScrollVertically
        // returns false, so the RecyclerView does not scroll vertically itself and the tabs move
        // only with whatever contains this view.
        WrapperGridLayoutManager gridLayoutManager = new WrapperGridLayoutManager(getContext().getApplicationContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mRecyclerAdapter = new RecyclerAdapter<RecommendTabEntity>(getContext(),R.layout.item_recommend_tab,mRecommendList) {
            @Override
            public void convert(RecyclerViewHolder recyclerViewHolder, final RecommendTabEntity recommendTabEntity) {
                String picPath = recommendTabEntity.picPath;
                // The image is requested only for a non-empty path; otherwise the row's image is
                // cleared through Glide.
                if(!TextUtils.isEmpty(picPath)){
                    Glide.with(MainNewRecommendLayout2.this.getContext()).load(picPath).into((ImageView) recyclerViewHolder.getView(R.id.iv_recommend_tab_icon));
                } else {
                    Glide.with(MainNewRecommendLayout2.this.getContext()).load((String) null).into((ImageView) recyclerViewHolder.getView(R.id.iv_recommend_tab_icon));
                }
                recyclerViewHolder.setText(R.id.tv_recommend_tab_title,recommendTabEntity.typeName);
                recyclerViewHolder.getConvertView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // typeCode is turned into a String so it travels as extra_product_ptype in
                        // the same form as the String tags of MainNewRecommendLayout. The context
                        // must be a BaseActivity for startAnimActivity.
                        String tag = String.valueOf(recommendTabEntity.typeCode);
                        String title = recommendTabEntity.typeName;
                        BaseActivity act = (BaseActivity) MainNewRecommendLayout2.this.getContext();
                        act.startAnimActivity(new Intent(act, SearchFacadeActivity.class)
                                .putExtra("extra_2_product_list", 6)
                                .putExtra("extra_product_ptype", tag)
                                .putExtra("product_list_title", title));
                    }
                });

            }
        };
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Both spacing arguments use the result of Platform.dip2px for 24. setListSize receives
        // the list size at construction time, which is 0 because no tabs have been set yet.
        int paddingSize = Platform.dip2px(getContext(),24);
        SpacingDecoration mSpacingDecoration = new SpacingDecoration(paddingSize, paddingSize, true);
        mSpacingDecoration.setListSize(mRecommendList.size());
        mRecyclerView.addItemDecoration(mSpacingDecoration);

    }

    /**
     * list must be non-null, since ArrayList.addAll throws NullPointerException on null. An empty
     * list clears every tab, and notifyDataSetChanged redraws the whole grid.
     */
    public void setRecommendTabList(List<RecommendTabEntity> list){
        mRecommendList.clear();
        mRecommendList.addAll(list);
        mRecyclerAdapter.notifyDataSetChanged();
    }
}
