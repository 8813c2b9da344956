package app.adshow;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import builders.ViewModelBuilder;

import sharing.ShareHelper;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.AdPreferences;

import app.network.AppHelper;

import launch.LaunchActivityInjector;
import player.PlayerActivityInjector;
import editor.EditorActivityInjector;
import audio.AudioActivityInjector;
import exporting.ExportActivityInjector;
import converter.ConverterActivityInjector;
import tools.ToolActivityInjector;
import tools.ToolListActivityInjector;
import tools.ToolResultActivityInjector;
import premium.PremiumActivityInjector;

import android.app.Activity;

public final class ActivityComponent 
        implements LaunchActivityInjector, PlayerActivityInjector, EditorActivityInjector,
                   AudioActivityInjector, ExportActivityInjector, ConverterActivityInjector,
                   ToolActivityInjector, ToolListActivityInjector, ToolResultActivityInjector,
                   PremiumActivityInjector,
                   w7.a_2, x7.h_2, dagger.hilt.internal.GeneratedComponent {
    public final ActivityComponent selfRef = this;
    public final AppComponent appComponent;
    public final SingletonComponent singletonComponent;
    public final Activity activity;
    public final Provider activityHelperProvider;
    public final Provider sharePrefProvider;

    public ActivityComponent(AppComponent appComponent, SingletonComponent singletonComponent,
        AppHelper appModule, Activity activity) {
        this.appComponent = appComponent;
        this.singletonComponent = singletonComponent;
        this.activity = activity;
        // Both delegates are wrapped in DoubleCheck, so each is built once per ActivityComponent
        // and reused for that activity. caseId 0 is the adapter and 1 the delegate. switchId 0
        // routes to the branch that casts this back to ActivityComponent.
        this.activityHelperProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponent, this, 0, 0));
        this.sharePrefProvider = DoubleCheck.provider(new SwitchingProvider<Object>(appComponent, this, 1, 0));
    }

    /**
     * Builds ten fixed keys, each mapped to TRUE, and pairs them with a new ViewModelBuilder over
     * the app and singleton components. Returns a new instance on every call.
     */
    public final m3.b_2 createAdSchema() {
        // The 10 here and in the builder below matches the ten keys added, so adding a key means
        // raising both.
        k6.m_2.c(10, "expectedSize");
        I.d_2 builder = new I.d_2(10);
        Boolean value = Boolean.TRUE;
        builder.o("r2.e", value);
        builder.o("A2.p", value);
        builder.o("H2.b", value);
        builder.o("S1.j", value);
        builder.o("x2.b", value);
        builder.o("N2.h", value);
        builder.o("s2.b", value);
        builder.o("m2.b", value);
        builder.o("d2.b", value);
        builder.o("m2.d", value);
        k6.N_2 keys = builder.c();
        A7.b_2 keyMap = new A7.b_2(0, keys);
        SingletonComponent singleton = singletonComponent;
        AppComponent app = this.appComponent;
        ViewModelBuilder viewModelBuilder = new ViewModelBuilder(22, app, singleton);
        return new m3.b_2(13, keyMap, viewModelBuilder);
    }

    /**
     * Takes the shared AdPreferences singleton, and the null checks throw before ShareHelper is
     * built. The activity is cast, so a hosting activity of another type fails with
     * ClassCastException.
     */
    public final ShareHelper createShareHelper() {
        AdPreferences sharePref = (AdPreferences) appComponent.sharedPrefProvider.get();
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(sharePref, "sharePref");
        return new ShareHelper((i.g_2) activity, sharePref);
    }
}
