/*
 * Receives the tapped DepositDetailSchemaVM; the implementer decides which screen to open.
 */
package com.calrezo.sellermodule.finance.interfaces;

import com.calrezo.sellermodule.finance.viewmodel.DepositDetailSchemaVM;

/**
 * 描述: 用于从账期详情界面跳转到订单详情界面，拒绝原因详情界面
 */
public interface IStateJump {
    void jump(DepositDetailSchemaVM depositDetailSchemaVM);
}
