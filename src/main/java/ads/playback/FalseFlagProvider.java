package ads.playback;

/**
 * The constructor argument is ignored, and a() always returns false.
 */
public final class FalseFlagProvider implements f.t.y.c_2.b {
    public FalseFlagProvider(h.o.b.a isEnabled) {}

    @Override
    public final boolean a() {
        return false;
    }
}
