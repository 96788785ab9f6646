/*
 * Displays receipt images whose URLs come in the "list" extra, one image per page, with an
 * "n/total" counter. initRemote must run before initUI, because initUI gives the list to
 * ImagePagerAdapter and reads its size. initListener runs after initUI, because it needs the pager
 * that initUI finds. The page listener keeps mPosition and the counter in step with swipes.
 */
package com.cyvirel.esunny.mbl.ui.activity.order;

import android.os.Bundle;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.adapter.ImagePagerAdapter;
import com.cyvirel.esunny.mbl.ui.lib.viewer.HackyViewPager;
import com.cyvirel.esunny.mbl.ui.lib.viewer.ViewPager;

import java.util.ArrayList;

/**
 * 票据查看
 */
public class TracePhotoViewActivity extends BaseActivity {
    private HackyViewPager mPager;
    /**
     * Zero-based index of the page shown; the counter displays it plus one.
     */
    private int mPosition = 0;
    private ImagePagerAdapter mAdapter;
    private ArrayList<String> mPicUrlList;
    private TextView mTvPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pic);
        // The list must be read first, and since initUI calls size() on it, the caller has to
        // supply the "list" extra.
        initRemote();
        initUI();
        initListener();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * 读取传入的数据
     */
    private void initRemote() {
        //获取传递过来的票据list
        mPicUrlList = (ArrayList<String>) getIntent().getSerializableExtra("list");
    }

    /**
     * 监听
     */
    private void initListener() {
        //页面改变监听
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                // Example: with five images, selecting the second page gives position 1, so the
                // counter reads "2/5".
                mTvPosition.setText((position + 1) + "/" + mAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * ui
     */
    private void initUI() {
        //标题
        initTitleBarForLeft("原始单据");
        //顶部位置显示
        mTvPosition = (TextView) findViewById(R.id.tv_view_pic);
        //大图适配器
        mAdapter = new ImagePagerAdapter(mContext);
        //viewpager
        mPager = (HackyViewPager) findViewById(R.id.hvp_pager);
        //适配器设置数据
        mAdapter.setListData(mPicUrlList);
        //viewpager设置适配器
        mPager.setAdapter(mAdapter);
        //当前位置
        mPager.setCurrentItem(mPosition);
        //位置显示
        mTvPosition.setText((mPosition + 1) + "/" + mPicUrlList.size());
    }

}
