/*
 * Three constant sets of two integers each, created through Kotlin's setOf.
 */
package ads.playback.advert;

import java.util.Set;

public final class AdGroups {
    public static final Set<Integer> GROUP_ONE = kotlin.collections.SetsKt.setOf(new Integer[]{61, 64});
    public static final Set<Integer> GROUP_TWO = kotlin.collections.SetsKt.setOf(new Integer[]{62, 65});
    public static final Set<Integer> GROUP_THREE = kotlin.collections.SetsKt.setOf(new Integer[]{63, 66});
}
