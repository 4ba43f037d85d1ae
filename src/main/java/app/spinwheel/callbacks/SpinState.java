package app.spinwheel.callbacks;

public class SpinState {
   public long timestamp;
   public boolean isEnabled;
}
