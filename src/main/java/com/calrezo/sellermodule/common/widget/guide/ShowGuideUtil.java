/*
 * Shows a dimmed overlay on an activity that highlights one view and places a custom decor layout
 * beside it, configured through a fluent Info object. A caller builds Info with getInstans, then
 * sets the anchor parent, the view to highlight, the decor layout, and the ids of its next and
 * exit buttons. It passes that Info to addHightView or addHightViewCircular. Tapping the next
 * button removes the overlay and shows the follow-up Info if one is linked, so chained Info
 * objects form a multi-step guide. Info.margin selects how the decor layout is offset from the
 * highlighted rectangle.
 */
package com.calrezo.sellermodule.common.widget.guide;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;

public class ShowGuideUtil {

    /**
     * Builder-style configuration for one guide step; every setter returns this so calls can be
     * chained after getInstans.
     */
    public static class Info {
        /**
         * Overwritten by each getInstans call, so getInfo returns only the most recently created
         * Info, not necessarily the one on screen.
         */
        private static Info info = null;

        private Activity mActivity;

        /**
         * 锚点视图，蒙层挂载的父布局
         */
        private View resId = null;

        /**
         * 需要高亮的控件
         */
        private View viewId = null;

        /**
         * 蒙层上显示的自定义布局id
         */
        private int decorLayoutId = -1;

        /**
         * 蒙层布局相对高亮区域的摆放方式，取值见 getPos 中的分支
         */
        private int margin = 0;
        /**
         * 是否需要重写点击退出事件，默认true
         */
        private boolean isExit = true;

        /**
         * 响应退出事件的区域
         */
        private int exitId;

        /**
         * 响应下一步或其他点击事件的区域
         */
        private int nextId;

        /**
         * 当需要创建多个引导的时候需要传入，其他事件的Info
         */
        private Info newInfo = null;


        public Activity getActivity() {
            return mActivity;
        }

        public View getResId() {
            return resId;
        }

        public View getViewId() {
            return viewId;
        }

        public int getDecorLayoutId() {
            return decorLayoutId;
        }

        public int getMargin() {
            return margin;
        }

        public boolean isExit() {
            return isExit;
        }

        public int getExitId() {
            return exitId;
        }

        public int getNextId() {
            return nextId;
        }

        public Info getNewInfo() {
            return newInfo;
        }


        public static Info getInfo() {
            return info;
        }

        private Info() {
        }

        /**
         * Each call creates a fresh Info bound to the activity and replaces the static instance,
         * so building a chain of steps leaves the last-built step in getInfo.
         */
        public static Info getInstans(Activity activity) {
            info = new Info();
            info.mActivity = activity;
            return info;
        }

        /**
         * The parent passed here becomes the overlay's anchor; when it is null, addHightView and
         * addHightViewCircular show nothing.
         */
        public Info setResId(View prentView) {
            this.resId = prentView;
            return this;
        }

        public Info setViewId(View viewId) {
            this.viewId = viewId;
            return this;
        }

        public Info setDecorLayoutId(int decorLayoutId) {
            this.decorLayoutId = decorLayoutId;
            return this;
        }

        public Info setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Info setExit(boolean exit) {
            this.isExit = exit;
            return this;
        }

        public Info setExitId(int exitId) {
            this.exitId = exitId;
            return this;
        }

        public Info setNextId(int nextId) {
            this.nextId = nextId;
            return this;
        }

        /**
         * Links the step shown after the next button is tapped; chains of any length work because
         * the click handler recurses with this Info.
         */
        public Info setNewInfo(Info newInfo) {
            this.newInfo = newInfo;
            return this;
        }
    }

    /**
     * 增加蒙层高亮控件
     *
     * @param info 传入Info实体进行配置
     */
    public static void addHightView(final Info info) {

        // Both the activity and the anchor must be non-null, otherwise nothing is shown. A null
        // highlight view instead throws out of this method, because that check sits before the try
        // block.
        Activity mActivity = info.mActivity;

        View rootView = info.resId;

        if (mActivity != null && rootView != null) {

            if (info.viewId == null) {
                throw new NullPointerException("需要高亮的控件不能为空");
            }
            // Any exception raised while building or showing the overlay is caught and printed
            // here. This includes a next or exit id that is not found in the decor layout, which
            // leaves the overlay without that button's handler.
            try {
                final HighLight highLight = new HighLight(mActivity)
                        .anchor(rootView)//锚点，高亮区域以这个view为中心
                        .setShadow(false)//设置是否有阴影
                        .setMaskColor(0xBB000000)//背景颜色
                        .setIsNeedBorder(false)//不需要绘制View周边变框
                        .setIntercept(true)//设置拦截事件，true则其他view无法获取焦点,false则可以获取焦点
                        .setMyBroderType(HighLight.MyType.DASH_LINE)//设置虚线方式
                        .addHighLight(info.viewId, info.decorLayoutId,//自定义View的布局
                                new HighLight.OnPosCallback() {
                                    // HighLight calls this with the highlighted view's rectangle,
                                    // and the callback writes the decor layout's left and top
                                    // offsets into marginInfo.
                                    @Override
                                    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {

                                        RLog.e("rectF.right==  " + rectF.right);
                                        RLog.e("rectF.width()==  " + rectF.width());
                                        RLog.e("rectF.bottom==  " + rectF.bottom);
                                        RLog.e("rectF.height()==  " + rectF.height());
                                        RLog.e("rectF.top==  " + rectF.top);
                                        RLog.e("--------------------------------------------------------------------" );

                                        // Example with rectF left 100, top 500, right 300, bottom
                                        // 560 (width 200, height 60). Margin 1 gives left 200, top
                                        // 500. Margin 2 gives left 100, top 380. Margin 3 gives
                                        // left 330, top 500. Margin 4 gives left about 233.3, top
                                        // 560. Any other value, including the default 0, gives
                                        // left 0, top 1.
                                        if (info.margin == 1) {
                                            //水平方向 X 坐标
                                            marginInfo.leftMargin = rectF.right - rectF.left;
                                            //垂直方向 Y 坐标
                                            marginInfo.topMargin = rectF.top;
                                        } else if (info.margin == 2) {
                                            //水平方向 X 坐标
                                            marginInfo.leftMargin = rectF.right - rectF.width();
                                            //垂直方向 Y 坐标
                                            marginInfo.topMargin = rectF.top - rectF.height() * 2;
                                        } else if (info.margin == 3) {
                                            //水平方向 X 坐标
                                            marginInfo.leftMargin = rectF.right + 30f;
                                            //垂直方向 Y 坐标
                                            marginInfo.topMargin = rectF.top;
                                        } else if (info.margin == 4) {
                                            //水平方向 X 坐标
                                            marginInfo.leftMargin = rectF.right - rectF.width() / 3f;
                                            //垂直方向 Y 坐标
                                            marginInfo.topMargin = rectF.top  + rectF.height();
                                        } else {
                                            //水平方向 X 坐标
                                            marginInfo.leftMargin = rectF.right - rectF.right;
                                            //垂直方向 Y 坐标
                                            marginInfo.topMargin = 1;
                                        }
                                        RLog.e("蒙层控件距离左边 :==  " + marginInfo.leftMargin + "  px ,蒙层控件距离顶部 :==  " + marginInfo.topMargin + "  px");
                                    }
                                }
                        );

                highLight.show();//显示
                // The next and exit ids are resolved inside the overlay view returned by
                // getHightLightView, so they must belong to the decor layout rather than the
                // activity.
                View view = highLight.getHightLightView();
                View exit = view.findViewById(info.nextId);
                // Removes the current overlay first, then starts the follow-up step, if any, with
                // the same rectangular call.
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highLight.remove();
                        if (info.newInfo != null) {
                            ShowGuideUtil.addHightView(info.newInfo);
                        }
                    }
                });
                // When isExit is false, exitId is never looked up and no exit handler is attached.
                if (info.isExit) {
                    exit = view.findViewById(info.exitId);
                    exit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            highLight.remove();//移除在完成任务的时候调用
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            new NullPointerException("activity引用或父布局不能为空");
        }
    }

    /**
     * 增加圆形蒙层高亮控件
     *
     * @param info 传入Info实体进行配置
     */
    public static void addHightViewCircular(final Info info, HighLight.MyShape shape) {

        // Same checks, error handling and button wiring as addHightView, but the highlight takes
        // the given shape with radius 45, and no mask color is set here.
        Activity mActivity = info.mActivity;

        View rootView = info.resId;

        if (mActivity != null && rootView != null) {

            if (info.viewId == null) {
                throw new NullPointerException("需要高亮的控件不能为空");
            }
            try {
                final HighLight highLight = new HighLight(mActivity)
                        .anchor(rootView)//锚点，高亮区域以这个view为中心
                        .setShadow(false)//设置是否有阴影
                        .setIsNeedBorder(false)//不需要绘制View周边变框
                        .setIntercept(true)//设置拦截事件，true则其他view无法获取焦点,false则可以获取焦点
                        .setMyBroderType(HighLight.MyType.DASH_LINE)//设置虚线方式
                        .setRadius(45)//蒙层区域为圆形时的半径
                        .addHighLight(info.viewId, info.decorLayoutId,//自定义View的布局
                                new HighLight.OnPosCallback() {
                                    @Override
                                    public void getPos(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {

                                        RLog.e("rectF.right==  " + rectF.right);
                                        RLog.e("rectF.width()==  " + rectF.width());
                                        RLog.e("rectF.bottom==  " + rectF.bottom);
                                        RLog.e("rectF.height()==  " + rectF.height());
                                        RLog.e("rectF.top==  " + rectF.top);
                                        RLog.e("--------------------------------------------------------------------" );

                                        // With the same rectangle as above, margins 1 to 3 give
                                        // the same offsets as in addHightView. Every other value,
                                        // including the default 0, falls to the last branch: left
                                        // about 233.3, top 560.
                                        if (info.margin == 1) {
                                            //水平方向 X 坐标
                                            marginInfo.leftMargin = rectF.right - rectF.left;
                                            //垂直方向 Y 坐标
                                            marginInfo.topMargin = rectF.top;
                                        } else if (info.margin == 2) {
                                            //水平方向 X 坐标
                                            marginInfo.leftMargin = rectF.right - rectF.width();
                                            //垂直方向 Y 坐标
                                            marginInfo.topMargin = rectF.top - rectF.height() * 2;
                                        } else if (info.margin == 3) {
                                            //水平方向 X 坐标
                                            marginInfo.leftMargin = rectF.right + 30f;
                                            //垂直方向 Y 坐标
                                            marginInfo.topMargin = rectF.top;
                                        } else  {
                                            //水平方向 X 坐标
                                            marginInfo.leftMargin = rectF.right - rectF.width()/3f;
                                            //垂直方向 Y 坐标
                                            marginInfo.topMargin = rectF.top  + rectF.height();
                                        }
                                        RLog.e("蒙层控件距离左边 :==  " + marginInfo.leftMargin + "  px ,蒙层控件距离顶部 :==  " + marginInfo.topMargin + "  px");
                                    }
                                }, shape
                        );

                highLight.show();//显示
                View view = highLight.getHightLightView();
                View exit = view.findViewById(info.nextId);
                // Here the follow-up step is started before the current overlay is removed. It is
                // always drawn as CIRCULAR, whatever shape was passed to this call.
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (info.newInfo != null) {
                            ShowGuideUtil.addHightViewCircular(info.newInfo, HighLight.MyShape.CIRCULAR);
                        }
                        highLight.remove();
                    }
                });
                if (info.isExit) {
                    exit = view.findViewById(info.exitId);
                    exit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            highLight.remove();//移除在完成任务的时候调用
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            new NullPointerException("activity引用或父布局不能为空");
        }
    }

}
