/*
 * Holds the static language catalogue and sorts LanguageItem lists by their localized names.
 * sortLanguages creates a LanguageComparator that reads this instance's context to resolve each
 * item's name resource, so the context decides the display language of the sort keys.
 */
package language;

import kotlin.collections.CollectionsKt;
import model.LanguageItem;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import com.dalravik.noisereduser.removenoise.manipulation.R;

public final class LocaleSorter {
    public static final List SUPPORTED_LANGUAGE_TAGS;
    public static final List SUPPORTED_LANGUAGES;
    /**
     * Kept outside SUPPORTED_LANGUAGES, so callers must add it themselves if they need it.
     */
    public static final LanguageItem DEFAULT_LANGUAGE = new LanguageItem("default", R.string.language_default, R.string.language_default_local);
    public final Context context;

    static {
        // Region variants use the Android resource qualifier form with "-r", such as "pt-rBR",
        // unlike the BCP 47 style "zh-CN" used in SUPPORTED_LANGUAGES.
        String[] tags = {"af", "am", "az", "be", "bn", "bn-rBD", "ca", "ceb", "cs", "et", "fa", "gl", "ga", "gu", "ha", "hr", "hu", "ig", "in", "jv", "kk", "km", "kn", "ml", "mr", "ms", "my", "ne", "nl", "pa", "ps", "ro", "sd", "si", "sk", "sl", "sr", "su", "ta", "te", "tg", "uk", "ur", "uz", "yo", "ar", "da", "de", "el", "es", "es-rES", "es-rUS", "ru", "it", "ja", "fi", "tl", "fr", "ko", "fr-rCA", "hi", "no", "vi", "pt", "pt-rBR", "pl", "sv", "th", "tr", "zh", "zh-rCN", "zh-rHK", "zh-rTW"};
        SUPPORTED_LANGUAGE_TAGS = CollectionsKt.listOf(tags);
        // Each entry pairs a code with two string resources; the comparator sorts only by the
        // first resource, nameRes, and ignores the second.
        SUPPORTED_LANGUAGES = CollectionsKt.listOf(new LanguageItem[]{new LanguageItem("en", R.string.language_en, R.string.language_en_local), new LanguageItem("es", R.string.language_es, R.string.language_es_local), new LanguageItem("de", R.string.language_de, R.string.language_de_local), new LanguageItem("pt", R.string.language_pt, R.string.language_pt_local), new LanguageItem("hi", R.string.language_hi, R.string.language_hi_local), new LanguageItem("vi", R.string.language_vi, R.string.language_vi_local), new LanguageItem("ar", R.string.language_ar, R.string.language_ar_local), new LanguageItem("fr", R.string.language_fr, R.string.language_fr_local), new LanguageItem("in", R.string.language_in, R.string.language_in_local), new LanguageItem("fil", R.string.language_fil, R.string.language_fil_local), new LanguageItem("th", R.string.language_th, R.string.language_th_local), new LanguageItem("zh-CN", R.string.language_zh_cn, R.string.language_zh_cn_local), new LanguageItem("ja", R.string.language_ja, R.string.language_ja_local), new LanguageItem("ko", R.string.language_ko, R.string.language_ko_local), new LanguageItem("it", R.string.language_it, R.string.language_it_local), new LanguageItem("nl", R.string.language_nl, R.string.language_nl_local), new LanguageItem("tr", R.string.language_tr, R.string.language_tr_local)});
    }

    public LocaleSorter(Context context) {
        this.context = context;
    }

    /**
     * Never sorts the input in place. It returns a new list, and lists of zero or one element come
     * back as a copy without any name lookups.
     */
    public final List sortLanguages(List list) {
        LanguageComparator languageComparator = new LanguageComparator(list, this);
        if (list.size() <= 1) {
            return CollectionsKt.toList(list);
        }
        // The array is a fresh copy, because toArray allocates a new array whenever the one passed
        // in is too small.
        Object[] array = list.toArray(new Object[0]);
        if (array.length > 1) {
            // Arrays.sort on objects is stable, so items whose names compare equal keep their
            // input order.
            Arrays.sort(array, languageComparator);
        }
        // The result is a fixed-size list backed by the sorted array, so add and remove throw.
        return Arrays.asList(array);
    }
}
