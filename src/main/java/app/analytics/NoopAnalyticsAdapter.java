/*
 * Adapter that overrides nothing, so every inherited hook does nothing.
 */
package app.analytics;

final public class NoopAnalyticsAdapter extends AnalyticsAdapter
{
}
