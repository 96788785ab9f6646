/*
 * A process-wide registry that pushes goods operation commands to registered pages. register and
 * unregister keep a duplicate-free list. notifyObservers first drops Activity or Fragment
 * observers whose host is gone, then calls update on each survivor. Each call is told whether that
 * observer equals the command's context. The register, unregister and argument-taking notify
 * methods are synchronized on the singleton.
 */
package com.calrezo.sellermodule.goodsmanager.observable;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品操作回调
 */

public class GoodsOptObserver {

    private static final GoodsOptObserver ourInstance = new GoodsOptObserver();

    public static GoodsOptObserver getInstance() {
        return ourInstance;
    }

    private GoodsOptObserver() {
    }

    /**
     * Order of registration is the order in which update is called.
     */
    private List<GoodsObservable> goodsObservableList = new ArrayList<>();

    /**
     * 注册
     */
    public synchronized void register(GoodsObservable goodsObservable) {
        // Null and already-present observers are ignored; contains compares with equals.
        if (goodsObservable != null && !goodsObservableList.contains(goodsObservable)) {
            Logger.i("商品联动界面：register" + goodsObservable);
            goodsObservableList.add(goodsObservable);
        }
    }

    /**
     * 取消注册
     */
    public synchronized void unregister(GoodsObservable goodsObservable) {
        if (goodsObservable != null && goodsObservableList.contains(goodsObservable)) {
            Logger.i("商品联动界面：unregister" + goodsObservable);
            goodsObservableList.remove(goodsObservable);
        }
    }

    /**
     * 通知更新
     */
    public void notifyObservers() {
        // Passes a null command. getContext() then throws in the first pass, the catch prints it
        // and each observer is kept without the finish check.
        notifyObservers(null);
    }

    /**
     * 通知更新
     */
    public synchronized void notifyObservers(GoodsOptCommand command) {
        Logger.d("商品联动界面：更新个数" + goodsObservableList.size());
        // Survivors go to updateList and replace the whole registry afterwards; removeList is only
        // filled.
        List<GoodsObservable> removeList = new ArrayList<>();
        List<GoodsObservable> updateList = new ArrayList<>();
        int size = goodsObservableList.size();
        for (int i = 0; i < size; i++) {
            GoodsObservable observable = goodsObservableList.get(i);
            String observableStr = observable.getClass().toString();
            try {
                // A missing context becomes a plain Object so its class name can still be logged
                // and compared.
                Object commandContext = command.getContext();
                if (commandContext==null){
                    commandContext = new Object();
                }
                String commandContextStr = commandContext.getClass().toString();
                boolean isOperatePage = false;
                if (observable instanceof Activity) {// 观察者页面属于Activity
                    isOperatePage = observable.equals(commandContext);
                    Logger.d("商品联动界面：" + i + " 操作:  " + isOperatePage + " --" + commandContextStr + " --> " + command.getType() + "  " + observableStr);
                    Activity activity = (Activity) observable;
                    // 要进行监听判断
                    boolean isFinish = false;
                    // isDestroyed exists from API 17, so older devices check isFinishing alone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            isFinish = true;
                        }
                    } else {
                        isFinish = activity.isFinishing();
                    }
                    if (isFinish) {// 如果已经finish了，移除当前观察者，然后下面跳过
                        removeList.add(observable);
                        Logger.e("商品联动界面: 没有在  " + observable + "  执行 GoodsOperateObservable.getInstance().deleteObserver(this);  " +
                                "容易造成内存泄漏 ");
                        continue;
                    }
                } else if (observable instanceof Fragment) {// 观察者页面属于Fragment
                    Fragment fragment = (Fragment) observable;
                    boolean isFinish = false;
                    String activityName = "";
                    // 要进行监听判断
                    if (fragment.getActivity() == null) {
                        isFinish = true;
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()) {
                                isFinish = true;
                            }
                        } else {
                            isFinish = fragment.getActivity().isFinishing();
                        }
                        activityName = fragment.getActivity().getClass().getName();
                    }

                    // A fragment counts as the acting page when its host Activity's class name
                    // equals the context's. This flag feeds the log only.
                    if (observable.equals(commandContext) || TextUtils.equals(commandContextStr, activityName)) {
                        isOperatePage = true;
                    }
                    Logger.d("商品联动界面：" + i + " 操作:  " + isOperatePage + " --" + commandContextStr + " --> " + command.getType() + "  " + observableStr);
                    if (isFinish) {// 如果已经finish了，移除当前观察者，然后下面跳过
                        removeList.add(observable);
                        Logger.e("商品联动界面: 没有在  " + observable + "  执行 GoodsOperateObservable.getInstance().deleteObserver(this);  " +
                                "容易造成内存泄漏 ");
                        continue;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after success or a caught exception; only the finish checks skip it.
            updateList.add(observable);
        }
        goodsObservableList.clear();
        goodsObservableList.addAll(updateList);
        Logger.d("商品联动界面：更新个数" + goodsObservableList.size());
        for (int i = 0; i < goodsObservableList.size(); i++) {
            GoodsObservable observable = goodsObservableList.get(i);
            // 命令或其上下文可能为空
            Object commandContext = command != null ? command.getContext() : null;
            Logger.i("商品联动界面：" + i + " 操作:  " + observable.equals(commandContext) + " --" + (commandContext != null ? commandContext.getClass()
                    .toString() : null) + " --> " +
                    (command != null ? command.getType() : null) + "  " + observable.getClass().toString());
            try {
                // The flag is plain equality with the context. Each call is wrapped so one failing
                // observer does not stop the rest.
                observable.update(observable.equals(commandContext), command);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清空
     */
    public void deleteObservers() {
        if (goodsObservableList != null) {
            goodsObservableList.clear();
        }
    }


}
