/*
 * Polls one URL repeatedly on behalf of an activity and passes each reply's data object to a
 * ResultListener until polling stops. startPull stores the URL, parameters and interval, then
 * calls start. start sends the request and holds back the result by the interval. Each successful
 * reply is delivered and then start runs again. Each error notifies the listener, if one is set,
 * and retries. Polling ends on stopPull, when start finds no context or the app is not in the
 * foreground, or when delivery throws. Each start cancels the previous subscriber, so only one
 * request is live at a time.
 */
package com.calrezo.sellermodule.poscashier.model;

import android.app.ActivityManager;
import android.content.Context;
import android.support.annotation.NonNull;

import com.ea.net.transformer.DefaultTransformer;
import com.ea.net.transformer.LifecycleTransformer;
import com.calrezo.commonframework.common.base.frame.SellerCommonActivity;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.commonframework.net.rx.HideLoadingSubscriber;
import com.calrezo.sellermodule.main.model.request.MainApiInterface;
import com.calrezo.sellermodule.poscashier.interfaces.ResultListener;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PullHelper {
  /**
   * Default gap between polls in milliseconds; it is also passed as the second argument to
   * getHttpApiService.
   */
  public static final int delayTime = 5000;
  private Map<String, String> mParams;
  private String mUrl;
  /**
   * The error path resets this to 500 or delayTime, so a custom interval lasts only until the
   * first error.
   */
  private long mIntervalTime;
  private ResultListener mListener;
  private SellerCommonActivity mContext;
  /**
   * Blocks delivery to the listener and stops polling from restarting. Polling also stops when
   * start() finds no context or the app is not in the foreground.
   */
  private boolean mCancel;
  /**
   * The subscriber for the request now in flight; start replaces it and stopPull cancels it.
   */
  private HideLoadingSubscriber mHideLoadingSubscriber;

  public PullHelper(SellerCommonActivity context, ResultListener listener) {
    mListener = listener;
    mContext = context;
  }

  /**
   * Setting mCancel before cancelling means a reply that still arrives is neither delivered nor
   * able to restart start().
   */
  public void stopPull() {
    mCancel = true;
    if (mHideLoadingSubscriber != null) {
      mHideLoadingSubscriber.cancelRequest();
    }
  }

  public void startPull(String url) {
    startPull(url, null);
  }

  public void startPull(String url, Map<String, String> params) {
    startPull(url, params, delayTime);
  }

  /**
   * mCancel is cleared before start() is called. A later startPull after stopPull resumes polling.
   */
  public void startPull(String url, Map<String, String> params, long interValTime) {
    this.mUrl = url;
    this.mParams = params;
    this.mIntervalTime = interValTime;
    mCancel = false;
    start();
  }

  private void start() {
    // These checks run on every cycle. Once the app leaves the foreground, polling ends quietly
    // and does not resume on its own; only a new startPull restarts it.
    if (!mCancel && mContext != null && isTopActivity()) {
      // Cancelling the old subscriber keeps at most one request outstanding for each helper.
      if(mHideLoadingSubscriber != null) {
        mHideLoadingSubscriber.cancelRequest();
      }
      String paramsStr=transMapToString(mParams);
      // The chain sends the request and delays its result by mIntervalTime milliseconds. It then
      // applies the shared transformers, with LifecycleTransformer bound to the activity, and
      // finally unwraps the data field.
      Flowable<JSONObject> flowable = RetrofitSingleton.getInstance()
              .getHttpApiService(MainApiInterface.class, delayTime)
              .pullHelper(mUrl,paramsStr)
              .delay(mIntervalTime, TimeUnit.MILLISECONDS)
              .compose(new DefaultTransformer<JSONObject>())
              .compose(new LifecycleTransformer<JSONObject>(mContext))
              .map(new Function<JSONObject, JSONObject>()
              {
                @Override
                public JSONObject apply(JSONObject jsonObject)
                        throws Exception
                {
                  // A reply without a data key yields an empty object instead of failing, so the
                  // listener is still called and polling continues.
                  if (!jsonObject.has("data")) {
                    return new JSONObject();
                  }
                  return jsonObject.getJSONObject("data");
                }
              });
      mHideLoadingSubscriber = new HideLoadingSubscriber<JSONObject>(mContext)
      {
        @Override
        public void onNext(@NonNull JSONObject jsonObject)
        {
          try {
            // start() runs only when deliverResponse does not throw. A JSONException ends the polling
            // chain.
            deliverResponse(jsonObject);
            // 递归
            start();
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        @Override
        public void onError(int code, String msg)
        {
          if (mListener != null) {
            mListener.onError();
          }
          // Code -10004 retries after 500 ms and any other code after delayTime (5000 ms). The
          // value stays in mIntervalTime, so after a -10004 error the later successful polls also
          // keep the 500 ms gap until another error resets it.
          if (code == -10004) {
            mIntervalTime = 500;
            start();
          } else {
            mIntervalTime = delayTime;
            start();
          }
        }
      };
      flowable.subscribe(mHideLoadingSubscriber);


    }
  }

  private void deliverResponse(JSONObject jso) throws JSONException {
    // The mCancel check keeps a reply that lands after stopPull away from the listener.
    if (mListener != null && !mCancel) {
      mListener.onComplete(jso);
    }
  }


  /**
   * 判断当前应用进程是否处于前台
   *
   * @return boolean:true  本应用处于前台
   */
  private boolean isTopActivity()
  {
    // Returns true only when a process marked IMPORTANCE_FOREGROUND has the same name as this
    // app's package; an empty list or no match gives false.
    boolean flag = false;
    ActivityManager manager = (ActivityManager) mContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> pids = manager.getRunningAppProcesses();
    if (pids.size() == 0){
      return false;
    }
    for (ActivityManager.RunningAppProcessInfo info : pids)
    {
      // 查询前台进程
      if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
      {
        if (info.processName.equals(mContext.getPackageName())) {
          // 是否是本应用的进程
          flag = true;
          break;
        }

      }
    }
    return flag;
  }

  /**
   * Joins the map as a query string: {a=1, b=2} gives "a=1&b=2", a null value gives "a=", and a
   * null map gives "". The order follows the map's iteration order.
   */
  public static  String  transMapToString(Map map){
    java.util.Map.Entry entry;
    StringBuffer sb = new StringBuffer();
    if (map == null) {
      return sb.toString();
    }
    // The ampersand is added only when another entry follows, so the string never ends with one.
    // Keys and values are appended as given, without encoding.
    for(Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
      entry = (Map.Entry)iterator.next();
      sb.append(entry.getKey().toString()).append("=").append(entry.getValue()==null?"": entry.getValue().toString()).append(iterator.hasNext() ? "&" : "");
    }
    return sb.toString();
  }
}
