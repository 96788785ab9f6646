/*
 * Serves the cloud-shop request paths from one in-memory JSON tree, state().cloudShop, which the
 * handlers read and several edit in place. register maps each path to a handler. Lookup helpers
 * such as goods, sku, supplier and order throw Fail with an error code when an entry is missing.
 * The signed-in user's shopId, taken from login, keys the carts and picked goods, and the order
 * lookups check it. Cart lines go through settle and then submit, which turns them into a
 * pre-order. Nothing here charges money, and no handler sets an order's payStatus to 1.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.SellerStartHandlers.PARAM;
import static stubserver.SellerStartHandlers.login;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Handler;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.arr;
import static stubserver.StubServer.find;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.state;
import static stubserver.StubServer.str;

/**
 * Cloud shop (cloudshopmodule, hosts ys.cloud.example / up.mall.example). Data: state.cloudShop:
 * categories (level 1 → children level 2 → children level 3), brands, suppliers (info, promotion tiers
 * promoActv[].tiers, categs), goods (supplierId, categId (level 3), brandId, skus [{specId, props,
 * price, inventory, minBuyNum, ladder}]), ads, payChannels, refundCauses; per shop (signed-in user's
 * shopId): carts[shopId] [{specId, goodsId, supplierId, amount}], picked[shopId] (bought goods, editable),
 * orders (pre-orders: orderSn, shopId, totalFee, payStatus 0 unpaid / 1 paid (only a test sets it), goods),
 * returns.
 */
final class CloudHandlers {

    static final int NO_GOODS = 3002001, NO_SUPPLIER = 3002002, STOCK = 3002003, NO_ORDER = 3002004,
            GOODS_CHANGED = 6822002, BAD_AMOUNT = 3002005;

    private CloudHandlers() {
    }

    static JsonObject cs() {
        return obj(state(), "cloudShop");
    }

    static void register(Map<String, Handler> r) {
        r.put("/ysnewbuyer/63/market/home/homeindex.do", q -> home());
        r.put("/ysnewbuyer/63/market/goods/goodscateglist.do", CloudHandlers::categs);
        r.put("/ysnewbuyer/63/market/supplier/brandlist.do", CloudHandlers::brands);
        r.put("/ysnewbuyer/63/market/search/search.do", CloudHandlers::search);
        r.put("/ysnewbuyer/63/market/goods/goodsdetailinfo.do", CloudHandlers::detail);
        r.put("/ysnewbuyer/63/market/goods/goodsspecinfo.do", CloudHandlers::spec);
        r.put("/ysnewbuyer/63/market/supplier/supplierindex.do", CloudHandlers::supplierIndex);
        r.put("/ysbuyer/cart/cartlist.do", q -> cart(shopId(q)));
        r.put("/ysbuyer/cart/updatecart.do", CloudHandlers::updateCart);
        r.put("/ysbuyer/cart/batchdeletecart.do", q -> {
            String shopId = shopId(q);
            Set<String> ids = csv(q.get("specids"));
            if (ids.isEmpty()) {
                throw new Fail(PARAM, "请选择商品");
            }
            JsonArray c = cartOf(shopId);
            for (int i = c.size() - 1; i >= 0; i--) {
                if (ids.contains(str(c.get(i).getAsJsonObject(), "specId"))) {
                    c.remove(i);
                }
            }
            return new JsonObject();
        });
        r.put("/ysbuyer/cart/batchupdatecart.do", q -> {
            String shopId = shopId(q);
            List<String> ids = new ArrayList<>(csv(q.get("specids")));
            String[] nums = q.get("goodsquantityarr").split(",");
            for (int i = 0; i < ids.size() && i < nums.length; i++) {
                JsonObject line = find(cartOf(shopId), "specId", ids.get(i));
                if (line != null) {
                    line.addProperty("amount", amount(nums[i]));
                }
            }
            return cart(shopId);
        });
        r.put("/ysbuyer/cart/settle.do", q -> settle(shopId(q), csv(q.get("specids"))));
        r.put("/ysbuyer/order/submitpreorder.do", CloudHandlers::submit);
        r.put("/ysbuyer/order/getpaytype.do", q -> {
            shopId(q);
            JsonObject d = new JsonObject();
            d.add("channelList", arr(cs(), "payChannels").deepCopy());
            return d;
        });
        // No payment provider is contacted: the reply is built from the stored order alone, with a
        // fixed notify URL and a prepayId made of "wx" plus the order number, and only the chosen
        // payChannel is written back while payStatus stays as it was.
        r.put("/ysnewbuyer/61/pay/wecat/placeOrder.do", q -> {
            JsonObject o = order(q, q.get("orderno"));
            JsonObject ch = find(arr(cs(), "payChannels"), "payChannel", q.get("paychannel"));
            if (ch == null) {
                throw new Fail(PARAM, "不支持的支付方式");
            }
            if ("1".equals(str(o, "payStatus"))) {
                throw new Fail(NO_ORDER, "订单已支付");
            }
            o.addProperty("payChannel", q.get("paychannel"));
            JsonObject d = new JsonObject();
            d.addProperty("tradeNo", str(o, "orderSn"));
            d.addProperty("subject", "云商订单" + str(o, "orderSn"));
            d.addProperty("body", "云商进货");
            d.addProperty("totalFee", str(o, "totalFee"));
            d.addProperty("notifyUrl", "http://ys.cloud.example/ysnewbuyer/61/pay/notify.do");
            d.addProperty("prepayId", "wx" + str(o, "orderSn"));
            return d;
        });
        r.put("/ysnewbuyer/63/market/goods/purchasedgoodslist.do", q -> {
            JsonArray all = picked(shopId(q));
            int num = StubServer.positive(q, "pagenum"), size = StubServer.positive(q, "pagesize");
            JsonArray list = new JsonArray();
            for (JsonElement e : StubServer.page(all, num, size)) {
                JsonObject p = e.getAsJsonObject(), o = new JsonObject();
                for (String k : new String[]{"goodsId", "specId", "supplierId", "goodsName", "logoUrl", "unpack", "specProperties"}) {
                    o.addProperty(k, str(p, k));
                }
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.addProperty("isLast", num * size >= all.size() ? "1" : "0");
            return d;
        });
        r.put("/ysnewbuyer/63/market/repertory/loadeditgoods.do", q -> {
            JsonObject p = pickedGoods(q);
            JsonObject d = p.deepCopy();
            d.remove("unpack");
            d.remove("unpack_");
            if (p.has("unpack_")) {
                d.add("unpack", p.get("unpack_").deepCopy());
            }
            d.add("tagList", arr(cs(), "tags").deepCopy());
            for (JsonElement t : arr(d, "tagList")) {
                t.getAsJsonObject().addProperty("selected", str(t.getAsJsonObject(), "tagId").equals(str(p, "tagId")) ? "1" : "0");
            }
            return d;
        });
        r.put("/ysnewbuyer/63/market/goods/editgoods.do", CloudHandlers::editGoods);
        r.put("/ysnewbuyer/61/order/return_goods_list.do", q -> {
            JsonObject o = order(q, q.get("ordersn"));
            return returnInfo(o, q.get("goodsid"), q.get("goodsspecid"));
        });
        r.put("/ysbuyer/postorder/returnview.do", q -> {
            JsonObject ret = find(arr(cs(), "returns"), "returnSn", q.get("returnsn"));
            if (ret == null || !shopId(q).equals(str(ret, "shopId"))) {
                throw new Fail(NO_ORDER, "售后单不存在");
            }
            JsonObject info = returnInfo(order(q, str(ret, "orderSn")), "", "");
            for (String k : new String[]{"reason", "memo", "applyAmount"}) {
                info.addProperty(k, str(ret, k));
            }
            info.add("urlList", arr(ret, "urlList").deepCopy());
            info.addProperty("maxReturnAmount", str(info, "totalAmount"));
            JsonObject detail = new JsonObject();
            detail.add("returnInfo", info);
            JsonObject d = new JsonObject();
            d.add("detail", detail);
            return d;
        });
        r.put("/ysbuyer/postorder/refundcauselist.do", q -> {
            JsonObject d = new JsonObject();
            d.add("list", arr(cs(), "refundCauses").deepCopy());
            return d;
        });
        r.put("/ysbuyer/postorder/returnapply.do", CloudHandlers::returnApply);
        r.put("/portal/market/goodslist.do", CloudHandlers::olderGoodsList);
        r.put("/portal/market/updatecart.do", q -> {
            // Older goods list: adds amount of the goods' first spec in stock to the cart.
            String shopId = shopId(q);
            if (!"3".equals(q.get("action"))) {
                throw new Fail(PARAM, "action 参数错误");
            }
            JsonObject g = goods(q.get("goodsid"));
            int amount = amount(q.get("amount"));
            JsonObject s = null;
            for (JsonElement e : arr(g, "skus")) {
                if (s == null && e.getAsJsonObject().get("inventory").getAsInt() > 0) {
                    s = e.getAsJsonObject();
                }
            }
            JsonObject line = s == null ? null : find(cartOf(shopId), "specId", str(s, "specId"));
            int total = amount + (line == null ? 0 : line.get("amount").getAsInt());
            if (s == null || total > s.get("inventory").getAsInt()) {
                throw new Fail(STOCK, "库存不足");
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("specId", str(s, "specId"));
                line.addProperty("goodsId", str(g, "goodsId"));
                line.addProperty("supplierId", str(g, "supplierId"));
                cartOf(shopId).add(line);
            }
            line.addProperty("amount", total);
            return new JsonObject();
        });
    }

    /** Older goods list (GoodsListActivity): ordertype 1 sales, 2 price, 3 newest; paging optional. */
    private static JsonObject olderGoodsList(Req q) {
        String shopId = shopId(q), type = q.get("ordertype");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : arr(cs(), "goods")) {
            all.add(e.getAsJsonObject());
        }
        if ("1".equals(type)) {
            sortGoods(all, "4");
        } else if ("2".equals(type)) {
            sortGoods(all, "7");
        } else if ("3".equals(type)) {
            sortGoods(all, "10");
        } else {
            throw new Fail(PARAM, "ordertype 参数错误");
        }
        int num = 1, size = all.size();
        if (!q.get("pagenum").isEmpty() || !q.get("pagesize").isEmpty()) {
            num = StubServer.positive(q, "pagenum");
            size = StubServer.positive(q, "pagesize");
        }
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            JsonObject g = all.get(i), s = supplier(str(g, "supplierId")), o = new JsonObject();
            o.addProperty("storeId", str(s, "supplierId"));
            o.addProperty("storeName", str(s, "supplierName"));
            o.addProperty("goodsId", str(g, "goodsId"));
            o.addProperty("goodsName", str(g, "goodsName"));
            o.addProperty("goodsImage", str(g, "logoUrl"));
            o.addProperty("goodsPrice", money(price(g)));
            o.addProperty("goodSaleNum", str(g, "saleNum"));
            o.addProperty("goodsAmount", str(goodsInfo(g), "inventory"));
            o.addProperty("buyMinNum", str(arr(g, "skus").get(0).getAsJsonObject(), "minBuyNum"));
            JsonArray promo = arr(s, "promoActv");
            o.addProperty("goodsActivityDesc", promo.size() == 0 ? "" : arr(promo.get(0).getAsJsonObject(), "contents").get(0).getAsString());
            list.add(o);
        }
        int inCart = 0;
        for (JsonElement e : cartOf(shopId)) {
            inCart += e.getAsJsonObject().get("amount").getAsInt();
        }
        JsonObject d = new JsonObject();
        d.add("goodsList", list);
        d.addProperty("isLast", num * size >= all.size() ? "1" : "0");
        d.addProperty("total", String.valueOf(all.size()));
        d.addProperty("cartGoodsNum", String.valueOf(inCart));
        return d;
    }

    // ---------------------------------------------------------------- browsing

    private static JsonObject home() {
        JsonObject d = new JsonObject();
        d.add("adList", arr(cs(), "ads").deepCopy());
        JsonArray hot = new JsonArray();
        for (JsonElement e : arr(cs(), "categories")) {
            for (JsonElement c2 : arr(e.getAsJsonObject(), "children")) {
                JsonObject c = c2.getAsJsonObject(), h = new JsonObject();
                h.addProperty("subjectId", str(c, "categId"));
                h.addProperty("subjectName", str(c, "categName"));
                h.addProperty("logoUrlS", str(c, "logoUrl"));
                if (hot.size() < 6) {
                    hot.add(h);
                }
            }
        }
        d.add("hotGoodsCategs", hot);
        JsonArray brands = new JsonArray();
        for (JsonElement e : arr(cs(), "brands")) {
            if (brands.size() < 8) {
                brands.add(e.deepCopy());
            }
        }
        d.add("brandList", brands);
        JsonArray sup = new JsonArray();
        for (JsonElement e : arr(cs(), "suppliers")) {
            JsonObject s = e.getAsJsonObject(), o = supplierBasic(s);
            o.addProperty("logoUrl", str(s, "logoUrl"));
            JsonArray goods = new JsonArray();
            for (JsonObject g : goodsOf(str(s, "supplierId"))) {
                if (goods.size() < 3) {
                    goods.add(goodsRow(g));
                }
            }
            o.add("goodsList", goods);
            sup.add(o);
        }
        d.add("recommSuppliers", sup);
        d.add("supplierAd", arr(cs(), "ads").deepCopy());
        return d;
    }

    private static JsonObject categs(Req q) {
        StubServer.positive(q, "pagenum");
        StubServer.positive(q, "pagesize");
        JsonArray list = new JsonArray();
        String id = q.get("categoryid");
        if (id.isEmpty()) {
            for (JsonElement e : arr(cs(), "categories")) {
                list.add(categ(e.getAsJsonObject()));
            }
        } else {
            JsonObject c1 = find(arr(cs(), "categories"), "categId", id);
            if (c1 == null) {
                throw new Fail(PARAM, "分类不存在");
            }
            for (JsonElement e : arr(c1, "children")) {
                JsonObject o = categ(e.getAsJsonObject());
                JsonArray sub = new JsonArray();
                for (JsonElement c3 : arr(e.getAsJsonObject(), "children")) {
                    JsonObject s = categ(c3.getAsJsonObject());
                    s.addProperty("logoUrl", str(c3.getAsJsonObject(), "logoUrl"));
                    sub.add(s);
                }
                o.add("subCategory", sub);
                list.add(o);
            }
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return d;
    }

    private static JsonObject categ(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("categId", str(c, "categId"));
        o.addProperty("categName", str(c, "categName"));
        return o;
    }

    private static JsonObject brands(Req q) {
        String supplierId = q.get("supplierid");
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : arr(cs(), "brands")) {
            JsonObject b = e.getAsJsonObject();
            if (supplierId.isEmpty() || !goodsWhere(supplierId, null, str(b, "brandId")).isEmpty()) {
                all.add(b);
            }
        }
        all.sort(Comparator.comparing(b -> str(b, "firstWord")));
        for (JsonObject b : all) {
            JsonObject o = new JsonObject();
            o.addProperty("brandId", b.get("brandId").getAsInt());
            o.addProperty("brandName", str(b, "brandName"));
            groups.computeIfAbsent(str(b, "firstWord"), k -> new JsonArray()).add(o);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("letter", g.getKey());
            o.add("brands", g.getValue());
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("listByGroup", list);
        return d;
    }

    /**
     * SEARCH: type 1 goods (order 3/4 sales, 7/8 price, 9/10 time; odd = ascending), type 2 suppliers;
     * no type (the older supplier list, SupplierListActivity): all suppliers, unpaged.
     */
    private static JsonObject search(Req q) {
        String type = q.get("type"), keyword = q.get("keyword"), order = q.get("order");
        int num = type.isEmpty() ? 1 : StubServer.positive(q, "pagenum");
        int size = type.isEmpty() ? Integer.MAX_VALUE : StubServer.positive(q, "pagesize");
        JsonObject d = new JsonObject();
        if ("2".equals(type) || type.isEmpty()) {
            Set<String> cates = csv(q.get("suppliercateids"));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : arr(cs(), "suppliers")) {
                JsonObject s = e.getAsJsonObject();
                boolean cate = cates.isEmpty();
                for (JsonElement c : arr(s, "categs")) {
                    String id = str(c.getAsJsonObject(), "categId");
                    cate |= cates.contains(id) || cates.contains(parentCateg(id, 1)) || cates.contains(parentCateg(id, 2));
                }
                if (cate && (str(s, "supplierName") + str(s, "mainCategs")).contains(keyword)) {
                    hits.add(s);
                }
            }
            if (order.equals("3") || order.equals("4") || order.equals("5") || order.equals("6")) {
                Comparator<JsonObject> c = Comparator.comparingInt(CloudHandlers::supplierSales);
                hits.sort(order.equals("3") || order.equals("5") ? c : c.reversed());
            }
            JsonArray list = new JsonArray();
            for (int i = (num - 1) * size; i < Math.min(hits.size(), num * size); i++) {
                JsonObject o = supplierBasic(hits.get(i));
                o.addProperty("supplierLogo", str(hits.get(i), "logoUrl"));
                JsonArray goods = new JsonArray();
                for (JsonObject g : goodsOf(str(hits.get(i), "supplierId"))) {
                    if (goods.size() < 3) {
                        goods.add(goodsInfo(g));
                    }
                }
                o.add("goodsList", goods);
                list.add(o);
            }
            d.add("supplierList", list);
            d.addProperty("isLast", num * size >= hits.size() ? "1" : "0");
            d.addProperty("total", hits.size());
            JsonObject filters = new JsonObject();
            JsonArray sc = new JsonArray();
            for (JsonElement e : arr(cs(), "categories")) {
                sc.add(categ(e.getAsJsonObject()));
            }
            filters.add("supplierCategs", sc);
            d.add("filters", filters);
            return d;
        }
        Set<String> categs = csv(q.get("categoryids")), brands = csv(q.get("brandids"));
        String priceType = q.get("pricetype"), supplierId = q.get("supplierid");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : arr(cs(), "goods")) {
            JsonObject g = e.getAsJsonObject();
            if ((supplierId.isEmpty() || supplierId.equals(str(g, "supplierId")))
                    && (categs.isEmpty() || categs.contains(str(g, "categId")) || categs.contains(parentCateg(str(g, "categId"), 2))
                    || categs.contains(parentCateg(str(g, "categId"), 1)))
                    && (brands.isEmpty() || brands.contains(str(g, "brandId")))
                    && priceOk(priceType, price(g))
                    && (keyword.isEmpty() || (str(g, "goodsName") + brandName(str(g, "brandId"))).contains(keyword))) {
                hits.add(g);
            }
        }
        sortGoods(hits, order);
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(hits.size(), num * size); i++) {
            list.add(goodsInfo(hits.get(i)));
        }
        if (!hits.isEmpty()) {
            // The list screen takes a missing goodsList as "no goods" (empty view and toast).
            d.add("goodsList", list);
        }
        d.addProperty("isLast", num * size >= hits.size() ? "1" : "0");
        d.addProperty("total", hits.size());
        JsonObject filters = new JsonObject();
        JsonArray fb = new JsonArray(), fc = new JsonArray();
        Set<String> seenB = new LinkedHashSet<>(), seenC = new LinkedHashSet<>();
        for (JsonObject g : hits) {
            if (seenB.add(str(g, "brandId"))) {
                JsonObject b = new JsonObject();
                b.addProperty("brandId", str(g, "brandId"));
                b.addProperty("brandName", brandName(str(g, "brandId")));
                fb.add(b);
            }
            if (seenC.add(str(g, "categId"))) {
                JsonObject c = new JsonObject();
                c.addProperty("categId", str(g, "categId"));
                c.addProperty("categName", categName(str(g, "categId")));
                fc.add(c);
            }
        }
        filters.add("brands", fb);
        filters.add("categs", fc);
        filters.add("priceTypes", arr(cs(), "priceTypes").deepCopy());
        d.add("filters", filters);
        return d;
    }

    private static void sortGoods(List<JsonObject> hits, String order) {
        Comparator<JsonObject> c = null;
        if (order.equals("3") || order.equals("4")) {
            c = Comparator.comparingInt(g -> g.get("saleNum").getAsInt());
        } else if (order.equals("7") || order.equals("8")) {
            c = Comparator.comparing(CloudHandlers::price);
        } else if (order.equals("9") || order.equals("10")) {
            c = Comparator.comparing(g -> str(g, "time"));
        }
        if (c != null) {
            hits.sort(order.equals("3") || order.equals("7") || order.equals("9") ? c : c.reversed());
        }
    }

    private static boolean priceOk(String priceType, BigDecimal p) {
        if (priceType.isEmpty()) {
            return true;
        }
        JsonObject t = find(arr(cs(), "priceTypes"), "typeId", priceType);
        if (t == null) {
            throw new Fail(PARAM, "价格区间不存在");
        }
        return p.compareTo(new BigDecimal(str(t, "min"))) >= 0 && p.compareTo(new BigDecimal(str(t, "max"))) < 0;
    }

    private static JsonObject detail(Req q) {
        JsonObject g = goods(q.get("goodsid"));
        JsonObject sku = sku(g, q.get("specid"));
        JsonObject info = goodsInfo(g);
        info.addProperty("specId", str(sku, "specId"));
        info.addProperty("goodsPrice", str(sku, "price"));
        info.addProperty("inventory", str(sku, "inventory"));
        JsonArray pics = new JsonArray();
        int i = 0;
        for (JsonElement p : arr(g, "pics")) {
            JsonObject o = new JsonObject();
            o.addProperty("picUrl", p.getAsString());
            o.addProperty("sortid", String.valueOf(i++));
            pics.add(o);
        }
        info.add("goodsPics", pics);
        info.addProperty("goodsIntroduceUrl", str(g, "introduceUrl"));
        info.addProperty("goodsProperties", arr(g, "properties").toString());
        JsonObject s = supplier(str(g, "supplierId"));
        JsonObject sup = supplierBasic(s);
        sup.addProperty("logoUrl", str(s, "logoUrl"));
        JsonArray others = new JsonArray();
        for (JsonObject o : goodsOf(str(s, "supplierId"))) {
            if (others.size() < 3 && !o.equals(g)) {
                others.add(goodsRow(o));
            }
        }
        sup.add("goodsList", others);
        JsonObject d = new JsonObject();
        d.add("goodsInfo", info);
        d.add("supplierInfo", sup);
        return d;
    }

    /** Specs: skus, the names of the spec groups and, for each "name@value", the values it goes with. */
    private static JsonObject spec(Req q) {
        JsonObject g = goods(q.get("goodsid"));
        JsonObject selected = sku(g, q.get("specid"));
        JsonArray skus = new JsonArray();
        Map<String, Set<String>> union = new LinkedHashMap<>();
        Map<String, Set<String>> groups = new LinkedHashMap<>();
        for (JsonElement e : arr(g, "skus")) {
            JsonObject s = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("specId", str(s, "specId"));
            o.addProperty("inventory", str(s, "inventory"));
            o.addProperty("goodsLogo", str(g, "logoUrl"));
            o.add("ladderPrice", ladder(s));
            o.add("propValues", arr(s, "props").deepCopy());
            skus.add(o);
            for (JsonElement p : arr(s, "props")) {
                JsonObject pv = p.getAsJsonObject();
                groups.computeIfAbsent(str(pv, "name"), k -> new LinkedHashSet<>()).add(str(pv, "name") + "@" + str(pv, "val"));
            }
        }
        for (JsonElement e : arr(g, "skus")) {
            List<String> keys = new ArrayList<>();
            for (JsonElement p : arr(e.getAsJsonObject(), "props")) {
                keys.add(str(p.getAsJsonObject(), "name") + "@" + str(p.getAsJsonObject(), "val"));
            }
            for (String k : keys) {
                Set<String> set = union.computeIfAbsent(k, x -> new LinkedHashSet<>(groups.get(x.split("@")[0])));
                set.addAll(keys);
            }
        }
        JsonObject propUnion = new JsonObject();
        for (Map.Entry<String, Set<String>> u : union.entrySet()) {
            JsonArray a = new JsonArray();
            u.getValue().forEach(a::add);
            propUnion.add(u.getKey(), a);
        }
        JsonArray names = new JsonArray();
        for (String n : groups.keySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", n);
            names.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("selectedSku", str(selected, "specId"));
        d.add("skus", skus);
        d.add("specPropName", names);
        d.addProperty("propUnion", propUnion.toString());
        return d;
    }

    private static JsonArray ladder(JsonObject sku) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(sku, "ladder")) {
            JsonObject l = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("minBuyNum", str(l, "minBuyNum"));
            o.addProperty("price", str(l, "price"));
            o.addProperty("ladderDesc", "≥" + str(l, "minBuyNum"));
            out.add(o);
        }
        return out;
    }

    private static JsonObject supplierIndex(Req q) {
        JsonObject s = supplier(q.get("supplierid"));
        int num = StubServer.positive(q, "pagenum"), size = StubServer.positive(q, "pagesize");
        JsonObject info = supplierBasic(s);
        for (String k : new String[]{"logoUrl", "brands", "supplierAddr", "contactPhone"}) {
            info.addProperty(k, str(s, k));
        }
        info.addProperty("goodsNums", String.valueOf(goodsOf(str(s, "supplierId")).size()));
        Set<String> categs = csv(q.get("categoryids"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject g : goodsOf(str(s, "supplierId"))) {
            if (categs.isEmpty() || categs.contains(str(g, "categId"))) {
                hits.add(g);
            }
        }
        sortGoods(hits, q.get("order"));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(hits.size(), num * size); i++) {
            list.add(goodsRow(hits.get(i)));
        }
        JsonObject goods = new JsonObject(), filters = new JsonObject();
        goods.addProperty("isLast", num * size >= hits.size() ? "1" : "0");
        goods.add("goodsList", list);
        filters.add("categs", arr(s, "categs").deepCopy());
        goods.add("filters", filters);
        JsonObject d = new JsonObject();
        d.add("supplierInfo", info);
        d.add("supplierGoods", goods);
        return d;
    }

    // ---------------------------------------------------------------- cart, order, pay

    /** Cart of the shop grouped by supplier, with the promotion tiers of each supplier. */
    static JsonObject cart(String shopId) {
        Map<String, JsonArray> bySupplier = new LinkedHashMap<>();
        for (JsonElement e : cartOf(shopId)) {
            JsonObject line = e.getAsJsonObject();
            bySupplier.computeIfAbsent(str(line, "supplierId"), k -> new JsonArray()).add(cartGoods(line));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> s : bySupplier.entrySet()) {
            JsonObject sup = supplier(s.getKey()), o = new JsonObject();
            o.addProperty("supplierId", s.getKey());
            o.addProperty("supplierName", str(sup, "supplierName"));
            o.addProperty("minBuyPrice", str(sup, "minBuyPrice"));
            o.add("goodsList", s.getValue());
            JsonArray promo = new JsonArray();
            for (JsonElement p : arr(sup, "promoActv")) {
                if (p.getAsJsonObject().has("tiers")) {
                    JsonObject a = new JsonObject();
                    a.addProperty("name", str(p.getAsJsonObject(), "name"));
                    a.add("contents", arr(p.getAsJsonObject(), "tiers").deepCopy());
                    promo.add(a);
                }
            }
            o.add("promoActv", promo);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("cartList", list);
        return d;
    }

    private static JsonObject cartGoods(JsonObject line) {
        JsonObject g = goods(str(line, "goodsId")), s = sku(g, str(line, "specId")), o = new JsonObject();
        o.addProperty("goodsId", str(g, "goodsId"));
        o.addProperty("goodsName", str(g, "goodsName"));
        o.addProperty("specId", str(s, "specId"));
        o.addProperty("goodsSpecJson", specText(s));
        o.addProperty("numInCart", str(line, "amount"));
        o.addProperty("goodsQuantity", str(line, "amount"));
        o.addProperty("goodsPrice", str(s, "price"));
        o.addProperty("goodsInventory", str(s, "inventory"));
        o.addProperty("goodsLogo", str(g, "logoUrl"));
        o.addProperty("minBuyNum", str(s, "minBuyNum"));
        int inv = s.get("inventory").getAsInt(), amount = line.get("amount").getAsInt();
        o.addProperty("goodsStatus", inv == 0 ? "3" : amount > inv ? "2" : "1");
        o.addProperty("changeMessage", "");
        return o;
    }

    /** action 1 set amount, 2 delete, 3 add amount (from the goods pages). */
    private static JsonObject updateCart(Req q) {
        String shopId = shopId(q), action = q.get("action");
        JsonObject g = goods(q.get("goodsid"));
        JsonObject s = sku(g, q.get("specid"));
        JsonArray c = cartOf(shopId);
        JsonObject line = find(c, "specId", str(s, "specId"));
        if ("2".equals(action)) {
            if (line != null) {
                c.remove(line);
            }
            return cart(shopId);
        }
        int amount = amount(q.get("amount"));
        if (!"1".equals(action) && !"3".equals(action)) {
            throw new Fail(PARAM, "action 参数错误");
        }
        int total = "3".equals(action) && line != null ? line.get("amount").getAsInt() + amount : amount;
        if (total > s.get("inventory").getAsInt()) {
            throw new Fail(STOCK, "库存不足");
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("specId", str(s, "specId"));
            line.addProperty("goodsId", str(g, "goodsId"));
            line.addProperty("supplierId", str(g, "supplierId"));
            c.add(line);
        }
        line.addProperty("amount", total);
        return cart(shopId);
    }

    private static Object settle(String shopId, Set<String> specIds) {
        if (specIds.isEmpty()) {
            throw new Fail(PARAM, "还没有选中商品");
        }
        JsonArray bad = new JsonArray();
        Map<String, JsonArray> bySupplier = new LinkedHashMap<>();
        for (String id : specIds) {
            JsonObject line = find(cartOf(shopId), "specId", id);
            if (line == null) {
                throw new Fail(PARAM, "商品不在进货单中");
            }
            JsonObject cg = cartGoods(line);
            if (!"1".equals(str(cg, "goodsStatus"))) {
                bad.add(status(cg));
            }
            bySupplier.computeIfAbsent(str(line, "supplierId"), k -> new JsonArray()).add(cg);
        }
        JsonObject d = new JsonObject();
        if (bad.size() > 0) {
            d.addProperty("goodsStatusResult", "0");
            d.addProperty("notSettleMsg", "部分商品库存不足");
            d.add("goodsStatusList", bad);
            return d;
        }
        JsonArray settleList = new JsonArray();
        BigDecimal all = BigDecimal.ZERO;
        for (Map.Entry<String, JsonArray> e : bySupplier.entrySet()) {
            JsonObject sup = supplier(e.getKey()), o = new JsonObject();
            BigDecimal price = BigDecimal.ZERO;
            int count = 0;
            for (JsonElement x : e.getValue()) {
                JsonObject cg = x.getAsJsonObject();
                price = price.add(new BigDecimal(str(cg, "goodsPrice")).multiply(new BigDecimal(str(cg, "goodsQuantity"))));
                count += Integer.parseInt(str(cg, "goodsQuantity"));
            }
            BigDecimal promo = reduction(sup, price);
            o.addProperty("supplierId", e.getKey());
            o.addProperty("supplierName", str(sup, "supplierName"));
            o.addProperty("supplierLogo", str(sup, "logoUrl"));
            o.addProperty("minBuyPrice", str(sup, "minBuyPrice"));
            o.addProperty("goodsClassNum", String.valueOf(e.getValue().size()));
            o.addProperty("totalCount", String.valueOf(count));
            o.addProperty("totalPrice", money(price));
            o.addProperty("promoAmount", money(promo));
            o.addProperty("totalPay", money(price.subtract(promo)));
            o.add("goodsList", e.getValue());
            settleList.add(o);
            all = all.add(price.subtract(promo));
        }
        d.addProperty("goodsStatusResult", "1");
        d.add("receiverInfo", obj(obj(cs(), "receivers"), shopId));
        d.addProperty("totalAmount", money(all));
        d.addProperty("totalFee", money(all));
        d.add("settleList", settleList);
        return d;
    }

    private static JsonObject status(JsonObject cg) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"specId", "goodsId", "goodsSpecJson", "goodsName", "goodsLogo", "goodsQuantity"}) {
            o.addProperty(k, str(cg, k));
        }
        o.addProperty("status", str(cg, "goodsStatus"));
        return o;
    }

    /** Pre-order of the goods settled for the suppliers named; they leave the cart. */
    private static Object submit(Req q) {
        String shopId = shopId(q);
        JsonArray pre;
        try {
            pre = JsonParser.parseString(q.get("preordersinfo")).getAsJsonObject().getAsJsonArray("preOrders");
        } catch (Exception e) {
            throw new Fail(PARAM, "preordersinfo 参数错误");
        }
        if (pre == null || pre.size() == 0) {
            throw new Fail(PARAM, "preordersinfo 参数错误");
        }
        Set<String> suppliers = new LinkedHashSet<>();
        for (JsonElement e : pre) {
            suppliers.add(str(e.getAsJsonObject(), "supplierid"));
        }
        JsonArray goods = new JsonArray(), bad = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : cartOf(shopId)) {
            JsonObject line = e.getAsJsonObject();
            if (suppliers.contains(str(line, "supplierId"))) {
                JsonObject cg = cartGoods(line);
                if (!"1".equals(str(cg, "goodsStatus"))) {
                    bad.add(status(cg));
                }
                goods.add(cg);
            }
        }
        if (goods.size() == 0) {
            throw new Fail(PARAM, "没有可提交的商品");
        }
        if (bad.size() > 0) {
            JsonObject body = new JsonObject();
            body.add("goodsStatusList", bad);
            JsonObject env = StubServer.envelope(new Fail(GOODS_CHANGED, "部分商品状态已变化"));
            env.add("body", body);
            return new StubServer.Exact(env);
        }
        for (String sid : suppliers) {
            BigDecimal price = BigDecimal.ZERO;
            for (JsonElement x : goods) {
                JsonObject cg = x.getAsJsonObject();
                if (sid.equals(str(find(cartOf(shopId), "specId", str(cg, "specId")), "supplierId"))) {
                    price = price.add(new BigDecimal(str(cg, "goodsPrice")).multiply(new BigDecimal(str(cg, "goodsQuantity"))));
                }
            }
            total = total.add(price.subtract(reduction(supplier(sid), price)));
        }
        JsonArray c = cartOf(shopId);
        for (int i = c.size() - 1; i >= 0; i--) {
            if (suppliers.contains(str(c.get(i).getAsJsonObject(), "supplierId"))) {
                c.remove(i);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderSn", "YS" + (System.currentTimeMillis() % 100000000L) + StubServer.digits(2));
        o.addProperty("shopId", shopId);
        o.addProperty("totalFee", money(total));
        o.addProperty("payStatus", "0");
        o.add("goods", goods);
        o.add("comments", pre.deepCopy());
        arr(cs(), "orders").add(o);
        JsonObject d = new JsonObject();
        d.addProperty("goodsStatusResult", "1");
        d.addProperty("orderSn", str(o, "orderSn"));
        d.addProperty("totalFee", str(o, "totalFee"));
        return d;
    }

    private static JsonObject order(Req q, String orderSn) {
        JsonObject o = find(arr(cs(), "orders"), "orderSn", orderSn);
        if (o == null || !shopId(q).equals(str(o, "shopId"))) {
            throw new Fail(NO_ORDER, "订单不存在");
        }
        return o;
    }

    // ---------------------------------------------------------------- picked goods

    private static JsonObject pickedGoods(Req q) {
        JsonObject p = find(picked(shopId(q)), "goodsId", q.get("goodsid"));
        if (p == null) {
            throw new Fail(NO_GOODS, "商品不存在");
        }
        return p;
    }

    /** optype 1 save, 2 save and put on shelf. */
    private static JsonObject editGoods(Req q) {
        JsonObject p = pickedGoods(q);
        String optype = q.get("optype");
        if (!"1".equals(optype) && !"2".equals(optype)) {
            throw new Fail(PARAM, "optype 参数错误");
        }
        if (q.get("goodsname").isEmpty() || q.get("saleprice").isEmpty() || q.get("tagid").isEmpty()) {
            throw new Fail(PARAM, "商品名称、售价、分类不能为空");
        }
        if (find(arr(cs(), "tags"), "tagId", q.get("tagid")) == null) {
            throw new Fail(PARAM, "分类不存在");
        }
        p.addProperty("goodsName", q.get("goodsname"));
        p.addProperty("salePrice", q.get("saleprice"));
        p.addProperty("purchaseNum", q.get("purchasenum"));
        p.addProperty("tagId", q.get("tagid"));
        p.addProperty("unpackStatus", "1".equals(q.get("unpack")) ? "1" : "0");
        p.addProperty("unpack", "1".equals(q.get("unpack")) ? "1" : "0");
        if ("1".equals(q.get("unpack"))) {
            JsonObject u = new JsonObject();
            u.addProperty("goodsName", q.get("unpkgoodsname"));
            u.addProperty("salePrice", q.get("unpksaleprice"));
            u.addProperty("inventory", q.get("unpkinventory"));
            JsonArray pics = new JsonArray();
            try {
                for (JsonElement e : JsonParser.parseString(q.get("unpkpics")).getAsJsonArray()) {
                    JsonObject pic = e.getAsJsonObject(), o = new JsonObject();
                    o.addProperty("picUrl", str(pic, "thumbUrl"));
                    o.addProperty("prefixUrl", str(pic, "prefixUrl"));
                    o.addProperty("suffixUrl", str(pic, "suffixUrl"));
                    o.addProperty("sortid", str(pic, "sortid"));
                    pics.add(o);
                }
            } catch (Exception ignored) {
            }
            u.add("goodsPics", pics);
            p.add("unpack_", u);
        }
        if ("2".equals(optype)) {
            p.addProperty("onShelf", "1");
        }
        JsonObject d = new JsonObject();
        d.addProperty("goodsId", str(p, "goodsId"));
        return d;
    }

    // ---------------------------------------------------------------- after-sales

    private static JsonObject returnInfo(JsonObject order, String goodsId, String specId) {
        JsonArray list = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : arr(order, "goods")) {
            JsonObject cg = e.getAsJsonObject();
            if ((goodsId.isEmpty() || goodsId.equals(str(cg, "goodsId"))) && (specId.isEmpty() || specId.equals(str(cg, "specId")))) {
                JsonObject o = new JsonObject();
                o.addProperty("goodsId", str(cg, "goodsId"));
                o.addProperty("goodsSpecId", str(cg, "specId"));
                o.addProperty("name", str(cg, "goodsName"));
                o.addProperty("specifications", str(cg, "goodsSpecJson"));
                o.addProperty("number", str(cg, "goodsQuantity"));
                o.addProperty("money", str(cg, "goodsPrice"));
                o.addProperty("imageUrl", str(cg, "goodsLogo"));
                list.add(o);
                total = total.add(new BigDecimal(str(cg, "goodsPrice")).multiply(new BigDecimal(str(cg, "goodsQuantity"))));
            }
        }
        if (list.size() == 0) {
            throw new Fail(NO_GOODS, "订单中没有该商品");
        }
        JsonObject d = new JsonObject();
        d.add("goodsList", list);
        d.addProperty("isFullCut", goodsId.isEmpty() ? "1" : "0");
        d.addProperty("totalAmount", money(total.min(new BigDecimal(str(order, "totalFee")))));
        d.addProperty("maxReturnAmount", str(d, "totalAmount"));
        return d;
    }

    private static JsonObject returnApply(Req q) {
        JsonObject order = order(q, q.get("ordersn"));
        String type = q.get("returntype"), reason = q.get("reason");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Fail(PARAM, "returntype 参数错误");
        }
        if (find(arr(cs(), "refundCauses"), "caption", reason) == null) {
            throw new Fail(PARAM, "请选择原因");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(q.get("applyamount"));
        } catch (NumberFormatException e) {
            throw new Fail(BAD_AMOUNT, "金额格式错误");
        }
        JsonArray goods;
        try {
            goods = JsonParser.parseString(q.get("goodslist")).getAsJsonArray();
        } catch (Exception e) {
            throw new Fail(PARAM, "goodslist 参数错误");
        }
        BigDecimal max = BigDecimal.ZERO;
        for (JsonElement e : goods) {
            JsonObject info = returnInfo(order, str(e.getAsJsonObject(), "goodsId"), str(e.getAsJsonObject(), "goodsSpecId"));
            max = max.add(new BigDecimal(str(info, "totalAmount")));
        }
        if (goods.size() == 0 || amount.signum() <= 0 || amount.compareTo(max.min(new BigDecimal(str(order, "totalFee")))) > 0) {
            throw new Fail(BAD_AMOUNT, "退款金额超出可退金额");
        }
        JsonObject ret = q.get("returnsn").isEmpty() ? null : find(arr(cs(), "returns"), "returnSn", q.get("returnsn"));
        if (ret == null) {
            ret = new JsonObject();
            ret.addProperty("returnSn", "RT" + (System.currentTimeMillis() % 100000000L) + StubServer.digits(2));
            ret.addProperty("shopId", str(order, "shopId"));
            ret.addProperty("orderSn", str(order, "orderSn"));
            arr(cs(), "returns").add(ret);
        }
        ret.addProperty("returnType", type);
        ret.addProperty("reason", reason);
        ret.addProperty("memo", q.get("memo"));
        ret.addProperty("applyAmount", money(amount));
        ret.add("goodsList", goods);
        JsonArray urls = new JsonArray();
        for (String id : csv(q.get("picids"))) {
            JsonObject up = find(arr(state(), "uploads"), "materialId", id);
            urls.add(up == null ? id : str(up, "fullFilePath"));
        }
        ret.add("urlList", urls);
        ret.addProperty("status", "10");
        JsonObject d = new JsonObject();
        d.addProperty("returnSn", str(ret, "returnSn"));
        return d;
    }

    // ---------------------------------------------------------------- helpers

    private static String shopId(Req q) {
        return str(login(q), "shopId");
    }

    private static JsonArray cartOf(String shopId) {
        return arr(obj(cs(), "carts"), shopId);
    }

    private static JsonArray picked(String shopId) {
        return arr(obj(cs(), "picked"), shopId);
    }

    private static JsonObject goods(String goodsId) {
        JsonObject g = find(arr(cs(), "goods"), "goodsId", goodsId);
        if (g == null) {
            throw new Fail(NO_GOODS, "商品不存在");
        }
        return g;
    }

    private static JsonObject sku(JsonObject g, String specId) {
        JsonArray skus = arr(g, "skus");
        if (specId.isEmpty()) {
            return skus.get(0).getAsJsonObject();
        }
        JsonObject s = find(skus, "specId", specId);
        if (s == null) {
            throw new Fail(NO_GOODS, "商品规格不存在");
        }
        return s;
    }

    private static JsonObject supplier(String supplierId) {
        JsonObject s = find(arr(cs(), "suppliers"), "supplierId", supplierId);
        if (s == null) {
            throw new Fail(NO_SUPPLIER, "供应商不存在");
        }
        return s;
    }

    private static List<JsonObject> goodsOf(String supplierId) {
        return goodsWhere(supplierId, null, null);
    }

    private static List<JsonObject> goodsWhere(String supplierId, String categId, String brandId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(cs(), "goods")) {
            JsonObject g = e.getAsJsonObject();
            if ((supplierId == null || supplierId.equals(str(g, "supplierId"))) && (categId == null || categId.equals(str(g, "categId")))
                    && (brandId == null || brandId.equals(str(g, "brandId")))) {
                out.add(g);
            }
        }
        return out;
    }

    private static int supplierSales(JsonObject s) {
        int n = 0;
        for (JsonObject g : goodsOf(str(s, "supplierId"))) {
            n += g.get("saleNum").getAsInt();
        }
        return n;
    }

    private static JsonObject supplierBasic(JsonObject s) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"supplierId", "supplierName", "mainCategs", "minBuyPrice"}) {
            o.addProperty(k, str(s, k));
        }
        o.addProperty("supplierIntro", str(s, "supplierAddr"));
        JsonArray promo = new JsonArray();
        for (JsonElement p : arr(s, "promoActv")) {
            JsonObject a = new JsonObject();
            a.addProperty("name", str(p.getAsJsonObject(), "name"));
            a.add("contents", arr(p.getAsJsonObject(), "contents").deepCopy());
            promo.add(a);
        }
        o.add("promoActv", promo);
        return o;
    }

    /** Goods row of the supplier lists: goodsId, specId, goodsName, goodsPrice, logoUrl, saleNum. */
    private static JsonObject goodsRow(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("goodsId", str(g, "goodsId"));
        o.addProperty("specId", str(arr(g, "skus").get(0).getAsJsonObject(), "specId"));
        o.addProperty("goodsName", str(g, "goodsName"));
        o.addProperty("goodsPrice", money(price(g)));
        o.addProperty("logoUrl", str(g, "logoUrl"));
        o.addProperty("saleNum", str(g, "saleNum"));
        return o;
    }

    private static JsonObject goodsInfo(JsonObject g) {
        JsonObject o = goodsRow(g);
        int inv = 0;
        for (JsonElement s : arr(g, "skus")) {
            inv += s.getAsJsonObject().get("inventory").getAsInt();
        }
        o.addProperty("inventory", String.valueOf(inv));
        o.addProperty("supplierId", str(g, "supplierId"));
        o.addProperty("supplierName", str(supplier(str(g, "supplierId")), "supplierName"));
        return o;
    }

    private static BigDecimal price(JsonObject g) {
        return new BigDecimal(str(arr(g, "skus").get(0).getAsJsonObject(), "price"));
    }

    /** Full-reduction tiers of the supplier: the highest tier reached. */
    private static BigDecimal reduction(JsonObject sup, BigDecimal price) {
        BigDecimal r = BigDecimal.ZERO;
        for (JsonElement p : arr(sup, "promoActv")) {
            for (JsonElement t : arr(p.getAsJsonObject(), "tiers")) {
                JsonObject tier = t.getAsJsonObject();
                if (price.compareTo(new BigDecimal(str(tier, "fullPrice"))) >= 0) {
                    r = r.max(new BigDecimal(str(tier, "reducedPrice")));
                }
            }
        }
        return r;
    }

    private static String specText(JsonObject sku) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement p : arr(sku, "props")) {
            sb.append(sb.length() == 0 ? "" : " ").append(str(p.getAsJsonObject(), "val"));
        }
        return sb.toString();
    }

    private static String brandName(String brandId) {
        JsonObject b = find(arr(cs(), "brands"), "brandId", brandId);
        return b == null ? "" : str(b, "brandName");
    }

    private static String categName(String categId) {
        for (JsonElement c1 : arr(cs(), "categories")) {
            for (JsonElement c2 : arr(c1.getAsJsonObject(), "children")) {
                JsonObject c3 = find(arr(c2.getAsJsonObject(), "children"), "categId", categId);
                if (c3 != null) {
                    return str(c3, "categName");
                }
            }
        }
        return "";
    }

    /** Level-1 or level-2 parent of a level-3 category. */
    private static String parentCateg(String categId, int level) {
        for (JsonElement c1 : arr(cs(), "categories")) {
            for (JsonElement c2 : arr(c1.getAsJsonObject(), "children")) {
                if (find(arr(c2.getAsJsonObject(), "children"), "categId", categId) != null) {
                    return str(level == 1 ? c1.getAsJsonObject() : c2.getAsJsonObject(), "categId");
                }
            }
        }
        return "";
    }

    private static Set<String> csv(String s) {
        Set<String> out = new LinkedHashSet<>();
        for (String x : s.split(",")) {
            if (!x.trim().isEmpty()) {
                out.add(x.trim());
            }
        }
        return out;
    }

    private static int amount(String s) {
        try {
            int n = Integer.parseInt(s.trim());
            if (n > 0) {
                return n;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Fail(BAD_AMOUNT, "数量错误");
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
