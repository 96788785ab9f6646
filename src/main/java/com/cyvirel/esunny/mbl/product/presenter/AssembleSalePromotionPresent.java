/*
 * Loads the details of one bundle promotion. The three identifiers set through the setters go into
 * a request map, and the request starts as soon as the view attaches. The parsed
 * AssembleSalePromotionModel, or a failure, is then passed back to the view. Because the request
 * starts at attach time, setPromotionNo, setPno and setDeptno must all be called before attaching,
 * or the map carries null values.
 */
package com.cyvirel.esunny.mbl.product.presenter;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.product.interfaces.IAssembleSalePromotionView;
import com.cyvirel.esunny.mbl.product.model.AssembleSalePromotionModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 套餐商品详情的presenter
 */
public class AssembleSalePromotionPresent extends BaseCloudCommonPresenter<IAssembleSalePromotionView> {
    private String promotionNo;
    private String pno;
    private String deptno;

    public void setPno(String pno) {
        this.pno = pno;
    }

    public void setDeptno(String deptno) {
        this.deptno = deptno;
    }

    @Override
    protected void onAttachView(IAssembleSalePromotionView view) {
        super.onAttachView(view);
        // Shows the loading state before the request starts; nothing in this class clears it
        // again.
        loading(true);
        getAssembleSalePromotionData();
    }

    public void setPromotionNo(String promotionNo) {
        this.promotionNo = promotionNo;
    }

    /**
     * 获取套餐商品详情数据
     */
    public void getAssembleSalePromotionData() {
        // Keys are the request parameter names, and a setter that was never called leaves its
        // entry null.
        Map<String,String> map = new HashMap<>();
        map.put("promotionNo",promotionNo);
        map.put("pno",pno);
        map.put("deptno",deptno);
        AssembleSalePromotionModel.getAssembleSalePromotion(map)
                .compose(new CloudCommonTransformer<AssembleSalePromotionModel>(mView))
                .subscribe(new CloudDefaultSubscriber<AssembleSalePromotionModel>(mView) {
                    // This overrides the Throwable form of onError, unlike the other presenters
                    // here; the base handling runs first, then the view is switched to its error
                    // state.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mView != null) {
                            mView.loadError();
                        }
                    }

                    @Override
                    public void onNext(AssembleSalePromotionModel value) {
                        super.onNext(value);
                        if (mView != null) {
                            mView.loadDataSuccess(value);
                        }
                    }
                });
    }
}
