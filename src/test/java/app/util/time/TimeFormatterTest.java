/*
 * Covers TimeFormatter: the zero-padded minute and second parts of a millisecond count, plural
 * labels chosen per language from resources, and the time elapsed since the stored ads-disabled
 * moment.
 */
package app.util.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import media.fairytale.kidssongs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TimeFormatterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void padsMinutesAndSecondsOfMilliseconds() {
        assertEquals("02", TimeFormatter.paddedMinutes(125_000));
        // 7,140,000 ms is 119 minutes, and only the minutes within the hour, 59, are shown.
        assertEquals("59", TimeFormatter.paddedMinutes(3_540_000 + 3_600_000));
        // 65,000 ms is one minute and five seconds, giving 05.
        assertEquals("05", TimeFormatter.paddedSeconds(65_000));
        assertEquals("42", TimeFormatter.paddedSeconds(42_000));
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianWordsFollowTheCount() {
        assertEquals("минута", TimeFormatter.minuteLabel(1, context, "RU"));
        assertEquals("минуты", TimeFormatter.minuteLabel(3, context, "RU"));
        // 11 takes the same form as 25, while 21 takes the form of 1, so the choice depends on the
        // last digits and not on the count being one.
        assertEquals("минут", TimeFormatter.minuteLabel(11, context, "RU"));
        assertEquals("минута", TimeFormatter.minuteLabel(21, context, "RU"));
        assertEquals("минут", TimeFormatter.minuteLabel(25, context, "RU"));
        assertEquals("часа", TimeFormatter.hourLabel(22, context, "RU"));
        assertEquals("секунд", TimeFormatter.secondLabel(20, context, "RU"));
    }

    @Test
    public void otherLanguagesTellOneFromMany() {
        assertEquals("minute", TimeFormatter.minuteLabel(1, context, "EN"));
        // Outside Russian only a count of exactly one is singular, so 21 is plural.
        assertEquals("minutes", TimeFormatter.minuteLabel(21, context, "EN"));
        assertEquals("hours", TimeFormatter.hourLabel(3, context, "EN"));
        assertEquals("second", TimeFormatter.secondLabel(1, context, "EN"));
    }

    @Test
    public void formatMinutesUsesTheDeviceLanguage() {
        // Sets the JVM default locale, which formatMinutes reads in place of a language argument.
        Locale.setDefault(Locale.ENGLISH);
        // 3,725,000 ms is 62 minutes and 5 seconds; the padded within-hour minutes, 02, get the
        // plural label.
        assertEquals("02 minutes", TimeFormatter.formatMinutes(3_725_000, context));
        assertEquals("01 minute", TimeFormatter.formatMinutes(60_000, context));
    }

    @Test
    public void adsDisabledElapsedReadsTheStoredTime() {
        long now = new Date().getTime();
        // With nothing stored, the result is at least the current time, as if counted from time
        // zero.
        assertTrue(TimeFormatter.adsDisabledElapsed(context) >= now);
        context.getSharedPreferences(context.getString(R.string.shared_file_name), Context.MODE_PRIVATE)
                .edit().putLong("ADS_DISABLED_TIME", now - 60_000).commit();
        long elapsed = TimeFormatter.adsDisabledElapsed(context);
        // Sixty seconds ago, plus up to ten seconds of slack for the test run.
        assertTrue(elapsed >= 60_000 && elapsed < 70_000);
    }
}
