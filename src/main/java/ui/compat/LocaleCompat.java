package ui.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

import localization.LocaleSet;

public abstract class LocaleCompat {
    public static void syncLocales(Configuration source, Configuration dest, Configuration result) {
        LocaleList sourceLocales = source.getLocales();
        LocaleList destLocales = dest.getLocales();

        if (!androidx.appcompat.widget.j0_2.A(destLocales, sourceLocales)) {
            // The locale list and the single locale field are copied together so that result stays
            // consistent.
            result.setLocales(destLocales);
            result.locale = dest.locale;
        }
    }

    public static void applyAppLocales(LocaleSet locales) {
        // Locales are passed on through their language-tag string form.
        androidx.appcompat.widget.j0_2.u(androidx.appcompat.widget.j0_2.j(locales.impl.toLanguageTags()));
    }

    public static void applyLocales(Configuration configuration, LocaleSet locales) {
        configuration.setLocales(androidx.appcompat.widget.j0_2.j(locales.impl.toLanguageTags()));
    }

    public static LocaleSet getAppLocales(Configuration configuration) {
        return LocaleSet.forLanguageTags(androidx.appcompat.widget.j0_2.o(configuration.getLocales()));
    }
}
