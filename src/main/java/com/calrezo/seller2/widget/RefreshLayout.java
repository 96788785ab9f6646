/*
 * Extends SwipeRefreshLayout so that a ListView child gets both pull-down refresh and a load-more
 * footer. The first layout that finds a ListView among the first two children makes this view the
 * list's scroll listener, attaches the inflated footer and sets the adapter given to
 * setOnInitRefreshLayoutListener. Touch dispatch records the vertical drag, and onScroll records
 * the visible range. When the list sits at its last item after an upward drag of at least the
 * touch slop, the footer is shown and onBottomLoad is called. The caller ends that load with
 * setBottomLoading(false), and can swap in an empty-state view through setEmptyView.
 */
package com.calrezo.seller2.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.seller2.R;

/**
 * 下拉刷新控件
 * 功能：下拉刷新，底部加载
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    public static final boolean HIDE_BOTTOM_VIEW = true;
    public static final boolean SHOW_BOTTOM_VIEW = HIDE_BOTTOM_VIEW;
    private BaseAdapter adapter;
    private RefreshLayout mRefreshLayout;

    /**
     * Snapshot of the last onScroll arguments; isBottom compares them, so they only change when
     * the list reports a scroll.
     */
    private int currentFirstVisibleItem;
    private int currentVisibleItemCount;
    private int currentTotalItemCount;
    private int currentScrollState;
    private AnimationDrawable animationDrawable;
    private ListView mListView;
    private OnInitRefreshLayoutListener mOnInitRefreshLayoutListener;
    private int mTouchSlop;
    /**
     * Raw screen Y of the latest down and move events; their difference is the upward drag tested
     * in isPullUp.
     */
    private int mYDown;
    private int mLastY;
    private View mEmptyView;

    public View getEmptyView() {
        return mEmptyView;
    }

    /**
     * 设置空数据时显示的view
     *
     * @param emptyView
     */
    public void setEmptyView(View emptyView) {
        // A non-null view takes this layout's place in its parent; this layout must already have a
        // parent here, because parent is used without a null check.
        if (emptyView  != null) {
            //如果传递的emptyView是有父类节点的，那么直接在它的父类中删除
            if (emptyView .getParent() != null) {
                ((ViewGroup)emptyView .getParent()).removeView(emptyView );
            }
            ViewGroup parent = (ViewGroup) getParent();
            //删除旧的emptyView
            if (mEmptyView != null && parent.indexOfChild(mEmptyView) != -1) {
                parent.removeView(mEmptyView);
            }

            if (emptyView .getVisibility() == View.GONE) {
                //如果emptyivew已经隐藏，则显示
                emptyView .setVisibility(View.VISIBLE);
            }
            //将emptyview包裹自己直接叠加到该控件的父亲节点中
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -1);
            ((ViewGroup)getParent()).addView(emptyView , lp);
            //让绑定控件隐藏
            int childCount = parent.getChildCount();
            // This layout is itself one of parent's children and is visible at this point, so the
            // loop hides it and leaves the empty view in its place.
            for(int i=0;i<childCount;i++){
                View childrens = parent.getChildAt(i);
                if(childrens!=null && childrens!=emptyView ){
                    if(childrens.getVisibility()==View.VISIBLE){
                        setVisibility(View.GONE);
                    }
                }
            }
            // R.id.btn is looked up among this layout's own descendants and made visible if it was
            // gone.
            TextView btn = (TextView) findViewById(R.id.btn);
            if (btn != null){
                if (btn.getVisibility() == View.GONE){
                    btn.setVisibility(View.VISIBLE);
                }
            }
        }else{
            //把emptyivew删除
            ViewGroup parent = (ViewGroup) getParent();
            // With null, the old empty view is removed and this layout is shown again; parent may
            // be null here, for example when the layout is detached.
            if (parent!=null && parent.indexOfChild(mEmptyView) != -1) {
                parent.removeView(mEmptyView);
            }
            //如果此控件已经隐藏，那么显示
            if(getVisibility()==View.GONE){
                setVisibility(View.VISIBLE);
            }
            if (parent != null) {
                int childCount = parent.getChildCount();
                for(int i=0;i<childCount;i++){
                    View childrens = parent.getChildAt(i);
                    if(childrens!=null ){
                        if(childrens.getVisibility()==View.GONE){
                            setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
        // Kept so that the next call can remove this view from the parent.
        mEmptyView = emptyView;
    }

    /**
     * Set from loadData until setBottomLoading(false); canLoad refuses while it is true, so only
     * one bottom load runs at a time.
     */
    private boolean isLoading = false;


    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        //初始化相关操作
        initView(context);
    }

    public RefreshLayout(Context context) {
        this(context, null);
        //初始化相关操作
        initView(context);
    }

    private void initView(Context context) {
        mRefreshLayout = this;
        // Minimum upward drag in pixels, taken from the platform, before a release counts as a
        // pull-up.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        //初始化底部加载
        mListViewFooter = LayoutInflater.from(context).inflate(R.layout.swipe_refresh_footer, null, false);
        // Only a user pull triggers this callback; showRefreshing(true) shows the spinner without
        // calling it.
        this.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mOnInitRefreshLayoutListener != null) {
                    //调用监听的回调方法，界面刷新
                    mOnInitRefreshLayoutListener.onDropDownRefresh(mRefreshLayout);
                }
            }
        });
    }

    //ListView最底部视图，加载更多
    private View mListViewFooter;


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The search repeats on every layout until a ListView is found, so a list that is added
        // later is still picked up.
        if (mListView == null) {
            findListView();
        }
        setColorSchemeResources(R.color.bright_red);
    }

    /**
     * 拿到listView控件的引用
     */
    private void findListView() {
        int childs = getChildCount();
        // Only the first two children are checked, and only when there is more than one child.
        if (childs > 1) {
            View childView = getChildAt(0);
            if (childView instanceof ListView) {
                mListView = (ListView) childView;
            } else {
                childView = getChildAt(1);
                if (childView instanceof ListView) {
                    //listView就是通过RefreshLaout获得的
                    mListView = (ListView) childView;
                }
            }
            if (mListView != null) {

                // From here on onScroll feeds the visible range that isBottom uses.
                mListView.setOnScrollListener(this);//监听

                //添加底部控件
                mListView.addFooterView(mListViewFooter, null, true);
                //底部先隐藏掉
                mListViewFooter.setVisibility(View.INVISIBLE);

                if (adapter == null) {
                    throw new RuntimeException("you must call setOnInitRefreshLayoutListener method and keep adapter is not null");
                }
                // The footer is added before the adapter is set, which older ListView versions
                // require for footers to appear.
                mListView.setAdapter(adapter);

            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is always passed on to super after the gesture is recorded, so refresh and
        // list scrolling keep working.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mYDown = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                mLastY = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                // Release is one of two points that can start a bottom load; onScroll is the
                // other.
                if (canLoad()) {
                    loadData();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canLoad() {
        return isBottom() && !isLoading && isPullUp();
    }

    private boolean isBottom() {
        // True when the last visible position reaches the total count; for example, first 10 and
        // visible 5 with total 15 gives 10 + 5 = 15. An empty list, with total 0, never counts.
        return mListView != null && mListView.getAdapter() != null && currentFirstVisibleItem + currentVisibleItemCount == currentTotalItemCount && currentTotalItemCount > 0;
    }


    private boolean isPullUp() {//触摸手指的偏移量
        // The finger moved up since the down event: down at 800 and last move at 760 with a slop
        // of 24 gives 40 >= 24, which is a pull-up.
        return (mYDown - mLastY) >= mTouchSlop;
    }

    private void loadData() {
        if (mOnInitRefreshLayoutListener != null) {
            // The footer is shown and isLoading is set before the callback, so a scroll event
            // during the callback cannot start a second load.
            setBottomLoading(true);
            if (mOnInitRefreshLayoutListener != null) {
                mOnInitRefreshLayoutListener.onBottomLoad(RefreshLayout.this);
            }
        }
    }


    public void showRefreshing(boolean isLoading) {
        if (isLoading) {//开始刷新
            // Sets the spinner's resting position 24dp from the top before showing it.
            setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                    getResources().getDisplayMetrics()));
            setRefreshing(true);
        } else {//停止刷新
            setRefreshing(false);
        }

    }

    public void setBottomLoading(boolean loading) {

        // Before the first layout finds the list, this does nothing and isLoading keeps its old
        // value.
        if (mListView != null) {
            //底部加载是否是显示出来
            isLoading = loading;
            if (isLoading) {
                // Removing first keeps a single copy of the footer and places it after any other
                // footers.
                mListView.removeFooterView(mListViewFooter);
                mListView.addFooterView(mListViewFooter, null, true);
                //底部先是不显示，当显示的时候在它显示
                if (mListViewFooter.getVisibility() == View.INVISIBLE || mListViewFooter.getVisibility() == View.GONE) {
                    mListViewFooter.setVisibility(VISIBLE);
                }
            } else {
                //加载结束
                if (mListView.getFooterViewsCount() > 0) {
                    mListView.removeFooterView(mListViewFooter);
                }
                // Clearing the recorded drag makes isPullUp false until a new gesture, so a
                // trailing onScroll at the bottom does not start another load at once.
                mYDown = 0;
                mLastY = 0;
            }
        }
    }


    /**
     * 底部加载的动画
     **/

    public void rotateyAnimRun(final View view) {
        // The update listener drives alpha and both scales from 1 down to 0 over 500 ms, shrinking
        // and fading the view.
        ObjectAnimator anim = ObjectAnimator
                .ofFloat(view, "zhy", 1.0F, 0.0F)
                .setDuration(500);
        anim.start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float cVal = (Float) valueAnimator.getAnimatedValue();
                view.setAlpha(cVal);
                view.setScaleX(cVal);
                view.setScaleY(cVal);
            }
        });
    }

    /**
     * Must be called before the first layout with a non-null adapter, or findListView throws.
     */
    public void setOnInitRefreshLayoutListener(OnInitRefreshLayoutListener onInitRefreshLayoutListener, BaseAdapter mAdapter) {
        // Stores the callback and the adapter that findListView later installs on the list.
        this.mOnInitRefreshLayoutListener = onInitRefreshLayoutListener;
        adapter = mAdapter;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.currentScrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Each scroll caches the range and may start a load, using the drag recorded by the last
        // touch gesture.
        this.currentFirstVisibleItem = firstVisibleItem;
        this.currentVisibleItemCount = visibleItemCount;
        this.currentTotalItemCount = totalItemCount;
        if (canLoad()) {
            loadData();
        }
    }

    private boolean isScrollCompleted() {
        return currentFirstVisibleItem + currentVisibleItemCount >= currentTotalItemCount
                && currentVisibleItemCount > 0 && currentScrollState == SCROLL_STATE_IDLE;
    }

    public interface OnInitRefreshLayoutListener {
        void onBottomLoad(RefreshLayout swipeRefreshLayout);

        void onDropDownRefresh(RefreshLayout swipeRefreshLayout);
    }
}
