// Stand-in for RxLife (com.rxjava.rxlife.h_2), which is not served: binds a request's result to
// a lifecycle owner, so it reaches the main thread only while the owner is alive.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class h_2 {
    private final LifecycleOwner owner;

    private h_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static h_2 c(LifecycleOwner owner) {
        return new h_2(owner);
    }

    public boolean isActive() {
        return owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
