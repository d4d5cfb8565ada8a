/*
 * Wraps a platform LocaleList. forLanguageTags splits on commas, so "en-US,fr" gives two locales.
 */
package localization;

import android.os.LocaleList;

public final class LocaleSet {
    public final LocaleList impl;

    public LocaleSet(LocaleList impl) {
        this.impl = impl;
    }

    public static LocaleSet forLanguageTags(String tags) {
        return new LocaleSet(LocaleList.forLanguageTags(tags));
    }
}
