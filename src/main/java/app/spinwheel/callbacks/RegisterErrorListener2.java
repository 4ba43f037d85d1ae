package app.spinwheel.callbacks;

public final class RegisterErrorListener2 implements b.a.b.p.a_2 {
    public static final RegisterErrorListener2 INSTANCE = new RegisterErrorListener2();

    @Override
    public final void a(b.a.b.t error) {
        // Errors are ignored.
    }
}
