/*
 * Shows the server's message as a toast when a response header reports a non-zero state.
 */
package com.calrezo.seller2.finance.utils;

import android.content.Context;

import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.view.MyToast;

public class Error {
public static void ErrorMsg(Context context, HeaderModel headerModel){

    if(context!=null && headerModel !=null){
        // State 0 counts as success and shows nothing; a null context, header or message also
        // shows nothing.
        if(headerModel.getState()!=0){
            if(headerModel.getMsg()!=null){
                MyToast.show(context,headerModel.getMsg());
            }

        }


    }

}

}
