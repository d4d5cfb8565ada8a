/*
 * Static helpers that move locale lists between Configuration objects and LocaleSet. The
 * conversion in both directions goes through a language-tag string. syncLocales copies the
 * destination's locales into a result configuration only when they differ from the source.
 */
package ui.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

import localization.LocaleSet;

public abstract class LocaleCompat {
    public static void syncLocales(Configuration source, Configuration dest, Configuration result) {
        LocaleList sourceLocales = source.getLocales();
        LocaleList destLocales = dest.getLocales();

        // When the lists are equal, result is left untouched; otherwise both the locale list and
        // the single locale field are set from dest.
        if (!destLocales.equals(sourceLocales)) {
            result.setLocales(destLocales);
            result.locale = dest.locale;
        }
    }

    public static void applyAppLocales(LocaleSet locales) {
        // This sets the process-wide default locale list, not one configuration's list.
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.impl.toLanguageTags()));
    }

    public static void applyLocales(Configuration configuration, LocaleSet locales) {
        configuration.setLocales(LocaleList.forLanguageTags(locales.impl.toLanguageTags()));
    }

    public static LocaleSet getAppLocales(Configuration configuration) {
        return LocaleSet.forLanguageTags(configuration.getLocales().toLanguageTags());
    }
}
