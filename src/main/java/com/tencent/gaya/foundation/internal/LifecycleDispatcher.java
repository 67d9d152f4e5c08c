/*
 * Fans each lifecycle event out to every registered observer, passing the shared BizContext only
 * on create. Observers are kept in a concurrent key set, so registering or unregistering during a
 * dispatch does not throw, and the order in which observers are called is not defined.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.LifecycleOwner;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 基础组件生命周期分发器，
 * 用于管理和分发组件的生命周期事件
 */
public final class LifecycleDispatcher implements LifecycleOwner {

    //组件的上下文
    final BizContext context;

    //已注册的生命周期观察者
    Set<LifecycleObserver> observers = ConcurrentHashMap.newKeySet();
    Map<LifecycleObserver, Boolean> observerFlags;

    /**
     * The same set as observers, viewed only for iteration.
     */
    final Iterable<LifecycleObserver>
            iterableObservers = observers;

    public LifecycleDispatcher(BizContext ctx) {
        this.context = ctx;
    }

    @Override
    public final void dispatchOnCreate() {
        for (LifecycleObserver l : iterableObservers) {
            l.performCreate(this, context);
        }
    }

    @Override
    public final void dispatchOnDestroy() {
        for (LifecycleObserver l : iterableObservers) {
            l.performDestroy(this);
        }
    }

    @Override
    public final void dispatchOnPause() {
        for (LifecycleObserver l : iterableObservers) {
            l.performPause(this);
        }
    }

    /**
     * Resume also delivers attach to each observer, right after its resume call; no other event
     * does.
     */
    @Override
    public final void dispatchOnResume() {
        for (LifecycleObserver l : iterableObservers) {
            l.performResume(this);
            l.performAttached(this);
        }
    }

    @Override
    public final void dispatchOnStart() {
        for (LifecycleObserver l : iterableObservers) {
            l.performStart(this);
        }
    }

    @Override
    public final void dispatchOnStop() {
        for (LifecycleObserver l : iterableObservers) {
            l.performStop(this);
        }
    }

    /**
     * Adding an observer that is already present has no effect, since the set holds each observer
     * once.
     */
    @Override
    public final void registerObserver(LifecycleObserver observer) {
        observers.add(observer);
    }

    @Override
    public final void unregisterObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

}
