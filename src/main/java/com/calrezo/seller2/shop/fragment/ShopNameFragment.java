/*
 * Edits the shop name: the field is filled from the StoreInfoSchema passed under "shop_key", gets
 * focus, and a LimitMaxWatcher caps it at 20 characters with a warning. On commit, the text is
 * checked against a sensitive-word list stored in assets and then for length, and is sent with
 * NetCommon.saveShopName. The reply comes back in onSuccess, which on state 0 posts "shop_refresh"
 * on EventBus and leaves the fragment.
 */
package com.calrezo.seller2.shop.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.base.ContentActivity;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.utils.InputUtil;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.common.watchers.LimitMaxWatcher;
import com.calrezo.seller2.shop.commonnet.NetCommon;
import com.calrezo.seller2.shop.model.StoreInfoSchema;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

/**
 * 店铺名称
 */
public class ShopNameFragment extends BaseFragment{

    private View mGoBack;
    private EditText mShopName;
    private Button mCommit;
    private ContentActivity mParentActivity;
    /**
     * Shop data read from the fragment arguments; if it is null, the name field simply starts
     * empty.
     */
    private StoreInfoSchema storeInfoSchema;

    @Override
    protected int getViewId() {
        return R.layout.fragment_shop_name;
    }

    @Override
    protected void initView(View view) {
        mGoBack = view.findViewById(R.id.left);
        mShopName = (EditText) view.findViewById(R.id.shop_name_edit);
        mCommit = (Button) view.findViewById(R.id.commit_btn);

        mGoBack.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        mParentActivity = (ContentActivity)getActivity();
        storeInfoSchema = (StoreInfoSchema) getArguments().getSerializable("shop_key");
        if(storeInfoSchema!=null){
            mShopName.setText(storeInfoSchema.getStoreName());
        }
        mShopName.setFocusable(true);
        mShopName.setFocusableInTouchMode(true);
        mShopName.requestFocus();
        InputUtil.chageInputState(getActivity());
        String msg="店铺名称不能超过20个字";
        mShopName.addTextChangedListener(new LimitMaxWatcher(mShopName,20,msg));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.left:
                InputUtil.closeKeyboard(mParentActivity,v);
                mParentActivity.backFragment();
                break;
            case R.id.commit_btn:
                // The sensitive-word check runs before rename's empty and length checks, so a
                // blocked word is reported first.
                if(isSensitiveWords(mShopName.getText().toString())){
                    MyToast.show(getActivity(),"敏感词，请重新输入");
                }else {
                    rename(mShopName.getText().toString());
                }
                break;
        }
    }
    //提交店铺名称
    private void rename(String shopname){
        // Length is counted in Java chars, so "abc" (3) is rejected and "abcd" is sent; the upper
        // bound of 20 is left to the watcher added in initView.
        if(TextUtils.isEmpty(shopname)){
            MyToast.show(getActivity(),"请填写店铺名称");
        }else if(shopname.length()<4){
            MyToast.show(getActivity(),"店铺名称不要少于4个字符");
        }else{
            NetCommon.getInstance().saveShopName(getActivity(), this, shopname);
        }
    }
    //检测敏感词
    private boolean isSensitiveWords(String sensitiveWords){
        // Reads minganci.txt one line at a time and returns true as soon as the input contains any
        // line as a substring, so a listed word anywhere in the name blocks it. If the file can't
        // be opened or read, the exception is printed and false is returned, so the name goes on
        // to rename unchecked.
        InputStream is = null;
        try {
            is = getActivity().getAssets().open("minganci.txt");
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String tmp;

            //逐行读取敏感词
            while(true){
                tmp = br.readLine();
                if(tmp==null){
                    break;
                }
                if(sensitiveWords.contains(tmp)){
                    return true;
                }
            }
            br.close();
            isr.close();
            is.close();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(is!=null){
                try {
                    is.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        return false;
    }
    @Override
    public void onSuccess(int requestCode, JSONObject result, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // State 0 means the name was saved: confirm, post "shop_refresh" on EventBus, go back and
        // close the keyboard. State 3305003 gets a fixed message saying only Chinese, English,
        // digits, _ and - are allowed; any other state shows the server's message.
        if(headerModel==null){
            MyToast.show(mOwnerActivity, "获取网络数据失败");
        }else if(headerModel.getState() == 0) {
            MyToast.show(getActivity(), "店铺名称设置成功");
            EventBus.getDefault().post("shop_refresh");
            mParentActivity.backFragment();
            InputUtil.closeKeyboard(mParentActivity,mShopName);

        }else if(3305003==headerModel.getState()){
            MyToast.show(getActivity(),"店铺名称只能是中英文数字_-的组合");
        }else {
            MyToast.show(getActivity(),headerModel.getMsg());
        }
    }
    @Override
    public void onFailure(VolleyError volleyError, HttpRequestModel httpRequestModel) {
        // Network failures are handled only by the base class; this fragment adds no toast of its
        // own.
        super.onFailure(volleyError, httpRequestModel);
    }
}
