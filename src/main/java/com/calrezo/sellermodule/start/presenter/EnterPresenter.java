/*
 * Routes the entry screen's two choices through the shared page router. forwardLogin targets
 * LoginActivity and forwardRegister targets RegisterShopActivity, each using the class name as the
 * router alias with no extra parameters. Both jump from the presenter's current context, and
 * neither finishes the current screen.
 */
package com.calrezo.sellermodule.start.presenter;

import com.cyvirel.baseframework.mvp.interfaces.MvpView;
import com.cyvirel.baseframework.mvp.presenter.Presenter;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.calrezo.sellermodule.login.view.ui.LoginActivity;
import com.calrezo.sellermodule.login.view.ui.RegisterShopActivity;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

/**
 * <p>
 * Description：EnterActivity的Presenter
 */
public class EnterPresenter extends Presenter<MvpView> {

    //跳转到登录界面
    public void forwardLogin() {
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(LoginActivity.class.getName())
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
    }

    //跳转到注册界面
    public void forwardRegister() {
        PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE.getBuilder()
                .alias(RegisterShopActivity.class.getName())
                .build();
        RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
    }
}
