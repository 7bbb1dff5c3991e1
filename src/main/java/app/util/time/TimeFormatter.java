/*
 * Formats millisecond durations as zero-padded minute and second strings and picks the matching
 * unit word from string resources. formatMinutes combines the minute count with minuteLabel,
 * passing the device language uppercased because the label methods only test for "RU". The three
 * label methods share one scheme for minutes, hours and seconds: in "RU" a value from 5 to 20
 * takes the many-form resource and other values go by last digit, while any other language uses
 * the singular resource for exactly 1. adsDisabledElapsed separately reads a stored timestamp from
 * shared preferences and returns the time passed since it.
 */
package app.util.time;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.Locale;

import media.fairytale.kidssongs.R;

public final class TimeFormatter {

    public static final long adsDisabledElapsed(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.shared_file_name), Context.MODE_PRIVATE);
        // A missing key defaults to 0, so the result is then the full current epoch time in
        // milliseconds.
        long disabledTime = sp.getLong("ADS_DISABLED_TIME", 0L);
        // Negative if the stored time lies ahead of the device clock.
        return new Date().getTime() - disabledTime;
    }

    public static final String formatMinutes(long millis, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Locale locale = Locale.getDefault();
        String languageCode = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(languageCode, "locale.language");

        // toUpperCase with no argument uses the default locale; the result is only compared
        // against "RU".
        String language = languageCode.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(language, "(this as java.lang.String).toUpperCase()");
        // Keeps only the minutes within the current hour: 3,725,000 ms leaves 125,000 after
        // removing whole hours, which gives 2.
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);

        StringBuilder padded = new StringBuilder();
        String result;

        // One-digit counts get a leading zero, so 2 minutes formats as "02" followed by a space
        // and the label.
        if (minutes < 10) {
            padded.append('0');
            padded.append(minutes);
            result = padded.toString();
        } else {
            result = String.valueOf(minutes);
        }

        // The label is chosen from the unpadded count, so 1 minute yields "01" with the singular
        // form.
        return result + " " + minuteLabel(minutes, context, language);
    }

    /**
     * Same minute extraction and padding as formatMinutes without a label: 600,000 ms gives "10",
     * and 3,660,000 ms gives "01" because the hour is dropped.
     */
    public static final String paddedMinutes(long millis) {
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        String result;
        if (minutes < 10) {
            StringBuilder padded = new StringBuilder();
            padded.append('0');
            padded.append(minutes);

            result = padded.toString();
        } else {
            result = String.valueOf(minutes);
        }

        return result;
    }

    public static final String paddedSeconds(long millis) {
        // Seconds within the current minute: 65,400 ms leaves 5,400, giving 5 and then "05"; the
        // 400 ms remainder is truncated.
        long secs = (millis % (1000 * 60)) / 1000;
        String result;

        if (secs < 10) {
            StringBuilder padded = new StringBuilder();
            padded.append('0');
            padded.append(secs);

            result = padded.toString();
        } else {
            result = String.valueOf(secs);
        }
        return result;
    }

    /**
     * The language argument must already be uppercased. Only "RU" selects the three-form rule.
     * Anything else gets R.string.minuta for exactly 1 and R.string.minut otherwise.
     */
    public static final String minuteLabel(long minutes, Context context, String language) {
        // Under "RU" the 5..20 check comes first, so 11 to 14 get minut rather than a last-digit
        // form; after that the last digit decides: 21 gives minuta, 23 minuty, 25 and 30 minut.
        String minutesString;

        if (Intrinsics.areEqual(language, "RU")) {
            if (minutes >= 5 && minutes <= 20) {
                String string = context.getString(R.string.minut);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.minut)");
                minutesString = string;
            } else {
                switch ((int) (minutes % 10)) {
                    case 1:
                        String string2 = context.getString(R.string.minuta);
                        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.minuta)");
                        minutesString = string2;
                        break;
                    case 2:
                    case 3:
                    case 4:
                        String string3 = context.getString(R.string.minuty);
                        Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.minuty)");
                        minutesString = string3;
                        break;
                    default:
                        String string4 = context.getString(R.string.minut);
                        Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.minut)");
                        minutesString = string4;
                        break;
                }
            }
        } else if (minutes == 1L) {
            String string5 = context.getString(R.string.minuta);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.minuta)");
            minutesString = string5;
        } else {
            String string6 = context.getString(R.string.minut);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.minut)");
            minutesString = string6;
        }

        return minutesString;
    }

    /**
     * Same scheme as minuteLabel over hour resources: 3 or 24 hours take the 2-to-4 resource, 11
     * takes chasov, 21 takes chas; language must already be uppercased.
     */
    public static final String hourLabel(long hours, Context context, String language) {
        String hoursString;
        if (Intrinsics.areEqual(language, "RU")) {
            if (hours >= 5 && hours <= 20) {
                String string = context.getString(R.string.chasov);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.chasov)");
                hoursString = string;
            } else {
                switch ((int) (hours % 10)) {
                    case 1:
                        String string2 = context.getString(R.string.chas);
                        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.chas)");
                        hoursString = string2;
                        break;
                    case 2:
                    case 3:
                    case 4:
                        String string3 = context.getString(R.string.chasа);
                        Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.chasа)");
                        hoursString = string3;
                        break;
                    default:
                        String string4 = context.getString(R.string.chasov);
                        Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.chasov)");
                        hoursString = string4;
                        break;
                }
            }
        } else if (hours == 1L) {
            String string5 = context.getString(R.string.chas);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.chas)");
            hoursString = string5;
        } else {
            String string6 = context.getString(R.string.chasov);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.chasov)");
            hoursString = string6;
        }

        return hoursString;
    }

    /**
     * Same scheme over second resources: 1 and 31 take secunda, 22 takes secundy, 15 and 40 take
     * secund; a lowercase "ru" falls to the non-RU branch.
     */
    public static final String secondLabel(long seconds, Context context, String language) {
        String secondsString;

        if (Intrinsics.areEqual(language, "RU")) {
            if (seconds >= 5 && seconds <= 20) {
                String string = context.getString(R.string.secund);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.secund)");
                secondsString = string;
            } else {
                switch ((int) (seconds % 10)) {
                    case 1:
                        String string2 = context.getString(R.string.secunda);
                        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.secunda)");
                        secondsString = string2;
                        break;
                    case 2:
                    case 3:
                    case 4:
                        String string3 = context.getString(R.string.secundy);
                        Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.secundy)");
                        secondsString = string3;
                        break;
                    default:
                        String string4 = context.getString(R.string.secund);
                        Intrinsics.checkNotNullExpressionValue(string4, "context.getString(R.string.secund)");
                        secondsString = string4;
                        break;
                }
            }
        } else if (seconds == 1L) {
            String string5 = context.getString(R.string.secunda);
            Intrinsics.checkNotNullExpressionValue(string5, "context.getString(R.string.secunda)");
            secondsString = string5;
        } else {
            String string6 = context.getString(R.string.secund);
            Intrinsics.checkNotNullExpressionValue(string6, "context.getString(R.string.secund)");
            secondsString = string6;
        }

        return secondsString;
    }

}
