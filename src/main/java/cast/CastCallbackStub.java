/*
 * Subclasses u1_2 and makes C1, q and x throw UnsupportedOperationException, so a subclass that
 * overrides only other callbacks fails at once if one of these three is invoked.
 */
package cast;

import android.view.Surface;

import com.google.android.gms.internal.cast.u1_2;

/**
 * Base callback whose unsupported methods throw {@link UnsupportedOperationException}.
 */
public abstract class CastCallbackStub extends u1_2 {
    @Override
    public void C1(
        int width,
        int height,
        Surface surface) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void q(
        boolean enabled) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void x() {
        throw new UnsupportedOperationException();
    }
}
