/*
 * Declares a parallel operator whose per-rail subscribers, plain and conditional, share
 * BaseRunOnSubscriber. Each subscriber is a Subscription to its downstream, a Subscriber to its
 * upstream rail and a Runnable. Upstream terminal signals and downstream requests all funnel into
 * the same AtomicInteger counter, and only the call that raises it from zero proceeds. The
 * cancelled, done and error fields are the state these callbacks share with run.
 * MultiWorkerCallback is an inner class that receives a Scheduler.Worker together with an int
 * index.
 */
package io.reactivex.rxjava3.internal.operators.parallel;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.SchedulerMultiWorkerSupport;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import io.reactivex.rxjava3.parallel.ParallelFlowable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ParallelRunOn<T> extends ParallelFlowable<T> {

    @Override
    public void subscribe(Subscriber<? super T>[] subscribers) {
        throw null;
    }

    @Override
    public int parallelism() {
        throw null;
    }

    public final class MultiWorkerCallback implements SchedulerMultiWorkerSupport.WorkerCallback {
        @Override
        public void onWorker(int i, Scheduler.Worker w) {
            throw null;
        }
    }

    public static final class RunOnConditionalSubscriber<T> extends BaseRunOnSubscriber<T> {
        private static final long serialVersionUID = 1075119423897941642L;

        @Override
        public final void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                throw null;
            }
        }

        @Override
        public final void run() {
            throw null;
        }
    }

    public static final class RunOnSubscriber<T> extends BaseRunOnSubscriber<T> {
        private static final long serialVersionUID = 1075119423897941642L;

        @Override
        public final void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                throw null;
            }
        }

        @Override
        public final void run() {
            throw null;
        }
    }

    public abstract static class BaseRunOnSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription, Runnable {
        private static final long serialVersionUID = 9222303586456402150L;
        public volatile boolean cancelled;
        public volatile boolean done;
        public Throwable error;
        public int sourceMode;
        public Subscription upstream;

        @Override
        public final void cancel() {
            // The cancelled check makes repeated cancel calls cancel the upstream only once.
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.cancel();
                throw null;
            }
        }

        @Override
        public final void onComplete() {
            // A duplicate onComplete, after completion or after an error, is ignored.
            if (!this.done) {
                this.done = true;
                if (getAndIncrement() == 0) {
                    throw null;
                }
            }
        }

        @Override
        public final void onError(Throwable t) {
            // An error arriving after termination cannot reach the rail's downstream, so it goes
            // to RxJavaPlugins instead.
            if (this.done) {
                RxJavaPlugins.onError(t);
                return;
            }
            // The error is written before the volatile done flag, so any thread that reads done as
            // true also sees this error.
            this.error = t;
            this.done = true;
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override
        public final void onNext(T t) {
            // Items arriving after a terminal signal are dropped.
            if (!this.done) {
                throw null;
            }
        }

        @Override
        public final void request(long n) {
            // validate rejects non-positive amounts, so only positive demand is added and can lead
            // to a drain.
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(null, n);
                if (getAndIncrement() == 0) {
                    throw null;
                }
            }
        }
    }

}
