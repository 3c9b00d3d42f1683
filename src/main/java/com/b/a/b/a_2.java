package com.b.a.b;

import android.widget.TextView;

import rx.b_2;

/**
 * Observable of the text of a {@link TextView}; the current text is emitted on subscribe.
 */
public final class a_2 {

    /**
     * Each subscription gets its own text listener, created by b.
     */
    public static b_2<CharSequence> a(TextView view) {
        com.b.a.a.a_2.a(view, "view == null");
        return b_2.a(new b(view));
    }


}
