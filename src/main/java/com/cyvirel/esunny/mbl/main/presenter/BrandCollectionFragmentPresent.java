/*
 * Presenter for the brand collection screen: it loads the collection when a view attaches, sends
 * add and delete requests, and turns a flat brand list into alphabetical groups for display. Each
 * request goes through BrandCollectionModel and then a CloudCommonTransformer bound to the current
 * view. Its result reaches the matching view callback only while mView is non-null. The "type"
 * entry of each request map ("get", "add" or "del") selects the server operation.
 */
package com.cyvirel.esunny.mbl.main.presenter;

import com.cyvirel.esunny.mbl.common.base.BaseCloudCommonPresenter;
import com.cyvirel.esunny.mbl.http.rx.CloudCommonTransformer;
import com.cyvirel.esunny.mbl.http.rx.CloudDefaultSubscriber;
import com.cyvirel.esunny.mbl.main.adapter.DeleteOrAddBrandCollectionResponse;
import com.cyvirel.esunny.mbl.main.model.BrandCollectionModel;
import com.cyvirel.esunny.mbl.main.view.IBrandCollectionFragmentView;
import com.cyvirel.esunny.mbl.ui.lib.sortlist.CharacterParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandCollectionFragmentPresent extends BaseCloudCommonPresenter<IBrandCollectionFragmentView>
{
  @Override
  protected void onAttachView(IBrandCollectionFragmentView view)
  {
    super.onAttachView(view);
    // Loading starts as soon as a view attaches, so the first data arrives without any further
    // call from the view.
    getBrandCollectionData();
  }

  /**
   * Changes its input: each entry's sortLetter is overwritten and the list itself is sorted in
   * place. Every name must yield a non-empty pinyin string, or substring(0, 1) throws.
   */
  public List<List<BrandCollectionModel>> convertDataBean(List<BrandCollectionModel> brand)
  {
    //填充分组下标和拼音
    int i;
    for (i = 0; i < brand.size(); i++)
    {
      BrandCollectionModel brandModel = brand.get(i);
      // 汉字转换成拼音
      String pinyin = CharacterParser.getInstance().getSelling(brandModel.getName());
      // Example: a name whose pinyin starts with "b" gives "B"; one starting with a digit gives
      // "3", which fails the A–Z test below and becomes "#".
      String sortString = pinyin.substring(0, 1).toUpperCase();

      if (sortString.matches("[A-Z]"))
      {
        brandModel.setSortLetter(sortString.toUpperCase());
      }
      else
      {
        brandModel.setSortLetter("#");  //空出来的字段用“#”代替
      }

    }
    // Collections.sort is stable, so entries that share a letter keep their incoming order inside
    // each group built below.
    Collections.sort(brand, new BrandCollectionComparetor());

    // There is one bucket for each letter A–Z plus one for "#". sortLetter is always one of these
    // 27 values after the loop above, so map.get below never returns null.
    HashMap<Character, List<BrandCollectionModel>> map = new HashMap<>();
    for (i = 0; i <= 25; i++)
    {
      map.put((char) ('A' + i), new ArrayList<BrandCollectionModel>());
    }
    map.put('#', new ArrayList<BrandCollectionModel>());
    for (BrandCollectionModel databean : brand)
    {
      map.get(databean.getSortLetter().charAt(0)).add(databean);
    }

    // Empty letter buckets are skipped, so the result holds only non-empty groups from A to Z,
    // with "#" appended last; an empty input gives an empty list.
    List<List<BrandCollectionModel>> list = new ArrayList<>();
    for (i = 0; i < 26; i++)
    {
      if (map.get((char) ('A' + i)).size() == 0)
      {
        map.remove((char) ('A' + i));
      } else
      {
        list.add(map.get((char) ('A' + i)));
      }
    }

    if (map.get('#') != null && map.get('#').size() > 0)
    {
      list.add(map.get('#'));
    }

    return list;
  }


  /**
   * 获取我的品牌收藏
   */
  public void getBrandCollectionData()
  {
    Map<String, String> map = new HashMap<>();
    map.put("type", "get");
    // The fetch overrides onError(Throwable) and calls super first, so the base subscriber's
    // handling runs before loadError.
    BrandCollectionModel.getBrandCollection(map).compose(new CloudCommonTransformer<>(mView)).subscribe(new CloudDefaultSubscriber<List<BrandCollectionModel>>(mView)
    {
      @Override
      public void onError(Throwable e)
      {
        super.onError(e);

        // Skips the view callback when mView is null at the moment the result arrives.
        if (BrandCollectionFragmentPresent.this.mView != null)
        {
          BrandCollectionFragmentPresent.this.mView.loadError();

        }
      }

      @Override
      public void onNext(List<BrandCollectionModel> value)
      {
        super.onNext(value);

        if (BrandCollectionFragmentPresent.this.mView != null)
        {
          BrandCollectionFragmentPresent.this.mView.loadDataSuccess(value);

        }
      }


    });
  }

  /**
   * 品牌收藏添加接口
   */
  public void addBrandCollectionData(String brandid)
  {
    Map<String, String> map = new HashMap<>();
    map.put("type", "add");
    map.put("brandid", brandid);
    // Unlike the fetch, add and delete override the two-argument onError(code, msg), so addError
    // is triggered from that overload rather than from onError(Throwable).
    BrandCollectionModel.deleteOrAddBrandCollection(map).compose(new CloudCommonTransformer<>(mView)).subscribe(new CloudDefaultSubscriber<DeleteOrAddBrandCollectionResponse>(mView)
    {
      @Override
      public void onError(int code, String msg)
      {
        super.onError(code, msg);

        if (BrandCollectionFragmentPresent.this.mView != null)
        {
          BrandCollectionFragmentPresent.this.mView.addError();

        }
      }

      @Override
      public void onNext(DeleteOrAddBrandCollectionResponse value)
      {
        super.onNext(value);

        if (BrandCollectionFragmentPresent.this.mView != null)
        {
          BrandCollectionFragmentPresent.this.mView.addDataSuccess(value);

        }
      }


    });
  }

  /**
   * 品牌收藏删除接口
   */
  public void deleteBrandCollectionData(String bbrandids)
  {
    Map<String, String> map = new HashMap<>();
    map.put("type", "del");
    // bbrandids is sent unchanged under the "bbrandid" key; no splitting or joining happens here.
    map.put("bbrandid", bbrandids);
    BrandCollectionModel.deleteOrAddBrandCollection(map).compose(new CloudCommonTransformer<>(mView)).subscribe(new CloudDefaultSubscriber<DeleteOrAddBrandCollectionResponse>(mView)
    {
      @Override
      public void onError(int code, String msg)
      {
        super.onError(code, msg);

        if (BrandCollectionFragmentPresent.this.mView != null)
        {
          BrandCollectionFragmentPresent.this.mView.deleteError();

        }
      }

      @Override
      public void onNext(DeleteOrAddBrandCollectionResponse value)
      {
        super.onNext(value);

        if (BrandCollectionFragmentPresent.this.mView != null)
        {
          BrandCollectionFragmentPresent.this.mView.deleteDataSuccess(value);

        }
      }


    });
  }
}
