package app.prefs;

public final class SuspendContinuation extends H7.c_2 {
    public e0.c_2 savedMigration;
    public Object result;
    public int label;
    public final e0.c_2 migration;

    public SuspendContinuation(e0.c_2 migration, H7.c_2 completion) {
        super(completion);
        this.migration = migration;
    }

    @Override
    public final Object l(Object object) {
        this.result = object;
        // Only the sign bit of label is set, so its lower bits stay intact when the migration is
        // re-entered with this continuation.
        this.label |= 0x80000000;
        return this.migration.a(null, this);
    }
}
