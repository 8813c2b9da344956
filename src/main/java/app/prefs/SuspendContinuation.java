/*
 * Continuation for a suspended call to SharedPreferencesMigration.shouldMigrate: it carries the
 * migration, a slot for a saved migration, the resumed result and a label, and on resume calls
 * shouldMigrate again with itself.
 */
package app.prefs;

import androidx.datastore.migrations.SharedPreferencesMigration;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public SharedPreferencesMigration savedMigration;
    public Object result;
    public int label;
    public final SharedPreferencesMigration migration;

    public SuspendContinuation(SharedPreferencesMigration migration, ContinuationImpl completion) {
        super(completion);
        this.migration = migration;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The top bit of label is set while its lower bits are kept, before shouldMigrate is
        // entered again.
        this.label |= 0x80000000;
        return this.migration.shouldMigrate(null, this);
    }
}
