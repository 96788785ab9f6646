/*
 * Binds a user's saved bank cards into list rows built from mybankcard_item, on top of the shared
 * DataAdapter. getLayout supplies the row view, getFindViewByIDs lists the child ids, and
 * renderData fills the logo, card number, bank, owner and branch for one position. Tapping the
 * unbind text opens a confirmation dialog, and confirming passes the card's id to the OptCard
 * callback given through setOpt.
 */
package com.calrezo.seller2.finance.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.common.adapter.DataAdapter;
import com.calrezo.seller2.common.adapter.DataViewHolder;
import com.calrezo.seller2.common.base.BaseFragment;
import com.calrezo.seller2.common.image.ImageManager;
import com.calrezo.seller2.common.utils.BankCardUtils;
import com.calrezo.seller2.finance.model.MyCashCardSchema;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class BankInfoAdapter extends DataAdapter<MyCashCardSchema> {
    /**
     * Only disk caching is turned on, and no image is shown while loading. EXACTLY scales the
     * decoded image to the target view's size, and considerExifParams honours the image's EXIF
     * orientation.
     */
    public static final DisplayImageOptions NORMAL_IMAGE_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(null)
            .showImageOnFail(R.drawable.ic_loading_img_default)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();
    /**
     * Receives unbind requests. setOpt must be called before a user can confirm an unbind, because
     * the confirm handler calls this directly.
     */
    private OptCard opt;

    public BankInfoAdapter(Context context, BaseFragment mBaseFragment) {
        super(context, mBaseFragment);
    }

    public void setOpt(OptCard opt) {
        this.opt = opt;
    }

    @Override
    public void renderData(final int position, DataViewHolder dataViewHolder) {
        MyCashCardSchema bankInfo = getItemT(position);
        // Each id read here is listed in getFindViewByIDs, so the list and these lookups must be
        // changed together.
        final ImageView logoImageView = dataViewHolder.getView(ImageView.class, R.id.mybankcard_item_logo);
        TextView nameTextView = dataViewHolder.getView(TextView.class, R.id.mybankcard_item_bankcard_name);
        TextView bankNumTextView = dataViewHolder.getView(TextView.class, R.id.mybankcard_item_num);
        TextView usernameTextView = dataViewHolder.getView(TextView.class, R.id.mybankcard_item_username);
        TextView branchTextView = dataViewHolder.getView(TextView.class, R.id.mybankcard_item_branch);
        TextView unbinderTextView = dataViewHolder.getView(TextView.class, R.id.mybankcard_item_unbinder);
        // When the position yields no item, nothing below runs for this row.
        if (bankInfo != null) {
            // The logo is requested only when a URL is present; otherwise the image is cleared.
            if (bankInfo.getLogoUrl() != null) {
                ImageManager.displayNetworkImage(bankInfo.getLogoUrl(), logoImageView, NORMAL_IMAGE_OPTIONS);
            } else {
                ImageManager.displayNetworkImage(null, logoImageView, NORMAL_IMAGE_OPTIONS);
            }
            // The text shown is whatever BankCardUtils.getLastFourBankNum returns for the card
            // number, not the raw number.
            String bankNum = BankCardUtils.getLastFourBankNum(bankInfo.getCardNo());
            bankNumTextView.setText(bankNum);
            nameTextView.setText(bankInfo.getBankName());
            usernameTextView.setText(bankInfo.getOwnerName());
            branchTextView.setText(bankInfo.getBranchName());
            // A new listener replaces the old one on each bind, so a reused row always opens the
            // dialog for its current position.
            unbinderTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog(mContext, "解绑当前银行卡", position);
                }
            });
        }
    }

    @Override
    public int[] getFindViewByIDs() {
        // Order is not relied on by renderData, which looks each view up by id.
        return new int[]{R.id.mybankcard_item_logo, R.id.mybankcard_item_bankcard_name, R.id.mybankcard_item_num,
                R.id.mybankcard_item_username, R.id.mybankcard_item_branch, R.id.mybankcard_item_unbinder};
    }

    @Override
    public View getLayout(int i, DataViewHolder dataViewHolder, ViewGroup viewGroup) {
        return getResourceView(R.layout.mybankcard_item);
    }

    /**
     * Implemented by the screen that owns the list to perform the actual unbind, while the adapter
     * only supplies the card id.
     */
    public interface OptCard {
        public void unbindCard(String cardId);
    }

    /**
     * Builds and shows the confirmation dialog with the given text. The item is looked up again
     * when confirm is tapped, so the id sent is that of whatever item sits at the position at that
     * moment. A null item skips the callback but still closes the dialog.
     */
    private void Dialog(Context context, String text, final int position) {
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        View content = LayoutInflater.from(context).inflate(R.layout.mybankdelete_dialog, null);
        TextView content_dialog = (TextView) content.findViewById(R.id.content_dialog);
        content.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        content.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCashCardSchema cashCardSchema = getItemT(position);
                if (cashCardSchema != null) {
                    opt.unbindCard(cashCardSchema.getCardId());
                }
                dialog.dismiss();
            }
        });
        content_dialog.setText(text);
        dialog.setContentView(content);
        // Touches outside the dialog do not close it, so it ends through its buttons or the back
        // key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
