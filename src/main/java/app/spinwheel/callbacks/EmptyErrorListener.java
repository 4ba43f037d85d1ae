package app.spinwheel.callbacks;

public final class EmptyErrorListener implements b.a.b.p.a_2 {
    public static final EmptyErrorListener INSTANCE = new EmptyErrorListener();

    @Override
    public final void a(b.a.b.t error) {
        // Errors are ignored.
    }
}
