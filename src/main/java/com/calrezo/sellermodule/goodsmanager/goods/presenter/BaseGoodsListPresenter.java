/*
 * Presenter base for seller goods lists: it keeps one shared PageModel for paging, forwards list,
 * delete and operate requests to a BaseGoodsModel, and opens the scan, edit, self-goods detail and
 * distribution-goods detail pages through the page router. Results do not come back through these
 * methods. Subclasses receive them elsewhere and read pageModel and nextPageLoading to decide
 * whether to replace or append data, or to step back a failed page. A subclass must assign
 * goodsModel before any list or operate call.
 */
package com.calrezo.sellermodule.goodsmanager.goods.presenter;

import android.os.Bundle;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.sellermodule.common.model.PageModel;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity.DistributionGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.ui.DistributionGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.goods.model.BaseGoodsModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SelfGoods;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.GoodsListView;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.SelfGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.EditPublishGoodsActivity;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.calrezo.sellermodule.scancode.view.QRCodeCaptureActivity;

public class BaseGoodsListPresenter extends Presenter<GoodsListView> {
    /**
     * Paging state shared by every list request. The first-page and next-page methods change it,
     * and subclass result handlers read it and set its last-page flag.
     */
    protected PageModel pageModel = new PageModel(1,20);
    protected BaseGoodsModel goodsModel;
    // True while a next-page request is outstanding, so its failure can step the page back.
    protected boolean nextPageLoading;

    /**
     * Sends the current pageModel as it stands, with no reset or increment, so the page that is
     * fetched is whichever page the paging methods last set. Unused filters are passed as empty
     * strings.
     */
    public void getGoodsList(int goodsState) {
        goodsModel.getGoodsList(goodsState,"","",pageModel,"");
    }

    public void getGoodsList(int goodsState,String tagID){
        goodsModel.getGoodsList(goodsState,tagID,"",pageModel,"");
    }

    public void getGoodsList(int goodsState,String tagID, String keyWord, String orderBy) {
        goodsModel.getGoodsList(goodsState,tagID,keyWord,pageModel,orderBy);
    }

    /**
     * 删除商品
     * @param operateGoodsViewModel
     */
    public void deleteGoods(GoodsViewModel operateGoodsViewModel) {
        // Passes the fixed operation code 3 to the model, which then acts on a single view model.
        goodsModel.operateGoods(operateGoodsViewModel,3);
    }

    /**
     * 删除商品
     * @param productids
     */
    public void deleteGoods(String productids) {
        // Same code 3, but the goods are identified by an id string rather than by a view model.
        goodsModel.operateGoods(productids,3);
    }

    /**
     * 商品操作
     * @param operateGoodsViewModel
     * @param operateType
     */
    public void operateGoods(GoodsViewModel operateGoodsViewModel,int operateType) {
        goodsModel.operateGoods(operateGoodsViewModel,operateType);
    }

    public void operateGoods(String productids,int operateType) {
        goodsModel.operateGoods(productids,operateType);
    }

    /**
     * 商品操作2
     * @param operateGoodsViewModel
     * @param operateType
     */
    public void operateGoods2(GoodsViewModel operateGoodsViewModel,int operateType) {
        goodsModel.operateGoods2(operateGoodsViewModel,operateType);
    }

    /**
     * 商品操作2
     * @param productids
     * @param operateType
     */
    public void operateGoods2(String productids,int operateType) {
        goodsModel.operateGoods2(productids,operateType);
    }

    /**
     * 获取第一页商品列表
     * @param goodstate 商品状态
     * @param tagId 商品分类id
     * @param name 商品名
     * @param orderBy 排序方式
     */
    public void getFirstPageGoodsList(int goodstate,String tagId, String name,String orderBy){
        // Resets paging before the request. Page 1 is chosen, any pending next-page flag is
        // cleared so a late error will not step the page back, and the last-page markers are
        // zeroed.
        pageModel.setPageNum(1);
        nextPageLoading = false;
        pageModel.setLastPageNum(0);
        pageModel.setLastPageSize(0);
        goodsModel.getGoodsList(goodstate,tagId,name,pageModel,orderBy);
    }

    /**
     * 获取下一页商品列表
     * @param goodstate 商品状态
     * @param tagId 商品分类id
     * @param name 商品名
     * @param orderBy 排序方式
     * @return true：没有下一页 false:有下一页
     */
    public boolean getNextPageGoodsList(int goodstate,String tagId, String name,String orderBy){
        // Reads the last-page flag before changing anything. If it is set, no request is sent and
        // true is returned, so the caller can stop its load-more.
        boolean isLastpage = pageModel.isLastPage();
        if (!isLastpage) {
            // The page is advanced before the request, and nextPageLoading records this. Example:
            // page 2 is loaded and isLastPage is false, so page 3 is requested. If that request
            // fails, a subclass can step back to 2.
            pageModel.setPageNum(pageModel.getPageNum()+1);
            nextPageLoading = true;
            goodsModel.getGoodsList( goodstate, tagId,name, pageModel, orderBy);
        }
        return isLastpage;
    }
    /**
     * 跳转到扫描界面
     */
    public void forwardToQRCodeCaptureActivity(){
        PageRouterRequest request = PageRouterRqBuilder.INSTANCE.getBuilder().
                alias(QRCodeCaptureActivity.class.getName()).build();
        // Uses the presenter's own context, whereas the other forward methods jump from
        // ActivityManager's current activity.
        RootComponentJumping.INSTANCES.onJump(getContext(),request);
    }

    /**
     * 跳转到编辑商品界面
     * @param goodsId
     */
    public void forwardToEditPublishGoodsActivity(String goodsId) {
        Bundle bundle = new Bundle();
        // The goods id is carried in the bundle under the key my_goods_id_key.
        bundle.putString("my_goods_id_key", goodsId);
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().
                paramBundle(bundle).
                alias(EditPublishGoodsActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(ActivityManager.INSTANCE.getCurrentActivity(), pageRouterRequest);
    }

    /**
     * 跳转到商品详情界面
     * @param goodsViewModel
     */
    public void forwardGoodsDetail(GoodsViewModel goodsViewModel) {
        // A null view model leads to no navigation at all.
        if (goodsViewModel != null) {
            // Only the goods id and shop id are copied into the SelfGoods parcelable, which goes
            // in the bundle under the key goods.
            SelfGoods goods = new SelfGoods(goodsViewModel.getGoodsId(),goodsViewModel.getShopId());
            Bundle bundle = new Bundle();
            bundle.putParcelable("goods", goods);
            PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().
                    paramBundle(bundle).
                    alias(SelfGoodsActivity.class.getName()).build();
            RootComponentJumping.INSTANCES.onJump(ActivityManager.INSTANCE.getCurrentActivity(), pageRouterRequest);
        }
    }

    /**
     * 跳转到分销商品详情界面
     * @param goodsViewModel
     */
    public void forwardGoodsDetail2(GoodsViewModel goodsViewModel) {
        Bundle bundle = new Bundle();
        // Only the product id is wrapped, as a DistributionGoodsEntity under the key dis_goods.
        bundle.putParcelable("dis_goods", new DistributionGoodsEntity(goodsViewModel.getProductId()));
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder().
                paramBundle(bundle).
                alias(DistributionGoodsActivity.class.getName()).build();
        RootComponentJumping.INSTANCES.onJump(ActivityManager.INSTANCE.getCurrentActivity(), pageRouterRequest);
    }
}
