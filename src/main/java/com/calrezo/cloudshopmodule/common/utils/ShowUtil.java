/*
 * Shows the UI response for a header model's state, wrapping the header's message in an ErrorMsg
 * and targeting the activity the ActivityManager reports as current.
 */
package com.calrezo.cloudshopmodule.common.utils;

import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.network.api.model.HeaderModel;
import com.calrezo.commonframework.common.http.HeaderUtils;
import com.calrezo.commonframework.common.http.filter.ui.ErrorMsg;

public class ShowUtil {
    public static void showError(HeaderModel headerModel){
        HeaderUtils.INSTANCE.onShowUiForHeaderState(headerModel,new ErrorMsg(headerModel.getMsg()),ActivityManager.INSTANCE.getCurrentActivity());
    }
}
