// Stand-in for com.ironsource.mediationsdk.logger.IronSourceError (ironSource SDK): type only; no member of it is called.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
