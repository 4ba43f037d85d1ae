package app.spinwheel.callbacks;

import b.a.b.p.a_2;
import b.a.b.t;

import com.cyrinex.earnmoney.spinwheel.MainRegister;

public final class NoOpErrorListener3 implements a_2 {
    public static final NoOpErrorListener3 INSTANCE = new NoOpErrorListener3();

    @Override
    public final void a(t error) {
        int flagsAttr = MainRegister.DEFAULT_FLAGS;
    }
}
