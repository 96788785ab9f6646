/*
 * Builds the cloud shop routing table on the IntentService worker thread. It lists the app's
 * activities, reads up to two component keys from each activity's meta-data, and maps each key to
 * a ComponentsInfo in the sub router. A finally block then registers the router with
 * RootComponentsCenter. RouterReadyEvent is posted even after a failed scan, because the exception
 * is caught.
 */
package com.calrezo.cloudshopmodule.router;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cyvirel.baseframework.router.interfaces.ISubRouter;
import com.cyvirel.baseframework.router.model.ComponentsInfo;
import com.cyvirel.baseframework.router.utils.RootComponentsCenter;
import com.calrezo.cloudshopmodule.router.utils.ComponentsCloudShopManageCenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ComponentsManageService extends IntentService {

	public ComponentsManageService ( ) {
		super( ComponentsManageService.class.getSimpleName( ) );

		// Fetched once when the service is constructed; every entry and the activated flag go to
		// this instance.
		mISubRouter = ComponentsCloudShopManageCenter.INSTANCE.getSubRouter( );
	}

	ISubRouter<ActivityInfo> mISubRouter = null;

	@Override
	protected void onHandleIntent (Intent intent) {
		PackageManager packageManager = this.getPackageManager();
		try {
			// Only GET_ACTIVITIES is requested, so each activity's meta-data is fetched separately
			// with GET_META_DATA below.
			ActivityInfo[] activities = packageManager.getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
			Bundle metaData2;
			for (ActivityInfo info : activities) {
				Bundle metaData = info.metaData;
				metaData2 = getActivityMetaDataBundle(packageManager, new ComponentName(info.packageName, info.name));

				String components_key_1 = "";
				String components_key_2 = "";

				if (null != metaData2) {
					if (metaData2.containsKey("components_key_1")) {
						components_key_1 = components_key_1 + metaData2.getInt("components_key_1", -1);
					}

					if (metaData2.containsKey("components_key_2")) {
						// Bundle.getInt returns the default -1 when the stored value is not an
						// int, so "-1" marks a value that is read again as a string.
						components_key_2 = components_key_2 + metaData2.getInt("components_key_2", -1);
						// 不是整数时按字符串读取
						if (TextUtils.equals("-1", components_key_2)) {
							components_key_2 = metaData2.getString("components_key_2");
						}
					}
				}

				// The class name is always the first key, so an activity is reachable by its class
				// name as well as by its meta-data keys.
				addToComponentsInfoMap(info, info.name, components_key_1, components_key_2);
			}
			mISubRouter.setActivated(true);
		} catch (Exception e) {
			mISubRouter.setActivated(false);
			e.printStackTrace();
		} finally {
			RootComponentsCenter.INSTANCES.onRegister(mISubRouter);
		}

		EventBus.getDefault().post(new RouterReadyEvent());
	}

	private Bundle getActivityMetaDataBundle (PackageManager packageManager, ComponentName component) {
		Bundle bundle = null;
		try {
			ActivityInfo ai = packageManager.getActivityInfo(component, PackageManager.GET_META_DATA);
			bundle = ai.metaData;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("getMetaDataBundle", e.getMessage(), e);
		}
		return bundle;
	}

	/**
	 * Empty keys are dropped first. For example, an activity with keys "com.x.A", "12" and "" gets
	 * two map entries, "com.x.A" and "12", each holding a ComponentsInfo that lists both kept
	 * keys.
	 */
	public void addToComponentsInfoMap (ActivityInfo info, String... keys) {
		List<String> temp = new ArrayList<String>( );
		for ( String value : keys ) {
			if ( !TextUtils.isEmpty( value ) ) {
				temp.add( value );
			}
		}
		keys = temp.toArray( new String[temp.size( )] );
		for ( String key : keys ) {
			if ( null == info ) {
				continue;
			}

			ComponentsInfo<ActivityInfo> componentsInfo = new ComponentsInfo<ActivityInfo>( info, keys );

			mISubRouter.getComponentsInfoMaps( ).put( key, componentsInfo );
		}
	}
}
