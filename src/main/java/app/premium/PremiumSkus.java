/*
 * Product ids that formatPrice treats as subscriptions priced through offer phases.
 */
package app.premium;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class PremiumSkus {

    public static final List skus = CollectionsKt.listOf(new String[]{"weekly_pro", "yearly_trial_pro", "monthly_pro"});

}
