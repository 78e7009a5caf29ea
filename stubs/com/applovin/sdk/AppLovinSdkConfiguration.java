// Stands in for AppLovin MAX's com.applovin.sdk.AppLovinSdkConfiguration.
package com.applovin.sdk;

/**
 * Empty here; AppLovin MAX's configuration reports values such as the country code.
 */
public interface AppLovinSdkConfiguration {
}
