package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.Exact;
import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Handler;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.arr;
import static stubserver.StubServer.find;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.sms;
import static stubserver.StubServer.state;
import static stubserver.StubServer.str;

/**
 * Finance endpoints (sellermodule.finance): balance overview, income / withdrawal details, withdraw,
 * bank cards (list, check, bind with SMS code, unbind), payment password (set on bind, check,
 * recover) and the operator ID-card info. State: state.finance.shops[shopId] (made from
 * finance.default); the payment password is sellerMain.shops[shopId].payPwdMd5.
 */
final class FinanceHandlers {

    /** Wrong payment password: 3rd digit "3", which the finance screens answer with retry / forgot. */
    static final int WRONG_PAY_PWD = 3030106, NO_PAY_PWD = 3000105, NO_BALANCE = 3000601, BAD_CARD = 3000602,
            NO_ID = 3000603;

    private FinanceHandlers() {
    }

    static void register(Map<String, Handler> r) {
        r.put("/portal/balance/mybalance.do", q -> {
            JsonObject shop = shop(q), f = fin(shop), d = new JsonObject(), b = obj(f, "balance").deepCopy();
            int n = 0;
            long since = System.currentTimeMillis() - 30L * 24 * 3600 * 1000;
            for (JsonElement e : arr(f, "records")) {
                if ("3".equals(str(e.getAsJsonObject(), "kind")) && time(e.getAsJsonObject()) >= since) {
                    n++;
                }
            }
            b.addProperty("totalIncome", money(num(b, "willDraw").add(num(b, "onDrawing")).add(num(b, "cashInway")).add(num(b, "hasDraw"))));
            d.addProperty("hasPayPwd", payPwd(shop).isEmpty() ? "0" : "1");
            d.addProperty("withDrawNum", String.valueOf(n));
            d.addProperty("cashCardNum", String.valueOf(arr(f, "cards").size()));
            d.addProperty("isBand", arr(f, "cards").size() > 0 ? "1" : "0");
            for (String k : new String[]{"certificationType", "companyName", "legalName", "operatorsName", "withdrawChannelRateDesc"}) {
                d.addProperty(k, str(f, k));
            }
            boolean id = f.has("idCard");
            d.addProperty("isIdcardNumber", id ? "1" : "0");
            d.addProperty("legalStatus", id ? "1" : "0");
            d.add("balance", b);
            d.add("graphics", obj(f, "graphics").deepCopy());
            return d;
        });
        r.put("/portal/balance/balancedetail.do", q -> {
            JsonObject f = fin(shop(q));
            String op = q.get("optype"), ym = q.get("yearmonth");
            int num = StubServer.positive(q, "pagenum"), size = StubServer.positive(q, "pagesize");
            if (!op.matches("[1-4]")) {
                throw new Fail(SellerStartHandlers.PARAM, "参数错误: optype");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : arr(f, "records")) {
                JsonObject o = e.getAsJsonObject();
                if (("4".equals(op) || op.equals(str(o, "kind"))) && str(o, "time").startsWith(ym)) {
                    rows.add(o);
                }
            }
            rows.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
            JsonArray groups = new JsonArray();
            JsonObject g = null;
            for (int i = (num - 1) * size; i < Math.min(rows.size(), num * size); i++) {
                JsonObject o = rows.get(i);
                String month = month(o);
                if (g == null || !month.equals(str(g, "group_name"))) {
                    g = new JsonObject();
                    g.addProperty("group_name", month);
                    g.addProperty("withdrawTotal", withdrawTotal(f, str(o, "time").substring(0, 7)));
                    g.add("balance_List", new JsonArray());
                    groups.add(g);
                }
                JsonObject row = o.deepCopy();
                row.remove("kind");
                g.getAsJsonArray("balance_List").add(row);
            }
            JsonObject d = new JsonObject();
            d.addProperty("isLast", num * size >= rows.size() ? 1 : 0);
            d.addProperty("total", String.valueOf(rows.size()));
            d.add("group_list", groups);
            return d;
        });
        r.put("/portal/balance/mycardlist.do", q -> {
            JsonArray cards = new JsonArray();
            for (JsonElement e : arr(fin(shop(q)), "cards")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.remove("phone");
                cards.add(c);
            }
            JsonObject d = new JsonObject();
            d.add("cardsList", cards);
            return d;
        });
        r.put("/newportal/31/withdraw/verifywithdraw.do", q -> {
            JsonObject f = fin(shop(q));
            BigDecimal cash = cash(q, f);
            JsonObject d = new JsonObject();
            boolean fee = cash.compareTo(num(obj(f, "rules"), "feeBelow")) < 0;
            d.addProperty("feeState", fee ? 1 : 0);
            d.addProperty("contents", fee ? "单笔提现金额低于" + str(obj(f, "rules"), "feeBelow") + "元，将收取" + str(obj(f, "rules"), "fee") + "元手续费" : "");
            return d;
        });
        r.put("/portal/balance/drawcash.do", q -> {
            JsonObject shop = shop(q), f = fin(shop), b = obj(f, "balance");
            BigDecimal cash = cash(q, f);
            JsonObject card = find(arr(f, "cards"), "cardId", q.get("cardid"));
            if (card == null) {
                throw new Fail(BAD_CARD, "请选择提现银行卡");
            }
            checkPayPwd(shop, q.get("paypwd"));
            BigDecimal fee = cash.compareTo(num(obj(f, "rules"), "feeBelow")) < 0 ? num(obj(f, "rules"), "fee") : BigDecimal.ZERO;
            b.addProperty("willDraw", money(num(b, "willDraw").subtract(cash)));
            b.addProperty("hasDraw", money(num(b, "hasDraw").add(cash)));
            String no = str(card, "cardNo");
            JsonObject rec = record("3", "提现到" + str(card, "bankName") + "(尾号" + no.substring(Math.max(0, no.length() - 4)) + ")",
                    "-" + money(cash), "提现成功", "#333333", str(card, "logoUrl"));
            rec.addProperty("type", "1");
            rec.addProperty("withdrawFee", fee.signum() > 0 ? "手续费 ¥" + money(fee) : "");
            rec.addProperty("withdrawFeeColor", fee.signum() > 0 ? "#FF6600" : "");
            obj(rec, "depositDetailSchema").addProperty("totalIncome", "到账金额 ¥" + money(cash.subtract(fee)));
            arr(f, "records").add(rec);
            return msg(new JsonObject(), "提现申请已提交，预计1-2个工作日到账");
        });
        r.put("/portal/balance/checkcard.do", q -> {
            JsonObject f = fin(shop(q));
            String no = q.get("cardno");
            if (!no.matches("\\d{12,20}")) {
                throw new Fail(BAD_CARD, "银行卡号不正确");
            } else if (find(arr(f, "cards"), "cardNo", no) != null) {
                throw new Fail(BAD_CARD, "该银行卡已绑定");
            } else if ("2".equals(q.get("certificationtype")) && !str(f, "companyName").equals(q.get("companyname"))) {
                throw new Fail(SellerStartHandlers.PARAM, "公司名称与认证信息不一致");
            }
            JsonObject bank = bank(no), d = new JsonObject();
            d.addProperty("bankname", str(bank, "bankName"));
            d.addProperty("banklogo", str(bank, "logoUrl"));
            return d;
        });
        r.put("/portal/balance/bindcashcard.do", q -> {
            JsonObject shop = shop(q), f = fin(shop), s = sms(q.get("phone"));
            String no = q.get("cardno");
            if (!no.matches("\\d{12,20}") || find(arr(f, "cards"), "cardNo", no) != null) {
                throw new Fail(BAD_CARD, "银行卡号不正确或已绑定");
            } else if (str(s, "code").isEmpty()) {
                throw new Fail(SellerStartHandlers.NO_CODE, "请先获取验证码");
            } else if (!str(s, "key").equals(q.get("key"))) {
                throw new Fail(SellerStartHandlers.CODE_EXPIRED, "验证码已失效，请重新获取");
            } else if (!str(s, "code").equals(q.get("smscode"))) {
                throw new Fail(SellerStartHandlers.WRONG_CODE, "验证码错误");
            }
            if (payPwd(shop).isEmpty()) {
                if (q.get("paypwd").isEmpty()) {
                    throw new Fail(NO_PAY_PWD, "请设置支付密码");
                }
                SellerMainHandlers.main(shop).addProperty("payPwdMd5", q.get("paypwd").toLowerCase());
            }
            s.remove("code");
            JsonObject bank = bank(no), card = new JsonObject();
            int next = obj(f, "rules").has("nextCardId") ? obj(f, "rules").get("nextCardId").getAsInt() : 1;
            obj(f, "rules").addProperty("nextCardId", next + 1);
            card.addProperty("cardId", "c" + str(shop, "shopId") + "-" + next);
            card.addProperty("bankName", str(bank, "bankName"));
            card.addProperty("cardNo", no);
            card.addProperty("logoUrl", str(bank, "logoUrl"));
            card.addProperty("backGroundColor", str(bank, "color"));
            card.addProperty("cardTypeName", "2".equals(q.get("certificationtype")) ? "对公账户" : "储蓄卡");
            card.addProperty("name", "2".equals(q.get("certificationtype")) ? q.get("companyname") : q.get("name"));
            card.addProperty("branchName", q.get("branchname"));
            card.addProperty("phone", q.get("phone"));
            arr(f, "cards").add(card);
            JsonObject d = new JsonObject();
            d.addProperty("advertsPicUrl", str(obj(f, "rules"), "advertsPicUrl"));
            return d;
        });
        r.put("/portal/balance/unbindcashcard.do", q -> {
            JsonObject shop = shop(q), f = fin(shop), card = find(arr(f, "cards"), "cardId", q.get("cardid"));
            if (card == null) {
                throw new Fail(BAD_CARD, "银行卡不存在");
            }
            checkPayPwd(shop, q.get("paypwd"));
            arr(f, "cards").remove(card);
            return msg(new JsonObject(), "解绑成功");
        });
        r.put("/portal/balance/findpaypwd.do", q -> {
            JsonObject shop = shop(q), id = obj(fin(shop), "idCard");
            if (str(id, "number").isEmpty()) {
                throw new Fail(NO_ID, "尚未添加身份证信息");
            } else if (!str(id, "name").equals(q.get("name")) || !str(id, "number").equalsIgnoreCase(q.get("idcardno"))) {
                throw new Fail(NO_ID, "姓名或身份证号与认证信息不一致");
            } else if (q.get("newpaypwd").isEmpty()) {
                throw new Fail(SellerStartHandlers.PARAM, "密码不能为空");
            }
            SellerMainHandlers.main(shop).addProperty("payPwdMd5", q.get("newpaypwd").toLowerCase());
            return new JsonObject();
        });
        r.put("/newseller/42/shop/saveidcardinfo.do", q -> {
            JsonObject f = fin(shop(q)), id = new JsonObject();
            for (String k : new String[]{"idcardname", "idcardnumber", "idcardurlsuffix", "idcardnegativeurlsuffix"}) {
                if (q.get(k).isEmpty()) {
                    throw new Fail(SellerStartHandlers.PARAM, "参数错误: " + k);
                }
            }
            id.addProperty("name", q.get("idcardname"));
            id.addProperty("number", q.get("idcardnumber"));
            id.addProperty("front", q.get("idcardurlprefix") + q.get("idcardurlsuffix"));
            id.addProperty("back", q.get("idcardnegativeurlprefix") + q.get("idcardnegativeurlsuffix"));
            f.add("idCard", id);
            return new JsonObject();
        });
        r.put("/newseller/42/shop/queryidcardinfo.do", q -> {
            JsonObject id = obj(fin(shop(q)), "idCard"), d = new JsonObject();
            if (str(id, "number").isEmpty()) {
                throw new Fail(NO_ID, "尚未添加身份证信息");
            }
            d.addProperty("connectPerson", str(id, "name"));
            d.addProperty("operatorsCard", str(id, "number"));
            d.addProperty("operatorsCardUrl", str(id, "front"));
            d.addProperty("operatorsCardNegativeUrl", str(id, "back"));
            return d;
        });
        r.put("/newseller/42/shop/logoutidcardinfo.do", q -> {
            JsonObject f = fin(shop(q));
            if (!str(obj(f, "idCard"), "number").equalsIgnoreCase(q.get("idcardnumber"))) {
                throw new Fail(NO_ID, "身份证号与认证信息不一致");
            }
            f.remove("idCard");
            return new JsonObject();
        });
    }

    private static JsonObject shop(Req q) {
        return SellerStartHandlers.shop(SellerStartHandlers.login(q));
    }

    /** state.finance.shops[shopId], made from finance.default when missing. */
    static JsonObject fin(JsonObject shop) {
        JsonObject shops = obj(obj(state(), "finance"), "shops");
        String id = str(shop, "shopId");
        if (!shops.has(id)) {
            shops.add(id, obj(obj(state(), "finance"), "default").deepCopy());
        }
        return shops.getAsJsonObject(id);
    }

    private static String payPwd(JsonObject shop) {
        return str(SellerMainHandlers.main(shop), "payPwdMd5");
    }

    private static void checkPayPwd(JsonObject shop, String md5) {
        if (payPwd(shop).isEmpty()) {
            throw new Fail(NO_PAY_PWD, "尚未设置支付密码");
        } else if (!payPwd(shop).equalsIgnoreCase(md5)) {
            throw new Fail(WRONG_PAY_PWD, "支付密码错误");
        }
    }

    /** cashnum: positive, at most the withdrawable balance. */
    private static BigDecimal cash(Req q, JsonObject f) {
        BigDecimal cash;
        try {
            cash = new BigDecimal(q.get("cashnum"));
        } catch (NumberFormatException e) {
            throw new Fail(SellerStartHandlers.PARAM, "请输入金额");
        }
        if (cash.signum() <= 0) {
            throw new Fail(SellerStartHandlers.PARAM, "金额不能小于或等于零");
        } else if (cash.compareTo(num(obj(f, "balance"), "willDraw")) > 0) {
            throw new Fail(NO_BALANCE, "可提现余额不足");
        }
        return cash;
    }

    /** The bank of a card number, by prefix in finance.banks (the last entry is the fallback). */
    private static JsonObject bank(String no) {
        JsonArray banks = arr(obj(state(), "finance"), "banks");
        for (JsonElement e : banks) {
            if (no.startsWith(str(e.getAsJsonObject(), "prefix"))) {
                return e.getAsJsonObject();
            }
        }
        return banks.get(banks.size() - 1).getAsJsonObject();
    }

    private static JsonObject record(String kind, String name, String amount, String status, String color, String logo) {
        JsonObject o = new JsonObject(), detail = new JsonObject();
        o.addProperty("kind", kind);
        o.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        o.addProperty("name", name);
        o.addProperty("amount", amount);
        o.addProperty("statusName", status);
        o.addProperty("moneyColor", color);
        o.addProperty("logoUrl", logo);
        detail.addProperty("depositType", name);
        detail.addProperty("depositStatus", status);
        o.add("depositDetailSchema", detail);
        return o;
    }

    private static long time(JsonObject o) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(str(o, "time")).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private static String month(JsonObject o) {
        String t = str(o, "time");
        return t.substring(0, 4) + "年" + t.substring(5, 7) + "月";
    }

    /** Sum of the withdrawals of a month (yyyy-MM). */
    private static String withdrawTotal(JsonObject f, String ym) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : arr(f, "records")) {
            JsonObject o = e.getAsJsonObject();
            if ("3".equals(str(o, "kind")) && str(o, "time").startsWith(ym)) {
                sum = sum.add(new BigDecimal(str(o, "amount").replace("-", "")));
            }
        }
        return money(sum);
    }

    private static BigDecimal num(JsonObject o, String k) {
        return str(o, k).isEmpty() ? BigDecimal.ZERO : new BigDecimal(str(o, k));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The seller envelope with its own message (the app shows Response.getMessage()). */
    private static Exact msg(JsonObject data, String msg) {
        JsonObject env = StubServer.envelope(data);
        env.addProperty("msg", msg);
        env.getAsJsonObject("header").addProperty("msg", msg);
        return new Exact(env);
    }
}
