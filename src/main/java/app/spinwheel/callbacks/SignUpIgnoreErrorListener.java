package app.spinwheel.callbacks;

public final class SignUpIgnoreErrorListener implements b.a.b.p.a_2 {
    public static final SignUpIgnoreErrorListener instance = new SignUpIgnoreErrorListener();

    @Override
    public final void a(b.a.b.t error) {
        // errors are ignored
    }
}
