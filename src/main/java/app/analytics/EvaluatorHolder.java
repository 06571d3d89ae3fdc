/*
 * Holds one process-wide jeval Evaluator, created when the class loads and shared by every caller
 * that reads it.
 */
package app.analytics;

import net.sourceforge.jeval.Evaluator;

/** The shared expression evaluator (jeval) for the ecpm conditions of analytics configs. */
public final class EvaluatorHolder {
    public static final Evaluator evaluator = new Evaluator();
}
