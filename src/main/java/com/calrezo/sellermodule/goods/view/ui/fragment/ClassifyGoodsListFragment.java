/*
 * Declares an empty support-library Fragment with no views or behaviour of its own.
 */
package com.calrezo.sellermodule.goods.view.ui.fragment;

import android.support.v4.app.Fragment;

public class ClassifyGoodsListFragment extends Fragment {

}
