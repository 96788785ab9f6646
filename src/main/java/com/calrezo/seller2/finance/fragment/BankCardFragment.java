/*
 * Lists the bank cards passed in through the fragment arguments and returns the card the user
 * taps. updateListView copies the "cardList" argument into bankModelList and inserts it into a
 * BankCardAdapter, which draws each card's logo, bank name and number text. A row tap reads the
 * card at the same position from bankModelList and packs its fields into a Bundle. It then calls
 * backFragmentByClass with the class of the fragment that getLastWhichFragmentFromStack(1)
 * returns.
 */
package com.calrezo.seller2.finance.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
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

import java.util.ArrayList;
import java.util.List;

public class BankCardFragment extends BaseFragment {
    /**
     * Universal Image Loader options used for every logo row. A failed load shows the default
     * loading image, downloads are cached on disk and EXIF orientation is applied. RGB_565 stores
     * 2 bytes per pixel instead of 4, so it halves bitmap memory but drops any transparency.
     */
    public static final DisplayImageOptions NORMAL_IMAGE_OPTIONS = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(null)
            .showImageOnFail(R.drawable.ic_loading_img_default)
            .cacheOnDisk(true).considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY).build();

    private DataAdapter<MyCashCardSchema> bankAdapter; //银行卡Adapter
    private ListView bankcardLv;
    private View gobackTextView;

    //List集合用于存放数据
    List<MyCashCardSchema> bankModelList;

    @Override
    protected int getViewId() {
        return R.layout.fragment_bank_card;
    }

    @Override
    protected void initView(View view) {
        gobackTextView = view.findViewById(R.id.left);
        bankcardLv =  (ListView) view.findViewById(R.id.bankcard_lv);
        bankAdapter = new BankCardAdapter(getOwnerActivity(), this);
        bankcardLv.setAdapter(bankAdapter);

        gobackTextView.setOnClickListener(this);

        // The list is filled before the click listener is attached. The handler indexes
        // bankModelList directly, so row positions match list indexes only because the adapter was
        // filled from this same list, in order, and the ListView has no header views.
        updateListView();

        bankcardLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //将选择银行卡的实体类取出来
                MyCashCardSchema model = bankModelList.get(position);
                //创建一个桥梁让两个界面进行数据传递
                Bundle bundle = new Bundle();
                //用bundle的键值对形式传递数据
                bundle.putString("bankLogo",model.getLogoUrl());
                bundle.putString("bankName",model.getBankName());
                bundle.putString("bankNum",model.getCardNo());
                bundle.putString("cardId",model.getCardId());
                bundle.putString("cardId",model.getCardId());
                bundle.putInt("requestcode", 5009);
                // The bundle is delivered only when getLastWhichFragmentFromStack(1) gives a
                // fragment; on null the tap does nothing. Its keys and the request code 5009 are
                // what the fragment returned to receives, so renaming a key here means changing it
                // where it is read.
                BaseFragment ft = getOwnerActivity().getLastWhichFragmentFromStack(1);
                if (ft != null) {
                    getOwnerActivity().backFragmentByClass(ft.getClass(), bundle);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == gobackTextView.getId()){
            getOwnerActivity().backFragment();
        }
    }

    /**
     * 获取银行卡信息
     */
    private void updateListView(){
        Bundle bundle = getArguments();
        //判断bundle是否为空
        if (bundle!= null){
            // getSerializable returns the stored object unchecked, so the caller must store an
            // ArrayList of MyCashCardSchema under "cardList"; any other List type fails this cast.
            ArrayList<MyCashCardSchema> cardList = (ArrayList<MyCashCardSchema>) bundle.getSerializable("cardList");
            // A missing or empty "cardList" leaves bankModelList unchanged; only a non-empty list
            // replaces it.
            if (cardList != null && cardList.size() > 0){
                bankModelList = cardList;
            }
        }
        // Inserting at index 0 puts these cards ahead of anything already in the adapter; initView
        // calls this once, on a freshly built adapter.
        bankAdapter.insertList(0, bankModelList);
    }

    /**
     * Row adapter for MyCashCardSchema items that inflates finance_bank_card_item and fills the
     * logo, bank name and card number views for each position.
     */
    class BankCardAdapter extends DataAdapter<MyCashCardSchema> {

        public BankCardAdapter(Context context, BaseFragment ownerActivity) {
            super(context, ownerActivity);
        }

        @Override
        public void renderData(int position, DataViewHolder vh) {
            final MyCashCardSchema bankCardModel = getItemT(position);

            ImageView logImageView = vh.getView(ImageView.class, R.id.bank_logo);
            TextView banknameTextView = vh.getView(TextView.class, R.id.bank_name);
            TextView bankNumTextView = vh.getView(TextView.class, R.id.card_num);

            String logoUrl = bankCardModel.getLogoUrl();
            // With no logo URL, no image request is made and the image view is cleared.
            if (!TextUtils.isEmpty(logoUrl)) {
                ImageManager.displayNetworkImage(logoUrl, logImageView, NORMAL_IMAGE_OPTIONS);
            } else {
                ImageManager.displayNetworkImage(null, logImageView, NORMAL_IMAGE_OPTIONS);
            }

            //设置银行名称
            banknameTextView.setText(bankCardModel.getBankName());

            //设置银行卡号
            bankNumTextView.setText(BankCardUtils.getLastFourBankNum(bankCardModel.getCardNo()));

        }

        @Override
        public int[] getFindViewByIDs() {
            // These are the same three ids that renderData looks up; keep both in step when the
            // row layout changes.
            return new int[]{R.id.bank_logo, R.id.bank_name, R.id.card_num};
        }

        @Override
        public View getLayout(int position, DataViewHolder vh, ViewGroup ll_container) {
            return getResourceView(R.layout.finance_bank_card_item);
        }
    }
}
