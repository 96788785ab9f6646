/*
 * Displays a supplier's profile as plain text: name, main categories, brands, address and contact
 * phone. The supplier id arrives through the fragment arguments and is handed out by
 * getSupplierId, and filledData writes a SupplierInfoBean's fields into the five text views. Those
 * views are bound in initView, so filledData only works after initView has run.
 */
package com.calrezo.cloudshopmodule.supplierHome.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvirel.baseframework.mvp.interfaces.RequiresPresenter;
import com.calrezo.cloudshopmodule.R;
import com.calrezo.cloudshopmodule.supplierHome.model.entity.SupplierHomeStoreEntity;
import com.calrezo.cloudshopmodule.supplierHome.presenter.SupplierIntroducePresenter;
import com.calrezo.cloudshopmodule.supplierHome.view.interfaces.SupplierIntroduceView;
import com.calrezo.commonframework.common.base.BaseCommonFragment;

@RequiresPresenter(SupplierIntroducePresenter.class)
public class SupplierIntroduceFragment extends BaseCommonFragment<SupplierIntroducePresenter> implements SupplierIntroduceView{
    private String supplierId;
    private TextView nameTv;
    private TextView mainCategsTv;
    private TextView brandsTv;
    private TextView supplierAddrTv;
    private TextView phoneTv;

    /**
     * The id is stored under the "supplierId" key that onCreate reads back into the field.
     */
    public static SupplierIntroduceFragment newInstance(String supplierid){
        SupplierIntroduceFragment supplierIntroduceFragment=new SupplierIntroduceFragment();
        Bundle bundle=new Bundle();
        bundle.putString("supplierId",supplierid);
        supplierIntroduceFragment.setArguments(bundle);
        return supplierIntroduceFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            supplierId=getArguments().getString("supplierId");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_supplier_introduce;
    }

    @Override
    public void initView(View v) {
        getToolbar().setVisibility(View.GONE);
        nameTv=(TextView) v.findViewById(R.id.name_tv);
        mainCategsTv=(TextView) v.findViewById(R.id.main_categs_tv);
        brandsTv=(TextView) v.findViewById(R.id.brands_tv);
        supplierAddrTv=(TextView) v.findViewById(R.id.supplier_addr);
        phoneTv=(TextView) v.findViewById(R.id.contact_phone);
    }

    /**
     * Copies each field directly into its view, with no formatting or check for missing values.
     */
    @Override
    public void filledData(SupplierHomeStoreEntity.SupplierInfoBean supplierInfo){
        nameTv.setText(supplierInfo.getSupplierName());
        mainCategsTv.setText(supplierInfo.getMainCategs());
        brandsTv.setText(supplierInfo.getBrands());
        supplierAddrTv.setText(supplierInfo.getSupplierAddr());
        phoneTv.setText(supplierInfo.getContactPhone());
    }

    @Override
    public String getSupplierId() {
        return supplierId;
    }
}
