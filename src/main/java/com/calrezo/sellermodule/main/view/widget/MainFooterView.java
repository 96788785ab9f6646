/*
 * Footer of the shop tab with three sections, each filled by its own setter from a list of icon
 * entities. The sections are an auto-scrolling banner pager with a dot indicator, a row of
 * function items and a single image ad. A null or empty list hides the section and the divider
 * above it, and any other list shows both. Taps are passed to the caller's ItemClickListener with
 * the entity that was tapped. Pager and ad heights are one third of the screen width.
 */
package com.calrezo.sellermodule.main.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.common.Platform;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.common.view.asvp.AutoScrollViewPager;
import com.calrezo.sellermodule.common.view.asvp.CirclePageIndicator;
import com.calrezo.sellermodule.main.model.entity.TabShopIconEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MainFooterView extends LinearLayout {
    private View divider1;
    private AutoScrollViewPager autoScrollviewPager;
    private RelativeLayout rlAutoRoot;
    private CirclePageIndicator circlePageIndicator;
    private View divider2;
    private LinearLayout llMoreFunction;
    private View divider3;
    private ImageView ivAdTwo;
    private ItemAdapter adapter;

    public MainFooterView(Context context) {
        this(context, null);
    }

    public MainFooterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.main_tab_shop_footer, this, true);
        findViews();
    }

    private void findViews() {
        divider1 = findViewById(R.id.v_footer_1);
        rlAutoRoot = (RelativeLayout) findViewById(R.id.rl_auto_root);
        autoScrollviewPager = (AutoScrollViewPager) findViewById(R.id.auto_scrollview_pager);
        // The banner is sized as screen width by width / 3 before any data arrives. For example,
        // 1080 px gives a height of 360.
        autoScrollviewPager.setLayoutParams(getLayoutParams(autoScrollviewPager, 3));
        autoScrollviewPager.setInterval(2000);
        circlePageIndicator = (CirclePageIndicator) findViewById(R.id.circle_page_indicator);
        // 127 is about half of the 0–255 alpha range, so inactive dots are half transparent.
        circlePageIndicator.setPageColorAlpha(127);
        circlePageIndicator.setCentered(false);
        divider2 = findViewById(R.id.v_footer_2);
        llMoreFunction = (LinearLayout) findViewById(R.id.ll_more_function);
        divider3 = findViewById(R.id.v_footer_3);
        ivAdTwo = (ImageView) findViewById(R.id.iv_ad_two);
        ivAdTwo.setLayoutParams(getLayoutParams(ivAdTwo, 3));
    }

    public void setAutoSvData(final List<TabShopIconEntity> list, final ItemClickListener itemClickListener) {
        if (list == null || list.size() == 0) {
            divider1.setVisibility(GONE);
            rlAutoRoot.setVisibility(GONE);
        } else {
            divider1.setVisibility(VISIBLE);
            rlAutoRoot.setVisibility(VISIBLE);
            // The adapter is created once. Its click listener keeps this first itemClickListener
            // and reads the adapter's current data, and later calls only replace the adapter's data.
            if (adapter == null) {
                adapter = new ItemAdapter(list);
                autoScrollviewPager.setAdapter(adapter);
                circlePageIndicator.setViewPager(autoScrollviewPager);
                circlePageIndicator.setOrientation(LinearLayout.HORIZONTAL);
                adapter.setItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (itemClickListener != null) {
                            // The position is looked up in adapter.list at click time, so after
                            // setData it refers to the new list.
                            itemClickListener.onClickListener(adapter.list.get(position));
                        }
                    }
                });
            } else {
                adapter.setData(list);
            }
            // Called on every non-empty update. startAutoScroll checks the current state first, so
            // repeated calls do not restart scrolling.
            startAutoScroll();
        }
    }

    public void startAutoScroll() {
        if (autoScrollviewPager.isAutoScroll() == false) {
            autoScrollviewPager.startAutoScroll();
        }
    }

    public void stopAutoScroll() {
        if (autoScrollviewPager.isAutoScroll() == true) {
            autoScrollviewPager.stopAutoScroll();
        }
    }


    public void setItemAd(final  List<TabShopIconEntity> list, final ItemClickListener itemClickListener) {
        // Clearing first keeps repeated calls from stacking items, and it also empties the row
        // when the list is empty.
        llMoreFunction.removeAllViews();
        if (list == null || list.size() <= 0) {
            divider2.setVisibility(GONE);
            llMoreFunction.setVisibility(GONE);
        } else {
            divider2.setVisibility(VISIBLE);
            llMoreFunction.setVisibility(VISIBLE);
            int size = list.size();
            for (int i=0;i<size;i++){
                final TabShopIconEntity entity = list.get(i);
                // A null entry ends the loop. Items added before it stay in the row, and entries
                // after it are skipped.
                if (entity == null) return;
                final View item = LayoutInflater.from(getContext()).inflate(R.layout.item_main_ad_function, llMoreFunction, false);
                int span = Platform.dip2px(getContext(),11.3f);
                // Splits the screen width into three items with four gaps. For example, a 1080 px
                // screen with span = 34 gives (1080 - 136) / 3 = 314 px per item.
                int len = (Platform.getScreenWidth(getContext()) - span * 4) / 3;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(len, LayoutParams.WRAP_CONTENT);
                // The first item has no left margin, and each item after it is set apart by one
                // span.
                lp.setMargins(i==0?0:span, 0, 0, 0);
                item.setLayoutParams(lp);
                CircleImageView image = (CircleImageView) item.findViewById(R.id.iv_function_img);
                final TextView description = (TextView) item.findViewById(R.id.tv_function_description);
                Glide.with(getContext()).load(entity.getIconsUrl()).centerCrop().into(image);
                description.setText(entity.getTitle());
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null){
                            itemClickListener.onClickListener(entity);
                        }
                    }
                });
                item.setBackgroundResource(R.drawable.layout_selector);
                llMoreFunction.addView(item);
            }
        }
    }


    public void setFooterAd(final List<TabShopIconEntity> list, final ItemClickListener itemClickListener) {
        if (list == null || list.size() <= 0) {
            divider3.setVisibility(GONE);
            ivAdTwo.setVisibility(GONE);
        } else {
            divider3.setVisibility(VISIBLE);
            ivAdTwo.setVisibility(VISIBLE);
            // Only the first entity is used, and any other entries are ignored.
            Glide.with(getContext()).load(list.get(0).getIconsUrl()).into(ivAdTwo);
            ivAdTwo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onClickListener(list.get(0));
                    }
                }
            });
        }
    }

    /**
     * Changes and returns the view's existing LayoutParams, so the view must already have some, as
     * views inflated into a parent do. The width is the screen width and the height is width /
     * ratio.
     */
    public ViewGroup.LayoutParams getLayoutParams(View view, int ratio) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = Platform.getScreenWidth(getContext());
        lp.height = lp.width / ratio;
        return lp;
    }

    /**
     * Internal, position-based callback from the pager adapter. The outer view maps the position
     * to an entity.
     */
    interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Public callback that receives the tapped entity from any of the three sections.
     */
    public interface ItemClickListener {
        void onClickListener(TabShopIconEntity entity);
    }

    /**
     * Builds one ImageView per banner page. It keeps its own list reference, which setData
     * replaces.
     */
    private class ItemAdapter extends PagerAdapter {
        private OnItemClickListener itemClickListener;
        private List<TabShopIconEntity> list;

        ItemAdapter(List<TabShopIconEntity> list) {
            this.list = list;
        }

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public void setData(List<TabShopIconEntity> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            // Matches the pager's own size, screen width by width / 3.
            int width = Platform.getScreenWidth(MainFooterView.this.getContext());
            int height = width / 3;
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);
            imageView.setLayoutParams(lp);
            Glide.with(MainFooterView.this.getContext()).load(list.get(position).getIconsUrl()).centerCrop().into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Uses the position captured when the page was created. The outer listener
                        // resolves it against the adapter's current list.
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-create every page after
            // notifyDataSetChanged, so setData shows the new images.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
