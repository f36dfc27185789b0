/*
 * Two-method callback interface that delivers onStart and onStop notifications to its
 * implementers.
 */
package net.melsatia;

public interface LifecycleListener {
    void onStart();

    void onStop();
}
