// Stand-in for the banner library's page holder (names as OfficeFragment uses them): builds and fills one page view.
package com.bigkoo.convenientbanner.b;

import android.content.Context;
import android.view.View;

public interface b<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
