/*
 * Presenter for the collection screen; both toolbar handlers have empty bodies, so calling either
 * has no effect here.
 */
package com.cyvirel.esunny.mbl.main.presenter;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.main.view.IMyCollectionView;

public class MyCollectionPresent extends BaseCloudCommonPresenter<IMyCollectionView>
{
  public void clickToolbarBackkey()
  {
  }

  public void clickToolbarRightkey()
  {
  }
}
