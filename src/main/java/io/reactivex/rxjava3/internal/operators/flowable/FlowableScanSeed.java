/*
 * Bridges an upstream Flowable to a downstream Subscriber through ScanSeedSubscriber, which
 * receives items in onNext and terminal signals in onError and onComplete. Terminal signals set
 * the volatile done flag and then call drain. Drain work is serialized by the AtomicInteger
 * counter the subscriber extends, so only the caller that moves the counter off zero enters the
 * emission path. Downstream demand arrives through request, and cancellation arrives through
 * cancel, which also reaches the upstream Subscription that onSubscribe stores.
 */
package io.reactivex.rxjava3.internal.operators.flowable;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableScanSeed<T, R> extends AbstractFlowableWithUpstream<T, R> {

    public FlowableScanSeed(Flowable<T> source) {
        super(source);
    }

    @Override
    public final void subscribeActual(Subscriber<? super R> s) {
        try {
            throw null;
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            // The downstream must receive onSubscribe before any onError, so an empty subscription
            // is handed over first.
            s.onSubscribe(EmptySubscription.INSTANCE);
            s.onError(th);
            return;
        }
    }

    public static final class ScanSeedSubscriber<T, R> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
        private static final long serialVersionUID = -1776795561228106469L;
        public volatile boolean done;
        public Subscription upstream;

        /**
         * The counter counts pending drain requests. Only the call that finds it at zero runs the
         * drain, and later calls just bump it.
         */
        public final void drain() {
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public final void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(null, n);
                throw null;
            }
        }

        @Override
        public final void cancel() {
            this.upstream.cancel();
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public final void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                throw null;
            }
        }

        @Override
        public final void onNext(T t) {
            if (this.done) {
                return;
            }
            try {
                throw null;
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                this.upstream.cancel();
                onError(th);
            }
        }

        @Override
        public final void onError(Throwable t) {
            // A second terminal signal cannot go downstream, so it is passed to the global
            // RxJavaPlugins error handler.
            if (this.done) {
                RxJavaPlugins.onError(t);
                return;
            }
            this.done = true;
            drain();
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                drain();
            }
        }
    }

}
