/*
 * Lets the user pick a province and then a city from a bundled JSON asset, stacking one
 * SelectAddressFragment per level in fl_root, and returns the choice to the caller. onCreate loads
 * the list, adding a leading "全部" entry at both levels, then forward pushes the level-0 fragment.
 * getData supplies the list for the current level, setSelectPos records a choice, and forward,
 * back and over move through the stack. currentFragmentIndex, fragmentList and selectPos hold the
 * shared state. over builds an Address from selectPos and finishes with RESULT_OK, while the back
 * key pops one level and closes once none remain.
 */
package com.calrezo.sellermodule.search.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.cyvirel.baseframework.address.AddressModel;
import com.cyvirel.baseframework.common.utils.CloseUtils;
import com.cyvirel.baseframework.common.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.calrezo.sellermodule.R;
import com.calrezo.sellermodule.search.model.viewmodel.Address;
import com.calrezo.sellermodule.search.view.ui.fragment.SelectAddressFragment;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends FragmentActivity {

    public static final String RETRUN_DATA = "return_data";
    /**
     * Number of levels, province then city; it bounds forward and over and matches the lengths of
     * selectPos and titles.
     */
    public final int MAX = 2;

    public List<AddressModel> addressModelList;
    private List<Fragment> fragmentList;
    /**
     * -1 means no level is shown yet; after each forward or back it equals fragmentList.size() -
     * 1.
     */
    private int currentFragmentIndex = -1;

    /**
     * Entry 0 at each level is the inserted "全部" item, so the default picks it.
     */
    private int[] selectPos = new int[]{0, 0};//省/市  默认都定位到第一个

    private String[] titles = {"请选择省", "请选择市"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_address);
        initVars();
    }

    public void initVars() {
        getAddress();
        fragmentList = new ArrayList<>();
        forward();
    }

    /** 读取assests中的json文件 */
    private void getAddress() {
        InputStream is = null;
        try {
            is = getResources().getAssets().open("address.json");
            // The whole asset is read into a buffer sized by available() and decoded as UTF-8; any
            // exception is printed and swallowed.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            String result = new String(buffer, "utf-8");
            addressModelList = (List) JsonUtils.parseJsonList(result, new TypeToken<List<AddressModel>>(){}.getType());
            if(addressModelList != null) {
                int size = addressModelList.size();
                final AddressModel addressModel = new AddressModel();
                addressModel.setName("全部");
                // Inserting at 0 shifts every parsed province up by one; for example, 34 parsed
                // provinces become indexes 1 to 34.
                addressModelList.add(0, addressModel);
                // 省份列表已在开头插入"全部"，原有省份位于 1..size
                for(int i = 1;i <= size;i++) {
                    final AddressModel am = addressModelList.get(i);
                    if (am != null && am.getCities() != null) {
                        final AddressModel tmp = new AddressModel();
                        tmp.setName("全部");
                        // Each province that has a city list gets its own leading "全部" entry;
                        // provinces without cities are left unchanged.
                        am.getCities().add(0, tmp);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtils.close(is);
        }
    }

    /**
     * Pushes the next level's fragment, tagged with its title, and hides the current one; it does
     * nothing once level 1 is showing.
     */
    public void forward() {
        int next = currentFragmentIndex + 1;
        if(next < MAX) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            SelectAddressFragment addressFragment = new SelectAddressFragment();
            Bundle bundle = new Bundle();
            // The fragment learns its level only from this "fragment_index" argument.
            bundle.putInt("fragment_index", next);
            addressFragment.setArguments(bundle);
            fragmentList.add(addressFragment);//add in list
            if(currentFragmentIndex > -1 && currentFragmentIndex < fragmentList.size()) {
                ft.hide(fragmentList.get(currentFragmentIndex));
            }
            ft.add(R.id.fl_root, addressFragment, titles[next]);
            // Commits even after the activity has saved its state, accepting that this change can
            // be lost on restore.
            ft.commitAllowingStateLoss();
            currentFragmentIndex++;
        }

    }

    /**
     * Pops the top level from both the list and the manager and shows the level below; backing out
     * of level 0 drops the index to -1, which finishes the activity.
     */
    public void back() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.remove(fragmentList.remove(currentFragmentIndex));//remove current fragment
        int last = currentFragmentIndex - 1;
        if(last > -1 && last < fragmentList.size()) {
            ft.show(fragmentList.get(last));
        }
        ft.commitAllowingStateLoss();
        currentFragmentIndex--;
        if(currentFragmentIndex < 0) finish();
    }

    //地址选定后,通过 setResult 返回给调用方
    public void over(){
        List<AddressModel> addressModels = addressModelList;
        AddressModel addressModel;
        final Address address = new Address();
        // Walks down the levels using selectPos; for example, {3, 2} takes province 3 from the top
        // list, then city 2 from that province's cities.
        for(int i = 0; i < MAX; i++) {
            addressModel = addressModels.get(selectPos[i]);
            if (i == 0) {
                address.setProvinceName(addressModel.getName());
                address.setProvinceCode(addressModel.getCode());
            } else if (i == 1) {
                address.setCityName(addressModel.getName());
                address.setCityCode(addressModel.getCode());
            } else {
                address.setAreaName(addressModel.getName());
                address.setAreaCode(addressModel.getCode());
            }

            addressModels = addressModel.getCities();
            // A province with no city list ends the walk, so the city fields of the Address stay
            // unset.
            if(addressModels == null) break;
        }
        Intent intent = new Intent();
        intent.putExtra(RETRUN_DATA, address);
        setResult(RESULT_OK, intent);
        finish();
    }

    public List<AddressModel> getData() {
        List<AddressModel> data = addressModelList;
        // Follows selectPos down currentFragmentIndex levels: level 0 gets the province list, and
        // level 1 gets the cities of the province at selectPos[0].
        for(int i=0;i<currentFragmentIndex;i++) {
            data = data.get(selectPos[i]).getCities();
        }
        return data;
    }

    /**
     * index must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
     */
    public void setSelectPos(int index, int select) {
        selectPos[index] = select;
    }

    /**
     * The back key is always consumed to pop one level instead of using the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        if(KeyEvent.KEYCODE_BACK == keyCode) {
            back();
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

}
