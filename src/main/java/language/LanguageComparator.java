/*
 * Orders LanguageItem objects by display name, trying each item's string resource and falling back
 * to its code when the lookup throws.
 */
package language;


import model.LanguageItem;

import android.content.Context;


import java.util.Comparator;
import java.util.List;

public final class LanguageComparator implements Comparator {
    public final LocaleSorter sorter;

    /**
     * The list argument is not stored or read.
     */
    public LanguageComparator(List list, LocaleSorter localeSorter) {
        this.sorter = localeSorter;
    }

    @Override
    public final int compare(Object first, Object second) {
        LanguageItem languageItem = (LanguageItem) first;
        LocaleSorter localeSorter = this.sorter;
        Context context = localeSorter.context;
        Object string;
        try {
            // Any Throwable, including a missing resource, is caught, so a bad resource id never
            // aborts the sort.
            string = context.getString(languageItem.nameRes);
        } catch (Throwable th) {
            string = null;
        }
        // Fall back to the language code when the name lookup failed.
        String name = (String) (string == null ? languageItem.code : string);
        LanguageItem otherItem = (LanguageItem) second;
        Context otherContext = localeSorter.context;
        Object otherString;
        try {
            otherString = otherContext.getString(otherItem.nameRes);
        } catch (Throwable th) {
            otherString = null;
        }
        String otherName = (String) (otherString == null ? otherItem.code : otherString);
        // The same reference, including two nulls, gives 0, and a null name sorts first. Otherwise
        // String.compareTo orders by UTF-16 code units, not locale collation: names "de" and "en"
        // give a negative result, so "de" sorts before "en".
        return name == otherName ? 0 : name == null ? -1 : otherName == null ? 1 : name.compareTo(otherName);
    }
}
