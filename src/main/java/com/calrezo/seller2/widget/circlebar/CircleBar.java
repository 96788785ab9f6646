/*
 * Draws a square ring gauge: a thick outer ring with a progress arc over it, a narrower red ring,
 * and a filled dark disc in the middle, all centred and sized in onMeasure. Calling start or
 * setText turns the progress paint white and plays BarAnimation. That animation grows the arc from
 * 0 to the angle given by setSweepAngle over 1800 ms through BounceCustomInterpolator. When it
 * ends, the RiseNumberTextView linked through setRt starts its number count, so setRt must be
 * called before any animation finishes.
 */
package com.calrezo.seller2.widget.circlebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CircleBar extends View implements Animation.AnimationListener{

    private static final String TAG = "com.sample.widget.CircleBar";
    private Paint mColorWheelPaint;
    private Paint mDefaultWheelPaint;
    private float mColorWheelRadius;
    private RectF mColorWheelRectangle = new RectF();
    private RectF mRedColorWheelRectangle = new RectF();
    private RectF mGreyColorWheelRectangle = new RectF();
    private Paint mRedWheelPaint;
    private Paint mGreyWheelPaint;
    /**
     * Target angle in degrees, set by setSweepAngle; mSweepAnglePer is the part drawn in the
     * current frame.
     */
    private float mSweepAngle;
    private float mSweepAnglePer;
    /**
     * Measured in dp; each use converts it with dip2px.
     */
    private float strokeWidth;
    private float circleStrokeWidth;
    private float pressExtraStrokeWidth;
    private RiseNumberTextView rt;

    public void setRt(RiseNumberTextView rt) {
        this.rt = rt;
    }

    public CircleBar(Context context) {
        super(context);
        this.context = context;

        init(null, 0);
    }

    public CircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        init(attrs, 0);
    }

    public CircleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        init(attrs, defStyle);
    }
    private String mText;

    boolean isFinished = false;
    private void init(AttributeSet attrs, int defStyle) {
        strokeWidth = 20;
        // circleStrokeWidth sets the spacing between rings in onMeasure; all stroke widths here
        // are converted from dp to pixels.
        circleStrokeWidth = dip2px(getContext(), 6);
        pressExtraStrokeWidth = dip2px(getContext(), 2);
        mColorWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColorWheelPaint.setColor(Color.parseColor("#C54646"));
        mColorWheelPaint.setStyle(Paint.Style.STROKE);
        mColorWheelPaint.setStrokeWidth(dip2px(getContext(), strokeWidth));

        mDefaultWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDefaultWheelPaint.setColor(Color.parseColor("#C54646"));
        mDefaultWheelPaint.setStyle(Paint.Style.STROKE);
        mDefaultWheelPaint.setStrokeWidth(dip2px(getContext(), strokeWidth));

        mRedWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRedWheelPaint.setColor(Color.parseColor("#C54646"));
        mRedWheelPaint.setStyle(Paint.Style.STROKE);
        mRedWheelPaint.setStrokeWidth(dip2px(getContext(), strokeWidth));

        mGreyWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGreyWheelPaint.setColor(Color.parseColor("#622222"));
        mGreyWheelPaint.setStyle(Paint.Style.FILL);
        mSweepAngle = 0;
        anim = new BarAnimation();
        anim.setDuration(1800);
        // fillAfter keeps the final arc after the animation ends, and the interpolator makes the
        // arc bounce as it fills.
        anim.setFillAfter(true);
        anim.setInterpolator(new BounceCustomInterpolator());
        anim.setAnimationListener(this);

    }
    /**
     * 精致红圈
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Arcs start at -90 degrees, the top of the circle. The default paint draws the full outer
        // ring, and the colour paint draws the progress part over it on the same rectangle.
        canvas.drawArc(mColorWheelRectangle, -90, 360, false,mDefaultWheelPaint);
        canvas.drawArc(mColorWheelRectangle, -90, mSweepAnglePer, false,mColorWheelPaint);
        canvas.drawArc(mRedColorWheelRectangle, -90, 360, false,mRedWheelPaint);
        // useCenter set to true with a FILL paint makes this a solid disc.
        canvas.drawArc(mGreyColorWheelRectangle, -90, 360, true,mGreyWheelPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(),heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(),widthMeasureSpec);
        int min = Math.min(width, height);//获取View最短边的长度
        setMeasuredDimension(min, min);//强制改View为以最短边为长度的正方形
        width = min;
        // radius is width / 3 in integer arithmetic. For width 300 at density 2, circleStrokeWidth
        // is 12 and xp is 4, so the outer rect spans 10..290, the red ring 38..262 and the grey
        // disc 54..246.
        float radius = width / 3;


        float xp = dip2px(getContext(),2);

        mColorWheelRectangle = new RectF(width / 2 - (circleStrokeWidth * 3 + radius)-xp,
                width / 2 - (circleStrokeWidth * 3 + radius)-xp,
                width / 2 + (circleStrokeWidth * 3 + radius)+xp,
                width / 2 + (circleStrokeWidth * 3 + radius)+xp);


        mRedColorWheelRectangle = new RectF(width / 2 - (circleStrokeWidth + radius),
                width / 2 - (circleStrokeWidth + radius),
                width / 2 + (circleStrokeWidth + radius),
                width / 2 + (circleStrokeWidth + radius));


        mGreyColorWheelRectangle = new RectF(width / 2 -  radius +xp,
                width / 2 -  radius +xp,
                width / 2 +  radius -xp,
                width / 2 +  radius -xp);

    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
    }
    BarAnimation anim;

    public void startCustomAnimation() {
        this.startAnimation(anim);
    }

    public void setText(String text) {
        this.mText = text;
        // Apart from storing the text, this does the same as start: it whitens the progress paint,
        // reapplies the stroke widths and replays the animation.
        mColorWheelPaint.setColor(Color.WHITE);
        mColorWheelPaint.setStrokeWidth(dip2px(getContext(), strokeWidth));
        mDefaultWheelPaint.setStrokeWidth(dip2px(getContext(), strokeWidth));
        this.startAnimation(anim);
    }

    public void  start(){
        mColorWheelPaint.setColor(Color.WHITE);
        mColorWheelPaint.setStrokeWidth(dip2px(getContext(), strokeWidth));
        mDefaultWheelPaint.setStrokeWidth(dip2px(getContext(), strokeWidth));
        this.startAnimation(anim);
    }
    private Context context;

    public void setSweepAngle(float sweepAngle) {
        this.mSweepAngle = sweepAngle;
    }

    /**
     * Adding 0.5 before truncation rounds positive values to the nearest pixel; for example, 6dp
     * at density 2.75 is 16.5 + 0.5, which gives 17.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Chains the number count to the end of the ring animation.
        rt.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public class BarAnimation extends Animation{

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Values of 1 or more pin the arc to exactly mSweepAngle; this includes the
            // interpolator's slight overshoot at the end.
            if(interpolatedTime < 1.0f){
                float newAngle = mSweepAngle * interpolatedTime;
                mSweepAnglePer = newAngle;
            }else{
                mSweepAnglePer = mSweepAngle;
            }
            // Queues a redraw so that onDraw uses the new mSweepAnglePer.
            postInvalidate();
        }

    }
}
