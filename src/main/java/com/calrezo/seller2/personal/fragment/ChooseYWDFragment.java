/*
 * Lets a new seller choose a shop type and view the matching service agreement. The company and
 * person radio buttons set REAL and VIRTUAL. Confirming the dialog, which warns that the choice
 * cannot be changed, sends REAL to FillInTheInfoFragment with get_data_from_net false. VIRTUAL
 * instead asks NetCommon.createStore to create a store, with this fragment as the callback. A
 * response with state 0 starts MainActivity on IndexFragment and finishes the owner activity.
 */
package com.calrezo.seller2.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.constant.Constants;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.view.CustomDialog;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.fragment.IndexFragment;
import com.calrezo.seller2.shop.commonnet.NetCommon;
import com.calrezo.seller2.start.MainActivity;

import org.json.JSONObject;

public class ChooseYWDFragment extends BaseFragment {


    private View mLeft;
    private TextView mCenter;
    private RadioButton company;
    private RadioButton person;
    private TextView choose;
    private ImageView imageView;
    private TextView argument;

    /**
     * Defaults to REAL, which matches the company button; onViewCreated sets it to REAL again.
     */
    private ShopType mType = ShopType.REAL;
    private BaseActivity mParentActivity;

    enum ShopType{
        REAL,
        VIRTUAL
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_choose_ywd;
    }

    @Override
    protected void initView(View view) {
        company = (RadioButton) view.findViewById(R.id.company_btn);
        person = (RadioButton) view.findViewById(R.id.person_btn);
        choose = (TextView) view.findViewById(R.id.choose_btn);
        imageView = (ImageView) view.findViewById(R.id.choose_iv);
        argument = (TextView) view.findViewById(R.id.argument_tv);

        mLeft = view.findViewById(R.id.left);
        // The title-bar back arrow is hidden, so leaving goes through onBackPressed.
        mLeft.setVisibility(View.GONE);

        mCenter = (TextView) view.findViewById(R.id.center);
        mCenter.setText(R.string.choose_type);

        company.setOnClickListener(this);
        person.setOnClickListener(this);
        choose.setOnClickListener(this);
        argument.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParentActivity = (BaseActivity) getActivity();
        mType = ShopType.REAL;

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Each radio button swaps the preview image and the type that later drives both the
            // confirm action and the agreement URL.
            case R.id.company_btn:
                imageView.setImageResource(R.drawable.ywd_company);
                mType = ShopType.REAL;
                break;
            case R.id.person_btn:
                imageView.setImageResource(R.drawable.ywd_person);
                mType = ShopType.VIRTUAL;
                break;
            case R.id.choose_btn:
                // The dialog wraps the irreversible step; only its no-argument confirm callback
                // acts.
                CustomDialog.showDialog(mParentActivity,
                        "温馨提示",
                        "选择后不可更改，确定么？",
                        "确定",
                        "取消", new CustomDialog.DialogClickListener() {
                    @Override
                    public void confirm(String result) {

                    }

                    @Override
                    public void confirm() {
                        //不一样的跳转
                        if(mType == ShopType.REAL){
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("get_data_from_net",false);
                            mParentActivity.forwardFragment(new FillInTheInfoFragment(),bundle);
                        }else {
                            //虚拟商铺点击确定创建默认店铺
                            NetCommon.getInstance().createStore(ChooseYWDFragment.this.getActivity(), ChooseYWDFragment.this,"1");
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                }, 1);

                break;
            case R.id.argument_tv:
                Bundle bundle = new Bundle();
                // Both agreement pages live under Constants.HOST_WAP: serviceargreem.html for REAL
                // and serviceargreempers.html for VIRTUAL, opened in ArgumentFragment.
                if(mType == ShopType.REAL) {
                    bundle.putString("url", Constants.HOST_WAP + "/seller/serviceargreem.html");
                    mParentActivity.forwardFragment(new ArgumentFragment(),bundle);
                }else {
                    bundle.putString("url", Constants.HOST_WAP + "/seller/serviceargreempers.html");
                    mParentActivity.forwardFragment(new ArgumentFragment(),bundle);
                }
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // killAll on the host runs before the default back handling.
        mParentActivity.killAll();
        return super.onBackPressed();
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel header, HttpRequestModel httpRequestModel) {
        super.onSuccess(requestCode, obj, header, httpRequestModel);
        // requestCode is not checked, so any reply with state 0 triggers this navigation; a null
        // header or a nonzero state does nothing.
        if(header!=null && header.getState()==0 ){
            //新建店成功
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // MainActivity receives the IndexFragment class name under key.class, plus the
            // first_in_show_shop_dialog extra set to "1".
            intent.putExtra("key.class", IndexFragment.class.getName());
            Bundle bundle1 = new Bundle();
            bundle1 .putString("first_in_show_shop_dialog","1");
            intent.putExtras(bundle1);
            startActivity(intent);
            getOwnerActivity().finish();
        }

    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        // Failures only go to the base handling; no control state needs restoring here.
        super.onFailure(error, httpRequestModel);
    }
}
