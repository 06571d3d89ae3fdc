// Stand-in for com.applovin.sdk.AppLovinSdkConfiguration (AppLovin MAX SDK): the configuration handed to the init listener (no member is read).
package com.applovin.sdk;

/**
 * Empty, unlike the SDK's configuration, which has getters.
 */
public class AppLovinSdkConfiguration {
}
