/*
 * Callback that receives a single float value.
 */
package app.ui.metrics;

public interface FloatListener {
  void onValue(float value);
}
