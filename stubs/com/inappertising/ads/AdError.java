// Stand-in for the ad SDK's ad error.
package com.inappertising.ads;

public class AdError {
}
