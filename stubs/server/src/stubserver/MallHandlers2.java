package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Esunny mall, part 2 (orders, me tab, messages, nearby shops, pay): answers from state key "ys2"
 * in the esunny envelope (StubServer.ys). Payments answer unpaid.
 */
final class MallHandlers2 {
    private MallHandlers2() {
    }

    private static JsonObject ys2() {
        return StubServer.state().getAsJsonObject("ys2");
    }

    private static JsonObject one(String k, JsonElement v) {
        JsonObject o = new JsonObject();
        o.add(k, v);
        return o;
    }

    private static JsonObject order(String id) {
        for (JsonElement e : ys2().getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("orderid").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static void register(Map<String, StubServer.Handler> r) {
        r.put("/mobileAnnouncementList.do", q -> {
            StubServer.Exact x = StubServer.ys("0", "", one("data", one("annList", ys2().get("announcements"))));
            ((JsonObject) x.json).addProperty("state", "0");
            return x;
        });
        r.put("/mobileNearDeptList.do", q -> StubServer.ys("0", "", one("pDeptMOList", ys2().get("nearbyShops"))));
        r.put("/mobileMybalanceDetail.do", q -> {
            if (q.get("ntcno").isEmpty()) return StubServer.ys("1", "客户编号为空", null);
            return StubServer.ys("0", "", ys2().getAsJsonObject("balance"));
        });
        r.put("/mobileSmpOrderSearch.do", q -> {
            String st = q.get("orderStatus");
            int page = Math.max(1, q.get("currentPage").isEmpty() ? 1 : Integer.parseInt(q.get("currentPage")));
            int size = q.get("pageSize").isEmpty() ? 10 : Integer.parseInt(q.get("pageSize"));
            JsonArray all = new JsonArray();
            for (JsonElement e : ys2().getAsJsonArray("orders")) {
                if (st.isEmpty() || st.equals(e.getAsJsonObject().get("orderstatuskey").getAsString())) all.add(e);
            }
            JsonArray pageRows = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) pageRows.add(all.get(i));
            JsonObject f = one("data", pageRows);
            f.addProperty("currentPage", page);
            f.addProperty("totalPage", Math.max(1, (all.size() + size - 1) / size));
            f.add("orderstatuscount", counts());
            return StubServer.ys("0", "", f);
        });
        r.put("/mobileOrderStatusCount.do", q -> StubServer.ys("0", "", one("orderstatuscount", counts())));
        r.put("/mobileOrderCancel.do", q -> {
            JsonObject o = order(q.get("orderId"));
            if (o == null) return StubServer.ys("1", "订单不存在", null);
            if (!"WPA".equals(o.get("orderstatuskey").getAsString()) && !"WAU".equals(o.get("orderstatuskey").getAsString()))
                return StubServer.ys("1", "当前订单状态不能取消", null);
            o.addProperty("orderstatuskey", "CAN");
            o.addProperty("orderstatusvalue", "已取消");
            return StubServer.ys("0", "", null);
        });
        // Payments: the order stays unpaid.
        r.put("/mobileneobypayorder.do", q -> order(q.get("orderId")) == null
                ? StubServer.ys("1", "订单不存在", null) : StubServer.ys("1", "犇元支付未完成，订单未付款", null));
        r.put("/mobileWeixinPay.do", q -> {
            JsonObject f = new JsonObject();
            f.addProperty("resultCode", "0");
            return StubServer.ys(order(q.get("orderId")) == null ? "1" : "0",
                    order(q.get("orderId")) == null ? "订单不存在" : "微信支付未完成", f);
        });
    }

    private static JsonObject counts() {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"wpa", "wau", "wso", "wsn", "wrp", "wcf", "pay", "clo", "suc", "can"}) {
            int n = 0;
            for (JsonElement e : ys2().getAsJsonArray("orders")) {
                if (k.equalsIgnoreCase(e.getAsJsonObject().get("orderstatuskey").getAsString())) n++;
            }
            c.addProperty(k + "Count", n);
        }
        return c;
    }
}
