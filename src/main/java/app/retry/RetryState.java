package app.retry;

/**
 * Backoff after failed ad loads: each failure in a row doubles the wait before the next try,
 * from 5 s up to 60 s; a success resets failCount.
 */
public final class RetryState {
    public int failCount;
    public long lastFailTime;

    public final boolean isDelaying() {
        if (this.failCount == 0) {
            return false;
        }
        long delay = Math.min(60000L, 5000L << Math.min(this.failCount - 1, 4));
        return System.currentTimeMillis() - this.lastFailTime < delay;
    }
}
