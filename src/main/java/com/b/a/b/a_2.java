package com.b.a.b;

import android.widget.TextView;

import rx.Observable;

/**
 * Observable of the text of a {@link TextView}; the current text is emitted on subscribe.
 */
public final class a_2 {

    /**
     * Each subscription gets its own text listener, created by b.
     */
    public static Observable<CharSequence> a(TextView view) {
        com.jakewharton.rxbinding.internal.Preconditions.checkNotNull(view, "view == null");
        return Observable.create(new b(view));
    }


}
