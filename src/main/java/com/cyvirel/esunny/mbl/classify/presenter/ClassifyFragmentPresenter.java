/*
 * Drives a goods-by-category screen: on attach it loads the category name list, picks the first
 * sub-category of the first category, and then loads that category's goods in one chained request.
 * Later pages, refreshes, the new-goods switch and drawer filters all reuse the shared
 * mGoodsListParams, pageNum and isRefresh state and go through requestGoodsClassifyList. Results
 * flow to ClassifyFragmentView, and filter data for the first page of an unfiltered list goes to
 * MainActivity's right drawer. Navigation and cart actions run only when the host context is a
 * MainActivity, and adding to the cart first opens a ShoppingDialog whose confirm button places
 * the cart request.
 */
package com.cyvirel.esunny.mbl.classify.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cyvirel.baseframework.common.bindingdata.BaseClickListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnLoadListener;
import com.cyvirel.baseframework.common.ui.refreshview.listener.OnRefreshListener;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.esunny.mbl.classify.model.ClassifyFragmentFunction;
import com.cyvirel.esunny.mbl.classify.model.ClassifyFragmentModel;
import com.cyvirel.esunny.mbl.classify.model.ClassifyFragmentViewObject;
import com.cyvirel.esunny.mbl.classify.model.entity.GoodsClassifyNameListEntity;
import com.cyvirel.esunny.mbl.classify.model.entity.GoodsListParams;
import com.cyvirel.esunny.mbl.classify.model.entity.GoodsViewModel;
import com.cyvirel.esunny.mbl.classify.view.ClassifyFragmentView;
import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.common.emptypage.EmptyPageType;
import com.cyvirel.esunny.mbl.common.emptypage.OnEmptyPageClick;
import com.cyvirel.esunny.mbl.controller.ProductController;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.http.rx.ColudCommonSubscriber;
import com.cyvirel.esunny.mbl.newentity.Units;
import com.cyvirel.esunny.mbl.product.entity.SearchProductListEntity;
import com.cyvirel.esunny.mbl.product.entity.ShoppingDialogEntity;
import com.cyvirel.esunny.mbl.product.interfaces.IShoppingDialogInterface;
import com.cyvirel.esunny.mbl.product.view.activity.SearchFacadeActivity;
import com.cyvirel.esunny.mbl.product.view.weiget.ShoppingDialog;
import com.cyvirel.esunny.mbl.ui.activity.MainActivity;
import com.cyvirel.esunny.mbl.ui.activity.message.MessageActivity;
import com.cyvirel.esunny.mbl.ui.activity.product.h5_product.view.activity.WebProductDetailActivity;
import com.cyvirel.esunny.mbl.ui.custom.zxing.activity.CaptureActivity;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.cyvirel.esunny.mbl.util.StringUtil;
import com.calrezo.commonframework.handler.model.NotificationPostObserverParams;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassifyFragmentPresenter extends BaseCloudCommonPresenter<ClassifyFragmentView>
    implements OnEmptyPageClick, OnLoadListener, OnRefreshListener, BaseClickListener {

  /**
   * Kept apart from the base class so the view can be reached directly inside the anonymous
   * subscribers.
   */
  private ClassifyFragmentView mClassifyFragmentView;

  private ClassifyFragmentModel mClassifyFragmentModel;

  /**
   * The request parameters that every goods query reads. This object is replaced by requestAllData
   * and by setGoodsListParams, so a held reference may go stale.
   */
  private GoodsListParams mGoodsListParams;

  /**
   * Set only when the attached context is a MainActivity. While it is null, the navigation, drawer
   * and cart-dialog actions do nothing.
   */
  private MainActivity mMainActivity;

  /**
   * True for first-page loads and false for load-more. It is passed to the view with each list and
   * also gates the drawer update and the page rollback on error.
   */
  private boolean isRefresh = true;

  private boolean isLastPage; //是否是最后一页

  /**
   * Page counter for load-more, copied into currentPage as a string before each request.
   */
  private int pageNum = 1;

  /**
   * True after drawer filter params were supplied through setGoodsListParams, and false again
   * after setGoodsClassifyId. While it is true, the drawer data is left alone.
   */
  private boolean mIsFilter; //是否是筛选

  @Override
  protected void onAttachView(ClassifyFragmentView classifyFragmentView) {
    super.onAttachView(classifyFragmentView);

    if (mContext != null && mContext instanceof MainActivity) {
      mMainActivity = (MainActivity) mContext;
    }

    mClassifyFragmentView = classifyFragmentView;
    // The model and params must exist before requestAllData, which dereferences both.
    mClassifyFragmentModel = new ClassifyFragmentModel();
    mGoodsListParams = new GoodsListParams();

    requestAllData();
  }

  /**
   * 获取商品分类商品列表
   */
  public void requestGoodsClassifyList() {
    mClassifyFragmentModel.getGoodsClassifyList(mGoodsListParams)
        .compose(new CloudCommonTransformer<>(mClassifyFragmentView))
        .map(new ClassifyFragmentFunction(new ClassifyFragmentViewObject()))
        .subscribe(new ColudCommonSubscriber<ClassifyFragmentViewObject>(mClassifyFragmentView) {
          @Override public void onNext(ClassifyFragmentViewObject goodsClassifyListEntity) {

            //保存是否是最后一页
            isLastPage = goodsClassifyListEntity.isLastPage;
            //刷新列表数据变化
            notifyClassifyListChange(goodsClassifyListEntity.goodsList);
            //更新筛选数据
            if (mMainActivity != null) {
              // Only an unfiltered first-page result replaces the drawer's filter options.
              // Load-more pages and filtered results keep the options the user is choosing from.
              if (!mIsFilter && isRefresh) {
                mMainActivity.setRightDrawerData(mGoodsListParams.categoryid,
                    goodsClassifyListEntity.screenDialogEntity);
              }
            }
          }

          @Override public void onError(int code, String message) {
            super.onError(code, message);
            mClassifyFragmentView.requestComplete();
            // A failed next page steps the page number back, so it is asked for again.
            if (!isRefresh) {
              pageNum--;
            }
                // An error code of -10004 picks the WIFI empty page, and any other code picks the
                // server-error page. The presenter is passed as the retry handler, and its onClick
                // reloads everything.
                if(code == -10004){
                    mClassifyFragmentView.showErrorPage(EmptyPageType.WIFI,ClassifyFragmentPresenter.this);
                }else {
                    mClassifyFragmentView.showErrorPage(EmptyPageType.SERVER_ERROR,ClassifyFragmentPresenter.this);
                }
          }
        });
  }

  /**
   * 依次获取商品分类名称列表，分类商品列表，筛选列表
   */
  public void requestAllData() {
        isRefresh = true;
    pageNum = 1;
    mClassifyFragmentView.loading(true);

    // The goods request starts only after the name list arrives, because its category id comes
    // from that list.
    mClassifyFragmentModel.getGoodsClassifyNameList().flatMap(new Function<GoodsClassifyNameListEntity, Flowable<SearchProductListEntity>>() {
      @Override public Flowable<SearchProductListEntity> apply(
          GoodsClassifyNameListEntity goodsClassifyNameListEntity) throws Exception {
        // A fresh params object is created here, so filters, ptype and paging set earlier do not
        // carry into this full reload.
        mGoodsListParams = new GoodsListParams();
        List<GoodsClassifyNameListEntity.GoodsClassifyNameBean> list =
            goodsClassifyNameListEntity.getContent();
        if (list != null && list.size() > 0) {
          GoodsClassifyNameListEntity.GoodsClassifyNameBean goodsClassifyNameBean = list.get(0);
          List<GoodsClassifyNameListEntity.GoodsClassifyNameBean.SubGoodsClassifyBean>
              subGoodsClassifyList = goodsClassifyNameBean.getSubGoodsClassifyList();
          if (subGoodsClassifyList != null && subGoodsClassifyList.size() > 0) {
            GoodsClassifyNameListEntity.GoodsClassifyNameBean.SubGoodsClassifyBean
                subGoodsClassifyBean = subGoodsClassifyList.get(0);
            mGoodsListParams.categoryid = String.valueOf(subGoodsClassifyBean.getId());
          }
        }
        notifyClassifyNameListChange(goodsClassifyNameListEntity);
        // With no sub-category id, an empty Flowable completes without emitting, so onNext never
        // runs and no goods request is made.
        return TextUtils.isEmpty(mGoodsListParams.categoryid) ? Flowable.<SearchProductListEntity>empty() :
            mClassifyFragmentModel.getGoodsClassifyList(mGoodsListParams);
      }
    })
        .compose(new CloudCommonTransformer<>(mClassifyFragmentView))
        .map(new ClassifyFragmentFunction(new ClassifyFragmentViewObject()))
        .subscribe(new ColudCommonSubscriber<ClassifyFragmentViewObject>(mClassifyFragmentView) {
          @Override public void onNext(ClassifyFragmentViewObject goodsClassifyListEntity) {

            mClassifyFragmentView.loading(false);
            //保存是否是最后一页
            isLastPage = goodsClassifyListEntity.isLastPage;

            //刷新列表数据变化
            notifyClassifyListChange(goodsClassifyListEntity.goodsList);
            //更新筛选数据
            if (mMainActivity != null) {
              // Unlike the single-list request, this full load always pushes drawer data when a
              // MainActivity is present, whatever mIsFilter holds.
              mMainActivity.setRightDrawerData(mGoodsListParams.categoryid,
                  goodsClassifyListEntity.screenDialogEntity);
            }
          }

          @Override public void onError(int code, String message) {
            super.onError(code, message);
            mClassifyFragmentView.loading(false);
            mClassifyFragmentView.requestComplete();
                if(code == -10004){
                    mClassifyFragmentView.showErrorPage(EmptyPageType.WIFI,ClassifyFragmentPresenter.this);
                }else {
                    mClassifyFragmentView.showErrorPage(EmptyPageType.SERVER_ERROR,ClassifyFragmentPresenter.this);
                }
          }
        });
  }

  /**
   * 添加商品到购物车
   */
  public void addGoodsToShoppingCart(final GoodsViewModel viewModel,Units units,int proCount) {
    // An empty priceno stops the purchase with a toast before any loading indicator or request
    // starts.
    if (TextUtils.isEmpty(viewModel.getPriceno())) {
      MyToast.show(getContext(), "该价格是指导价格，无法直接购买。如需购买请联系销售人员。");
      return;
    }
    loading(true);
    // The count is sent as a string, and a null product id is turned into an empty string by
    // StringUtil.emptyIfNull.
    mClassifyFragmentModel.mobileCartAdd(StringUtil.emptyIfNull(viewModel.getProdid()), "" + proCount, units.getUnit(),
            viewModel.getDpid(), viewModel.getDeptId(), viewModel.getPriceno(),
            units.getPrice(), viewModel.getWhs())
        .compose(new CloudCommonTransformer<>(mClassifyFragmentView))
        .subscribe(new CloudDefaultSubscriber<Object>(mClassifyFragmentView) {

          @Override public void onNext(Object value) {
            loading(false);
            //刷新购物车
            EventBus.getDefault().post(new NotificationPostObserverParams("gobackcart", ""));
            if(mMainActivity!=null){
              mMainActivity.onEvent(new CartEvent());
            }
            MyToast.show(getContext(), "添加购物车成功");
          }

          @Override
          public void onError(int code, String message) {
            super.onError(code, message);
            loading(false);
            MyToast.show(getContext(), message);
          }
        });
  }

  /**
   * 刷新列表数据变化
   */
  private void notifyClassifyListChange(List<GoodsViewModel> goodsViewModelList) {
    // The pull or load indicator is stopped before the new list is handed over with the current
    // isRefresh flag.
    mClassifyFragmentView.requestComplete();
    mClassifyFragmentView.setGoodsClassifyList(goodsViewModelList,isRefresh);
  }

  /**
   * 刷新分类名称数据变化
   */
  private void notifyClassifyNameListChange(GoodsClassifyNameListEntity goodsClassifyNameListEntity) {
    // Passes the content list through as is, which may be null; this method adds no null check.
    mClassifyFragmentView.setGoodsClassifyNameList(goodsClassifyNameListEntity.getContent());
  }

  /**
   * 返回
   */
  public void onClickReturn(View v) {
    if (mMainActivity != null) {
      mMainActivity.onBackPressed();
    }
  }

  /**
   * 搜索
   */
  public void onClickSearch(View v) {

    if (mMainActivity != null) {
      // Opens the search screen with the extras "extra_2_product_list" = 5 and a title from the
      // search_goods string resource.
      mMainActivity.startActivity(new Intent(mMainActivity,SearchFacadeActivity.class)
      .putExtra("extra_2_product_list",5).putExtra("product_list_title",mMainActivity.getString(com.cyvirel.esunny.mbl.R.string.search_goods)));
    }
  }

  /**
   * 扫一扫
   */
  public void onClickScan(View v) {

    if (mMainActivity != null) {
      mMainActivity.startActivity(new Intent(mMainActivity, CaptureActivity.class));
    }
  }

  /**
   * 消息
   */
  public void onClickMessage(View v) {
    if (mMainActivity != null) {
      mMainActivity.startActivity(new Intent(mMainActivity, MessageActivity.class));
    }
  }

  /**
   * 新品上架
   */
  public void onClickNewGoods(View v) {
    // Marks the query as new goods and reloads from page 1. If no category id is set, onRefresh
    // shows "暂无分类" and no request is sent.
    mGoodsListParams.ptype = ProductController.ProductType.TYPE_NEW;
    onRefresh();
  }

  /**
   * 筛选
   */
  public void onClickFilter(View v) {
    if (mMainActivity != null) {
        mMainActivity.openDrawerLayout();
    }
  }

  /**
   * 添加商品至购物车
   */
  public void onClickAddGoodsToCart(final GoodsViewModel viewModel) {

    if(mMainActivity ==null){
      return;
    }
    // Copies the unit, stock, price and promotion data from the list item into the dialog's
    // entity. The dialog's confirm callback then calls addGoodsToShoppingCart with the chosen unit
    // and count.
    ShoppingDialogEntity shoppingDialogEntity =new ShoppingDialogEntity();
    shoppingDialogEntity.setUnits(viewModel.getUnits());
    shoppingDialogEntity.setIsZeroInventory(viewModel.getIsZeroInventory());
    shoppingDialogEntity.setPriceCanBuy(viewModel.getPriceCanBuy());
    shoppingDialogEntity.setPricePlaceHolder(viewModel.getPricePlaceHolder());
    shoppingDialogEntity.setImgurl(viewModel.getImgurl());
    shoppingDialogEntity.setProductStockStr(viewModel.getProductStockStr());
    shoppingDialogEntity.setPromotionlist(viewModel.getAllPromotionVO());
    ShoppingDialog shoppingDialog =new ShoppingDialog(mMainActivity, shoppingDialogEntity, new IShoppingDialogInterface() {
      @Override
      public void sureBtnClick(Units units,int proCount) {
        addGoodsToShoppingCart(viewModel,units,proCount);
      }
    });
    shoppingDialog.show();
  }

  public void onClickClassifyGoodsItem(GoodsViewModel viewModel){
    if(mMainActivity !=null){
      // The detail screen is given only dpid and whs from the item.
      mMainActivity.startActivity(new Intent(mMainActivity,
              WebProductDetailActivity.class).putExtra("dpid", viewModel.getDpid())
              .putExtra("whs",viewModel.getWhs()));
    }
  }

  @Override
  public void onClick(View v) {
    //点击重试重新获取商品分类数据
      requestAllData();
  }

  /**
   * Returns false when no request is made, which happens on the last page. Otherwise it returns
   * true after asking for the next page.
   */
  @Override
  public boolean onLoadMore() {
    boolean isLoadMore =true;
    isRefresh = false;
    if (isLastPage) {
      MyToast.show(getContext(), "");
      mClassifyFragmentView.requestComplete();
      // isRefresh was just set to false, so this returns false.
      isLoadMore = isRefresh;
    } else {
      // Example: after page 1, pageNum becomes 2 and currentPage becomes "2". If that request
      // fails, onError lowers pageNum back to 1, so the next load-more asks for "2" again.
      pageNum++;
      mGoodsListParams.currentPage = String.valueOf(pageNum);
      requestGoodsClassifyList();
    }

    return isLoadMore;
  }

  @Override
  public void onRefresh() {
    // A refresh needs a category id. Without one, only the toast is shown and the indicator is
    // stopped.
    if (!TextUtils.isEmpty(mGoodsListParams.categoryid)) {
      isRefresh = true;
      pageNum = 1;
      mGoodsListParams.currentPage = String.valueOf(pageNum);
      // first is set to the same "1" as currentPage.
      mGoodsListParams.first = String.valueOf(pageNum);
      requestGoodsClassifyList();
    } else {
      mClassifyFragmentView.showToast("暂无分类");
      mClassifyFragmentView.requestComplete();
    }
  }

  /**
   * 刷新商品列表
   */
  public void setGoodsClassifyId(int goodsClassifyId) {
    mIsFilter = false;
    // Sends no request itself. The new id is used by the next onRefresh or load-more.
    mGoodsListParams.categoryid = String.valueOf(goodsClassifyId);
    // Clears markid, shopNo and ptype so filter values from an earlier drawer selection or 新品 do
    // not carry into the new category.
    mGoodsListParams.markid = "";
    mGoodsListParams.shopNo = "";
    mGoodsListParams.ptype = "";
  }

  /**
   * 筛选搜索
   */
  public void setGoodsListParams(GoodsListParams goodsListParams) {
    mIsFilter = true;
    // The caller's object becomes the live params, so page changes made later by onRefresh and
    // onLoadMore are written into it.
    this.mGoodsListParams = goodsListParams;
  }
}
