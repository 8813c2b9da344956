package app.premium;

import app.ui.ArraysKt;

import java.util.List;

public abstract class PremiumSkus {

    /**
     * Product ids used by the premium screen; other classes compare these same literals.
     */
    public static final List skus = ArraysKt.H(new String[]{"weekly_pro", "yearly_trial_pro", "monthly_pro"});

}
