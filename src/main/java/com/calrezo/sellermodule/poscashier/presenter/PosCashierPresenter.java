/*
 * Drives a cashier screen. It fetches discount info for the current shop, renders a payment QR
 * code with or without a preset amount and reason, and hands it to the view. It then polls a
 * roll-check endpoint for incoming payments through a PullHelper, which calls back into onComplete
 * or onError. onAttach must run first, because it sets the shop info, the pull helper and the
 * retry handler that later methods use. EventBus events start or stop polling, a failure restarts
 * polling five seconds later, and onDetach or opening a new cashier page stops it.
 */
package com.calrezo.sellermodule.poscashier.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.ea.net.transformer.DefaultTransformer;
import com.ea.net.transformer.LifecycleTransformer;
import com.cyvirel.baseframework.common.Platform;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.QRcodeUtils;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.router.model.PageRouterRequest;
import com.cyvirel.baseframework.router.utils.RootComponentJumping;
import com.google.gson.reflect.TypeToken;
import com.calrezo.commonframework.common.base.frame.SellerCommonPresenter;
import com.calrezo.commonframework.common.base.shop.ShopInfo;
import com.calrezo.commonframework.common.base.shop.ShopInfoUtils;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.finance.ui.activity.ShopIcomeDetailActivity;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;
import com.calrezo.sellermodule.poscashier.PosCashierActivity;
import com.calrezo.sellermodule.poscashier.interfaces.ResultListener;
import com.calrezo.sellermodule.poscashier.model.CouponInfo;
import com.calrezo.sellermodule.poscashier.model.PosCollectionResult;
import com.calrezo.sellermodule.poscashier.model.PullHelper;
import com.calrezo.sellermodule.poscashier.model.eventbus.CashierDoneProceedsEventInfo;
import com.calrezo.sellermodule.poscashier.model.pos.BuildQrCodeContentParam;
import com.calrezo.sellermodule.poscashier.model.viewmodel.pos.BuiltQrCodeResultVm;
import com.calrezo.sellermodule.poscashier.utils.PosCashierUtils;
import com.calrezo.sellermodule.poscashier.utils.PosCollectionResultCache;
import com.calrezo.sellermodule.poscashier.view.IViewPostCashier;
import com.calrezo.sellermodule.router.utils.PageRouterRqBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收银台
 * 1. 获取优惠信息并构建收钱码
 * 2. 轮询收款结果
 */
public class PosCashierPresenter extends SellerCommonPresenter<IViewPostCashier> implements ResultListener {
	/**
	 * View captured on attach; every UI callback in this presenter goes through this reference.
	 */
	private IViewPostCashier        postCashier;
	/**
	 * Set only when a context exists at attach time; supplies shop id, name and logo for requests
	 * and the QR code.
	 */
	private ShopInfo                mShopInfo;
	/**
	 * Handler on the attaching thread's looper, used only for the delayed retry in onError and
	 * cleared in onDetach.
	 */
	private Handler                 rollCheckHandler;
	/**
	 * Runs the polling loop and reports back to this presenter as its ResultListener.
	 */
	private PullHelper              pullHelper;
	
	@Override
	public void onAttach() {
		postCashier = getView();
		if (null != getContext()) {
			mShopInfo = ShopInfoUtils.getShopInfo(getContext());
			// The cast requires the host context to be a PosCashierActivity, otherwise a
			// ClassCastException is thrown here.
			pullHelper = new PullHelper((PosCashierActivity) getContext(), this);
		}
		rollCheckHandler = new Handler();
		// Only the coupon request starts here; polling starts later from an event or a direct
		// call.
		requestPosCashierInfo();
	}
	
	@Override
	public void onDetach() {
		// Drops a pending retry so a failure just before detach cannot restart polling after the
		// screen is gone.
		rollCheckHandler.removeCallbacksAndMessages(null);
		stopPull();
	}
	
	public void stopPull() {
		pullHelper.stopPull();
	}
	
	/**
	 * Poll parameters are the store id, the current time as a millisecond count string, and the
	 * trade number stored under lastPosTid in shared preferences.
	 */
	public void startRollCheckPosCollectionResult() {
		Map<String, String> paramMap = new HashMap<>();
		paramMap.put("storeid", mShopInfo.getShopId());
		paramMap.put("timestamp", getCurrentDateTime());
		String lastPosTid = SharePreferenceUtils.getString(getContext(), "lastPosTid");
		paramMap.put("tradeno", lastPosTid);
		String url = "/newportal/31/pay/rollcheck.do";
		// PullHelper owns the request loop; results arrive through onComplete or onError.
		pullHelper.startPull(url, paramMap);
	}
	
	private void requestPosCashierInfo() {
		postCashier.showLoading();
		RetrofitSingleton.getInstance()
				.getHttpApiService(MainApiInterface.class)
				.requestPosCashierInfo(mShopInfo.getShopId())
				.compose(new DefaultTransformer<>())
				.compose(new LifecycleTransformer<>(postCashier))
				.subscribe(new HideLoadingSubscriber<CouponInfo>(postCashier) {
					@Override
					public void onNext(CouponInfo couponInfo) {
						// Errors while building the code are printed and ignored so the loading
						// dialog below is still dismissed.
						try {
							onGetCouponInfo(couponInfo);
						} catch (Exception e) {
							e.printStackTrace();
						}
						postCashier.dismissLoading();
					}
					
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						postCashier.dismissLoading();
					}
				});
	}
	
	/**
	 * 构建收银码的交互参数信息 Bean
	 */
	public void onGetCouponInfo(CouponInfo couponInfo) {
		String userName = mShopInfo.getShopName();
		// 无参数打开时 (宫格、营销中心) bundle 为 null
		String amount = postCashier.getBundle() == null ? null : postCashier.getBundle().getString("amount");
		String scheme = couponInfo.getWapUrl();

		BuiltQrCodeResultVm builtQrCodeResultVm = new BuiltQrCodeResultVm()
				.setUserName(userName)
				.setPortrait(mShopInfo.getShopLogo())
				.setDiscountAmountInfo(couponInfo.getCouponDetail());
		
		// With amount "25" and reason "tea", the code carries amount, scheme, shop id and reason,
		// and the view gets onBuiltQrCodeSuccessful with both values set. With no amount, only the
		// scheme and shop id are encoded, and the view gets onInitQrCodeTemplate.
		if (!TextUtils.isEmpty(amount)) {
			//金额不为空，构建带金额的收钱码
			String reason = postCashier.getBundle().getString("reason");
			BuildQrCodeContentParam buildQrCodeContentParam = new BuildQrCodeContentParam.Builder()
					.amount(amount)
					.wapScheme(scheme)
					.shopId(mShopInfo.getShopId())
					.reason(reason)
					.build();
			
			builtQrCodeResultVm.setQrCodeBitmap(buildPosCashierInfo(buildQrCodeContentParam));
			// A null bitmap means QR generation failed, so the screen exits with the
			// network-invalid message instead of showing an empty code.
			if (null == builtQrCodeResultVm.getQrCodeBitmap()) {
				postCashier.onExit(R.string.network_invalid);
				return;
			}
			builtQrCodeResultVm.setAmount(amount);
			builtQrCodeResultVm.setReason(reason);
			postCashier.onBuiltQrCodeSuccessful(builtQrCodeResultVm);
		} else {
			BuildQrCodeContentParam buildQrCodeContentParam = new BuildQrCodeContentParam.Builder().
					wapScheme(scheme)
					.shopId(mShopInfo.getShopId())
					.build();
			
			builtQrCodeResultVm.setQrCodeBitmap(buildPosCashierInfo(buildQrCodeContentParam));
			if (null == builtQrCodeResultVm.getQrCodeBitmap()) {
				postCashier.onExit(R.string.network_invalid);
				return;
			}
			postCashier.onInitQrCodeTemplate(builtQrCodeResultVm);
		}
	}
	
	/**
	 * 生成二维码图片
	 */
	private Bitmap buildPosCashierInfo(BuildQrCodeContentParam buildQrCodeContentParam) {
		Bitmap bitmap = null;
		try {
			// Encodes the param's source URL at 197dp converted to pixels for this device; any
			// exception leaves null, which callers treat as failure.
			bitmap = QRcodeUtils.createQRCode(buildQrCodeContentParam.getQrCodeSrcUrl(), Platform.dip2px(getContext(), 197f));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	/**
	 * 金额不为空，点击构建收钱码
	 */
	public void onMakeCollections(String amount, String reason) {
		// Stops this page's polling before opening a new cashier page; the amount and reason
		// travel in the bundle that onGetCouponInfo reads there.
		stopPull();
		Bundle bundle = new Bundle();
		bundle.putString("amount", amount);
		bundle.putString("reason", reason);
		PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE
				.getBuilder()
				.alias(PosCashierActivity.class.getName())
				.paramBundle(bundle)
				.build();
		RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
	}
	
	public void goCollectionDetails() {
		PageRouterRequest pageRouterRequest = PageRouterRqBuilder.INSTANCE
				.getBuilder()
				.alias(ShopIcomeDetailActivity.class.getName())
				.build();
		RootComponentJumping.INSTANCES.onJump(getContext(), pageRouterRequest);
	}
	
	/**
	 * 保存二维码到图库
	 */
	public boolean saveQrCode(View qrCodeView, String amount) {
		final String cacheSaveDir = Environment.getExternalStorageDirectory() + File.separator + "star_shop" + File.separator + "pos_qr_code_cache.jpg" + File.separator;
		Bitmap bitmap = convertViewToBitmap(qrCodeView);
		boolean isSaveSuccessful = false;
		// The result reflects only whether the view rendered to a bitmap; errors while writing the
		// file are printed inside saveImageToGallery.
		if (null != bitmap) {
			this.saveImageToGallery(getContext(), bitmap, amount);
			isSaveSuccessful = true;
		}
		return isSaveSuccessful;
	}
	
	private void saveImageToGallery(Context context, Bitmap bmp, String amount) {
		// 首先保存图片
		File appDir = new File(Environment.getExternalStorageDirectory(), "star_shop");
		if (!appDir.exists()) {
			appDir.mkdir();
		}
		// With amount "25" the file is pos_qr_code_cache_25.jpg, and with no amount it is
		// pos_qr_code_cache_.jpg, so saving the same amount again overwrites the file.
		String fileName = "pos_qr_code_cache_" + (TextUtils.isEmpty(amount) ? "" : amount) + ".jpg";
		File file = new File(appDir, fileName);
		try {
			FileOutputStream fos = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// 其次把文件插入到系统图库
		try {
			// Copies the saved file into MediaStore under the file name as title; the broadcast
			// below then asks the media scanner to index the file path itself.
			MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// 最后通知图库更新
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
	}
	
	private Bitmap convertViewToBitmap(View view) {
		// Measures at exactly the screen's width and height, then lays out at the origin, so the
		// drawing cache renders the view at full-screen size whatever its on-screen bounds.
		view.measure(
				View.MeasureSpec.makeMeasureSpec(Platform.getScreenWidth(view.getContext()), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(Platform.getScreenHeight(view.getContext()), View.MeasureSpec.EXACTLY)
		);
		
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.buildDrawingCache();
		return view.getDrawingCache();
	}
	
	/**
	 * Returns the current time as epoch milliseconds in decimal form.
	 */
	public String getCurrentDateTime() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		sdf.format(date);
		long ts = date.getTime();
		return String.valueOf(ts);
	}
	
	// 轮询成功
	@Override
	public void onComplete(JSONObject data) {
		// Every entry of rollList goes into the cache, but only the first entry of the batch is
		// considered for display, and only when the cache does not report it as showing. Null data
		// or a missing rollList does nothing.
		if (null != data) {
			if (data.has("rollList")) {
				try {
					JSONArray jsonArray = data.getJSONArray("rollList");
					Type type = new TypeToken<List<PosCollectionResult>>() {}.getType();
					List<PosCollectionResult> looperPosCollectionResultList = JsonUtils.parseJsonList(jsonArray.toString(), type);
					for (PosCollectionResult loopResult : looperPosCollectionResultList) {
						PosCollectionResultCache.INSTANCE.add(loopResult);
					}
					
					if ((null != looperPosCollectionResultList) && (looperPosCollectionResultList.size() > 0)) {
						PosCollectionResult posCollectionResult = looperPosCollectionResultList.get(0);
						if (!PosCollectionResultCache.INSTANCE.isShowing(posCollectionResult)) {
							if (TextUtils.isEmpty(posCollectionResult.getSpeechText())) {
								// Without server speech text, a default announcement ending in the
								// total fee and yuan is set, e.g. a fee of 12.5 ends with "12.5元".
								posCollectionResult.setSpeechText("星链云店成功收款 " + posCollectionResult.getTotalFee() + "元");
							}
							// Records the result as showing, keyed by trade number, before
							// PosCashierUtils displays it, which again needs the host to be a
							// PosCashierActivity.
							PosCollectionResultCache.INSTANCE.showing(posCollectionResult.getTradeNo(), posCollectionResult);
							PosCashierUtils.onMakeCollectionsSuccessful((PosCashierActivity) getContext(), posCollectionResult);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	// 轮询失败，5 秒后重新开始轮询
	@Override
	public void onError() {
		// The loop is stopped, then restarted after 5000 ms with freshly built parameters.
		// Repeated failures keep rescheduling until onDetach clears the handler.
		pullHelper.stopPull();
		rollCheckHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				startRollCheckPosCollectionResult();
			}
		}, 5000);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CashierDoneProceedsEventInfo cashierDoneProceedsEventInfo) {
		// Events are ignored unless the foreground activity is a cashier page. The value
		// "pullHelper_start" starts polling, "pullHelper_stop" stops it, and any other value does
		// nothing.
		if (!(ActivityManager.INSTANCE.getCurrentActivity() instanceof PosCashierActivity))
			return;
		
		if (TextUtils.equals("pullHelper_start", cashierDoneProceedsEventInfo.getData())) {
			startRollCheckPosCollectionResult();
		} else if (TextUtils.equals("pullHelper_stop", cashierDoneProceedsEventInfo.getData())) {
			stopPull();
		}
	}
}
