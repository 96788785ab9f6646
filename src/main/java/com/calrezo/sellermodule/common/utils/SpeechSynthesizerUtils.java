/*
 * Speaks queued cash-register collection results aloud, one at a time, with the iFlytek
 * synthesizer. A single lazily built instance is set up with the app context and registers on
 * EventBus. startSpeak takes the next entry from PosCollectionResultCache, configures the
 * synthesizer, requests audio focus and starts speaking. onCompleted removes that entry by trade
 * number and starts the next one, so the cache drains one entry at a time. Audio-focus changes and
 * SpeechStopEvent pause or resume playback, and destroySpeak releases everything and clears the
 * instance so the next getter call builds a fresh one.
 */
package com.calrezo.sellermodule.common.utils;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.calrezo.commonframework.common.base.user.LocalInfoControlCenter;
import com.calrezo.commonframework.common.http.model.event.SpeechStopEvent;
import com.calrezo.sellermodule.poscashier.model.PosCollectionResult;
import com.calrezo.sellermodule.poscashier.utils.PosCollectionResultCache;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpeechSynthesizerUtils implements SynthesizerListener {

    /**
     * Cleared by destroySpeak, so the getter recreates and reinitializes after a destroy.
     */
    private static SpeechSynthesizerUtils utils;
    private SpeechSynthesizer mTts;
    private AudioManager mAm;
    /**
     * The entry currently being spoken; onCompleted reads its trade number to remove it from the
     * cache.
     */
    private PosCollectionResult mSpeechText;

    public static SpeechSynthesizerUtils getSpeechSynthesizerUtilsInstance() {
        if (utils == null) {
            utils = new SpeechSynthesizerUtils();
            utils.init(LocalInfoControlCenter.INSTANCES.getContext());
        }
        return utils;
    }

    private SpeechSynthesizerUtils() {
        // Needed for the SpeechStopEvent subscriber to be called; destroySpeak unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * The utility is created before the synthesizer, which is then built with mTtsInitListener.
     */
    public void init(Context context) {
        SpeechUtility.createUtility(context, "appid==YOUR_IFLYTEK_APP_ID");
        mTts = SpeechSynthesizer.createSynthesizer(context, mTtsInitListener);
    }

    /**
     * A transient loss pauses speech. A regained focus resumes only while entries remain in the
     * cache. A permanent loss gives the focus back, and any other change is only logged.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                Log.e("vivi", "onAudioFocusChange()语音播报被暂停 " + focusChange);
                pauseSpeak();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                Log.e("vivi", "onAudioFocusChange()语音播报继续 " + focusChange);
                int size = PosCollectionResultCache.INSTANCE.getSpeechTextListSize();
                if (size > 0) {
                    resumeSpeak();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                Log.e("vivi", "onAudioFocusChange()语音播报完毕释放焦点  " + focusChange);
                if (afChangeListener != null) {
                    mAm.abandonAudioFocus(afChangeListener);
                }
            } else {
                Log.e("vivi", "onAudioFocusChange()未中任何case===== " + focusChange);
            }
        }
    };

    /**
     * Returns false when the listener is null or focus is not granted; speech then does not start
     * and the entry stays cached.
     */
    private boolean requestFocus() {
        // 请求音频焦点
        int result = 0;
        if (afChangeListener != null){
            result = mAm.requestAudioFocus(afChangeListener,
                    // 播报时音频类型
                    AudioManager.STREAM_MUSIC,
                    // 请求长时间获得焦点
                    AudioManager.AUDIOFOCUS_GAIN);
        }
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * The AudioManager is fetched from the current activity each time. A nonzero start code goes
     * straight to onCompleted, so a failed entry is removed and the queue moves on instead of
     * stalling. Any exception, such as no current activity, is printed and nothing is spoken.
     */
    private void startSpeak(String speakText) {
        try {
            if (TextUtils.isEmpty(speakText)) return;
            set_mTts();
            mAm = (AudioManager) ActivityManager.INSTANCE.getCurrentActivity().getSystemService(Context.AUDIO_SERVICE);
            if (requestFocus()) {
                int code = mTts.startSpeaking(speakText, this);
                if (code != ErrorCode.SUCCESS) {
                    Log.e("vivi", "语音合成失败,错误码: " + code);
                    onCompleted(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing happens when the cache is empty or returns a null entry.
     */
    public void startSpeak() {
        int size = PosCollectionResultCache.INSTANCE.getSpeechTextListSize();
        if (size > 0) {
            mSpeechText = PosCollectionResultCache.INSTANCE.getSpeechText();
            if (mSpeechText != null) {
                startSpeak(mSpeechText.getSpeechText());
            }
        }
    }
    /**
     * Called by the synthesizer when an utterance finishes or fails, and directly on a failed
     * start. It removes the spoken entry and chains into the next one while any remain.
     */
    @Override
    public void onCompleted(SpeechError error) {
        if (error != null) {
            if (!TextUtils.isEmpty(error.getErrorDescription()))
                Log.e("vivi", "SpeechError====getErrorDescription==" + error.getErrorDescription());
            Log.e("vivi", "SpeechError====getPlainDescription==" + error.getPlainDescription(true));
        }
        PosCollectionResultCache.INSTANCE.removeSpeechText(mSpeechText.getTradeNo());
        if (PosCollectionResultCache.INSTANCE.getSpeechTextListSize() > 0){
            startSpeak();
        }
    }

    /**
     * Stops before destroying the synthesizer, gives back audio focus, unregisters from EventBus
     * and clears the singleton.
     */
    public void destroySpeak(){
        // 退出时释放连接
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
        if (mAm!=null){
            mAm.abandonAudioFocus(afChangeListener);
            mAm = null;
        }
        EventBus.getDefault().unregister(this);
        utils = null;
    }

    /**
     * Parameters are cleared and set again before each utterance, so every utterance gets its own
     * timestamped wav path. mkdir creates only the last directory level, under external storage.
     */
    private void set_mTts() {
        if (mTts != null){
            // 清空参数
            mTts.setParameter(SpeechConstant.PARAMS, null);

            // 设置发音人
            mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
            //设置合成语速
            mTts.setParameter(SpeechConstant.SPEED, "40");

            //设置合成音调
            mTts.setParameter(SpeechConstant.PITCH, "50");

            //设置合成音量
            mTts.setParameter(SpeechConstant.VOLUME, "100");

            //设置播放器音频流类型
            mTts.setParameter(SpeechConstant.STREAM_TYPE, "3");

            // 设置播放合成音频时请求音频焦点
            mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");

            //设置音频保存格式与路径
            mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
            String sdcardPath = Environment.getExternalStorageDirectory()+"/downLoads/";
            File sdcardFile = new File(sdcardPath);
            if (!sdcardFile.exists()){
                sdcardFile.mkdir();
            }
            mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, sdcardPath + getCurrentTime() + ".wav");
        }
    }

    /**
     * The pattern has one-second resolution, so two utterances within the same second get the same
     * file name.
     */
    public String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
        return sdf.format(new Date());
    }

    @Override
    public void onSpeakBegin() {
        Log.e("vivi", "播放开始======");
    }

    @Override
    public void onBufferProgress(int i, int i1, int i2, String s) {
        Log.e("vivi", "onBufferProgress======i   " + i + "    ===i1=   " + i1 + "     ===i2=    " + i2 + "    === s=   " + s);
    }

    @Override
    public void onSpeakPaused() {
        Log.e("vivi", "播放暂停======");
    }

    @Override
    public void onSpeakResumed() {
        Log.e("vivi", "重新播放开始======");
    }

    @Override
    public void onSpeakProgress(int i, int i1, int i2) {
        Log.e("vivi", "播放进度onSpeakProgress======" + i + "====" + i1 + "=====" + i2);
    }

    /**
     * Logs only when a bundle is present; any exception while formatting it is caught and logged.
     */
    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {
        try {
            if (bundle != null){
                Log.e("vivi", "播放进度onEvent======" + i + "====" + i1 + "=====" + i2 + "   == bundle=" +bundle.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("vivi", "播放进度播放进度onEvent======" + i + "====" + i1 + "=====" + i2 + "   == bundle=异常崩溃了");
        }
    }

    /**
     * Only logs a nonzero init code and changes no state, so later calls use mTts as created.
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != ErrorCode.SUCCESS) {
                Log.e("vivi", "onInit语音合成成功,错误码: " + code);
            } else if (code != ErrorCode.SUCCESS) {
                if(code == ErrorCode.ERROR_COMPONENT_NOT_INSTALLED){
                    Log.e("vivi", "onInit语音合成失败未安装,错误码: " + code);
                }else {
                    Log.e("vivi", "onInit语音合成失败,错误码: " + code);
                }
            }
        }
    };

    public void pauseSpeak() {
        if (isSpeaking()) {
            mTts.pauseSpeaking();
        }
    }
    /**
     * Relies on mTts having been created by init, which the getter guarantees.
     */
    public boolean isSpeaking() {
        return mTts.isSpeaking();
    }

    public void resumeSpeak() {
        if (!isSpeaking()) {
            mTts.resumeSpeaking();
        }
    }

    /**
     * Pauses rather than stops, so the current entry stays cached and can be resumed when audio
     * focus is regained.
     */
    @Subscribe
    public void onEvent(SpeechStopEvent event) {
        if (isSpeaking()) {
            pauseSpeak();
        }
    }
}
