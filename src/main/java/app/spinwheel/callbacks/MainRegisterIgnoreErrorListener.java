package app.spinwheel.callbacks;

public final class MainRegisterIgnoreErrorListener implements b.a.b.p.a_2 {
    public static final MainRegisterIgnoreErrorListener instance = new MainRegisterIgnoreErrorListener();

    @Override
    public final void a(b.a.b.t error) {
        // errors are ignored
    }
}
