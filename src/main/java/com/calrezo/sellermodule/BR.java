/*
 * Assigns each of 211 property names a unique int, numbered 0 to 210 with no gaps, in the order
 * the names sort by character code. The class holds only public static final int fields and no
 * methods. Code that reads these ids relies on two rules: every name maps to exactly one value,
 * and no two names share a value. Putting a new name into its sorted place would shift the number
 * of every name after it.
 */
package com.calrezo.sellermodule;

/**
 * Every field is a compile-time constant, so other code that uses one of these ids has the number
 * copied in when it is built. A changed value here only takes effect where that code is built
 * again.
 */
public class BR {
  /**
   * _all takes 0, ahead of every other name, because the underscore (code 95) sorts before the
   * lowercase letters that start every other field. Each later field's value is its position in
   * the list counted from here.
   */
  public static final int _all = 0;

  public static final int address = 1;

  public static final int allPromotion = 2;

  public static final int allPromotionVO = 3;

  public static final int amount = 4;

  public static final int areaSubOrders = 5;

  public static final int areaTotalQuantity = 6;

  public static final int asprice = 7;

  public static final int backgroundColor = 8;

  public static final int bjson = 9;

  public static final int bpid = 10;

  public static final int brandList = 11;

  public static final int brandName = 12;

  /**
   * brandName (12) and brandname (14) differ only in case and are separate constants. brandid (13)
   * sits between them because uppercase N (78) sorts before lowercase i (105), which sorts before
   * lowercase n (110).
   */
  public static final int brandid = 13;

  public static final int brandname = 14;

  public static final int cartid = 15;

  public static final int categoryId = 16;

  public static final int categoryList = 17;

  public static final int categoryStr = 18;

  public static final int centerText = 19;

  public static final int checked = 20;

  public static final int chooseCondipage = 21;

  public static final int cityAndShopName = 22;

  public static final int classCount = 23;

  public static final int cno = 24;

  public static final int comments = 25;

  public static final int contact = 26;

  public static final int count = 27;

  public static final int createDate = 28;

  public static final int currentPrice = 29;

  public static final int currentUnit = 30;

  public static final int data = 31;

  public static final int deliveryBeginDate = 32;

  public static final int deptId = 33;

  /**
   * deptNo (34) and deptno (35) are two distinct ids. Using one in place of the other in a lookup
   * would reach the wrong property.
   */
  public static final int deptNo = 34;

  public static final int deptno = 35;

  public static final int describe = 36;

  public static final int discountMoney = 37;

  public static final int dpid = 38;

  public static final int eaEmp = 39;

  public static final int email = 40;

  public static final int empType = 41;

  public static final int empcode = 42;

  public static final int empno = 43;

  public static final int emptitle = 44;

  public static final int entity = 45;

  public static final int event = 46;

  /**
   * eventHandler (47) and eventhandler (48) are separate keys with adjacent values. Case matters
   * here, as it does for every pair of names in this class.
   */
  public static final int eventHandler = 47;

  public static final int eventhandler = 48;

  public static final int finalMoney = 49;

  public static final int freight = 50;

  public static final int gift = 51;

  public static final int giftline = 52;

  public static final int gifts = 53;

  public static final int goodClassCount = 54;

  public static final int goodsId = 55;

  public static final int goodsImage = 56;

  public static final int goodsName = 57;

  public static final int goodsPrice = 58;

  public static final int goodsProfitPrice = 59;

  public static final int hasNext = 60;

  public static final int hasPayDetail = 61;

  public static final int hasSourceBill = 62;

  public static final int id = 63;

  public static final int imgurl = 64;

  public static final int isArea = 65;

  public static final int isChoose = 66;

  public static final int isDefined = 67;

  public static final int isFav = 68;

  public static final int isGlobal = 69;

  public static final int isLose = 70;

  public static final int isPay = 71;

  public static final int isSelected = 72;

  public static final int isStoreQty = 73;

  /**
   * isZeroInventory (74) comes before isenough (75) even though z follows e in the alphabet. This
   * is because uppercase Z (90) sorts before lowercase e (101).
   */
  public static final int isZeroInventory = 74;

  public static final int isenough = 75;

  /**
   * isenough (75) and isenought (76) are separate names and separate values. Neither can stand in
   * for the other.
   */
  public static final int isenought = 76;

  public static final int isgift = 77;

  public static final int islock = 78;

  public static final int ismp = 79;

  public static final int isreturn = 80;

  public static final int itemEventHandler = 81;

  public static final int itemModel = 82;

  public static final int leftBottomVisiblity = 83;

  public static final int leftContent = 84;

  public static final int leftText = 85;

  public static final int limitNum = 86;

  public static final int listener = 87;

  public static final int ljson = 88;

  public static final int lose = 89;

  public static final int maxCount = 90;

  public static final int maxq = 91;

  public static final int minUnit = 92;

  public static final int minq = 93;

  public static final int msg = 94;

  public static final int mtel = 95;

  public static final int multiple = 96;

  public static final int name = 97;

  public static final int npartno = 98;

  public static final int num = 99;

  public static final int obj = 100;

  public static final int opened = 101;

  /**
   * orderId (102) and orderid (105) are split by orderStatus (103) and ordercode (104). After the
   * shared prefix, uppercase I (73) and S (83) sort before lowercase c (99) and i (105).
   */
  public static final int orderId = 102;

  public static final int orderStatus = 103;

  public static final int ordercode = 104;

  public static final int orderid = 105;

  public static final int orderstatuskey = 106;

  public static final int orderstatusvalue = 107;

  /**
   * pDetailInfo (108) sorts ahead of packageInfo (109) because uppercase D (68) comes before
   * lowercase a (97).
   */
  public static final int pDetailInfo = 108;

  public static final int packageInfo = 109;

  public static final int partno = 110;

  public static final int password = 111;

  public static final int payChannel = 112;

  public static final int payTypeKey = 113;

  public static final int payTypeValue = 114;

  public static final int paykey = 115;

  public static final int paytype = 116;

  public static final int payvalue = 117;

  public static final int pid = 118;

  public static final int pjson = 119;

  public static final int pmodel = 120;

  public static final int pname = 121;

  public static final int pno = 122;

  public static final int position = 123;

  public static final int prate = 124;

  public static final int prepayId = 125;

  public static final int presenter = 126;

  public static final int price = 127;

  /**
   * price (127) comes first because a name sorts before any longer name it is a prefix of. price1
   * (128) then precedes priceCanBuy (129) because the digit 1 (49) sorts before uppercase C (67).
   */
  public static final int price1 = 128;

  public static final int priceCanBuy = 129;

  public static final int priceList = 130;

  public static final int pricePlaceHolder = 131;

  public static final int priceScope = 132;

  public static final int priceStr = 133;

  public static final int priceno = 134;

  public static final int privilegeGifts = 135;

  public static final int privilegeType = 136;

  public static final int prodid = 137;

  public static final int prodname = 138;

  public static final int productId = 139;

  public static final int productImgurl = 140;

  public static final int productStockStr = 141;

  public static final int productUnit = 142;

  public static final int products = 143;

  public static final int profitRate = 144;

  public static final int promotionCode = 145;

  public static final int promotionList = 146;

  public static final int promotionName = 147;

  public static final int promotionNo = 148;

  public static final int promotionType = 149;

  public static final int promotions = 150;

  public static final int ptype = 151;

  public static final int punitp = 152;

  public static final int punits = 153;

  public static final int qty = 154;

  public static final int quantity = 155;

  public static final int ratestr = 156;

  public static final int recieveMobile = 157;

  public static final int remark = 158;

  public static final int reqArrivedDate = 159;

  public static final int resultCode = 160;

  public static final int rightBottomVisiblity = 161;

  public static final int rightContent = 162;

  public static final int rightImgVisiblity = 163;

  public static final int rightText = 164;

  public static final int salesName = 165;

  public static final int salesmanphone = 166;

  public static final int selectItems = 167;

  public static final int selectedCount = 168;

  public static final int selectedIconVisibility = 169;

  public static final int shipType = 170;

  public static final int shopCode = 171;

  public static final int shopConditionId = 172;

  public static final int shopList = 173;

  /**
   * shopName (174), shopNo (175) and shopPromotionNo (176) all come before shopname (177) and
   * shopno (178). This is because the uppercase letters after shop sort ahead of the lowercase
   * ones, so the case variants are not neighbours.
   */
  public static final int shopName = 174;

  public static final int shopNo = 175;

  public static final int shopPromotionNo = 176;

  public static final int shopname = 177;

  public static final int shopno = 178;

  public static final int shoppingCartTitle = 179;

  public static final int shoppingCartVisibility = 180;

  public static final int showAuthenticationVisibility = 181;

  public static final int showPrice = 182;

  public static final int showUnit = 183;

  public static final int smpOrderid = 184;

  public static final int soprice = 185;

  public static final int statusdate = 186;

  public static final int storage = 187;

  public static final int sumprice = 188;

  public static final int sysDate = 189;

  public static final int tel = 190;

  public static final int title = 191;

  public static final int token = 192;

  public static final int toolBarVisiblity = 193;

  public static final int toolbar = 194;

  public static final int topicDesc = 195;

  /**
   * totalFee_amount (196) precedes totalMoney (197) because uppercase F (70) sorts before M (77).
   * The underscore later in the name does not affect this comparison.
   */
  public static final int totalFee_amount = 196;

  public static final int totalMoney = 197;

  public static final int totalQuantity = 198;

  public static final int totalamount = 199;

  public static final int tracksInfo = 200;

  public static final int unionSubOrders = 201;

  public static final int unionTotalQuantity = 202;

  public static final int unit = 203;

  public static final int unitStock = 204;

  public static final int units = 205;

  public static final int username = 206;

  public static final int view = 207;

  public static final int viewModel = 208;

  public static final int weight = 209;

  /**
   * whs is last at 210, so 210 is the highest id in use. A name sorting after it would take 211
   * without shifting any existing value.
   */
  public static final int whs = 210;
}
