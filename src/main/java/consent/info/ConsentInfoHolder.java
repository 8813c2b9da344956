package consent.info;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.lifecycle.a0_2;

import com.google.android.gms.internal.consent_sdk.Y0_2;
import com.google.android.gms.internal.consent_sdk.a3_2;
import com.google.android.gms.internal.consent_sdk.c_2;

public final class ConsentInfoHolder {
    public static volatile ConsentInfoHolder instance;
    public static final a0_2 instanceFactory = new a0_2(20);
    public final Y0_2 consentInformation;

    public ConsentInfoHolder(Context context) {
        // Fetched once per holder; the cast throws ClassCastException if the stored object is not
        // a Y0_2.
        Y0_2 information = (Y0_2) ((a3_2) c_2.u(context).h).d();
        Intrinsics.checkNotNullExpressionValue(information, "getConsentInformation(...)");
        this.consentInformation = information;
    }
}
