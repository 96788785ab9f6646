/*
 * Shows one seller's goods item and lets the seller put it on sale, take it off sale or delete it.
 * The item first arrives as a serialized GoodsModel in the fragment arguments and is drawn at
 * once. It is then replaced by the fuller model from the detail request (request code 1005), while
 * its description page loads in a WebView. The sale and delete buttons remember the current state
 * in mStateBeforeOp, switch the model to a pending state (3, 4 or 6) and call requestGoodsOp.
 * onSuccess then writes the final state (0, 1 or 5) and broadcasts it, while error responses and
 * onFailure put the remembered state back. updateViewByModel turns a state into the toggle
 * button's label and enabled flag, and into the delete label.
 */
package com.calrezo.seller2.commodity.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.MyInfomation;
import com.calrezo.seller2.commodity.adapter.GoodsDetailsImageAdapter;
import com.calrezo.seller2.commodity.model.GoodsModel;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.constant.Constants;
import com.calrezo.seller2.common.model.HeaderModel;
import com.calrezo.seller2.common.model.HttpRequestModel;
import com.calrezo.seller2.common.onekeyshare.ShareInfo;
import com.calrezo.seller2.common.onekeyshare.ShareUtils;
import com.calrezo.seller2.common.utils.JsonUtils;
import com.calrezo.seller2.common.view.CircleFlowIndicator;
import com.calrezo.seller2.common.view.CustomDialog;
import com.calrezo.seller2.common.view.MyToast;
import com.calrezo.seller2.common.view.ViewFlow;
import com.calrezo.seller2.common.volley.VolleyError;
import com.calrezo.seller2.http.HttpConnection;
import com.calrezo.seller2.shop.fragment.SendToHomeFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商户助手 商品详情界面
 */
public class GoodsDetailsFragment extends BaseCommodityFragment {
    /**
     * Goods state for an item that is on sale; updateViewByModel then labels the toggle button to
     * take it off sale.
     */
    public static final int SALES_GOODS_STATES = 0;
    /**
     * Serves both as a goods state compared with getGoodsState and as optype 1 for requestGoodsOp,
     * which puts goods on sale under request code 1001.
     */
    public static final int SHELVES_GOODS = 1;
    /**
     * Like SHELVES_GOODS, this is both a goods state and optype 2, which takes goods off sale
     * under request code 1002.
     */
    public static final int UNDERCARRIAGE_GOODS = 2;
    /**
     * Passed as optype 3, which requestGoodsOp sends under request code 1003.
     */
    public static final int DELETE_GOODS = 3; // 删除商品

    /**
     * Shared image options: the default background shows while loading and on failure, images are
     * cached on disk and EXIF orientation is applied. RGB_565 stores two bytes per pixel instead
     * of the four used by ARGB_8888, and it has no alpha.
     */
    public static final DisplayImageOptions NORMAL_IMAGE_OPTIONS = new DisplayImageOptions.Builder()
            //If null - no image will be shown, if empty String - then Empty URI will trigger
            .showImageForEmptyUri(null)
            .showImageOnFail(R.drawable.goods_details_default_bg)
            .showImageOnLoading(R.drawable.goods_details_default_bg)
            //若磁盘缓存关闭，网络返回图片之后不会缓存到本地的
            .cacheOnDisk(true)
            .considerExifParams(true)
            //在内存里的图片I按照颜色保存
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();


    /**
     * Back button; a tap returns to the previous fragment through the owning BaseActivity.
     */
    protected View mLeft;
    /**
     * Share icon, shown only when the goods state is 0 when the arguments are first read.
     */
    protected ImageView mRight;
    private ViewFlow mViewFlow;
    private CircleFlowIndicator mIndic;
    // 名字控件
    private TextView mName;
    // 原价
    private TextView mOriginalPrice;
    // 售价
    private TextView mDiscountPrice;
    // 折扣
    private TextView mDiscountPriceLabel;
    /**
     * The draw price and its label are shown only when the detail response's isToHome is not "1".
     */
    private TextView mDrawPriceLabel;
    private TextView mDrawPrice;
    // 上门服务
    private TextView mDoor;
    // 货源
    private TextView mSourceGoods;
    // 运费
    private TextView mFreight;
    // 销量
    private TextView mSalesVolume;
    /**
     * On/off sale toggle inside mTwoBtnLayout; its text and enabled flag are set only by
     * updateViewByModel.
     */
    private TextView mShelvesOrUndercarriage;
    /**
     * Stand-alone put-on-sale button, shown in place of mTwoBtnLayout whenever the state is
     * neither 0 nor 1.
     */
    private TextView mSales;
    private TextView mDelete;
    private WebView mWebView;
    /**
     * Holds the toggle and delete buttons; it is visible only for states 0 and 1.
     */
    private View mTwoBtnLayout;

    /**
     * Position of this item in the calling list, sent back in the refresh broadcast. It stays -1
     * only when there are no arguments, because Bundle.getInt returns 0 for a missing key.
     */
    private int goodsIndex = -1;

    private GoodsDetailsImageAdapter mGoodsDetailsImageAdapter;
    /**
     * Null until the delayed block reads the arguments, which is why the click handlers check it.
     * The parsed detail model replaces it later.
     */
    private GoodsModel mGoodsModel;
    // The goods state held before the last optimistic change, restored if the operation fails.
    private int mStateBeforeOp = -1;

    /**
     * Only the product id is sent, and the response comes back to onSuccess as request code 1005.
     */
    private void requestGoodsDetails(String pid, String gid) {
        HttpConnection connection = new HttpConnection(this);
        Map<String , String> params = new HashMap<String, String>();
        params.put("productid" , pid);
        connection.request(getOwnerActivity(), 1005, 1, "/portal/goods/detail.do" , params);
    }

    /**
     * 上下架
     * @param ids 商品id 英文逗号分隔
     * @param optype 1 - 上架 2 - 下架  3 - 删除
     */
    @Override
    public void requestGoodsOp(String ids , int optype) {
        // A null or empty id list sends nothing.
        if(!TextUtils.isEmpty(ids)) {
            HttpRequestModel model = new HttpRequestModel();
            HttpConnection connection = new HttpConnection(this, model);

            Map<String, String> params = new HashMap<String, String>();
            params.put("productlist" , ids);
            params.put("optype" , optype + "");
            // Maps optype to a request code: 1 gives 1001, 2 gives 1002 and 3 gives 1003. Any
            // other optype leaves cmd at -1, so no request is made.
            int cmd = -1;
            if(optype == 1) {
                cmd = 1001;
            } else if(optype == 2) {
                cmd = 1002;
            } else if(optype == 3) {
                cmd = 1003;
            }
            if(cmd != -1) {
                model.setRequestTag(cmd);
                connection.request(getOwnerActivity(), cmd, 1, "/portal/store/pubgoods.do", params);
            }
        }
    }

    @Override
    protected void initView(View view) {
        if(view != null) {
            mLeft = view.findViewById(R.id.left);
            mLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) getActivity()).backFragment();
                }
            });
            mCenter = (TextView) view.findViewById(R.id.center);
            mCenter.setText("商品详情");
            mRight = (ImageView) view.findViewById(R.id.right);
            mRight.setImageResource(R.drawable.share);
            mViewFlow =(ViewFlow)view.findViewById(R.id.viewflow);
            mIndic = (CircleFlowIndicator)view.findViewById(R.id.viewflowindic);
            // The adapter gets its pictures when the detail response arrives.
            mGoodsDetailsImageAdapter = new GoodsDetailsImageAdapter(getActivity(), this, true);
            mViewFlow.setAdapter(mGoodsDetailsImageAdapter);
            mViewFlow.setFlowIndicator(mIndic);
            mViewFlow.setTimeSpan(3000);
            mName = (TextView) view.findViewById(R.id.name);
            mOriginalPrice = (TextView) view.findViewById(R.id.original_price);
            // OR-ing keeps the paint's existing flags and adds strike-through, which marks the
            // original price as crossed out.
            mOriginalPrice.getPaint().setFlags(mOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mDiscountPrice = (TextView) view.findViewById(R.id.discount_price);
            mDiscountPriceLabel = (TextView)view.findViewById(R.id.discount_price_label);
            mDrawPriceLabel = (TextView)view.findViewById(R.id.draw_price_label);
            mDrawPrice = (TextView)view.findViewById(R.id.draw_price);
            mDoor = (TextView)view.findViewById(R.id.door);
            mSourceGoods = (TextView)view.findViewById(R.id.source_of_goods);
            mFreight = (TextView)view.findViewById(R.id.freight);
            mSalesVolume = (TextView)view.findViewById(R.id.sales_volume);
            mShelvesOrUndercarriage = (TextView)view.findViewById(R.id.shelves_or_undercarriage);
            mShelvesOrUndercarriage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is changed optimistically before the request. State 4 (going off
                    // sale) and state 3 (going on sale) disable this button in updateViewByModel,
                    // which blocks repeat taps. The button is enabled again when a success
                    // response sets state 0 or 1, or when a failure restores the earlier state.
                    if(mGoodsModel != null) {
                        // Worked cases: state 0 sends optype 2 and becomes pending 4. State 1 or 2
                        // sends optype 1 and becomes pending 3. Any other state, such as a pending
                        // 3 or 4, keeps cmd at -1: the same state is written back and no request
                        // is sent, though mStateBeforeOp is still overwritten.
                        int cmd = -1;
                        int state = mGoodsModel.getGoodsState();
                        // Saved before the change so restoreStateAfterFailedOp can return to it if
                        // the request fails.
                        mStateBeforeOp = state;
                        if(state == SALES_GOODS_STATES) {
                            cmd = UNDERCARRIAGE_GOODS;
                            state = 4;
                        } else if(state == SHELVES_GOODS || state == UNDERCARRIAGE_GOODS) {
                            cmd = SHELVES_GOODS;
                            state = 3;
                        }
                        mGoodsModel.setGoodsState(state);
                        updateViewByModel();
                        if(cmd != -1) {
                            requestGoodsOp(mGoodsModel.getProductId() , cmd);
                        }
                    }
                }
            });
            // Shows the red background while pressed and the normal one on release. Returning
            // false lets the click listener still receive the tap.
            mShelvesOrUndercarriage.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_DOWN) {
                        v.setBackgroundResource(R.drawable.new_classify_red);
                    } else if(event.getAction() == MotionEvent.ACTION_UP) {
                        v.setBackgroundResource(R.drawable.new_classify);
                    }
                    return false;
                }
            });
            mTwoBtnLayout = view.findViewById(R.id.two_btn_layout);

            // This field is bound to the R.id.shelves view and always puts the goods on sale.
            mSales = (TextView)view.findViewById(R.id.shelves);
            mSales.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mGoodsModel != null) {
                        int cmd = -1;
                        int state = mGoodsModel.getGoodsState();
                        mStateBeforeOp = state;
                        // No state check is made here: every tap sets pending state 3 and sends
                        // optype 1, so the cmd check below always passes.
                        state = 3;
                        cmd = SHELVES_GOODS;
                        mGoodsModel.setGoodsState(state);
                        updateViewByModel();
                        if(cmd != -1) {
                            requestGoodsOp(mGoodsModel.getProductId() , cmd);
                        }
                    }
                }
            });
            mSales.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_DOWN) {
                        v.setBackgroundResource(R.drawable.new_classify_red);
                    } else if(event.getAction() == MotionEvent.ACTION_UP) {
                        v.setBackgroundResource(R.drawable.new_classify);
                    }
                    return false;
                }
            });

            mDelete = (TextView)view.findViewById(R.id.delete);

            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the no-argument confirm acts; cancel and the string variant do nothing.
                    CustomDialog.showRadioDialog1(getActivity(), "确认要删除吗?", new CustomDialog.DialogClickListener() {
                        @Override
                        public void confirm(String result) {

                        }

                        @Override
                        public void confirm() {
                            if(mGoodsModel != null) {
                                mStateBeforeOp = mGoodsModel.getGoodsState();
                                // State 6 marks a pending delete. updateViewByModel has no branch
                                // for 6, so the labels stay as they were, but
                                // restoreStateAfterFailedOp treats 6 as undoable.
                                mGoodsModel.setGoodsState(6);
                                updateViewByModel();
                                requestGoodsOp(mGoodsModel.getProductId() , DELETE_GOODS);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            });

            mDelete.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_DOWN) {
                        v.setBackgroundResource(R.drawable.new_classify_red);
                    } else if(event.getAction() == MotionEvent.ACTION_UP) {
                        v.setBackgroundResource(R.drawable.new_classify);
                    }
                    return false;
                }
            });
            mWebView = (WebView)view.findViewById(R.id.webView);

            // JavaScript and DOM storage are on for the details page scripts. Wide viewport with
            // overview mode fits the page width to the screen, and all zoom is off.
            WebSettings ws = mWebView.getSettings();
            //设置支持javascript脚本
            ws.setJavaScriptCanOpenWindowsAutomatically(true);
            ws.setJavaScriptEnabled(true);
            ws.setSupportZoom(false);
            // 关闭缩放工具
            ws.setBuiltInZoomControls(false);
            ws.setDisplayZoomControls(false);
            ws.setDomStorageEnabled(true);
            ws.setUseWideViewPort(true);
            ws.setLoadWithOverviewMode(true);
            // The block is handed to onDelayedRequest with delay 0 and reads the arguments; it
            // relies on every view field above already being assigned.
            onDelayedRequest(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = getArguments();
                    if(bundle != null) {
                        // The caller puts the goods under "goods" and its list position under
                        // "goods_index_in_list".
                        GoodsModel model = (GoodsModel)bundle.getSerializable("goods");
                        goodsIndex = bundle.getInt("goods_index_in_list");
                        mGoodsModel = model;
                        if(model != null) {
                            updateViewByModel();
                            // States 0 and 1 show the toggle-and-delete pair; every other state
                            // shows the single put-on-sale button.
                            if(model.getGoodsState() == 0 || model.getGoodsState() == 1) {
                                if(mTwoBtnLayout.getVisibility() == View.GONE) {
                                    mTwoBtnLayout.setVisibility(View.VISIBLE);
                                }
                                if(mSales.getVisibility() == View.VISIBLE) {
                                    mSales.setVisibility(View.GONE);
                                }
                            } else {
                                if(mTwoBtnLayout.getVisibility() == View.VISIBLE) {
                                    mTwoBtnLayout.setVisibility(View.GONE);
                                }
                                if(mSales.getVisibility() == View.GONE) {
                                    mSales.setVisibility(View.VISIBLE);
                                }
                            }
                            // The argument model is drawn first, so the screen has content while
                            // the fuller details load.
                            requestGoodsDetails(model.getProductId() , model.getGoodsId());
                            // The details page URL is the host constant plus the product id as a
                            // query parameter.
                            mWebView.loadUrl(Constants.HOST_HTTP + "/product/details.html?productid="
                                    + model.getProductId());
                            // Share is offered only for state 0 as read here. Later state changes
                            // do not show or hide the icon again.
                            int state = mGoodsModel.getGoodsState();
                            if(state == 0) {
                                if(mRight.getVisibility() == View.GONE) {
                                    mRight.setVisibility(View.VISIBLE);
                                }
                                // 分享
                                mRight.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(mGoodsModel != null) {
                                            // onSuccess opens the share panel when a 4000 response
                                            // carries shareInfo.
                                            requestShareInfo(mGoodsModel.getGoodsId());
                                        }
                                    }
                                });
                            } else {
                                if (mRight.getVisibility() == View.VISIBLE) {
                                    mRight.setVisibility(View.GONE);
                                }

                            }
                        }
                    }
                }
            }, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only passes through to the base class.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected int getViewId() {
        // Layout resource for this screen.
        return R.layout.goods_details;
    }

    /**
     * Shown when putting goods on sale is refused with one particular error state. "去设置" opens
     * SendToHomeFragment with the store info, and does nothing if MyInfomation.storeInfoSchema is
     * null.
     */
    private void showDialog(String content) {
        CustomDialog.showDialog(getActivity(), null, content, "去设置", "取消",
                new CustomDialog.DialogClickListener() {
                    @Override
                    public void confirm(String result) {

                    }

                    @Override
                    public void confirm() {
                        if (MyInfomation.storeInfoSchema != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("shop_key", MyInfomation.storeInfoSchema);
                            getOwnerActivity().forwardFragment(new SendToHomeFragment(), bundle);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                }, 1);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject obj, HeaderModel headerModel, HttpRequestModel httpRequestModel) {
        // The base class handles the response first; only a header state of 0 counts as success
        // below.
        super.onSuccess(requestCode, obj, headerModel, httpRequestModel);
        if(headerModel != null) {
            if (headerModel.getState() == 0) {
                if(requestCode == 1003) {
                    // 删除
                    mGoodsModel.setGoodsState(5);
                    updateViewByModel();
                    MyToast.show(getActivity() , headerModel.getMsg());
                    if(mTwoBtnLayout.getVisibility() == View.VISIBLE) {
                        mTwoBtnLayout.setVisibility(View.GONE);
                    }
                    if(mSales.getVisibility() == View.GONE) {
                        mSales.setVisibility(View.VISIBLE);
                    }
                    // Broadcasts the list refresh and then the goods-count change, so other
                    // screens can update their view of this item.
                    noticeUpdateRecommendItem(requestCode);
                    sendBroadcast(new Intent("com.del.goods.count.action"));
                } else if(requestCode == 1001 || requestCode == 1002) {
                    if(requestCode == 1001) {
                        sendBroadcast(new Intent("com.del.goods.count.action"));
                        // Final states: 1001 (put on sale) gives 0 and 1002 (take off) gives 1.
                        // Both enable the toggle again through updateViewByModel.
                        mGoodsModel.setGoodsState(0);
                    } else if(requestCode == 1002) {
                        sendBroadcast(new Intent("com.del.goods.count.action"));
                        mGoodsModel.setGoodsState(1);
                    }
                    MyToast.show(getActivity(), headerModel.getMsg());
                   updateViewByModel();
                    noticeUpdateRecommendItem(requestCode);
                    // States 0 and 1 both belong to the toggle-and-delete layout, so this branch
                    // always shows the pair.
                    if(mTwoBtnLayout.getVisibility() == View.GONE) {
                        mTwoBtnLayout.setVisibility(View.VISIBLE);
                    }
                    if(mSales.getVisibility() == View.VISIBLE) {
                        mSales.setVisibility(View.GONE);
                    }
                } else if (requestCode == 1005) {
                    if(obj != null) {
                        // The goods JSON is nested as a string under goodsDetail; if it is missing
                        // or empty, the screen is left as the argument model drew it.
                        String data = obj.optString("goodsDetail");
                        if(!TextUtils.isEmpty(data)) {
                            GoodsModel model = JsonUtils.parseJson(data, GoodsModel.class);
                            if(model != null) {
                                String isToHome = model.getIsToHome();
                                // "1" means the goods are delivered to the home: the draw price
                                // hides and the door-service label shows. Any other value reverses
                                // this.
                                if("1".equals(isToHome)) {
                                    mDrawPriceLabel.setVisibility(View.GONE);
                                    mDrawPrice.setVisibility(View.GONE);
                                    mDoor.setVisibility(View.VISIBLE);
                                } else {
                                    mDrawPriceLabel.setVisibility(View.VISIBLE);
                                    mDrawPrice.setVisibility(View.VISIBLE);
                                    mDoor.setVisibility(View.GONE);
                                }
                                // Later operations use the server's model, including its state and
                                // ids, while goodsIndex keeps the position from the arguments.
                                mGoodsModel = model;
                                String[] pics = model.getViewPicList();
                                if(pics != null && pics.length > 0) {
                                    // Pictures are inserted at position 0, ahead of any already in
                                    // the adapter. The side buffer is then sized to the adapter's
                                    // count and the first picture is selected.
                                    mGoodsDetailsImageAdapter.insertList(0, Arrays.asList(pics));
                                    mViewFlow.setmSideBuffer(mGoodsDetailsImageAdapter.getCount());
                                    mViewFlow.setSelection(0);
                                }
                                mName.setText(model.getName());
                                mOriginalPrice.setText(model.getPrice());
                                mDiscountPrice.setText(String.format(mOwnerActivity.getString(R.string.commission_money), model.getStorePrice()));
                                try {
                                    float price = Float.parseFloat(model.getPrice());
                                    float sotrePrice = Float.parseFloat(model.getStorePrice());
                                    // Example: price "100" and store price "85" give 85 / 100 * 10
                                    // = 8.5, shown as "8.50折". The ".00" pattern drops a leading
                                    // zero, so 0.5 shows as ".50". A price that cannot be parsed
                                    // throws, is caught, and leaves the label unchanged.
                                    float discount = sotrePrice / price  * 10;
                                    DecimalFormat decimalFormat = new DecimalFormat(".00");
                                    mDiscountPriceLabel.setText(decimalFormat.format(discount) + "折");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mDrawPrice.setText("￥"+model.getDrawPrice());
                                String supplyLocation = model.getSupplyLocation();
                                // An empty supply location clears any previous text.
                                if(!TextUtils.isEmpty(supplyLocation)) {
                                    mSourceGoods.setText("货源: " + supplyLocation);
                                } else {
                                    mSourceGoods.setText("");
                                }
                                String freeShipping = model.getFreeShipping();
                                // "1" means free shipping and "0" means not free. An empty value
                                // or any other value leaves the freight text as it was.
                                if(!TextUtils.isEmpty(freeShipping)) {
                                    if(freeShipping.equals("1")) {
                                        mFreight.setText("运费: 包邮");
                                    } else if(freeShipping.equals("0")) {
                                        mFreight.setText("运费: 不包邮");
                                    }
                                }
                                mSalesVolume.setText("销量: " + model.getSaledNum() + "笔");
                                // The visibility rule is the same as when the arguments were read,
                                // but it now uses the server's state.
                                if(model.getGoodsState() == 0 || model.getGoodsState() == 1) {
                                    if(mTwoBtnLayout.getVisibility() == View.GONE) {
                                        mTwoBtnLayout.setVisibility(View.VISIBLE);
                                    }
                                    if(mSales.getVisibility() == View.VISIBLE) {
                                        mSales.setVisibility(View.GONE);
                                    }
                                } else {
                                    if(mTwoBtnLayout.getVisibility() == View.VISIBLE) {
                                        mTwoBtnLayout.setVisibility(View.GONE);
                                    }
                                    if(mSales.getVisibility() == View.GONE) {
                                        mSales.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Applies the server state to the toggle and delete labels.
                                updateViewByModel();
                            }
                        }
                    }
                } else if(requestCode == 4000) {
                    if(obj != null) {
                        String shareInfo = obj.optString("shareInfo");
                        // A parse that yields null opens no share panel.
                        ShareInfo shareInfoModel = JsonUtils.parseJson(shareInfo, ShareInfo.class);
                        if(shareInfoModel != null) {
                            ShareUtils shareUtils = ShareUtils.getInstance();
                            shareUtils.setShareInfo(shareInfoModel);
                            shareUtils.showShare(getOwnerActivity());
                        }
                    }
                }else {
                        // Any other success code only shows the server message.
                        MyToast.show(getActivity(), headerModel.getMsg());
                }
            }else {
                // Any failed sale or delete response undoes the pending state before the message
                // is shown.
                if (requestCode == 1001 || requestCode == 1002 || requestCode == 1003) {
                    restoreStateAfterFailedOp();
                }
                // Only this error state on a put-on-sale request opens the settings dialog; every
                // other error shows a toast.
                if (requestCode == 1001 && headerModel.getState() == 3305038) {
                    showDialog(headerModel.getMsg());
                } else
                    MyToast.show(getActivity(), headerModel.getMsg());
            }
        }


    }


    /**
     * Broadcasts the item's list index, product id and final status so the list can refresh one
     * row. It also sets the model state again, so the model always matches the broadcast status.
     * Other request codes send the broadcast with no status extra.
     */
    private void noticeUpdateRecommendItem(int requestCode) {

        Intent intent = new Intent("ACTION_REFRESH_SINGLE_GOODS");
        intent.putExtra("goods_index_in_list" , goodsIndex);
        intent.putExtra("pid" , mGoodsModel.getProductId());
        if(requestCode == 1001) {
            mGoodsModel.setGoodsState(0);
            intent.putExtra("status" , 0);
            // 上架
        } else if(requestCode == 1002) {
            mGoodsModel.setGoodsState(1);
            intent.putExtra("status" , 1);
        } else if(requestCode == 1003) {
            mGoodsModel.setGoodsState(5);
            intent.putExtra("status" , 5);
        }
        sendBroadcast(intent);
    }

    /**
     * Mapping: 0 gives the take-off label, enabled. 1 and 2 give the put-on label, enabled. 3
     * gives the put-on label, disabled. 4 gives the take-off label, disabled. 5 changes only the
     * delete label. 6 and any other state change nothing. mGoodsModel must be non-null.
     */
    private void updateViewByModel() {
        int id = -1;
        if(mGoodsModel.getGoodsState() == 0) {
            id = R.string.undercarriaged;
            mShelvesOrUndercarriage.setEnabled(true);
        } else if(mGoodsModel.getGoodsState() == 3){
            mShelvesOrUndercarriage.setEnabled(false);
            id = R.string.shelves;
        } else if(mGoodsModel.getGoodsState() == 1) {
            id = R.string.shelves;
            mShelvesOrUndercarriage.setEnabled(true);
        } else if(mGoodsModel.getGoodsState() == 2) {
            id = R.string.shelves;
            mShelvesOrUndercarriage.setEnabled(true);
        } else if(mGoodsModel.getGoodsState() == 4) {
            id = R.string.undercarriaged;
            mShelvesOrUndercarriage.setEnabled(false);
        } else if(mGoodsModel.getGoodsState() == 5) {
            id = R.string.deleteing;
            mDelete.setEnabled(true);
            mDelete.setText(id);
            return;
        }
        if(id != -1) {
            mShelvesOrUndercarriage.setText(id);
        }
    }

    /**
     * A network failure on any request tries to undo a pending state; restoreStateAfterFailedOp
     * decides whether anything changes.
     */
    @Override
    public void onFailure(VolleyError error, HttpRequestModel httpRequestModel) {
        super.onFailure(error, httpRequestModel);
        restoreStateAfterFailedOp();
    }

    /**
     * Acts only while a pending state (3, 4 or 6) is current, so a failure that arrives after a
     * success has set 0, 1 or 5 changes nothing. mStateBeforeOp is not cleared after use, and -1
     * means no operation has started yet.
     */
    private void restoreStateAfterFailedOp() {
        if(mGoodsModel != null && mStateBeforeOp != -1) {
            int state = mGoodsModel.getGoodsState();
            if(state == 3 || state == 4 || state == 6) {
                mGoodsModel.setGoodsState(mStateBeforeOp);
                updateViewByModel();
            }
        }
    }
}
