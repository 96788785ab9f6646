/*
 * Drives the account-security screen. On attach it reads the locally stored shop entity and tells
 * the view whether to show the change-pay-password entry. Its two forward methods, called from the
 * activity's click handler, open the login-password or pay-password change screen through JumpUtil
 * by class name.
 */
package com.calrezo.sellermodule.personal.presenter;

import android.text.TextUtils;
import android.view.View;

import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.sellermodule.common.data.ShopIndexData;
import com.calrezo.sellermodule.common.utils.JumpUtil;
import com.calrezo.sellermodule.main.model.entity.TabShopEntity;
import com.calrezo.sellermodule.personal.view.interfaces.AccountSecurityMamangeView;
import com.calrezo.sellermodule.personal.view.ui.ChangePayPwdActivity;
import com.calrezo.sellermodule.personal.view.ui.ChangePwdActivity;

public class AccountSecurityManagePresenter extends SellerCommonPresenter<AccountSecurityMamangeView>{

    @Override
    public void onAttach() {
       // 从本地读取商家数据
        TabShopEntity tabShopEntity = ShopIndexData.getInstance().getShopEntity(getContext());
        // With no stored shop entity the call is skipped, so the entry keeps whatever visibility
        // the layout gave it.
        if(tabShopEntity != null){
            String hasPayPwd = tabShopEntity.getHasPayPwd();
            // Only the exact string "1" shows the entry; null, empty or any other value hides it
            // with GONE, which also frees its layout space.
            if(TextUtils.equals("1",hasPayPwd)){
                view.showChangePayPwdTab(View.VISIBLE);
            }else {
                view.showChangePayPwdTab(View.GONE);
            }
        }
    }

    public void forwardChangePwd(){
        JumpUtil.jump(getContext(),ChangePwdActivity.class.getName());
    }

    public void forwardChangePayPwd(){
        JumpUtil.jump(getContext(),ChangePayPwdActivity.class.getName());
    }


}
