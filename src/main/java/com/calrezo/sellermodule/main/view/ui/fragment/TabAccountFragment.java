/*
 * Builds the account tab. It binds a data-binding layout, routes each menu click to the presenter
 * or to a logout confirmation, and builds help-page addresses from the configured WAP host.
 * Between initView and onDestroyView it listens on the default EventBus for two kinds of posts.
 * Update notices reveal a new-version label. PosShopViewModel posts show or hide the POS section
 * together with its code. A sticky UpdateEvent is checked during setup, so a notice posted before
 * this view existed still shows the label.
 */
package com.calrezo.sellermodule.main.view.ui.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.network.api.interfaces.builder.IUrlBuilder;
import com.calrezo.commonframework.common.base.frame.SellerCommonFragment;
import com.calrezo.commonframework.common.http.model.event.SpeechStopEvent;
import com.calrezo.commonframework.common.updateManager.UpdateEvent;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.databinding.FragmentTabAccountBinding;
import com.calrezo.sellermodule.main.model.viewmodel.PosShopViewModel;
import com.calrezo.sellermodule.main.presenter.TabAccountPresenter;
import com.calrezo.sellermodule.main.view.interfaces.ITabAccountView;
import com.calrezo.sellermodule.start.view.ui.EnterActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabAccountFragment extends SellerCommonFragment<TabAccountPresenter>
        implements
        View.OnClickListener,
        ITabAccountView {

    /**
     * Assigned in initContentBinding; every other method reads views through it, so that method
     * must run before initView and addEvents.
     */
    private FragmentTabAccountBinding binding;


    @Override
    protected boolean initContentBinding(LayoutInflater inflater) {
        binding = (FragmentTabAccountBinding) getContentBinding(inflater, R.layout.fragment_tab_account);
        return true;
    }

    @Override
    public void initView(View view) {
        // The isRegistered check keeps a second initView from registering again, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getStickyEvent only reads the last sticky post without removing it, so other subscribers
        // can still receive it.
        UpdateEvent event = EventBus.getDefault().getStickyEvent(UpdateEvent.class);
        if (null != event) {
            binding.newVersionTv.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe
    public void onEvent(UpdateEvent event) {
        // Nothing hides the label again, so once any update event arrives it stays visible for the
        // life of this view.
        binding.newVersionTv.setVisibility(View.VISIBLE);
    }


    /**
     * The posted PosShopViewModel object itself serves as the event.
     */
    @Subscribe
    public void onEvent(PosShopViewModel event) {
        if(event!=null){
            if(event.isBindingPos()){//绑定了
                binding.myPosLl.setVisibility(View.VISIBLE);
                // An empty code leaves shopCode's current text unchanged.
                if(!TextUtils.isEmpty(event.getPosCode())){
                    binding.shopCode.setText(event.getPosCode());
                }
            }else{
                // GONE rather than INVISIBLE, so the section also gives up its layout space.
                binding.myPosLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void addEvents() {
        binding.logoutBT.setOnClickListener(this);
        binding.checkUpdateLL.setOnClickListener(this);
        binding.aboutTV.setOnClickListener(this);
        binding.servicePhoneLL.setOnClickListener(this);
        binding.feedbackTV.setOnClickListener(this);
        binding.commonQuestionTV.setOnClickListener(this);
        binding.systemSettingsTV.setOnClickListener(this);
        binding.accountSecurityManageTV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.logoutBT) {
            logoOut();
        } else if (id == R.id.checkUpdateLL) {
            presenter.checkUpdate();
        } else if (id == R.id.aboutTV) {
            presenter.forwardWebActivity(getHostUrl(WEB_ABOUT_URL));
        } else if (id == R.id.servicePhoneLL) {
            // The number passed on is whatever text servicePhoneTV currently shows.
            presenter.callServicePhone(binding.servicePhoneTV.getText().toString());
        } else if (id == R.id.feedbackTV) {
            presenter.forwardWebActivity(getHostUrl(WEB_FEEDBACK_URL));
        } else if (id == R.id.commonQuestionTV) {
            presenter.forwardWebActivity(getHostUrl(WEB_FAQ_URL));
        } else if (id == R.id.systemSettingsTV) {
            presenter.forwardSystemSettings();
        } else if (id == R.id.accountSecurityManageTV) {
            presenter.forwardAccountSecurityManage();
        }
    }

    private Dialog logoutDialog;

    /**
     * The dialog is built once and reused; the isShowing check keeps a second tap from showing it
     * on top of itself.
     */
    private void logoOut() {
        if (null == logoutDialog) {
            logoutDialog = new BoxDialog.Builder(getContext())
                    .withTitle(false)
                    .content("确定退出登录？")
                    .buttonsListener(null, new BoxDialog.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // On confirm, the static EnterActivity.jumpFlag is set and a
                            // SpeechStopEvent is posted before the presenter performs the logout.
                            EnterActivity.jumpFlag = true;
                            EventBus.getDefault().post(new SpeechStopEvent());
                            presenter.doLogout();
                        }
                    })
                    .build();
        }
        if (!logoutDialog.isShowing())
            logoutDialog.show();
    }

    private static final String WEB_ABOUT_URL = "/m-store/assets/pages/about.html";
    private static final String WEB_FEEDBACK_URL = "/m-store/assets/pages/feedback.html";
    private static final String WEB_FAQ_URL = "/m-store/assets/pages/FAQ.html";

    /**
     * 拼接 WAP 主机地址与指定的路径
     */
    public static String getHostUrl(String url) {
        IUrlBuilder iUrlBuilder = NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder().getUrlBuilder();
        String hostUrl = iUrlBuilder.getTargetHost(ApiConstants.HOST_WAP_KEY);
        // Joins the two strings with no separator, so the path must begin with a slash, as the
        // three constants do. For example, host "H" and WEB_FAQ_URL give
        // "H/m-store/assets/pages/FAQ.html".
        return hostUrl + url;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so later posts do not reach this fragment's
        // destroyed views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
