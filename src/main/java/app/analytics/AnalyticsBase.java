/*
 * Abstract base type that implements e1_2 and adds no members of its own.
 */
package app.analytics;

import A5.e1_2;

public abstract class AnalyticsBase implements e1_2 {}
