/*
 * Plain mutable holder for a timestamp and an enabled flag, with no behavior.
 */
package app.spinwheel.callbacks;

public class OfferCompletionState {
   public long timestamp;
   public boolean isEnabled;
}
