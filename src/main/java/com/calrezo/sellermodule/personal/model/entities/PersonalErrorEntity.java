package com.calrezo.sellermodule.personal.model.entities;

/**
 * Function: 通用的错误类
 */
public class PersonalErrorEntity {
}
