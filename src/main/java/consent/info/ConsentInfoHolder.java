/*
 * Keeps one process-wide consent-information object from the User Messaging Platform. getInstance
 * creates the holder lazily with double-checked locking, and the constructor fetches the
 * information once, from the application context.
 */
package consent.info;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

/** The app's one holder of the consent information that every ad manager asks before loading. */
public final class ConsentInfoHolder {
    /**
     * Volatile, so a thread that reads a non-null instance outside the lock also sees its fully
     * assigned field.
     */
    public static volatile ConsentInfoHolder instance;
    public final ConsentInformation consentInformation;

    public ConsentInfoHolder(Context context) {
        // Fetched once per holder.
        ConsentInformation information = UserMessagingPlatform.getConsentInformation(context);
        Intrinsics.checkNotNullExpressionValue(information, "getConsentInformation(...)");
        this.consentInformation = information;
    }

    public static ConsentInfoHolder getInstance(Context context) {
        ConsentInfoHolder holder = instance;
        if (holder == null) {
            synchronized (ConsentInfoHolder.class) {
                // Read again under the lock because another thread may have created the holder
                // between the first check and entering the block.
                holder = instance;
                if (holder == null) {
                    // The application context is used, so every caller's context yields the same
                    // holder, tied to the application's lifetime.
                    holder = new ConsentInfoHolder(context.getApplicationContext());
                    instance = holder;
                }
            }
        }
        return holder;
    }
}
