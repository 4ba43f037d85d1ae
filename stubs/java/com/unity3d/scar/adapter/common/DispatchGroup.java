// Stand-in for Unity Ads' dispatch group: counts pending requests and runs the given task once none is left.
package com.unity3d.scar.adapter.common;

public class DispatchGroup {
    private int pending;
    private Runnable task;

    public synchronized void enter() {
        pending++;
    }

    public void leave() {
        Runnable ready;
        synchronized (this) {
            pending--;
            ready = takeTaskIfDone();
        }
        if (ready != null) {
            ready.run();
        }
    }

    public void notify(Runnable runnable) {
        Runnable ready;
        synchronized (this) {
            task = runnable;
            ready = takeTaskIfDone();
        }
        if (ready != null) {
            ready.run();
        }
    }

    private Runnable takeTaskIfDone() {
        Runnable ready = pending <= 0 ? task : null;
        if (ready != null) {
            task = null;
        }
        return ready;
    }
}
