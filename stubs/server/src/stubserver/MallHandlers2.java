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
        registerMe(r);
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

    private static JsonObject me() {
        return StubServer.state().getAsJsonObject("ys2me");
    }

    private static int num(String v, int def) {
        try {
            return v.isEmpty() ? def : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray rows = new JsonArray();
        for (int i = (Math.max(1, page) - 1) * size; i < Math.min(all.size(), Math.max(1, page) * size); i++) rows.add(all.get(i));
        return rows;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** Me tab: salesmen, purchase report, collections, brands, addresses, nearby shop goods. */
    static void registerMe(Map<String, StubServer.Handler> r) {
        r.put("/mobileEmployee.do", q -> {
            JsonObject f = one("data", me().get("employees"));
            f.addProperty("msg", "");
            return StubServer.ys("0", "", f);
        });
        r.put("/addressConsole.do", q -> "get".equals(q.get("type"))
                ? StubServer.ys("0", "", one("addressMOList", me().get("addresses")))
                : StubServer.ys("1", "操作类型错误", null));
        // Purchase report: rows of the months startdate..enddate (yyyyMM) summed per product,
        // ranked by quantity (type qty) or money (type money), the first "size" rows.
        r.put("/mobileShopTable.do", q -> {
            if (q.get("ntcno").isEmpty()) return StubServer.ys("1", "客户编号为空", null);
            String from = q.get("startdate"), to = q.get("enddate");
            if (from.compareTo(to) > 0) return StubServer.ys("1", "开始时间不能大于结束时间", null);
            boolean money = "money".equals(q.get("type"));
            Map<String, JsonObject> sum = new java.util.LinkedHashMap<>();
            for (JsonElement e : me().getAsJsonArray("purchases")) {
                JsonObject p = e.getAsJsonObject();
                String m = str(p, "month");
                if (m.compareTo(from) < 0 || m.compareTo(to) > 0) continue;
                JsonObject row = sum.get(str(p, "prodid"));
                if (row == null) {
                    row = p.deepCopy();
                    row.remove("month");
                    row.addProperty("totalqty", 0);
                    row.addProperty("totalprice", 0.0);
                    sum.put(str(p, "prodid"), row);
                }
                row.addProperty("totalqty", row.get("totalqty").getAsInt() + p.get("totalqty").getAsInt());
                row.addProperty("totalprice", row.get("totalprice").getAsDouble() + p.get("totalprice").getAsDouble());
            }
            java.util.List<JsonObject> rows = new java.util.ArrayList<>(sum.values());
            rows.sort((a, b) -> money ? Double.compare(b.get("totalprice").getAsDouble(), a.get("totalprice").getAsDouble())
                    : Integer.compare(b.get("totalqty").getAsInt(), a.get("totalqty").getAsInt()));
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.min(rows.size(), num(q.get("size"), 10)); i++) list.add(rows.get(i));
            int orders = 0;
            double total = 0;
            for (JsonElement e : ys2().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                String m = str(o, "createdate").replace("-", "");
                m = m.length() >= 6 ? m.substring(0, 6) : m;
                if (m.compareTo(from) < 0 || m.compareTo(to) > 0 || "CAN".equals(str(o, "orderstatuskey"))) continue;
                orders++;
                total += Double.parseDouble(str(o, "finalMoney"));
            }
            JsonObject f = one("list", list);
            f.addProperty("orderqty", String.valueOf(orders));
            f.addProperty("totalmoneys", String.format("%.2f", total));
            return StubServer.ys("0", "", f);
        });
        // Collected goods: get a page, del bpid "a,b" (answers page 1 of what is left).
        r.put("/mobileBP.do", q -> {
            JsonArray fav = me().getAsJsonArray("favorites");
            if ("del".equals(q.get("type"))) {
                java.util.List<String> ids = java.util.Arrays.asList(q.get("bpid").split(","));
                JsonArray left = new JsonArray();
                for (JsonElement e : fav) if (!ids.contains(str(e.getAsJsonObject(), "bpid"))) left.add(e);
                if (left.size() == fav.size()) return StubServer.ys("1", "收藏商品不存在", null);
                me().add("favorites", left);
                return StubServer.ys("0", "", one("data", page(left, 1, num(q.get("pageSize"), 10))));
            }
            return StubServer.ys("0", "", one("data", page(fav, num(q.get("currentPage"), 1), num(q.get("pageSize"), 10))));
        });
        // Brand library of the buyer: get / add brandid / del bbrandid.
        r.put("/mobileBrandLibrary.do", q -> {
            JsonArray lib = me().getAsJsonArray("brandLibrary");
            String type = q.get("type");
            if ("add".equals(type)) {
                JsonObject b = null;
                for (JsonElement e : me().getAsJsonArray("brands")) if (str(e.getAsJsonObject(), "brandid").equals(q.get("brandid"))) b = e.getAsJsonObject();
                if (b == null) return StubServer.ys("1", "品牌不存在", null);
                for (JsonElement e : lib) if (str(e.getAsJsonObject(), "brandid").equals(q.get("brandid"))) return StubServer.ys("1", "该品牌已收藏", null);
                JsonObject n = b.deepCopy();
                int seq = me().get("bbrandSeq").getAsInt() + 1;
                me().addProperty("bbrandSeq", seq);
                n.addProperty("bbrandid", "BB" + seq);
                lib.add(n);
                JsonObject f = new JsonObject();
                f.addProperty("brandid", str(n, "brandid"));
                f.addProperty("bbrandid", str(n, "bbrandid"));
                return StubServer.ys("0", "", f);
            } else if ("del".equals(type)) {
                java.util.List<String> ids = java.util.Arrays.asList(q.get("bbrandid").split(","));
                JsonArray left = new JsonArray();
                for (JsonElement e : lib) if (!ids.contains(str(e.getAsJsonObject(), "bbrandid"))) left.add(e);
                if (left.size() == lib.size()) return StubServer.ys("1", "收藏品牌不存在", null);
                me().add("brandLibrary", left);
                JsonObject f = new JsonObject();
                f.addProperty("bbrandid", q.get("bbrandid"));
                return StubServer.ys("0", "", f);
            }
            return StubServer.ys("0", "", one("data", lib));
        });
        // All brands, each marked as in the buyer's library or not.
        r.put("/mobileBrand.do", q -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : me().getAsJsonArray("brands")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.addProperty("isinusermark", "0");
                for (JsonElement l : me().getAsJsonArray("brandLibrary")) {
                    if (str(l.getAsJsonObject(), "brandid").equals(str(b, "brandid"))) {
                        b.addProperty("isinusermark", "1");
                        b.addProperty("bbrandid", str(l.getAsJsonObject(), "bbrandid"));
                    }
                }
                all.add(b);
            }
            return StubServer.ys("0", "", one("data", all));
        });
        r.put("/mobileNearDeptProductList.do", q -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : me().getAsJsonArray("nearbyProducts")) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "deptId").equals(q.get("nearDeptId")) && str(p, "prodname").contains(q.get("querystring"))) all.add(p);
            }
            return StubServer.ys("0", "", one("data", page(all, num(q.get("currentPage"), 1), num(q.get("pageSize"), 40))));
        });
        r.put("/mobileNearDeptProductDetail.do", q -> {
            for (JsonElement e : me().getAsJsonArray("nearbyProducts")) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "prodid").equals(q.get("pid"))) {
                    JsonObject f = p.deepCopy();
                    f.addProperty("pid", str(p, "prodid"));
                    f.addProperty("pname", str(p, "prodname"));
                    f.add("imgurl", p.get("images"));
                    return StubServer.ys("0", "", f);
                }
            }
            return StubServer.ys("1", "商品不存在", null);
        });
    }
}
