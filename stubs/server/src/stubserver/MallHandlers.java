package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

/**
 * Esunny mall, part 1 (sign-in, address): the seller token is traded for an access token
 * (state "ys".accessTokens) that signs the buyer in; the buyer is "ys".buyer (esunny envelope).
 */
final class MallHandlers {
    private MallHandlers() {
    }

    private static JsonObject ys() {
        return obj(StubServer.state(), "ys");
    }

    /** A new access token for the signed-in seller (seller token, header Token or param token). */
    private static String accessToken(StubServer.Req q) {
        String token = StubServer.hex(16);
        obj(ys(), "accessTokens").addProperty(token, str(SellerStartHandlers.login(q), "phone"));
        return token;
    }

    /** The signed-in buyer with this phone; the answer's state is the buyer's loginStatus (0 when none). */
    private static StubServer.Exact buyer(String phone) {
        JsonObject b = obj(ys(), "buyer").deepCopy();
        b.addProperty("mtel", phone);
        String status = str(b, "loginStatus").isEmpty() ? "0" : str(b, "loginStatus");
        return StubServer.ys(status, "89".equals(status) ? "密码已过期，请重置密码" : "", b);
    }

    static void register(Map<String, StubServer.Handler> r) {
        r.put("/portal/user/getAccessToken.do", q -> {
            JsonObject d = new JsonObject();
            d.addProperty("accessToken", accessToken(q));
            return d;
        });
        r.put("/auth/mobile/login", q -> {
            if (!obj(StubServer.state(), "sessions").has(q.get("token"))) return StubServer.ys("1", "token无效", null);
            JsonObject d = new JsonObject(), f = new JsonObject();
            d.addProperty("token", accessToken(q));
            f.add("data", d);
            return StubServer.ys("0", "", f);
        });
        r.put("/mobileLoginByAccessToken.do", q -> {
            String phone = str(obj(ys(), "accessTokens"), q.get("accessToken"));
            if (phone.isEmpty()) return StubServer.ys("99", "accessToken无效，请重新登录", null);
            return buyer(phone);
        });
        // Mall accounts: ys.passwords (phone -> MD5 of the password). Forgot password: the account,
        // an SMS code kept per phone (state.sms[phone], as the seller part keeps it), the code checked,
        // then the new password; a buyer held at status 89 (password to be reset) signs in again.
        r.put("/mobileLogin.do", q -> {
            if (!str(obj(ys(), "passwords"), q.get("username")).equals(StubServer.md5(q.get("password")))) return StubServer.ys("1", "用户名或密码错误", null);
            return buyer(q.get("username"));
        });
        r.put("/verifyUserName.do", q -> obj(ys(), "passwords").has(q.get("userName"))
                ? StubServer.ys("0", "", null) : StubServer.ys("1", "用户名不存在", null));
        r.put("/sendMobileCode.do", q -> {
            if (!obj(ys(), "passwords").has(q.get("mobile"))) return StubServer.ys("1", "用户名不存在", null);
            JsonObject s = StubServer.sms(q.get("mobile"));
            s.addProperty("code", StubServer.digits(6));
            s.addProperty("sent", (s.has("sent") ? s.get("sent").getAsInt() : 0) + 1);
            return StubServer.ys("0", "", null);
        });
        r.put("/verifyCode.do", q -> {
            JsonObject s = StubServer.sms(q.get("mobile"));
            if (str(s, "code").isEmpty()) return StubServer.ys("1", "请先获取验证码", null);
            if (!str(s, "code").equals(q.get("mobileCode"))) return StubServer.ys("1", "验证码错误", null);
            s.remove("code");
            s.addProperty("mallVerified", true);
            return StubServer.ys("0", "", null);
        });
        r.put("/changePassword.do", q -> {
            JsonObject s = StubServer.sms(q.get("mobile"));
            if (!s.has("mallVerified")) return StubServer.ys("1", "请先验证手机号", null);
            if (q.get("password").isEmpty()) return StubServer.ys("1", "请输入新密码", null);
            s.remove("mallVerified");
            obj(ys(), "passwords").addProperty(q.get("mobile"), StubServer.md5(q.get("password")));
            if ("89".equals(str(obj(ys(), "buyer"), "loginStatus"))) obj(ys(), "buyer").remove("loginStatus");
            return StubServer.ys("0", "", null);
        });
        r.put("/mobileBuyerSelectDept.do", q -> {
            for (JsonElement d : StubServer.arr(obj(ys(), "buyer"), "pdeptList")) {
                for (JsonElement c : StubServer.arr(d.getAsJsonObject(), "eabacVOList")) {
                    if (q.get("buyerSelDeptId").equals(str(d.getAsJsonObject(), "deptId")) && q.get("buyerSelNtCno").equals(str(c.getAsJsonObject(), "cno"))) {
                        JsonObject f = new JsonObject();
                        f.addProperty("cno", str(c.getAsJsonObject(), "cno"));
                        f.addProperty("cname", str(c.getAsJsonObject(), "cname"));
                        f.addProperty("areaId", str(obj(ys(), "buyer"), "areaId"));
                        f.addProperty("areaName", str(d.getAsJsonObject(), "areaName"));
                        f.addProperty("isNewCustomerAcount", str(obj(ys(), "buyer"), "isNewCustomerAcount"));
                        obj(ys(), "buyer").addProperty("selDeptId", q.get("buyerSelDeptId"));
                        obj(ys(), "buyer").addProperty("selCno", q.get("buyerSelNtCno"));
                        return StubServer.ys("0", "", f);
                    }
                }
            }
            return StubServer.ys("1", "部门或合同客户不存在", null);
        });
        r.put("/mobileCitySwitch.do", q -> {
            if (q.get("areaId").isEmpty()) return StubServer.ys("1", "请选择城市", null);
            obj(ys(), "buyer").addProperty("areaId", q.get("areaId"));
            obj(ys(), "buyer").addProperty("areaName", q.get("areaName"));
            JsonObject c = new JsonObject();
            c.addProperty("areaId", q.get("areaId"));
            c.addProperty("areaName", q.get("areaName"));
            JsonObject f = new JsonObject();
            f.add("city", c);
            return StubServer.ys("0", "", f);
        });
        r.put("/mobileShopIsAuth.do", q -> {
            JsonObject b = obj(ys(), "buyer");
            if (!obj(ys(), "accessTokens").toString().contains("\"" + q.get("username") + "\"")) return StubServer.ys("1", "用户不存在", null);
            JsonObject d = new JsonObject(), f = new JsonObject();
            d.addProperty("auditStatus", str(b, "auditStatus"));
            d.addProperty("auditMsg", str(b, "auditMsg"));
            f.add("data", d);
            return StubServer.ys("0", "", f);
        });
        r.put("/mobileCategory.do", q -> {
            JsonObject f = new JsonObject();
            f.add("data", StubServer.arr(ys(), "categories"));
            return StubServer.ys("0", "", f);
        });
        r.put("/mobileHotSearch.do", q -> {
            JsonObject f = new JsonObject();
            f.add("data", StubServer.arr(ys(), "hotWords"));
            return StubServer.ys("0", "", f);
        });
        r.put("/mobileProduct.do", q -> {
            JsonArray all = new JsonArray(), rows = new JsonArray();
            for (JsonElement e : StubServer.arr(ys(), "products")) {
                JsonObject p = e.getAsJsonObject();
                if ((q.get("categoryid").isEmpty() || q.get("categoryid").equals(str(p, "categoryid")))
                        && (q.get("markid").isEmpty() || ("," + q.get("markid") + ",").contains("," + str(p, "brandId") + ","))
                        && (q.get("shopNo").isEmpty() || ("," + q.get("shopNo") + ",").contains("," + str(p, "shopNo") + ","))
                        && (q.get("ptype").isEmpty() || q.get("ptype").equals(str(p, "ptype")))
                        && str(p, "prodname").contains(q.get("querystring"))) all.add(p);
            }
            int page = Math.max(1, q.get("currentPage").isEmpty() ? 1 : Integer.parseInt(q.get("currentPage")));
            int size = q.get("pageSize").isEmpty() ? 10 : Integer.parseInt(q.get("pageSize"));
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                // A row sells in the product's smallest unit; in stock while storage > 0.
                JsonObject p = all.get(i).getAsJsonObject().deepCopy(), u = new JsonObject();
                p.addProperty("isZeroInventory", Integer.parseInt(str(p, "storage")) > 0 ? "1" : "0");
                p.addProperty("priceCanBuy", "1");
                p.addProperty("priceStr", "￥" + str(p, "price"));
                for (String[] k : new String[][]{{"unit", "minUnit"}, {"price", "price"}, {"priceno", "priceno"}, {"unitStock", "storage"}}) u.addProperty(k[0], str(p, k[1]));
                u.addProperty("minq", "1");
                u.addProperty("prate", "1"); // the smallest unit holds one of itself
                p.add("units", new JsonArray());
                p.getAsJsonArray("units").add(u);
                rows.add(p);
            }
            // Brands and shops of the matches (the filter drawer).
            JsonArray brands = new JsonArray(), shops = new JsonArray();
            for (JsonElement e : all) {
                JsonObject p = e.getAsJsonObject(), b = new JsonObject(), s = new JsonObject();
                b.addProperty("id", str(p, "brandId"));
                b.addProperty("brandName", str(p, "brandName"));
                s.addProperty("shopNo", str(p, "shopNo"));
                s.addProperty("shopName", str(p, "shopName"));
                if (!brands.contains(b)) brands.add(b);
                if (!shops.contains(s)) shops.add(s);
            }
            JsonObject f = new JsonObject();
            f.add("data", rows);
            f.add("brandList", brands);
            f.add("shopList", shops);
            f.addProperty("hasNext", page * size < all.size());
            // Classes of the matching goods (the results' class popup).
            JsonArray cats = new JsonArray();
            for (JsonElement c : StubServer.arr(ys(), "categories")) {
                for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("subGoodsClassifyList")) {
                    String id = str(sub.getAsJsonObject(), "id");
                    for (JsonElement e : all) {
                        if (id.equals(str(e.getAsJsonObject(), "categoryid"))) {
                            JsonObject o = new JsonObject();
                            o.addProperty("name", str(sub.getAsJsonObject(), "name"));
                            o.addProperty("categoryId", id);
                            cats.add(o);
                            break;
                        }
                    }
                }
            }
            f.add("categoryList", cats);
            return StubServer.ys("0", "", f);
        });
        // Cart: a line per product and unit; quantity must be a whole number above 0.
        r.put("/mobileCartAdd.do", q -> {
            JsonObject p = null;
            for (JsonElement e : StubServer.arr(ys(), "products")) {
                if (str(e.getAsJsonObject(), "prodid").equals(q.get("prodid"))) p = e.getAsJsonObject();
            }
            // or a nearby shop's product
            for (JsonElement e : StubServer.state().getAsJsonObject("ys2me").getAsJsonArray("nearbyProducts")) {
                if (str(e.getAsJsonObject(), "prodid").equals(q.get("prodid"))) p = e.getAsJsonObject();
            }
            if (p == null || !q.get("quantity").matches("[1-9][0-9]*")) return StubServer.ys("1", "商品或数量有误", null);
            JsonObject line = null;
            for (JsonElement e : StubServer.arr(ys(), "cart")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "prodid").equals(q.get("prodid")) && str(c, "unit").equals(q.get("unit"))) line = c;
            }
            if (line == null) {
                line = new JsonObject();
                for (String k : new String[]{"prodid", "unit", "dpid", "deptId", "priceno", "price", "storeState"}) line.addProperty(k, q.get(k));
                line.addProperty("quantity", 0);
                StubServer.arr(ys(), "cart").add(line);
            }
            line.addProperty("quantity", line.get("quantity").getAsInt() + Integer.parseInt(q.get("quantity")));
            JsonObject f = new JsonObject();
            f.add("data", new JsonObject());
            f.addProperty("msg", "加入购物车成功");
            return StubServer.ys("0", "", f);
        });
        r.put("/mobileCartCount.do", q -> {
            JsonObject d = new JsonObject(), f = new JsonObject();
            d.addProperty("count", String.valueOf(StubServer.arr(ys(), "cart").size()));
            f.add("data", d);
            return StubServer.ys("0", "", f);
        });
        // Combo promotion by promotionNo.
        r.put("/moblileDiscountSearch.do", q -> {
            JsonObject c = obj(ys(), "combos");
            if (!c.has(q.get("promotionNo"))) return StubServer.ys("1", "活动不存在", null);
            JsonObject f = new JsonObject();
            f.add("data", c.get(q.get("promotionNo")));
            return StubServer.ys("0", "", f);
        });
        // Single-product promotions: each "promotions" entry on its product, one unit (the product's
        // minUnit at the promotion price; stock = the product's storage).
        r.put("/mobileSalesProduct.do", q -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : StubServer.arr(ys(), "promotions")) {
                JsonObject s = e.getAsJsonObject();
                for (JsonElement pe : StubServer.arr(ys(), "products")) {
                    JsonObject p = pe.getAsJsonObject();
                    if (!str(p, "prodid").equals(str(s, "prodid"))) continue;
                    JsonObject row = p.deepCopy(), u = new JsonObject(), pr = new JsonObject();
                    row.addProperty("titl", str(s, "titl"));
                    row.addProperty("primotionname", str(s, "promotionName"));
                    row.addProperty("priceno", str(s, "priceno"));
                    row.addProperty("price", str(s, "price"));
                    // A promotion for certified buyers only (authOnly "1") hides its price until the buyer passes (auditStatus "4").
                    row.addProperty("priceCanBuy", "1".equals(str(s, "authOnly")) && !"4".equals(str(obj(ys(), "buyer"), "auditStatus")) ? "0" : "1");
                    u.addProperty("unit", str(p, "minUnit"));
                    u.addProperty("prate", "1");
                    for (String k : new String[]{"price", "priceno", "minq", "maxq", "multiple", "promotionNo", "promotionName"}) {
                        if (!str(s, k).isEmpty()) u.addProperty(k, str(s, k));
                    }
                    u.addProperty("unitStock", str(p, "storage"));
                    u.addProperty("isenough", Integer.parseInt(str(p, "storage")) >= Integer.parseInt(str(s, "minq")) ? "1" : "0");
                    row.add("units", new JsonArray());
                    row.getAsJsonArray("units").add(u);
                    pr.addProperty("promotionNo", str(s, "promotionNo"));
                    pr.addProperty("promotionName", str(s, "promotionName"));
                    row.add("allPromotionVO", new JsonArray());
                    row.getAsJsonArray("allPromotionVO").add(pr);
                    rows.add(row);
                }
            }
            JsonObject f = new JsonObject();
            f.add("data", rows);
            return StubServer.ys("0", "", f);
        });
        // Whole-order promotions of the buyer's departments (shopName = the department's name).
        r.put("/moblileDiscountList.do", q -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : StubServer.arr(ys(), "discounts")) {
                for (JsonElement d : StubServer.arr(obj(ys(), "buyer"), "pdeptList")) {
                    if (!str(d.getAsJsonObject(), "deptno").equals(str(e.getAsJsonObject(), "deptno"))) continue;
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    row.addProperty("shopName", str(d.getAsJsonObject(), "dname"));
                    rows.add(row);
                }
            }
            JsonObject f = new JsonObject();
            f.add("data", rows);
            return StubServer.ys("0", "", f);
        });
        r.put("/mobileCreateAddress.do", q -> {
            JsonObject a = new JsonObject();
            for (String k : new String[]{"username", "provinceid", "provincename", "cityid", "cityname", "areaid", "areaname", "street"}) {
                if (q.get(k).isEmpty()) return StubServer.ys("1", "地址信息不完整", null);
                a.addProperty(k, q.get(k));
            }
            StubServer.arr(ys(), "addresses").add(a);
            obj(ys(), "buyer").addProperty("auditStatus", "1");
            return StubServer.ys("0", "", null);
        });
    }
}
