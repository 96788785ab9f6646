/*
 * Shows search results for a keyword or an H5-supplied query in a SearchProductListFragment, and
 * lets the user narrow them by category or by the filters in a right-side drawer. The presenter
 * drives the view through the SearchResultView callbacks. initFragment hands the launch extras,
 * merged with any H5 entity fields, to the fragment. Later choices reach the fragment through
 * changeCategory, changeScreenData and freashDate. The fields categoryId and ptype are shared
 * state: categoryId marks the chosen category in the dropdown, and a non-empty ptype keeps the
 * screening bar hidden. The activity registers on the EventBus during initView and unregisters in
 * onDestroy.
 */
package com.cyvirel.esunny.mbl.product.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.classify.model.entity.GoodsListParams;
import com.cyvirel.esunny.mbl.classify.widge.RightDrawerView;
import com.cyvirel.esunny.mbl.common.base.BaseCloudActivity;
import com.cyvirel.esunny.mbl.common.base.vm.NormalToolBarViewModel;
import com.cyvirel.esunny.mbl.core.lib.eventbus.EventBus;
import com.cyvirel.esunny.mbl.databinding.ActivitySearchResultBinding;
import com.cyvirel.esunny.mbl.databinding.SearchFacadeToobarBinding;
import com.cyvirel.esunny.mbl.newentity.SearchResultForH5Entity;
import com.cyvirel.esunny.mbl.order.entity.CategoryListEntity;
import com.cyvirel.esunny.mbl.product.adapter.CategoryListAdapter;
import com.cyvirel.esunny.mbl.product.entity.FlaseResutActivity;
import com.cyvirel.esunny.mbl.product.interfaces.IClassifyListItemInterface;
import com.cyvirel.esunny.mbl.product.interfaces.SearchBarView;
import com.cyvirel.esunny.mbl.product.interfaces.SearchResultView;
import com.cyvirel.esunny.mbl.product.presenter.SearchResultPresenter;
import com.cyvirel.esunny.mbl.product.view.fragment.SearchProductListFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

@RequiresPresenter(
        SearchResultPresenter.class)
public class SearchResultActivity extends BaseCloudActivity<SearchResultPresenter> implements SearchResultView, SearchBarView, IClassifyListItemInterface, RightDrawerView.OnClickConfirmListener {

    private ActivitySearchResultBinding mBinding;
    private SearchFacadeToobarBinding titleBarBinding;
    /**
     * Created with the activity and never reassigned, so every callback below talks to the same
     * list fragment.
     */
    private SearchProductListFragment fragment = new SearchProductListFragment();
    /**
     * Built lazily by the first showClassifyList call with non-null data and null until then,
     * which is why onNewIntent checks it before use.
     */
    private CategoryListAdapter adapter;
    private SearchResultPresenter searchResultPresenter;
    /**
     * Id of the chosen category; "-1" is the value used when none is chosen, and it is set again
     * whenever a new search keyword arrives.
     */
    private String categoryId = "-1";
    /**
     * Product type from the H5 entity; when non-empty the screening bar stays hidden and
     * FlaseResutActivity events no longer change its visibility.
     */
    private String ptype = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void convertView(int layoutId) {
        // Binds the layout and sets it as content before initView, which reads the mBinding field
        // rather than its parameter.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initView(mBinding);
    }

    @Override
    public void initView(ViewDataBinding binding) {
        // Cached because the listeners set up below and the category callbacks call the presenter
        // directly.
        searchResultPresenter = getPresenter();
        mBinding.rightDrawer.setOnClickConfirmListener(this);
        mBinding.setPresenter(searchResultPresenter);
        mBinding.toolbar.setView(this);
        // Registering here means the EventBus subscription lasts from view setup until onDestroy.
        registerEventsAndInitSearchBox();
    }

    @Subscribe
    public void onEvent(FlaseResutActivity flaseResutActivity) {
        // The event's visibility is applied only when no ptype was given, so an H5 ptype keeps the
        // bar hidden after initFragment hid it.
        if (TextUtils.isEmpty(ptype))
            mBinding.screenProductBarLayout.setVisibility(flaseResutActivity.getVisible());
        // Drawer data is set only on events flagged as the first for the screen dialog; later
        // events leave the drawer's data as it is.
        if (flaseResutActivity.isFirstSetScreenDialogData()) {
            mBinding.rightDrawer.setData(flaseResutActivity.getEntity());
        }
    }


    @Override
    public void initFragment(SearchResultForH5Entity searchResultForH5Entity) {
        // The launch extras are reused as the fragment's arguments, so each H5 field written below
        // overrides any extra with the same key.
        Bundle bundle = getIntent().getExtras();
        String activeid = "";
        String topicid = "";
        String title="";
        String pagetitle = "";
        // This title is shown in the search box further down; an absent or empty value leaves the
        // box text unchanged.
        if (!TextUtils.isEmpty(bundle.getString("product_list_title"))) {
            title = bundle.getString("product_list_title");
        }
        if (searchResultForH5Entity != null) {
            bundle.putString("category_id", searchResultForH5Entity.getCategoryid());
            bundle.putString("keyword", searchResultForH5Entity.getQuerystring());
            bundle.putString("flag", searchResultForH5Entity.getFlag());
            bundle.putString("ishot", searchResultForH5Entity.getIshot());
            bundle.putString("ptype", searchResultForH5Entity.getPtype());
            bundle.putString("markid", searchResultForH5Entity.getMarkid());
            bundle.putString("shopNo", searchResultForH5Entity.getShopNo());
            bundle.putString("npartno", searchResultForH5Entity.getNpartno());
            bundle.putString("dpids", searchResultForH5Entity.getDpids());
            bundle.putString("isRecommend", searchResultForH5Entity.getIsRecommend());
            bundle.putString("deptType", searchResultForH5Entity.getDeptType());
            bundle.putString("activeid", searchResultForH5Entity.getActiveid());
            bundle.putString("topicid", searchResultForH5Entity.getTopicid());
            // Kept in the field because onEvent checks it every time a visibility event arrives.
            ptype = searchResultForH5Entity.getPtype();
            pagetitle = searchResultForH5Entity.getPageTitle();
            activeid = searchResultForH5Entity.getActiveid();
            topicid = searchResultForH5Entity.getTopicid();
        }
        // commitAllowingStateLoss lets the add go through even after state was saved, at the cost
        // of that transaction being lost if the activity is restored.
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.search_result, fragment)
                .commitAllowingStateLoss();
        if (!TextUtils.isEmpty(title)) {
            mBinding.toolbar.etSearchList.setText(title);
            // Puts the cursor after the last character, for example at index 6 for a 6-character
            // title.
            mBinding.toolbar.etSearchList.setSelection(title.length());
        }
        if (!TextUtils.isEmpty(ptype)) {
            mBinding.screenProductBarLayout.setVisibility(View.GONE);
        }
        // With neither activeid nor topicid the page is a plain search, so the search box shows
        // and the normal toolbar is hidden. For an activity or topic page the titled normal
        // toolbar shows instead, with this activity as its event handler.
        if (TextUtils.isEmpty(activeid) && TextUtils.isEmpty(topicid)) {
            NormalToolBarViewModel toolBarViewModel = new NormalToolBarViewModel();
            toolBarViewModel.setTitle(pagetitle);
            toolBarViewModel.setToolBarVisiblity(View.GONE);
            mBinding.searchNormalToolbar.setViewModel(toolBarViewModel);
            mBinding.toolbar.searchToolbarLayout.setVisibility(View.VISIBLE);
        } else {
            NormalToolBarViewModel toolBarViewModel = new NormalToolBarViewModel();
            toolBarViewModel.setTitle(pagetitle);
            toolBarViewModel.setToolBarVisiblity(View.VISIBLE);
            mBinding.searchNormalToolbar.setViewModel(toolBarViewModel);
            mBinding.searchNormalToolbar.setEventHandler(this);
            mBinding.toolbar.searchToolbarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents flagged FromSearch refresh the list. The click handler in registerEventsAndInitSearchBox sets
        // this flag. A new keyword also clears the category choice and moves the adapter selection
        // back to index 0.
        boolean isFromSearch = intent.getBooleanExtra("FromSearch", false);
        if (isFromSearch) {
            String text = intent.getStringExtra("keyword");
            fragment.freashDate(text);
            mBinding.toolbar.etSearchList.setText(text);
            mBinding.toolbar.etSearchList.setSelection(text.length());
            // Resetting to "-1" means showClassifyList matches no old category and itemOnClick
            // treats any pick as a change.
            categoryId = "-1";
            mBinding.classifyName.setText("分类");
            if (adapter != null) adapter.setIndex(0);
        }
    }

    @Override
    public void classifyLayoutOnClick() {
        // Closes the category panel directly and turns its arrow back down, without going through
        // the presenter.
        mBinding.classifyContantLayout.setVisibility(View.GONE);
        mBinding.classifyIcon.setImageResource(R.drawable.common_nav_btn_down);
    }

    private void registerEventsAndInitSearchBox() {
        EventBus.getDefault().register(this);
        mBinding.toolbar.etSearchList.setCursorVisible(false);
        mBinding.toolbar.etSearchList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An open category panel is toggled through the presenter before the search page
                // is started.
                if (mBinding.classifyContantLayout.getVisibility() == View.VISIBLE) {
                    searchResultPresenter.classifyOnClick();
                }
                final Intent intent = new Intent(SearchResultActivity.this, SearchFacadeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("extra_2_product_list", 5);
                bundle.putBoolean("FromSearch", true);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        mBinding.toolbar.etSearchList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The cursor, hidden at setup, appears on the first touch. Returning false
                    // leaves the event unconsumed, so the click listener above still runs.
                    mBinding.toolbar.etSearchList.setCursorVisible(true);
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in registerEventsAndInitSearchBox and stops the bus from
        // holding this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the keyboard only when the input method reports itself active, using the decor
            // view's window token.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(this.getWindow().peekDecorView().getWindowToken(), 0);
            }
        }
    }


    @Override
    public void leftOnClick() {
        finish();
    }

    @Override
    public void changePriceIcon(boolean defultPrice) {
        // true shows the down arrow and false shows the up arrow.
        if (defultPrice) {
            mBinding.priceIcon.setImageResource(R.drawable.search_btn_arrow_down);
        } else {
            mBinding.priceIcon.setImageResource(R.drawable.search_btn_arrow_up);
        }
    }

    @Override
    public void showClassifyContant(boolean showClassifyContan) {
        if (showClassifyContan) {
            mBinding.classifyIcon.setImageResource(R.drawable.common_nav_btn_up);
            mBinding.classifyContantLayout.setVisibility(View.VISIBLE);
            // The category list is read again from the fragment each time the panel opens.
            this.showClassifyList(fragment.getCategoryList());
        } else {
            mBinding.classifyIcon.setImageResource(R.drawable.common_nav_btn_down);
            mBinding.classifyContantLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showChooseDialog() {
        // Does nothing if the drawer is already open; otherwise it also drops the keyboard and
        // hides the cursor again.
        if (!mBinding.drawerLayout.isDrawerOpen(mBinding.rightDrawer)) {
            mBinding.drawerLayout.openDrawer(mBinding.rightDrawer);
            hideInput(mBinding.toolbar.etSearchList);
            mBinding.toolbar.etSearchList.setCursorVisible(false);
        }
    }

    private void hideInput(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    private void showClassifyList(ArrayList<CategoryListEntity> data) {
        // Null data does nothing at all. Only the first entry whose id equals categoryId is
        // marked, and its name goes to the label. With categoryId "-1" and no entry of that id,
        // nothing is marked and the label keeps its text. Flags already set on other entries are
        // not cleared here.
        if (data != null) {
            for (int x = 0; x < data.size(); x++) {
                if (TextUtils.equals(data.get(x).getCategoryId(), categoryId)) {
                    data.get(x).setIsChoose(true);
                    mBinding.classifyName.setText(data.get(x).getName());
                    break;
                }
            }
            // The adapter and layout manager are set up once, and later calls only swap the data.
            if (adapter == null) {
                adapter = new CategoryListAdapter(this, data, this);
                mBinding.classifyList.setLayoutManager(new LinearLayoutManager(this));
                mBinding.classifyList.setAdapter(adapter);
            } else {
                adapter.setData(data);
            }
        }
    }

    @Override
    public void itemOnClick(CategoryListEntity item) {
        // Picking the already chosen category does nothing. Otherwise the label, panel and
        // fragment are updated, and categoryId is set last so the comparison above uses the
        // previous id.
        if (!TextUtils.equals(categoryId, item.getCategoryId())) {
            mBinding.classifyName.setText(item.getName());
            searchResultPresenter.classifyOnClick();
            fragment.changeCategory(item.getCategoryId());
            categoryId = item.getCategoryId();
        }
    }

    @Override
    public void onClickConfirm(GoodsListParams params) {
        // Filters go to the fragment first, then the drawer closes, and an open category panel is
        // closed too.
        fragment.changeScreenData(params);
        mBinding.drawerLayout.closeDrawer(mBinding.rightDrawer);
        if (mBinding.classifyContantLayout.getVisibility() == View.VISIBLE) getPresenter().classifyLayoutOnClick();
    }
}
