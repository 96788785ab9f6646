/*
 * Turns one page of a product search response into the list screen's view object. It sets the
 * last-page flag, gathers non-empty shop and brand lists into a new filter-dialog entity, and maps
 * each non-null product into a GoodsViewModel with a derived price text, a price range and cart
 * and authentication visibilities. The view object passed to the constructor is changed in place
 * and returned by every apply call. As a result, goodsList keeps growing across pages, while
 * isLastPage and screenDialogEntity are replaced on each call. Whether the user counts as
 * authorised is read from ConfigDao's stored login info once per product.
 */
package com.cyvirel.esunny.mbl.classify.model;

import android.text.TextUtils;
import android.view.View;

import com.cyvirel.esunny.mbl.classify.model.entity.GoodsViewModel;
import com.cyvirel.esunny.mbl.dao.ConfigDao;
import com.cyvirel.esunny.mbl.entity.LoginEntity;
import com.cyvirel.esunny.mbl.newentity.BrandListEntity;
import com.cyvirel.esunny.mbl.newentity.SearchProductEntity;
import com.cyvirel.esunny.mbl.newentity.ShopListEntity;
import com.cyvirel.esunny.mbl.newentity.Units;
import com.cyvirel.esunny.mbl.product.entity.ScreenDialogEntity;
import com.cyvirel.esunny.mbl.product.entity.SearchProductListEntity;

import io.reactivex.functions.Function;

import java.util.ArrayList;

public class ClassifyFragmentFunction implements Function<SearchProductListEntity, ClassifyFragmentViewObject> {
    /**
     * Shared output: the same instance is filled and returned on every call, and nothing here
     * clears goodsList.
     */
    private ClassifyFragmentViewObject mViewObject;
    /**
     * Starts false and is overwritten only when login info exists, so with no stored login the
     * value from the previous product or the previous call is reused.
     */
    private boolean mIsIdentification;

    public ClassifyFragmentFunction(ClassifyFragmentViewObject viewObject) {
        mViewObject = viewObject;
    }

    @Override
    public ClassifyFragmentViewObject apply(SearchProductListEntity searchProductListEntity) throws Exception {

        // A null response leaves the view object untouched and still returns it.
        parseData(searchProductListEntity);
        return mViewObject;
    }

    private void parseData(SearchProductListEntity entity) {
        if (entity != null) {
            // hasNext true means more pages follow, so it is inverted: hasNext false gives
            // isLastPage true.
            mViewObject.isLastPage = !entity.hasNext;
            ScreenDialogEntity screenDialogEntity = new ScreenDialogEntity();
            ArrayList<ShopListEntity> shoplist = entity.getShopList();
            // A null or empty list skips the setter, leaving that list as a fresh
            // ScreenDialogEntity holds it.
            if (shoplist != null && !shoplist.isEmpty()){
                screenDialogEntity.setShopList(shoplist);
            }
            ArrayList<BrandListEntity> brandlist = entity.getBrandList();
            if (brandlist != null && !brandlist.isEmpty()){
                screenDialogEntity.setBrandList(brandlist);
            }
            // Replaces the dialog entity from any earlier page with this response's lists.
            mViewObject.screenDialogEntity = screenDialogEntity;
            ArrayList<SearchProductEntity> entityList = entity.data;
            // A null data list adds no products, but the flag and dialog entity above have already
            // been updated.
            if (entityList != null) {
                for (int i = 0; i < entityList.size(); i++) {
                    SearchProductEntity searchProductEntity = entityList.get(i);
                    // Null entries are skipped, so goodsList can grow by fewer items than data
                    // holds.
                    if (null != searchProductEntity) {
                        GoodsViewModel goodsEntity = new GoodsViewModel();
                        // 产品主键
                        goodsEntity.setBpid(searchProductEntity.getBpid());
                        // 产品标志
                        goodsEntity.setProdid(searchProductEntity.getProdid());
                        // 产品名称
                        goodsEntity.setProdname(searchProductEntity.getProdname());
                        // 产品图片链接
                        goodsEntity.setImgurl(searchProductEntity.getImgurl());
                        // 产品类型
                        goodsEntity.setPmodel(searchProductEntity.getPmodel());
                        // 最小包装
                        goodsEntity.setStorage(searchProductEntity.getStorage());
                        // 产品编号
                        goodsEntity.setPartno(searchProductEntity.getPartno());
                        //商品编码
                        goodsEntity.setNpartno(searchProductEntity.getNpartno());
                        // 商品条形码
                        goodsEntity.setRatestr(searchProductEntity.getRatestr());
                        // 产品部门
                        goodsEntity.setDeptId(searchProductEntity.getDeptId());
                        // 产品归属的店铺
                        goodsEntity.setDpid(searchProductEntity.getDpid());
                        //产品资料价
                        goodsEntity.setPrice(searchProductEntity.getPrice());
                        //产品记忆批发价
                        goodsEntity.setPrice1(searchProductEntity.getPrice1());
                        goodsEntity.setPunitp(searchProductEntity.getPunitp());
                        //利润率
                        goodsEntity.setProfitRate(searchProductEntity.getProfitRate());
                        //认证员用户批发价
                        goodsEntity.setAsprice(searchProductEntity.getAsprice());
                        //采购单位asMinUnitName
                        goodsEntity.setMinUnit(searchProductEntity.getMinUnit());
                        //采购单位asUnitName
                        goodsEntity.setCurrentUnit(searchProductEntity.getCurrentUnit());
                        //采购单位asPice
                        goodsEntity.setCurrentPrice(searchProductEntity.getCurrentPrice());
                        goodsEntity.setPtype(searchProductEntity.getPtype());
                        goodsEntity.setPriceCanBuy(searchProductEntity.getPriceCanBuy());
                        goodsEntity.setPricePlaceHolder(searchProductEntity.getPricePlaceHolder());
                        //库存
                        goodsEntity.setProductStockStr(searchProductEntity.getProductStockStr());
                        goodsEntity.setIsGlobal(searchProductEntity.getIsGlobal());
                        // The same list reference is stored on the view model and read again below
                        // to build the price range.
                        ArrayList<Units> units = searchProductEntity.getUnits();
                        goodsEntity.setUnits(units);
                        goodsEntity.setShowUnit(searchProductEntity.getShowUnit());
                        goodsEntity.setShowPrice(searchProductEntity.getShowPrice());
                        goodsEntity.setIsZeroInventory(searchProductEntity.getIsZeroInventory());
                        goodsEntity.setShopName(searchProductEntity.getShopName());
                        goodsEntity.setPriceno(searchProductEntity.getPriceno());
                        //订货达量赠送
                        goodsEntity.setAllPromotionVO(searchProductEntity.getAllPromotionVO());
                        //仓库
                        goodsEntity.setWhs(searchProductEntity.getWhs());
                        // TextUtils.equals is null-safe, and only the exact string "1" counts, so
                        // null or any other value takes the shortage-text branch.
                        boolean hasInventory = TextUtils.equals(searchProductEntity.getIsZeroInventory(), "1");
                        if (hasInventory) {
                            //有库存
                            goodsEntity.setPriceStr(searchProductEntity.getPriceStr());
                        } else {
                            //无库存
                            goodsEntity.setPriceStr("库存不足");
                        }
                        goodsEntity.setProductUnit(searchProductEntity.getProductUnit());
                        goodsEntity.setChecked(searchProductEntity.getChecked());
                        //产品查询展开/收起
                        goodsEntity.setOpened(searchProductEntity.getOpened());
                        goodsEntity.setIsreturn(searchProductEntity.getIsreturn());
                        // Login info is read again for every product, not once per response.
                        LoginEntity loginEntity = ConfigDao.getInstance().getLoginInfo();
                        if (loginEntity != null){
                            // Only an isAuthroized value of exactly "1" marks the user as
                            // authorised.
                            mIsIdentification = TextUtils.equals(loginEntity.isAuthroized, "1");
                        }
                        if (mIsIdentification){
                            // An authorised user sees the cart button only when the product passed
                            // the "1" stock check above, and the authentication prompt is hidden.
                            goodsEntity.setShoppingCartVisibility(hasInventory ? View.VISIBLE : View.GONE);
                            goodsEntity.setShowAuthenticationVisibility(View.GONE);
                            // The range is the first unit's price, then "～" and the last unit's
                            // price when there is more than one unit. Units priced "10" and "25"
                            // give "¥10～25". A single unit at "10" gives "¥10", a null or empty
                            // list gives just "¥", and an empty first price with a last price of
                            // "25" gives "¥～25".
                            StringBuilder priceScope = new StringBuilder("¥");
                            if (units != null && !units.isEmpty()) {
                                int unitSize = units.size();
                                Units minUnits = units.get(0);
                                String startMinPrice = minUnits.getPrice();
                                if (!TextUtils.isEmpty(startMinPrice)) {
                                    priceScope.append(startMinPrice);
                                }
                                // True only when there are at least two units; any middle units
                                // are ignored.
                                if (unitSize-1 != 0) {
                                    Units maxUnits = units.get(unitSize - 1);
                                    String endMaxPrice = maxUnits.getPrice();
                                    if (!TextUtils.isEmpty(endMaxPrice)) {
                                        priceScope.append("～").append(endMaxPrice);
                                    }
                                }
                            }
                            goodsEntity.setPriceScope(priceScope.toString());
                        }else {
                            // Without authorisation the cart is hidden regardless of stock, the
                            // authentication prompt is shown, and the range is replaced by a fixed
                            // placeholder.
                            goodsEntity.setShoppingCartVisibility(View.GONE);
                            goodsEntity.setShowAuthenticationVisibility(View.VISIBLE);
                            goodsEntity.setPriceScope("¥ ？");
                        }
                        // Appended after any items left from earlier calls.
                        mViewObject.goodsList.add(goodsEntity);
                    }
                }
            }
        }
    }
}
