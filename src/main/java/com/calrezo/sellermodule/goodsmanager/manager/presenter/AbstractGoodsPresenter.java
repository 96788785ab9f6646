/*
 * Abstract presenter shared by goods-list screens. It holds the filter selection (tag, recommend
 * status, order, keyword) that a three-column StatusView fills in, and it loads the tag titles. It
 * also runs per-goods actions such as shelving, taking off shelves, deleting, retagging, sharing
 * and repricing, and it opens detail, editor and batch pages. Each remote call is composed with a
 * LifecycleTransformer on the view and subscribed with a HideLoadingSubscriber. Most successful
 * actions then broadcast a GoodsOptCommand through the GoodsOptObserver singleton.
 * selfEmployedModel is only filled in by onAttach, so loadTitles and autoSetting depend on
 * onAttach having run; modifyGoodsTag depends on setGoodsModel and setItemTagId (or a successful
 * addGoodsNewTag) being called first.
 */
package com.calrezo.sellermodule.goodsmanager.manager.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.common.share.ShareInfo;
import com.calrezo.commonframework.common.share.ShareUtils;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.classifymanager.classifyentity.TagEditEntity;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.model.entity.DistributionGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.distributiongoods.ui.DistributionGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.IncreaseInfoEntity;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.SelfGoods;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsClassifyViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.model.viewmodel.IncreaseInfoViewModel;
import com.calrezo.sellermodule.goodsmanager.goods.view.ui.activity.SelfGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.PubGoodsEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.ShareInfoEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.SuccessResultEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.TagListEntity;
import com.calrezo.sellermodule.goodsmanager.manager.model.entity.UpdateGoodsPriceEnity;
import com.calrezo.sellermodule.goodsmanager.manager.view.iview.IGoodsManagerView;
import com.calrezo.sellermodule.goodsmanager.manager.view.widget.StatusView;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptCommand;
import com.calrezo.sellermodule.goodsmanager.observable.GoodsOptObserver;
import com.calrezo.sellermodule.goodsmanager.publish.view.ui.EditPublishGoodsActivity;
import com.calrezo.sellermodule.goodsmanager.remoteModel.GoodsManagerFactory;
import com.calrezo.sellermodule.goodsmanager.remoteModel.SelfEmployedModel;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractGoodsPresenter<V extends IGoodsManagerView.IBaseGoodsView> extends SellerCommonPresenter<V> {
    /**
     * Null until setDefaultSelectMap is called; initTitles passes it, through getDefaultSelectMap,
     * to view.setTitleList together with the titles.
     */
    public Map<Integer, Integer> defaultMap;
    // 推荐状态
    public String recommendstatus = "";
    /**
     * Holds the value of title column 0. initTitles sets it from the view's default,
     * onItemClickListener updates it, and loadTitles passes it to transformItemData when it
     * rebuilds that column.
     */
    public String tagid = "";
    // 排序order
    public String order = "";
    public String keyword = "";

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRecommendstatus(String recommendstatus) {
        this.recommendstatus = recommendstatus;
    }

    public void setTagId(String tagId) {
        this.tagid = tagId;
    }

    public void setOrder(String order) {
        this.order = order;
    }


    /**
     * The model is created only when the field is still null, so a model that was already assigned
     * is kept on a later attach.
     */
    @Override
    public void onAttach() {
        super.onAttach();
        if (selfEmployedModel == null) {
            selfEmployedModel = GoodsManagerFactory.getInstance().getSelfEmployedModel();
        }
    }

    public void onClickBatch() {

    }
    /**
     * Subclasses supply this value; loadTitles sends it as the second argument of tagList.
     */
    public abstract String getGoodsType();

    /**
     * The base version returns a new empty list, so initTitles gives the view no columns unless a
     * subclass overrides this.
     */
    public List<StatusView.ItemData> getDefaultTitles() {
        return new ArrayList<>();
    }
    public Map<Integer, Integer> getDefaultSelectMap() {
        return defaultMap;
    }

    public void setDefaultSelectMap(Map<Integer, Integer> defaultMap) {
        this.defaultMap = defaultMap;
    }
    /**
     * setTitleList must run before the three reads below, because those reads ask the view for the
     * default item of each column. Columns 0, 1 and 2 map to tagid, recommendstatus and order, the
     * same mapping onItemClickListener uses. The view must return a non-null item for every index,
     * since .id is read directly.
     */
    public void initTitles() {
        List<StatusView.ItemData> itemDataList = getDefaultTitles();

        Map<Integer, Integer> map = getDefaultSelectMap();

        view.setTitleList(itemDataList,map);

        tagid = view.getDefaultSelectItemValueByIndex(0).id;
        recommendstatus = view.getDefaultSelectItemValueByIndex(1).id;
        order = view.getDefaultSelectItemValueByIndex(2).id;
    }

    /**
     * Stays null until onAttach assigns it from GoodsManagerFactory; loadTitles and autoSetting
     * dereference it without a check.
     */
    protected SelfEmployedModel selfEmployedModel ;

    /**
     * The base value is "1" and is sent as the first argument of tagList; subclasses may override
     * it.
     */
    public String getDataType(){
        return "1";
    }
    /**
     * Only column 0 is rebuilt from the response, using the current tagid. A null result or a null
     * tag list leaves the titles and the classify view model unchanged.
     */
    public void loadTitles(){
        String tpye = getDataType();
        selfEmployedModel.tagList(tpye, this.getGoodsType())
                .compose(new LifecycleTransformer<TagListEntity>(view))
                .subscribe(new HideLoadingSubscriber<TagListEntity>(view) {
                    @Override
                    public void onNext(TagListEntity result) {

                        if(result != null && result.getTagList()!= null){
                            view.updateTitleItem(0,result.transformItemData(tagid,result));
                            view.setClassifyViewModel(result.transformViewModelNoAll());
                        }
                    }

                });
    }
    public abstract void loadData();


    /**
     * This only records the choice and does not reload anything. A null item is ignored, and an
     * index outside 0 to 2 falls through the switch and changes nothing.
     */
    public void onItemClickListener(int currrentSelect, StatusView.Tag itemData) {

        if(itemData != null){
            switch (currrentSelect){
                case 0 :
                    tagid = itemData.id;
                    break;
                case 1 :
                    recommendstatus = itemData.id;
                    break;
                case 2 :
                    order = itemData.id;
                    break;
            }

        }

    }

    /**
     * The response body is ignored; any successful emission just tells the view that auto setting
     * succeeded.
     */
    public void autoSetting() {
        selfEmployedModel.automaticSetting()
                .compose(new LifecycleTransformer<>(view))
                .subscribe(new HideLoadingSubscriber<Object>(view){
                    @Override
                    public void onNext(Object successResultEntity) {
                        view.autoSettingSuccess();

                    }

                });
    }


    /**
     * Passes 0 as the from_key value.
     */
    public void forwardOwnGoodsDetail(GoodsViewModel goodsViewModel) {
        forwardOwnGoodsDetail(goodsViewModel,0);
    }

    /**
     * A null model opens nothing. The page receives a SelfGoods built from the goods and shop ids,
     * and type is stored under from_key.
     */
    public void forwardOwnGoodsDetail(GoodsViewModel goodsViewModel, int type) {
        if(goodsViewModel != null) {
            SelfGoods goodsEntity = new SelfGoods(goodsViewModel.getGoodsId(), goodsViewModel.getShopId());
            Bundle bundle = new Bundle();
            bundle.putParcelable("goods", goodsEntity);
            bundle.putInt("from_key",type);
            PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                    .paramBundle(bundle)
                    .alias(SelfGoodsActivity.class.getName())
                    .build();
            RootComponentJumping.INSTANCES.onJump(ActivityManager.INSTANCE.getCurrentActivity(), pageRouterRequest);
        }
    }

    /**
     * goodsViewModel must be non-null, because getProductId is called without a check. Only the
     * product id is sent, wrapped in a DistributionGoodsEntity.
     */
    public void forwardEAGoodsDetail(GoodsViewModel goodsViewModel) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("dis_goods", new DistributionGoodsEntity(goodsViewModel.getProductId()));


        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .paramBundle(bundle)
                .alias(DistributionGoodsActivity.class.getName())
                .build();
        RootComponentJumping.INSTANCES.onJump(ActivityManager.INSTANCE.getCurrentActivity(), pageRouterRequest);
    }

    /**
     * On success the new tag id is turned into a String and stored in itemTagId, so a following
     * modifyGoodsTag uses it. The view then gets a classify model with that id and the given name.
     * A response with null content changes nothing.
     */
    public void addGoodsNewTag(final String tagName) {
        //新增商品添加新类别的标签

        GoodsManagerFactory.getInstance().getStoreModel().addGoodsClassify( tagName).compose(new LifecycleTransformer<Response<TagEditEntity>>(view)).subscribe(new HideLoadingSubscriber<Response<TagEditEntity>>(view) {
            @Override
            public void onNext(Response<TagEditEntity> tagEditEntityResponse) {
                if(tagEditEntityResponse.getContent()!= null){
                    setItemTagId(""+tagEditEntityResponse.getContent().getTagId());
                    GoodsClassifyViewModel goodsClassifyViewModel = new GoodsClassifyViewModel();
                    goodsClassifyViewModel.setTagId(""+tagEditEntityResponse.getContent().getTagId());
                    goodsClassifyViewModel.setTagName(tagName);
                    getView().addNewTagSuccess(goodsClassifyViewModel);


                }
            }
        });
    }

    /**
     * All inputs come from presenter state: itemTagId, plus the goods type and id from goodsModel.
     * If setGoodsModel was never called, both goodsType and goodsId are the empty string.
     */
    public void modifyGoodsTag() {
        final String tagId = itemTagId;

        final String goodsType = getItemGoodsType();

        final String goodsId = getGoodsId();

        // Maps the goods type to the value the request expects, for example "0" becomes "1" and
        // "1" becomes "2". Any other value, including "" from a null goodsModel, is sent as "".
        String localGoodsType = "";
        if("0".equals(goodsType)){
            localGoodsType = "1";
        }else if ("1".equals(goodsType)){
            localGoodsType = "2";
        }
        GoodsManagerFactory.getInstance().getSelfEmployedModel().modifyGoodsToClassifys(goodsId,localGoodsType,tagId).compose(new LifecycleTransformer<Response<SuccessResultEntity>>(view)).subscribe(new HideLoadingSubscriber<Response<SuccessResultEntity>>(view) {
            @Override
            public void onNext(Response<SuccessResultEntity> successResultEntityResponse) {
                MyToast.show(view.getContext(), successResultEntityResponse.getMessage());
                getView().modifyTagSuccess();

                // On success the command is built with view itself rather than view.getContext(),
                // unlike the other actions, and it carries only the goods id.
                GoodsOptCommand command = new GoodsOptCommand(8,view);
                command.setGoodsId(goodsId);
                GoodsOptObserver.getInstance().notifyObservers(command);
            }
        });
    }

    /**
     * Set by setItemTagId or by a successful addGoodsNewTag, and read by modifyGoodsTag and
     * isNewTag.
     */
    private String itemTagId;
    public void setItemTagId(String itemTagId){
        this.itemTagId = itemTagId;
    }

    /**
     * Returns true only when itemTagId equals the string "10000"; a null itemTagId gives false.
     */
    public boolean isNewTag(){
        return TextUtils.equals(itemTagId,"10000");
    }

    /**
     * The goods being acted on; modifyGoodsTag reads its type and id through the two getters
     * below.
     */
    private GoodsViewModel goodsModel;

    public String getItemGoodsType(){
        return goodsModel != null  ? goodsModel.getGoodsType() : "";
    }
    public String getGoodsId(){
        return goodsModel != null  ? goodsModel.getGoodsId() : "";
    }
    public void setGoodsModel(GoodsViewModel goodsModel) {
        this.goodsModel = goodsModel;
    }

    /**
     * Passes 0 as the from_key value.
     */
    public void forwardToEditPublishGoodsActivity(String goodsId) {
        forwardToEditPublishGoodsActivity(goodsId,0);
    }

    /**
     * shelvesGoods calls this with type 1 when shelving fails with its specific error code; every
     * other caller in this class passes 0.
     */
    public void forwardToEditPublishGoodsActivity(String goodsId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("my_goods_id_key", goodsId);
        bundle.putInt("from_key",type);


        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .paramBundle(bundle)
                .alias(EditPublishGoodsActivity.class.getName())
                .build();
        RootComponentJumping.INSTANCES.onJump(ActivityManager.INSTANCE.getCurrentActivity(), pageRouterRequest);
    }

    /**
     * operateGoods is called with code 3. On success the server message is toasted and command 2
     * is broadcast with the goods id.
     */
    public void deleteGoods(final String goodsId) {
        GoodsManagerFactory.getInstance().getSelfEmployedModel().operateGoods( 3,goodsId).compose(new LifecycleTransformer<Response<SuccessResultEntity>>(view)).subscribe(new HideLoadingSubscriber<Response<SuccessResultEntity>>(view) {
            @Override
            public void onNext(Response<SuccessResultEntity> successResultEntityResponse) {
                MyToast.show(view.getContext(), successResultEntityResponse.getMessage());
                GoodsOptCommand command = new GoodsOptCommand(2,view.getContext());
                command.setGoodsId(goodsId);
                GoodsOptObserver.getInstance().notifyObservers(command);

            }

        });
    }

    /**
     * Uses the store model's pubGoods with code 3 and broadcasts the same command 2 as
     * deleteGoods, with the EA flag set so observers can tell the two apart.
     */
    public void deleteEAGoods(final String productId) {
        GoodsManagerFactory.getInstance().getStoreModel().pubGoods(productId,3).compose(new LifecycleTransformer<Response<PubGoodsEntity>>(view)).subscribe(new HideLoadingSubscriber<Response<PubGoodsEntity>>(view) {
            @Override
            public void onNext(Response<PubGoodsEntity> pubGoodsEntity) {
                MyToast.show(view.getContext(), pubGoodsEntity.getMessage());
                GoodsOptCommand command = new GoodsOptCommand(2,view.getContext());
                command.setGoodsId(productId);
                command.setEAGoods(true);
                GoodsOptObserver.getInstance().notifyObservers(command);
            }
        });
    }

    /**
     * operateGoods is called with code 2; on success command 4 is broadcast with the goods id.
     */
    public void underCarriageGoods(final String goodsId) {

        GoodsManagerFactory.getInstance().getSelfEmployedModel().operateGoods( 2,goodsId).compose(new LifecycleTransformer<Response<SuccessResultEntity>>(view)).subscribe(new HideLoadingSubscriber<Response<SuccessResultEntity>>(view) {
            @Override
            public void onNext(Response<SuccessResultEntity> successResultEntityResponse) {
                MyToast.show(view.getContext(), successResultEntityResponse.getMessage());
                GoodsOptCommand command = new GoodsOptCommand(4,view.getContext());
                command.setGoodsId(goodsId);
                GoodsOptObserver.getInstance().notifyObservers(command);
            }
        });
    }

    public void underEACarriageGoods(final String goodsId) {
        // pubGoods uses the same operation codes as operateGoods. The EA variants notify
        // observers with the own-goods commands (4, 6, 2) and the EA flag set.
        GoodsManagerFactory.getInstance().getStoreModel().pubGoods(goodsId,2).compose(new LifecycleTransformer<Response<PubGoodsEntity>>(view)).subscribe(new HideLoadingSubscriber<Response<PubGoodsEntity>>(view) {
            @Override
            public void onNext(Response<PubGoodsEntity> pubGoodsEntity) {
                MyToast.show(view.getContext(), pubGoodsEntity.getMessage());
                GoodsOptCommand command = new GoodsOptCommand(4,view.getContext());
                command.setGoodsId(goodsId);
                command.setEAGoods(true);
                GoodsOptObserver.getInstance().notifyObservers(command);
            }
        });
    }

    /**
     * operateGoods is called with code 1; on success command 6 is broadcast with the goods id.
     */
    public void shelvesGoods(final String goodsId) {
        GoodsManagerFactory.getInstance().getSelfEmployedModel().operateGoods( 1,goodsId).compose(new LifecycleTransformer<Response<SuccessResultEntity>>(view)).subscribe(new HideLoadingSubscriber<Response<SuccessResultEntity>>(view) {

            @Override
            public void onError(int code, String errorMsg) {
                // super runs first, so the usual error handling still happens before the extra
                // navigation.
                super.onError(code, errorMsg);
                // Goods data incomplete: open the editor before shelving
                if(code == 3321211){
                    forwardToEditPublishGoodsActivity(goodsId,1);
                }
            }

            @Override
            public void onNext(Response<SuccessResultEntity> successResultEntityResponse) {
                MyToast.show(view.getContext(), successResultEntityResponse.getMessage());
                GoodsOptCommand command = new GoodsOptCommand(6,view.getContext());
                command.setGoodsId(goodsId);
                GoodsOptObserver.getInstance().notifyObservers(command);
            }

        });
    }

    /**
     * Calls pubGoods with code 1 and broadcasts command 6 with the EA flag set.
     */
    public void shelvesEAGoods(final String goodsId) {
        GoodsManagerFactory.getInstance().getStoreModel().pubGoods(goodsId,1).compose(new LifecycleTransformer<Response<PubGoodsEntity>>(view)).subscribe(new HideLoadingSubscriber<Response<PubGoodsEntity>>(view) {
            @Override
            public void onNext(Response<PubGoodsEntity> pubGoodsEntity) {
                MyToast.show(view.getContext(), pubGoodsEntity.getMessage());
                GoodsOptCommand command = new GoodsOptCommand(6,view.getContext());
                command.setGoodsId(goodsId);
                command.setEAGoods(true);
                GoodsOptObserver.getInstance().notifyObservers(command);
            }
        });
    }

    /**
     * Unlike shareGoods, this uses the store model's getShareInfoGoods2 and passes the share text
     * as an extra argument to setShareInfo. A response with no share info opens no share UI.
     */
    public void shareEAGoods(String soureId) {
        GoodsManagerFactory.getInstance().getStoreModel().getShareInfoGoods2(soureId).compose(new LifecycleTransformer<ShareInfoEntity>(view)).subscribe(new HideLoadingSubscriber<ShareInfoEntity>(view) {
            @Override
            public void onNext(ShareInfoEntity pubGoodsEntity) {

                ShareInfo shareInfo = pubGoodsEntity.getShareInfo();
                if(shareInfo != null){
                    ShareUtils.getInstance().setShareInfo(shareInfo,shareInfo.getText()).showShare(getContext() );
                }
            }
        });
    }

    /**
     * Fetches share info from the self-employed model; nothing is shown when getShareInfo returns
     * null.
     */
    public void shareGoods(String soureId) {
        GoodsManagerFactory.getInstance().getSelfEmployedModel().getShareInfo(soureId).compose(new LifecycleTransformer<ShareInfoEntity>(view)).subscribe(new HideLoadingSubscriber<ShareInfoEntity>(view) {
            @Override
            public void onNext(ShareInfoEntity shareInfoEntity) {



                ShareInfo shareInfo = shareInfoEntity.getShareInfo();
                if(shareInfo != null){
                    ShareUtils.getInstance().setShareInfo(shareInfo).showShare(getContext());
                }
            }
        });
    }


    /**
     * The entity is turned into an IncreaseInfoViewModel and handed to the view; no command is
     * broadcast.
     */
    public void getIncreaseInfo(String productId) {
        GoodsManagerFactory.getInstance().getGoodsManagerModel().getIncreaseInfo(productId).compose(new LifecycleTransformer<IncreaseInfoEntity>(view)).subscribe(new HideLoadingSubscriber<IncreaseInfoEntity>(view) {
            @Override
            public void onNext(IncreaseInfoEntity increaseInfoEntity) {
                IncreaseInfoViewModel model  = increaseInfoEntity.transformViewModel();
                getView().setIncreaseInfoViewModel(model);
            }
        });

    }

    /**
     * No toast is shown. Command 14 carries the whole response as its extra object and is flagged
     * as EA goods.
     */
    public void updateGoodsPrice(String productId,String increaserate) {
        GoodsManagerFactory.getInstance().getGoodsManagerModel().updateGoodsPrice(productId,increaserate).compose(new LifecycleTransformer<UpdateGoodsPriceEnity>(view)).subscribe(new HideLoadingSubscriber<UpdateGoodsPriceEnity>(view){

            @Override
            public void onNext(UpdateGoodsPriceEnity updateGoodsPriceEnity) {
                GoodsOptCommand command = new GoodsOptCommand(14,view.getContext());
                command.setExtraObject(updateGoodsPriceEnity);
                command.setEAGoods(true);
                GoodsOptObserver.getInstance().notifyObservers(command);
            }
        });
    }

    /**
     * fromType is always put in the bundle, but a popId of -1 returns before any dialog is shown,
     * so nothing happens. Otherwise the popId layout is shown as a bottom dialog. The target page
     * finalCls is opened only after the dialog is dismissed, and only if a known button was
     * clicked.
     */
    public void forwardBatchActivity(final int fromType ,int popId , final Class<?> finalCls) {

        final Bundle bundle = new Bundle();
        bundle.putInt("key.from.type",fromType);

        if(popId == -1){
            return ;
        }

        // A one-element array lets both anonymous listeners share and change the chosen batch
        // type; -1 means no choice.
        final int[] batchType = {-1};
        CustomDialog.showDialog(getContext(), new ViewHolder(popId), Gravity.BOTTOM,
                android.R.color.transparent, null, null, new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View v) {
                        dialog.dismiss();

                        // Known button ids map to batch types 9, 11, 12, 7, 5 and 3. Any other
                        // clicked view still dismisses the dialog but leaves -1.
                        int id = v.getId();
                        if (id == R.id.batch_goods_classify) {
                            batchType[0] = 9;
                        } else if (id == R.id.batch_goods_recommend) {
                            batchType[0] = 11;
                        } else if (id == R.id.batch_cancel_recommend) {
                            batchType[0] = 12;
                        } else if (id == R.id.batch_goods_shelves) {
                            batchType[0] = 7;
                        } else if (id == R.id.batch_off_shelves) {
                            batchType[0] = 5;
                        } else if (id == R.id.batch_delete) {
                            batchType[0] = 3;
                        }
                    }
                }, new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {

                        // A dismissal with no recognized click leaves -1 and opens nothing.
                        // Otherwise the bundle carries both key.from.type and key.batch.type to
                        // finalCls.
                        if (batchType[0] != -1) {
                            bundle.putInt("key.batch.type",batchType[0]);
                            PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                                    .alias( finalCls.getName())
                                    .paramBundle(bundle)
                                    .build();
                            RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
                        }

                    }
                }, null, false);
    }

}
