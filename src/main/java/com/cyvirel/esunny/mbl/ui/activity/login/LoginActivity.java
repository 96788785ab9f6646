/*
 * Routes a logged-in user after the splash login and, when needed, lets them pick a department and
 * contract customer. It reads the LoginEntity stored in ConfigDao. One department with one
 * customer is committed at once; several are shown in an expandable list, and the chosen pair
 * waits in mPdept and mEabaC until confirm is tapped. reqCommitDeptId sends the choice, writes it
 * into the stored login info, then opens MainActivity directly or after switchCity.
 * mLoginJumpFlag, read from the launching intent, selects between the first-login path and the
 * path used when another screen reopens this one.
 */
package com.cyvirel.esunny.mbl.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.LoginController;
import com.cyvirel.esunny.mbl.controller.SwitchCityController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.eventbus.EventBus;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.entity.DeptSelectEntity;
import com.cyvirel.esunny.mbl.entity.FlashCity;
import com.cyvirel.esunny.mbl.entity.LoginEntity;
import com.cyvirel.esunny.mbl.entity.LoginEntity.PDept;
import com.cyvirel.esunny.mbl.entity.LoginEntity.PDept.EabaC;
import com.cyvirel.esunny.mbl.main.adapter.NewLoginAdapter;
import com.cyvirel.esunny.mbl.router.JumpUtils;
import com.cyvirel.esunny.mbl.selectaddress.presenter.SelectAddresPresenter;
import com.cyvirel.esunny.mbl.selectaddress.view.SelectAddresActivity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.activity.MainActivity;
import com.cyvirel.esunny.mbl.ui.entity.SwitchCityBean;
import com.cyvirel.esunny.mbl.ui.event.CartEvent;
import com.cyvirel.esunny.mbl.util.AppUtil;
import com.cyvirel.esunny.mbl.util.ToastUtil;

import java.util.ArrayList;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity {

    private LoginController mLoginController;

    //部门列表适配器
    private NewLoginAdapter mAdapter;

    /**
     * Extra key, plus the one value that marks this screen as opened from another page. Any other
     * value, null or a missing extra takes the first-login path.
     */
    public static final String LOGIN_JUMP_FLAG_KEY = "login_jump_flag_key";
    public static final String LOGIN_JUMP_FLAG_VALUE = "login_jump_flag_value";
    /**
     * onCreate overwrites this with getStringExtra, which returns null when the extra is absent;
     * every comparison goes through TextUtils, which accepts null.
     */
    private String mLoginJumpFlag = "";

    private LinearLayout mLlRoot;
    private ExpandableListView mExpandableListView;
    private ImageView mIvBack;
    private TextView mTvConfirm;

    //当前选中的部门和合同客户

    public PDept mPdept;
    /**
     * Both stay null until the adapter reports a choice, and confirm does nothing while either is
     * null.
     */
    public EabaC mEabaC;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //查看后台配置


        if (mConfigDao.getSdkConfig() == 1 && TextUtils.equals("0", mConfigDao.getLoginInfo().auditStatus)) {
            // When the backend config value is 1 and the stored login has auditStatus "0", the
            // stored mtel is passed as the username to SelectAddresActivity. This screen then
            // finishes without setting a layout, so no view field is initialised on that path.
            Bundle bundle = new Bundle();
            bundle.putString(SelectAddresPresenter.USERNAME_KEY, ConfigDao.getInstance().getLoginInfo().mtel);
            JumpUtils.jump(this, SelectAddresActivity.class.getName(), bundle);
            finish();
        } else {

            setContentView(R.layout.activity_new_login);
            if (getIntent() != null) {
                mLoginJumpFlag = getIntent().getStringExtra(LOGIN_JUMP_FLAG_KEY);
            }

            mLoginController = new LoginController();

            initUI();//初始化UI界面

            initListener();//初始化监听器
        }
    }

    /**
     * TODO  初始化UI界面
     */
    private void initUI() {
        mLlRoot = (LinearLayout) findViewById(R.id.ll_login_root);
        mExpandableListView = (ExpandableListView) findViewById(R.id.exlv_login_dept);
        mIvBack = (ImageView) findViewById(R.id.iv_now_login_back);
        mTvConfirm = (TextView) findViewById(R.id.tv_new_login_confirm);

    }

    /**
     * TODO 初始化监听器
     */
    private void initListener() {

        mIvBack.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);

        // The stored login is parsed here, after initUI, because bingData needs the views initUI
        // looked up.
        LoginEntity loginInfo = ConfigDao.getInstance().getLoginInfo();

        parseLoginEntity(loginInfo);//处理登录实体

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_now_login_back:
                finish();
                break;
            case R.id.tv_new_login_confirm:
                //执行确定请求,如果直接就是选中的，那么就直接赋值
                if (mPdept != null && mEabaC != null) {
                    // isApdept false sends the result through the jump-flag check after a
                    // successful commit instead of going straight to the main screen.
                    reqCommitDeptId(mPdept, mEabaC, false);
                }
                break;
            case R.id.btn_login:
                // 登录
                reqLogin();
                break;
            case R.id.tv_login_tel:
                //租户电话
                AppUtil.callTelphone(mContext, "400-000-0000");
                break;
            case R.id.tv_login_forget_pwd:
                //忘记密码
                startAnimActivity(ForgetPwdActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    private void reqLogin() {

    }

    /**
     * 登录实例处理
     */
    private void parseLoginEntity(LoginEntity bre) {
        // Status "0" is a usable login. When isSingleDeptAndSingleEabaC is true, the first
        // department and its first customer are committed with isApdept true; a null or empty
        // pdeptList then does nothing. Status "89" opens SMS verification for the account's mtel
        // and shows the message as a toast. Any other status shows it in a dialog.
        if ("0".equals(bre.status)) {
            //默认选中首选区,首先判断是否单部门和单合同客户,如果单部门了那么就默认选中首选中这个合同
            if (!bre.isSingleDeptAndSingleEabaC()) {
                //说明部门或者合同客户号有多个那么需要显示界面

                bingData(bre.pdeptList);

            } else {
                //如果默认就是单部门和单合同了那么直接提交部门和合同
                if (bre.pdeptList != null && !bre.pdeptList.isEmpty()) {
                    //部门和合同都存在
                    reqCommitDeptId(bre.pdeptList.get(0), bre.pdeptList.get(0).eabacVOList.get(0), true);
                }
            }

        } else if ("89".equals(bre.status)) {
            //跳转到重置密码
            startAnimActivity(new Intent(mContext, VerifyActivity.class).putExtra("forget_pwd_account", bre.mtel));
            ToastUtil.showLongToast(mContext, bre.getErrorMsg());
        } else {
            showDialog(bre.getErrorMsg());
        }
    }


    /**
     * 绑定界面数据
     */
    private void bingData(ArrayList<PDept> deptList) {
        // A null or empty list leaves mLlRoot untouched.
        if (deptList != null && deptList.size() > 0) {
            //显示
            mLlRoot.setVisibility(View.VISIBLE);
            //绑定控制器
            if (!TextUtils.equals(mLoginJumpFlag, LOGIN_JUMP_FLAG_VALUE)) {
                //如果是那么说明是一次登陆处理逻辑
                mAdapter = new NewLoginAdapter(this, deptList, true);
            } else {
                // The adapter's third argument is true on the first-login path and false when the
                // flag equals LOGIN_JUMP_FLAG_VALUE.
                mAdapter = new NewLoginAdapter(this, deptList, false);

            }
            mExpandableListView.setAdapter(mAdapter);
            // 注册监听事件
            mAdapter.setOnLoginDpeptClickListener(new NewLoginAdapter.OnLoginDpeptClickListener() {
                @Override
                public void onDpeptClick(PDept pdept, EabaC eabac, boolean isApdept) {
                    //直接保存信息就行了之后，将不进行其他过程来处理
                    mPdept = pdept;
                    // This only stores the choice; the commit waits for confirm. When isApdept is
                    // false, the list is redrawn to show the new choice.
                    mEabaC = eabac;
                    if (!isApdept) {
                        //如果是直接获取的那么就做现实处理
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });

            //设置分组不可点击
            mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so the groups expanded below cannot be
                // collapsed.
                return true;
                }
            });

            //展开所有的组
            for (int i = 0; i < deptList.size(); i++) {
                mExpandableListView.expandGroup(i);
            }
        }


    }


    /**
     * 对登录信息进行缓存并且提交
     */
    private void reqCommitDeptId(final PDept pdept, final EabaC eabac, final boolean isApdept) {
        //如果是登录提交的那么直接进入
        int deptid = pdept.deptId;

        showLoadingDialog(null);

        // The department id and the customer's cno are sent as strings. The loading dialog is
        // hidden before any branch, so every outcome clears it.
        mLoginController.reqCommitDeptId(String.valueOf(deptid), String.valueOf(eabac.cno), new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                hideLoadingDialog();
                if (data == null) {
                    showDialog("网络或服务器异常");
                } else {
                    //TODO 部分应该存入本地


                    DeptSelectEntity bre = (DeptSelectEntity) data;
                    // When isCookieInvalid flags the response, showCookieTimeoutTims handles it
                    // and nothing is saved.
                    if (isCookieInvalid(bre)) {
                        showCookieTimeoutTims(bre);
                    } else {
                        if ("0".equals(bre.status)) {

                            //选中成功了
                            LoginEntity user = mConfigDao.getLoginInfo();
                            // The customer is attached to its department, and the department to
                            // the stored user along with the response's area. All of this is saved
                            // before any navigation, so the next screen sees the new selection.
                            pdept.selEabac = eabac;
                            user.selDept = pdept;
                            user.areaId = bre.areaId;
                            user.areaName = bre.areaName;
                            //保存历史记录所需要的客户类型
                            user.isNewCustomerAcount = bre.isNewCustomerAcount;
                            mConfigDao.setLoginInfo(user);

                            //跳转到
                            if (isApdept) {
                                //如果是从登录那么就直接做跳转
                                //TODO 进入主界面
                                startToMainActivity();
                            } else {
                                // True on the first-login path, which switches city before opening
                                // the main screen.
                                if (TextUtils.isEmpty(mLoginJumpFlag) || !TextUtils.equals(mLoginJumpFlag, LOGIN_JUMP_FLAG_VALUE)) {
                                    //切换城市,之后才能跳转到主界面
                                    switchCity(bre.areaId, bre.areaName);
                                } else {
                                    //从其他页面跳转过来，直接进入主界面并通知购物车
                                    user.areaId = bre.areaId;
                                    // The area was already saved above. The main screen then
                                    // opens, and a CartEvent is posted on the default EventBus.
                                    user.areaName = bre.areaName;
                                    mConfigDao.setLoginInfo(user);
                                    startToMainActivity();
                                    EventBus.getDefault().post(new CartEvent());
                                }
                            }
                        } else {
                            showDialog(bre.getErrorMsg());
                        }
                    }
                }
            }
        });

    }

    /**
     * Only a SwitchCityBean with status "0" moves on: its city replaces the stored area, then the
     * main screen opens. Null, another type or another status leaves the user here with no
     * message.
     */
    public void switchCity(String areaId, final String areaName) {

        SwitchCityController switchCityController = new SwitchCityController();

        switchCityController.switchCity(areaId, areaName, new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data != null && data instanceof SwitchCityBean) {
                    SwitchCityBean switchCityBean = (SwitchCityBean) data;
                    if (TextUtils.equals(switchCityBean.status, "0")) {
                        LoginEntity loginEntity = mConfigDao.getLoginInfo();
                        loginEntity.areaId = switchCityBean.city.areaId;
                        loginEntity.areaName = switchCityBean.city.areaName;
                        mConfigDao.setLoginInfo(loginEntity);

                        //进入主界面
                        startToMainActivity();
                    }
                }
            }
        });
    }


    /**
     * 进入主页面
     */
    private void startToMainActivity() {
        //判断是否是从其他页面跳转的过来的
        if (TextUtils.isEmpty(mLoginJumpFlag) || !TextUtils.equals(mLoginJumpFlag, LOGIN_JUMP_FLAG_VALUE)) {
            startActivity(new Intent(mContext, com.cyvirel.esunny.mbl.ui.activity.MainActivity.class));

        } else {
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward with a fixed
            // action instead of stacking a new one, and FlashCity is posted. Either way, this
            // screen finishes afterwards.
            startAnimActivity(new Intent(this, MainActivity.class).setAction("action_to_main_activity_from_setting_change_dept").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));

            EventBus.getDefault().post(new FlashCity());
        }

        finish();
    }


}
