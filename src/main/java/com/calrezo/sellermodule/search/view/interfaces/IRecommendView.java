package com.calrezo.sellermodule.search.view.interfaces;

/**
 * 推荐
 */
public interface IRecommendView extends ISearchAllView{

}
