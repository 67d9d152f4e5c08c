/*
 * Gives a component an observer that handles only create and attach. Create runs onCreate once,
 * attach runs onAttached each time, and every other event is ignored.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.LifecycleOwner;

public abstract class SimpleLifecycleComponent extends AbstractLifecycleComponent {

    final SimpleLifecycleObserver mCompLifecycle = new SimpleLifecycleObserver();


    @Override
    public final LifecycleOwner.LifecycleObserver getLifecycleObserver() {
        return mCompLifecycle;
    }

    public final class SimpleLifecycleObserver implements LifecycleOwner.LifecycleObserver {

        /**
         * 0 until the first create, then 1; it never moves past 1, so later create calls do
         * nothing.
         */
        public int state;

        @Override
        public final void performCreate(LifecycleOwner owner, BizContext context) {
            if (state > 0) return;
            state = 1;
            onCreate(context);
        }

        @Override
        public final void performStart(LifecycleOwner owner) {

        }

        @Override
        public final void performStop(LifecycleOwner owner) {

        }

        @Override
        public final void performResume(LifecycleOwner owner) {

        }

        @Override
        public final void performPause(LifecycleOwner owner) {

        }

        @Override
        public final void performDestroy(LifecycleOwner owner) {

        }

        /**
         * Has no state guard, so onAttached runs on every call, even before create.
         */
        @Override
        public final void performAttached(LifecycleOwner owner) {
            onAttached();
        }
    }
}
