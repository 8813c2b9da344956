/*
 * Wraps a PremiumRepository as a Kotlin Function0. Invoking it queries purchases and returns Unit,
 * so it can go wherever a no-argument Kotlin lambda is expected.
 */
package actions;

import billing.PremiumRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Work handed to the billing connection; kind 9 restores purchases.
 */
public final class RepositoryAction implements Function0 {
    public final int kind;
    public final PremiumRepository repository;

    public RepositoryAction(int kind, PremiumRepository repository) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public Object invoke() {
        this.repository.queryPurchases();
        return Unit.INSTANCE;
    }
}
