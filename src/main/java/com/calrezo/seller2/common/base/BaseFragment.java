/*
 * Base fragment that subclasses build on by giving a layout id and an initView step. onAttach
 * keeps the owning BaseActivity, onCreate records the runtime class name and retains the instance,
 * and onCreateView inflates the layout into a static pool keyed by layout id, runs initView then
 * initData, and registers for the login broadcast. onDestroyView unregisters that receiver and
 * drops the pooled view if it is still this fragment's. Navigation goes through the owner
 * activity. Both the view pool and the list of seen class names are static, so every fragment
 * shares them.
 */
package com.calrezo.seller2.common.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.model.PageModel;
import com.calrezo.seller2.common.utils.VolleyErrorUtil;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.http.HttpConnectionCallBack;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fragment的基类
 */
public abstract class BaseFragment extends HandledFragment implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		HttpConnectionCallBack {

	/**
	 * 返回类型的key及其取值
	 */
	public static final String BACK_TYPE_KEY = "back.type";
	public static final int BACK_TYPE_NORMAL_VALUE = 1;
	public static final int BACK_TYPE_OTHER_VALUE = 2;

	/**
	 * 返回来源Fragment的标示key
	 */
	public static final String BACK_FRAGMENT_KEY = "com.back.fragment.key";
	public static final String UPDATE_LAST_LABEL = "update.last.label";
	public static final String NEED_ID_KEY = "need.id.key";
	/**
	 * These four defaults are the same values resetStateCode writes back, so a reset returns a
	 * fragment to its starting codes.
	 */
	public int requestCodeForFragment = 1000;//fragment请求Intent码
	public int requestCodeForActivity = 1000;//fragment请求Intent码,传递给Activity
	public int resultCodeForFragment = 200;//fragment结果码,传递给Fragment
	public int resultCodeForActivity = 200;//fragment结果码,传递给Activity
	/**
	 * Holds BaseFragment's name only until onCreate replaces it with the subclass name.
	 */
	public String mFragmentName = BaseFragment.class.getName();
	/**
	 * 左边可用状态
	 */
	protected int leftSelected = R.drawable.tab_left_pressed;
	/**
	 * 左边不可用状态
	 */
	protected int leftUnSelected = R.drawable.tab_left_normal;
	/**
	 * 中间可用状态
	 */
	protected int middleSelected = R.drawable.tab_middle_pressed;
	/**
	 * 中间不可用状态
	 */
	protected int middleUnSelected = R.drawable.tab_middle_normal;
	/**
	 * 右边可用状态
	 */
	protected int rightSelected = R.drawable.tab_right_pressed;
	/**
	 * 右边不可用状态
	 */
	protected int rightUnSelected = R.drawable.tab_right_normal;

	protected int mScreenHeight;
	protected int mScreenWidth;
	public int mImgItemDimension;
	public int mOnClickedCancelCount;

	protected int mIndex;

	public ArrayList<String> mUploadPathList = new ArrayList<>();
	protected BaseActivity mOwnerActivity;
	protected View mView;
	protected LayoutInflater mInflater;
	protected TextView mLeft;
	protected TextView mCenter;
	protected TextView mRight;
	public static String mCopyContent;

	protected boolean mIsLastItemVisible;
	protected View mBack;
	/**
	 * 记录每页的一些信息
	 */
	private PageModel mPageMode = new PageModel();

	public PageModel getPageModel() {
		return mPageMode;
	}

	public void setPageModel(PageModel mode) {
		mPageMode = mode;
	}

	/**
	 * 统一管理View的池
	 */
	public static final Map<Integer, View> VIEWS = new HashMap<>();
	/**
	 * 缓存的Fragment类名集合
	 */
	public static final ArrayList<String> CACHED_FRAGMENT_NAMES = new ArrayList<>();
	/**
	 * 图片从照相机获取
	 */
	public static final int PHOTOHRAPH = 1;
	/**
	 * 图片从图库中获取
	 */
	public static final int PHOTOZOOM = 2;
	/**
	 * 结果
	 */
	public static final int PHOTORESOULT = 3;

	/**
	 * 注册广播接收器
	 */
	protected BroadcastReceiver mReceiver = new BroadcastReceiver() {

		// Forwards each received broadcast to the fragment's own onReceive. That method does
		// nothing here until a subclass overrides it.
		@Override
		public void onReceive(Context context, Intent intent) {
			BaseFragment.this.onReceive(context, intent);
		}
	};

	/**
	 * 延迟请求
	 * 
	 * @param runnable
	 * @param delayMillis 延迟时间
	 */
	public void onDelayedRequest(Runnable runnable, long delayMillis) {
		// Does nothing when the view has not been created or getViewId gave no layout. Otherwise
		// the runnable is posted to the view's UI-thread queue.
		if (runnable != null && this.mView != null) {
			this.mView.postDelayed(runnable, delayMillis);
		}
	}

	/**
	 * 重置resultCode与requestCode
	 */
	public void resetStateCode() {
		requestCodeForFragment = 1000;
		requestCodeForActivity = 1000;
		resultCodeForFragment = 200;
		resultCodeForActivity = 200;
	}

	/**
	 * 重试选项
	 */
	public void onRetry() {

	}

	/**
	 * 使ID所对应的View隐藏
	 * 
	 * @param id
	 */
	public void hiddenViewById(int id) {
		if (mView != null) {
			View v = mView.findViewById(id);
			// Only a VISIBLE view is changed, so an INVISIBLE view stays INVISIBLE rather than
			// becoming GONE.
			if (v != null && v.getVisibility() == View.VISIBLE) {
				v.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 判断Fragment是否被回收过，没有则缓存Fragment的class,标记缓存
	 * 
	 * @param fragmentClassName
	 * @return
	 */
	public boolean isCache(String fragmentClassName) {
		// The first call for a name records it and returns false. Later calls for that name return
		// true. A null or empty name always returns false and is never recorded. CACHED_FRAGMENT_NAMES is
		// static, so every fragment shares it until clearCaches runs.
		boolean isCache = false;
		if (!TextUtils.isEmpty(fragmentClassName)) {
			if (!CACHED_FRAGMENT_NAMES.contains(fragmentClassName)) {//没有则缓存fragmentClass
				CACHED_FRAGMENT_NAMES.add(fragmentClassName);
			} else {
				isCache = true;
			}
		}
		return isCache;
	}

	/**
	 * 清除缓存的fragment
	 */
	public void clearCaches() {
		// Because the list is static, clearing it makes isCache return false again for every
		// fragment class, not just this one.
		if (!CACHED_FRAGMENT_NAMES.isEmpty()) {
			CACHED_FRAGMENT_NAMES.clear();
		}
	}

	protected String getCurrentTimeLabel() {
		// Returns only this fixed prefix; no time is appended here.
		return "最后更新: ";
	}

	@Override
	public View getView() {
		// Returns the view kept by onCreateView, so it is null when getViewId gives no layout.
		return mView;
	}

	/**
	 * 上下界面切换时调用
	 * 
	 * @param hidden
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {

	}

	/**
	 * do take photo.
	 */
	public void takePhoto() {
		Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The imgs directory under external storage is created first so the camera has a folder to
		// write the file into.
		File file = new File(Environment.getExternalStorageDirectory() + "/zjcs/imgs");
		if (!file.exists()) {
			file.mkdirs();
		}

		String fileName = Environment.getExternalStorageDirectory() + "/zjcs/imgs/" + System.currentTimeMillis() + ".jpeg";

		// The path is stored in the arguments under "filename" so it can be read back once the
		// camera returns. With no arguments the path is not kept anywhere.
		if (getArguments() != null) {
			getArguments().putString("filename", fileName);
		}

		i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(fileName)));
		// The camera result comes back with request code PHOTORESOULT (3), written to the file
		// named by EXTRA_OUTPUT.
		startActivityForResult(i, PHOTORESOULT);

	}

	/**
	 * 网络请求成功的回调
	 * 
	 * @param requestCode
	 * @param obj
	 * @param httpHeader
	 * @param requestModel
	 */
	@Override
	public void onSuccess(int requestCode, JSONObject obj, HeaderModel httpHeader, HttpRequestModel requestModel) {
		if (httpHeader != null) {
			int code = httpHeader.getState();
			if (code == HttpURLConnection.HTTP_OK) {
				if (obj != null) {
					String result = obj.toString();
					if (!TextUtils.isEmpty(result) && requestModel != null && requestModel.isShowLoadingAnimation()) {
					}
				}
			}
		}
	}

	/**
	 * 根据错误做出响应
	 * 
	 * @param error
	 * @param model
	 */
	@Override
	public void onFailure(VolleyError error, HttpRequestModel model) {
		if (model != null && model.isShowLoadingAnimation()) {
		}
		// Runs for every failure, whatever the request model says.
		VolleyErrorUtil.showError(getActivity(), error);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getClass gives the runtime subclass, so each fragment type records its own name rather
		// than BaseFragment's.
		mFragmentName = this.getClass().getName();
		// A retained instance survives activity recreation, so fields such as mUploadPathList and
		// the request codes keep their values across it.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mInflater = inflater;
		// The view must exist before initView binds its children, and initData runs after initView
		// so it can use those bound views.
		mView = loadViews(getViewId(), container, inflater);
		if (mView != null) {
			mView.setFitsSystemWindows(true);
			initView(mView);
			initData();
			mView.setClickable(true);
			// The tag is cast to String, so a root tag of another type throws here. Any root not
			// tagged "current" gets a white background.
			String tag = (String) mView.getTag();
			if (TextUtils.isEmpty(tag) || !tag.equals("current")) {
				mView.setBackgroundColor(Color.WHITE);
			}
		}

		// Registered on every view creation and paired with the unregisterReceiver call in
		// onDestroyView.
		registerReceiver("com.calrezo.seller2.action.Login");
		return mView;
	}

	/**
	 * 如果继承该类的无修改过initView与 loadViews方法，那么initData方法可以不重写，子类可以如此做。
	 */
	protected void initData() {
	}

	protected void registerBrocast() {

	}

	/**
	 * 解绑广播
	 */
	@Override
	public void onDestroyView() {
		unregisterReceiver();
		// The pool entry is removed only if it still holds this fragment's view. Another fragment
		// using the same layout id may have replaced it in loadViews.
		if (mView != null && VIEWS.get(getViewId()) == mView) {
			VIEWS.remove(getViewId());
		}
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
		
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}


	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		setUserVisibleHint(false);// 将FragmentUserVisibleHint设置为不可见，以便重用。
	}

	protected View loadViews(int viewId, ViewGroup container, LayoutInflater inflater) {
		View view = null;
		// A viewId of 0 or less means no layout, so the method returns null and puts nothing in
		// the pool.
		if (viewId > 0) {
			view = inflater.inflate(viewId, null);
			// Replaces any earlier pooled view with the same layout id.
			VIEWS.put(viewId, view);
		}
		return view;
	}

	/**
	 * 获取View的池
	 * 
	 * @return
	 */
	public Map<Integer, View> getViews() {
		// Returns the shared static map itself, so changes made through it affect every fragment.
		return VIEWS;
	}

	/**
	 * 根据寻找相应ID的View
	 * 
	 * @param viewId
	 * @return
	 */
	public View getViewById(int viewId) {
		// The key is the layout resource id passed to loadViews, not the id of a view inside that
		// layout.
		return VIEWS.get(viewId);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// Returning false leaves the long click unconsumed.
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public boolean onBackPressed() {
		return true;
	}

	/**
	 * 定义该类型的视图的id
	 * 
	 * @return
	 */
	protected abstract int getViewId();

	/**
	 * 初始化视图view
	 * 
	 * @param view
	 */
	protected abstract void initView(View view);

	protected void onRefreshComplete() {

	}

	public BaseActivity getOwnerActivity() {
		return mOwnerActivity;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Keeps the activity it is currently attached to. The cast throws ClassCastException if the
		// host is not a BaseActivity.
		mOwnerActivity = (BaseActivity) activity;
	}

	/**
	 * 启动Fragment
	 * 
	 * @param FragmentClass
	 */
	public void startContentFragment(Class<?> FragmentClass) {
		// Needs the fragment to be attached, because mOwnerActivity stays null until onAttach
		// runs.
		getOwnerActivity().startContentFragment(FragmentClass);
	}

	/**
	 * 启动Fragment
	 * 
	 * @param requestCode
	 * @param FragmentClass
	 */
	public void startContentFragment(int requestCode, Class<?> FragmentClass) {
		// Passes an empty Bundle rather than null to the three-argument overload.
		startContentFragment(requestCode, FragmentClass, new Bundle());

	}

	/**
	 * 启动Fragment
	 * 
	 * @param requestCode
	 * @param FragmentClass
	 * @param bundle
	 */
	public void startContentFragment(int requestCode, Class<?> FragmentClass, Bundle bundle) {
		getOwnerActivity().startContentFragment(requestCode, FragmentClass, bundle);

	}

	/**
	 * 接收广播中发过来的信息
	 * 
	 * @param context
	 * @param intent
	 */
	protected void onReceive(Context context, Intent intent) {

	}

	/**
	 * 注册广播接收器
	 * 
	 * @param action
	 */
	protected void registerReceiver(String action) {
		registerReceiver(new String[] { action });
	}

	/**
	 * 注册广播接收器
	 * 
	 * @param actionArray
	 */
	protected void registerReceiver(String[] actionArray) {
		// A null or empty array registers nothing. Empty action strings are skipped, but the
		// receiver is still registered even when every entry was empty.
		if (actionArray != null && actionArray.length > 0) {
			final IntentFilter filter = new IntentFilter();
			for (String action : actionArray) {
				if (!TextUtils.isEmpty(action)) {
					filter.addAction(action);
				}
			}
			// Registers with getActivity(), while unregisterReceiver uses mOwnerActivity. After
			// onAttach these are the same activity.
			getActivity().registerReceiver(mReceiver, filter);
		}
	}

	/**
	 * 解注册广播接收器
	 */
	protected void unregisterReceiver() {
		if (mOwnerActivity != null) {
			mOwnerActivity.unregisterReceiver(mReceiver);
		}
	}

	/**
	 * 发送广播
	 * 
	 * @param intent Intent对象
	 */
	protected void sendBroadcast(Intent intent) {
		if (mOwnerActivity != null) {
			mOwnerActivity.sendBroadcast(intent);
		}
	}

	/**
	 * 绑定控件
	 * 
	 * @param id
	 * @return View
	 */
	@SuppressWarnings("unchecked")
	protected <T extends View> T bindView(@IdRes int id) {
		// The cast is unchecked, so choosing the wrong T fails only at the call site. The result
		// is null when there is no view or the id is not found.
		return (T) (mView == null ? null : mView.findViewById(id));
	}
}
