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
import static stubserver.StubServer.sms;
import static stubserver.StubServer.state;
import static stubserver.StubServer.str;

/**
 * Start and sign-in endpoints (sellermodule login/start): account lookup, SMS and image codes,
 * register, reset, login, push binding, novice package list and put-on-sale.
 */
final class SellerStartHandlers {

    static final int PARAM = 3000001, BAD_PHONE = 3000002, NOT_REGISTERED = 3000101, REGISTERED = 3000102,
            WRONG_PWD = 3000103, NO_CODE = 3000201, CODE_EXPIRED = 3000202, WRONG_CODE = 3000203,
            WRONG_IMG_CODE = 3000204, BAD_SK = 3000301, BAD_INVITER = 3000401, NOT_LOGGED_IN = 3740001,
            NEED_IMG_CODE = 3720118;

    private SellerStartHandlers() {
    }

    static void register(Map<String, Handler> r) {
        r.put("/portal/user/find.do", q -> {
            JsonObject d = new JsonObject();
            d.addProperty("isRegist", user(mobile(q, "phone")) == null ? 0 : 1);
            return d;
        });
        r.put("/portal/user/getsmscode.do", q -> sendSms(mobile(q, "phone"), false));
        r.put("/portal/verify/getimgcode.do", q -> {
            String code = StubServer.digits(4);
            sms(mobile(q, "phone")).addProperty("imgCode", code);
            return new StubServer.Raw("image/png", StubServer.captcha(code, size(q, "width", 120), size(q, "height", 48)));
        });
        r.put("/portal/verify/verifyimgcode.do", q -> {
            JsonObject s = sms(mobile(q, "phone"));
            String img = str(s, "imgCode");
            s.remove("imgCode");
            if (img.isEmpty() || !img.equalsIgnoreCase(q.get("imgcode"))) {
                throw new Fail(WRONG_IMG_CODE, "图形验证码错误");
            }
            s.addProperty("sent", 0);
            return sendSms(q.get("phone"), true);
        });
        r.put("/portal/user/verifysmscode.do", q -> {
            JsonObject s = sms(mobile(q, "phone"));
            if (str(s, "code").isEmpty()) {
                throw new Fail(NO_CODE, "请先获取验证码");
            } else if (!str(s, "key").equals(q.get("key"))) {
                throw new Fail(CODE_EXPIRED, "验证码已失效，请重新获取");
            } else if (!str(s, "code").equals(q.get("smscode"))) {
                throw new Fail(WRONG_CODE, "验证码错误");
            }
            s.remove("code");
            String sk = hex(16);
            obj(state(), "sk").addProperty(sk, q.get("phone"));
            JsonObject d = new JsonObject();
            d.addProperty("sk", sk);
            return d;
        });
        r.put("/portal/user/register.do", q -> {
            String phone = skPhone(q), pwd = pwd(q, "pwd"), inviter = q.get("invitephone");
            if (user(phone) != null) {
                throw new Fail(REGISTERED, "该手机号已注册");
            } else if (!inviter.isEmpty() && user(inviter) == null) {
                throw new Fail(BAD_INVITER, "邀请人手机号未注册");
            }
            JsonArray users = arr(state(), "users");
            JsonObject u = new JsonObject(), shop = new JsonObject();
            u.addProperty("phone", phone);
            u.addProperty("pwdMd5", pwd);
            u.addProperty("ud", String.valueOf(10001 + users.size()));
            u.addProperty("shopId", String.valueOf(5001 + arr(state(), "shops").size()));
            if (!inviter.isEmpty()) {
                u.addProperty("invitePhone", inviter);
            }
            users.add(u);
            shop.addProperty("shopId", str(u, "shopId"));
            shop.addProperty("shopName", "");
            shop.addProperty("ownerPhone", phone);
            shop.add("goods", new JsonArray());
            arr(state(), "shops").add(shop);
            obj(state(), "sk").remove(q.get("sk"));
            return session(u);
        });
        r.put("/portal/user/resetpwd.do", q -> {
            JsonObject u = user(skPhone(q));
            String pwd = pwd(q, "newpwd");
            if (u == null) {
                throw new Fail(NOT_REGISTERED, "该手机号未注册");
            }
            u.remove("password");
            u.addProperty("pwdMd5", pwd);
            obj(state(), "sk").remove(q.get("sk"));
            JsonObject sessions = obj(state(), "sessions");
            for (String token : sessions.keySet().toArray(new String[0])) {
                if (str(sessions, token).equals(str(u, "phone"))) {
                    sessions.remove(token);
                }
            }
            return new JsonObject();
        });
        r.put("/portal/user/login.do", q -> {
            JsonObject u = user(mobile(q, "phone"));
            String pwd = pwd(q, q.p.containsKey("pwd") ? "pwd" : "password");
            if (u == null) {
                throw new Fail(NOT_REGISTERED, "该账号未注册");
            } else if (!pwd.equals(pwdMd5(u))) {
                throw new Fail(WRONG_PWD, "账号或密码错误");
            }
            return session(u);
        });
        r.put("/portal/mymsg/updatemsgusermapping.do", q -> {
            JsonObject u = login(q);
            if ("1".equals(q.get("status")) && !q.get("clientid").isEmpty()) {
                u.addProperty("pushClientId", q.get("clientid"));
            } else if ("2".equals(q.get("status"))) {
                u.remove("pushClientId");
            } else {
                throw new Fail(PARAM, "参数错误");
            }
            return new JsonObject();
        });
        r.put("/portal/goods/novicepackagegoodslist.do", q -> {
            JsonObject shop = shop(login(q)), pack = pack(q);
            int num = StubServer.positive(q, "pagenum"), size = StubServer.positive(q, "pagesize");
            JsonArray all = arr(pack, "goods"), list = StubServer.page(all, num, size);
            for (JsonElement g : list) {
                String id = str(g.getAsJsonObject(), "goodsId");
                g.getAsJsonObject().addProperty("isPutaway", find(arr(shop, "goods"), "goodsId", id) != null ? "1" : "0");
            }
            JsonObject d = new JsonObject();
            d.addProperty("isLast", num * size >= all.size() ? "1" : "0");
            d.addProperty("total", all.size());
            d.add("goodsList", list);
            return d;
        });
        r.put("/newseller/43/goods/singlepackagegoodsedit.do", q -> {
            JsonArray goods = arr(shop(login(q)), "goods");
            JsonObject pack = pack(q);
            int n = 0;
            for (JsonElement e : arr(pack, "goods")) {
                JsonObject g = e.getAsJsonObject(), had = find(goods, "goodsId", str(g, "goodsId"));
                if ("1".equals(q.get("optype")) && had == null) {
                    JsonObject mine = new JsonObject();
                    mine.addProperty("goodsId", str(g, "goodsId"));
                    mine.addProperty("productId", str(g, "productId"));
                    mine.addProperty("goodsName", str(g, "name"));
                    mine.addProperty("logoUrl", str(g, "url"));
                    mine.addProperty("sellPrice", str(g, "price"));
                    mine.addProperty("drawPrice", str(g, "drawPrice"));
                    mine.addProperty("goodsState", "1");
                    mine.addProperty("packageId", str(pack, "packageId"));
                    goods.add(mine);
                    n++;
                } else if ("2".equals(q.get("optype")) && had != null) {
                    goods.remove(had);
                    n++;
                } else if (!"1".equals(q.get("optype")) && !"2".equals(q.get("optype"))) {
                    throw new Fail(PARAM, "操作类型错误");
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("count", n);
            return d;
        });
    }

    /** Sends a new 6-digit code (kept in state.sms[phone]); asks for an image code once too many were sent. */
    private static JsonObject sendSms(String phone, boolean checked) throws Exception {
        JsonObject s = sms(phone);
        int after = obj(state(), "settings").has("smsCaptchaAfter") ? obj(state(), "settings").get("smsCaptchaAfter").getAsInt() : -1;
        int sent = s.has("sent") ? s.get("sent").getAsInt() : 0;
        if (!checked && after >= 0 && sent >= after) {
            throw new Fail(NEED_IMG_CODE, "请输入图形验证码");
        }
        String code = StubServer.digits(6), key = hex(8);
        s.addProperty("code", code);
        s.addProperty("key", key);
        s.addProperty("sent", sent + 1);
        JsonObject d = new JsonObject();
        d.addProperty("key", key);
        d.addProperty("smscode", md5(md5(code)));
        return d;
    }

    /** A new token for the user: {token, ud, phone, shopId}. */
    private static JsonObject session(JsonObject u) {
        String token = hex(16);
        obj(state(), "sessions").addProperty(token, str(u, "phone"));
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.addProperty("ud", str(u, "ud"));
        d.addProperty("phone", str(u, "phone"));
        d.addProperty("shopId", str(u, "shopId"));
        return d;
    }

    static JsonObject user(String phone) {
        return find(arr(state(), "users"), "phone", phone);
    }

    /** The signed-in user of the request (header Token, or param token). */
    static JsonObject login(Req q) {
        String token = q.header("Token").isEmpty() ? q.get("token") : q.header("Token");
        JsonObject u = token.isEmpty() ? null : user(str(obj(state(), "sessions"), token));
        if (u == null) {
            throw new Fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return u;
    }

    static JsonObject shop(JsonObject user) {
        return find(arr(state(), "shops"), "shopId", str(user, "shopId"));
    }

    private static JsonObject pack(Req q) {
        JsonObject p = find(arr(state(), "novicePackages"), "packageId", q.get("packageid"));
        if (p == null) {
            throw new Fail(PARAM, "礼包不存在");
        }
        return p;
    }

    private static String pwdMd5(JsonObject u) throws Exception {
        return u.has("pwdMd5") ? str(u, "pwdMd5") : md5(str(u, "password"));
    }

    /** A password parameter: the client's MD5 (hex, compared lower-case). */
    private static String pwd(Req q, String name) {
        if (q.get(name).isEmpty()) {
            throw new Fail(PARAM, "密码不能为空");
        }
        return q.get(name).toLowerCase();
    }

    private static String mobile(Req q, String name) {
        if (q.get(name).isEmpty()) {
            throw new Fail(PARAM, "手机号不能为空");
        } else if (!q.get(name).matches("1\\d{10}")) {
            throw new Fail(BAD_PHONE, "手机号格式不正确");
        }
        return q.get(name);
    }

    /** The phone an SMS check gave this sk to. */
    private static String skPhone(Req q) {
        String phone = str(obj(state(), "sk"), q.get("sk"));
        if (phone.isEmpty()) {
            throw new Fail(BAD_SK, "操作超时，请重新获取验证码");
        }
        return phone;
    }

    private static int size(Req q, String name, int dflt) {
        try {
            int v = Integer.parseInt(q.get(name));
            return v >= 16 ? Math.min(v, 600) : dflt;
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
