/*
 * Holds one brand entry of the user's brand collection and builds the network calls that fetch,
 * add or remove such entries. The fetch returns the list of entries, while add and delete share
 * one endpoint and return a response object. sortLetter is written by the presenter's
 * convertDataBean, which groups brands by the first letter of their name.
 */
package com.cyvirel.esunny.mbl.main.model;

import com.ea.net.transformer.DefaultTransformer;
import com.ea.net.transformer.SchedulerTransformer;
import com.cyvirel.esunny.mbl.http.RetrofitSingleton;
import com.cyvirel.esunny.mbl.main.adapter.DeleteOrAddBrandCollectionErrorTransform;
import com.cyvirel.esunny.mbl.main.adapter.DeleteOrAddBrandCollectionResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class BrandCollectionModel
{
  private String brandid;
  private String name;
  private String logo;
  private String bbrandid;
  private boolean isDelete;

  /**
   * A single uppercase letter A–Z or "#", set by convertDataBean and read by
   * BrandCollectionComparetor and by the grouping step that follows the sort.
   */
  private String sortLetter;

  public boolean isDelete()
  {
    return isDelete;
  }

  public void setDelete(boolean delete)
  {
    isDelete = delete;
  }

  public String getSortLetter()
  {
    return sortLetter;
  }

  public void setSortLetter(String sortLetter)
  {
    this.sortLetter = sortLetter;
  }

  public String getBbrandid()
  {
    return bbrandid;
  }

  public void setBbrandid(String bbrandid)
  {
    this.bbrandid = bbrandid;
  }

  public String getBrandid()
  {
    return brandid;
  }

  public void setBrandid(String brandid)
  {
    this.brandid = brandid;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getLogo()
  {
    return logo;
  }

  public void setLogo(String logo)
  {
    this.logo = logo;
  }


  public static Flowable<List<BrandCollectionModel>> getBrandCollection(Map<String, String> map)
  {
    // The map is passed to myBrandCollection unchanged; the presenter sets its "type" entry to
    // "get", and DefaultTransformer gives the composed stream the plain list type.
    return RetrofitSingleton.getInstance().getHttpApiService().myBrandCollection(map).compose(new DefaultTransformer<>());
  }

  public static Flowable<DeleteOrAddBrandCollectionResponse> deleteOrAddBrandCollection(Map<String, String> map)
  {
    // SchedulerTransformer is composed first and DeleteOrAddBrandCollectionErrorTransform second;
    // the "type" entry in the map ("add" or "del") picks the operation.
    return RetrofitSingleton.getInstance().getHttpApiService().DeleteOrAddMyBrandCollection(map).compose(new SchedulerTransformer<>()).compose(
        new DeleteOrAddBrandCollectionErrorTransform());
  }
}
