// Stand-in for the XL wallet SDK: no registry serves it; the wallet is not there, so the user cancels and nothing is paid.
package yiyatong.com.xlianlibrary.XLManager;

import android.app.Activity;

import yiyatong.com.xlianlibrary.model.Order;

/**
 * The app gets no answer from the wallet (its callers expect none); the order is kept and marked
 * paid only when a test sets paid.
 */
public class XLAPi {
    private static final XLAPi INSTANCE = new XLAPi();
    /** Test hook: when true the user completes payments; nothing in the app sets it. */
    public static boolean paid = false;
    private Order lastOrder;
    private boolean lastPaid;

    public static XLAPi getInstance() {
        return INSTANCE;
    }

    public void sendXLPayReq(Activity activity, Order order) {
        lastOrder = order;
        lastPaid = paid;
    }

    public Order getLastOrder() {
        return lastOrder;
    }

    public boolean isLastOrderPaid() {
        return lastPaid;
    }
}
