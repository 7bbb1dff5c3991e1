package ads.playback;

/**
 * The constructor argument is ignored, and onNavigateUp() always returns false.
 */
public final class FalseFlagProvider implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener {
    public FalseFlagProvider(kotlin.jvm.functions.Function0 isEnabled) {}

    @Override
    public final boolean onNavigateUp() {
        return false;
    }
}
