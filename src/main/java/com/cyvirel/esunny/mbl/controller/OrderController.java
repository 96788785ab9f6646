/*
 * Wraps each order endpoint in one method that builds form fields and posts them through
 * FormController.post, with a TypeToken naming the entity to parse. Most methods map their
 * arguments straight to fields. The submit-preview and submit calls also serialize objects to JSON
 * strings and send them as single form values. Paged lists send currentPage and pageSize, and
 * pageSize always comes from PAGE_SIZE.
 */
package com.cyvirel.esunny.mbl.controller;

import com.cyvirel.esunny.mbl.core.callback.SimpleCallback;
import com.cyvirel.esunny.mbl.core.lib.gson.reflect.TypeToken;
import com.cyvirel.esunny.mbl.core.net.ActionConstants;
import com.cyvirel.esunny.mbl.entity.BaseResEntity;
import com.cyvirel.esunny.mbl.entity.OrderDetailEntity;
import com.cyvirel.esunny.mbl.entity.PromotionLimitEntity;
import com.cyvirel.esunny.mbl.entity.ReqCommitCartEntity;
import com.cyvirel.esunny.mbl.entity.ReqCommitProductEntity;
import com.cyvirel.esunny.mbl.entity.ResOrderEntity;
import com.cyvirel.esunny.mbl.entity.ResSellerEntity;
import com.cyvirel.esunny.mbl.entity.ResVerifyOrderEntity;
import com.cyvirel.esunny.mbl.entity.RetListEntity;
import com.cyvirel.esunny.mbl.entity.order.FreightCalculationEntity;
import com.cyvirel.esunny.mbl.entity.order.PromotionEntity;
import com.cyvirel.esunny.mbl.entity.order.WXPayEntity;
import com.cyvirel.esunny.mbl.entity.ret.BenYuanEntity;
import com.cyvirel.esunny.mbl.entity.ret.RetDealOrderEntityWapper;
import com.cyvirel.esunny.mbl.entity.ret.RetWaitProductEntityWapper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单：列表、详情、下单、支付、退货列表。回调成功时得到解析后的实体，出错时得到null
 */
public class OrderController extends FormController {

	/** 订单列表 */
	public void reqOrderList(int page, String status, SimpleCallback callback) {
		// Page numbers and PAGE_SIZE become decimal strings; a null status is put into the map,
		// and Request.getBody skips any entry whose value is null, so the field is simply omitted.
		post(ActionConstants.ACTION_ORDER_SEARCH, params("orderStatus", status, "currentPage",
				String.valueOf(page), "pageSize", String.valueOf(PAGE_SIZE)),
				new TypeToken<ResOrderEntity>() {}.getType(), callback);
	}

	/** 订单详情 */
	public void reqOrderDetail(String orderid, SimpleCallback callback) {
		post(ActionConstants.ACTION_ORDER_DETAIL, params("orderId", orderid),
				new TypeToken<OrderDetailEntity>() {}.getType(), callback);
	}

	/** 关闭订单 */
	public void reqCloseOrder(String orderid, SimpleCallback callback) {
		post(ActionConstants.ACTION_ORDER_CLOSE, params("orderId", orderid),
				new TypeToken<BaseResEntity>() {}.getType(), callback);
	}

	/** 确认签收 */
	public void reqSignOrder(String orderid, SimpleCallback callback) {
		post(ActionConstants.ACTION_ORDER_SIGN, params("orderId", orderid),
				new TypeToken<BaseResEntity>() {}.getType(), callback);
	}

	/** 再次购买（复制订单到购物车） */
	public void reqCopyOrder(String orderid, String deptNo, SimpleCallback callback) {
		// This call sends the id under the lowercase key orderid, not the orderId used by the
		// other order calls, together with deptNo.
		post(ActionConstants.ACTION_COPY_ORDER, params("orderid", orderid, "deptNo", deptNo),
				new TypeToken<BaseResEntity>() {}.getType(), callback);
	}

	/** 下单预览：立即购买的商品或购物车条目 */
	public void reqCommitDetail(ArrayList<ReqCommitProductEntity> productList,
			ArrayList<ReqCommitCartEntity> cartList, SimpleCallback callback) {
		// Only the lists that are non-null are added, so a request can carry products, carts, both
		// or neither. Each list goes out as one JSON array string in its own form field.
		Gson gson = new Gson();
		Map<String, String> params = new HashMap<String, String>();
		if (productList != null) {
			params.put("products", gson.toJson(productList));
		}
		if (cartList != null) {
			params.put("carts", gson.toJson(cartList));
		}
		post(ActionConstants.ACTION_SUBMIT_PRE, params,
				new TypeToken<OrderDetailEntity>() {}.getType(), callback);
	}

	/** 提交订单 */
	public void reqCommitOrder(String orderid, String paytype, String comment, String remark,
			String reqArrivedDate, String shipType, String addressno, String isSmsToEmp,
			PromotionEntity promotion, SimpleCallback callback) {
		// Each argument becomes a form field; any that is null is left out of the body by
		// Request.getBody.
		Map<String, String> params = params("orderId", orderid, "paytype", paytype, "comment",
				comment, "remark", remark, "reqArrivedDate", reqArrivedDate, "shipType", shipType,
				"addressno", addressno, "isSmsToEmp", isSmsToEmp);
		if (promotion != null) {
			// The promotion is sent only when it is present, serialized as a single JSON string.
			params.put("promotion", new Gson().toJson(promotion));
		}
		post(ActionConstants.ACTION_SUBMIT, params,
				new TypeToken<ResVerifyOrderEntity>() {}.getType(), callback);
	}

	/** 运费计算 */
	public void reqFreightCalculation(String city, String province, String weight,
			SimpleCallback callback) {
		post(ActionConstants.ORDER_FREIGHT_CALCULATION, params("city", city, "province",
				province, "weight", weight),
				new TypeToken<FreightCalculationEntity>() {}.getType(), callback);
	}

	/** 发送订单验证码 */
	public void reqOrderVerify(String orderid, SimpleCallback callback) {
		post(ActionConstants.ACTION_ORDER_VERIFY, params("orderId", orderid),
				new TypeToken<BaseResEntity>() {}.getType(), callback);
	}

	/** 验证码确认订单 */
	public void reqOrderConfirm(String orderid, String verifyCode, SimpleCallback callback) {
		// The action name is passed as a literal string instead of an ActionConstants field, but
		// it goes through the same getECUrl path.
		post("mobileOrderConfirm.do", params("orderId", orderid, "verifyCode",
				verifyCode), new TypeToken<BaseResEntity>() {}.getType(), callback);
	}

	/** 促销赠品 */
	public void reqPrivilegeGift(String ntcno, String shopConditionId, SimpleCallback callback) {
		// The anonymous TypeToken subclass captures the full generic type, so Gson builds
		// PromotionLimitEntity elements instead of untyped maps.
		post(ActionConstants.ACTION_MOBILE_PRIVILEGE_GIFT, params("ntcno", ntcno,
				"shopConditionId", shopConditionId),
				new TypeToken<RetListEntity<PromotionLimitEntity>>() {}.getType(), callback);
	}

	/** 线下支付（转账/汇款） */
	public void reqOrderPay(String orderid, String repaytype, String repayaccountname,
			String repayaccountnum, String sellerid, SimpleCallback callback) {
		// The payer's account name and number and the seller id are sent as plain form fields
		// beside orderId.
		post(ActionConstants.ACTION_ORDER_PAY, params("orderId", orderid, "repaytype", repaytype,
				"repayaccountname", repayaccountname, "repayaccountnum", repayaccountnum,
				"sellerid", sellerid), new TypeToken<BaseResEntity>() {}.getType(), callback);
	}

	/** 犇元支付 */
	public void reqOrderPayBenYuan(String orderid, SimpleCallback callback) {
		post(ActionConstants.ACTION_ORDER_PAY_BENYUAN, params("orderId", orderid),
				new TypeToken<BenYuanEntity>() {}.getType(), callback);
	}

	/** 业务员列表 */
	public void reqSellerList(SimpleCallback callback) {
		post(ActionConstants.ACTION_GET_SELLER, params(),
				new TypeToken<ResSellerEntity>() {}.getType(), callback);
	}

	/** 微信支付下单 */
	public void requestWXPay(String orderid, SimpleCallback callback) {
		post(ActionConstants.WX_PAY, params("orderId", orderid),
				new TypeToken<WXPayEntity>() {}.getType(), callback);
	}

	/** 退货单列表 */
	public void reqRetDealList(int page, String innoc, String status, SimpleCallback callback) {
		// innoc and status are optional filters; a null one is omitted from the body, while the
		// paging fields are always sent.
		post(ActionConstants.ACTION_RET_LIST, params("currentPage", String.valueOf(page),
				"pageSize", String.valueOf(PAGE_SIZE), "innoc", innoc, "status", status),
				new TypeToken<RetDealOrderEntityWapper>() {}.getType(), callback);
	}

	/** 待退货商品（退货单明细，与 mobileRetSalesRptYSSave/YSDel 同组；交易明细 mobileOrderDetailList.do 另有其形） */
	public void reqRetWaitList(int page, String pname, String status, SimpleCallback callback) {
		// Uses a literal action name; pname filters by product name, and paging works as in the
		// other lists.
		post("mobileRetSalesRptYSSearch.do", params("currentPage", String.valueOf(page),
				"pageSize", String.valueOf(PAGE_SIZE), "pname", pname, "status", status),
				new TypeToken<RetWaitProductEntityWapper>() {}.getType(), callback);
	}
}
