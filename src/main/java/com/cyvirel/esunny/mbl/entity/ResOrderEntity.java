/*
 * Response for the order list: data holds one summary per order (ids and codes, status key and
 * text, payment type, date and amounts, all as strings), and orderstatuscount carries the
 * per-status counts returned with it.
 */
package com.cyvirel.esunny.mbl.entity;

import java.util.ArrayList;

/**
 * 订单列表
 * 
 */
public class ResOrderEntity extends BaseResEntity {

	private static final long serialVersionUID = -6906741037540519634L;
	/**
	 * May be absent in the response, leaving it null, so callers must check before reading the
	 * counts.
	 */
	public OrderStatusCount orderstatuscount;
	public ArrayList<OrderItem> data;

	public class OrderItem {
		public String orderid;
		public String ordercode;
		public String orderstatuskey;
		public String orderstatusvalue;
		public String cname;
		/**
		 * 第一件商品名称 + 等于多件商品
		 */
		public String cnames;
		public String paytypename;
		public String paytype;
		public String createdate;
		public String totalamount;
		public String finalMoney;
		public String smpOrderid;
		public String ccode;
	}

}
