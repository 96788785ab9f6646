/*
 * Wraps every screen in a shared layout holding a toolbar and a content container, and binds the
 * default toolbar to observable view models. setToolbarContainerView, initToolbar and convertView
 * override base-class hooks. The toolbar and container they use exist only after
 * setToolbarContainerView has run. Subclasses either return a custom toolbar layout or fill the
 * default toolbar's model in setTooBarVm, and handle clicks through the left and right hooks. The
 * activity stays registered on EventBus from creation to destruction: it finishes on ExitEvent and
 * hands bridge notifications whose name matches an added observer to onReceiveNotification.
 */
package com.calrezo.commonframework.common.base;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.commonframework.R;
import com.calrezo.commonframework.common.base.vm.TooBarItemType;
import com.calrezo.commonframework.common.base.vm.ToolBarBaseViewModel;
import com.calrezo.commonframework.common.base.vm.ToolBarViewModel;
import com.calrezo.commonframework.handler.model.BridgeHandlerParam;
import com.calrezo.commonframework.handler.model.NotificationAddObserverParams;
import com.calrezo.commonframework.handler.model.NotificationPostObserverParams;
import com.calrezo.commonframework.handler.model.ReceiveNativeNotificationParam;
import com.cyvirel.baseframework.common.event.ExitEvent;
import com.cyvirel.baseframework.common.widget.SwipeBackLayout;
import com.cyvirel.baseframework.mvp.base.MvpBaseActivity;
import com.cyvirel.baseframework.mvp.presenter.Presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 公用 Activity：toolbar（默认左返回、中标题、右按钮，或 getCustomToolBarLayout() 的自定义布局）+ 内容 getLayoutId()
 * Presenter 由 @RequiresPresenter 创建（MvpBaseActivity）
 */
public abstract class BaseCommonActivity<P extends Presenter> extends MvpBaseActivity<P> {

    /**
     * Set only on the default toolbar path; it stays null when getCustomToolBarLayout returns a
     * layout.
     */
    protected TextView tb_center_tv;

    private Toolbar toolbar;
    private ViewGroup container;
    private View customView;
    /**
     * Observers added through addNotificationObserver. Nothing in this class removes them, so they
     * live as long as the activity and duplicates each get their own callback.
     */
    private List<NotificationAddObserverParams> notificationObservers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids the exception EventBus throws on a second register of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setToolbarContainerView() {
        setContentView(R.layout.activity_base_common);
        toolbar = (Toolbar) findViewById(R.id.cf_base_toolbar);
        // Zero insets let the inflated toolbar view span the full width instead of keeping the
        // default start inset.
        toolbar.setContentInsetsAbsolute(0, 0);
        container = (ViewGroup) findViewById(R.id.fl_base_container);
        // The hook is empty here; subclasses override configSwipeBackLayout to tune swipe-back.
        configSwipeBackLayout((SwipeBackLayout) findViewById(R.id.swipe_back_layout));
    }

    @Override
    public void initToolbar() {
        int customLayout = getCustomToolBarLayout();
        // The custom layout path returns early: no view models are built, setTooBarVm is never
        // called and tb_center_tv stays null. Subclasses on this path reach their views through
        // getCustomView.
        if (customLayout != 0) {
            customView = LayoutInflater.from(this).inflate(customLayout, toolbar, false);
            toolbar.addView(customView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return;
        }
        View toolbarView = LayoutInflater.from(this).inflate(R.layout.cf_base_common_tool_bar, toolbar, false);
        toolbar.addView(toolbarView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tb_center_tv = (TextView) toolbarView.findViewById(R.id.tb_center_tv);
        // The left item starts with the back arrow, and the center and right items start empty.
        ToolBarBaseViewModel viewModel = new ToolBarBaseViewModel(
                new ToolBarViewModel(TooBarItemType.LEFT, R.drawable.cf_toolbar_back),
                new ToolBarViewModel(TooBarItemType.CENTER),
                new ToolBarViewModel(TooBarItemType.RIGHT), null);
        // Subclasses set the title, icons and listeners on the model here, before bindItem first
        // applies it, so their values show from the first draw.
        setTooBarVm(viewModel);
        bindItem(viewModel.getToolBarLeftViewModel(), toolbarView.findViewById(R.id.rl_left_tool_bar),
                (ImageView) toolbarView.findViewById(R.id.iv_left), (TextView) toolbarView.findViewById(R.id.tb_left_tv));
        // The center item has no image view, so bindItem skips image updates for it.
        bindItem(viewModel.getToolBarCenterViewModel(), toolbarView.findViewById(R.id.rl_center_tool_bar),
                null, tb_center_tv);
        bindItem(viewModel.getToolBarRightViewModel(), toolbarView.findViewById(R.id.rl_right_tool_bar),
                (ImageView) toolbarView.findViewById(R.id.iv_right), (TextView) toolbarView.findViewById(R.id.tb_right_tv));
    }

    /**
     * 把 toolbar 单项的数据显示到视图上，并在数据变化时刷新
     */
    private void bindItem(final ToolBarViewModel item, final View layout, final ImageView imageView, final TextView textView) {
        // Routes a LEFT click to onLeftToolBarViewClick (back by default) and a RIGHT click to
        // onRightToolBarViewClick; a CENTER click does nothing unless the item has its own
        // listener.
        final View.OnClickListener defaultClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getItemType() == TooBarItemType.LEFT) {
                    onLeftToolBarViewClick(v);
                } else if (item.getItemType() == TooBarItemType.RIGHT) {
                    onRightToolBarViewClick(v);
                }
            }
        };
        // Re-applies the whole item on any property change, whatever the property id. Each change
        // therefore resets text, color, image, visibility, activated state and click listener
        // together.
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Text precedence is literal content first, then a resource id, else cleared.
                // Example: content "Orders" plus a non-zero resource id shows "Orders".
                if (item.getContent() != null) {
                    textView.setText(item.getContent());
                } else if (item.getContentResId() != 0) {
                    textView.setText(item.getContentResId());
                } else {
                    textView.setText(null);
                }
                // Color is applied only when non-zero; setting it back to 0 keeps the last color.
                if (item.getTxtColorId() != 0) {
                    textView.setTextColor(ContextCompat.getColor(BaseCommonActivity.this, item.getTxtColorId()));
                }
                if (imageView != null) {
                    if (item.getDrawableID() != 0) {
                        imageView.setImageResource(item.getDrawableID());
                    } else {
                        imageView.setImageDrawable(null);
                    }
                }
                layout.setVisibility(item.getVisibility());
                layout.setActivated(item.isActivated());
                // The item's own listener replaces defaultClick; setting it back to null restores
                // defaultClick on the next change.
                layout.setOnClickListener(item.getOnClickListener() != null ? item.getOnClickListener() : defaultClick);
            }
        };
        item.addOnPropertyChangedCallback(callback);
        // Applies the current values once at bind time; without it the views stay blank until the
        // first property change.
        callback.onPropertyChanged(item, 0);
    }

    @Override
    public void convertView(@LayoutRes int layoutId) {
        // A layout id of 0 leaves the content container empty.
        if (layoutId != 0) {
            // Passing true attaches the inflated views straight into the container below the
            // toolbar.
            LayoutInflater.from(this).inflate(layoutId, container, true);
        }
    }

    /**
     * 子类配置默认 toolbar（标题、图标、右侧按钮）
     */
    protected void setTooBarVm(ToolBarBaseViewModel toolBarBaseViewModel) {
    }

    /**
     * 自定义 toolbar 布局，0 为默认 toolbar
     */
    @LayoutRes
    protected int getCustomToolBarLayout() {
        // 0 selects the default toolbar built in initToolbar.
        return 0;
    }

    protected void onLeftToolBarViewClick(View view) {
        onBackPressed();
    }

    protected void onRightToolBarViewClick(View view) {
    }

    public void configSwipeBackLayout(SwipeBackLayout swipeBackLayout) {
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public View getCustomView() {
        return customView;
    }

    /**
     * 注册 H5 通知，收到同名通知时回调 onReceiveNotification
     */
    public void addNotificationObserver(NotificationAddObserverParams params) {
        // Each call adds one more observer, even when the name is already present.
        notificationObservers.add(params);
    }

    protected void onReceiveNotification(BridgeHandlerParam bridgeHandlerParam, NotificationPostObserverParams notificationPostObserverParams, NotificationAddObserverParams notificationAddObserverParams) {
    }

    /**
     * Receives bridge notifications posted on EventBus and passes on those whose name matches a
     * stored observer.
     */
    @Subscribe
    public void onEvent(ReceiveNativeNotificationParam param) {
        NotificationPostObserverParams postParams = param.getNotificationPostObserverParams();
        // A post without parameters reaches no observer.
        if (postParams == null) {
            return;
        }
        // Iterates over a copy so that onReceiveNotification can add observers without a
        // ConcurrentModificationException.
        for (NotificationAddObserverParams addParams : new ArrayList<>(notificationObservers)) {
            // Names must match exactly, case included, and a post without a name matches nothing.
            // The bridge handler argument is always null here, so overrides must not depend on it.
            if (postParams.getName() != null && postParams.getName().equals(addParams.getName())) {
                onReceiveNotification(null, postParams, addParams);
            }
        }
    }

    @Subscribe
    public void onEvent(ExitEvent exitEvent) {
        // Every live activity derived from this class finishes when an ExitEvent is posted.
        finish();
    }
}
