package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Handler;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.arr;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.state;
import static stubserver.StubServer.str;
import static stubserver.SellerStartHandlers.PARAM;
import static stubserver.SellerStartHandlers.login;

/**
 * Goods management (sellermodule goodsmanager): own goods, shared (distribution) goods, the shop's
 * recommended goods, tags (categories), publishing, the barcode library. Data: state.goodsManager
 * {tags[], goods[], library[], nextId}. A goods item has kind "own" or "shared"; status "1" on sale,
 * "2" in the warehouse (own) / history (shared), "3" deleted; inventory "0" = sold out;
 * recommend "1" = in the shop's recommended list. Tag type "0" is the default tag (not editable).
 */
final class GoodsHandlers {

    static final int NO_GOODS = 3320001, NO_TAG = 3320002, TAG_DEFAULT = 3320003, TAG_EXISTS = 3320004,
            PRICE_RANGE = 3320005, INCOMPLETE = 3321211;
    static final String IMG = "http://img.mall.example/images/goods/";
    static final String WAP = "https://h5.mall.example";

    private GoodsHandlers() {
    }

    static void register(Map<String, Handler> r) {
        // lists
        r.put("/newseller/42/goods/mygoodslist.do", q -> list(q, "own", q.get("salestatus"), "4", false));
        r.put("/newseller/42/goods/searchmygoodslist.do", q -> list(q, "own", "4", "4", false));
        r.put("/newseller/42/goods/shoprecommendlist.do", q -> list(q, null, q.get("recommendstatus"), "3", true));
        r.put("/portal/store/listmygoods.do", q -> list(q, "shared", q.get("goodstate"), "3", false));
        // tags
        r.put("/portal/zy/store/taglist.do", GoodsHandlers::tagList);
        r.put("/portal/store/taglist.do", GoodsHandlers::tagList);
        r.put("/portal/store/tagedit.do", GoodsHandlers::tagEdit);
        r.put("/portal/goods/tagsort.do", GoodsHandlers::tagSort);
        r.put("/newseller/42/goods/taggoodsdelete.do", q -> {
            String shopId = shopId(q);
            JsonObject tag = tag(shopId, q.get("tagid"));
            for (JsonObject g : goods(shopId)) {
                if (str(g, "tagId").equals(str(tag, "tagId"))) {
                    g.addProperty("status", "3");
                }
            }
            arr(gm(), "tags").remove(tag);
            return success();
        });
        r.put("/newseller/42/goods/updategoodstag.do", q -> {
            String shopId = shopId(q);
            JsonObject g = one(shopId, q.get("goodsid"));
            g.addProperty("tagId", str(tag(shopId, q.get("tagid")), "tagId"));
            return success();
        });
        r.put("/newseller/42/goods/batchupdatetag.do", q -> {
            String shopId = shopId(q);
            String tagId = str(tag(shopId, q.get("tagid")), "tagId");
            for (JsonObject g : many(shopId, q.get("goodsids"))) {
                g.addProperty("tagId", tagId);
            }
            return success();
        });
        // shelve / unshelve / delete
        r.put("/portal/zy/store/pubgoods.do", q -> pub(q, many(shopId(q), q.get("goodsids"))));
        r.put("/portal/store/pubgoods.do", q -> pub(q, many(shopId(q), q.get("productlist"))));
        r.put("/portal/zy/store/batcheditgoods.do", q -> {
            String op = q.get("optype");
            if (!Arrays.asList("0", "1", "2").contains(op)) {
                throw new Fail(PARAM, "操作类型错误");
            }
            List<JsonObject> list = many(shopId(q), q.get("goodsids"));
            if ("0".equals(op)) {
                check(list);
            }
            for (JsonObject g : list) {
                g.addProperty("status", "0".equals(op) ? "1" : "1".equals(op) ? "2" : "3");
                if ("0".equals(op) && !q.get("tagid").isEmpty()) {
                    g.addProperty("tagId", str(tag(shopId(q), q.get("tagid")), "tagId"));
                }
            }
            return success();
        });
        r.put("/portal/goods/batcheditgoods.do", q -> {
            String op = q.get("isadd");
            if (!"0".equals(op) && !"1".equals(op)) {
                throw new Fail(PARAM, "操作类型错误");
            }
            for (JsonObject g : many(shopId(q), q.get("goodsids"))) {
                g.addProperty("status", "0".equals(op) ? "1" : "2");
                if ("0".equals(op) && !q.get("tagid").isEmpty()) {
                    g.addProperty("tagId", str(tag(shopId(q), q.get("tagid")), "tagId"));
                }
            }
            return success();
        });
        // recommend
        r.put("/newseller/42/goods/setgoodsrecommend.do", q -> {
            JsonObject g = one(shopId(q), q.get("goodsid"));
            recommend(q.get("optype"), g);
            return new JsonObject();
        });
        r.put("/newseller/42/goods/batchrecommend.do", q -> {
            for (JsonObject g : many(shopId(q), q.get("goodsids"))) {
                recommend(q.get("optype"), g);
            }
            return new JsonObject();
        });
        r.put("/newseller/42/goods/autosetrecommend.do", q -> {
            int n = 0;
            for (JsonObject g : goods(shopId(q))) {
                if ("1".equals(str(g, "status")) && n < 10) {
                    g.addProperty("recommend", "1");
                    n++;
                }
            }
            return new JsonObject();
        });
        // share
        r.put("/portal/zy/store/shareinfo.do", q -> share(one(shopId(q), q.get("goodsid"))));
        r.put("/portal/store/shareinfo.do", q -> share(one(shopId(q), q.get("goodsid"))));
        // price increase of shared goods
        r.put("/newseller/43/goods/selectproductincreaseinfo.do", q -> {
            JsonObject g = one(shopId(q), q.get("productid"));
            JsonObject d = new JsonObject();
            d.addProperty("id", str(g, "productId"));
            d.addProperty("price", str(g, "storePrice"));
            d.addProperty("maxPrice", money(num(str(g, "storePrice")).multiply(new BigDecimal("1.5"))));
            d.addProperty("increaseRate", "0");
            d.addProperty("maxIncreaseRate", "50");
            return d;
        });
        r.put("/newseller/43/goods/updategoodsprice.do", q -> {
            JsonObject g = one(shopId(q), q.get("productid"));
            BigDecimal rate;
            try {
                rate = new BigDecimal(q.get("increaserate"));
            } catch (NumberFormatException e) {
                throw new Fail(PARAM, "请输入加价比例");
            }
            if (rate.signum() < 0 || rate.compareTo(new BigDecimal("50")) > 0) {
                throw new Fail(PRICE_RANGE, "加价比例超出范围");
            }
            String p = money(num(str(g, "storePrice")).multiply(BigDecimal.ONE.add(rate.movePointLeft(2))));
            g.addProperty("increasePrice", p);
            g.addProperty("sellPrice", p);
            g.addProperty("isPriceIncrease", rate.signum() > 0 ? "1" : "0");
            return new JsonObject();
        });
        // details
        r.put("/portal/zy/store/goodsdetail.do", q -> {
            JsonObject g = one(shopId(q), q.get("goodsid"));
            JsonObject d = new JsonObject();
            d.add("goodsInfo", selfInfo(g));
            d.add("shareInfo", share(g).get("shareInfo"));
            return d;
        });
        r.put("/portal/goods/detail.do", q -> {
            String shopId = shopId(q);
            JsonObject g = q.get("goodsid").isEmpty() ? one(shopId, q.get("productid")) : one(shopId, q.get("goodsid"));
            JsonObject d = new JsonObject();
            d.add("goodsDetail", disDetail(g));
            d.add("shareInfo", share(g).get("shareInfo"));
            return d;
        });
        r.put("/portal/zy/store/goodsdetailbybarcode.do", q -> {
            String shopId = shopId(q);
            JsonObject d = new JsonObject();
            if (!q.get("goodsid").isEmpty()) {
                d.add("goodsInfo", selfInfo(one(shopId, q.get("goodsid"))));
                d.addProperty("scanResult", "1");
                return d;
            }
            String code = q.get("barcode");
            if (code.isEmpty()) {
                throw new Fail(PARAM, "条形码不能为空");
            } else if (OrderHandlers.scan(q, code) != null) {
                return OrderHandlers.scan(q, code);
            }
            d.addProperty("barCode", code);
            d.addProperty("scanType", "1");
            for (JsonObject g : goods(shopId)) {
                if ("own".equals(str(g, "kind")) && code.equals(str(g, "barcode"))) {
                    d.add("goodsInfo", selfInfo(g));
                    d.addProperty("scanResult", "1");
                    return d;
                }
            }
            for (JsonElement e : arr(gm(), "library")) {
                JsonObject l = e.getAsJsonObject();
                if (code.equals(str(l, "barcode"))) {
                    JsonObject info = new JsonObject();
                    info.addProperty("goodsName", str(l, "goodsName"));
                    info.addProperty("goodsPrice", str(l, "goodsPrice"));
                    info.addProperty("barcode", code);
                    info.addProperty("logoUrl", str(l, "logoUrl"));
                    info.addProperty("mpid", str(l, "mpid"));
                    info.add("goodsPics", pics(str(l, "logoUrl")));
                    // a library picture is no photo of the shop's goods yet: sent back by its urls
                    info.getAsJsonArray("goodsPics").get(0).getAsJsonObject().remove("photoId");
                    d.add("goodsInfo", info);
                    d.addProperty("scanResult", "2");
                    return d;
                }
            }
            d.addProperty("scanResult", "3");
            return d;
        });
        r.put("/portal/zy/store/submitgoods.do", GoodsHandlers::submit);
    }

    // ---------------------------------------------------------------- lists

    /**
     * One page of goods. kind null = the recommended list (own and shared goods with recommend "1").
     * Status filter: "1" on sale with stock, "2" sold out (on sale, inventory 0), the list's own
     * third value (own "3" warehouse / shared "1" history), allValue = every goods not deleted.
     * Shared goods on sale use "0" in the list filter.
     */
    private static JsonObject list(Req q, String kind, String status, String allValue, boolean recommended) {
        String shopId = shopId(q);
        int num = StubServer.positive(q, "pagenum"), size = StubServer.positive(q, "pagesize");
        String word = q.get("keyword").isEmpty() ? q.get("word") : q.get("keyword");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject g : goods(shopId)) {
            if ("3".equals(str(g, "status")) || (kind != null && !kind.equals(str(g, "kind")))
                    || (recommended && !"1".equals(str(g, "recommend")))) {
                continue;
            }
            if (!q.get("tagid").isEmpty() && !q.get("tagid").equals(str(g, "tagId"))) {
                continue;
            }
            if (!word.isEmpty() && !str(g, "goodsName").contains(word) && !word.equals(str(g, "barcode"))) {
                continue;
            }
            boolean onSale = "1".equals(str(g, "status")), soldOut = onSale && "0".equals(str(g, "goodsInventory"));
            boolean keep;
            if (status.isEmpty() || status.equals(allValue)) {
                keep = true;
            } else if ("shared".equals(kind)) {
                keep = "0".equals(status) ? onSale && !soldOut : "2".equals(status) ? soldOut : !onSale;
            } else {
                keep = "1".equals(status) ? onSale && !soldOut : "2".equals(status) ? soldOut : !onSale;
            }
            if (keep) {
                all.add(g);
            }
        }
        String order = q.get("order");
        if ("2".equals(order)) {
            all.sort(Comparator.comparing((JsonObject g) -> num(str(g, "goodsSaleNum"))).reversed());
        } else if ("3".equals(order)) {
            all.sort(Comparator.comparing((JsonObject g) -> num(price(g))));
        } else if ("4".equals(order)) {
            all.sort("shared".equals(kind)
                    ? Comparator.comparing((JsonObject g) -> num(price(g)).subtract(num(str(g, "storePrice")))).reversed()
                    : Comparator.comparing((JsonObject g) -> num(str(g, "goodsInventory"))));
        }
        JsonArray out = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) {
            out.add(item(all.get(i)));
        }
        JsonObject d = new JsonObject();
        d.add("list", out);
        d.addProperty("isLast", num * size >= all.size() ? "1" : "0");
        d.addProperty("isAutoRecommend", recommended && all.isEmpty() && num == 1 ? 1 : 0);
        return d;
    }

    /** A list item (GoodsEntity of the app). */
    private static JsonObject item(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"shopId", "productId", "goodsId", "logoUrl", "goodsName", "drawPrice", "goodsPrice",
                "sellPrice", "storePrice", "goodsSaleNum", "goodsInventory", "isSpec", "increasePrice", "isPriceIncrease",
                "isSpike", "isSeaAmoy", "spikePrice", "orderUnit"}) {
            o.addProperty(k, str(g, k));
        }
        o.addProperty("name", str(g, "goodsName"));
        o.addProperty("price", price(g));
        o.addProperty("url", WAP + "/m-store/assets/pages/goods/detail.html?goodsid=" + str(g, "goodsId"));
        o.addProperty("status", str(g, "status"));
        // shared goods: goodsState "0" on sale, "1" history (AbstractEAGoodsAdapter); goodsType "1" own, "0" shared
        boolean own = "own".equals(str(g, "kind"));
        o.addProperty("goodsState", own ? str(g, "status") : "1".equals(str(g, "status")) ? "0" : "1");
        o.addProperty("goodsType", own ? "1" : "0");
        o.addProperty("isRecommend", str(g, "recommend"));
        o.addProperty("tagName", str(tagOrDefault(str(g, "shopId"), str(g, "tagId")), "tagName"));
        return o;
    }

    // ---------------------------------------------------------------- tags

    private static JsonObject tagList(Req q) {
        String shopId = shopId(q);
        String goodsType = q.get("goodstype");
        List<JsonObject> tags = tags(shopId);
        JsonArray out = new JsonArray();
        int own = 0, shared = 0;
        for (JsonObject g : goods(shopId)) {
            if (!"3".equals(str(g, "status"))) {
                if ("own".equals(str(g, "kind"))) {
                    own++;
                } else {
                    shared++;
                }
            }
        }
        if (!q.get("datatype").isEmpty()) {
            // a list's filter column (it sends its datatype) begins with the all-tags entry
            JsonObject all = new JsonObject();
            all.addProperty("tagId", "");
            all.addProperty("tagName", "全部分类");
            all.addProperty("shopId", shopId);
            all.addProperty("shopTagGoodsNum", String.valueOf(own));
            all.addProperty("starUnitTagGoodsNum", String.valueOf(shared));
            all.addProperty("goodsNum", String.valueOf("1".equals(goodsType) ? own : "2".equals(goodsType) ? shared : own + shared));
            out.add(all);
        }
        for (JsonObject t : tags) {
            int o = 0, s = 0;
            for (JsonObject g : goods(shopId)) {
                if (!"3".equals(str(g, "status")) && str(g, "tagId").equals(str(t, "tagId"))) {
                    if ("own".equals(str(g, "kind"))) {
                        o++;
                    } else {
                        s++;
                    }
                }
            }
            JsonObject e = new JsonObject();
            e.addProperty("tagId", str(t, "tagId"));
            e.addProperty("tagName", str(t, "tagName"));
            e.addProperty("type", str(t, "type"));
            e.addProperty("tagSort", str(t, "tagSort"));
            e.addProperty("shopId", shopId);
            e.addProperty("storeId", shopId);
            e.addProperty("shopTagGoodsNum", String.valueOf(o));
            e.addProperty("starUnitTagGoodsNum", String.valueOf(s));
            e.addProperty("goodsNum", String.valueOf("1".equals(goodsType) ? o : "2".equals(goodsType) ? s : o + s));
            out.add(e);
        }
        JsonObject d = new JsonObject();
        d.add("tagList", out);
        d.addProperty("shopGoodsNum", String.valueOf(own));
        d.addProperty("starUnitGoodsNum", String.valueOf(shared));
        d.addProperty("totalGoodsNum", String.valueOf(own + shared));
        return d;
    }

    /** optype 1 add (tagname), 2 rename (tagid, tagname), 3 delete (tagid; its goods go to the default tag). */
    private static JsonObject tagEdit(Req q) {
        String shopId = shopId(q), op = q.get("optype"), name = q.get("tagname");
        JsonObject d = new JsonObject();
        if ("1".equals(op) || "2".equals(op)) {
            if (name.isEmpty()) {
                throw new Fail(PARAM, "请输入分类名称");
            }
            for (JsonObject t : tags(shopId)) {
                if (name.equals(str(t, "tagName")) && !str(t, "tagId").equals(q.get("tagid"))) {
                    throw new Fail(TAG_EXISTS, "分类名称已存在");
                }
            }
        }
        if ("1".equals(op)) {
            JsonObject t = new JsonObject();
            String id = nextId();
            t.addProperty("shopId", shopId);
            t.addProperty("tagId", id);
            t.addProperty("tagName", name);
            t.addProperty("type", "1");
            t.addProperty("tagSort", String.valueOf(tags(shopId).size() + 1));
            arr(gm(), "tags").add(t);
            d.addProperty("tagId", Integer.parseInt(id));
        } else if ("2".equals(op) || "3".equals(op)) {
            JsonObject t = tag(shopId, q.get("tagid"));
            if ("0".equals(str(t, "type"))) {
                throw new Fail(TAG_DEFAULT, "默认分类不能修改");
            }
            if ("2".equals(op)) {
                t.addProperty("tagName", name);
            } else {
                String def = str(tagOrDefault(shopId, ""), "tagId");
                for (JsonObject g : goods(shopId)) {
                    if (str(g, "tagId").equals(str(t, "tagId"))) {
                        g.addProperty("tagId", def);
                    }
                }
                arr(gm(), "tags").remove(t);
            }
            d.addProperty("tagId", Integer.parseInt(str(t, "tagId")));
        } else {
            throw new Fail(PARAM, "操作类型错误");
        }
        d.addProperty("isSuccess", 1);
        return d;
    }

    /** tagsort = JSON [{tagid, sort}]; the default tag keeps its place. */
    private static JsonObject tagSort(Req q) {
        String shopId = shopId(q);
        JsonArray list;
        try {
            list = JsonParser.parseString(q.get("tagsort")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(PARAM, "排序参数错误");
        }
        for (JsonElement e : list) {
            JsonObject s = e.getAsJsonObject();
            JsonObject t = tag(shopId, str(s, "tagid"));
            if (!"0".equals(str(t, "type"))) {
                t.addProperty("tagSort", str(s, "sort"));
            }
        }
        return success();
    }

    // ---------------------------------------------------------------- goods changes

    /** optype 1 shelve, 2 unshelve, 3 delete. Shelving needs a picture and a price (else 3321211). */
    private static JsonObject pub(Req q, List<JsonObject> list) {
        String op = q.get("optype");
        if (!Arrays.asList("1", "2", "3").contains(op)) {
            throw new Fail(PARAM, "操作类型错误");
        }
        if ("1".equals(op)) {
            check(list);
        }
        for (JsonObject g : list) {
            g.addProperty("status", "1".equals(op) ? "1" : "2".equals(op) ? "2" : "3");
            if (!"1".equals(op)) {
                g.addProperty("recommend", "0");
            }
        }
        return success();
    }

    private static void check(List<JsonObject> list) {
        for (JsonObject g : list) {
            if (str(g, "logoUrl").isEmpty() || str(g, "goodsPrice").isEmpty()) {
                throw new Fail(INCOMPLETE, "商品信息不完整，请补充后再上架");
            }
        }
    }

    private static void recommend(String op, JsonObject g) {
        if (!"1".equals(op) && !"2".equals(op)) {
            throw new Fail(PARAM, "操作类型错误");
        }
        if ("1".equals(op) && !"1".equals(str(g, "status"))) {
            throw new Fail(PARAM, "只能推荐出售中的商品");
        }
        g.addProperty("recommend", "1".equals(op) ? "1" : "0");
    }

    /** Publish or edit own goods: goodsid (edit), name, price, goodsinventory, barcode, spec, tagid, picurl; isshelves. */
    private static JsonObject submit(Req q) {
        String shopId = shopId(q);
        if (q.get("name").isEmpty()) {
            throw new Fail(PARAM, "请输入产品标题");
        }
        JsonArray spec = parse(q.get("spec"));
        BigDecimal price = null;
        int stock = 0;
        try {
            if (spec.size() == 0) {
                price = new BigDecimal(q.get("price"));
                stock = Integer.parseInt(q.get("goodsinventory"));
            }
            for (JsonElement e : spec) { // several specs: the lowest spec price, the stock of all specs
                BigDecimal p = new BigDecimal(str(e.getAsJsonObject(), "price"));
                price = price == null || p.compareTo(price) < 0 ? p : price;
                stock += Integer.parseInt(str(e.getAsJsonObject(), "goodsinventory"));
            }
        } catch (NumberFormatException e) {
            throw new Fail(PARAM, "价格或库存格式错误");
        }
        JsonObject g;
        if (q.get("goodsid").isEmpty()) {
            g = new JsonObject();
            g.addProperty("goodsId", "g" + nextId());
            g.addProperty("shopId", shopId);
            g.addProperty("kind", "own");
            g.addProperty("productId", "");
            g.addProperty("goodsSaleNum", "0");
            g.addProperty("recommend", "0");
            g.addProperty("tagId", str(tagOrDefault(shopId, ""), "tagId"));
            arr(gm(), "goods").add(g);
        } else {
            g = one(shopId, q.get("goodsid"));
        }
        g.addProperty("goodsName", q.get("name"));
        g.addProperty("goodsPrice", money(price));
        g.addProperty("sellPrice", money(price));
        g.addProperty("goodsInventory", String.valueOf(stock));
        g.addProperty("barcode", q.get("barcode"));
        if (!q.get("tagid").isEmpty()) {
            g.addProperty("tagId", str(tag(shopId, q.get("tagid")), "tagId"));
        }
        JsonArray pics = parse(q.get("picurl"));
        if (pics.size() > 0) {
            JsonObject p = pics.get(0).getAsJsonObject();
            // a picture sent by photoid is one the goods already has (its logo is photo "0")
            if (!p.has("photoid")) {
                g.addProperty("logoUrl", str(p, "firsturl") + str(p, "lasturl"));
            }
            g.add("pics", pics);
        }
        g.add("spec", spec);
        g.addProperty("isSpec", spec.size() > 0 ? "1" : "0");
        g.addProperty("status", "1".equals(q.get("isshelves")) || q.get("isshelves").isEmpty() ? "1" : "2");
        if ("1".equals(str(g, "status"))) {
            check(Arrays.asList(g));
        }
        JsonObject d = new JsonObject();
        d.addProperty("isSuccess", "1");
        d.addProperty("goodsId", str(g, "goodsId"));
        return d;
    }

    // ---------------------------------------------------------------- details

    /** SelfGoodsEntity of the app. */
    private static JsonObject selfInfo(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"goodsId", "isSpec", "goodsSaleNum", "goodsInventory", "status", "tagId", "logoUrl",
                "goodsName", "goodsPrice", "barcode"}) {
            o.addProperty(k, str(g, k));
        }
        o.addProperty("tagName", str(tagOrDefault(str(g, "shopId"), str(g, "tagId")), "tagName"));
        o.addProperty("storeId", str(g, "shopId"));
        o.addProperty("oldPrice", str(g, "goodsPrice"));
        JsonArray pics = new JsonArray();
        if (g.has("pics")) {
            int i = 0;
            for (JsonElement e : g.getAsJsonArray("pics")) {
                JsonObject p = e.getAsJsonObject(), x = new JsonObject();
                x.addProperty("photoId", str(p, "photoid").isEmpty() ? String.valueOf(i) : str(p, "photoid"));
                x.addProperty("logoUrll", str(p, "firsturl") + str(p, "lasturl"));
                x.addProperty("firsturl", str(p, "firsturl"));
                x.addProperty("lasturl", str(p, "lasturl"));
                x.addProperty("sort", String.valueOf(i++));
                pics.add(x);
            }
        } else if (!str(g, "logoUrl").isEmpty()) {
            pics = pics(str(g, "logoUrl"));
        }
        o.add("goodsPics", pics);
        JsonArray specs = new JsonArray();
        if (g.has("spec")) {
            for (JsonElement e : g.getAsJsonArray("spec")) {
                JsonObject s = e.getAsJsonObject(), x = new JsonObject();
                x.addProperty("specId", str(s, "specid"));
                x.addProperty("specName", str(s, "model"));
                x.addProperty("specPrice", str(s, "price"));
                x.addProperty("specInventory", str(s, "goodsinventory"));
                x.addProperty("specBarcode", str(s, "barcode"));
                x.addProperty("specSaleNum", "0");
                specs.add(x);
            }
        }
        o.add("specList", specs);
        return o;
    }

    private static JsonArray pics(String url) {
        JsonArray a = new JsonArray();
        JsonObject x = new JsonObject();
        int cut = url.lastIndexOf('/') + 1;
        x.addProperty("photoId", "0");
        x.addProperty("logoUrll", url);
        x.addProperty("firsturl", url.substring(0, cut));
        x.addProperty("lasturl", url.substring(cut));
        x.addProperty("sort", "0");
        a.add(x);
        return a;
    }

    /** DisGoodsDetailEntity of the app; goodsState 0 on sale, 1 off. */
    private static JsonObject disDetail(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("goodsState", "1".equals(str(g, "status")) ? 0 : 1);
        for (String k : new String[]{"tagId", "productId", "goodsId", "drawPrice", "goodsInventory", "storePrice",
                "increasePrice", "sellPrice", "isPriceIncrease", "isSpec", "isSpike", "isSeaAmoy", "spikePrice"}) {
            o.addProperty(k, str(g, k));
        }
        o.addProperty("tagName", str(tagOrDefault(str(g, "shopId"), str(g, "tagId")), "tagName"));
        o.addProperty("storeId", str(g, "shopId"));
        o.addProperty("goodsType", "2");
        o.addProperty("name", str(g, "goodsName"));
        o.addProperty("price", price(g));
        o.addProperty("pic", str(g, "logoUrl"));
        JsonArray pics = new JsonArray();
        pics.add(str(g, "logoUrl"));
        o.add("viewPicList", pics);
        o.addProperty("detailInfo", "<p>" + str(g, "goodsName") + "</p>");
        o.addProperty("saledNum", (int) num(str(g, "goodsSaleNum")).doubleValue());
        o.addProperty("supplyLocation", str(g, "supplyLocation"));
        o.addProperty("supplierName", str(g, "supplierName"));
        o.addProperty("freeShipping", "1");
        o.addProperty("recommend", str(g, "recommend"));
        o.addProperty("webUrl", WAP + "/m-store/assets/pages/goods/detail.html?productid=" + str(g, "productId"));
        // the specs sheet (DialogListAdapter) lists each spec's values and price; none → an empty list
        JsonArray specs = new JsonArray();
        if (g.has("spec")) {
            for (JsonElement e : g.getAsJsonArray("spec")) {
                JsonObject sp = e.getAsJsonObject(), x = new JsonObject(), v = new JsonObject();
                v.addProperty("name", "型号");
                v.addProperty("val", str(sp, "model"));
                JsonArray vals = new JsonArray();
                vals.add(v);
                x.add("propValues", vals);
                x.addProperty("price", str(sp, "price"));
                specs.add(x);
            }
        }
        o.add("specList", specs);
        return o;
    }

    private static JsonObject share(JsonObject g) {
        JsonObject s = new JsonObject();
        s.addProperty("title", str(g, "goodsName"));
        s.addProperty("text", str(g, "goodsName") + " 仅售 ¥" + price(g));
        s.addProperty("imgUrl", str(g, "logoUrl"));
        s.addProperty("url", WAP + "/m-store/assets/pages/goods/detail.html?goodsid=" + str(g, "goodsId"));
        s.addProperty("titleUrl", str(s, "url"));
        JsonObject d = new JsonObject();
        d.add("shareInfo", s);
        return d;
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject gm() {
        return obj(state(), "goodsManager");
    }

    private static String shopId(Req q) {
        return str(login(q), "shopId");
    }

    private static List<JsonObject> goods(String shopId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(gm(), "goods")) {
            if (shopId.equals(str(e.getAsJsonObject(), "shopId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A goods item of the shop by goods id or product id. */
    private static JsonObject one(String shopId, String id) {
        if (!id.isEmpty()) {
            for (JsonObject g : goods(shopId)) {
                if (!"3".equals(str(g, "status")) && (id.equals(str(g, "goodsId")) || id.equals(str(g, "productId")))) {
                    return g;
                }
            }
        }
        throw new Fail(NO_GOODS, "商品不存在");
    }

    /** Comma-separated ids (goods or product ids); at least one. */
    private static List<JsonObject> many(String shopId, String ids) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (String id : ids.split(",")) {
            id = id.trim();
            if (!id.isEmpty() && seen.add(id)) {
                out.add(one(shopId, id));
            }
        }
        if (out.isEmpty()) {
            throw new Fail(PARAM, "请选择商品");
        }
        return out;
    }

    private static List<JsonObject> tags(String shopId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(gm(), "tags")) {
            if (shopId.equals(str(e.getAsJsonObject(), "shopId"))) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort(Comparator.comparing((JsonObject t) -> "0".equals(str(t, "type")) ? 0 : 1)
                .thenComparing(t -> num(str(t, "tagSort"))));
        return out;
    }

    private static JsonObject tag(String shopId, String tagId) {
        for (JsonObject t : tags(shopId)) {
            if (str(t, "tagId").equals(tagId)) {
                return t;
            }
        }
        throw new Fail(NO_TAG, "分类不存在");
    }

    /** The tag, or the shop's default tag when the id is unknown. */
    private static JsonObject tagOrDefault(String shopId, String tagId) {
        JsonObject def = new JsonObject();
        for (JsonObject t : tags(shopId)) {
            if (str(t, "tagId").equals(tagId)) {
                return t;
            }
            if ("0".equals(str(t, "type"))) {
                def = t;
            }
        }
        return def;
    }

    private static String nextId() {
        int n = gm().has("nextId") ? gm().get("nextId").getAsInt() : 2000;
        gm().addProperty("nextId", n + 1);
        return String.valueOf(n);
    }

    private static JsonObject success() {
        JsonObject d = new JsonObject();
        d.addProperty("isSuccess", "1");
        return d;
    }

    private static String price(JsonObject g) {
        String p = str(g, "sellPrice");
        return p.isEmpty() ? str(g, "goodsPrice") : p;
    }

    private static BigDecimal num(String s) {
        try {
            return new BigDecimal(s);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static JsonArray parse(String json) {
        if (json.isEmpty()) {
            return new JsonArray();
        }
        try {
            return JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(PARAM, "参数格式错误");
        }
    }
}
