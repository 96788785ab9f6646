/*
 * Runs a bottom dialog for choosing a province, city and area in turn. prepare must be called
 * first to load the region tree; show then resets the in-progress Address, builds the dialog on
 * first use and lists provinces. Each pick in onPick stores the code and name in selecting and
 * moves one level down through showLevel, until a node has no children or an area is chosen, when
 * the dialog closes and the listener gets the result. level, levelData and selecting are shared
 * between the list click, the title click and showLevel.
 */
package com.cyvirel.baseframework.address;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvirel.baseframework.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 省 → 市 → 区 逐级选择的底部弹框，数据取自 assets/address.json。
 * 标题显示已选的部分，点击可回到该级；current 中已有编码的项以 selectedColor 标出。
 */
public class ChooseAddressUtil_1 {

    private Context context;
    /**
     * Starts empty, so show before prepare, or after a failed load, lists nothing.
     */
    private List<AddressModel> provinces = new ArrayList<>();

    private Dialog dialog;
    private TextView tvPath;
    private ListView listView;
    private Address current;
    /**
     * The Address built in the current session; the listener receives this same instance, and show
     * starts a new one, so a later session does not change a result already handed out.
     */
    private Address selecting;
    private AddressSelectListener listener;
    private int selectedColor;
    private List<AddressModel> levelData;
    /**
     * 0 for provinces, 1 for cities, 2 for areas, always the level last passed to showLevel;
     * levelData holds that level's list, which list clicks index into.
     */
    private int level;

    /**
     * 读入地区数据
     */
    public void prepare(Context context) {
        this.context = context;
        try {
            InputStream is = context.getAssets().open("address.json");
            // The buffer is sized by available() and filled by one read, and only the n bytes read
            // are decoded as UTF-8.
            byte[] buffer = new byte[is.available()];
            int n = is.read(buffer);
            is.close();
            provinces = new Gson().fromJson(new String(buffer, 0, n, "utf-8"), new TypeToken<List<AddressModel>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * current marks previously chosen codes in the lists and may be null, and selectedColor is the
     * colour int for those rows. Call after prepare, since the dialog is built with the context
     * stored there.
     */
    public void show(Address current, AddressSelectListener listener, int selectedColor) {
        this.current = current;
        this.listener = listener;
        this.selectedColor = selectedColor;
        selecting = new Address();
        if (dialog == null) {
            // The dialog and its views are built once and reused; later calls replace only the
            // listener, colour and current address.
            createDialog();
        }
        showLevel(0, provinces);
        dialog.show();
    }

    private void createDialog() {
        dialog = new Dialog(context, R.style.XDialogStyle);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tvPath = new TextView(context);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 14);
        tvPath.setPadding(pad, pad, pad, pad);
        tvPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回到上一级
                if (level == 2) {
                    // findByCode falls back to the first province when the stored code is not
                    // found; at level 0 a tap on the title does nothing.
                    showLevel(1, findByCode(provinces, selecting.getProvinceCode()).getCities());
                } else if (level == 1) {
                    showLevel(0, provinces);
                }
            }
        });
        root.addView(tvPath);
        listView = new ListView(context);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().heightPixels / 2));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // levelData is the list behind the current adapter, so the position maps straight
                // to the tapped region.
                onPick(levelData.get(position));
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Bottom gravity and full width place the dialog as a sheet along the lower edge, with the
        // list fixed at half the screen height.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void onPick(AddressModel model) {
        List<AddressModel> next = model.getCities();
        if (level == 0) {
            selecting.setProvinceCode(model.getCode());
            selecting.setProvinceName(model.getName());
        } else if (level == 1) {
            selecting.setCityCode(model.getCode());
            selecting.setCityName(model.getName());
        } else {
            selecting.setAreaCode(model.getCode());
            selecting.setAreaName(model.getName());
        }
        // Example: picking a city whose cities list is empty ends the session at level 1 with no
        // area set; at level 2 the session always ends, whatever the area's children.
        if (level < 2 && next != null && !next.isEmpty()) {
            showLevel(level + 1, next);
        } else {
            dialog.dismiss();
            // The dialog is already dismissed when the listener runs.
            listener.onAddressSelected(selecting);
        }
    }

    /**
     * Clears the parts of selecting below the shown level, sets the title and installs a fresh
     * adapter. Example: going back from areas to cities clears city and area but keeps the
     * province, and the title reads the province name followed by "  请选择".
     */
    private void showLevel(final int level, final List<AddressModel> data) {
        this.level = level;
        this.levelData = data;
        // Used as is only at level 2, where it is the province and city joined by a space, since
        // the area was cleared earlier; levels 0 and 1 overwrite it below.
        String path = selecting.getFullAddress(" ");
        if (level == 0) {
            // Going back to provinces starts a new Address instead of clearing the old fields.
            selecting = new Address();
            path = "";
        } else if (level == 1) {
            selecting.setCityCode(null);
            selecting.setCityName(null);
            path = selecting.getProvinceName();
        }
        selecting.setAreaCode(null);
        selecting.setAreaName(null);
        tvPath.setText(TextUtils.isEmpty(path) ? "请选择" : path + "  请选择");
        // Takes the code from current that belongs to this level; e.g. at level 1, rows whose code
        // equals current's city code are drawn in selectedColor and all others in dark grey.
        final String currentCode = current == null ? null
                : level == 0 ? current.getProvinceCode() : level == 1 ? current.getCityCode() : current.getAreaCode();
        listView.setAdapter(new AddressAdapter(data) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                boolean selected = currentCode != null && currentCode.equals(getItem(position).getCode());
                tv.setTextColor(selected ? selectedColor : Color.DKGRAY);
                return tv;
            }
        });
    }

    /**
     * Linear search by code; with no match it returns the first element, and on an empty list
     * get(0) throws IndexOutOfBoundsException.
     */
    private static AddressModel findByCode(List<AddressModel> list, String code) {
        for (AddressModel model : list) {
            if (TextUtils.equals(model.getCode(), code)) {
                return model;
            }
        }
        return list.get(0);
    }
}
