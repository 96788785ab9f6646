/*
 * Shows a row of equal-width dropdown cells, one per ItemData, and lets the user pick a Tag for
 * each from a grid popup. setTitleList stores the data and buildItem rebuilds the cells, each
 * showing the tag named by defaultMap plus an arrow icon. Clicking a cell sets currentIndex,
 * builds a fresh TagListPopupWindow, flips the arrow and shows the popup below this view after 50
 * ms. Picking a tag writes its name into the cell, stores the position in ItemData.selectedIndex,
 * notifies OnItemClickCallback and dismisses, which clears the arrow animation. viewList and
 * itemDatas share the same indices, and currentIndex links the popup back to its cell.
 */
package com.calrezo.sellermodule.goodsmanager.manager.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.cyvirel.baseframework.common.Platform;
import com.calrezo.sellermodule.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理商品--搜索商品
 */

public class StatusView extends FrameLayout {
    private LinearLayout root;
    private View bottomLine;
    private TagListPopupWindow tagListPopupWindow;
    private RecyclerView recyclerView;
    /**
     * Index of the cell whose popup is open. The popup's item click, dismiss and
     * setRecyclerViewHeight all read it, so it must be set before the popup is built.
     */
    private int currentIndex = 0;
    private List<ItemData> itemDatas;
    private List<ItemView> viewList;
    /**
     * Maps a cell index to the tag position shown when cells are built. It must hold a key for
     * every index before setTitleList, because the Integer is unboxed to int.
     */
    public Map<Integer, Integer> defaultMap = new HashMap<>();
    private OnItemClickCallback onItemClickCallback;
    private ViewGroup.LayoutParams lp;
    /**
     * One animation shared by all cells, created on first use.
     */
    private RotateAnimation rotateAnimation;


    public StatusView(@NonNull Context context) {
        this(context, null);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.goods_staus_view, this, true);
        init();
    }

    private void init() {
        root = (LinearLayout) findViewById(R.id.ll_root);
        bottomLine = findViewById(R.id.v_bottom_line);
    }

    /**
     * Looks up the default position for the cell, then takes that tag from the cell's list. For
     * example, defaultMap {0→2} with index 0 returns the third tag of the first item.
     */
    public Tag getDefaultSelectItemValueByIndex(int index) {
        int selectPosition = defaultMap.get(index);
        return itemDatas.get(index).tagList.get(selectPosition);
    }

    public void setDefaultMap(Map<Integer, Integer> defaultMap) {
        this.defaultMap = defaultMap;
    }

    public void setBottomLineVisible(@Visibility int visible) {
        bottomLine.setVisibility(visible);
    }

    /**
     * A null or empty list is ignored, so the cells already built stay in place.
     */
    public void setTitleList(List<ItemData> itemList) {
        if (itemList == null || itemList.isEmpty()) {
            return;
        }
        this.itemDatas = itemList;
        buildItem();
    }

    /**
     * Replaces the data for one cell and shows the tag at the new item's selectedIndex, not the
     * defaultMap entry. A pos out of range, or a call before setTitleList, does nothing.
     */
    public void updateItemTitle(int pos, ItemData itemData) {
        if (itemDatas != null) {
            if (pos > -1 && pos < itemDatas.size()) {
                itemDatas.set(pos, itemData);
                String tag = itemData.tagList.get(itemData.selectedIndex).name;
                viewList.get(pos).textView.setText(tag);

            }

        }

    }

    /**
     * Scales sp by the display metrics and truncates to int; for example, 14.6 sp at scale 2.0
     * gives 29.
     */
    public static int sp2px(Context context, float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, context.getResources().getDisplayMetrics());
    }

    /**
     * Builds one weighted cell per item and appends its ItemView in the same order, so
     * viewList.get(i) matches itemDatas.get(i).
     */
    private void buildItem() {
        if (itemDatas != null && itemDatas.size() > 0) {
            if (viewList == null) {
                viewList = new ArrayList<>();
            } else {
                viewList.clear();
            }

            // Clearing both root and viewList first lets repeated setTitleList calls replace the
            // cells instead of adding to them.
            root.removeAllViews();

            int size = itemDatas.size();
            for (int i = 0; i < size; i++) {
                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setGravity(Gravity.CENTER);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Width 0 with weight 1 splits the row equally; three items each get a third.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = 1;
                linearLayout.setLayoutParams(lp);

                TextView textView = new TextView(getContext());
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setText(getDefaultSelectItemValueByIndex(i).name);
                textView.setTextSize(14.6f);
                textView.setTextColor(0xff333333);
                linearLayout.addView(textView);

                final ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams imLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.
                        WRAP_CONTENT);
                imLp.setMargins(Platform.dip2px(getContext(), 6), 0, 0, 0);
                imLp.gravity = Gravity.CENTER;
                imageView.setLayoutParams(imLp);
                imageView.setImageResource(R.drawable.management_btn_down_arrow);

                linearLayout.addView(imageView);
                root.addView(linearLayout);

                viewList.add(new ItemView(linearLayout, textView, imageView));
                // A final copy of the loop index, so each listener opens the popup for its own
                // cell.
                final int finalI = i;
                linearLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentIndex = finalI;
                        showClickUI(itemDatas.get(currentIndex).tagList, itemDatas.get(currentIndex).spanCount, imageView);
                    }
                });

            }
        }

    }


    /**
     * count is a string and is shown in parentheses only when non-empty.
     */
    public static class Tag {
        public String name;
        public String id;
        public String count;

        public Tag(String name, String id, String count) {
            this.name = name;
            this.id = id;
            this.count = count;
        }

        @Override
        public String toString() {
            return "Tag{" +
                    "name='" + name + '\'' +
                    ", id='" + id + '\'' +
                    ", count='" + count + '\'' +
                    '}';
        }
    }

    /**
     * selectedIndex is overwritten when a tag is picked, and spanCount sets the popup grid's
     * column count, 3 by default.
     */
    public static class ItemData {
        public int selectedIndex = 0;
        public int spanCount = 3;
        public List<Tag> tagList;

        public ItemData(int selectedIndex, List<Tag> tagList, int spanCount) {
            this.selectedIndex = selectedIndex;
            this.tagList = tagList;
            this.spanCount = spanCount;
        }

        public ItemData(int selectedIndex, List<Tag> tagList) {
            this(selectedIndex, tagList, 3);
        }
    }

    public static class ItemView {
        public LinearLayout linearLayout;
        public TextView textView;
        public ImageView imageView;

        public ItemView(LinearLayout linearLayout, TextView textView, ImageView imageView) {
            this.linearLayout = linearLayout;
            this.textView = textView;
            this.imageView = imageView;
        }
    }

    /**
     * A full-screen popup with a dimmed background that lists one cell's tags in a grid. It writes
     * the outer recyclerView field and reads the outer currentIndex, viewList and itemDatas.
     */
    private class TagListPopupWindow extends PopupWindow {

        private CommonRecyclerAdapter<Tag> adapter;

        public TagListPopupWindow(Context context, int spanCount) {
            super(context);
            View contentView = LayoutInflater.from(context).inflate(R.layout.status_view_list, null);
            setContentView(contentView);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(true);
            setOutsideTouchable(true);
            setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setBackgroundDrawable(new ColorDrawable(0x66020202));
            setAnimationStyle(0);


            // A tap anywhere on the content view outside the list items closes the popup.
            contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Stores the list in the outer field so setRecyclerViewHeight can resize it; that
            // field is only valid after this constructor has run.
            recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_tag_list);
            recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));


            adapter = new CommonRecyclerAdapter<Tag>(context, R.layout
                    .goods_classify_list_menu_item) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, Tag item, int position) {
                    helper.setText(R.id.menu_item_name, getTagShowText(item));
                }
            };
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                    // Updates the open cell's label with the tag name without its count, records
                    // the position, reports the cell index and tag, then closes.
                    if (viewList != null) {
                        ItemView itemView = viewList.get(currentIndex);
                        if (itemView != null) {
                            itemView.textView.setText(adapter.getItem(position).name);
                        }
                    }
                    if (itemDatas != null) {
                        ItemData itemData = itemDatas.get(currentIndex);
                        if (itemData != null) {
                            itemData.selectedIndex = position;
                            if(onItemClickCallback!=null){
                                onItemClickCallback.onItemClick(currentIndex,itemData.tagList.get(position));
                            }
                        }
                    }

                    dismiss();

                }
            });

            recyclerView.setAdapter(adapter);

        }

        public void setData(List<Tag> data) {
            adapter.replaceAll(data);
        }


        @Override
        public void showAsDropDown(View anchor) {
            // From API 24 the height is set to the space below the anchor's visible bounds; for
            // example, a 1920 px screen with the anchor bottom at 400 gives 1520.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }

            // getContext() here is the StatusView's context, so this cast needs a view created
            // with an Activity. The popup is shown only while that Activity is not finishing.
            Activity aty = (Activity) getContext();

            if (aty != null && !aty.isFinishing()) {
                super.showAsDropDown(anchor);
            }

        }

        @Override
        public void dismiss() {
            super.dismiss();
            // Bounds-checks currentIndex before clearing the arrow, which fillAfter otherwise
            // keeps turned.
            if (viewList != null && currentIndex > -1 && currentIndex < viewList.size()) {
                ItemView itemView = viewList.get(currentIndex);
                if (itemView != null) {
                    itemView.imageView.clearAnimation();
                }
            }
        }

    }

    /**
     * Builds the grid label: name "Shoes" with count "5" gives "Shoes(5)", and an empty or null
     * count gives just "Shoes".
     */
    private String getTagShowText(Tag tag) {
        String showText = "";
        if (!TextUtils.isEmpty(tag.count)) {
            showText = tag.name + "(" + tag.count + ")";
        } else {
            showText = tag.name;
        }
        return showText;
    }

    /**
     * Turns the arrow 0 to 180 degrees around its centre over 300 ms. fillAfter leaves it flipped
     * until dismiss clears it.
     */
    protected void animation(ImageView iv) {

        if (rotateAnimation == null) {
            rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        // 设置持续时间
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(300);
        iv.startAnimation(rotateAnimation);
    }

    protected void showClickUI(List<Tag> data, int spanCount, ImageView iv) {
        // A new popup is built on each click, so the column count follows the clicked item.
        // Building it first also sets recyclerView for the next step.
        tagListPopupWindow = new TagListPopupWindow(getContext(), spanCount);
        setRecyclerViewHeight();
        tagListPopupWindow.setData(data);
        animation(iv);
        // The runnable reads tagListPopupWindow when it runs, so it shows whichever popup that
        // field holds at that time.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                tagListPopupWindow.showAsDropDown(StatusView.this);
            }
        }, 50);

    }

    /**
     * Closes any open popup, which also resets the arrow.
     */
    public void avoidLeak() {
        if (tagListPopupWindow != null) {
            tagListPopupWindow.dismiss();
        }
    }

    /**
     * Caps the list at 160 dp only when the first cell is open and its list has more than 13 tags;
     * other cells keep the layout's height.
     */
    private void setRecyclerViewHeight() {
        if (currentIndex == 0 && itemDatas != null && itemDatas.get(0).tagList != null && itemDatas.get(0).tagList
                .size() > 13) {
            lp = recyclerView.getLayoutParams();
            lp.width = lp.MATCH_PARENT;
            lp.height = Platform.dip2px(getContext(), 160);
            recyclerView.setLayoutParams(lp);
        }
    }

    public void setOnItemClickCallback(OnItemClickCallback onItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback;
    }

    public interface OnItemClickCallback{
        void onItemClick(int index, Tag tag);
    }


    /**
     * Limits setBottomLineVisible to the three View visibility constants.
     */
    @IntDef({View.VISIBLE,View.GONE,View.INVISIBLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility{}



}
