package com.calrezo.sellermodule.personal.model.entities;

/**
 * Function: 基本信息相关的change success 实体
 */
public class ChangeSuccessEntity {

}
