/*
 * Drives the settings screen: switching platform and customer, password reset, version check,
 * QR-code download and logout. onCreate binds the views and then builds two selection dialogs
 * whose listeners chain together. Picking a platform opens the customer dialog, or commits
 * directly when the platform has one customer. Committing a choice and logging out each call the
 * server first. The local login info or cookie changes only on a "0" status, after which the
 * screen returns to MainActivity and finishes.
 */
package com.cyvirel.esunny.mbl.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.controller.LoginController;
import com.cyvirel.esunny.mbl.controller.UpgradeController;
import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.DeptSelectEntity;
import com.cyvirel.esunny.mbl.entity.EsunnyUpgradeEntity;
import com.cyvirel.esunny.mbl.entity.LoginEntity;
import com.cyvirel.esunny.mbl.ui.activity.BaseActivity;
import com.cyvirel.esunny.mbl.ui.activity.MainActivity;
import com.cyvirel.esunny.mbl.ui.activity.login.VerifyActivity;
import com.cyvirel.esunny.mbl.ui.callback.OnListDialogItemClickListener;
import com.cyvirel.esunny.mbl.ui.custom.QrocodeDialog;
import com.cyvirel.esunny.mbl.ui.custom.mine.SingleChooseListDialog;
import com.cyvirel.esunny.mbl.ui.entity.UISingleChoiceEntity;
import com.cyvirel.esunny.mbl.util.AppUtil;
import com.cyvirel.esunny.mbl.util.ToastUtil;

import java.util.ArrayList;

public class SettingActivity extends BaseActivity {

	@BindView(R.id.tv_change_dept)
	TextView tvChangeDept;
	@BindView(R.id.tv_version_name)
	TextView tvVersionName;

	/**
	 * The customer dialog's listener reads its platform back from mDlgDept, so the two dialogs are
	 * used as a pair.
	 */
	private SingleChooseListDialog mDlgDept;
	private SingleChooseListDialog mDlgEabaC;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ys_activity_setting);
		// Binding must come before initUI and initListener, because both use the bound views.
		ButterKnife.bind(this);
		initUI();
		initListener();
	}

	private void initUI() {
		initTitleBarForLeft("设置");

		tvVersionName.setText("宇商网 " + " V" + AppUtil.getVersionName());

		// 切换平台或客户编码
		tvChangeDept.setText(mConfigDao.getLoginInfo().selDept.selEabac.cname);

		mDlgDept = new SingleChooseListDialog(mContext, "请选择平台");
		mDlgDept.setCanceledOnTouchOutside(false);
		mDlgEabaC = new SingleChooseListDialog(mContext, "请选择客户");
		mDlgEabaC.setCanceledOnTouchOutside(false);
	}

	private void initListener() {

		mDlgDept.registerListItemClickListener(new OnListDialogItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// The chosen entity is taken from the dialog's selected item rather than from
				// position.
				LoginEntity.PDept pdept = (LoginEntity.PDept) mDlgDept
						.getSelectedItem();

				// A platform with no customers just closes the dialog and commits nothing.
				if (pdept.eabacVOList == null || pdept.eabacVOList.isEmpty()) {
					mDlgDept.dismiss();
					return;
				}
				// Since the list is non-empty here, this branch means exactly one customer, which
				// is committed without asking.
				if (pdept.eabacVOList.size() <= 1) {
					reqCommitDeptId(pdept, pdept.eabacVOList.get(0));
				} else {
					ArrayList<UISingleChoiceEntity> dList = new ArrayList<>();
					LoginEntity user = mConfigDao.getLoginInfo();
					LoginEntity.PDept.EabaC sel = null;
					for (LoginEntity.PDept.EabaC c : pdept.eabacVOList) {
						dList.add(new UISingleChoiceEntity(c.cnames, c));
						// Pre-selects the customer whose cno matches the one currently in use; if
						// none matches, sel stays null.
						if (c.cno == user.selDept.selEabac.cno) {
							sel = c;
						}
					}
					mDlgEabaC.setListData(dList);
					mDlgEabaC.setSelection(sel);
					mDlgEabaC.show();
				}
				mDlgDept.dismiss();
			}
		});
		mDlgEabaC.registerListItemClickListener(new OnListDialogItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// The platform comes from mDlgDept's selection, which was dismissed earlier, so
				// this relies on that dialog keeping its selected item.
				LoginEntity.PDept pdept = (LoginEntity.PDept) mDlgDept
						.getSelectedItem();

				LoginEntity.PDept.EabaC eabac = (LoginEntity.PDept.EabaC) mDlgEabaC.getSelectedItem();

				reqCommitDeptId(pdept, eabac);

				mDlgEabaC.dismiss();
			}
		});
	}

	@Override
	@OnClick({R.id.exit, R.id.rl_title_bar_left,R.id.layout_change_dept,R.id.layout_version_examination,R.id.layout_reset_pwd, R.id.layout_code_download})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.layout_change_dept:
				ChangeDepts();
				break;
			case R.id.layout_reset_pwd:
				startAnimActivity(new Intent(mContext,
						VerifyActivity.class).putExtra("forget_pwd_account", ConfigDao.getInstance().getAccount()));
				break;
			case R.id.layout_version_examination:
				reqCheckVersion();
				break;
			case R.id.layout_code_download:
				QrocodeDialog.createQrcodeDialog(this).show();
				break;
			case R.id.exit:
				reqLogout();
				break;
			case R.id.rl_title_bar_left:
				finish();
				break;
		}
	}

	@Override
	public int getLayoutId() {
		return 0;
	}


	private void ChangeDepts() {
		LoginEntity entity = mConfigDao.getLoginInfo();
		// The list is only offered when the account has more than one platform or customer to
		// choose from; otherwise a toast explains why switching is not possible.
		if (!entity.isSingleDeptAndSingleEabaC()) {
			ArrayList<UISingleChoiceEntity> dList = new ArrayList<>();
			LoginEntity.PDept sel = null;
			for (LoginEntity.PDept pd : entity.pdeptList) {
				dList.add(new UISingleChoiceEntity(pd.dname, pd));
				// Marks the platform whose deptno equals the current selection as selected.
				if (entity.selDept.deptno == pd.deptno) {
					sel = pd;
				}
			}
			mDlgDept.setListData(dList);
			mDlgDept.setSelection(sel);
			mDlgDept.show();
		} else {
			ToastUtil.showLongToast(mContext, "单平台单客户不能切换");
		}
	}

	private void reqCommitDeptId(final LoginEntity.PDept pdept, final LoginEntity.PDept.EabaC eabac) {
		int deptid = pdept.deptId;
		showLoadingDialog(null);
		// Both ids are sent as strings; pdept.deptId is sent, while deptno is what the selection
		// check compares.
		String buyerSelDeptId = String.valueOf(deptid);
		String buyerSelNtCno = String.valueOf(eabac.cno);
		new LoginController().reqCommitDeptId(buyerSelDeptId, buyerSelNtCno, new SimpleCallback() {

			@Override
			public void onCallback(Object data) {
				hideLoadingDialog();
				// A null result stands for a network or server failure.
				if (data == null) {
					showDialog("网络或服务器异常");
				} else {
					DeptSelectEntity entity = (DeptSelectEntity) data;
					if (isCookieInvalid(entity)) {
						showDialog(entity.getErrorMsg());
					} else if ("0".equals(entity.status)) {
						LoginEntity user = mConfigDao.getLoginInfo();
						// The chosen customer is attached to the platform before the platform
						// becomes the login's selection, and only then is the whole login info
						// saved.
						pdept.selEabac = eabac;
						user.selDept = pdept;
						mConfigDao.setLoginInfo(user);
						// CLEAR_TOP with SINGLE_TOP removes activities above an existing
						// MainActivity and hands it this intent, whose action tells it why it was
						// reached.
						startAnimActivity(new Intent(mContext, MainActivity.class).setAction("action_to_main_activity_from_setting_change_dept").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
						finish();
					} else {
						showDialog(entity.getErrorMsg());
					}
				}
			}
		});
	}

	private void reqLogout() {
		showLoadingDialog(null);
		new LoginController().reqLogout(new SimpleCallback() {

			@Override
			public void onCallback(Object data) {
				hideLoadingDialog();
				if (data == null) {
					ToastUtil.showLongToast(mContext, R.string.common_neterror);
				} else {
					BaseResEntity entity = (BaseResEntity) data;
					if (isCookieInvalid(entity)) {
						showCookieTimeoutTims(entity);
					} else if ("0".equals(entity.status)) {
						ToastUtil.showLongToast(mContext, "登出成功");
						// The stored cookie is cleared only after the server confirms logout with
						// status "0".
						mConfigDao.setCookie(null);
						startAnimActivity(new Intent(mContext, MainActivity.class).setAction("action_to_main_activity_from_setting_logout").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
						finish();
					} else {
						showDialog(entity.getErrorMsg());
					}
				}
			}
		});
	}

	private void reqCheckVersion() {
		showLoadingDialog(null);
		new UpgradeController().reqUpgrade(new SimpleCallback() {

			@Override
			public void onCallback(Object data) {
				hideLoadingDialog();
				if (data == null) {
					ToastUtil.showLongToast(mContext, R.string.common_neterror);
				} else {
					EsunnyUpgradeEntity entity = (EsunnyUpgradeEntity) data;
					int current = AppUtil.getVersionCode();
					// The server's version string is parsed as a float and compared with the
					// integer version code. For example, "12" against code 11 gives 12.0 > 11. In
					// that case a toast appears only when mode is "0", and other modes show
					// nothing. A non-numeric string makes parseFloat throw NumberFormatException.
					if (Float.parseFloat(entity.version) > current) {
						if ("0".equals(entity.mode)) {
							ToastUtil.showLongToast(mContext, "当前是最新版本");
						}
					} else {
						ToastUtil.showLongToast(mContext, "当前是最新版本");
					}
				}
			}
		});
	}
}
