/*
 * Lists the user's brands with an alphabet side bar for jumping, and opens a product search
 * filtered by the tapped brand. initUI must run before initListener, because the side bar and its
 * popup label are looked up there and the listener is attached to them afterwards. reqMyBrandList
 * fetches the brands, gives each a sort letter from the pinyin of its name, sorts them and passes
 * them to MyBrandAdapter. The side bar then uses the adapter's section positions to scroll the
 * ListView.
 */
package com.cyvirel.esunny.mbl.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.ClassifyController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.entity.ResBrandEntity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.activity.product.SearchProductListActivity;
import com.cyvirel.esunny.mbl.ui.adapter.MyBrandAdapter;
import com.cyvirel.esunny.mbl.ui.lib.sortlist.CharacterParser;
import com.cyvirel.esunny.mbl.ui.lib.sortlist.PinyinComparator;
import com.cyvirel.esunny.mbl.ui.lib.sortlist.SideBar;

import java.util.ArrayList;
import java.util.Collections;

/**
 * <p/>
 * 我的品牌.
 */

public class MyBrandActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    private ListView mListView;
    private MyBrandAdapter mAdapter;
    private ClassifyController mClassifyController;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_activity_brand);
        mClassifyController = new ClassifyController();
        initUI();
        initListener();
        initData();
    }

    /**
     * The content view is set directly in onCreate with setContentView, and this override returns
     * 0.
     */
    @Override public int getLayoutId() {
        return 0;
    }

    private void initUI(){
        initTitleBarForLeft("我的品牌");
        mListView = (ListView) findViewById(R.id.lv_my_brand);
        // The adapter receives the controller as well as the context.
        mAdapter = new MyBrandAdapter(mContext, mClassifyController);
        mListView.setAdapter(mAdapter);

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);

        // The side bar shows the letter being touched in this TextView.
        sideBar.setTextView(dialog);
    }

    private void initListener(){
        mListView.setOnItemClickListener(this);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                if(mAdapter.getCount()>0){
                    int position = mAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        mListView.setSelection(position);
                    }
                }
            }
        });
    }

    private void initData(){
        reqMyBrandList();
    }

    /**
     * Assigned in initUI and read by the listener that initListener attaches, so both fields are
     * set before any touch arrives.
     */
    private SideBar sideBar;
    private TextView dialog;
    /**
     * 服务器交互，申请我的品牌
     */
    private void reqMyBrandList() {
        showLoadingDialog(null);
        mClassifyController.reqMyBrandList(new SimpleCallback() {
            @Override public void onCallback(Object pData) {
                hideLoadingDialog();
                // Replies are checked in order: null means a network or server failure, an expired
                // session shows the timeout prompt, status "0" is success, and any other status
                // shows the server's message.
                if(pData == null){
                    showDialog("网络或服务器异常");
                }else{
                    ResBrandEntity entity = (ResBrandEntity) pData;
                    if(isCookieInvalid(entity)){
                        showCookieTimeoutTims(entity);
                    }else if("0".equals(entity.status)){
                        ArrayList<ResBrandEntity.BrandEntity> brand = entity.data;
                        for(int i=0; i <brand.size(); i++){
                            ResBrandEntity.BrandEntity contact = brand.get(i);
                            // 汉字转换成拼音
                            String pinyin = CharacterParser.getInstance().getSelling(contact.name);
                            // Only the first pinyin character is kept and uppercased, e.g. pinyin
                            // starting with "b" gives "B".
                            String sortString = pinyin.substring(0, 1).toUpperCase();

                            // 正则表达式，判断首字母是否是英文字母
                            if(sortString.matches("[A-Z]")){
                                contact.sortLetters = sortString.toUpperCase();
                            }else{
                                contact.sortLetters = "#";
                            }
                        }

                        // 根据a-z进行排序源数据
                        Collections.sort(brand, new PinyinComparator());
                        mAdapter.setListData(brand);
                    }else{
                        showDialog(entity.getErrorMsg());
                    }
                }


            }
        });
    }

    @Override public void onItemClick(AdapterView<?> parent, View view,
        int position, long id) {
        // Looks up the tapped brand by its list position. The product list gets the brand id, the
        // fixed mode value 2 and the brand name as its title.
        ResBrandEntity.BrandEntity entity =
            (ResBrandEntity.BrandEntity) mAdapter.getItem(position);
        startAnimActivity(new Intent(mContext, SearchProductListActivity.class)
            .putExtra("brand_id", entity.brandid)
            .putExtra("extra_2_product_list", 2)
            .putExtra("product_list_title", entity.name));
    }


}
