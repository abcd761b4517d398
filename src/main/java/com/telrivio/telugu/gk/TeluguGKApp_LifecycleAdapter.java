/*
 * Forwards lifecycle events of an observed owner to TeluguGKApp. Only ON_START reaches the
 * receiver, as a call to onMoveToForeground; every other event, including the on-any pass, does
 * nothing.
 */
package com.telrivio.telugu.gk;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class TeluguGKApp_LifecycleAdapter implements GeneratedAdapter {
    final TeluguGKApp mReceiver;

    TeluguGKApp_LifecycleAdapter(TeluguGKApp receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is given, the call runs only if the logger approves it.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            return;
        }
    }
}
