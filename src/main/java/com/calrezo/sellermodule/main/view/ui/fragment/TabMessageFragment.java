/*
 * Message tab that hosts a WebFragment showing the message-center page. onCreateView gives the
 * root view a stable generated id. onViewCreated adds the WebFragment into that container unless
 * one is already there, and loadUrl later reloads it for another category. The id is saved in
 * onSaveInstanceState, so a recreated fragment reuses the same container id and finds its restored
 * child.
 */
package com.calrezo.sellermodule.main.view.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrezo.commonframework.common.base.WebFragment;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.databinding.FragmentTagMessageBinding;
import com.calrezo.sellermodule.main.view.ui.activity.MainActivity;

/**
 * 主界面消息页签：以 H5 消息中心显示，msgType 为消息分类（typeindex）。
 */
public class TabMessageFragment extends Fragment {

    private static final String MSG_URL = "/m-store/assets/pages/message-center.html";

    private static final String KEY_ROOT_ID = "root_view_id";

    private WebFragment webFragment;

    private int rootId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentTagMessageBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tag_message, container, false);
        View root = binding.getRoot();
        // Restoring the saved id keeps it equal to the id the restored child WebFragment was added
        // under. With a fresh id, findFragmentById would miss that child and a second WebFragment
        // would be added.
        if (rootId == 0 && savedInstanceState != null) {
            rootId = savedInstanceState.getInt(KEY_ROOT_ID);
        }
        if (rootId == 0) {
            rootId = View.generateViewId();
        }
        root.setId(rootId);
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (rootId != 0) {
            outState.putInt(KEY_ROOT_ID, rootId);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child manager has already restored the WebFragment, so it is reused
        // rather than added again.
        Fragment existing = getChildFragmentManager().findFragmentById(view.getId());
        if (existing instanceof WebFragment) {
            webFragment = (WebFragment) existing;
            return;
        }
        String msgType = getArguments() == null ? null : getArguments().getString(MainActivity.MSG_TYPE);
        webFragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(WebFragment.LOAD_URL, MSG_URL);
        // Without a msgType argument the category defaults to 1, giving the suffix &typeindex=1.
        args.putString(WebFragment.ENDING_PARAM, endingParam(msgType == null ? "1" : msgType));
        webFragment.setArguments(args);
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        getChildFragmentManager().beginTransaction().add(view.getId(), webFragment).commitAllowingStateLoss();
    }

    /**
     * 按消息分类重新加载消息中心
     */
    public void loadUrl(String msgType) {
        // Does nothing until onViewCreated has set webFragment.
        if (webFragment != null) {
            webFragment.reloadData(endingParam(msgType), MSG_URL);
        }
    }

    private static String endingParam(String msgType) {
        return "&typeindex=" + msgType;
    }
}
