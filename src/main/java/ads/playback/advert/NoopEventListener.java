package ads.playback.advert;

/**
 * Shared stateless instance whose callback ignores the status it receives.
 */
public final class NoopEventListener implements g.c.b.b.a.x.c_2 {
    public static final NoopEventListener INSTANCE = new NoopEventListener();

    @Override
    public final void a(g.c.b.b.a.x.b status) {}
}
