package com.b.a.b;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.b_2;
import rx.h;

final class b implements b_2.a_2 {
    final TextView a;
    b(TextView view) {
        this.a = view;
    }

    public void a(final h<? super CharSequence> subscriber) {
        com.b.a.a.a_2.a();

        // A new watcher is made per subscriber, and the unsubscribe action removes exactly this
        // instance, so both must refer to the same object.
        final TextWatcher watcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                                    int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Changes that arrive after unsubscribing but before the watcher is removed are
                // dropped.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(s);
                }
            }

            @Override public void afterTextChanged(Editable s) {
            }
        };
        this.a.addTextChangedListener(watcher);

        subscriber.add(new rx.a.a_2() {
            @Override protected void a() {
                b.this.a.removeTextChangedListener(watcher);
            }
        });

        // Emit initial value.
        subscriber.onNext(this.a.getText());
    }

    @Override
    public void call(Object o) {
        // Forwards to a with an unchecked cast.
        a((h) o);
    }
}
