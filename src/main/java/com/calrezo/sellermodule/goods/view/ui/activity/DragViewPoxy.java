/*
 * Manages the photo strip of the goods editing screen inside a DragView. An "add" image is kept as
 * the last child, and each GoodsPhotoEntity gets a cell inserted just before it, up to nine
 * photos. Each cell stores its entity as its view tag, so getData rebuilds the list from the
 * current child order, and both preview and delete work from that list. A photo leaves the strip
 * through its delete icon after confirmation, or through a DeletePos event from EventBus. The
 * constructor registers for events, so finish must be called to unregister and drop all
 * references.
 */
package com.calrezo.sellermodule.goods.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.cyvirel.baseframework.photo.common.BasePhotoSelect;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.goods.model.entity.GoodsPhotoEntity;
import com.calrezo.sellermodule.goods.view.ui.dialog.TipsDialog;
import com.calrezo.sellermodule.goods.view.ui.viewobj.DeletePos;
import com.calrezo.sellermodule.goods.view.ui.widget.DragView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DragViewPoxy {

    /**
     * Total slot count including the add button, so at most nine photos; the add click offers MAX
     * minus the current child count, e.g. 3 photos plus the button gives 10 - 4 = 6 more picks.
     */
    private final int MAX = 10;

    private ImageView addImageView; // 增加按钮，注意一下，我们要保证这个时刻处于最后一位置上。

    private EditPublishGoodsActivity activity; // 上下文环境

    private DragView dragView; // 可控制的View

    public BasePhotoSelect imageSelect; // 基础图片选择

    public DragViewPoxy(EditPublishGoodsActivity activity, DragView dragView) {
        // Registration here is paired with the unregister in finish; without that call the bus
        // keeps this object and its activity alive.
        EventBus.getDefault().register(this);
        this.activity = activity;
        this.dragView = dragView;
        init();
    }

    // 初始化数据
    private void init() {
        addImageView = new ImageView(activity);
        addImageView.setImageResource(R.drawable.management_eidt_photoframe_add);
        // Added before any photo, so it starts as child 0 and add() then inserts every photo in
        // front of it.
        dragView.addView(addImageView);
        imageSelect = new BasePhotoSelect(activity);

        addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count includes the add button itself, which is why MAX minus the count
                // equals the nine-photo limit minus the photos already shown.
                int count = dragView.getChildCount();
                imageSelect.setMax(MAX - count);
                imageSelect.show();
            }
        });
    }

    // 清除之前设置的数据，重新设置
    public void setData(List<GoodsPhotoEntity> models) {
        deleteAll();
        addData(models);
    }


    // 添加数据。
    public void addData(List<GoodsPhotoEntity> models) {
        if (models != null) {
            int size = models.size();
            for (int i = 0; i < size; i++) {
                final View root = activity.getLayoutInflater().inflate(R.layout.item_image_status, null);
                ImageView imageView = (ImageView) root.findViewById(R.id.iv_photo);
                ImageView deleteImage = (ImageView) root.findViewById(R.id.iv_handle);

                // The entity tag is what getData, the preview and the delete confirmation read
                // back, so every photo cell must carry one.
                root.setTag(models.get(i));
                root.setBackgroundColor(0xFF353535);

                // add() may skip the insert when the strip is already full, but the image load
                // below still runs on the detached view.
                add(root);
                Glide.with(activity).load(models.get(i).getLogoUrll()).into(imageView);

                // 点击图片进入预览
                dragView.addItemOnClickListener(new DragView.ItemOnClickListener() {
                    @Override
                    public void click(int position) {
                        // Passes the whole current list plus the tapped index, so the preview
                        // shows photos in their dragged order.
                        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("goods_photo_model_data", (Serializable) getData());
                        bundle.putInt("goods_photo_model_index", position);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                });
                deleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TipsDialog tipsDialog = new TipsDialog(activity, new TipsDialog.Listener() {
                            @Override
                            public void confirm() {
                                Object object = root.getTag();
                                if (object != null) {
                                    // The path comes from getLogoUrls, not the getLogoUrll value
                                    // used for display; the local file is removed only if it
                                    // exists, and the cell is then removed either way.
                                    File file = new File(((GoodsPhotoEntity)object).getLogoUrls());
                                    if (file.exists()) file.delete();
                                    delete(root);
                                }
                            }
                        });

                        tipsDialog.setContent("确定要放弃使用当前图片?");
                        tipsDialog.show();
                    }
                });
            }
        }
    }

    // 设置显示进度
    public void setProgress(int position, int progress) {
        // Position is a child index in the current order; the add button has no progress bar, so
        // the null check covers it.
        View v = dragView.getChildAt(position);
        ProgressBar pb = (ProgressBar) v.findViewById(R.id.pb_upload_rate);
        if (pb != null) {
            pb.setProgress(progress);
        }
    }

    // 增加一个改变。
    public void add(View view) {
        if (dragView != null) {
            int size = dragView.getChildCount();
            // A size of 0 means the add button is missing, and then nothing is inserted.
            if (size > 0) {
                View tagView = view.findViewById(R.id.tv_tag);
                if (tagView != null) {
                    // The tag is shown only on the first photo (size 1 means only the add button
                    // exists); it is set once at insertion, not recomputed here.
                    if (size == 1) {
                        tagView.setVisibility(View.VISIBLE);
                    } else {
                        tagView.setVisibility(View.INVISIBLE);
                    }
                }
                // Size 9 means eight photos plus the button, so this insert fills the ninth slot
                // and the button is hidden.
                if (size == 9) {
                    addImageView.setVisibility(View.INVISIBLE);
                } else {
                    addImageView.setVisibility(View.VISIBLE);
                }
                if (size < 10) {
                    // Inserting at size - 1 places the photo directly before the add button,
                    // keeping the button last.
                    dragView.addView(view, size - 1);
                }
            }
        }
    }

    // 删除一个改变
    public void delete(View view) {
        if (dragView != null) {
            dragView.removeView(view);
            // Removing a cell frees a slot, so the add button is shown again whatever the count
            // was.
            dragView.notifyTagDataChanged();
            addImageView.setVisibility(View.VISIBLE);
        }
    }

    // 删除全部数据（保留最后的增加按钮）
    public void deleteAll() {
        if (dragView != null) {
            int size = dragView.getChildCount();
            if (size > 0) {
                // Walks backwards from the second-to-last child, so removals never shift indexes
                // still to be visited; e.g. 4 children removes 2, 1, 0 and keeps the add button.
                for (int i = size - 2; i >= 0; i--) {
                    dragView.removeViewAt(i);
                }
            }
            addImageView.setVisibility(View.VISIBLE);
        }
    }

    // 获得显示的数据。
    public List<GoodsPhotoEntity> getData() {
        if (dragView != null) {
            int size = dragView.getChildCount();
            // With only the add button present the method returns null rather than an empty list,
            // and callers must handle that.
            if (size > 1) {
                List<GoodsPhotoEntity> models = new ArrayList<>();
                for (int i = 0; i < size - 1; i++) {
                    View v = dragView.getChildAt(i);
                    if (v != null) {
                        GoodsPhotoEntity model = (GoodsPhotoEntity) v.getTag();
                        models.add(model);
                    }
                }
                return models;
            }
        }
        return null;
    }


    // 根据事件通知，进行删除操作
    @Subscribe
    public void onEvent(DeletePos deletePos) {
        if (deletePos != null) {
            // Only indexes below the add button's position are accepted; e.g. 3 photos plus the
            // button gives a count of 4, so positions 0 to 2 are deleted and 3 is ignored.
            if (dragView != null && dragView.getChildCount() - 1 > deletePos.position) {
                View v = dragView.getChildAt(deletePos.position);
                if (v != null) {
                    delete(v);
                }
            }
        }
    }

    /**
     * After this, every method that checks dragView for null does nothing, so the object must not
     * be reused.
     */
    public void finish() {
        EventBus.getDefault().unregister(this);
        dragView = null;
        activity = null;
        imageSelect = null;
        addImageView = null;
    }
}
