package app.spinwheel.callbacks;

public final class SpinWheelIgnoreResponseListener implements b.a.b.p.b_2 {
    public static final SpinWheelIgnoreResponseListener instance = new SpinWheelIgnoreResponseListener();

    @Override
    public final void a(final Object response) {
        // response is ignored
    }
}
