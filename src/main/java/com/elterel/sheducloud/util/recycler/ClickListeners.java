/*
 * Container for the item-click callback interface, which reports the clicked view and its
 * position.
 */
package com.elterel.sheducloud.util.recycler;

import android.view.View;

public abstract class ClickListeners {

    public interface OnItemClickListener {
        void onItemClick(View view,int pos);
    }

}
