/*
 * Adapter subclass adding no behaviour, only a Direction enum whose toString gives its label and
 * whose Code is 0, 1 or 2.
 */
package app.analytics;

import androidx.annotation.NonNull;

public final class PipeDirections extends AnalyticsAdapter
{
	public static enum Direction
	{
		Undefined("", 0), Source("Source", 1), Sink("Sink", 2);
		private Direction(String label, int code) { Label = label; Code = code; }
		@NonNull @Override public final String toString() { return Label; }
		public String Label = "";
		public int Code = 0;
	}
}
