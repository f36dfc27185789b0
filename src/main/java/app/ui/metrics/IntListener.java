/*
 * Callback that receives a single int value.
 */
package app.ui.metrics;

public interface IntListener {
  void onValue(int value);
}
