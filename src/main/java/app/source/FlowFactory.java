/*
 * Builds h_2 instances from a FlowProducer. Each gets its own e_2 sized by maxIndex, plus the one
 * static d_2 shared across all calls.
 */
package app.source;

import Q.e_2;

import d7.h_2;

import s6.d_2;

public abstract class FlowFactory {
    /**
     * Created once with argument 6 and handed to every h_2 that create returns, so they all share
     * this instance.
     */
    public static final d_2 pool = new d_2(6);

    public static h_2 create(int maxIndex, FlowProducer source) {
        e_2 colorCache = new e_2(maxIndex);
        return new h_2(colorCache, source, pool);
    }
}
