package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Handler;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.arr;
import static stubserver.StubServer.find;
import static stubserver.StubServer.hex;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.sms;
import static stubserver.StubServer.state;
import static stubserver.StubServer.str;
import static stubserver.SellerStartHandlers.PARAM;
import static stubserver.SellerStartHandlers.login;
import static stubserver.SellerStartHandlers.shop;

/**
 * Shop settings (sellermodule shopsetting): shop management hub, template, shop info and its editors,
 * home delivery and self pickup, certification (and its change by SMS), announcements, my story,
 * ad switches, pay mode, banner and floor ads. Data: state.shopSetting (templates, option lists,
 * deliveryTimes, payModes, cities, shops[shopId] = one shop's settings; a shop without an entry gets
 * a copy of shops.default). Shared keys: shops[].shopName/shopLogo (header of the main screen),
 * sellerMain.shops[id] (auditStatus, toHomeInfoStatus, levelNameId, ...), shops[].adList (ad switches).
 */
final class ShopSettingHandlers {

    static final int NOT_FOUND = 3000601, TOO_LONG = 3000602, NO_AREA = 3000603, CODE_WRONG = 3000203, NO_CODE = 3000201;
    /** Option lists of "other information": request key, list key in the state, answer key. */
    private static final String[][] OPTIONS = {{"shoptypeid", "shopTypes", "shopTypeId", "shopTypeList"},
            {"shopacreageid", "shopAcreages", "shopAcreageId", "shopAcreageList"}, {"shopareaid", "shopAreas", "shopAreaId", "shopAreaList"},
            {"shopcustid", "shopCusts", "shopCustId", "shopCustList"}};

    private ShopSettingHandlers() {
    }

    static void register(Map<String, Handler> r) {
        // 商家管理：在主界面 helper 的应答上补充本模块的字段（同一路径只注册一次，这里是包装）
        Handler page = r.get("/newseller/42/shop/shoppageinfo.do");
        r.put("/newseller/42/shop/shoppageinfo.do", q -> hub(q, page == null ? new JsonObject() : (JsonObject) page.handle(q)));
        Handler adSwitch = r.get("/newseller/42/shop/adswitchmanagement.do");
        r.put("/newseller/42/shop/adswitchmanagement.do", q -> {
            if (adSwitch == null) {
                throw new Fail(PARAM, "参数错误");
            }
            adSwitch.handle(q);
            return ad(find(arr(shop(login(q)), "adList"), "adType", q.get("adtype")));
        });
        r.put("/newseller/42/shop/admanagementlist.do", q -> {
            JsonObject shop = shop(login(q)), d = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(setting(), "ads")) {
                JsonObject a = find(arr(shop, "adList"), "adType", str(e.getAsJsonObject(), "adType"));
                list.add(ad(a == null ? e.getAsJsonObject() : a));
            }
            d.add("adList", list);
            return d;
        });
        r.put("/portal/zy/store/templatelist.do", q -> {
            JsonObject s = mine(q), d = new JsonObject();
            d.addProperty("code", str(s, "templateCode"));
            d.add("list", arr(setting(), "templates").deepCopy());
            return d;
        });
        r.put("/portal/zy/store/savemytemplate.do", q -> {
            JsonObject s = mine(q), t = find(arr(setting(), "templates"), "id", q.get("templateid"));
            if (t == null) {
                throw new Fail(NOT_FOUND, "模板不存在");
            }
            s.addProperty("templateCode", str(t, "code"));
            JsonObject d = new JsonObject();
            d.addProperty("isSuccess", 1);
            return d;
        });
        r.put("/newseller/42/shop/findshop.do", q -> findShop(q));
        r.put("/portal/store/modifycfg.do", q -> modify(q));
        r.put("/newseller/42/shop/updateoperatinglocation.do", q -> {
            JsonObject s = mine(q);
            boolean any = false;
            for (String[] o : OPTIONS) {
                if (!q.get(o[0]).isEmpty()) {
                    if (find(arr(setting(), o[1]), "provId", q.get(o[0])) == null) {
                        throw new Fail(PARAM, "参数错误");
                    }
                    s.addProperty(o[2], q.get(o[0]));
                    any = true;
                }
            }
            if (!any) {
                throw new Fail(PARAM, "参数错误");
            }
            return new JsonObject();
        });
        deliveryHandlers(r);
        legalizeHandlers(r);
        r.put("/newseller/42/announcement/announcementlist.do", q -> {
            JsonObject d = new JsonObject();
            JsonArray show = new JsonArray(), hide = new JsonArray();
            for (JsonElement e : arr(mine(q), "announcements")) {
                JsonObject a = e.getAsJsonObject(), o = new JsonObject();
                for (String k : new String[]{"announcementId", "content", "pubTime"}) {
                    o.addProperty(k, str(a, k));
                }
                ("1".equals(str(a, "hidden")) ? hide : show).add(o);
            }
            d.add("displayList", show);
            d.add("hideList", hide);
            return d;
        });
        r.put("/newseller/42/announcement/addorupdateannouncement.do", q -> {
            JsonObject s = mine(q);
            if (q.get("content").isEmpty()) {
                throw new Fail(PARAM, "公告内容不能为空");
            }
            JsonObject a = new JsonObject();
            a.addProperty("announcementId", "a" + hex(4));
            a.addProperty("content", q.get("content"));
            a.addProperty("pubTime", now());
            a.addProperty("hidden", "0");
            // 新公告排在最前
            JsonArray list = arr(s, "announcements"), out = new JsonArray();
            out.add(a);
            out.addAll(list);
            s.add("announcements", out);
            return new JsonObject();
        });
        r.put("/newseller/42/announcement/hideannouncement.do", q -> {
            String op = q.get("optype");
            if (!"1".equals(op) && !"2".equals(op)) {
                throw new Fail(PARAM, "参数错误");
            }
            // optype 2 隐藏，1 显示；不带 id 时作用于全部
            for (JsonObject a : announcements(mine(q), q.get("announcementid"))) {
                a.addProperty("hidden", "2".equals(op) ? "1" : "0");
            }
            return new JsonObject();
        });
        r.put("/newseller/42/announcement/deleteannouncement.do", q -> {
            JsonObject s = mine(q);
            JsonArray list = arr(s, "announcements");
            for (JsonObject a : announcements(s, q.get("announcementid"))) {
                list.remove(a);
            }
            return new JsonObject();
        });
        r.put("/newseller/42/shop/mystoryinfo.do", q -> {
            JsonObject st = obj(mine(q), "myStory"), d = new JsonObject();
            d.addProperty("content", str(st, "content"));
            d.addProperty("picUrl", str(st, "picUrl"));
            return d;
        });
        r.put("/newseller/42/shop/savemystory.do", q -> {
            String content = q.get("content"), pics = q.get("picurl");
            int n = pics.isEmpty() ? 0 : pics.split(",").length;
            if (content.length() < 100) {
                throw new Fail(PARAM, "故事内容不能少于100字");
            } else if (n < 1 || n > 3) {
                throw new Fail(PARAM, "请上传1-3张图片");
            }
            JsonObject st = obj(mine(q), "myStory");
            st.addProperty("content", content);
            st.addProperty("picUrl", pics);
            return new JsonObject();
        });
        r.put("/newseller/42/shop/getpaymentmethod.do", q -> {
            JsonObject pay = obj(mine(q), "payStatus"), d = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(setting(), "payModes")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("status", pay.has(str(m, "paymentType")) ? str(pay, str(m, "paymentType")) : "2");
                list.add(m);
            }
            d.add("list", list);
            return d;
        });
        r.put("/newseller/42/shop/switchpaymentmethod.do", q -> {
            String op = q.get("operationtype");
            if (find(arr(setting(), "payModes"), "paymentType", q.get("paytype")) == null || (!"1".equals(op) && !"2".equals(op))) {
                throw new Fail(PARAM, "参数错误");
            }
            // operationtype 1 开启，2 关闭；status 同值
            obj(mine(q), "payStatus").addProperty(q.get("paytype"), op);
            return new JsonObject();
        });
        adverHandlers(r);
    }

    // ---------------------------------------------------------------- hub, shop info

    private static JsonObject hub(Req q, JsonObject d) {
        JsonObject shop = shop(login(q)), s = mine(shop), m = SellerMainHandlers.main(shop);
        d.addProperty("remark", str(s, "remark"));
        d.addProperty("shopPicCode", str(d, "shopURL"));
        JsonObject t = find(arr(setting(), "templates"), "code", str(s, "templateCode"));
        if (t != null) {
            JsonObject ti = new JsonObject();
            ti.addProperty("id", str(t, "id"));
            ti.addProperty("logoUrl", str(t, "logoUrl"));
            d.add("templateInfo", ti);
        }
        d.addProperty("shopInfoStatus", str(s, "servicePhone").isEmpty() || str(s, "areaId").isEmpty() ? "0" : "1");
        d.addProperty("toHomeInfoStatus", str(m, "toHomeInfoStatus"));
        String audit = str(m, "auditStatus"), verify = str(obj(s, "license"), "verifyState");
        d.addProperty("auditExplain", "1".equals(audit) ? "已认证" : "1".equals(verify) ? "审核中" : "2".equals(verify) ? "审核未通过" : "未认证");
        d.addProperty("locationStatus", str(obj(s, "ps"), "locationGPRS").isEmpty() ? "0" : "1");
        service(d, "toHome", obj(s, "ps"));
        service(d, "selfGet", obj(s, "selfGet"));
        d.addProperty("myStoryStatus", str(obj(s, "myStory"), "content").isEmpty() ? "0" : "1");
        d.addProperty("myStoryExplain", str(obj(s, "myStory"), "content").isEmpty() ? "未发布" : "已发布");
        int on = 0;
        for (JsonElement e : arr(shop, "adList")) {
            on += "1".equals(str(e.getAsJsonObject(), "status")) ? 1 : 0;
        }
        d.addProperty("adManagementExplain", on + "个广告已开启");
        int pay = 0;
        for (Map.Entry<String, JsonElement> e : obj(s, "payStatus").entrySet()) {
            pay += "1".equals(e.getValue().getAsString()) ? 1 : 0;
        }
        d.addProperty("paymentModeExplain", pay > 0 ? "已开启货到付款" : "在线支付");
        d.addProperty("isBindingPos", str(m, "isBindingPos"));
        d.addProperty("posCode", str(m, "posCode"));
        return d;
    }

    /** status "0" 开启 / "1" 关闭 / "" 未设置, with its explanation. */
    private static void service(JsonObject d, String name, JsonObject svc) {
        String st = str(svc, "status");
        d.addProperty(name + "Status", st);
        d.addProperty(name + "Explain", st.isEmpty() ? "未设置" : "0".equals(st) ? "已开启" : "已关闭");
    }

    private static JsonObject findShop(Req q) {
        JsonObject shop = shop(login(q)), s = mine(shop), d = new JsonObject();
        d.addProperty("shopName", str(shop, "shopName"));
        d.addProperty("shopLogo", str(shop, "shopLogo"));
        d.addProperty("shopURL", SellerMainHandlers.WAP + "/m-store/assets/pages/shop-index.html?shopid=" + str(shop, "shopId"));
        d.addProperty("memberLevelId", str(SellerMainHandlers.main(shop), "levelNameId"));
        for (String k : new String[]{"remark", "provinceId", "provinceName", "cityId", "cityName", "areaId", "areaName", "shopAddress", "shopWeixin", "servicePhone"}) {
            d.addProperty(k, str(s, k));
        }
        StringBuilder explain = new StringBuilder();
        for (String[] o : OPTIONS) {
            JsonArray list = new JsonArray();
            for (JsonElement e : arr(setting(), o[1])) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                boolean sel = str(item, "provId").equals(str(s, o[2]));
                item.addProperty("status", sel ? "1" : "0");
                if (sel) {
                    explain.append(explain.length() > 0 ? "、" : "").append(str(item, "provName"));
                }
                list.add(item);
            }
            d.add(o[3], list);
        }
        d.addProperty("shopOtherInfoExplain", explain.length() > 0 ? explain.toString() : "未设置");
        return d;
    }

    /** modifycfg.do: one field a call (newname, brief, myaddr, servicephone, weixin, mylogourl, storearea). */
    private static Object modify(Req q) throws Exception {
        JsonObject shop = shop(login(q)), s = mine(shop);
        if (!q.get("newname").isEmpty()) {
            if (q.get("newname").length() > 10) {
                throw new Fail(TOO_LONG, "店铺名称不能超过10个字");
            }
            shop.addProperty("shopName", q.get("newname"));
        } else if (q.p.containsKey("brief")) {
            s.addProperty("remark", q.get("brief"));
        } else if (!q.get("myaddr").isEmpty()) {
            if (q.get("myaddr").length() > 150) {
                throw new Fail(TOO_LONG, "详细地址不能超过150个字");
            }
            s.addProperty("shopAddress", q.get("myaddr"));
        } else if (!q.get("servicephone").isEmpty()) {
            s.addProperty("servicePhone", q.get("servicephone"));
        } else if (!q.get("weixin").isEmpty()) {
            s.addProperty("shopWeixin", q.get("weixin"));
        } else if (!q.get("mylogourl").isEmpty()) {
            JsonObject up = find(arr(state(), "uploads"), "materialId", q.get("mylogourl"));
            if (up == null) {
                throw new Fail(NOT_FOUND, "图片不存在");
            }
            shop.addProperty("shopLogo", str(up, "fullFilePath"));
        } else if (!q.get("storearea").isEmpty()) {
            region(s, q.get("storearea"), "");
        } else {
            throw new Fail(PARAM, "参数错误");
        }
        return new JsonObject();
    }

    /** Sets provinceId/Name, cityId/Name, areaId/Name (with the key prefix) from an area code of the app's address.json. */
    private static void region(JsonObject s, String areaCode, String prefix) throws Exception {
        File f = new File(StubServer.root(), "src/main/assets/address.json");
        JsonArray provinces = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement p : provinces) {
            for (JsonElement c : arr(p.getAsJsonObject(), "cities")) {
                JsonObject a = find(arr(c.getAsJsonObject(), "cities"), "code", areaCode);
                if (a != null) {
                    JsonObject[] level = {p.getAsJsonObject(), c.getAsJsonObject(), a};
                    String[] names = {"province", "city", "area"};
                    for (int i = 0; i < 3; i++) {
                        s.addProperty(prefix + names[i] + "Id", str(level[i], "code"));
                        s.addProperty(prefix + names[i] + "Name", str(level[i], "name"));
                    }
                    return;
                }
            }
        }
        throw new Fail(NO_AREA, "地区不存在");
    }

    // ---------------------------------------------------------------- delivery

    private static void deliveryHandlers(Map<String, Handler> r) {
        r.put("/portal/zy/ps/mypsinfo.do", q -> {
            JsonObject ps = obj(mine(q), "ps").deepCopy();
            JsonObject t = find(arr(setting(), "deliveryTimes"), "id", str(ps, "toHomeDeliveryTimeId"));
            if (t != null) {
                ps.add("deliveryTimeSchema", t.deepCopy());
            }
            ps.remove("toHomeDeliveryTimeId");
            ps.addProperty("feeUnit", "元");
            return ps;
        });
        r.put("/portal/zy/ps/guidcfg.do", q -> {
            login(q);
            JsonObject d = new JsonObject();
            d.add("deliveryTimeList", arr(setting(), "deliveryTimes").deepCopy());
            return d;
        });
        r.put("/portal/zy/ps/savepsinfo.do", q -> {
            JsonObject shop = shop(login(q)), ps = obj(mine(shop), "ps");
            String[][] need = {{"gpscoordinate", "locationGPRS"}, {"tohomestartime", "toHomeStartime"}, {"tohomeendtime", "toHomeEndtime"},
                    {"tohomedeliverytimeid", "toHomeDeliveryTimeId"}, {"tohomerangeid", "toHomeRangeId"}, {"minhomeprice", "minHomePrice"}, {"tohomefee", "toHomeFee"}};
            for (String[] k : need) {
                if (q.get(k[0]).isEmpty()) {
                    throw new Fail(PARAM, "请完善配送信息");
                }
            }
            if (find(arr(setting(), "deliveryTimes"), "id", q.get("tohomedeliverytimeid")) == null) {
                throw new Fail(PARAM, "配送时效不存在");
            }
            if (q.get("tohomestartime").compareTo(q.get("tohomeendtime")) >= 0) {
                throw new Fail(PARAM, "结束时间须晚于开始时间");
            }
            for (String[] k : need) {
                ps.addProperty(k[1], q.get(k[0]));
            }
            ps.addProperty("transFeeStatus", "1".equals(q.get("transfeestatus")) ? "1" : "0");
            ps.addProperty("minTransFee", q.get("mintransfee"));
            ps.addProperty("remark", q.get("remark"));
            ps.addProperty("toHomeLocations", q.get("tohomelocations"));
            // 保存即开启送货上门
            ps.addProperty("status", "0");
            ps.addProperty("toHomeStatus", "0");
            SellerMainHandlers.main(shop).addProperty("toHomeInfoStatus", "1");
            return new JsonObject();
        });
        r.put("/newseller/42/shop/switchdeliveryservice.do", q -> {
            JsonObject s = mine(q);
            String type = q.get("servicetype"), op = q.get("operationtype");
            if ((!"1".equals(type) && !"2".equals(type)) || (!"1".equals(op) && !"2".equals(op))) {
                throw new Fail(PARAM, "参数错误");
            }
            JsonObject svc = obj(s, "1".equals(type) ? "ps" : "selfGet");
            if ("1".equals(op) && str(svc, "1".equals(type) ? "locationGPRS" : "contactsPhone").isEmpty()) {
                throw new Fail(PARAM, "请先完善服务信息");
            }
            // operationtype 1 开启，2 关闭；status "0" 开启，"1" 关闭
            svc.addProperty("status", "1".equals(op) ? "0" : "1");
            if ("1".equals(type)) {
                svc.addProperty("toHomeStatus", "1".equals(op) ? "0" : "1");
            }
            return new JsonObject();
        });
        r.put("/newseller/42/shop/selfgetinfo.do", q -> obj(mine(q), "selfGet").deepCopy());
        r.put("/newseller/42/goods/saveselfget.do", q -> {
            JsonObject self = obj(mine(q), "selfGet");
            String[][] need = {{"locationgprs", "locationGPRS"}, {"address", "address"}, {"serviceday", "serviceDay"},
                    {"selfgetstartime", "selfGetStarTime"}, {"selfgetendtime", "selfGetEndTime"}, {"contactsname", "contactsName"}, {"contactsphone", "contactsPhone"}};
            if (q.get("selfgetareaid").isEmpty()) {
                throw new Fail(PARAM, "请完善自取信息");
            }
            for (String[] k : need) {
                if (q.get(k[0]).isEmpty()) {
                    throw new Fail(PARAM, "请完善自取信息");
                }
            }
            if (!q.get("contactsphone").matches("1\\d{10}")) {
                throw new Fail(SellerStartHandlers.BAD_PHONE, "手机号格式不正确");
            }
            region(self, q.get("selfgetareaid"), "");
            for (String[] k : need) {
                self.addProperty(k[1], q.get(k[0]));
            }
            self.addProperty("status", "0");
            return new JsonObject();
        });
    }

    // ---------------------------------------------------------------- certification

    private static void legalizeHandlers(Map<String, Handler> r) {
        r.put("/portal/store/storelicensedetail.do", q -> {
            JsonObject shop = shop(login(q)), s = mine(shop), l = obj(s, "license").deepCopy(), m = SellerMainHandlers.main(shop);
            String encrypt = q.get("isencryption");
            for (String k : new String[]{"businessLicenseUrl", "operatorsCardUrl", "operatorsCardNegativeUrl"}) {
                // 提交的是上传结果的 materialId：Suffix 原样返回，Url 为完整地址
                JsonObject up = find(arr(state(), "uploads"), "materialId", str(l, k));
                l.addProperty(k + "Suffix", str(l, k));
                l.addProperty(k + "Prefix", up == null ? "" : str(up, "prefixDomain"));
                l.addProperty(k, up == null ? str(l, k) : str(up, "fullFilePath"));
            }
            if ("1".equals(encrypt) && str(l, "operatorsCard").length() > 8) {
                String c = str(l, "operatorsCard");
                l.addProperty("operatorsCard", c.substring(0, 4) + "**********" + c.substring(c.length() - 4));
            }
            l.addProperty("verifyState", str(l, "verifyState"));
            l.addProperty("certificationType", str(m, "certificationType"));
            l.addProperty("isQualification", obj(s, "qualification").size() > 0 ? "1" : "0");
            JsonObject ys = obj(s, "qualification").deepCopy();
            if (!ys.has("verifyState")) {
                ys.addProperty("verifyState", "4");
            }
            l.add("ysQualificationDetail", ys);
            l.addProperty("isAreaExists", cityOpen(str(l, "cityId")) ? "1" : "0");
            l.addProperty("isShowIDCardInfo", "1");
            l.addProperty("isShowLicenseAlbum", "1");
            return l;
        });
        r.put("/portal/store/savestorelicense.do", q -> {
            JsonObject l = obj(mine(q), "license");
            license(q, l);
            if ("1".equals(q.get("authtype"))) {
                // 同时申请云市场认证：资质信息取店铺认证的内容
                JsonObject ys = l.deepCopy();
                ys.addProperty("verifyState", "1");
                mine(q).add("qualification", ys);
            }
            return new JsonObject();
        });
        r.put("/portal/store/savealterationstorelicense.do", q -> {
            JsonObject u = login(q), l = obj(mine(q), "license");
            String phone = str(obj(state(), "sk"), q.get("sk"));
            if (!phone.equals(str(u, "phone"))) {
                throw new Fail(SellerStartHandlers.BAD_SK, "操作超时，请重新获取验证码");
            }
            obj(state(), "sk").remove(q.get("sk"));
            license(q, l);
            l.addProperty("changeNumber", String.valueOf((str(l, "changeNumber").isEmpty() ? 0 : Integer.parseInt(str(l, "changeNumber"))) + 1));
            return new JsonObject();
        });
        r.put("/portal/user/alterationverifysmscode.do", q -> {
            JsonObject u = login(q), s = sms(str(u, "phone"));
            if (str(s, "code").isEmpty()) {
                throw new Fail(NO_CODE, "请先获取验证码");
            } else if (!str(s, "key").equals(q.get("key")) || !str(s, "code").equals(q.get("smscode"))) {
                throw new Fail(CODE_WRONG, "验证码错误");
            }
            s.remove("code");
            String sk = hex(16);
            obj(state(), "sk").addProperty(sk, str(u, "phone"));
            JsonObject d = new JsonObject();
            d.addProperty("sk", sk);
            return d;
        });
        r.put("/portal/ys/shop/inspectionareaexists.do", q -> {
            login(q);
            JsonObject d = new JsonObject();
            d.addProperty("isSuccess", cityOpen(q.get("cityid")) ? "1" : "0");
            return d;
        });
        r.put("/portal/ys/shop/qualificationsubmit.do", q -> {
            JsonObject s = mine(q), l = obj(s, "license");
            if (!q.get("telphone").matches("1\\d{10}")) {
                throw new Fail(SellerStartHandlers.BAD_PHONE, "手机号格式不正确");
            } else if (!cityOpen(str(l, "cityId"))) {
                throw new Fail(NO_AREA, "所在城市暂未开通");
            }
            JsonObject ys = l.deepCopy();
            ys.addProperty("connectPhone", q.get("telphone"));
            ys.addProperty("verifyState", "1");
            s.add("qualification", ys);
            return new JsonObject();
        });
        r.put("/portal/ys/shop/cityquery.do", q -> {
            login(q);
            JsonObject d = new JsonObject(), groups = new JsonObject();
            JsonArray menu = new JsonArray();
            for (JsonElement e : arr(setting(), "cities")) {
                JsonObject c = e.getAsJsonObject();
                if (!"1".equals(str(c, "open")) || !str(c, "cityName").contains(q.get("cityname"))) {
                    continue;
                }
                String first = str(c, "first");
                if (!groups.has(first)) {
                    JsonObject g = new JsonObject();
                    g.addProperty("cityFirst", first);
                    g.add("cityList", new JsonArray());
                    groups.add(first, g);
                    menu.add(g);
                }
                JsonObject item = new JsonObject();
                item.addProperty("cityId", str(c, "cityId"));
                item.addProperty("cityName", str(c, "cityName"));
                groups.getAsJsonObject(first).getAsJsonArray("cityList").add(item);
            }
            d.add("cityMenu", menu);
            return d;
        });
    }

    /** Checks and stores a certification form (CheckParamsUtil's fields); state "1" 审核中. */
    private static void license(Req q, JsonObject l) throws Exception {
        String[] need = {"businesslicenseno", "businesslicenseurl", "connectperson", "connectphone", "areaid", "myaddr"};
        for (String k : need) {
            if (q.get(k).isEmpty()) {
                throw new Fail(PARAM, "请完善认证信息");
            }
        }
        if (!q.get("connectphone").matches("1\\d{10}") || (!q.get("salesmanphone").isEmpty() && !q.get("salesmanphone").matches("1\\d{10}"))) {
            throw new Fail(SellerStartHandlers.BAD_PHONE, "手机号格式不正确");
        }
        String[][] keys = {{"companyname", "companyName"}, {"businesslicenseno", "businessLicenseNo"}, {"businesslicenseurl", "businessLicenseUrl"},
                {"connectperson", "connectPerson"}, {"connectphone", "connectPhone"}, {"operatorscard", "operatorsCard"},
                {"operatorscardurl", "operatorsCardUrl"}, {"operatorscardnegativeurl", "operatorsCardNegativeUrl"}, {"myaddr", "myAddr"}, {"salesmanphone", "salesmanPhone"}};
        for (String[] k : keys) {
            l.addProperty(k[1], q.get(k[0]));
        }
        region(l, q.get("areaid"), "");
        l.addProperty("verifyState", "1");
        l.addProperty("auditComment", "");
    }

    private static boolean cityOpen(String cityId) {
        JsonObject c = find(arr(setting(), "cities"), "cityId", cityId);
        return c != null && "1".equals(str(c, "open"));
    }

    // ---------------------------------------------------------------- banner and floor ads

    private static void adverHandlers(Map<String, Handler> r) {
        r.put("/newseller/42/adver/getadverlist.do", q -> {
            JsonObject shop = shop(login(q)), s = mine(shop), d = new JsonObject();
            JsonObject slots = obj(setting(), "adverSlots");
            String[][] pos = {{"1", "bannerList"}, {"2", "floorList"}};
            for (String[] p : pos) {
                JsonArray list = new JsonArray();
                for (JsonElement e : arr(s, "advers")) {
                    if (p[0].equals(str(e.getAsJsonObject(), "adverPosition"))) {
                        list.add(e.deepCopy());
                    }
                }
                // 空位：adverId 为空
                int n = slots.has(p[1]) ? slots.get(p[1]).getAsInt() : 0;
                while (list.size() < n) {
                    JsonObject empty = new JsonObject();
                    empty.addProperty("adverId", "");
                    empty.addProperty("adverPosition", p[0]);
                    list.add(empty);
                }
                d.add(p[1], list);
            }
            d.addProperty("shopURL", SellerMainHandlers.WAP + "/m-store/assets/pages/shop-index.html?shopid=" + str(shop, "shopId"));
            return d;
        });
        r.put("/newseller/42/adver/getadverinfo.do", q -> {
            JsonObject a = find(arr(mine(q), "advers"), "adverId", q.get("adverid"));
            if (a == null) {
                throw new Fail(NOT_FOUND, "广告不存在");
            }
            return a.deepCopy();
        });
        r.put("/newseller/42/adver/addorupdateadver.do", q -> {
            JsonObject shop = shop(login(q)), s = mine(shop);
            if (q.get("adverpicurl").isEmpty() || q.get("advertitle").isEmpty() || q.get("adverjumptype").isEmpty()) {
                throw new Fail(PARAM, "请完善广告信息");
            }
            JsonObject a = q.get("adverid").isEmpty() ? null : find(arr(s, "advers"), "adverId", q.get("adverid"));
            if (a == null) {
                a = new JsonObject();
                a.addProperty("adverId", "ad" + hex(4));
                a.addProperty("shopId", str(shop, "shopId"));
                arr(s, "advers").add(a);
            }
            a.addProperty("adverPosition", q.get("adverposition").isEmpty() ? str(a, "adverPosition") : q.get("adverposition"));
            a.addProperty("adverSortId", q.get("adversort"));
            a.addProperty("adverTitle", q.get("advertitle"));
            String pic = q.get("adverpicurl");
            JsonObject up = find(arr(state(), "uploads"), "materialId", pic);
            a.addProperty("adverPicUrl", up != null ? str(up, "fullFilePath") : pic);
            a.addProperty("adverJumpType", q.get("adverjumptype"));
            a.remove("adverGoodsInfo");
            a.remove("adverTagInfo");
            if (!q.get("tagid").isEmpty()) {
                JsonObject tag = owned(arr(GoodsHandlers.gm(), "tags"), "tagId", q.get("tagid"), shop);
                if (tag == null) {
                    throw new Fail(NOT_FOUND, "分类不存在");
                }
                JsonObject ti = new JsonObject();
                ti.addProperty("tagId", str(tag, "tagId"));
                ti.addProperty("tagName", str(tag, "tagName"));
                a.add("adverTagInfo", ti);
            } else if (!q.get("goodsid").isEmpty()) {
                JsonObject g = owned(arr(GoodsHandlers.gm(), "goods"), "goodsId", q.get("goodsid"), shop), gi = new JsonObject();
                if (g == null) {
                    throw new Fail(NOT_FOUND, "商品不存在");
                }
                gi.addProperty("goodsId", q.get("goodsid"));
                gi.addProperty("goodsType", q.get("goodstype"));
                gi.addProperty("goodsName", str(g, "goodsName"));
                gi.addProperty("goodsPrice", str(g, "sellPrice"));
                gi.addProperty("logoUrl", str(g, "logoUrl"));
                a.add("adverGoodsInfo", gi);
            }
            return new JsonObject();
        });
        r.put("/newseller/42/adver/deleteadver.do", q -> {
            JsonObject s = mine(q), a = find(arr(s, "advers"), "adverId", q.get("adverid"));
            if (a == null) {
                throw new Fail(NOT_FOUND, "广告不存在");
            }
            arr(s, "advers").remove(a);
            return new JsonObject();
        });
    }

    // ---------------------------------------------------------------- helpers

    /** An ad switch {adPositionCode, adStatus "1" 开 / "0" 关, adName} from shops[].adList {adType, status 1/2}. */
    private static JsonObject ad(JsonObject a) {
        JsonObject d = new JsonObject(), def = find(arr(setting(), "ads"), "adType", str(a, "adType"));
        d.addProperty("adPositionCode", str(a, "adType"));
        d.addProperty("adStatus", "1".equals(str(a, "status")) ? "1" : "0");
        d.addProperty("adName", str(def, "adName"));
        return d;
    }

    /** The item of the shop (goodsManager.goods / tags, by shopId) whose field equals the value. */
    private static JsonObject owned(JsonArray a, String field, String value, JsonObject shop) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(str(o, field)) && str(o, "shopId").equals(str(shop, "shopId"))) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject[] announcements(JsonObject s, String id) {
        JsonArray list = arr(s, "announcements");
        if (id.isEmpty()) {
            JsonObject[] all = new JsonObject[list.size()];
            for (int i = 0; i < all.length; i++) {
                all[i] = list.get(i).getAsJsonObject();
            }
            return all;
        }
        JsonObject a = find(list, "announcementId", id);
        if (a == null) {
            throw new Fail(NOT_FOUND, "公告不存在");
        }
        return new JsonObject[]{a};
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    static JsonObject setting() {
        return obj(state(), "shopSetting");
    }

    private static JsonObject mine(Req q) {
        return mine(shop(login(q)));
    }

    /** state.shopSetting.shops[shopId], made from shops.default when missing. */
    static JsonObject mine(JsonObject shop) {
        JsonObject shops = obj(setting(), "shops");
        String id = str(shop, "shopId");
        if (!shops.has(id)) {
            shops.add(id, obj(shops, "default").deepCopy());
        }
        return shops.getAsJsonObject(id);
    }
}
