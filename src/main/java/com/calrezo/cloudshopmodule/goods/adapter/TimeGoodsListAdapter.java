/*
 * Binds goods rows of a list and drives a bottom add-to-cart dialog for each row. renderData fills
 * each reused row from a GoodsViewModel and forces its minimum purchase to 10. A row click opens
 * the shopping_cart dialog, where minus and plus buttons move a count between that minimum and the
 * parsed stock and recompute the total. The count, price and stock live in adapter fields that
 * every dialog shares and that are reset each time one opens. Confirming raises the
 * GoodsListActivity badge, capped at 99, and passes the goods id and count to the presenter's
 * updateShoppingCart.
 */
package com.calrezo.cloudshopmodule.goods.adapter;

import com.calrezo.sellermodule.goodsmanager.goods.adapter.DataAdapter;
import com.calrezo.sellermodule.goodsmanager.goods.adapter.DataViewHolder;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.view.CustomDialog;
import com.cyvirel.baseframework.common.view.MyToast;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.common.view.BadgeView;
import com.calrezo.cloudshopmodule.goods.model.viewmodel.GoodsViewModel;
import com.calrezo.cloudshopmodule.goods.presenter.TimeGoodsListPresenter;
import com.calrezo.cloudshopmodule.goods.view.ui.activity.GoodsListActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.math.BigDecimal;

public class TimeGoodsListAdapter extends DataAdapter<GoodsViewModel> {

	/**
	 * Receives the detail and cart requests that come from row clicks; only the first constructor
	 * sets it.
	 */
	private TimeGoodsListPresenter timeGoodsListPresenter;

	public TimeGoodsListAdapter(Context context,
			TimeGoodsListPresenter timeGoodsListPresenter) {
		super(context);
		this.timeGoodsListPresenter = timeGoodsListPresenter;
	}
	
	public TimeGoodsListAdapter(Context context, boolean isCircle) {
		super(context, isCircle);
	}

	@Override
	public int[] getFindViewByIDs() {

		// Ids of the row's child views; renderData fetches each of them through
		// viewHolder.getView.
		return new int[] { R.id.icon, R.id.name, R.id.price, R.id.discount,
				R.id.company_name, R.id.volume, R.id.shopping_cart };
	}

	@Override
	public View getLayout(int position, DataViewHolder viewHolder,
			ViewGroup parent) {

		return getResourceView(R.layout.sales_goods_list_item);
	}

	/**
	 * Dialog state shared by every row: goodsNumber is the chosen count, prices the unit price and
	 * stocks the cap, each reset to 0 when a dialog opens.
	 */
	private int goodsNumber;
	private float prices;
	private int stocks;

	@Override
	public void renderData(int position, DataViewHolder viewHolder) {

		final GoodsViewModel goodsViewModel = getItemT(position);

		if (goodsViewModel != null) {
			ImageView ivIcon = viewHolder.getView(ImageView.class, R.id.icon);
			
			// 加载商品图片
			Glide.with(context).load(goodsViewModel.getGoodsImage())
					.placeholder(R.drawable.goods_default_icon).into(ivIcon);
			
			// 加载商品名称
			TextView name = viewHolder.getView(TextView.class, R.id.name);
			name.setText(goodsViewModel.getGoodsName());
			
			// 加载商品价格
			TextView price = viewHolder.getView(TextView.class, R.id.price);
			price.setText("¥" + goodsViewModel.getGoodsPrice());
			// 加载公司名称
			TextView companyName = viewHolder.getView(TextView.class,
					R.id.company_name);
			companyName.setText(goodsViewModel.getStoreName());
			// 加载商品销量
			TextView volume = viewHolder.getView(TextView.class, R.id.volume);
			volume.setText("销量: " + goodsViewModel.getGoodSaleNum());
			// 购物车图标
			ImageView shoppingCartIcon = viewHolder.getView(ImageView.class,
					R.id.shopping_cart);
			viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					timeGoodsListPresenter.forwardGoodsDetail(goodsViewModel);
				}
			});
			
			// Fixes the minimum order at 10 before the dialog reads it, both as the starting count
			// and as the floor for the minus button.
			goodsViewModel.setBuyMinNum("10");

			final TextView discount = viewHolder.getView(TextView.class,
					R.id.discount);
			// Rows are reused, so any discount left from an earlier item is hidden before the
			// current item's text decides whether it shows.
			if (discount.getVisibility() == View.VISIBLE) {
				discount.setVisibility(View.INVISIBLE);
			}
			
			// 加载折扣信息
			final String goodsActivityDesc = goodsViewModel
					.getGoodsActivityDesc();
			if (!TextUtils.isEmpty(goodsActivityDesc)) {
				if (discount.getVisibility() == View.INVISIBLE) {
					discount.setVisibility(View.VISIBLE);
				}
				discount.setText(goodsActivityDesc);
			}
			// Clicking the row opens the bottom cart dialog built from the shopping_cart layout;
			// every findViewById below searches that dialog.
			viewHolder.getConvertView().setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							final DialogPlus dialogPlus = CustomDialog
									.showDialog(
											context,
											new ViewHolder(
													R.layout.shopping_cart),
											Gravity.BOTTOM, null, null, null,
											null, null, false);

							/* 显示商品图片 */
							ImageView icon = (ImageView) dialogPlus
									.findViewById(R.id.icon);
							// 加载商品图片
							Glide.with(context)
									.load(goodsViewModel.getGoodsImage())
									.into(icon);

							/* 点击X */
							ImageView cancel = (ImageView) dialogPlus
									.findViewById(R.id.cancel);
							cancel.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// Closing with X clears the count, so the next dialog's setup
									// starts from 0.
									goodsNumber = 0;
									dialogPlus.dismiss();
								}
							});

							/* 商品价格 */
							TextView price = (TextView) dialogPlus
									.findViewById(R.id.price);
							price.setText("¥" + goodsViewModel.getGoodsPrice());

							/* 商品名称 */
							TextView name = (TextView) dialogPlus
									.findViewById(R.id.name);
							name.setText(goodsViewModel.getGoodsName());

							/* 商品活动信息 */
							TextView discount = (TextView) dialogPlus
									.findViewById(R.id.discount);
							if (!TextUtils.isEmpty(goodsActivityDesc)) {
								if (discount.getVisibility() == View.INVISIBLE) {
									discount.setVisibility(View.VISIBLE);
								}
								discount.setText(goodsActivityDesc);
							} else {
								if (discount.getVisibility() == View.VISIBLE) {
									discount.setVisibility(View.INVISIBLE);
								}
							}

							/* 库存 */
							TextView stock = (TextView) dialogPlus
									.findViewById(R.id.stock);
							stock.setText("库存:" + goodsViewModel.getGoodsAmount()
									+ "件");

							/* 数量 */
							final TextView number = (TextView) dialogPlus
									.findViewById(R.id.number);
							// The count starts at the buy minimum, so it reads 10 here unless the
							// stock check below lowers it.
							number.setText(goodsViewModel.getBuyMinNum());
							
							// 显示共多少件
							final TextView count = (TextView) dialogPlus
									.findViewById(R.id.count);
							count.setText("共" + number.getText() + "件");
							
							// 合计
							// A field whose text fails to parse stays at 0.
							goodsNumber = 0;
							prices = 0;
							stocks = 0;
							// Example: a count of 10, a price of "12.5" and a stock of "4" give
							// goodsNumber 10, which is capped to 4, so both labels show 4 and the
							// total is 50.0.
							try {
								goodsNumber = Integer.parseInt(number.getText()
										.toString());
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
							try {
								prices = Float.parseFloat(goodsViewModel
										.getGoodsPrice());
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
							// If the stock does not parse, stocks stays 0: no cap applies now, but
							// the first plus click drops the count to 0.
							try {
								stocks = Integer.parseInt(goodsViewModel
										.getGoodsAmount());
								if (goodsNumber > stocks) {
									goodsNumber = stocks;
									number.setText(goodsNumber + "");
									count.setText("共" + goodsNumber + "件");
								}
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
							final TextView total = (TextView) dialogPlus
									.findViewById(R.id.total);
							float fTotal = goodsNumber * prices;
							// The float product is widened, rounded half up to two decimals and
							// turned back into a float for display, so 4 × 12.5 shows as 合计:¥50.0.
							BigDecimal decimal = new BigDecimal(fTotal);
							float fTotal1 = decimal.setScale(2,
									BigDecimal.ROUND_HALF_UP).floatValue();
							total.setText("合计:" + "¥" + fTotal1);
							// 减号
							ImageView reduce = (ImageView) dialogPlus
									.findViewById(R.id.reduce);
							reduce.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View view) {
									// Going below the minimum keeps the last count, shows a toast and
									// returns without touching the labels. If the minimum is not a
									// number, only reduceNumber's floor of 0 applies.
									int previousNumber = goodsNumber;
									// Example: from 10, reduceNumber gives 9, which is below the
									// minimum of 10, so the count stays at 10.
									goodsNumber = reduceNumber(goodsNumber);
									try {
										int parseInt = Integer
												.parseInt(goodsViewModel
														.getBuyMinNum());
										if (goodsNumber < parseInt) {
											goodsNumber = previousNumber;
											MyToast.show(
													context,
													"起批最小数量为10件");
											return;
										}
									} catch (NumberFormatException e) {
										e.printStackTrace();
									}
									number.setText(goodsNumber + "");
									count.setText("共" + goodsNumber + "件");
									float fTotal = goodsNumber * prices;
									BigDecimal decimal = new BigDecimal(
											fTotal);
									float fTotal1 = decimal
											.setScale(
													2,
													BigDecimal.ROUND_HALF_UP)
											.floatValue();
									total.setText("合计:" + "¥" + fTotal1);
								}
							});
							// 加号
							ImageView add = (ImageView) dialogPlus
									.findViewById(R.id.add);
							add.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View view) {
									// Example: with a stock of 12, the count goes 10, 11, 12 and
									// then stays at 12.
									goodsNumber = addNumber(goodsNumber);
									// The cap is the stock parsed when this dialog opened.
									if (goodsNumber > stocks) {
										goodsNumber = stocks;
									}
									number.setText(goodsNumber + "");
									count.setText("共" + goodsNumber + "件");
									float fTotal = goodsNumber * prices;
									BigDecimal decimal = new BigDecimal(
											fTotal);
									float fTotal1 = decimal.setScale(2,
											BigDecimal.ROUND_HALF_UP)
											.floatValue();
									total.setText("合计:" + "¥" + fTotal1);
								}
							});

							/* 点击添加进购物车 */
							TextView addBottom = (TextView) dialogPlus
									.findViewById(R.id.add_bottom);
							addBottom
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											// 库存为（0）
											if ("0".equals(goodsViewModel
													.getGoodsAmount())) {
												MyToast.show(context, "商品存库为0",
														Toast.LENGTH_SHORT);
											}else if (goodsNumber == 0) {
												MyToast.show(context, "请添加商品",
														Toast.LENGTH_SHORT);
											}else {
												// The context must be a GoodsListActivity, or this
												// cast throws a ClassCastException; its badge shows
												// the running cart quantity.
												BadgeView badgeView = ((GoodsListActivity) context)
														.getBadgeView();
												if (badgeView.getVisibility() == View.GONE) {
													badgeView
															.setVisibility(View.VISIBLE);
												}

												// Example: a badge of 95 plus a count of 10 gives
												// 105, which is shown as 99; badge text that is not
												// a number is left unchanged, and the request below
												// is still sent.
												try {
													int parseInt = Integer
															.parseInt(badgeView
																	.getText()
																	.toString());
													int total = parseInt
															+ goodsNumber;
													if (total > 99) {
														total = 99;
													}
													badgeView
															.setText(total + "");
												} catch (NumberFormatException e) {
													e.printStackTrace();
												}
												// The dialog closes before the presenter receives
												// the goods id, the count as text and the action
												// "3"; the count is then cleared for the next
												// dialog.
												dialogPlus.dismiss();
												// 添加购物车请求
												timeGoodsListPresenter
														.updateShoppingCart(
																goodsViewModel
																		.getGoodsId(),
																goodsNumber + "",
																"3");
												goodsNumber = 0;
											}
										}
									});
						}

					});
		}
	}

	// 加号
	private int addNumber(int goodsNumber) {
		// There is no upper bound here; the plus handler caps the result at stocks.
		return ++goodsNumber;
	}

	// 减号
	private int reduceNumber(int goodsNumber) {
		// Counts of 1 or less, negatives included, become 0; larger counts drop by one.
		if (goodsNumber > 1) {
			goodsNumber = --goodsNumber;
		} else {
			goodsNumber = 0;
		}
		return goodsNumber;
	}

}
