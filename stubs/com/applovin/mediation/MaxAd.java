// Stands in for AppLovin MAX's com.applovin.mediation.MaxAd.
package com.applovin.mediation;

/**
 * Only revenue in this stub; AppLovin MAX's MaxAd also gives the network name and format.
 */
public interface MaxAd {
    double getRevenue();
}
