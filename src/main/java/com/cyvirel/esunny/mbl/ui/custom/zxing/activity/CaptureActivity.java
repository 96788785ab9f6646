/*
 * Screen that only shows a back button. handleDecode turns a non-empty code into a search-results
 * launch, with the code in the "scan_result" extra.
 */
package com.cyvirel.esunny.mbl.ui.custom.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.product.view.activity.SearchResultActivity;

/**
 * 扫一扫：扫到的条码（商品编码）作为 scan_result 打开商品搜索结果页。
 * 相机取景解码需要设备，此处不可用，页面只显示提示，可返回。
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_activity_capture);
        findViewById(R.id.iv_capture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 处理扫描结果：按商品编码搜索
     */
    public void handleDecode(String result) {
        if (!TextUtils.isEmpty(result)) {
            startActivity(new Intent(this, SearchResultActivity.class).putExtra("scan_result", result));
        }
        // Finishes even for an empty result, so the capture screen does not stay under the results
        // page.
        finish();
    }
}
