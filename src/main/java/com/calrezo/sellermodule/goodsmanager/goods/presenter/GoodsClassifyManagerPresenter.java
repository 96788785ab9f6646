/*
 * Presenter for the store category management screen. Its request methods forward to a
 * GoodsClassifyModel, and results come back as EventBus events. A category list event is mapped to
 * view models and appended to the view. An add or completed operation clears the view and fetches
 * the list again, so the screen is rebuilt from the server each time. onCreate registers and
 * creates the model, so calls must follow it, and onDetachView unregisters.
 */
package com.calrezo.sellermodule.goodsmanager.goods.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.calrezo.sellermodule.goodsmanager.goods.model.GoodsClassifyModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyGoodsSortEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsClassifyListEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OperateGoodsClassifyEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.OperateGoodsClassifyEntityError;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyListViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.view.interfaces.GoodsClassifyManagerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsClassifyManagerPresenter extends Presenter<GoodsClassifyManagerView> {
    private GoodsClassifyModel goodsClassifyModel;

    /**
     * 排序商品分类
     * @param data
     */
    public void sortGoodsClassify(List<GoodsClassifyViewModel> data){
        // A null list sends nothing. Each non-null item is paired with its index in the list as
        // its sort position.
        if (data != null){
            List<GoodsClassifyGoodsSortEntity> goodsClassifyGoodsSortEntities = new ArrayList<>();
            for (int i=0;i<data.size();i++){
                GoodsClassifyViewModel goodsClassifyViewModel = data.get(i);
                if (goodsClassifyViewModel != null){
                    // Positions come from the list index, so null entries leave gaps. Example: [A,
                    // null, B] gives A 0 and B 2.
                    goodsClassifyGoodsSortEntities.add(new GoodsClassifyGoodsSortEntity(goodsClassifyViewModel.getTagId(),i));
                }
            }
            // The tag-and-position pairs are sent to the model as one JSON string.
            String sortlist = JsonUtils.toJson(goodsClassifyGoodsSortEntities);
            goodsClassifyModel.sortGoodsClassify(sortlist);
        }
    }

    /**
     * 新增商品分类
     * @param storetagname
     */
    public void addGoodsClassify(String storetagname){
        goodsClassifyModel.addGoodsClassify(storetagname);
    }

    /**
     * 修改商品分类
     * @param tagid
     * @param storetagname
     */
    public void editGoodsClassify(String tagid,String storetagname){
        goodsClassifyModel.editGoodsClassify(tagid,storetagname);
    }

    /**
     * 删除商品分类
     * @param tagid
     * @param storetagname
     */
    public void deleteGoodsClassify(String tagid,String storetagname){
        // The category name is sent along with the id. deleteAllGoodsClassify below sends only the
        // id.
        goodsClassifyModel.deleteGoodsClassify(tagid,storetagname);
    }

    /**
     * 删除商品分类以及分类产品
     * @param tagid
     */
    public void deleteAllGoodsClassify(String tagid){
        goodsClassifyModel.deleteAllGoodsClassify(tagid);
    }
    /**
     * 获取商品分类
     */
    public void getGoodsClassify(){
        goodsClassifyModel.getGoodsClassify();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDetachView.
        EventBus.getDefault().register(this);
        // The model is created after registration, so its answers reach the handlers below.
        goodsClassifyModel = new GoodsClassifyModel();
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies each non-null category entity into a view model, together with the shop and star-unit
     * totals. A null tag list leaves the view untouched.
     */
    @Subscribe
    public void onEvent(GoodsClassifyListEntity goodsClassifyListViewModel){
        List<GoodsClassifyEntity> goodsClassifyModels = goodsClassifyListViewModel.getTagList();
        if (goodsClassifyModels != null){
            List<GoodsClassifyViewModel> goodsClassifyViewModels = new ArrayList<>();
            for (GoodsClassifyEntity goodsClassifyEntity : goodsClassifyModels){
                if (goodsClassifyEntity != null){
                    GoodsClassifyViewModel goodsClassifyViewModel = new GoodsClassifyViewModel();
                    goodsClassifyViewModel.setStoreId(goodsClassifyEntity.getTagId());
                    goodsClassifyViewModel.setTagId(goodsClassifyEntity.getTagId());
                    goodsClassifyViewModel.setTagName(goodsClassifyEntity.getTagName());
                    goodsClassifyViewModel.setGoodsNum(goodsClassifyEntity.getGoodsNum());
                    goodsClassifyViewModel.setShopTagGoodsNum(goodsClassifyEntity.getShopTagGoodsNum());
                    goodsClassifyViewModel.setStarUnitTagGoodsNum(goodsClassifyEntity.getStarUnitTagGoodsNum());
                    goodsClassifyViewModel.setType(goodsClassifyEntity.getType());
                    goodsClassifyViewModels.add(goodsClassifyViewModel);
                }
            }
            GoodsClassifyListViewModel goodsClassifyViewModel = new GoodsClassifyListViewModel();
            goodsClassifyViewModel.setShopGoodsNum(goodsClassifyListViewModel.getShopGoodsNum());
            goodsClassifyViewModel.setStarUnitGoodsNum(goodsClassifyListViewModel.getStarUnitGoodsNum());
            goodsClassifyViewModel.setTagList(goodsClassifyViewModels);
            // Appends rather than replaces, which is why the reload handlers clear the view before
            // fetching.
            getView().appendData(goodsClassifyViewModel);
        }
    }
    @Subscribe
    public void onEvent(GoodsClassifyEntity goodsClassifyEntity){
        // Any GoodsClassifyEntity on the bus triggers this clear and reload while the presenter is
        // registered, including one produced by another presenter's category add.
        getView().clearData();
        getGoodsClassify();
    }
    @Subscribe
    public void onEvent(OperateGoodsClassifyEntity goodsClassifyListViewModel){
        // Announces a finished category operation by posting a new GoodsClassifyViewModel, then
        // clears and reloads the list here.
        EventBus.getDefault().post(new GoodsClassifyViewModel());
        getView().clearData();
        getGoodsClassify();
    }
    /**
     * Category operation errors end here, leaving the view and the loaded list unchanged.
     */
    @Subscribe
    public void onEvent(OperateGoodsClassifyEntityError goodsClassifyListViewModel){

    }
}
