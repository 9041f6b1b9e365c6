package com.nd.services;

/**
 * Ad unit ids for the banner (AD_UNIT_ID) and the interstitial (IN_AD_UNIT_ID).
 */
public class Add_Config {

	/* For daynamic Ad Unit Id */

	public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	public static final String IN_AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
}
