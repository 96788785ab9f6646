package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Handler;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.arr;
import static stubserver.StubServer.find;
import static stubserver.StubServer.hex;
import static stubserver.StubServer.md5;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.state;
import static stubserver.StubServer.str;
import static stubserver.SellerStartHandlers.PARAM;
import static stubserver.SellerStartHandlers.login;
import static stubserver.SellerStartHandlers.shop;

/**
 * Seller main screen and account (sellermodule main/personal/msg): index of the main screen with its
 * server-driven function grid, shop info, shop page info, site messages, ad switches, login and
 * payment password changes, update check. Data: state.sellerMain (functions, sharedMarket, advert,
 * chains, messages, appVersion, shops[shopId] = the main-screen figures of a shop; a shop without
 * an entry gets a copy of shops.default).
 */
final class SellerMainHandlers {

    static final int WRONG_OLD_PWD = 3000104, NO_PAY_PWD = 3000105, WRONG_PAY_PWD = 3000106, NO_MSG = 3000501;
    static final String WAP = "https://h5.mall.example";

    private SellerMainHandlers() {
    }

    static void register(Map<String, Handler> r) {
        r.put("/portal/store/indexinfo.do", q -> index(login(q)));
        r.put("/accesslayer/union/shop/findshop.do", q -> {
            JsonObject shop = shop(login(q)), m = main(shop), d = new JsonObject();
            d.addProperty("shopId", str(shop, "shopId"));
            d.addProperty("shopName", str(shop, "shopName"));
            d.addProperty("shopLogo", str(shop, "shopLogo"));
            for (String k : new String[]{"auditStatus", "starLevel", "couponStatus", "couponId", "locationX", "locationY"}) {
                d.addProperty(k, str(m, k));
            }
            d.addProperty("hasPayPwd", str(m, "payPwdMd5").isEmpty() ? "0" : "1");
            d.addProperty("wapUrl", WAP + "/m-store/assets/pages/pos/pay.html");
            return d;
        });
        r.put("/newseller/42/shop/shoppageinfo.do", q -> {
            JsonObject shop = shop(login(q)), m = main(shop), d = new JsonObject();
            d.addProperty("shopId", str(shop, "shopId"));
            d.addProperty("shopName", str(shop, "shopName"));
            d.addProperty("shopLogo", str(shop, "shopLogo"));
            d.addProperty("shopURL", shopUrl(shop));
            for (String k : new String[]{"auditStatus", "levelIcon", "levelNameId", "shopTypeIcon", "isPublicService", "publicServiceIcon"}) {
                d.addProperty(k, str(m, k));
            }
            return d;
        });
        r.put("/portal/mymsg/updatesitemsgstatus.do", q -> {
            JsonObject shop = shop(login(q)), msg = find(arr(obj(state(), "sellerMain"), "messages"), "msgId", q.get("msgid"));
            if (msg == null || !str(msg, "shopId").equals(str(shop, "shopId"))) {
                throw new Fail(NO_MSG, "消息不存在");
            } else if (!"1".equals(q.get("msgstatus")) && !"0".equals(q.get("msgstatus"))) {
                throw new Fail(PARAM, "参数错误");
            }
            msg.addProperty("msgStatus", q.get("msgstatus"));
            return new JsonObject();
        });
        r.put("/portal/mymsg/mymsglist.do", q -> {
            JsonObject shop = shop(login(q));
            int num = StubServer.positive(q, "pagenum"), size = StubServer.positive(q, "pagesize");
            JsonArray all = new JsonArray();
            for (JsonElement e : arr(obj(state(), "sellerMain"), "messages")) {
                JsonObject m = e.getAsJsonObject();
                if (str(m, "shopId").equals(str(shop, "shopId")) && (q.get("msgtype").isEmpty() || q.get("msgtype").equals(str(m, "msgType")))) {
                    all.add(message(m));
                }
            }
            JsonObject d = new JsonObject();
            d.add("msgList", StubServer.page(all, num, size));
            d.addProperty("isLast", num * size >= all.size() ? "1" : "0");
            d.addProperty("total", all.size());
            return d;
        });
        r.put("/newseller/42/shop/adswitchmanagement.do", q -> {
            JsonObject shop = shop(login(q));
            String op = q.get("operationtype");
            if (q.get("adtype").isEmpty() || (!"1".equals(op) && !"2".equals(op))) {
                throw new Fail(PARAM, "参数错误");
            }
            JsonArray ads = arr(shop, "adList");
            JsonObject ad = find(ads, "adType", q.get("adtype"));
            if (ad == null) {
                ad = new JsonObject();
                ad.addProperty("adType", q.get("adtype"));
                ads.add(ad);
            }
            // operationtype: 1 打开，2 关闭
            ad.addProperty("status", op);
            return ad.deepCopy();
        });
        r.put("/portal/user/modifypwd.do", q -> {
            JsonObject u = login(q);
            String old = md5Param(q, "oldpwd"), pwd = md5Param(q, "newpwd");
            String now = u.has("pwdMd5") ? str(u, "pwdMd5") : md5(str(u, "password"));
            if (!old.equals(now)) {
                throw new Fail(WRONG_OLD_PWD, "原密码错误");
            }
            u.remove("password");
            u.addProperty("pwdMd5", pwd);
            // 修改后需重新登录：该账号的会话全部失效
            JsonObject sessions = obj(state(), "sessions");
            for (String token : sessions.keySet().toArray(new String[0])) {
                if (str(sessions, token).equals(str(u, "phone"))) {
                    sessions.remove(token);
                }
            }
            return new JsonObject();
        });
        r.put("/portal/balance/changepaypwd.do", q -> {
            JsonObject m = main(shop(login(q)));
            String old = md5Param(q, "oldpaypwd"), pwd = md5Param(q, "newpaypwd");
            if (str(m, "payPwdMd5").isEmpty()) {
                throw new Fail(NO_PAY_PWD, "尚未设置支付密码");
            } else if (!old.equals(str(m, "payPwdMd5"))) {
                throw new Fail(WRONG_PAY_PWD, "原支付密码错误");
            }
            m.addProperty("payPwdMd5", pwd);
            return new JsonObject();
        });
        r.put("/portal/app/checkversion.do", q -> {
            JsonObject v = obj(obj(state(), "sellerMain"), "appVersion").deepCopy();
            if (!"android".equals(q.get("platform"))) {
                throw new Fail(PARAM, "参数错误");
            }
            return v;
        });
    }

    /** The main-screen data (TabShopEntity) of the user's shop. */
    private static JsonObject index(JsonObject u) {
        JsonObject shop = shop(u), m = main(shop), sm = obj(state(), "sellerMain"), d = new JsonObject();
        d.addProperty("result", "1");
        d.addProperty("shopId", str(shop, "shopId"));
        d.addProperty("shopName", str(shop, "shopName"));
        d.addProperty("shopLogo", str(shop, "shopLogo"));
        for (String k : new String[]{"levelNameId", "starLevel", "toHomeInfoStatus", "auditStatus", "certificationType",
                "shopTypeIcon", "levelIcon", "isPublicService", "publicServiceIcon", "curDayIncome", "curMonthIncome",
                "totalIncome", "orderNumber", "userBingNumber", "collectionNumber", "todayVisitorsNumber", "isBand",
                "isShowSaveMoneyInterest", "saveMoneyInterestIcon", "isBindingPos", "isShowBindingPosInfo", "posCode"}) {
            d.addProperty(k, str(m, k));
        }
        if (m.has("saveMoneyInterest")) {
            d.add("saveMoneyInterest", m.get("saveMoneyInterest").deepCopy());
        }
        d.addProperty("hasPayPwd", str(m, "payPwdMd5").isEmpty() ? "0" : "1");
        d.addProperty("shopURL", shopUrl(shop));
        JsonObject share = new JsonObject();
        share.addProperty("title", str(shop, "shopName"));
        share.addProperty("text", "欢迎光临" + str(shop, "shopName"));
        share.addProperty("imgUrl", str(shop, "shopLogo"));
        share.addProperty("url", shopUrl(shop));
        share.addProperty("titleUrl", shopUrl(shop));
        d.add("shareInfo", share);
        d.add("actionMainIconsList", arr(sm, "functions").deepCopy());
        d.add("sharedMarket", obj(sm, "sharedMarket").deepCopy());
        d.add("popUpsInfo", obj(sm, "advert").deepCopy());
        JsonObject popup = find(arr(shop, "adList"), "adType", "2001");
        d.addProperty("isPopUpsColse", popup != null && "2".equals(str(popup, "status")) ? "1" : "0");
        // 跑马灯：最新一条未读消息；未读数
        int unread = 0;
        JsonObject latest = null;
        for (JsonElement e : arr(sm, "messages")) {
            JsonObject msg = e.getAsJsonObject();
            if (str(msg, "shopId").equals(str(shop, "shopId")) && !"1".equals(str(msg, "msgStatus"))) {
                unread++;
                latest = msg;
            }
        }
        if (latest != null) {
            JsonObject ml = new JsonObject();
            ml.addProperty("msgId", str(latest, "msgId"));
            ml.addProperty("msgType", str(latest, "msgType"));
            ml.addProperty("msgContent", str(latest, "msgContent"));
            ml.addProperty("businessContent", str(latest, "businessContent"));
            d.add("msgList", ml);
        }
        d.addProperty("unreadMessageCount", String.valueOf(unread));
        d.add("chainStore", chain(shop));
        return d;
    }

    /** The other shops of the shop's chain: {isSelect, cityName, storeName, storeToken}; empty when it has none. */
    private static JsonArray chain(JsonObject shop) {
        JsonArray out = new JsonArray();
        for (JsonElement c : arr(obj(state(), "sellerMain"), "chains")) {
            JsonArray ids = c.getAsJsonArray();
            boolean mine = false;
            for (JsonElement id : ids) {
                mine |= id.getAsString().equals(str(shop, "shopId"));
            }
            if (!mine) {
                continue;
            }
            for (JsonElement id : ids) {
                JsonObject s = find(arr(state(), "shops"), "shopId", id.getAsString());
                JsonObject owner = s == null ? null : find(arr(state(), "users"), "shopId", id.getAsString());
                if (owner == null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("isSelect", s == shop ? "1" : "0");
                item.addProperty("cityName", str(main(s), "cityName"));
                item.addProperty("storeName", str(s, "shopName"));
                item.addProperty("storeToken", token(owner));
                out.add(item);
            }
        }
        return out;
    }

    /** A session token of the user (an existing one, else a new one). */
    private static String token(JsonObject u) {
        JsonObject sessions = obj(state(), "sessions");
        for (String t : sessions.keySet()) {
            if (str(sessions, t).equals(str(u, "phone"))) {
                return t;
            }
        }
        String t = hex(16);
        sessions.addProperty(t, str(u, "phone"));
        return t;
    }

    /** state.sellerMain.shops[shopId], made from shops.default when missing. */
    static JsonObject main(JsonObject shop) {
        JsonObject shops = obj(obj(state(), "sellerMain"), "shops");
        String id = str(shop, "shopId");
        if (!shops.has(id)) {
            shops.add(id, obj(shops, "default").deepCopy());
        }
        return shops.getAsJsonObject(id);
    }

    private static JsonObject message(JsonObject m) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"msgId", "msgType", "msgTitle", "msgContent", "sendTime", "msgStatus"}) {
            o.addProperty(k, str(m, k));
        }
        if (m.has("businessContent")) {
            o.addProperty("businessContentStr", m.get("businessContent").toString());
        }
        return o;
    }

    private static String shopUrl(JsonObject shop) {
        return WAP + "/m-store/assets/pages/shop-index.html?shopid=" + str(shop, "shopId");
    }

    private static String md5Param(Req q, String name) {
        if (q.get(name).isEmpty()) {
            throw new Fail(PARAM, "密码不能为空");
        }
        return q.get(name).toLowerCase();
    }
}
