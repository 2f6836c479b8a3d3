/*
 * Converts locale lists between platform Configuration objects and LocaleListCompat by way of
 * language-tag strings, and copies changed locales into a third configuration.
 */
package app.ui;

import android.content.res.Configuration;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import app.lottery.VersionCompat;

public abstract class ConfigLocales {
    public static void copyLocales(Configuration configuration, Configuration configuration2, Configuration configuration3) {
        LocaleList locales = configuration.getLocales();
        LocaleList locales2 = configuration2.getLocales();
        // When the second configuration's locales match the first's, the third is left unchanged;
        // e.g. en and vi differ, so the third gets vi along with the legacy locale field.
        if (VersionCompat.localeListEquals(locales2, locales)) {
            return;
        }
        configuration3.setLocales(locales2);
        configuration3.locale = configuration2.locale;
    }

    public static LocaleListCompat localeFromConfiguration(Configuration configuration) {
        return LocaleListCompat.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void setDefaultLocale(LocaleListCompat localeList) {
        // Replaces the process-wide default locale list.
        LocaleList.setDefault(LocaleList.forLanguageTags(localeList.toLanguageTags()));
    }

    public static void applyLocale(Configuration configuration, LocaleListCompat localeList) {
        configuration.setLocales(LocaleList.forLanguageTags(localeList.toLanguageTags()));
    }
}
