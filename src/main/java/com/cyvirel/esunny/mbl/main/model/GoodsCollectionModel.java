/*
 * Carries one entry of the user's goods collection, plus the single static request that reads or
 * changes that collection. Almost every field is a String, including the price and stock values,
 * so any arithmetic or ordering on them needs parsing first. getGoodsCollection serves both
 * listing and deletion: GoodsCollectionFragmentPresent builds a map with "type" set to "get" or
 * "del" and receives a list of these models either way. No accessor validates, converts or trims
 * what it stores.
 */
package com.cyvirel.esunny.mbl.main.model;

import com.ea.net.transformer.DefaultTransformer;
import com.cyvirel.esunny.mbl.http.RetrofitSingleton;
import com.cyvirel.esunny.mbl.newentity.PromotionEntity;
import com.cyvirel.esunny.mbl.newentity.Units;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class GoodsCollectionModel
{
  /**
   * Every scalar field except isDeleted is kept as text; no accessor here converts or checks it,
   * so a value that looks numeric is still a plain string.
   */
  private String prodid;
  private String prodname;
  private String pno;
  private String pmodel;
  private String dpid;
  private String cno;
  /**
   * price1, price, priceno and priceStr are stored independently; setting one leaves the others
   * unchanged, and no method here derives one from another.
   */
  private String price1;
  private String price;
  private String priceno;
  private String status;
  private String brandname;
  /**
   * canBuy, isZeroInventory and isreturn hold text rather than booleans, so any check on them is a
   * string comparison, not a boolean test.
   */
  private String canBuy;
  private String overday;
  private String asprice;
  private String gw;
  private String gwunit;
  private String npartno;
  private String isZeroInventory;
  private String ratestr;
  private String brandid;
  private String imgurl;
  private String partno;
  private String priceStr;
  private String minUnit;
  private String punitp;
  private String storage;
  private String stockshowtype;
  private String returnRules;
  private String shopName;
  private String shopNo;
  /**
   * bpid is the value GoodsCollectionFragmentPresent.deleteGoodsCollectionData joins with commas
   * and sends under the "bpid" key to remove entries.
   */
  private String bpid;
  private String whs;
  private String profitRate;
  private String deptId;
  private String isreturn;
  /**
   * The only primitive flag in the model; it stays false until setDeleted is called, and the
   * request built in the presenter never reads it.
   */
  private boolean isDeleted;
  private String productStockStr;//库存量
  private List<PromotionEntity> allPromotionVO;//存放促销列表
  private List<Units> units;//规格价格

  public boolean isDeleted()
  {
    return isDeleted;
  }

  /**
   * The parameter name differs from the field, but it is assigned straight to isDeleted with no
   * side effects.
   */
  public void setDeleted(boolean isdelete)
  {
    isDeleted = isdelete;
  }

  public String getPriceno()
  {
    return priceno;
  }

  public void setPriceno(String priceno)
  {
    this.priceno = priceno;
  }

  public String getAsprice()
  {
    return asprice;
  }

  public void setAsprice(String asprice)
  {
    this.asprice = asprice;
  }

  public String getBpid()
  {
    return bpid;
  }

  public void setBpid(String bpid)
  {
    this.bpid = bpid;
  }

  public String getBrandid()
  {
    return brandid;
  }

  public void setBrandid(String brandid)
  {
    this.brandid = brandid;
  }

  public String getBrandname()
  {
    return brandname;
  }

  public void setBrandname(String brandname)
  {
    this.brandname = brandname;
  }

  public String getCanBuy()
  {
    return canBuy;
  }

  public void setCanBuy(String canBuy)
  {
    this.canBuy = canBuy;
  }

  public String getCno()
  {
    return cno;
  }

  public void setCno(String cno)
  {
    this.cno = cno;
  }

  public String getDeptId()
  {
    return deptId;
  }

  public void setDeptId(String deptId)
  {
    this.deptId = deptId;
  }

  public String getDpid()
  {
    return dpid;
  }

  public void setDpid(String dpid)
  {
    this.dpid = dpid;
  }

  public String getGw()
  {
    return gw;
  }

  public void setGw(String gw)
  {
    this.gw = gw;
  }

  public String getGwunit()
  {
    return gwunit;
  }

  public void setGwunit(String gwunit)
  {
    this.gwunit = gwunit;
  }

  public String getImgurl()
  {
    return imgurl;
  }

  public void setImgurl(String imgurl)
  {
    this.imgurl = imgurl;
  }

  public String getIsZeroInventory()
  {
    return isZeroInventory;
  }

  public void setIsZeroInventory(String isZeroInventory)
  {
    this.isZeroInventory = isZeroInventory;
  }

  public String getIsreturn()
  {
    return isreturn;
  }

  public void setIsreturn(String isreturn)
  {
    this.isreturn = isreturn;
  }

  public String getMinUnit()
  {
    return minUnit;
  }

  public void setMinUnit(String minUnit)
  {
    this.minUnit = minUnit;
  }

  public String getNpartno()
  {
    return npartno;
  }

  public void setNpartno(String npartno)
  {
    this.npartno = npartno;
  }

  public String getOverday()
  {
    return overday;
  }

  public void setOverday(String overday)
  {
    this.overday = overday;
  }

  public String getPartno()
  {
    return partno;
  }

  public void setPartno(String partno)
  {
    this.partno = partno;
  }

  public String getPmodel()
  {
    return pmodel;
  }

  public void setPmodel(String pmodel)
  {
    this.pmodel = pmodel;
  }

  public String getPno()
  {
    return pno;
  }

  public void setPno(String pno)
  {
    this.pno = pno;
  }

  public String getPrice()
  {
    return price;
  }

  public void setPrice(String price)
  {
    this.price = price;
  }

  public String getPrice1()
  {
    return price1;
  }

  public void setPrice1(String price1)
  {
    this.price1 = price1;
  }

  public String getPriceStr()
  {
    return priceStr;
  }

  public void setPriceStr(String priceStr)
  {
    this.priceStr = priceStr;
  }

  public String getProdid()
  {
    return prodid;
  }

  public void setProdid(String prodid)
  {
    this.prodid = prodid;
  }

  public String getProdname()
  {
    return prodname;
  }

  public void setProdname(String prodname)
  {
    this.prodname = prodname;
  }

  /**
   * Stock is held as text, and stockshowtype and storage sit beside it as separate text fields
   * with no link enforced between them.
   */
  public String getProductStockStr()
  {
    return productStockStr;
  }

  public void setProductStockStr(String productStockStr)
  {
    this.productStockStr = productStockStr;
  }

  public String getProfitRate()
  {
    return profitRate;
  }

  public void setProfitRate(String profitRate)
  {
    this.profitRate = profitRate;
  }

  public String getPunitp()
  {
    return punitp;
  }

  public void setPunitp(String punitp)
  {
    this.punitp = punitp;
  }

  public String getRatestr()
  {
    return ratestr;
  }

  public void setRatestr(String ratestr)
  {
    this.ratestr = ratestr;
  }

  public String getReturnRules()
  {
    return returnRules;
  }

  public void setReturnRules(String returnRules)
  {
    this.returnRules = returnRules;
  }

  public String getShopName()
  {
    return shopName;
  }

  public void setShopName(String shopName)
  {
    this.shopName = shopName;
  }

  public String getShopNo()
  {
    return shopNo;
  }

  public void setShopNo(String shopNo)
  {
    this.shopNo = shopNo;
  }

  public String getStatus()
  {
    return status;
  }

  public void setStatus(String status)
  {
    this.status = status;
  }

  public String getStockshowtype()
  {
    return stockshowtype;
  }

  public void setStockshowtype(String stockshowtype)
  {
    this.stockshowtype = stockshowtype;
  }

  public String getStorage()
  {
    return storage;
  }

  public void setStorage(String storage)
  {
    this.storage = storage;
  }

  public String getWhs()
  {
    return whs;
  }

  public void setWhs(String whs)
  {
    this.whs = whs;
  }

  /**
   * Returns the stored list reference itself, not a copy, so changes made through it show up in
   * this model; it is null until a list is set.
   */
  public List<PromotionEntity> getAllPromotionVO()
  {
    return allPromotionVO;
  }

  public void setAllPromotionVO(List<PromotionEntity> allPromotionVO)
  {
    this.allPromotionVO = allPromotionVO;
  }

  /**
   * Like the promotion list, the stored reference is returned directly, so callers share and can
   * change the same list instance.
   */
  public List<Units> getUnits()
  {
    return units;
  }

  public void setUnits(List<Units> units)
  {
    this.units = units;
  }

  /**
   * Static so presenters can call it without an instance; the map goes to myGoodsCollection
   * unchanged, and its "type" entry decides whether this call fetches or deletes.
   */
  public static Flowable<List<GoodsCollectionModel>> getGoodsCollection(Map<String, String> map)
  {
    return RetrofitSingleton.getInstance().getHttpApiService().myGoodsCollection(map).compose(new DefaultTransformer<>());
  }
}
