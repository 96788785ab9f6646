package com.cyvirel.esunny.mbl.entity;

/**
 * 订单状态统计
 * 
 */
public class OrderStatusCount {
	public int wpaCount; // 未付款
	public int wauCount; // 未审核
	public int wsoCount; // 未出库
	public int wsnCount; // 未签收
	public int wrpCount; // 未评价
	public int wcfCount; // 待确认
	public int payCount; // 已付款
	public int cloCount; // 关闭
	public int sucCount; // 完成
	public int canCount;//退货

	/**
	 * Adds every status counter except canCount, using int addition.
	 */
	public int getTotalCnt() {
		return wpaCount + wauCount + wsoCount + wsnCount + wrpCount + wcfCount + cloCount
				+ sucCount + payCount;
	}
}
