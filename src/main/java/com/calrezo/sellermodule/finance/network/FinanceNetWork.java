/*
 * Builds the request parameters for the seller finance screens and sends them in two styles. Most
 * methods fill a string map and return an RxJava Flowable from the Retrofit service for
 * FinanceApiInterface, composed with a response transformer. One balance-detail overload instead
 * posts through HttpConnection and reports to a callback. Each method picks the HTTPS or the HTTP
 * service object on its own. The class also holds relative help-page paths, which webUrl prefixes
 * with the wap host.
 */
package com.calrezo.sellermodule.finance.network;

import android.text.TextUtils;

import com.ea.net.transformer.DefaultTransformer;
import com.cyvirel.baseframework.common.ApiConstants;
import com.cyvirel.baseframework.common.utils.ActivityManager;
import com.cyvirel.baseframework.common.utils.network.NetWorkApiUntil;
import com.cyvirel.baseframework.network.api.constant.Constant;
import com.cyvirel.baseframework.network.api.http.HttpConnection;
import com.cyvirel.baseframework.network.api.http.HttpRequestModel;
import com.cyvirel.baseframework.network.api.interfaces.HttpConnectionCallBack;
import com.cyvirel.baseframework.network.api.interfaces.builder.IUrlBuilder;
import com.calrezo.commonframework.net.Response;
import com.calrezo.commonframework.net.RetrofitSingleton;
import com.calrezo.sellermodule.common.transform.DefaultResponseTransformer;
import com.calrezo.sellermodule.common.utils.CheckSmsParamsUtil;
import com.calrezo.sellermodule.finance.model.ExtractMoneyListModel;
import com.calrezo.sellermodule.finance.model.FinanceManagerModel;
import com.calrezo.sellermodule.finance.model.PresentRecordModel;
import com.calrezo.sellermodule.finance.request.FinanceApiInterface;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 主要查询名下账户信息
 * 提现信息等
 */
public class FinanceNetWork {
    /**
     * Page size sent by both balance-detail styles, so each page asks for 20 entries. It is a
     * string because every parameter map holds strings.
     */
    private static String PAGESIZE = "20";
    /**
     * Used only by the callback-style balance-detail request. The Flowable overload does not use
     * it.
     */
    private static String PATH_BALANCE_DETAIL = "/portal/balance/balancedetail.do";

    /**
     * Takes no parameters, so the Retrofit method alone defines the request. Its result is
     * composed with DefaultTransformer before the caller subscribes.
     */
    public static Flowable<FinanceManagerModel> financeManagerNetWork() {
        return RetrofitSingleton.getInstance().getHttpsApiService(
                FinanceApiInterface.class).financeManagerNetWork().compose(new DefaultTransformer<FinanceManagerModel>());
    }

    /**
     * 查询卡列表
     */
    public static Flowable<ExtractMoneyListModel> mycardListHelper() {
        return RetrofitSingleton.getInstance().getHttpsApiService(
                FinanceApiInterface.class).mycardListHelper().compose(new DefaultTransformer<ExtractMoneyListModel>());
    }

    /**
     * 提现接口
     */
    public static Flowable<Response<Object>> drawCashHelper(String cashnum, String cardId, String paypwdMd5) {
        // The server keys differ from the Java names: cardId goes out as cardid and paypwdMd5 as
        // paypwd, so the caller must pass the password in the form the server expects.
        Map<String, String> params = new HashMap<>();
        params.put("cashnum", cashnum);
        params.put("cardid", cardId);
        params.put("paypwd", paypwdMd5);
        // Sent over the HTTPS service with DefaultResponseTransformer, so the emitted item keeps
        // the Response<Object> type.
        return RetrofitSingleton.getInstance().getHttpsApiService(
                FinanceApiInterface.class).drawCashHelper(params).compose(new DefaultResponseTransformer<>());
    }


    /**
     * 根据卡号识别发卡银行
     */
    public static Flowable<JSONObject> bankCarkDistinguishHelper(String name, String cardno) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("cardno", cardno);
        // Uses the HTTP service, not HTTPS. AddBankCardOnePresenter reads the bankname field from
        // the JSONObject this emits.
        return RetrofitSingleton.getInstance().getHttpApiService(
                FinanceApiInterface.class).bankCarkDistinguishHelper(params).compose(new DefaultTransformer<JSONObject>());
    }

    /**
     * 对公识别账户
     */
    public static Flowable<JSONObject> bankCarkDistinguishCompanyHelper(String name, String cardno, String company) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("cardno", cardno);
        params.put("companyname", company);
        // Calls the same endpoint as bankCarkDistinguishHelper and differs only by adding
        // companyname and a fixed certificationtype of 2.
        params.put("certificationtype", "2");
        return RetrofitSingleton.getInstance().getHttpApiService(
                FinanceApiInterface.class).bankCarkDistinguishHelper(params).compose(new DefaultTransformer<JSONObject>());
    }


    /**
     * 发送短信验证码
     */
    public static Flowable<JSONObject> setSmsHelper(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("checkimg", "1");
        // checkimg is always 1. smsc is derived from the phone and from the activity that is
        // current when the request is built.
        params.put("smsc", CheckSmsParamsUtil.getSmsCheckMd5(ActivityManager.INSTANCE.getCurrentActivity(), phone));
        return RetrofitSingleton.getInstance().getHttpApiService(
                FinanceApiInterface.class).setSmsHelper(params).compose(new DefaultTransformer<JSONObject>());
    }


    public static Flowable<Response<Object>> getBindBankHelper(String cardid, String paypwd) {
        Map<String, String> params = new HashMap<>();
        params.put("cardid", cardid);
        params.put("paypwd", paypwd);
        return RetrofitSingleton.getInstance().getHttpsApiService(
                FinanceApiInterface.class).getBindBankHelper(params).compose(new DefaultResponseTransformer<>());
    }

    /**
     * 绑定银行卡
     */
    public static Flowable<JSONObject> bindBankCardHelper(String cardno, String name, String smscode, String key, String paypwd, String isbind, String phone, String branchname, String certificationtype, String companyname) {
        Map<String, String> params = new HashMap<>();
        params.put("cardno", cardno);
        params.put("name", name);
        params.put("smscode", smscode);
        params.put("key", key);
        params.put("isbind", isbind);
        params.put("phone", phone);
        // The six keys above are always put, even when a value is null or empty. The four below
        // are put only when non-empty, so the empty paypwd that AddBankCardThreePresenter passes
        // leaves paypwd out entirely.
        if (!TextUtils.isEmpty(paypwd))
            params.put("paypwd", paypwd);
        if (!TextUtils.isEmpty(branchname))
            params.put("branchname", branchname);
        if (!TextUtils.isEmpty(certificationtype))
            params.put("certificationtype", certificationtype);
        if (!TextUtils.isEmpty(companyname))
            params.put("companyname", companyname);

        return RetrofitSingleton.getInstance().getHttpsApiService(
                FinanceApiInterface.class).bindBankCardHelper(params).compose(new DefaultTransformer<JSONObject>());
    }


    /**
     * 找回支付密码
     */
    public static Flowable<Object> findPwdHelper(String name, String idcardno, String newpaypwd) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("idcardno", idcardno);
        params.put("newpaypwd", newpaypwd);
        return RetrofitSingleton.getInstance().getHttpsApiService(
                FinanceApiInterface.class).findPwdHelper(params).compose(new DefaultTransformer<Object>());
    }

    /**
     * 是否可以提现
     */
    public static Flowable<JSONObject> getWithdrawCheckHelper(String cashnum) {
        Map<String, String> params = new HashMap<>();
        params.put("cashnum", cashnum);
        return RetrofitSingleton.getInstance().getHttpApiService(
                FinanceApiInterface.class).getWithdrawCheckHelper(params).compose(new DefaultTransformer<JSONObject>());
    }


    /**
     * The help-page paths below are built from this prefix once, when the class initialises, so
     * assigning Path later does not change them.
     */
    public static String Path = "";

    /**
     * 根据后端返回的url拼接Host成完整的Url
     *
     * @return url
     */
    public static String webUrl(String url) {
        // Looks up the host registered under HOST_WAP_KEY and appends the path with no separator.
        // For example, /m-store/x.html becomes the host followed by /m-store/x.html, so the path
        // must carry its own leading slash.
        IUrlBuilder iUrlBuilder = NetWorkApiUntil.instance.getNetWorkApi().getNetWorkApiBuilder().getUrlBuilder();
        String uploadHost = iUrlBuilder.getTargetHost(ApiConstants.HOST_WAP_KEY);
        return uploadHost + url;
    }

    public static String PATH_WEB_FINDPAYMENTPASSWORD = Path + "/m-store/assets/pages/help_zhifu_zhaohui.html";
    public static String PATH_WEB_EXTRACTMONEY = Path + "/m-store/assets/pages/help_zhifu_daozhang.html";
    public static String PATH_WEB_ADDBANKCARD = Path + "/m-store/assets/pages/help_zhifu_xieyi.html";
    public static String PATH_WEB_FIANCE = Path + "/m-store/assets/pages/help_zhifu_tixian.html";
    /**
     * Ends with ordersn= so callers append the order number directly. With Path empty, this is the
     * bare relative path that webUrl expects.
     */
    public static String PATH_WEN_ORDER_DETAILS = Path + "/m-store/assets/pages/order-details.html?ordersn=";//添加ordersn参数


    public static Flowable<Object> addIdCardInfo(Map<String, String> params) {
        return RetrofitSingleton.getInstance().getHttpApiService(
                FinanceApiInterface.class).addIdCardInfo(params).compose(new DefaultTransformer<>());
    }

    /**
     * Base for the command ids: COMMAND_FINANCE_BALANCE_DETAIL is 3000 + 9 = 3009. The same id is
     * given to the HttpRequestModel and to connection.request.
     */
    private static final int INDEXT = 3000;
    /**
     * 账单明细
     */
    public static final int COMMAND_FINANCE_BALANCE_DETAIL = INDEXT + 9;

    /**
     * 账单明细
     *
     * @param pagenum 开始页
     */
    public static void balanceDetailHelper(HttpConnectionCallBack cb,
                                           String optype, String pagenum) {

        // An empty yearmonths means no month filter, because the four-argument overload skips the
        // yearmonth key for empty strings.
        balanceDetailHelper(cb, optype, pagenum, "");

    }

    /**
     * 账单明细
     *
     * @param pagenum    开始页
     * @param yearmonths 年月
     */
    public static void balanceDetailHelper(HttpConnectionCallBack cb,
                                           String optype, String pagenum, String yearmonths) {
        // Callback style: cb is bound into the HttpConnection along with the request model, so
        // this method returns nothing and the outcome goes to cb.
        HttpRequestModel model = new HttpRequestModel(COMMAND_FINANCE_BALANCE_DETAIL);
        HttpConnection connection = new HttpConnection(cb, model);
        Map<String, String> params = new HashMap<>();
        params.put("optype", optype);
        params.put("pagesize", PAGESIZE);
        params.put("pagenum", pagenum);
        // yearmonth is sent only when non-empty, so null and empty both fetch without a month
        // filter.
        if (!TextUtils.isEmpty(yearmonths)) {
            params.put("yearmonth", yearmonths);
        }
        Constant.REQUEST_TYPE type = Constant.REQUEST_TYPE.HTTPS;
        connection.request(COMMAND_FINANCE_BALANCE_DETAIL, 1, PATH_BALANCE_DETAIL, params, type);
    }

    /**
     * 账单明细
     *
     * @param pagenum 开始页
     */
    public static Flowable<PresentRecordModel> balanceDetailHelper(
                                           String optype, String pagenum) {

        return balanceDetailHelper(optype, pagenum, "");

    }

    /**
     * 账单明细
     *
     * @param pagenum    开始页
     * @param yearmonths 年月
     */
    public static Flowable<PresentRecordModel> balanceDetailHelper(
                                           String optype, String pagenum, String yearmonths) {

        // Builds the same keys as the callback overload, so both styles page identically: pagenum
        // comes from the caller and pagesize is fixed at 20.
        Map<String, String> params = new HashMap<>();
        params.put("optype", optype);
        params.put("pagesize", PAGESIZE);
        params.put("pagenum", pagenum);
        if (!TextUtils.isEmpty(yearmonths)) {
            params.put("yearmonth", yearmonths);
        }
        // Goes through the Retrofit HTTPS service rather than PATH_BALANCE_DETAIL and emits a
        // PresentRecordModel.
        return RetrofitSingleton.getInstance().getHttpsApiService(
                FinanceApiInterface.class).balanceDetailHelper(params).compose(new DefaultTransformer<PresentRecordModel>());
    }


}
