/*
 * An immutable holder for a list of languages, with equality and hashing taken from the list's
 * contents.
 */
package language;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LanguageListResult {
    public final List languages;

    public LanguageListResult(List languages) {
        this.languages = languages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageListResult)) {
            return false;
        }
        LanguageListResult languageListResult = (LanguageListResult) obj;
        // Intrinsics.areEqual tolerates null lists on either side.
        return Intrinsics.areEqual(this.languages, languageListResult.languages);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this needs languages to be non-null.
        return this.languages.hashCode();
    }

    @Override
    public final String toString() {
        return "LanguageListResult(languages=" + this.languages + ")";
    }
}
