package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

import static stubserver.SellerStartHandlers.PARAM;
import static stubserver.SellerStartHandlers.login;
import static stubserver.SellerStartHandlers.shop;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Handler;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.arr;
import static stubserver.StubServer.find;
import static stubserver.StubServer.hex;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.state;
import static stubserver.StubServer.str;

/**
 * Orders, search, scan and pay, POS cashier, cashier discount (sellermodule order/ordermanager/search/
 * scancode/poscashier). Data: state.sellerOrders.orders (orders of each shop, by shopId; status 10 new,
 * 25 ready / 30 delivering or picked (waiting), 40 done, 51 cancelled), .codes (scanned codes by barCode:
 * goods bar codes, pay codes (scanType 2, payId = barCode, payStatus), collection codes (scanType 3)),
 * .marketGoods (goods found by searchmygoods.do), .collections (POS collections by shopId, added by a
 * test), .pickedGoods (by shopId), .postOrders (after-sales records by shopId, newest first). The cashier
 * discount lives in the main-screen figures of the shop (couponStatus, couponId, consumeAmount,
 * deductionAmount, deductionLimit).
 */
final class OrderHandlers {

    static final int NO_ORDER = 3001101, BAD_STATUS = 3001102, NO_CODE = 3001201, BAD_AMOUNT = 3001202,
            WRONG_SMS = 3000203, NO_SMS = 3000201, NO_COUPON = 3001301;
    static final String POS_PAY_URL = SellerMainHandlers.WAP + "/m-store/assets/pages/pos/pay.html";

    private OrderHandlers() {
    }

    static void register(Map<String, Handler> r) {
        r.put("/newportal/31/order/ordercount.do", q -> counts(shopId(q)));
        r.put("/portal/order/orderlist.do", q -> {
            String shopId = shopId(q), type = q.get("ordertype"), word = q.get("word"), self = q.get("isselfget");
            int num = StubServer.positive(q, "pagenum"), size = StubServer.positive(q, "pagesize");
            JsonArray all = new JsonArray();
            for (JsonElement e : orders(shopId)) {
                JsonObject o = e.getAsJsonObject();
                boolean hit = word.isEmpty() ? type.equals(type(o)) : (str(o, "orderSN") + str(o, "serialNumber")
                        + str(o, "receiverName") + str(o, "receiverMobile")).contains(word);
                if (hit && (self.isEmpty() || "0".equals(self) || ("1".equals(self) == "1".equals(str(o, "deliveryType"))))) {
                    all.add(o.deepCopy());
                }
            }
            JsonObject d = new JsonObject();
            JsonArray page = StubServer.page(all, num, size);
            d.add("list", page);
            d.add("orderList", page.deepCopy());
            d.addProperty("isLast", num * size >= all.size() ? "1" : "0");
            return d;
        });
        r.put("/portal/postorder/postorderlist.do", q -> {
            int num = StubServer.positive(q, "pagenum"), size = StubServer.positive(q, "pagesize");
            JsonArray all = arr(obj(data(), "postOrders"), shopId(q));
            JsonObject d = new JsonObject();
            d.add("postorderList", StubServer.page(all, num, size));
            d.addProperty("isLast", num * size >= all.size() ? 1 : 0);
            return d;
        });
        r.put("/portal/order/deliverygoods.do", q -> {
            JsonObject o = find(orders(shopId(q)), "orderSN", q.get("ordersn"));
            String to = q.get("orderstatus"), from = o == null ? "" : str(o, "orderStatus");
            if (o == null) {
                throw new Fail(NO_ORDER, "订单不存在");
            } else if (!("10".equals(from) && ("25".equals(to) || "30".equals(to) || "51".equals(to)))
                    && !("25".equals(from) && ("30".equals(to) || "51".equals(to)))
                    && !("30".equals(from) && "40".equals(to))) {
                throw new Fail(BAD_STATUS, "订单状态已变更，请刷新");
            } else if ("51".equals(to) && q.get("ordercomment").isEmpty()) {
                throw new Fail(PARAM, "取消原因不能为空");
            }
            o.addProperty("orderStatus", to);
            o.addProperty("orderStatusName", name(to));
            o.addProperty("orderHandleDesc", name(to));
            if ("51".equals(to)) {
                o.addProperty("closeReason", q.get("ordercomment"));
            }
            JsonObject d = new JsonObject();
            d.addProperty("orderSN", str(o, "orderSN"));
            d.addProperty("orderStatus", to);
            return d;
        });
        r.put("/newportal/31/pay/setpayamount.do", q -> {
            shopId(q);
            JsonObject c = payCode(q);
            BigDecimal amount = amount(q.get("payamount"));
            if (amount == null || amount.signum() <= 0) {
                throw new Fail(BAD_AMOUNT, "请输入正确的金额");
            }
            c.addProperty("payAmount", amount.toPlainString());
            c.addProperty("payStatus", "10");
            return new JsonObject();
        });
        r.put("/newportal/31/pay/pollpayresult.do", q -> {
            shopId(q);
            JsonObject d = new JsonObject();
            // 10 等待付款；20 支付完成 (只有测试代码能置为 20)；0 付款码失效
            d.addProperty("payStatus", str(payCode(q), "payStatus"));
            return d;
        });
        r.put("/portal/store/shopbindpaymentcodeurl.do", q -> {
            JsonObject u = login(q), sms = StubServer.sms(str(u, "phone"));
            JsonObject c = find(arr(data(), "codes"), "barCode", q.get("paymentcodeurl"));
            if (c == null || !"3".equals(str(c, "scanType"))) {
                throw new Fail(NO_CODE, "收款码不存在");
            } else if (str(sms, "code").isEmpty()) {
                throw new Fail(NO_SMS, "请先获取验证码");
            } else if (!str(sms, "key").equals(q.get("key")) || !str(sms, "code").equals(q.get("smscode"))) {
                throw new Fail(WRONG_SMS, "验证码错误");
            } else if (!str(c, "shopId").isEmpty()) {
                throw new Fail(BAD_STATUS, "该收款码已被绑定");
            }
            sms.remove("code");
            c.addProperty("shopId", str(u, "shopId"));
            JsonObject m = SellerMainHandlers.main(shop(u));
            m.addProperty("isBindingPos", "1");
            m.addProperty("posCode", q.get("paymentcodeurl"));
            JsonObject d = new JsonObject();
            d.addProperty("isSuccess", "1");
            return d;
        });
        r.put("/newportal/31/poscoupon/couponinfo.do", q -> {
            JsonObject m = figures(q, "storeid"), d = new JsonObject();
            for (String k : new String[]{"consumeAmount", "deductionAmount", "deductionLimit", "couponId", "couponStatus"}) {
                d.addProperty(k, str(m, k));
            }
            d.addProperty("couponDetail", "1".equals(str(m, "couponStatus"))
                    ? "消费满" + str(m, "consumeAmount") + "元，立减" + str(m, "deductionAmount") + "元" : "");
            d.addProperty("wapUrl", POS_PAY_URL);
            return d;
        });
        r.put("/newportal/31/poscoupon/couponedit.do", q -> {
            JsonObject m = figures(q, "shopid");
            BigDecimal consume = amount(q.get("consumeamount")), deduct = amount(q.get("deductionamount"));
            BigDecimal limit = q.get("deductionlimit").isEmpty() ? deduct : amount(q.get("deductionlimit"));
            if (consume == null || deduct == null || limit == null || deduct.signum() <= 0 || consume.signum() <= 0) {
                throw new Fail(BAD_AMOUNT, "请输入正确的金额");
            } else if (deduct.compareTo(consume) > 0 || limit.compareTo(consume) > 0 || deduct.compareTo(limit) > 0) {
                throw new Fail(BAD_AMOUNT, "优惠金额不能大于消费金额");
            } else if ("1".equals(q.get("type")) && !str(m, "couponId").equals(q.get("couponid"))) {
                throw new Fail(NO_COUPON, "优惠不存在");
            }
            if (!"1".equals(q.get("type"))) {
                m.addProperty("couponId", "c" + hex(4));
            }
            m.addProperty("couponStatus", "1");
            m.addProperty("consumeAmount", consume.toPlainString());
            m.addProperty("deductionAmount", deduct.toPlainString());
            m.addProperty("deductionLimit", limit.toPlainString());
            JsonObject d = new JsonObject();
            d.addProperty("couponId", str(m, "couponId"));
            return d;
        });
        r.put("/newportal/31/poscoupon/couponstop.do", q -> {
            JsonObject m = figures(q, "storeid");
            if (!"1".equals(str(m, "couponStatus")) || !str(m, "couponId").equals(q.get("couponid"))) {
                throw new Fail(NO_COUPON, "优惠不存在");
            }
            m.addProperty("couponStatus", "0");
            return new JsonObject();
        });
        r.put("/newportal/31/pay/rollcheck.do", q -> {
            String shopId = shopId(q);
            if (!shopId.equals(q.get("storeid"))) {
                throw new Fail(PARAM, "参数错误");
            }
            // 上次收到的交易号之后的收款，最新的在前（收银台只播报第一条）
            JsonArray list = new JsonArray();
            boolean after = q.get("tradeno").isEmpty();
            for (JsonElement e : arr(obj(data(), "collections"), shopId)) {
                if (after) {
                    list.add(e.deepCopy());
                }
                after |= str(e.getAsJsonObject(), "tradeNo").equals(q.get("tradeno"));
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) {
                newestFirst.add(list.get(i));
            }
            JsonObject d = new JsonObject(), in = new JsonObject();
            in.add("rollList", newestFirst);
            d.add("data", in); // poscashier PullHelper reads data.data
            return d;
        });
        r.put("/newseller/43/goods/novicepackagelist.do", q -> {
            JsonObject shop = shop(login(q));
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(state(), "novicePackages")) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "packageName").contains(q.get("keyword"))) {
                    JsonObject i = new JsonObject();
                    i.addProperty("packageId", str(p, "packageId"));
                    i.addProperty("packageName", str(p, "packageName"));
                    i.addProperty("packagePicUrl", str(p, "packagePicUrl"));
                    i.addProperty("packageProductCount", String.valueOf(arr(p, "goods").size()));
                    i.addProperty("defaultTagName", "默认分类");
                    i.addProperty("status", arr(shop, "addedPackages").contains(p.get("packageId")) ? "1" : "0");
                    list.add(i);
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });
        r.put("/portal/goods/searchmygoods.do", q -> {
            shopId(q);
            int num = StubServer.positive(q, "pagenum"), size = StubServer.positive(q, "pagesize");
            JsonArray all = market(q);
            JsonObject d = new JsonObject();
            d.add("goodsList", StubServer.page(all, num, size));
            d.addProperty("isLast", num * size >= all.size() ? 1 : 0);
            return d;
        });
        r.put("/portal/goods/onekeyallgoods.do", q -> {
            JsonArray picked = arr(obj(data(), "pickedGoods"), shopId(q)), all = market(q);
            for (JsonElement e : all) {
                if (!picked.contains(e.getAsJsonObject().get("goodsId"))) {
                    picked.add(e.getAsJsonObject().get("goodsId"));
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("isSuccess", all.size() > 0 ? 1 : 0);
            d.addProperty("count", all.size());
            return d;
        });
    }

    /**
     * goodsdetailbybarcode.do for a pay code (scanType 2) or a collection code (scanType 3): 3 bound
     * to this shop, 4 free, 5 bound to another; null for other codes (goods: GoodsHandlers, scanType 1).
     */
    static JsonObject scan(Req q, String code) {
        JsonObject c = find(arr(data(), "codes"), "barCode", code);
        if (c == null || "1".equals(str(c, "scanType"))) {
            return null;
        }
        JsonObject d = new JsonObject();
        d.addProperty("barCode", code);
        d.addProperty("scanType", str(c, "scanType"));
        String res = str(c, "scanResult");
        if ("3".equals(str(c, "scanType")) && !str(c, "shopId").isEmpty()) {
            res = shopId(q).equals(str(c, "shopId")) ? "3" : "5";
        }
        d.addProperty("scanResult", res);
        d.addProperty("scanMsg", "3".equals(res) ? "该收款码已绑定本店" : "5".equals(res) ? "该收款码已被其他店铺绑定" : "");
        return d;
    }

    private static JsonObject data() {
        return obj(state(), "sellerOrders");
    }

    private static String shopId(Req q) {
        return str(shop(login(q)), "shopId");
    }

    private static JsonArray orders(String shopId) {
        return arr(obj(data(), "orders"), shopId);
    }

    /** The main-screen figures of the signed-in shop; the shop id parameter must be that shop. */
    private static JsonObject figures(Req q, String param) {
        JsonObject shop = shop(login(q));
        if (!str(shop, "shopId").equals(q.get(param))) {
            throw new Fail(PARAM, "参数错误");
        }
        return SellerMainHandlers.main(shop);
    }

    private static JsonObject payCode(Req q) {
        JsonObject c = find(arr(data(), "codes"), "barCode", q.get("payid"));
        if (c == null || !"2".equals(str(c, "scanType"))) {
            throw new Fail(NO_CODE, "付款码不存在");
        }
        return c;
    }

    private static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s);
        } catch (Exception e) {
            return null;
        }
    }

    /** 1 new, 2 waiting, 3 done/cancelled. */
    private static String type(JsonObject o) {
        String s = str(o, "orderStatus");
        return "10".equals(s) ? "1" : "25".equals(s) || "30".equals(s) ? "2" : "3";
    }

    private static String name(String status) {
        switch (status) {
            case "10": return "新订单";
            case "25": return "备货中";
            case "30": return "配送中";
            case "40": return "已完成";
            default: return "已取消";
        }
    }

    private static JsonObject counts(String shopId) {
        JsonObject d = new JsonObject();
        d.add("allCountInfo", count(shopId, null, "全部订单"));
        d.add("totalCountInfo", count(shopId, null, "全部自营"));
        d.add("selfgetOrderCountInfo", count(shopId, "1", "上门自提"));
        d.add("sendOrderCountInfo", count(shopId, "2", "送货上门"));
        d.add("shareOrderCountInfo", count(null, null, "星链商品"));
        d.add("bindOrderCountInfo", count(null, null, "绑定分佣"));
        d.add("posOrderCountInfo", count(null, null, "POS线下订单"));
        d.addProperty("platformOrderCount", "0");
        d.addProperty("platformOrderCountDes", "平台订单(0)");
        return d;
    }

    private static JsonObject count(String shopId, String delivery, String label) {
        int[] n = new int[4];
        if (shopId != null) {
            for (JsonElement e : orders(shopId)) {
                JsonObject o = e.getAsJsonObject();
                if (delivery == null || delivery.equals("1".equals(str(o, "deliveryType")) ? "1" : "2")) {
                    n[Integer.parseInt(type(o))]++;
                    n[0]++;
                }
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("newOrderCount", String.valueOf(n[1]));
        c.addProperty("pretreatmentOrderCount", String.valueOf(n[2]));
        c.addProperty("confirmOrderCount", String.valueOf(n[3]));
        c.addProperty("totalOrderCount", String.valueOf(n[0]));
        c.addProperty("totalOrderCountDes", label + "(" + n[0] + ")");
        c.addProperty("hasNew", n[1] > 0 ? "1" : "0");
        return c;
    }

    /** Market goods matching word / category / area; sort 1 price up, 2 price down, else as stored. */
    private static JsonArray market(Req q) {
        JsonArray all = new JsonArray();
        for (JsonElement e : arr(data(), "marketGoods")) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "name").contains(q.get("word"))
                    && (q.get("categoryid").isEmpty() || q.get("categoryid").equals(str(g, "categoryId")))
                    && (q.get("firstcategoryid").isEmpty() || q.get("firstcategoryid").equals(str(g, "firstCategoryId")))
                    && (q.get("provinceid").isEmpty() || q.get("provinceid").equals(str(g, "provinceId")))
                    && (q.get("cityid").isEmpty() || q.get("cityid").equals(str(g, "cityId")))) {
                all.add(g.deepCopy());
            }
        }
        // sort: 1/2 sales, 3/4 price, 5/6 commission; odd ascending, even descending (the app's arrows)
        String sort = q.get("sort");
        if (sort.matches("[1-6]")) {
            String key = sort.compareTo("2") <= 0 ? "saleNum" : sort.compareTo("4") <= 0 ? "storePrice" : "drawPrice";
            java.util.List<JsonElement> l = new java.util.ArrayList<>();
            all.forEach(l::add);
            l.sort((a, b) -> amount(str(a.getAsJsonObject(), key)).compareTo(amount(str(b.getAsJsonObject(), key))));
            if (Integer.parseInt(sort) % 2 == 0) {
                java.util.Collections.reverse(l);
            }
            all = new JsonArray();
            l.forEach(all::add);
        }
        return all;
    }
}
