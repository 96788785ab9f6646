/*
 * Callback that receives the boolean result of a push alias bind or unbind request.
 */
package com.calrezo.commonframework.push.pushInterface;

/**
 * 账户绑定(bindAlias)，账户解绑（unBindAlias），该回掉方法执行函数
 */
public interface IBindOrUnBindCallBack {
    void unBindCallBack(boolean status);   //解绑回掉

    void bindCallBack(boolean status); //注册回掉
}
