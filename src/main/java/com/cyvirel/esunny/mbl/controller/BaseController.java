/*
 * Shared base for controllers. The constructor takes a Handler on the main looper and the
 * NetManager and ConfigDao singletons. The class also supplies result and sort constants, callback
 * delivery that tolerates a null callback, and URL building.
 */
package com.cyvirel.esunny.mbl.controller;

import android.os.Handler;

import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.net.AppAssembly;
import com.cyvirel.esunny.mbl.core.net.NetManager;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;

/**
 * controller基类
 *
 */
public class BaseController {

	public static final int PAGE_SIZE = 40;

	public Handler mHandler;
	public NetManager mNetManager;
	public ConfigDao mConfigDao;

	/** 错误码 */
	public interface ErrorCode {
		public static final String ERROR_OK = "0";// 正确
		public static final String ERROR_88 = "88";// 清除缓存并重启系统（微店预设码）
		public static final String ERROR_89 = "89";// 退出系统（微店预设码）
		public static final String ERROR_200 = "200";// token过期（微店预设码）
		public static final String ERROR_99 = "99";// 请求异常
		public static final String ERROR_95 = "95";// 用户名或密码错误
		public static final String ERROR_101 = "101";// 无用户信息
	}

	/** 排序 */
	public interface OrderBy {
		public static final String PUTAWAY = "order_putaway";// 新品
		public static final String SALE_WEEK = "order_saleweek";// 周销量
		public static final String SALE_MONTH = "order_salemonth";// 月销量
		public static final String SALE_TOTAL = "order_sale";//总销量
		public static final String DEFAULT = "order_default";// 综合
		public static final String ORDERBYTYPED_ASC = "asc";// 升序
		public static final String ORDERBYTYPE_DESC = "desc";// 降序
	}
	
	public BaseController() {
		// LocalInfoControlCenter must already hold a context when any controller is created, since
		// its main looper is read here.
		mHandler = new Handler(LocalInfoControlCenter.INSTANCES.getContext()
				.getMainLooper());
		mNetManager = NetManager.getInstance();
		mConfigDao = ConfigDao.getInstance();
	}

	/** 调用数据回调方法 */
	public void onCallback(final SimpleCallback callback, final Object obj) {
		// A null callback simply drops the result.
		if (callback != null) {
			callback.onCallback(obj);
		}
	}

	/** 清除网络请求缓存 */
	public void clearCache() {
		mNetManager.clearCache(null);
	}

	/**
	 * 获取网络请求url
	 */
	public String getECUrl(String action) {
		// The action is appended with no separator, so the base URL must end where an action can
		// follow, for example a base ending in a slash followed by addressConsole.do.
		StringBuffer sb = new StringBuffer(AppAssembly.getECUrl()).append(action);
		return sb.toString();
	}
}
