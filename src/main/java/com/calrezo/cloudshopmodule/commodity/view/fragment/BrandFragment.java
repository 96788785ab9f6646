/*
 * Shows brands in a list sorted by the first letter of their pinyin, with a side bar of letters
 * that jumps to a letter's section. onCreate prepares the pinyin parser and comparator, initView
 * wires the list, side bar and letter dialog, and filledData turns the brands it receives into
 * sorted entries and attaches the adapter. Tapping a row hands the brand's name and id to the
 * presenter to open its commodity list.
 */
package com.calrezo.cloudshopmodule.commodity.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.commodity.adapter.BrandSortAdapter;
import com.calrezo.cloudshopmodule.commodity.model.entity.BrandEntity;
import com.calrezo.cloudshopmodule.commodity.model.entity.BrandSchemaEntity;
import com.calrezo.cloudshopmodule.commodity.presenter.BrandPresenter;
import com.calrezo.cloudshopmodule.commodity.utils.CharacterParser;
import com.calrezo.cloudshopmodule.commodity.utils.SpellCompatator;
import com.calrezo.cloudshopmodule.commodity.view.intefaces.BrandView;
import com.calrezo.cloudshopmodule.commodity.view.widge.SideBar;
import com.calrezo.commonframework.common.base.BaseCommonFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RequiresPresenter(BrandPresenter.class)
public class BrandFragment extends BaseCommonFragment<BrandPresenter> implements BrandView {


    private ListView mListView;
    private SideBar mSidebar;
    private TextView mDialogTv;
    /**
     * Entries built by filledData; each call replaces the whole list.
     */
    private List<BrandSchemaEntity> list;
    CharacterParser characterParser;
    private SpellCompatator spellCompatator;
    private BrandSortAdapter sortAdapter;
    private Context mContext;

    public static BrandFragment newInstance() {
        return new BrandFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        characterParser = CharacterParser.getInstance();
        spellCompatator = new SpellCompatator();
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_brand;
    }

    @Override
    public void initView(View view) {
        getToolbar().setVisibility(View.GONE);
        mListView = (ListView) view.findViewById(R.id.brand_listview);
        mDialogTv = (TextView) view.findViewById(R.id.brand_dialog);
        mSidebar = (SideBar) view.findViewById(R.id.brand_sidebar);
        // Gives the side bar the TextView it uses while a letter is touched.
        mSidebar.setmTextDialog(mDialogTv);
        // The adapter gets its real entries later through setBrandList in filledData.
        sortAdapter = new BrandSortAdapter(list, mContext);

    }

    @Override
    public void filledData(List<BrandEntity.ListByGroupBean.BrandsBean> brandList) {

        list = new ArrayList<>();

        for (int i = 0; i < brandList.size(); i++) {
            BrandEntity.ListByGroupBean.BrandsBean brandsBean = brandList.get(i);
            String brandName = brandsBean.getBrandName();
            int brandId = brandsBean.getBrandId();
            // The numeric id is kept as text, because BrandSchemaEntity takes it as a String.
            String id = String.valueOf(brandId);
            BrandSchemaEntity brandSchemaEntity = new BrandSchemaEntity();
            brandSchemaEntity.setBrandName(brandName);
            brandSchemaEntity.setBrandId(id);
            //汉字转化为拼音
            String firstChar = characterParser.getSelling(brandName).substring(0, 1).toUpperCase();
            //设置首次字母
            if (firstChar.matches("[A-Z]")) {
                // Letters A to Z stand for themselves; a brand whose pinyin starts with "n" is
                // filed under "N".
                brandSchemaEntity.setFirstWord(firstChar.toUpperCase());
            } else {
                // Anything else, such as a digit or symbol, goes under "#", which SpellCompatator
                // sorts last.
                brandSchemaEntity.setFirstWord("#");
            }
            list.add(brandSchemaEntity);
        }
        // Collections.sort is stable, so brands under the same letter keep the order the presenter
        // sent.
        Collections.sort(list, spellCompatator);
        sortAdapter.setBrandList(list);

        mListView.setAdapter(sortAdapter);

    }

    @Override
    public void addEvents() {
        super.addEvents();
        mSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Looks up the first row under the touched letter; -1 means no brand has that
                // letter, and the list stays where it is.
                int i = sortAdapter.getPositionForSection(s.charAt(0));
                if (i != -1) {
                    mListView.setSelection(i);
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The entry is read from the adapter at the tapped position, so it matches the
                // sorted order shown on screen.
                BrandSchemaEntity item = (BrandSchemaEntity) sortAdapter.getItem(position);
                String branName = item.getBrandName();
                String brandId = item.getBrandId();

                getPresenter().jumpCommodityListActivity(branName, brandId);
            }
        });
    }
}
