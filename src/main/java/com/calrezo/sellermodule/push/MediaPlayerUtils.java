/*
 * Plays a new-order tone every five minutes until a countdown runs out or stopThread is called.
 * startSpeech stores the context and starts one worker thread if none is alive. The worker posts a
 * message to the static handler and then sleeps five minutes. The handler plays the raw tone
 * through a MediaPlayer that releases itself when playback completes, and lowers the countdown by
 * 5; once the countdown is below 5 it calls stopThread. stopThread drops the context, interrupts
 * and forgets the thread, and resets the countdown to 30.
 */
package com.calrezo.sellermodule.push;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.calrezo.sellermodule.R;

public class MediaPlayerUtils {
    private static Context context;
    private static volatile boolean isWorking;
    private static volatile Thread thread;
    /**
     * Countdown spent 5 per tone. Starting from 30, the tone plays at 30, 25, 20, 15, 10 and 5,
     * six times in all; the next message arrives with 0 left and stops the loop.
     */
    private static int time = 30;
    private static volatile boolean isRunning = true;
    private static int rawId = -1;

    /**
     * 开始循环播放新订单提示音，每5分钟播放一次，直到次数用完或被停止
     * @param context
     */
    public static synchronized void startSpeech(Context context) {
        MediaPlayerUtils.context = context;
        isRunning = true;
        isWorking = true;
        //循环播放线程开始，循环直到播放次数用完，或者通过广播进行停止操作
        if(thread == null){
            ThreadShow threadShow = new ThreadShow();
            thread = new Thread(threadShow);
            thread.start();
        }
    }

    /**
     * 停止播放
     */
    public static synchronized void stopThread() {
        if(isWorking){
            isWorking = false;
            isRunning = false;
            context = null;
            if (thread != null) {
                // The interrupt cuts the five-minute sleep short. Because thread is cleared right
                // after, the loop's identity check fails, so the old thread exits instead of
                // posting again.
                thread.interrupt();
            }
            thread = null;
            time = 30;
        }
    }

    /**
     * 发送消息进行播放
     */
    static class ThreadShow implements Runnable {

        @Override
        public void run() {
            while (isRunning && thread == Thread.currentThread()) {
                try {
                    if (isWorking) {
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                        Thread.sleep(5 * 60 * 1000L);
                        Log.d("Likailing", "run: ");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 通过handler做播放音效处理
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if(time >= 5) {
                    rawId = R.raw.new_order_01;
                    try {
                        //资源播放，通过MediaPlayer进行
                        MediaPlayer mediaPlayer = MediaPlayer.create(context, rawId);
                        //播放
                        if (mediaPlayer != null) {
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                }
                            });
                            mediaPlayer.start();
                        }
                        time = time - 5;
                        Log.d("Likailing", "handleMessage: time=" + time);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    //播放次数用完，停止播放
                    stopThread();
                }
            }
        }
    };
}
