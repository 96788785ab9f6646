/*
 * Shows a three-column grid of pay-type choices and reports the chosen entry's object to the
 * caller's IPayTypeDialogInterface when the pay button is tapped. In onCreate the default choice
 * is found first, because the adapter is built with sellectPosition and needs that starting value.
 * After that, the adapter reports taps back through payTypeItemCallBack, and onClick reads the
 * stored position. Tapping outside the dialog does not close it; only the dismiss view does.
 */
package com.cyvirel.esunny.mbl.order.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvirel.esunny.mbl.R;
import com.cyvirel.esunny.mbl.entity.OrderDetailEntity;
import com.cyvirel.esunny.mbl.order.adapter.PayTypeDialogAdapter;
import com.cyvirel.esunny.mbl.order.interfaces.IPayTypeDialogInterface;
import com.cyvirel.esunny.mbl.order.interfaces.IPayTypeInterface;
import com.cyvirel.esunny.mbl.ui.entity.UISingleChoiceEntity;

import java.util.ArrayList;

public class PayTypeDialog extends Dialog implements IPayTypeInterface, View.OnClickListener{

    private Context context;
    private IPayTypeDialogInterface dialogInterface;
    private TextView pay, dismiss;
    /**
     * Index into dList of the current choice, or -1 when nothing is chosen. The value -1 is what
     * blocks the pay button.
     */
    private int sellectPosition = -1;
    private ArrayList<UISingleChoiceEntity> dList;
    private RecyclerView rePayTeype;
    private PayTypeDialogAdapter payTeypeAdapter;


    public PayTypeDialog(Context context, ArrayList<UISingleChoiceEntity> dList,
                         IPayTypeDialogInterface dialogInterface) {
        super(context, R.style.dialog_common);
        this.context = context;
        this.dList = dList;
        this.dialogInterface = dialogInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_type_dialog_layout);
        setCanceledOnTouchOutside(false);
        // Must run before initView, because the adapter receives sellectPosition only when it is
        // constructed.
        preselectDefaultPayType();
        initView();
        initListener();
    }

    // Preselects the first pay type marked as default
    private void preselectDefaultPayType() {
        // Only the type of the first entry is checked. Other lists leave the selection at -1. For
        // example, if entries 1 and 3 are both flagged isDefined, position 1 wins because the loop
        // breaks at the first match.
        if (dList != null && dList.size() > 0) {
            if (dList.get(0).object instanceof OrderDetailEntity.PayType) {
                for (int x = 0; x < dList.size(); x++) {
                    OrderDetailEntity.PayType payType = (OrderDetailEntity.PayType) dList.get(x).object;
                    if (payType.isDefined) {
                        sellectPosition = x;
                        break;
                    }
                }
            }
        }
    }

    private void initView() {
        pay = (TextView) findViewById(R.id.paydialog_button);
        dismiss = (TextView) findViewById(R.id.dismiss);
        // Passing this lets the adapter call payTypeItemCallBack whenever the user picks a cell.
        payTeypeAdapter = new PayTypeDialogAdapter(context, dList, sellectPosition,this);
        rePayTeype = (RecyclerView) findViewById(R.id.rePayTypeView);
        rePayTeype.setLayoutManager(new GridLayoutManager(context, 3));
        rePayTeype.setAdapter(payTeypeAdapter);
    }

    private void initListener() {
        pay.setOnClickListener(this);
        dismiss.setOnClickListener(this);
    }

    @Override
    public void payTypeItemCallBack(int position) {
        // Only records the index. Nothing is sent until the pay button is pressed.
        sellectPosition = position;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paydialog_button:
                // With no choice made, a short toast asks the user to pick a payment method and no
                // callback fires.
                if (sellectPosition != -1) {
                    dialogInterface.payTypeDialogCallBack(dList.get(sellectPosition).object);
                } else {
                    Toast.makeText(context, "请选择支付方式", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.dismiss:
                dismiss();
                break;
        }
    }
}
