/*
 * Shows the progress of an app-update download and opens the installer when the download ends.
 * With isMust false it posts a notification with a custom layout; with isMust true it shows a
 * dialog the user cannot dismiss. The downloader calls setFileSize with the total size in bytes.
 * It then sends UPDATE messages carrying the downloaded bytes as a Double, and ends with either
 * COMPLETE, carrying the APK path as a String, or FAILED. Each message also samples received
 * traffic to work out the download speed shown beside the progress.
 */
package com.calrezo.seller2.common.updateManager;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.AppBaseManager;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.ExitEvent;
import com.calrezo.seller2.common.view.MyToast;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.ref.SoftReference;
import java.text.DecimalFormat;

/**
 *
 版本更新显示视图
 */
public class UpdateHandler extends Handler {

    /**
     * Message code for handleMessage; msg.obj must be the downloaded byte count as a Double.
     */
    public static final int UPDATE = 1;
    //安装程序
    public static final int COMPLETE = 2;
    //下载错误
    public static final int FAILED = 3;
    /**
     * Total size in bytes from setFileSize. It stays 0 until then, so progress ratios are NaN or
     * infinite, which the int cast turns into 0 or Integer.MAX_VALUE.
     */
    private float mSize;
    /**
     * Bytes downloaded so far, taken from the last UPDATE message.
     */
    private double mCount;
    private DecimalFormat format;
    /**
     * Held softly so the handler does not keep the activity alive; handleMessage returns early
     * once it has been cleared.
     */
    private SoftReference<Activity> mSoftReference;
    private RemoteViews mRemoteViews;
    private Notification mNotification;
    private NotificationManager mNotificationManager;
    /**
     * notify and cancel share this one ID, so each update replaces the same notification.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * Traffic in KB and time in ms from the previous message; the speed is the difference from the
     * current snapshot.
     */
    private long  lastTotalRxBytes = 0;
    private long  lastTimeStamp = 0;
    private long  nowTotalRxBytes = 0;
    private long  nowTimeStamp = 0;

    /**
     * In notification mode it builds the layout at 0 progress and posts it at once. In dialog mode
     * it shows the dialog unless the activity is finishing. The dialog's views are bound only in
     * its onCreate, so they exist only after the first show.
     */
    public UpdateHandler(final Activity context,boolean isMust) {
        mSoftReference = new SoftReference<Activity>(context);
        this.isMust = isMust;

        format = new DecimalFormat("0.00");
        if (mSoftReference != null && mSoftReference.get() != null) {
            if(!isMust) {
                mRemoteViews = new RemoteViews(mSoftReference.get().getPackageName(), R.layout.update_notification);
                mRemoteViews.setTextViewText(R.id.speed_tv,"0kb/s");
                mRemoteViews.setProgressBar(R.id.progressBar, 100, 0, false);
                mRemoteViews.setTextViewText(R.id.file_tv, format.format(mCount / 1024 / 1024 ) + "M");
                // With mCount and mSize both still 0 the ratio is NaN, which the cast makes 0; the
                // range check also resets anything outside 0 to 100.
                int progress= (int) (mCount / mSize * 100);
                if (Float.isNaN(progress) || progress<0 || progress>100) {
                    progress=0;
                }
                mRemoteViews.setTextViewText(R.id.title_tv, "星链微店下载中("+progress+"%)");
                NotificationCompat.Builder builder = new NotificationCompat.Builder(mSoftReference.get())
                        .setSmallIcon(R.mipmap.logo)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContent(mRemoteViews)
                        .setContentIntent(PendingIntent.getActivity(mSoftReference.get(), NOTIFICATION_ID, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT));
                mNotification = builder.build();
                // The RemoteViews is assigned to contentView again after build; every later change
                // repeats this before notify so the custom layout is what gets shown.
                mNotification.contentView = mRemoteViews;
                mNotificationManager = (NotificationManager) mSoftReference.get().getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.notify(NOTIFICATION_ID, mNotification);
            }else{
                if (!mSoftReference.get().isFinishing()) {
                    if (mUpdateDialog == null) {
                        mUpdateDialog = new UpdateDialog(mSoftReference.get());
                    }
                    if (!mUpdateDialog.isShowing()) mUpdateDialog.show();
                }
            }
        }


    }

    private boolean isMust;

    /**
     * Returns device-wide received bytes divided by 1024, or 0 when per-UID traffic stats are
     * unsupported.
     */
    private long getTotalRxBytes() {
        return TrafficStats.getUidRxBytes(mSoftReference.get().getApplicationInfo().uid)==TrafficStats.UNSUPPORTED?0:(TrafficStats.getTotalRxBytes()/1024);//转为KB
    }

    /**
     * Expects bytes and shows megabytes with two decimals, e.g. 5242880 gives "/5.00M". In dialog
     * mode it only stores the size, which each UPDATE displays.
     */
    public void setFileSize(float size) {
        mSize = size;
        if(!isMust) {
            mRemoteViews.setTextViewText(R.id.file_size_tv, "/" + format.format(mSize / 1024 / 1024 ) + "M");
            mNotification.contentView = mRemoteViews;
            mNotificationManager.notify(NOTIFICATION_ID, mNotification);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

       // Once the activity has been reclaimed, messages are dropped without touching any view.
       if ( mSoftReference == null || mSoftReference.get() == null ) {
    	   return;
       }

        nowTotalRxBytes = getTotalRxBytes();
        nowTimeStamp = System.currentTimeMillis();
        // KB per second: the KB difference times 1000 over the elapsed milliseconds, with at least
        // 1 ms so it never divides by zero. For example, 512 KB over 500 ms gives 1024, which the
        // next branch shows as M/s. On the first message both previous values are 0, so that first
        // reading is not a real rate.
        long speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / Math.max(1, nowTimeStamp - lastTimeStamp));//毫秒转换
        String speedStr =speed + "kb/s";
        if (speed >= 1024){
            // speed/1024.0 keeps the fraction, so 1536 shows as "1.50M/s".
            speedStr =format.format(speed/1024.0)+"M/s";
        }
        // Saved only after the speed is computed, so the next message measures against this one.
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;

        switch (msg.what) {
            case UPDATE:
                // Any other type in msg.obj throws ClassCastException here.
                mCount = (Double) msg.obj;
                int progress= (int) (mCount / mSize * 100);
                if (Float.isNaN(progress)) {
                    progress=0;
                }
                if(!isMust) {
                    mRemoteViews.setTextViewText(R.id.speed_tv, speedStr);
                    mRemoteViews.setProgressBar(R.id.progressBar, 100, (int) (mCount / mSize * 100), false);
                    mRemoteViews.setTextViewText(R.id.file_tv, format.format(mCount / 1024 / 1024 ) + "M");
                    mRemoteViews.setTextViewText(R.id.title_tv, "星链微店下载中(" + progress + "%)");
                    mNotification.contentView = mRemoteViews;
                    mNotificationManager.notify(NOTIFICATION_ID, mNotification);
                }else{
                    // These fields are set in UpdateDialog.onCreate, so this branch relies on the
                    // dialog having been shown.
                    fileSizeTV.setText("/" + format.format(mSize / 1024 / 1024) + "M");
                    speedTV.setText(speedStr);
                    progressBarPB.setProgress((int) (mCount / mSize * 100));
                    countTV.setText(format.format(mCount / 1024 / 1024) + "M");
                    progressTV.setText("下载中(" + progress + "%)");
                }
                break;
            case COMPLETE:
                if(!isMust) {
                    mRemoteViews.setTextViewText(R.id.speed_tv, speedStr);
                    mRemoteViews.setProgressBar(R.id.progressBar, 100, 100, false);
                    mRemoteViews.setTextViewText(R.id.file_tv, format.format(mSize / 1024 / 1024) + "M");
                    mRemoteViews.setTextViewText(R.id.title_tv, "星链微店下载中(100%)");
                    mNotification.contentView = mRemoteViews;
                    mNotificationManager.notify(NOTIFICATION_ID, mNotification);
                    // The 100% state is posted and then cancelled right away, so no notification
                    // remains while the installer opens.
                    mNotificationManager.cancel(NOTIFICATION_ID);
                }else{
                    fileSizeTV.setText("/" + format.format(mSize / 1024 / 1024) + "M");
                    speedTV.setText(speedStr);
                    progressBarPB.setProgress(100);
                    countTV.setText(format.format(mSize / 1024 / 1024) + "M");
                    progressTV.setText("下载中(100%)");
                    mUpdateDialog.dismiss();
                }
                // Both modes go on to install; for COMPLETE, msg.obj must be the APK path as a
                // String.
                installApk(msg);
                break;
            case FAILED:
                if(!isMust){
                    mNotificationManager.cancel(NOTIFICATION_ID);
                }else {
                    MyToast.show(mSoftReference.get(), "更新取消");
                    // Runs on this handler's looper 500 ms later. If get() has returned null by
                    // then, the instanceof check is false and killAll is skipped, but ExitEvent is
                    // still posted.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mUpdateDialog.dismiss();
                            if( mSoftReference.get() instanceof BaseActivity ){
                                ((BaseActivity)mSoftReference.get()).killAll();
                            }
                            EventBus.getDefault().post(new ExitEvent());
                        }
                    }, 500);
                }
                break;

        }
    }

    /**
     * Opens the package installer for the downloaded file through a file URI with the APK MIME
     * type, in a new task, then finishes every activity tracked by AppBaseManager.
     */
    private void installApk(Message msg) {
        String apkPath = (String) msg.obj;
        Uri uri = Uri.fromFile(new File(apkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mSoftReference.get().startActivity(intent);

        AppBaseManager.getAppManager().finishAllActivity();
    }

    /**
     * Views of the dialog layout, written by UpdateDialog.onCreate and read by handleMessage in
     * dialog mode; they stay null in notification mode.
     */
    TextView fileSizeTV;
    TextView speedTV;
    ProgressBar progressBarPB;
    TextView countTV;
    TextView cancelTV;
    TextView progressTV;
    private UpdateDialog mUpdateDialog;

    /**
     * An inner, non-static class, so onCreate can fill the outer handler's view fields and reach
     * its activity reference.
     */
    public class UpdateDialog extends Dialog {

        public UpdateDialog(Context context) {
            this(context, R.style.DialogStyle);
        }

        public UpdateDialog(Context context, int theme) {
            super(context, theme);
        }

        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_update);
            progressBarPB = (ProgressBar) findViewById(R.id.progressBar);
            fileSizeTV = (TextView) findViewById(R.id.size_tv);
            countTV = (TextView) findViewById(R.id.count_tv);
            speedTV = (TextView) findViewById(R.id.speed_tv);
            progressTV = (TextView) findViewById(R.id.progress_tv);

            progressBarPB.setMax(100);
            progressBarPB.setIndeterminate(false);
            progressBarPB.setProgress(0);
            // The back key and outside taps cannot close it; only the cancel text or the handler
            // can.
            setCancelable(false);

            cancelTV = (TextView) findViewById(R.id.cancel);
            // Cancelling dismisses the dialog and shows an update-cancelled toast. It then posts
            // the plain String "cancel" on the default EventBus, so subscribers to String events
            // receive it. After 500 ms it finishes all activities if the host is a BaseActivity.
            cancelTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    MyToast.show(mSoftReference.get(),"更新取消");
                    EventBus.getDefault().post("cancel");

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if( mSoftReference.get() instanceof BaseActivity ){
                                AppBaseManager.getAppManager().finishAllActivity();
                            }
                        }
                    }, 500);
                }
            });
        }

    }

}
