/*
 * Keeps the goods photo list inside a DragView whose last child is always an add button. Photo
 * rows are inserted in front of that button, and getData reads each row's tag back as a
 * GoodsPhotoEntity in child order. The add button opens a BasePhotoSelect limited to the slots
 * that are left. Each row's handle asks before deleting the local file and the row, and a
 * DeletePos event from EventBus removes a row by position. The constructor registers with
 * EventBus, so finish must be called to unregister and drop the views; after that, the methods
 * that check dragView do nothing.
 */
package com.calrezo.sellermodule.goodsmanager.publish.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.photo.common.BasePhotoSelect;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goodsmanager.goods.model.entity.GoodsPhotoEntity;
import com.calrezo.sellermodule.goodsmanager.publish.view.dialog.TipsDialog;
import com.calrezo.sellermodule.goodsmanager.publish.view.viewobj.DeletePos;
import com.calrezo.sellermodule.goodsmanager.publish.view.widget.DragView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 管理商品图片的拖拽列表,最后一个子View为添加图片按钮
 */
public class DragViewPoxy {

    private DragView dragView;
    private EditPublishGoodsActivity activity;
    public BasePhotoSelect imageSelect;// 图片选择弹出框
    private ImageView addImageView;    // 添加图片按钮
    /**
     * The child limit counts the add button, so at most nine photos fit: with one photo plus the
     * button, the picker may return 10 - 2 = 8 more.
     */
    private final int MAX = 10;     // 最滴图片数量

    public DragViewPoxy(EditPublishGoodsActivity context, DragView dragView) {
        // Registered here and unregistered only in finish, which EditPublishGoodsActivity calls
        // from onDestroy.
        EventBus.getDefault().register(this);
        this.activity = context;
        this.dragView = dragView;
        init();
    }

    private void init() {
        addImageView = new ImageView(activity);
        addImageView.setImageResource(R.drawable.management_eidt_photoframe_add);
        // Added first, so every later row is inserted in front of it and it stays the last child.
        dragView.addView(addImageView);
        imageSelect = new BasePhotoSelect(activity);
        this.addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count includes the add button: with three photos num is 4, and the picker
                // may return 10 - 4 = 6.
                int num = dragView.getChildCount();
                imageSelect.setMax(MAX - num);
                imageSelect.show();
            }
        });
    }

    public void setData(List<GoodsPhotoEntity> images) {
        // Replaces rather than appends: deleteAll keeps only the add button, then each entity gets
        // a new row.
        deleteAll();
        addData(images);
    }

    /**
     * 添加本地数据源
     */
    public void addData(List<GoodsPhotoEntity> dataList) {
        if (dataList != null) {
            int len = dataList.size();
            for (int i = 0; i < len; i++) {
                final View root = activity.getLayoutInflater().inflate(R.layout.item_image_status, null);
                ImageView imageView = root.findViewById(R.id.iv_photo);
                ImageView handleView = root.findViewById(R.id.iv_handle);
                // The entity rides on the row as its tag; getData and the delete handler read it
                // from there.
                root.setTag(dataList.get(i));
                root.setBackgroundColor(0xFF353535);
                add(root);
                Glide.with(activity).load(dataList.get(i).getLogoUrll()).into(imageView);
                // Registered once per entity in this loop; the preview receives the whole current
                // list and the tapped position, not this entity.
                dragView.addItemOnClickListener(new DragView.ItemOnClickListener() {
                    @Override
                    public void click(int position) {
                        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
                        Bundle bundle = new Bundle();
                        // getData builds an ArrayList, so the cast holds; the value is null only
                        // when no photo is left.
                        bundle.putSerializable("goods_photo_model_data", (Serializable) getData());
                        bundle.putInt("goods_photo_model_index", position);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                });
                handleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TipsDialog dialog = null;
                        dialog = new TipsDialog(activity, new TipsDialog.Listener() {
                            @Override
                            public void confirm() {
                                // 删除文件
                                GoodsPhotoEntity entity = (GoodsPhotoEntity) root.getTag();
                                // The file at getLogoUrls is deleted only if it exists, but the
                                // row is removed whenever its tag is present.
                                if (entity != null) {
                                    File file = new File(entity.getLogoUrls());
                                    if (file.exists())
                                        file.delete();
                                    delete(root);
                                }
                            }
                        });
                        dialog.setContent("确定要放弃使用当前图片?");
                        dialog.show();
                    }
                });
            }
        }
    }

    public void setProgress(int index, int pro) {
        // index counts DragView children in their current order, with the add button last.
        View root = dragView.getChildAt(index);
        ProgressBar proBar = root.findViewById(R.id.pb_upload_rate);
        if (proBar != null) {
            proBar.setProgress(pro);
        }
    }

    /**
     * 添加item
     */
    public void add(View view) {
        // Sets the row's tv_tag visible only when the list holds just the add button (count 1), so
        // only the first photo added shows it; every later row hides it.
        if (dragView != null) {
            int count = dragView.getChildCount();
            if (count > 0) {
                View tv = view.findViewById(R.id.tv_tag);
                if (tv != null) {
                    if (count == 1) {
                        tv.setVisibility(View.VISIBLE);
                    } else {
                        tv.setVisibility(View.INVISIBLE);
                    }
                }
                // Nine children means eight photos plus the button, so this row is the ninth
                // photo: the button is hidden and no more can be picked.
                if (count == MAX - 1) {
                    addImageView.setVisibility(View.INVISIBLE);
                } else {
                    addImageView.setVisibility(View.VISIBLE);
                }
                if (count < MAX) {
                    // count - 1 is the add button's index, so inserting there keeps the button
                    // last.
                    dragView.addView(view, count - 1);
                }
            }
        }
    }

    /**
     * 删除item
     */
    public void delete(View view) {
        if (dragView != null) {
            dragView.removeView(view);
            dragView.notifyTagDataChanged();
            // Any removal frees a slot, so the add button is shown again whatever the count was.
            addImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除 全部item
     */
    public void deleteAll() {
        // Clearing frees every slot, so the add button is shown again.
        if (dragView != null) {
            int count = dragView.getChildCount();
            if (count > 0) {
                // 从后往前删除,保留最后的添加按钮
                for (int i = count - 2; i >= 0; i--) {
                    // Removing from the highest index down keeps every lower index valid while the
                    // loop runs.
                    dragView.removeViewAt(i);
                }
            }
            addImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取所有的item数据
     */
    public List<GoodsPhotoEntity> getData() {
        // Returns null, not an empty list, when only the add button is left, and it always skips
        // that last child.
        if (dragView != null) {
            int count = dragView.getChildCount();
            if (count > 1) {
                List<GoodsPhotoEntity> result = new ArrayList<>();
                for (int i = 0; i < count - 1; i++) {
                    View root = dragView.getChildAt(i);
                    if (root != null) {
                        GoodsPhotoEntity data = (GoodsPhotoEntity) root.getTag();
                        result.add(data);
                    }
                }
                return result;
            }
        }
        return null;
    }

    @Subscribe
    public void onEvent(DeletePos pos) {
        if (pos != null && dragView != null) {
            // The position must be below the add button's index, so the button itself can never be
            // removed this way.
            if (dragView.getChildCount() - 1 > pos.position) {
                View root = dragView.getChildAt(pos.position);
                // ViewGroup.getChildAt gives null for a negative position, and this check covers
                // that case.
                if (root != null) {
                    delete(root);
                }
            }
        }
    }

    public void finish() {
        // After this the object holds no views or activity; every method that checks dragView then
        // returns at once.
        EventBus.getDefault().unregister(this);
        this.dragView = null;
        this.activity = null;
        this.imageSelect = null;
        this.addImageView = null;
    }
}
