// Stand-in for com.applovin.mediation.MaxReward (AppLovin MAX SDK): the reward of a rewarded ad (no member is called).
package com.applovin.mediation;

public interface MaxReward {
}
