/*
 * Maps lifecycle events onto overridable hooks through a state machine that drops repeated or
 * out-of-order events. state is 0 before create, then 1 created, 2 started, 3 resumed, 4 paused, 5
 * stopped and 6 destroyed. Destroy also unregisters the observer from the inherited
 * mSelfLifecycleOwner when it is set.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.LifecycleOwner;

/**
 * 跟踪组件生命周期的基础类
 */
public abstract class StateTrackingComponent extends AbstractLifecycleComponent {

    final StateTrackingObserver mCompLifecycle = new StateTrackingObserver();

    @Override
    public final LifecycleOwner.LifecycleObserver getLifecycleObserver() {
        return mCompLifecycle;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }


    public final class StateTrackingObserver implements LifecycleOwner.LifecycleObserver {

        public int state;

        @Override
        public final void performCreate(LifecycleOwner owner, BizContext context) {
            if (state > 0) return;
            state = 1;
            onCreate(context);
        }

        @Override
        public final void performStart(LifecycleOwner owner) {
            // Runs from any state below 2 or after a stop, so stop then start restarts at 2, while
            // start after pause is ignored.
            if (state >= 2 && state != 5) return;
            state = 2;
            onStart();
        }

        @Override
        public final void performStop(LifecycleOwner owner) {
            if (state >= 5) return;
            state = 5;
            onStop();
        }

        @Override
        public final void performResume(LifecycleOwner owner) {
            // Runs below 3 or after a pause, so pause then resume calls onResume again, while
            // resume after stop is ignored.
            if (state >= 3 && state != 4) return;
            state = 3;
            onResume();
        }

        @Override
        public final void performPause(LifecycleOwner owner) {
            // Any state below 4 can pause, including one that never resumed.
            if (state >= 4) return;
            state = 4;
            onPause();
        }

        @Override
        public final void performDestroy(LifecycleOwner owner) {
            if (state >= 6) return;
            state = 6;
            onDestroy();
            if (mSelfLifecycleOwner != null) {
                mSelfLifecycleOwner.unregisterObserver(mCompLifecycle);
            }
        }


        @Override
        public final void performAttached(LifecycleOwner owner) {
            onAttached();
        }
    }

}
