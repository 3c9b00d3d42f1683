package com.b.a.b;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;

final class b implements Observable.OnSubscribe {
    final TextView a;
    b(TextView view) {
        this.a = view;
    }

    public void a(final Subscriber<? super CharSequence> subscriber) {
        com.jakewharton.rxbinding.internal.Preconditions.checkUiThread();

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

        subscriber.add(new rx.android.MainThreadSubscription() {
            @Override protected void onUnsubscribe() {
                b.this.a.removeTextChangedListener(watcher);
            }
        });

        // Emit initial value.
        subscriber.onNext(this.a.getText());
    }

    @Override
    public void call(Object o) {
        // Forwards to a with an unchecked cast.
        a((Subscriber) o);
    }
}
