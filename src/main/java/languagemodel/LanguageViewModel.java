package languagemodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/** The language screen's list of languages (a LanguageListResult) and whether it is loading. */
public final class LanguageViewModel extends AndroidViewModel {
    public final MutableLiveData languages = new MutableLiveData();
    public final MutableLiveData loadState = new MutableLiveData(Boolean.FALSE);

    public LanguageViewModel(Application application) {
        super(application);
    }
}
