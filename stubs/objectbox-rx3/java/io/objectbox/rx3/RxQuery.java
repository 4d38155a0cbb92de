/*
 * Stand-in for io.objectbox:objectbox-rxjava3, which is not served here: only RxQuery.observable,
 * the one member the SDK calls. It emits query.find() on subscription and after every change to
 * the query's box, and cancels the data subscription when the observer disposes.
 */
package io.objectbox.rx3;

import java.util.List;

import io.objectbox.query.Query;
import io.objectbox.reactive.DataSubscription;
import io.reactivex.rxjava3.core.Observable;

public abstract class RxQuery {

    private RxQuery() {
    }

    /** The query's results, at subscription and again at each change of its box. */
    public static <T> Observable<List<T>> observable(final Query<T> query) {
        return Observable.create(emitter -> {
            // query.subscribe() delivers the current result at once, then one per change.
            final DataSubscription subscription = query.subscribe().observer(data -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(data);
                }
            });
            emitter.setCancellable(subscription::cancel);
        });
    }
}
