/*
 * Wraps a POS collection result for display, keeping the total fee and trade number next to the
 * model they came from. The model constructor copies both values out of the result; the fee-only
 * constructor leaves trade number and model null. equals and hashCode use the same three fields,
 * so instances behave consistently as keys in hash-based collections.
 */
package com.calrezo.sellermodule.poscashier.model.viewmodel;

import com.calrezo.sellermodule.poscashier.model.PosCollectionResult;

/**
 * PosCollectionResult的显示
 */
public class PosCollectionResultVm {
  private String totalFee; //收款金额
  private String tradeNo;  //交易号
  private PosCollectionResult posCollectionResult;

  /**
   * Values are copied once; the view model's setters afterwards do not write back to the wrapped
   * result.
   */
  public PosCollectionResultVm(PosCollectionResult model){
    totalFee = model.getTotalFee();
    tradeNo = model.getTradeNo();
    posCollectionResult = model;
  }

  /**
   * Used when only an amount is known; tradeNo and posCollectionResult stay null, which equals
   * treats as matching another null.
   */
  public PosCollectionResultVm(String totalFee){
    this.totalFee = totalFee;
  }


  public String getTotalFee() {
    return totalFee;
  }

  public void setTotalFee(String totalFee) {
    this.totalFee = totalFee;
  }

  public PosCollectionResult getPosCollectionResult() {
    return posCollectionResult;
  }

  public void setPosCollectionResult(PosCollectionResult posCollectionResult) {
    this.posCollectionResult = posCollectionResult;
  }

  public String getTradeNo() {
    return tradeNo;
  }

  public void setTradeNo(String tradeNo) {
    this.tradeNo = tradeNo;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PosCollectionResultVm that = (PosCollectionResultVm) o;

    // Two instances are equal only when total fee, trade number and wrapped result all match; a
    // null trade number or result equals only another null.
    if (!totalFee.equals(that.totalFee)) return false;
    if (tradeNo != null ? !tradeNo.equals(that.tradeNo) : that.tradeNo != null) return false;
    return posCollectionResult != null ? posCollectionResult.equals(that.posCollectionResult) : that.posCollectionResult == null;

  }

  @Override
  public int hashCode() {
    // Combines the three fields with the usual multiplier 31, a null field counting as 0, over the
    // same fields that equals compares.
    int result = totalFee.hashCode();
    result = 31 * result + (tradeNo != null ? tradeNo.hashCode() : 0);
    result = 31 * result + (posCollectionResult != null ? posCollectionResult.hashCode() : 0);
    return result;
  }
}
