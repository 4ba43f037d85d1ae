package app.spinwheel.callbacks;

public final class NoOpErrorListener2 implements b.a.b.p.a_2 {
    public static final NoOpErrorListener2 INSTANCE = new NoOpErrorListener2();

    @Override
    public final void a(b.a.b.t error) {
        // errors are ignored
    }
}
