/*
 * Activity that calls finish in onCreate, so it closes as soon as it starts and shows nothing.
 */
package com.calrezo.sellermodule.main.view.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * 空界面：MainActivity 关闭时启动，自身立即结束。
 */
public class DummyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
