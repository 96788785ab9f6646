/*
 * Checks the shop registration form of a ShopLegalizeView field by field and, if every check
 * passes, collects the trimmed values into a request map. getParams runs check first and reads the
 * view only after check succeeds. check stops at the first failing field and shows its message in
 * a one-button tip dialog. Company and individual shops are told apart by whether the company name
 * row is visible.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.utils;

import android.content.Context;
import android.view.View;

import com.cyvirel.baseframework.common.utils.StringUtils;
import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.sellermodule.shopsetting.shoplegalize.view.widget.ShopLegalizeView;

import java.util.HashMap;
import java.util.Map;

/**
 * <ul>
 * <li>描述：检查店铺入驻视图各个参数是否合理的工具类，如果合理则封装成参数Map返回，否则弹出相应提示</li>
 */
public class CheckParamsUtil {
    private CheckParamsUtil() {
    }

    /* 获取参数Map，没有则返回null */
    public static Map<String, String> getParams(ShopLegalizeView view) {
        // Stays null when the view is null or a check fails, so callers must treat null as "do not
        // submit".
        Map<String, String> param = null;
        if (null != view && check(view)) {
            param = new HashMap<>();
            // Uses the same visibility test as check. For example, a visible row gives shoptype
            // "2" plus a companyname key, and a hidden row gives "1" with no companyname key.
            boolean isCompany = view.llCompanyName.getVisibility() == View.VISIBLE;
            if (isCompany) {
                param.put("companyname", view.etCompanyName.getText().toString().trim());
            }
            param.put("shoptype", isCompany ? "2" : "1"); //店铺入驻类型,1是个体 2是公司
            param.put("businesslicenseno", view.etLicenseNumber.getText().toString().trim());
            param.put("myaddr", view.etDetailAddress.getText().toString().trim());

            // The area and city codes come from view.address, not from the address text field.
            // check only confirms that tvBusinessAddress is not empty.
            param.put("areaid", view.address.getAreaCode());
            param.put("cityid", view.address.getCityCode());

            param.put("connectperson", view.etBusinessPerson.getText().toString().trim());
            param.put("connectphone", view.etBusinessPhone.getText().toString().trim());
            param.put("operatorscard", view.etBusinessIdCard.getText().toString().trim());

            param.put("salesmanphone", view.etSalesmanPhoneNumber.getText().toString().trim());
        }
        return param;
    }

    /**
     * Only the first failing rule shows a tip. For example, an empty license number together with
     * an empty phone shows only the license message, and true is returned only when no rule fires.
     */
    private static boolean check(ShopLegalizeView view) {
        boolean result = false;
        if (view.llCompanyName.getVisibility() == View.VISIBLE && isEmpty(view.etCompanyName.getText())) {
            showTip(view.getContext(), "请填写企业名称");
        } else if (isEmpty(view.etLicenseNumber.getText())) {
            showTip(view.getContext(), "请填写营业执照号");
        } else if (view.ivLicenseImage.getVisibility() != View.VISIBLE) {
            showTip(view.getContext(), "请上传营业执照");
        } else if (isEmpty(view.etBusinessPerson.getText())) {
            showTip(view.getContext(), "请填写经营者姓名");
        } else if (isEmpty(view.etBusinessPhone.getText())) {
            showTip(view.getContext(), "请填写经营者手机");
        } else if (!StringUtils.isMobileNO(view.etBusinessPhone.getText().toString())) {
            showTip(view.getContext(), "经营者手机格式不正确");
        } else if (isEmpty(view.tvBusinessAddress.getText())) {
            showTip(view.getContext(), "请选择店铺地址");
        } else if (isEmpty(view.etDetailAddress.getText())) {
            showTip(view.getContext(), "请填写详细地址");
        } else if (!isEmpty(view.etSalesmanPhoneNumber.getText()) && !StringUtils.isMobileNO(view.etSalesmanPhoneNumber.getText().toString())) {
            showTip(view.getContext(), "业务员手机格式不正确");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Builds and shows a new dialog on every call and keeps no reference to it.
     */
    public static void showTip(Context context, String tip) {
        new BoxDialog.Builder(context)
                .style(1)
                .withTitle(false)
                .backDissmiss(false)
                .content(tip)
                .buttons(new String[]{"确认"})
                .build()
                .show();
    }

    /* 检查字符串是否为 null 或长度为 0 */
    private static boolean isEmpty(CharSequence s) {
        // Does not trim, so a field holding only spaces passes check but is sent as an empty
        // string after getParams trims it.
        return s == null || s.length() == 0;
    }
}
