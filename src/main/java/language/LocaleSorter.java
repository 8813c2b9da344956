package language;

import kotlin.collections.CollectionsKt;
import model.LanguageItem;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public final class LocaleSorter {
    public static final List SUPPORTED_LANGUAGE_TAGS;
    public static final List SUPPORTED_LANGUAGES;
    public static final LanguageItem DEFAULT_LANGUAGE = new LanguageItem("default", 2131951737, 2131951738);
    public final Context context;

    static {
        // Tags use the resource-qualifier form with "-r" before the region ("pt-rBR").
        // SUPPORTED_LANGUAGES writes regions as "zh-CN", so the two lists cannot be matched by
        // plain string comparison.
        String[] tags = {"af", "am", "az", "be", "bn", "bn-rBD", "ca", "ceb", "cs", "et", "fa", "gl", "ga", "gu", "ha", "hr", "hu", "ig", "in", "jv", "kk", "km", "kn", "ml", "mr", "ms", "my", "ne", "nl", "pa", "ps", "ro", "sd", "si", "sk", "sl", "sr", "su", "ta", "te", "tg", "uk", "ur", "uz", "yo", "ar", "da", "de", "el", "es", "es-rES", "es-rUS", "ru", "it", "ja", "fi", "tl", "fr", "ko", "fr-rCA", "hi", "no", "vi", "pt", "pt-rBR", "pl", "sv", "th", "tr", "zh", "zh-rCN", "zh-rHK", "zh-rTW"};
        SUPPORTED_LANGUAGE_TAGS = CollectionsKt.listOf(tags);
        // The order given here is kept. Only sortLanguages returns a reordered copy.
        SUPPORTED_LANGUAGES = CollectionsKt.listOf(new LanguageItem[]{new LanguageItem("en", 2131951746, 2131951745), new LanguageItem("es", 2131952119, 2131952118), new LanguageItem("de", 2131951834, 2131951833), new LanguageItem("pt", 2131952064, 2131952063), new LanguageItem("hi", 2131951849, 2131951848), new LanguageItem("vi", 2131952158, 2131952157), new LanguageItem("ar", 2131951665, 2131951664), new LanguageItem("fr", 2131951828, 2131951827), new LanguageItem("in", 2131951854, 2131951853), new LanguageItem("fil", 2131951822, 2131951821), new LanguageItem("th", 2131952132, 2131952131), new LanguageItem("zh-CN", 2131951697, 2131951696), new LanguageItem("ja", 2131951860, 2131951859), new LanguageItem("ko", 2131951862, 2131951861), new LanguageItem("it", 2131951857, 2131951856), new LanguageItem("nl", 2131951743, 2131951742), new LanguageItem("tr", 2131952144, 2131952143)});
    }

    public LocaleSorter(Context context) {
        this.context = context;
    }

    /**
     * The input list is never reordered. toArray copies it, and Arrays.sort on objects is stable,
     * so items with equal names keep their input order.
     */
    public final List sortLanguages(List list) {
        LanguageComparator languageComparator = new LanguageComparator(list, this);
        if (list.size() <= 1) {
            return CollectionsKt.toList(list);
        }
        Object[] array = list.toArray(new Object[0]);
        if (array.length > 1) {
            Arrays.sort(array, languageComparator);
        }
        // The result is fixed-size: set works, but add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList(array);
    }
}
