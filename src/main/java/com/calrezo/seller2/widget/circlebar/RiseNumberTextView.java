/*
 * TextView that counts a number up from a start value to a target with a ValueAnimator, then draws
 * the number centred itself with a fixed caption line beneath. withNumber sets the target and the
 * start value, and chooses whether values show as integers or as floats with two decimals. start
 * runs the matching animator unless one is already running. Each frame stores the text in textstr
 * and requests a redraw; onDraw shrinks the text paint until the number fits, then restores the
 * default size. When the animated fraction reaches 1, the view returns to STOPPED and calls the
 * end listener.
 */
package com.calrezo.seller2.widget.circlebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.calrezo.seller2.R;
import com.calrezo.seller2.application.Platform;
import com.nineoldandroids.animation.ValueAnimator;

import java.text.DecimalFormat;

public class RiseNumberTextView extends TextView implements IRiseNumber {
    private final static int STOPPED = 0;
    private final static int RUNNING = 1;
    /**
     * 当前状态，STOPPED或RUNNING
     */
    private int mPlayingState = STOPPED;

    private float fromNumber;
    private float number;
    private long duration = 1500;
    /**
     * A value of 1 selects runInt and any other value selects runFloat; withNumber sets it.
     */
    private int numberType = 2;
    private EndListener mEndListener = null;



    public RiseNumberTextView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RiseNumberTextView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        init();
    }

    public RiseNumberTextView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.context = context;
        init();
    }
    private int numTextSizeDefalut;
    int numTextSize=14;
    private Context context;
    private Paint tipsPaint;
    private Paint textPaint;
    private void init() {
        // Default number size in pixels (48dp); onDraw shrinks from this size and restores it
        // after each frame.
        numTextSizeDefalut =Platform.dip2px(getContext(),48);
        numTextSize = numTextSizeDefalut;
        setTextColor(context.getResources().getColor(R.color.common_white));
        setTextSize(numTextSize);
        getPaint().setFakeBoldText(true);

        tipsPaint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tipsPaint.setColor(Color.WHITE);
        tipsPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tipsPaint.setTextAlign(Paint.Align.LEFT);
        tipsPaint.setTextSize(Platform.dip2px(getContext(),11));
        textPaint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(numTextSize);
        // The number paint loads fonts/text.ttf from the app assets, so that asset must exist.
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/text.ttf"));
    }
    /**
     * 判断数字是否正在动画
     *
     * @return
     */
    public boolean isRunning() {
        return (mPlayingState == RUNNING);
    }

    /**
     * fnum is created with the view and recreated in onFinishInflate.
     */
    private  void runFloat() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromNumber, number);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                // The value is formatted with at least one integer digit and exactly two decimals;
                // for example, 1234.5 becomes 1234.50 and 0.5 becomes 0.50.
                String temp = fnum.format(Float.parseFloat(valueAnimator.getAnimatedValue().toString()));

                textstr = temp;
                postInvalidate();

                // The end check runs inside the update listener, so the switch to STOPPED and the
                // callback both arrive with the last frame.
                if (valueAnimator.getAnimatedFraction() >= 1) {
                    mPlayingState = STOPPED;//表示是否在动画
                    if (mEndListener != null) {
                        mEndListener.onEndFinish();
                    }
                }
            }
        });
        valueAnimator.start();
    }
    /**
     * 获取控件文本在指定字号下的宽度
     * @param tv
     * @param size
     * @return
     */
    public   float getCharacterWidth(TextView tv, float size) {

        if (tv == null) {
            return 0;
        }
        // The width is multiplied by the TextView's horizontal scale; a null view gives 0.
        return getCharacterWidth(tv.getText().toString(), size) * tv.getScaleX();
    }
    /**
     * 获取指定文本在指定字号下的宽度
     * @param text
     * @param size
     * @return
     */

    public   float getCharacterWidth(String text, float size) {
        float text_width = 0;
        // Measured with a new Paint at the given size, so the width ignores the typeface and other
        // settings of any view; null or empty text gives 0.
        if (null != text && !"".equals(text)) {
            Paint paint = new Paint();
            paint.setTextSize(size);
            text_width = paint.measureText(text);
            float one_witdh = text_width / text.length();
        }
        return text_width ;
    }

    private  DecimalFormat fnum = new DecimalFormat("##0.00");
    private  void runInt() {
        // Both ends are truncated to int, so runInt counts in whole numbers.
        ValueAnimator valueAnimator = ValueAnimator.ofInt((int) fromNumber, (int) number);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                textstr = valueAnimator.getAnimatedValue().toString();
                postInvalidate();
                if (valueAnimator.getAnimatedFraction() >= 1) {
                    mPlayingState = STOPPED;//表示是否在动画
                    if (mEndListener != null) {
                        mEndListener.onEndFinish();
                    }
                }
            }
        });
        valueAnimator.start();
    }

    static final long[] sizeTable = { 9L, 99L, 999L, 9999L, 99999L, 999999L, 9999999L, 99999999L, 999999999L,
            Long.MAX_VALUE };

    /**
     * Returns the count of decimal digits in a non-negative int: for 5000 the first bound of at
     * least 5000 is 9999 at index 3, which gives 4. The last bound, Long.MAX_VALUE, ends the loop
     * for any int, and a negative x returns 1.
     */
    static int sizeOfInt(int x) {
        for (int i = 0;; i++)
            if (x <= sizeTable[i])
                return i + 1;
    }

    /**
     * Text drawn by onDraw; it starts as 0.00 and is replaced on each animation frame.
     */
    String textstr = "0.00";
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = textPaint.measureText(textstr);
        // At widths of 550 px or more, the size shrinks by 5 px at a time until the number
        // measures under 550, so long values stay inside the view.
        if(total>=550){
            Log.e("total>=600","numTextSize="+numTextSize);
            do {
                numTextSize = numTextSize - 5;
                textPaint.setTextSize(numTextSize);
            } while ((textPaint.measureText(textstr) >= 550));
            Log.e("total<600 change after","numTextSize="+numTextSize);
        }else {
            numTextSize = numTextSizeDefalut;
            textPaint.setTextSize(numTextSize);
            Log.e("total<600","numTextSize="+numTextSize);
        }

        String tips = "累计收入 ＞";
        Rect rect =new Rect();
        tipsPaint.getTextBounds(tips,0,tips.length(),rect);

        Rect rectNum =new Rect();
        textPaint.getTextBounds(textstr,0,textstr.length(),rectNum);
        // The number's baseline sits a quarter of its height below the centre. The caption's
        // baseline sits lower by its own height plus half the number's height, which keeps the two
        // lines apart.
        canvas.drawText(""+textstr, this.getWidth() / 2 - textPaint.measureText(textstr) / 2.0f, this.getHeight() /2+ rectNum.height()/4, textPaint);

        canvas.drawText(tips, this.getWidth() / 2 - tipsPaint.measureText(tips) / 2.0f, this.getHeight() / 2  + rect.height() +rectNum.height()/2 , tipsPaint);

        // Restoring the default size means each frame starts at full size and shrinks again only
        // when needed.
        numTextSize = numTextSizeDefalut;
        textPaint.setTextSize(numTextSize);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        fnum = new DecimalFormat("##0.00");
    }

    /**
     * 启动动画
     */
    public void start() {
        // A call made while an animation is running is ignored, so the current count finishes
        // first.
        if (!isRunning()) {
            mPlayingState = RUNNING;
            if (numberType == 1) {
                runInt();
            } else {
                runFloat();
            }
        }
    }

    /*
     * 设置数字
     *
     * @param number 显示的数字
     *
     * withNumber表示小数
     */
    @Override
    public void withNumber(float number) {
        this.number = number;
        this.numberType = 2;

        if (number > 1000) {
            int digitOfInt = sizeOfInt((int) number) - 1;
            this.fromNumber = number - (float) Math.pow(10, digitOfInt);
        } else {
            float size = number / 2;
            this.fromNumber = size;
        }
        // Whatever the branches above compute, the float count always starts from 0.00.
        fromNumber = 0.00f;
    }

    /**
     * withNumber表示整型
     *
     * @param number 跳转到的数字
     */
    @Override
    public void withNumber(int number) {
        this.number = number;
        this.numberType = 1;

        // For 5000, sizeOfInt gives 4, so the start is 5000 - 10^2 = 4900. For values up to 1000
        // the start is half the value with integer division; for example, 7 starts at 3.
        if (number > 1000) {
            int digitOfInt = sizeOfInt(number) - 1;
            this.fromNumber = (float) number - (float) Math.pow(10, digitOfInt - 1);
        } else {
            int size = number / 2;
            this.fromNumber = size;

        }
    }

    /**
     * 设置动画的时长
     *
     * @param duration 毫秒
     */
    @Override
    public void setDuration(long duration) {
        // Applies only to animations started after this call.
        this.duration = duration;
    }

    /**
     * 数字动画完成回调
     *
     * @param callback 完成回调
     */
    @Override
    public void setOnEndListener(EndListener callback) {
        mEndListener = callback;
    }

    public interface EndListener {
        public void onEndFinish();
    }
}
