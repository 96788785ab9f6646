/*
 * Base for the message tabs. addEvents asks MsgOrderNetWorkHelper for page 1 of the subclass's
 * message type. onSuccess parses msgList into MSysMsgModel entries, lets the subclass convert them
 * with toItems, and installs a fresh adapter whose rows the subclass fills through onUpdate. An
 * IndexEventBus event whose index equals getMsgType() - 1 reloads the list, and tapping a row
 * forwards to its business content's target condition through PageForwardUtils.
 */
package com.calrezo.sellermodule.msg.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calrezo.commonframework.common.base.BaseCommonFragment;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.msg.model.IndexEventBus;
import com.calrezo.sellermodule.msg.model.MBusinessContentModel;
import com.calrezo.sellermodule.msg.model.MSysMsgModel;
import com.calrezo.sellermodule.msg.network.MsgOrderNetWorkHelper;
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

import java.util.List;

/**
 * 消息页签（交易、财务、系统）共用：首次显示及切换到本页签（index = msgtype - 1）时加载第一页，
 * 列出消息，点击跳转到消息的目标页。
 */
public abstract class MsgListFragment<T> extends BaseCommonFragment implements HttpConnectionCallBack {

    /**
     * Set in initView. onSuccess and onFailure use it, so initView must have run before a response
     * arrives.
     */
    private ListView lv_msg;

    /** 消息类型：1 交易，2 财务，3 系统 */
    protected abstract int getMsgType();

    /** 把应答的消息转成本页签的列表项 */
    protected abstract List<T> toItems(List<MSysMsgModel> list);

    /**
     * Binds one item to a row; it is called from the adapter created in onSuccess.
     */
    protected abstract void onUpdate(BaseAdapterHelper helper, T item);

    /**
     * May return null, and then a tap on the row does nothing.
     */
    protected abstract MBusinessContentModel getBusinessContentModel(T item);

    @Override
    public void initView(View view) {
        lv_msg = (ListView) view.findViewById(R.id.lv_msg);
        lv_msg.setEmptyView(view.findViewById(R.id.tv_msg_empty));
        lv_msg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because the adapter is built from toItems, which returns List<T>.
                MBusinessContentModel content = getBusinessContentModel((T) parent.getItemAtPosition(position));
                if (content != null) {
                    PageForwardUtils.INSTANCES.forward(getActivity(), content.getTargetCondition());
                }
            }
        });
    }

    @Override
    public void addEvents() {
        MsgOrderNetWorkHelper.Obtain_Sys(this, getMsgType(), "1");
    }

    @Subscribe
    public void onIndexEvent(IndexEventBus event) {
        // Type 1 answers index 0, type 2 answers index 1, and type 3 answers index 2; other
        // indexes are ignored.
        if (event.getIndex() == getMsgType() - 1) {
            addEvents();
        }
    }

    @Override
    public void onSuccess(int requestCode, JSONObject json, HeaderModel headerModel, HttpRequestModel model) {
        // Any non-zero header state is handed to HeaderUtils, and the list is left as it was.
        if (headerModel.getState() != 0) {
            HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel, getActivity());
            return;
        }
        // The msgList array is turned back into text and parsed into MSysMsgModel entries, with a
        // TypeToken supplying the generic list type.
        List<MSysMsgModel> list = JsonUtils.parseJsonList(json.optJSONArray("msgList").toString(), new TypeToken<List<MSysMsgModel>>() {
        }.getType());
        // Each success replaces the whole adapter with the first page, so earlier items are not
        // kept.
        lv_msg.setAdapter(new CommonAdapter<T>(lv_msg.getContext(), R.layout.item_msg_list, toItems(list)) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, T item, int position) {
                MsgListFragment.this.onUpdate(helper, item);
            }
        });
    }

    @Override
    public void onFailure(VolleyError error, HttpRequestModel model) {
        // Shows the request error using the list's context.
        VolleyErrorUtil.showError(lv_msg.getContext(), error);
    }
}
