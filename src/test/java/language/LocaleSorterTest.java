/*
 * Checks that LocaleSorter orders LanguageItems by their shown name and falls back to an item's
 * code when no name is found. A plain Application keeps the app's own start-up from running.
 */
package language;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.LanguageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocaleSorterTest {
    private final LocaleSorter sorter = new LocaleSorter(ApplicationProvider.getApplicationContext());

    /**
     * Turns a list of LanguageItems into their codes, so orders compare as plain strings.
     */
    private List<String> codes(List<?> items) {
        List<String> codes = new ArrayList<>();
        for (Object item : items) {
            codes.add(((LanguageItem) item).code);
        }
        return codes;
    }

    @Test
    public void sortsTheLanguagesByTheirShownName() {
        // Sorted by shown name: Arabic comes first and Vietnamese last, while the codes fall in a
        // different order.
        List<?> sorted = sorter.sortLanguages(LocaleSorter.SUPPORTED_LANGUAGES);
        assertEquals(Arrays.asList("ar", "zh-CN", "nl", "en", "fil", "fr", "de", "hi", "in", "it", "ja", "ko", "pt", "es",
                "th", "tr", "vi"), codes(sorted));
        // The shared SUPPORTED_LANGUAGES list still begins with "en" after sorting, so
        // sortLanguages leaves its input in place.
        assertEquals("en", codes(LocaleSorter.SUPPORTED_LANGUAGES).get(0));
    }

    @Test
    public void aNameThatCannotBeFoundSortsByItsCode() {
        // An item whose code "Czech" has no known name. It sorts by the code itself, and "Czech"
        // comes before English because C sorts before E.
        LanguageItem unknown = new LanguageItem("Czech", 0, 0);
        LanguageItem english = (LanguageItem) LocaleSorter.SUPPORTED_LANGUAGES.get(0);
        assertEquals(Arrays.asList("Czech", "en"), codes(sorter.sortLanguages(Arrays.asList(english, unknown))));
    }
}
