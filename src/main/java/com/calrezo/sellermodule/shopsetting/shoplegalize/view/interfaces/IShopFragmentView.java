/*
 * Callbacks for a shop form: photo selection, submit, applying as a person or an enterprise, and
 * reporting an existing area; getShopParams returns the form fields as a string map.
 */
package com.calrezo.sellermodule.shopsetting.shoplegalize.view.interfaces;

import java.util.Map;

public interface IShopFragmentView {

    void onSelectLicensePhoto(String btnDesc);

    void onSelectBusinessPhotoBg(String btnDesc);

    void onShopSubmit();

    void onApplyForPerson();

    void onApplyForEnterprise();

    void areaExist(String desc);

    Map<String,String> getShopParams();

    void onSelectBusinessPhotoFace(String btnDesc);
}
