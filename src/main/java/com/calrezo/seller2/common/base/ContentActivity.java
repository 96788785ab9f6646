/*
 * Shell activity that builds its own R.id.content container and shows the fragment named by
 * "key.class", passing all extras as that fragment's arguments.
 */
package com.calrezo.seller2.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.factory.BaseFactory;

/**
 * 通用容器：显示 "key.class" 指定的 Fragment，其余 extras 作为它的 arguments
 */
public class ContentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.content);
        setContentView(content);
        Bundle extras = getIntent().getExtras();
        String className = extras == null ? null : extras.getString("key.class");
        // Runs only on a fresh start; after a restore, the fragment manager brings back the
        // earlier fragments.
        if (savedInstanceState == null && !TextUtils.isEmpty(className)) {
            BaseFragment fragment = BaseFactory.newInstance(className);
            if (fragment != null) {
                // The fragment is not put on the back stack, so backFragment finishes this
                // activity when this fragment is the only one.
                forwardFragment(fragment, false, extras);
                return;
            }
        }
        if (savedInstanceState == null) {
            // A fresh start without a usable class name or instance closes the activity at once.
            finish();
        }
    }
}
