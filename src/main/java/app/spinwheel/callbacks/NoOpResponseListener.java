package app.spinwheel.callbacks;

public final class NoOpResponseListener implements b.a.b.p.b_2 {
    public static final NoOpResponseListener INSTANCE = new NoOpResponseListener();

    @Override 
    public final void a(Object str) {

    }
}
