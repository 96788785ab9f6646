/*
 * Flattens a FinanceManagerModel into display text and chart data. The constructor reads
 * everything once: a name with a fallback, balances and counts from the nested schema model, two
 * flags from "1" strings, and the diagram list split into x labels and y Entry points. Getters
 * then add currency signs or Chinese wording to the stored raw strings at each read, so the
 * setters expect raw values. A diagram with no items leaves both chart lists empty.
 */
package com.calrezo.sellermodule.finance.viewmodel;

import android.text.TextUtils;

import com.github.mikephil.charting.data.Entry;
import com.calrezo.sellermodule.finance.model.DiagramListModel;
import com.calrezo.sellermodule.finance.model.FinanceManagerModel;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class FinanceManagerVM {
    private String name;
    private String icomeTitle;//	收入文字描述,

    private String usable;//	可提现,
    private String waitAccount;//	待入账,
    private String extractAccount;//	提现账户
    private String extractRecord;//	提现次数
    private String totalIncome;//	累计收入
    private boolean hasIdCardNumber;//	是否填写真实信息

    /**
     * Filled in the constructor in diagram order; the list is allocated up front so it is empty,
     * not null, when the diagram has no items.
     */
    private List<String> xValues = new ArrayList<>(); //x轴数据
    private List<Entry> yValues = new ArrayList<>();//y轴数据

    private String saveMoney;//	省钱金额
    private String certificationType;//	认证状态
    private String companyName;
    private boolean legalStatus;//	法人认证
    private String serviceChargeText;//	服务费文案

    private int xValuseSize, yValuseSize;

    /**
     * The model and its diagram and finance schema models must be non-null, as each is
     * dereferenced without a check.
     */
    public FinanceManagerVM(FinanceManagerModel financeManagerModel) {
        this.name = financeManagerModel.getOperatorName();
        // A null or empty operator name falls back to the legal name, which is taken as is even if
        // it is empty too.
        if (TextUtils.isEmpty(this.name)) {
            this.name = financeManagerModel.getLegalName();
        }
        this.icomeTitle = financeManagerModel.getDiagramModel().getTitle();
        this.usable = financeManagerModel.getFinanceSchemaModel().getWillDraw();
        this.waitAccount = financeManagerModel.getFinanceSchemaModel().getCashInway();
        this.extractAccount = financeManagerModel.getCashCardNum();
        this.extractRecord = financeManagerModel.getWithDrawNum();
        this.totalIncome = financeManagerModel.getFinanceSchemaModel().getTotalIncome();
        // TextUtils.equals is true only for the exact string "1"; null, "0" or any other value
        // give false, and the same rule sets legalStatus on the next statement.
        this.hasIdCardNumber = TextUtils.equals(financeManagerModel.getIsIdcardNumber(), "1");
        //法人认证
        this.legalStatus = TextUtils.equals(financeManagerModel.getLegalStatus(), "1");
        this.saveMoney = financeManagerModel.getFinanceSchemaModel().getSaveMoney();
        this.certificationType = financeManagerModel.getCertificationType();
        this.companyName = financeManagerModel.getCompanyName();

        this.serviceChargeText = financeManagerModel.getServiceChargeText();

        // Each diagram item adds its label, so xValues ends up with exactly as many entries as the
        // list has items.
        xValuseSize = financeManagerModel.getDiagramModel().getListModels().size();
        //解析x轴数据
        for (int i = 0; i < xValuseSize; i++) {
            DiagramListModel diagramListModel = financeManagerModel.getDiagramModel().getListModels().get(i);
            xValues.add(diagramListModel.getxName());
        }
        // Reads the same list size again, so the y loop walks the same items in the same order as
        // the x loop.
        yValuseSize = financeManagerModel.getDiagramModel().getListModels().size();
        //解析y轴数据
        List<String> temp = new ArrayList<>();
        for (int j = 0; j < yValuseSize; j++) {
            try {
                DiagramListModel diagramListModel = financeManagerModel.getDiagramModel().getListModels().get(j);
                // Float.valueOf throws for a null or non-numeric y value; the catch below skips
                // just that item, so yValues can end up shorter than xValues.
                float value = Float.valueOf(diagramListModel.getyValue());
                // The x index is j, the item's position, not the count of points added so far, so
                // each point stays under its own label after a skip. For y values "1.5", "abc" and
                // "3" this gives Entry(1.5, 0) and Entry(3, 2), and label 1 gets no point.
                yValues.add(new Entry(value, j));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Passing the text as the argument of a "%s" format keeps any percent sign in the data
        // from being read as a format directive.
        Logger.i("%s", "xValuse" + xValues.toString());
        Logger.i("%s", "yValuse" + yValues.toString());
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcomeTitle() {
        return icomeTitle;
    }

    public void setIcomeTitle(String icomeTitle) {
        this.icomeTitle = icomeTitle;
    }


    public List<String> getxValues() {
        return xValues;
    }

    public void setxValues(List<String> xValues) {
        this.xValues = xValues;
    }

    public List<Entry> getyValues() {
        return yValues;
    }

    public void setyValues(List<Entry> yValues) {
        this.yValues = yValues;
    }

    /**
     * Prepends the yuan sign to the raw balance at each read, so "128.00" becomes "¥128.00"; a
     * null value reads as "¥null".
     */
    public String getUsable() {
        return "¥" + usable;
    }

    public String getWaitAccount() {
        return "¥" + waitAccount;
    }

    /**
     * Wraps the raw card count in a bound-accounts sentence, so "2" gives "已绑定2个银行账户".
     */
    public String getExtractAccount() {
        return "已绑定" + extractAccount + "个银行账户";
    }

    /**
     * Wraps the raw count in a last-30-days withdrawal sentence, so "3" gives "最近30天提现3次".
     */
    public String getExtractRecord() {
        return "最近30天提现" + extractRecord + "次";
    }

    /**
     * Setters store values as given, so pass raw numbers; the getters above add the prefix or
     * wording again on every read, and a preformatted value would be wrapped twice.
     */
    public void setUsable(String usable) {
        this.usable = usable;
    }

    public void setWaitAccount(String waitAccount) {
        this.waitAccount = waitAccount;
    }

    public void setExtractAccount(String extractAccount) {
        this.extractAccount = extractAccount;
    }

    public void setExtractRecord(String extractRecord) {
        this.extractRecord = extractRecord;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public boolean isHasIdCardNumber() {
        return hasIdCardNumber;
    }

    public void setHasIdCardNumber(boolean hasIdCardNumber) {
        this.hasIdCardNumber = hasIdCardNumber;
    }

    /**
     * Null or empty gives an empty string, so no lone unit is shown; otherwise the yuan unit is
     * appended, so "5" becomes "5元".
     */
    public String getSaveMoney() {
        return TextUtils.isEmpty(saveMoney) ? "" : saveMoney + "元";
    }

    public void setSaveMoney(String saveMoney) {
        this.saveMoney = saveMoney;
    }

    public String getCertificationType() {
        return certificationType;
    }

    public void setCertificationType(String certificationType) {
        this.certificationType = certificationType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Maps null to an empty string; any other value is returned as is.
     */
    public String getServiceChargeText() {
        return TextUtils.isEmpty(serviceChargeText) ? "" : serviceChargeText;
    }

    public void setServiceChargeText(String serviceChargeText) {
        this.serviceChargeText = serviceChargeText;
    }

    public boolean isLegalStatus() {
        return legalStatus;
    }

    public void setLegalStatus(boolean legalStatus) {
        this.legalStatus = legalStatus;
    }
}
