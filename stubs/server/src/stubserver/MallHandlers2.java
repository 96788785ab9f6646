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
            if (e.getAsJsonObject().get("orderid").getAsString().equals(id) || str(e.getAsJsonObject(), "smpOrderid").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The order that holds the package (order.packages[].id). */
    private static JsonObject orderOfPack(String id) {
        for (JsonElement e : ys2().getAsJsonArray("orders")) {
            if (byKey(StubServer.arr(e.getAsJsonObject(), "packages"), "id", id) != null) return e.getAsJsonObject();
        }
        return null;
    }

    /** Lines of the order in that package. */
    private static JsonArray lines(JsonObject order, String packageId) {
        JsonArray a = new JsonArray();
        for (JsonElement e : StubServer.arr(order, "goodsList")) if (str(e.getAsJsonObject(), "packageId").equals(packageId)) a.add(e);
        return a;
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
                if (st.isEmpty() || st.equals(e.getAsJsonObject().get("orderstatusvalue").getAsString())) all.add(e);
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
        registerRet(r);
        r.put("/mobileOrderStatusCount.do", q -> StubServer.ys("0", "", one("orderstatuscount", counts())));
        r.put("/mobileOrderCancel.do", q -> {
            JsonObject o = order(q.get("orderId"));
            if (o == null) return StubServer.ys("1", "订单不存在", null);
            if (!"WPA".equals(o.get("orderstatusvalue").getAsString()) && !"WAU".equals(o.get("orderstatusvalue").getAsString()))
                return StubServer.ys("1", "当前订单状态不能取消", null);
            o.addProperty("orderstatusvalue", "CLO");
            o.addProperty("orderstatuskey", "已取消");
            return StubServer.ys("0", "", one("data", new JsonObject()));
        });
        // Order detail (orderid = smpOrderid): the order with its packages ("areaSubOrders", each with
        // its lines); "data" is the detail as a JSON string, as the caller parses it.
        r.put("/mobileSmpOrderLineSearch.do", q -> {
            JsonObject o = order(q.get("orderid"));
            if (o == null) return StubServer.ys("1", "订单不存在", null);
            JsonObject d = new JsonObject();
            for (String[] k : new String[][]{{"orderid", "orderid"}, {"ordercode", "ordercode"}, {"smpOrderid", "smpOrderid"}, {"totalamount", "totalamount"},
                    {"finalMoney", "finalMoney"}, {"payTypeKey", "paytype"}, {"payTypeValue", "paytypename"}, {"createDate", "createdate"}, {"contact", "contact"},
                    {"recieveMobile", "recieveMobile"}, {"address", "address"}, {"salesName", "salesName"}, {"salesmanphone", "salesmanphone"}, {"comments", "comments"}}) {
                d.addProperty(k[0], str(o, k[1]));
            }
            String st = str(o, "orderstatusvalue");
            d.addProperty("discountMoney", String.format("%.2f", Double.parseDouble(str(o, "totalamount")) - Double.parseDouble(str(o, "finalMoney"))));
            d.addProperty("hasPayDetail", "WPA".equals(st) || "CLO".equals(st) ? "0" : "1");
            d.addProperty("totalFee_amount", str(o, "totalFee_amount").isEmpty() ? "0.00" : str(o, "totalFee_amount"));
            JsonArray subs = new JsonArray();
            int all = 0;
            for (JsonElement pe : StubServer.arr(o, "packages")) {
                JsonObject pk = pe.getAsJsonObject(), sub = new JsonObject();
                JsonArray lines = new JsonArray();
                int qty = 0;
                for (JsonElement le : lines(o, str(pk, "id"))) {
                    JsonObject l = le.getAsJsonObject(), line = new JsonObject();
                    line.addProperty("prodname", str(l, "pname"));
                    line.addProperty("soprice", str(l, "price"));
                    line.addProperty("qty", str(l, "qty"));
                    lines.add(line);
                    qty += num(str(l, "qty"), 0);
                }
                JsonArray tracks = StubServer.arr(pk, "tracks");
                for (String k : new String[]{"id", "shopno", "shopname"}) sub.addProperty(k, str(pk, k));
                sub.addProperty("orderid", str(o, "orderid"));
                sub.addProperty("ordercode", str(o, "ordercode"));
                sub.addProperty("tracksInfo", tracks.size() == 0 ? "" : str(tracks.get(0).getAsJsonObject(), "trackInfo"));
                sub.addProperty("totalQuantity", String.valueOf(qty));
                sub.addProperty("goodClassCount", String.valueOf(lines.size()));
                sub.add("data", lines);
                subs.add(sub);
                all += qty;
            }
            d.addProperty("areaTotalQuantity", String.valueOf(all));
            d.add("areaSubOrders", subs);
            JsonObject f = new JsonObject();
            f.addProperty("data", d.toString());
            return StubServer.ys("0", "", f);
        });
        // Logistics of a package (orderId = package id), newest first.
        r.put("/getOrderTrack.do", q -> {
            JsonObject o = orderOfPack(q.get("orderId"));
            return o == null ? StubServer.ys("1", "包裹不存在", null)
                    : StubServer.ys("0", "", one("data", StubServer.arr(byKey(StubServer.arr(o, "packages"), "id", q.get("orderId")), "tracks")));
        });
        // Goods of a package (orderid = package id), one group; "data" as a JSON string.
        r.put("/getGoodsByOrder.do", q -> {
            JsonObject o = orderOfPack(q.get("orderid"));
            if (o == null) return StubServer.ys("1", "包裹不存在", null);
            JsonArray group = new JsonArray(), groups = new JsonArray();
            double total = 0;
            for (JsonElement le : lines(o, q.get("orderid"))) {
                JsonObject l = le.getAsJsonObject().deepCopy();
                l.addProperty("lineId", str(l, "id"));
                group.add(l);
                total += Double.parseDouble(str(l, "amount"));
            }
            groups.add(group);
            JsonObject d = one("goodsList", groups);
            d.add("orderGiftList", new JsonArray());
            d.addProperty("totalamount", String.format("%.2f", total));
            d.addProperty("goodsRegionType", 0);
            JsonObject f = new JsonObject();
            f.addProperty("data", d.toString());
            return StubServer.ys("0", "", f);
        });
        // Re-order: each line of the order goes into the cart ("ys".cart, as /mobileCartAdd.do keeps it)
        // at the product's present price; lines of goods no longer sold are left out.
        r.put("/copyOrder.do", q -> {
            JsonObject o = order(q.get("orderId"));
            if (o == null) return StubServer.ys("1", "订单不存在", null);
            JsonObject ys = StubServer.state().getAsJsonObject("ys");
            int added = 0;
            for (JsonElement le : StubServer.arr(o, "goodsList")) {
                JsonObject l = le.getAsJsonObject(), p = byKey(StubServer.arr(ys, "products"), "prodid", str(l, "pid")), line = null;
                if (p == null) continue;
                for (JsonElement c : StubServer.arr(ys, "cart")) {
                    if (str(c.getAsJsonObject(), "prodid").equals(str(p, "prodid")) && str(c.getAsJsonObject(), "unit").equals(str(l, "unit"))) line = c.getAsJsonObject();
                }
                if (line == null) {
                    line = new JsonObject();
                    for (String k : new String[]{"prodid", "dpid", "deptId", "priceno", "price"}) line.addProperty(k, str(p, k));
                    line.addProperty("unit", str(l, "unit"));
                    line.addProperty("storeState", "");
                    line.addProperty("quantity", 0);
                    StubServer.arr(ys, "cart").add(line);
                }
                line.addProperty("quantity", line.get("quantity").getAsInt() + num(str(l, "qty"), 0));
                added++;
            }
            if (added == 0) return StubServer.ys("1", "订单商品已下架", null);
            JsonObject f = new JsonObject();
            f.addProperty("shoppingcartcount", String.valueOf(StubServer.arr(ys, "cart").size()));
            return StubServer.ys("0", "加入购物车成功", f);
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
        // XL wallet: a trade for an unpaid order paid by the wallet (paytype 5), handed to the wallet
        // (XLPayEntity is the whole body: resultCode "1" on success); the wallet answers unpaid.
        r.put("/mobileXLQBPay.do", q -> {
            JsonObject o = order(q.get("orderId")), f = new JsonObject();
            boolean ok = o != null && "WPA".equals(str(o, "orderstatusvalue")) && "5".equals(str(o, "paytype"));
            f.addProperty("resultCode", ok ? "1" : "0");
            if (ok) {
                f.addProperty("prepayId", "XL" + str(o, "ordercode"));
                f.addProperty("token", java.util.UUID.randomUUID().toString());
                f.addProperty("merchant_number", str(o, "merchant_number"));
                f.addProperty("mobileNo", str(o, "recieveMobile"));
            }
            return StubServer.ys(ok ? "0" : "1", o == null ? "订单不存在" : ok ? "" : "订单不能用XL钱包支付", f);
        });
    }

    private static JsonObject counts() {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"wpa", "wau", "wso", "wsn", "wrp", "wcf", "pay", "clo", "suc", "can"}) {
            int n = 0;
            for (JsonElement e : ys2().getAsJsonArray("orders")) {
                if (k.equalsIgnoreCase(e.getAsJsonObject().get("orderstatusvalue").getAsString())) n++;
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
                if (m.compareTo(from) < 0 || m.compareTo(to) > 0 || "CLO".equals(str(o, "orderstatusvalue"))) continue;
                orders++;
                total += Double.parseDouble(str(o, "finalMoney"));
            }
            JsonObject f = one("list", list);
            f.addProperty("orderqty", String.valueOf(orders));
            f.addProperty("totalmoneys", String.format("%.2f", total));
            return StubServer.ys("0", "", f);
        });
        // Purchase report's add to cart (type add): the cart line of /mobileCartAdd.do; answers the line count.
        r.put("/mobileCart.do", q -> {
            if (!"add".equals(q.get("type"))) return StubServer.ys("1", "操作类型错误", null);
            JsonObject added = (JsonObject) ((StubServer.Exact) r.get("/mobileCartAdd.do").handle(q)).json;
            if (!"0".equals(str(added, "status"))) return StubServer.ys("1", str(added, "errorMsg"), null);
            JsonObject d = new JsonObject();
            d.addProperty("count", String.valueOf(StubServer.arr(StubServer.state().getAsJsonObject("ys"), "cart").size()));
            return StubServer.ys("0", "", one("data", d));
        });
        // Collected goods: get a page, add data [{pid,deptId,dpid}] (a product once), del bpid "a,b" (answers the removed ones; the list drops them by bpid).
        r.put("/mobileBP.do", q -> {
            JsonArray fav = me().getAsJsonArray("favorites");
            if ("del".equals(q.get("type"))) {
                java.util.List<String> ids = java.util.Arrays.asList(q.get("bpid").split(","));
                JsonArray left = new JsonArray(), gone = new JsonArray();
                for (JsonElement e : fav) (ids.contains(str(e.getAsJsonObject(), "bpid")) ? gone : left).add(e);
                if (gone.size() == 0) return StubServer.ys("1", "收藏商品不存在", null);
                me().add("favorites", left);
                return StubServer.ys("0", "", one("data", gone));
            }
            if ("add".equals(q.get("type"))) {
                for (JsonElement e : com.google.gson.JsonParser.parseString(q.get("data")).getAsJsonArray()) {
                    String pid = str(e.getAsJsonObject(), "pid");
                    JsonObject p = byKey(me().getAsJsonArray("nearbyProducts"), "prodid", pid);
                    if (p == null) p = byKey(StubServer.arr(StubServer.state().getAsJsonObject("ys"), "products"), "prodid", pid);
                    if (p == null) return StubServer.ys("1", "商品不存在", null);
                    if (byKey(fav, "prodid", pid) != null) continue;
                    JsonObject n = p.deepCopy();
                    n.addProperty("bpid", "BP" + pid);
                    fav.add(n);
                }
                return StubServer.ys("0", "", null);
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
                if (!str(p, "deptId").equals(q.get("nearDeptId")) || !str(p, "prodname").contains(q.get("querystring"))) continue;
                // productUnit (单单位): the unit of the product's minUnit, one of it
                JsonObject row = p.deepCopy(), u = byKey(p.getAsJsonArray("units"), "unit", str(p, "minUnit"));
                if (u != null) {
                    row.add("productUnit", u = u.deepCopy());
                    u.addProperty("count", 1);
                }
                all.add(row);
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

    private static JsonObject ret() {
        return StubServer.state().getAsJsonObject("ys2ret");
    }

    private static JsonObject byKey(JsonArray a, String k, String v) {
        for (JsonElement e : a) if (str(e.getAsJsonObject(), k).equals(v)) return e.getAsJsonObject();
        return null;
    }

    /** Returns: products waiting to be returned (refId), return orders, trade lines to pick from. */
    static void registerRet(Map<String, StubServer.Handler> r) {
        r.put("/mobileRetSalesRptYSSearch.do", q -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : ret().getAsJsonArray("waitProducts")) if (str(e.getAsJsonObject(), "pname").contains(q.get("pname"))) all.add(e);
            return StubServer.ys("0", "", one("data", page(all, num(q.get("currentPage"), 1), num(q.get("pageSize"), 40))));
        });
        // data: JSON list of lines; a known refId changes quantity/unit, no refId adds a trade line.
        r.put("/mobileRetSalesRptYSSave.do", q -> {
            JsonArray lines;
            try {
                lines = com.google.gson.JsonParser.parseString(q.get("data")).getAsJsonArray();
            } catch (RuntimeException e) {
                return StubServer.ys("1", "参数错误", null);
            }
            JsonArray wait = ret().getAsJsonArray("waitProducts");
            for (JsonElement e : lines) {
                JsonObject l = e.getAsJsonObject(), w = byKey(wait, "refId", str(l, "refId"));
                if (w == null) {
                    JsonObject src = null;
                    for (JsonElement t : ret().getAsJsonArray("trades")) if (src == null) src = byKey(t.getAsJsonObject().getAsJsonArray("orderLines"), "pid", str(l, "pid"));
                    if (src == null) return StubServer.ys("1", "商品不存在", null);
                    int seq = ret().get("seq").getAsInt() + 1;
                    ret().addProperty("seq", seq);
                    w = new JsonObject();
                    for (String k : new String[]{"pid", "pname", "pmodel", "partno", "npartno", "units"}) w.add(k, src.get(k));
                    w.addProperty("picurl", str(src, "imgurl"));
                    w.addProperty("cno", str(src, "rcno"));
                    w.addProperty("priceno", str(src, "priceno"));
                    w.addProperty("refId", "R" + seq);
                }
                int qty = l.has("qty") ? l.get("qty").getAsInt() : 0;
                if (qty <= 0) return StubServer.ys("1", "数量必须大于0", null);
                JsonObject u = byKey(w.getAsJsonArray("units"), "unit", str(l, "punit"));
                if (u == null) return StubServer.ys("1", "单位不存在", null);
                double price = l.has("pprice") ? l.get("pprice").getAsDouble() : 0;
                w.addProperty("qty", qty);
                w.addProperty("punit", str(l, "punit"));
                w.addProperty("pprice", price);
                w.addProperty("prate", u.get("prate").getAsInt());
                w.addProperty("pprate", u.get("prate").getAsInt());
                w.addProperty("amount", String.format("%.2f", qty * price));
                if (!wait.contains(w)) wait.add(w);
            }
            return StubServer.ys("0", "", null);
        });
        r.put("/mobileRetSalesRptYSDel.do", q -> {
            java.util.List<String> ids = java.util.Arrays.asList(q.get("refIds").split(","));
            JsonArray left = new JsonArray(), wait = ret().getAsJsonArray("waitProducts");
            for (JsonElement e : wait) if (!ids.contains(str(e.getAsJsonObject(), "refId"))) left.add(e);
            if (left.size() == wait.size()) return StubServer.ys("1", "退货商品不存在", null);
            ret().add("waitProducts", left);
            return StubServer.ys("0", "", null);
        });
        // Commit: the chosen waiting products become a new return order (status WAU, waiting for audit).
        r.put("/mobileRetSalesRptSave.do", q -> {
            if (q.get("refdate").isEmpty()) return StubServer.ys("1", "请选择退货日期", null);
            if (!"H01".equals(q.get("shiptype")) && !"K01".equals(q.get("shiptype"))) return StubServer.ys("1", "退货方式错误", null);
            if (!"3".equals(q.get("paytype")) && !"4".equals(q.get("paytype"))) return StubServer.ys("1", "支付方式错误", null);
            java.util.List<String> ids = java.util.Arrays.asList(q.get("refIds").split(","));
            JsonArray left = new JsonArray(), lines = new JsonArray();
            double total = 0;
            for (JsonElement e : ret().getAsJsonArray("waitProducts")) {
                if (ids.contains(str(e.getAsJsonObject(), "refId"))) {
                    lines.add(e);
                    total += Double.parseDouble(str(e.getAsJsonObject(), "amount"));
                } else left.add(e);
            }
            if (lines.size() != ids.size()) return StubServer.ys("1", "退货商品不存在", null);
            int seq = ret().get("seq").getAsInt() + 1;
            ret().addProperty("seq", seq);
            JsonObject o = new JsonObject();
            o.addProperty("inno", "RT" + q.get("refdate").replace("-", "") + String.format("%03d", seq));
            o.addProperty("intime", q.get("refdate"));
            o.addProperty("createtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            o.addProperty("ysorderstatus", "WAU");
            o.addProperty("remarks", q.get("remarks"));
            o.addProperty("yspaytype", q.get("paytype"));
            o.addProperty("shiptype", q.get("shiptype"));
            o.addProperty("totalamount", String.format("%.2f", total));
            o.add("refundList", lines);
            ret().getAsJsonArray("orders").add(o);
            ret().add("waitProducts", left);
            return StubServer.ys("0", "", null);
        });
        // Return orders, newest first; innoc filters on the order number, status on ysorderstatus.
        r.put("/mobileRetSalesRptSearch.do", q -> {
            JsonArray all = new JsonArray(), orders = ret().getAsJsonArray("orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject o = orders.get(i).getAsJsonObject();
                if (str(o, "inno").contains(q.get("innoc")) && (q.get("status").isEmpty() || q.get("status").equals(str(o, "ysorderstatus")))) all.add(o);
            }
            return StubServer.ys("0", "", one("data", page(all, num(q.get("currentPage"), 1), num(q.get("pageSize"), 40))));
        });
        // Trade lines (orders with their lines) to pick products to return from.
        r.put("/mobileOrderDetailList.do", q -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : ret().getAsJsonArray("trades")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                if (!str(t, "ordercode").contains(q.get("orderCode")) || !q.get("orderStatus").isEmpty() && !q.get("orderStatus").equals(str(t, "orderstatuskey"))) continue;
                JsonArray ls = new JsonArray();
                for (JsonElement l : t.getAsJsonArray("orderLines")) if (str(l.getAsJsonObject(), "pname").contains(q.get("pname"))) ls.add(l);
                t.add("orderLines", ls);
                if (ls.size() > 0) all.add(t);
            }
            return StubServer.ys("0", "", one("data", page(all, num(q.get("currentPage"), 1), num(q.get("pageSize"), 40))));
        });
    }
}
