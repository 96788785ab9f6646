/*
 * Sends the paged message-list request. Obtain_Sys builds parameters for the page number, a fixed
 * page size of 20 and the message type, then posts them to the message-list path under id 2000.
 * Results go to the caller's callback.
 */
package com.calrezo.sellermodule.msg.network;

import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class MsgOrderNetWorkHelper {


    private static String PATH_SYS_MSG="/portal/mymsg/mymsglist.do";



    private static String PAGESIZE ="20";


    /**
     * This value serves as both the request model id and its request tag, so responses to this
     * call carry 2000.
     */
    private static int SYS_CONSTANT=2000;


    /**
     * 获取消息列表
     *
     * @param cb
     * @param
     */

    public static void Obtain_Sys(HttpConnectionCallBack cb, int msgtype,String pageNum) {
        HttpRequestModel requestModel = new HttpRequestModel(SYS_CONSTANT);
        requestModel.setRequestTag(SYS_CONSTANT);
        HttpConnection con = new HttpConnection(cb, requestModel);
        Map<String, String> params = new HashMap<>();
        params.put("pagenum", pageNum);
        params.put("pagesize", PAGESIZE);
        // The message type is sent as text, so 2 becomes "2".
        params.put("msgtype", msgtype+"");
        Logger.e("TAG","msgtype~~~"+msgtype);
        con.request(SYS_CONSTANT, 1, PATH_SYS_MSG, params);
    }





}
