/*
 * Drives the home tab, which holds the shop name, shortcut icons, a message button, a share button
 * and a circular balance counter. Each icon and its label open the same content screen through
 * startContentFragment with request code 100. When a non-empty token is stored, initView asks
 * NetCommon for shop info with this fragment as the callback. onSuccess parses the "storeInfo"
 * object into the store schema, the balance and the share info, and caches store and share info in
 * static MyInfomation fields that onResume and the share button read. initData may show a one-time
 * welcome dialog chosen by an extra on the host activity's intent.
 */
package com.calrezo.seller2.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.MyInfomation;
import com.calrezo.seller2.application.Sell2Application;
import com.calrezo.seller2.commodity.fragment.CommodityFragment;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.base.ContentActivity;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.onekeyshare.ShareInfo;
import com.calrezo.seller2.common.onekeyshare.ShareUtils;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.utils.SharePreferenceUtils;
import com.calrezo.seller2.common.view.CustomDialog;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.finance.fragment.FinanceManagerFragment;
import com.calrezo.seller2.msg.fragment.SysMsgFragment;
import com.calrezo.seller2.order.fragment.OrderManagerFragment;
import com.calrezo.seller2.shop.commonnet.NetCommon;
import com.calrezo.seller2.shop.fragment.ShopInfoFragment;
import com.calrezo.seller2.shop.model.BalanceSchema;
import com.calrezo.seller2.shop.model.StoreInfoSchema;
import com.calrezo.seller2.widget.circlebar.CircleBar;
import com.calrezo.seller2.widget.circlebar.RiseNumberTextView;

import org.json.JSONObject;

public class IndexFragment extends BaseFragment {
    /**
     * This is the intent extra read in initData: "1" shows the personal-shop dialog, "2" shows the
     * real-shop review dialog, and any other value or a missing extra shows nothing.
     */
    public static final String SHOP_TYPE_KEY = "first_in_show_shop_dialog";
    /**
     * Host activity cast to BaseActivity; it is used for the counter font asset and for the
     * message intent.
     */
    private BaseActivity activity;
    private RiseNumberTextView rt;
    private CircleBar circleBar;
    private View incomeRl;
    private ImageView mShare, mMsg;
    private TextView mShopName, mCmLabel, mOmLabel, mSettingLabel;
    private ImageButton mCm, mOm, mSetting;
    private ImageView mShopLogo;
    private BalanceSchema balanceSchema;
    private StoreInfoSchema storeInfoSchema;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        activity = (BaseActivity) getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the name from the shared static cache on every resume, so a store info set by
        // onSuccess or elsewhere shows up here. When the cache is null, the name already on screen
        // stays.
        if (MyInfomation.storeInfoSchema != null) {
            storeInfoSchema = MyInfomation.storeInfoSchema;
            mShopName.setText(storeInfoSchema.getStoreName());
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.tab_index;
    }

    @Override
    protected void initView(View view) {
        if (view != null) {
            mMsg = (ImageView) view.findViewById(R.id.msg);
            mMsg.setOnClickListener(this);
            incomeRl = view.findViewById(R.id.income_rl);
            incomeRl.setOnClickListener(this);
            mShare = (ImageView) view.findViewById(R.id.share);
            mShare.setOnClickListener(this);
            mShopLogo = (ImageView) view.findViewById(R.id.logo);
            mShopName = (TextView) view.findViewById(R.id.name);
            mCm = (ImageButton) view.findViewById(R.id.icon_cm);
            mCm.setOnClickListener(this);
            mOm = (ImageButton) view.findViewById(R.id.icon_om);
            mOm.setOnClickListener(this);
            mSetting = (ImageButton) view.findViewById(R.id.icon_setting);
            mSetting.setOnClickListener(this);
            mCmLabel = (TextView) view.findViewById(R.id.cm);
            mCmLabel.setOnClickListener(this);
            mOmLabel = (TextView) view.findViewById(R.id.om);
            mOmLabel.setOnClickListener(this);
            mSettingLabel = (TextView) view.findViewById(R.id.setting);
            mSettingLabel.setOnClickListener(this);
            circleBar = (CircleBar) view.findViewById(R.id.circle);
            circleBar.setSweepAngle(360);
            circleBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startContentFragment(100, FinanceManagerFragment.class);
                }
            });
            // setupViews assigns rt, so it must run before rt is handed to the circle bar and
            // given its font, or both lines would hit null.
            setupViews(view);
            circleBar.setRt(rt);
            rt.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/text.ttf"));
            // Shop info is fetched only when a non-empty token is stored under "token". Otherwise
            // the counter never gets a number and the circle bar is not started.
            String token = SharePreferenceUtils.getString(Sell2Application.getInstance(), "token");
            if (!TextUtils.isEmpty(token)) {
                getShopMessage();
            }
        }
    }

    @Override
    protected void initData() {
        // Reads the extras of the hosting activity's launch intent, not arguments given to this
        // fragment.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String type = bundle.getString(SHOP_TYPE_KEY);
                // Comparing with "1".equals(type) means a null type matches neither branch.
                if ("1".equals(type)) {
                    CustomDialog.showPersonSetting(mOwnerActivity, "恭喜！您已经成功开通了个人微店！", "设置店铺", new CustomDialog.DialogItemClickListener() {
                        @Override
                        public void confirm(String result) {
                            Bundle bundle = new Bundle();
                            // storeInfoSchema is null until onSuccess has parsed it, so confirming
                            // before the response arrives passes null under "shop_key".
                            bundle.putSerializable("shop_key", storeInfoSchema);
                            startContentFragment(100, ShopInfoFragment.class, bundle);
                        }
                    });
                } else if ("2".equals(type)) {
                    CustomDialog.showRealShopDialog(mOwnerActivity, "资质审核中", "您已成功开通实体微店， 我们将尽快与您联系进行资质审核。", "设置店铺", new CustomDialog.DialogItemClickListener() {
                        @Override
                        public void confirm(String result) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("shop_key", storeInfoSchema);
                            startContentFragment(100, ShopInfoFragment.class, bundle);
                        }
                    });
                }
            }
        }
    }

    //初始化图形动画
    private void setupViews(View view) {
        // rt is created only here, and initView, onSuccess and onFailure all depend on it.
        rt = (RiseNumberTextView) view.findViewById(R.id.countView);
        rt.setDuration(1500);
        rt.setOnEndListener(new RiseNumberTextView.EndListener() {
            @Override
            public void onEndFinish() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            switch (v.getId()) {
                case R.id.share:
                    //分享
                    if (MyInfomation.shareInfo != null) {
                        ShareUtils.getInstance().setShareInfo(MyInfomation.shareInfo).showShare(mOwnerActivity);
                    }
                    break;
                case R.id.msg:
                    //消息
                    Intent msgIntent = new Intent(activity, ContentActivity.class);
                    msgIntent.putExtra("key.class", SysMsgFragment.class.getName());
                    // Opens the system message list inside ContentActivity by passing the fragment
                    // class name under "key.class", with request code 100.
                    startActivityForResult(msgIntent, 100);
                    break;
                case R.id.income_rl:
                    startContentFragment(100, FinanceManagerFragment.class);
                    break;
                case R.id.icon_cm:
                case R.id.cm:
                    //商品管理
                    startContentFragment(100, CommodityFragment.class);
                    break;
                case R.id.icon_om:
                case R.id.om:
                    //订单管理
                    startContentFragment(100, OrderManagerFragment.class);
                    break;
                case R.id.icon_setting:
                case R.id.setting:
                    //店铺设置
                    Bundle bundle = new Bundle();
                    // The cached store info travels as a Serializable under "shop_key" and may be
                    // null before the first response.
                    bundle.putSerializable("shop_key", storeInfoSchema);
                    startContentFragment(100, ShopInfoFragment.class, bundle);
                    break;
                default:
                    break;
            }
        }
    }

    //获取店铺信息
    private void getShopMessage() {
        // Passes this fragment as the callback, so the reply comes back through onSuccess or
        // onFailure.
        NetCommon.getInstance().getShopInfo(getActivity(), this);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        if (headerModel != null) {
            if (headerModel.getState() == 0) {
                // Only responses with request code 5003 are parsed. Other codes that reach this
                // method are ignored.
                if (5003 == requestCode) {
                    try {
                        //设置店铺信息
                        storeInfoSchema = JsonUtils.parseJson(obj.optString
                                ("storeInfo"), StoreInfoSchema.class);
                        if (storeInfoSchema != null) {
                            //更新界面并保存到MyInfomation
                            mShopName.setText(storeInfoSchema.getStoreName());
                            MyInfomation.storeInfoSchema = storeInfoSchema;
                        }

                        // optJSONObject returns null when "storeInfo" is missing. The next
                        // optString then throws, the outer catch prints it, and the counter is
                        // never updated.
                        JSONObject jobj = obj.optJSONObject("storeInfo");
                        balanceSchema = JsonUtils.parseJson(jobj.optString("balance"), BalanceSchema.class);

                        ShareInfo shareInfo = JsonUtils.parseJson(jobj.optString("shareInfo"), ShareInfo.class);
                        if (shareInfo != null) {
                            MyInfomation.shareInfo = shareInfo;
                        }
                        float cashInWay;
                        float cashed;
                        float canCash;
                        // If balanceSchema is null or any of the three strings is not a number,
                        // all three amounts fall back to 0. For example, "12.5", "30" and "7.5"
                        // animate the counter to 50.0.
                        try {
                            cashInWay = Float.parseFloat(balanceSchema.getOnDrawing());
                            cashed = Float.parseFloat(balanceSchema.getHasDraw());
                            canCash = Float.parseFloat(balanceSchema.getWillDraw());
                        } catch (Exception e) {
                            cashInWay = 0;
                            cashed = 0;
                            canCash = 0;
                        }
                        // The counter animation and the circle start together, and only when the
                        // view has been set up.
                        if (rt != null) {
                            rt.withNumber(cashInWay + cashed + canCash);
                            circleBar.start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (headerModel != null) {
                MyToast.show(getActivity(), headerModel.getMsg());
            }
        }
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        super.onFailure(error, httpRequestModel);
        // On a network failure the counter animates to 0 so the circle still plays.
        rt.withNumber(0.0F);
        circleBar.start();
    }
}
