package com.calrezo.sellermodule.msg.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calrezo.commonframework.common.base.BaseCommonFragment;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.msg.model.IndexEventBus;
import com.calrezo.sellermodule.msg.model.MSysMsgModel;
import com.calrezo.sellermodule.msg.network.MsgOrderNetWorkHelper;
import com.calrezo.sellermodule.msg.viewmodel.OperationBack;
import com.calrezo.sellermodule.msg.viewmodel.SysVM;
import com.calrezo.sellermodule.push.forward.PageForwardUtils;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.cyvirel.baseframework.common.utils.VolleyErrorUtil;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.cyvirel.baseframework.network.api.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息（msgtype 3）：首次显示及切换到本页签（index 2）时加载第一页，点击跳转到消息的目标页。
 */
public class SysFragment extends BaseCommonFragment implements HttpConnectionCallBack {

    private ListView lv_msg;

    @Override
    protected int getViewId() {
        return R.layout.fragment_msg_sys;
    }

    @Override
    public void initView(View view) {
        lv_msg = (ListView) view.findViewById(R.id.lv_msg);
        lv_msg.setEmptyView(view.findViewById(R.id.tv_msg_empty));
        lv_msg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SysVM item = (SysVM) parent.getItemAtPosition(position);
                if (item.getBusinessContentModel() != null) {
                    PageForwardUtils.INSTANCES.forward(getActivity(), item.getBusinessContentModel().getTargetCondition());
                }
            }
        });
    }


    @Override
    public void addEvents() {
        MsgOrderNetWorkHelper.Obtain_Sys(this, 3, "1");
    }

    @Subscribe
    public void onIndexEvent(IndexEventBus event) {
        if (event.getIndex() == 2) {
            addEvents();
        }
    }

    @Override
    public void onSuccess(int requestCode, JSONObject json, HeaderModel headerModel, HttpRequestModel model) {
        if (headerModel.getState() != 0) {
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, getActivity());
            return;
        }
        List<MSysMsgModel> list = JsonUtils.parseJsonList(json.optJSONArray("msgList").toString(), new TypeToken<List<MSysMsgModel>>() {
        }.getType());
        List<SysVM> sysList = new ArrayList<>();
        OperationBack.callBack(2, list, null, null, sysList);
        lv_msg.setAdapter(new CommonAdapter<SysVM>(lv_msg.getContext(), R.layout.item_msg_list, sysList) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, SysVM item, int position) {
                helper.setVisible(R.id.tv_msg_title, false).setText(R.id.tv_msg_content, item.getMsgContent())
                        .setText(R.id.tv_msg_time, item.getSendTime());
            }
        });
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel model) {
        VolleyErrorUtil.showError(lv_msg.getContext(), error);
    }
}
