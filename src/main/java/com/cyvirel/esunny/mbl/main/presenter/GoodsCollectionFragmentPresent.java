/*
 * Presenter for the goods collection screen that loads a page of collected goods on attach and
 * deletes selected entries. Both operations call GoodsCollectionModel.getGoodsCollection and
 * differ only in the "type" value and the other parameters. The returned list goes to the view's
 * load or delete callbacks, and only while mView is non-null.
 */
package com.cyvirel.esunny.mbl.main.presenter;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.main.model.GoodsCollectionModel;
import com.cyvirel.esunny.mbl.main.view.IGoodsCollectionFragmentView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsCollectionFragmentPresent extends BaseCloudCommonPresenter<IGoodsCollectionFragmentView>
{
  @Override
  protected void onAttachView(IGoodsCollectionFragmentView view)
  {
    super.onAttachView(view);
    // The first request on attach asks for page 1 with 20 items per page.
    getGoodsCollectionData(20, 1);
  }

  /**
   * Needs at least one bpid: with none, lastIndexOf returns -1 and deleteCharAt throws
   * StringIndexOutOfBoundsException.
   */
  public void deleteGoodsCollectionData(String... bpids)
  {
    Map<String, String> map = new HashMap<>();
    map.put("type", "del");
    StringBuilder delete = new StringBuilder();
    for(String bpid:bpids){
      delete.append(bpid+",");
    }
    // Example: ("7", "9") builds "7,9," and removing the last comma leaves "7,9".
    delete.deleteCharAt(delete.lastIndexOf(","));
    map.put("bpid",delete.toString());
    GoodsCollectionModel.getGoodsCollection(map).compose(new CloudCommonTransformer<>(mView)).subscribe(new CloudDefaultSubscriber<List<GoodsCollectionModel>>(mView)
    {
      @Override
      public void onNext(List<GoodsCollectionModel> value)
      {
        super.onNext(value);

        if (GoodsCollectionFragmentPresent.this.mView != null)
        {
          // The delete reply has the same list type as a fetch and is handed to deleteDataSuccess
          // as it is.
          GoodsCollectionFragmentPresent.this.mView.deleteDataSuccess(value);

        }
      }

      @Override
      public void onError(Throwable e)
      {
        super.onError(e);

        if (GoodsCollectionFragmentPresent.this.mView != null)
        {
          GoodsCollectionFragmentPresent.this.mView.deleteDataError();

        }
      }
    });

  }

  public void getGoodsCollectionData(int pagesize, int currentPage)
  {
    Map<String, String> map = new HashMap<>();
    // The numbers are sent as decimal strings because the request map holds only String values.
    map.put("pageSize",  pagesize+"");
    map.put("currentPage", currentPage+"");
    map.put("type", "get");
    GoodsCollectionModel.getGoodsCollection(map).compose(new CloudCommonTransformer<>(mView)).subscribe(new CloudDefaultSubscriber<List<GoodsCollectionModel>>(mView)
    {
      @Override
      public void onError(Throwable e)
      {
        super.onError(e);

        if (GoodsCollectionFragmentPresent.this.mView != null)
        {
          GoodsCollectionFragmentPresent.this.mView.loadError();

        }
      }

      @Override
      public void onNext(List<GoodsCollectionModel> value)
      {
        super.onNext(value);

        if (GoodsCollectionFragmentPresent.this.mView != null)
        {
          GoodsCollectionFragmentPresent.this.mView.loadDataSuccess(value);

        }
      }


    });


  }
}
