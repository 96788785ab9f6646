/*
 * Hosts a single fragment chosen by the launching intent. It reads a class name from the
 * "key.class" extra, asks HeleFactory to create it, and forwards it with the whole extras bundle
 * as its arguments. If the intent, the extras or the name is missing, or the factory returns null,
 * only the hele_content layout is shown.
 */
package com.calrezo.seller2.start;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.factory.HeleFactory;

public class ChooseShopTypeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hele_content);
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if(intent!=null){
            Bundle bundle = intent.getExtras();
            if(bundle!=null){
                // The "" default lets a missing key fall into the same empty check as an empty
                // name.
                String className = bundle.getString("key.class", "");
                if(!TextUtils.isEmpty(className)){
                    // The named class must be a BaseFragment, or this cast fails.
                    BaseFragment fragment = (BaseFragment) HeleFactory.newInstance(className);
                    if(fragment!=null){
                        forwardFragment(fragment,bundle);
                    }
                }
            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
