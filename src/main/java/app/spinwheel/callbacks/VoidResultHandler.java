package app.spinwheel.callbacks;

import b.d.a.a.i.e_2;

public final class VoidResultHandler implements e_2 {
    public static final VoidResultHandler INSTANCE = new VoidResultHandler();
    @Override
    public final void c(Object result) {
    }
}
