package app.factory;

import app.ads.AdRequestParams;

/**
 * Produces a Resolver for one set of ad request parameters.
 */
public interface ResolverFactory {
    Resolver create(AdRequestParams adRequestParams);
}
