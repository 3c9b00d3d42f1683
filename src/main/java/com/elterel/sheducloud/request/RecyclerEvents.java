/*
 * Declares a click callback that receives the clicked View and its position.
 */
package com.elterel.sheducloud.request;

import android.view.View;

public abstract class RecyclerEvents {

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }
}
