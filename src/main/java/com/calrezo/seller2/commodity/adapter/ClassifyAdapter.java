/*
 * Binds the list of goods categories and connects each row's actions to the owning fragment.
 * renderData shows the name with its goods count and opens ClassifyGoodsListFragment when the
 * label area is tapped. For categories whose type is not 0, it shows edit and delete icons whose
 * dialogs call requestGoodsClassifyOp with the tag id. mFragment is cast to CommodityFragment and
 * mContext to BaseActivity, so both must be those types.
 */
package com.calrezo.seller2.commodity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.commodity.fragment.BaseCommodityFragment;
import com.calrezo.seller2.commodity.fragment.ClassifyGoodsListFragment;
import com.calrezo.seller2.commodity.fragment.CommodityFragment;
import com.calrezo.seller2.commodity.model.GoodsClassifyModel;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseActivity;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.view.CustomDialog;

public class ClassifyAdapter extends DataAdapter<GoodsClassifyModel> {
	/**
	 * Set in init; getDimension returns float pixels and the cast truncates, so 12.8 becomes 12.
	 */
	int paddingWave = 0;

	public ClassifyAdapter(Context context, BaseFragment baseFragment) {
		super(context, baseFragment);

		init(context);
	}

	public ClassifyAdapter(Context context, BaseFragment baseFragment,
			boolean isImageLoader) {
		super(context, baseFragment, isImageLoader);

		init(context);
	}

	private void init(Context context) {
		paddingWave = (int) context.getResources().getDimension(
				R.dimen.title_bar_wave_height);
	}

	@Override
	public void renderData(int position, DataViewHolder vh) {

		final GoodsClassifyModel model = getItemT(position);
		if (model != null) {
			// 点击进入分类商品列表
			LinearLayout labelLayout = vh.getView(LinearLayout.class, R.id.label_layout);
			labelLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle data = new Bundle();
					// The cast throws ClassCastException for any other fragment type. A null
					// fragment skips only the no-category entry.
					CommodityFragment commodityFragment = (CommodityFragment) mFragment;
					if (commodityFragment != null) {
						GoodsClassifyModel classifyModel = commodityFragment.getNoClassifyModel();
						data.putSerializable("no.classify.goods", classifyModel);
					}
					// The marker "1" and the tapped model are always added, whether or not the
					// no-category model was.
					data.putSerializable("key.classify.goods", "1");
					data.putSerializable("goods.classify.list", model);

					((BaseActivity) mContext).forwardFragment(new ClassifyGoodsListFragment(), data);
				}
			});

			TextView name = vh.getView(TextView.class, R.id.name);
			final View opLayout = vh.getView(View.class, R.id.op_layout);

			final String tagName = model.getTagName();
			if (!TextUtils.isEmpty(tagName)) {
				// Shown as name plus count, e.g. "Tea (12)". An empty name clears the text.
				name.setText(tagName + " (" + model.getGoodsCount() + ")");
			} else {
				name.setText("");
			}

			ImageView arrow = vh.getView(ImageView.class, R.id.arrow);

			final ImageView edit = vh.getView(ImageView.class, R.id.edit);
			// Does nothing when mFragment is null. Only the confirm(String) callback acts: it
			// sends the tag id as text, so 15 becomes "15", with EDIT_GOODS_CLASSIFY and the
			// entered text.
			edit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
                    if (mFragment != null) {
						CustomDialog.showInputDialog(mContext,
								"修改分类名称", "", new CustomDialog.DialogClickListener() {
									@Override
									public void confirm(String result) {
										CommodityFragment commodityFragment = (CommodityFragment) mFragment;
										commodityFragment.requestGoodsClassifyOp(
												model.getTagId()+"", BaseCommodityFragment.EDIT_GOODS_CLASSIFY, result);
									}

									@Override
									public void confirm() {

									}

									@Override
									public void cancel() {

									}
								}, tagName, 8
						);
                    }
				}
			});

			// delete
			ImageView del = vh.getView(ImageView.class, R.id.del);
			// Type 0 categories get no edit or delete icon. Both branches set visibility because
			// rows are recycled.
			if (model.getType() == 0) {
				edit.setVisibility(View.GONE);
				del.setVisibility(View.GONE);
			} else {
				edit.setVisibility(View.VISIBLE);
				del.setVisibility(View.VISIBLE);
			}
			// delete
			del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only the no-argument confirm acts; it sends DELETE_GOODS_CLASSIFY with the
					// tag id as text and the category's current name.
					if (mFragment != null) {
                        CustomDialog.showRadioDialog1(mContext, "你确定要删除该分类", new CustomDialog.DialogClickListener() {
                            @Override
                            public void confirm(String result) {

                            }

                            @Override
                            public void confirm() {
                                CommodityFragment commodityFragment = (CommodityFragment) mFragment;
                                commodityFragment.requestGoodsClassifyOp(
                                        model.getTagId()+"", BaseCommodityFragment.DELETE_GOODS_CLASSIFY, model.getTagName());
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }
				}
			});
		}
	}

	@Override
	public int[] getFindViewByIDs() {
		return new int[] { R.id.name, R.id.arrow, R.id.edit, R.id.del,
				R.id.op_layout, R.id.label_layout };
	}

	@Override
	public View getLayout(int position, DataViewHolder holder, ViewGroup parent) {
		return getResourceView(R.layout.classify_item);
	}

}
