// Stand-in for the Supersonic mediation SDK's error.
package com.supersonic.mediationsdk.logger;

public class SupersonicError {
}
