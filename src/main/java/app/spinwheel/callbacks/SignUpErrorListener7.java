package app.spinwheel.callbacks;

public final class SignUpErrorListener7 implements b.a.b.p.a_2 {
    public static final SignUpErrorListener7 instance = new SignUpErrorListener7();

    @Override
    public final void a(b.a.b.t error) {
        // errors are ignored
    }
}
