/*
 * Static helpers that build and immediately show a BoxDialog with one or two buttons, passing a
 * button press or the dialog's dismissal to a callback interface. The public methods fix the
 * button labels and cancel behaviour, then delegate to the private builders. Every callback is
 * checked for null before it is called, so callers may pass none. An empty title turns the title
 * area off.
 */
package com.calrezo.sellermodule.common.maindialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.calrezo.commonframework.common.view.BoxDialog;
import com.calrezo.sellermodule.common.maindialog.interfaces.IMainDialogOneClick;
import com.calrezo.sellermodule.common.maindialog.interfaces.IMainDialogTwoClick;
import com.calrezo.sellermodule.finance.interfaces.IDialogClick;

public class MainDialogUtils {
  /**
   * Shows an untitled dialog whose single button reads "确定" (confirm). The touch and back flags
   * decide whether tapping outside or pressing back dismisses it.
   */
  public static void showPromptDialog(Context context, String content, boolean touchCancel, boolean backDissmiss, IMainDialogOneClick oneClick){
    MainDialogUtils.showOneBtnDialog(context,"",content,"确定",touchCancel,backDissmiss,oneClick);
  }

  /**
   * Touch and back dismissal are both off for this dialog. The left "等待" (wait) button and the
   * dismissal call nothing, and only the right "确定" (confirm) button calls the given click.
   */
  public static void showQRPageCloseDialog(Context context,String content,final IDialogClick click){
    showTwoBtnDialog(context,"",content,"等待","确定",false,false, new IMainDialogTwoClick(){
      @Override
      public void leftClick() {
      }

      @Override
      public void rightClick() {
        if (click!=null){
          click.cilck();
        }
      }

      @Override
      public void dismissListener() {
      }
    });
  }


  private static void showOneBtnDialog(Context context,String title,String content,String text,boolean touchCancel, boolean backDissmiss, final IMainDialogOneClick oneClick){
    // withTitle is derived from the title text, so passing "" as the public methods do builds a
    // dialog with no title.
    new BoxDialog
        .Builder(context)
        .style(1)
        .withTitle(!TextUtils.isEmpty(title))
        .title(title)
        .touchCancel(touchCancel)
        .backDissmiss(backDissmiss)
        .content(content)
        .buttons(new String[]{text})
        .buttonsListener(new BoxDialog.OnClickListener[]{
            new BoxDialog.OnClickListener() {
              @Override
              public void onClick(View view) {
                if (oneClick!=null){
                  oneClick.btnClick();
                }
              }
            }
        })
        .addDismissListener(new BoxDialog.OnDismissListener() {
          @Override
          public void onDismiss() {
            if (oneClick!=null){
              oneClick.dismissListener();
            }
          }
        })
        .build().show();
  }

  private static void showTwoBtnDialog(Context context,String title,String content,String text1,String text2,boolean touchCancel, boolean backDissmiss, final IMainDialogTwoClick twoClick){
    // The listener array is matched to the labels by position: index 0 is text1 and calls
    // leftClick, and index 1 is text2 and calls rightClick.
    new BoxDialog
        .Builder(context)
        .style(2)
        .withTitle(!TextUtils.isEmpty(title))
        .title(title)
        .touchCancel(touchCancel)
        .backDissmiss(backDissmiss)
        .content(content)
        .buttons(new String[]{text1,text2})
        .buttonsListener(new BoxDialog.OnClickListener[]{
            new BoxDialog.OnClickListener() {
              @Override
              public void onClick(View view) {
                if (twoClick!=null){
                  twoClick.leftClick();
                }
              }
            },
            new BoxDialog.OnClickListener() {
              @Override
              public void onClick(View view) {
                if (twoClick!=null){
                  twoClick.rightClick();
                }
              }
            },
        })
        .addDismissListener(new BoxDialog.OnDismissListener() {
          @Override
          public void onDismiss() {
            if (twoClick!=null){
              twoClick.dismissListener();
            }
          }
        })
        .build().show();
  }

}
