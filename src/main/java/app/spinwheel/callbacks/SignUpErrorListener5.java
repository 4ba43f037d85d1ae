package app.spinwheel.callbacks;

public final class SignUpErrorListener5 implements b.a.b.p.a_2 {
    public static final SignUpErrorListener5 INSTANCE = new SignUpErrorListener5();

    @Override
    public final void a(b.a.b.t error) {
        // Errors are ignored.
    }
}
