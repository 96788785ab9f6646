/*
 * Orders brand entries by their one-character sortLetter so that "@" comes first, "#" comes last
 * and letters fall alphabetically in between.
 */
package com.cyvirel.esunny.mbl.main.presenter;

import com.cyvirel.esunny.mbl.main.model.BrandCollectionModel;

import java.util.Comparator;

public class BrandCollectionComparetor implements Comparator<BrandCollectionModel>
{

  @Override
  public int compare(BrandCollectionModel o1, BrandCollectionModel o2)
  {
    // Every entry must already have a non-null sortLetter from convertDataBean, or this call
    // throws.
    if (o1.getSortLetter().equals(o2.getSortLetter()))
    {
      return 0;
    } else if (o1.getSortLetter().equals("@")
        || o2.getSortLetter().equals("#"))
    {
      return -1;
    } else if (o1.getSortLetter().equals("#")
        || o2.getSortLetter().equals("@"))
    {
      // Example: o1 "#" and o2 "B" fail both earlier tests and return 1, so "#" sorts after every
      // letter.
      return 1;
    } else
    {
      return o1.getSortLetter().compareTo(o2.getSortLetter());
    }
  }
}
