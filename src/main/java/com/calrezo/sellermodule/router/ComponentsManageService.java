/*
 * Scans the app's declared activities on the IntentService worker thread and registers each with
 * the seller sub-router under its class name and meta-data keys. onHandleIntent fills the
 * sub-router's map through addToComponentsInfoMap and sets the activated flag to whether the scan
 * finished without throwing. In either case it registers the router with RootComponentsCenter and
 * then posts a sticky RouterReadyEvent, which subscribers that register later still receive. The
 * sub-router is read in the constructor, so ComponentsSellerManageCenter must hold one before the
 * service is created.
 */
package com.calrezo.sellermodule.router;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cyvirel.baseframework.router.interfaces.ISubRouter;
import com.cyvirel.baseframework.router.model.ComponentsInfo;
import com.cyvirel.baseframework.router.utils.RootComponentsCenter;
import com.calrezo.sellermodule.router.utils.ComponentsSellerManageCenter;
import com.calrezo.sellermodule.router.utils.router.Constant.Constant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity管理，登记，路由
 */
public class ComponentsManageService extends IntentService {


	ISubRouter<ActivityInfo> mISubRouter = null;

	public ComponentsManageService() {
		super(ComponentsManageService.class.getSimpleName());

		//获取子路由
		mISubRouter = ComponentsSellerManageCenter.INSTANCE.getSubRouter();
	}


	@Override
	protected void onHandleIntent(Intent intent) {

		PackageManager pm = getPackageManager();
		try {
			PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
			ActivityInfo[] mActivities = packageInfo.activities;

			for (ActivityInfo info : mActivities) {
				Bundle bundle = info.metaData;
				ComponentName componentName = new ComponentName(info.packageName, info.name);
				// Queries each activity again with GET_META_DATA, because metaData is filled only
				// when that flag is requested. This replaces the value read from info.metaData
				// above.
				bundle = getActivityMetaDataBundle(pm, componentName);

				String key1 = "";
				String key2 = "";

				if (bundle != null) {
					if (bundle.containsKey(Constant.Components.COMPONENTS_KEY_1)) {
						// The meta-data value is read as an int and turned into a string, so a
						// value of 12 gives the key "12". An absent entry leaves "", which
						// addToComponentsInfoMap drops.
						key1 = "" + bundle.getInt(Constant.Components.COMPONENTS_KEY_1, -1);
					}
					if (bundle.containsKey(Constant.Components.COMPONENTS_KEY_2)) {
						key2 = "" + bundle.getInt(Constant.Components.COMPONENTS_KEY_2, -1);
					}
				}
				// The activity is registered under its class name plus up to two numeric keys, so
				// any of these can find it.
				addToComponentsInfoMap(info, info.name, key1, key2);
			}
			mISubRouter.setActivated(true);
		} catch (Exception e) {
			// A failure partway through keeps the entries already added but marks the router
			// inactive.
			mISubRouter.setActivated(false);
			e.printStackTrace();
		} finally {
			RootComponentsCenter.INSTANCES.onRegister(mISubRouter);
		}
        // Sticky posting lets subscribers that register after the scan still get the event.
        EventBus.getDefault().postSticky(new RouterReadyEvent());
	}

	/**
	 * 获取Activity的元数据Bundle
	 */
	private Bundle getActivityMetaDataBundle(PackageManager pm, ComponentName name) {
		// Stays null when the component is not found, which the caller treats as having no keys.
		Bundle metaData = null;
		try {
			ActivityInfo ai = pm.getActivityInfo(name, PackageManager.GET_META_DATA);
			metaData = ai.metaData;
		} catch (NameNotFoundException e) {
			Log.e("getMetaDataBundle", e.getMessage(), e);
		}
		return metaData;
	}


	/**
	 * 参数整理后设置activityInfo->[keys]->ComponentsInfo
	 */
	public void addToComponentsInfoMap(ActivityInfo info, String... keys) {

		//循环变量字符串数组，去掉空字符串
		List<String> temp = new ArrayList<>();
		// Drops empty strings so that no component is stored under "".
		for (String value : keys) {
			if (!TextUtils.isEmpty(value)) {
				temp.add(value);
			}
		}

		//将参数组装成数组，封装组件数据到map中
		String[] newKeys = temp.toArray(new String[temp.size()]);
		for (String key : newKeys) {
			if (null != info) {
				//构建组件数据
				ComponentsInfo<ActivityInfo> componentsInfo = new ComponentsInfo<ActivityInfo>(info, newKeys);
				mISubRouter.getComponentsInfoMaps().put(key, componentsInfo);
			}
		}
	}
}
