/*
 * Builds a prompt dialog from a fixed layout. The Builder collects the title, content, button
 * labels, listeners, colours and cancel rules, and build() inflates the layout and wires all of
 * them in one pass. The button count comes from style, or else from the labels or listeners;
 * missing labels fall back to the localized cancel and OK strings. A button click runs the
 * listener at that button's index and then dismisses the dialog, which also triggers the optional
 * dismiss listener.
 */
package com.calrezo.commonframework.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calrezo.commonframework.R;

/**
 * 通用提示框：可选标题、内容、一个（style 1）或两个（style 2）按钮
 * 点击按钮先回调对应的监听（可为 null）再关闭
 */
public class BoxDialog extends Dialog {

    /**
     * The constructor is private, so instances only come from Builder.build(), which applies the
     * cf_dialog theme.
     */
    private BoxDialog(Context context) {
        super(context, R.style.cf_dialog);
    }

    public interface OnClickListener {
        void onClick(View view);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public static class Builder {

        private Context context;
        private int style;
        private boolean withTitle = true;
        private String title;
        private String content;
        private String[] buttons;
        private OnClickListener[] buttonsListener;
        /**
         * These hold colour resource ids. The default of 0 leaves the layout's own text colour
         * untouched.
         */
        private int leftColor;
        private int rightColor;
        private boolean touchCancel = true;
        private boolean backDismiss = true;
        private OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 1 一个按钮，2 两个按钮
         */
        public Builder style(int style) {
            this.style = style;
            return this;
        }

        public Builder withTitle(boolean withTitle) {
            this.withTitle = withTitle;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder buttons(String... buttons) {
            this.buttons = buttons;
            return this;
        }

        public Builder buttonsListener(OnClickListener... buttonsListener) {
            this.buttonsListener = buttonsListener;
            return this;
        }

        public Builder buttonColor(@ColorRes int leftColor, @ColorRes int rightColor) {
            this.leftColor = leftColor;
            this.rightColor = rightColor;
            return this;
        }

        public Builder touchCancel(boolean touchCancel) {
            this.touchCancel = touchCancel;
            return this;
        }

        public Builder backDissmiss(boolean backDismiss) {
            this.backDismiss = backDismiss;
            return this;
        }

        public Builder addDismissListener(OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        /**
         * Each call inflates a new dialog. Click handlers read the Builder's buttonsListener field
         * at click time, so replacing the listeners after build() changes what a click runs.
         */
        public BoxDialog build() {
            final BoxDialog dialog = new BoxDialog(context);
            dialog.setContentView(R.layout.cf_box_dialog);
            dialog.setCanceledOnTouchOutside(touchCancel);
            dialog.setCancelable(backDismiss);

            TextView tvTitle = (TextView) dialog.findViewById(R.id.cf_box_title);
            // The title view is hidden when withTitle is false or the title is null or empty.
            if (withTitle && !TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            ((TextView) dialog.findViewById(R.id.cf_box_content)).setText(content);

            // An explicit style wins. Otherwise the count follows the labels, capped at 2, or,
            // without labels, the listeners. For example, buttons("A","B","C") gives 2, no labels
            // with two listeners gives 2, and nothing at all gives 1. Any count other than 2 takes
            // the one-button path.
            int count = style != 0 ? style : (buttons != null && buttons.length > 0 ? Math.min(buttons.length, 2)
                    : (buttonsListener != null && buttonsListener.length > 1 ? 2 : 1));
            String[] texts = buttons;
            // When there are too few labels, they are replaced as a whole, not filled in. For
            // example, with a count of 2 and only one label, the buttons show the default cancel
            // and OK texts.
            if (texts == null || texts.length < count) {
                texts = count == 2 ? new String[]{context.getString(R.string.cf_cancel), context.getString(R.string.cf_ok)}
                        : new String[]{context.getString(R.string.cf_ok)};
            }
            TextView left = (TextView) dialog.findViewById(R.id.cf_box_left);
            TextView right = (TextView) dialog.findViewById(R.id.cf_box_right);
            // In two-button mode, index 0 is the left button and index 1 the right, matching the
            // order of the listener array.
            if (count == 2) {
                bindButton(dialog, left, texts[0], 0, leftColor);
                bindButton(dialog, right, texts[1], 1, rightColor);
            } else {
                // Single-button mode hides the left button and the divider. The only label goes on
                // the right button, with listener 0 and the right colour.
                left.setVisibility(View.GONE);
                dialog.findViewById(R.id.cf_box_button_line).setVisibility(View.GONE);
                bindButton(dialog, right, texts[0], 0, rightColor);
            }
            // The dismiss listener fires on any dismissal: a button click, a back press or an
            // outside touch when those are enabled.
            if (dismissListener != null) {
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        dismissListener.onDismiss();
                    }
                });
            }
            return dialog;
        }

        private void bindButton(final BoxDialog dialog, TextView button, String text, final int index, int color) {
            button.setText(text);
            // A colour of 0 means none was set; otherwise ContextCompat resolves the resource
            // against the builder's context.
            if (color != 0) {
                button.setTextColor(ContextCompat.getColor(context, color));
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listeners may be missing, fewer than the buttons, or contain nulls; the
                    // click still dismisses the dialog.
                    if (buttonsListener != null && buttonsListener.length > index && buttonsListener[index] != null) {
                        buttonsListener[index].onClick(v);
                    }
                    // dismiss() runs after the listener, so the listener sees the dialog still
                    // showing.
                    dialog.dismiss();
                }
            });
        }
    }
}
