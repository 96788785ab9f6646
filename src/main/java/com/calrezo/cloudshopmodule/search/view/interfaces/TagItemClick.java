/*
 * Generic click callback that receives the clicked view, its item of type K and its position.
 */
package com.calrezo.cloudshopmodule.search.view.interfaces;

import android.view.View;

public interface TagItemClick <K> {
    void onItemClick(View view, K k, int position);
}
