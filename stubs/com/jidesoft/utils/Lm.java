package com.jidesoft.utils;

/**
 * Stand-in for JIDE's licence manager Lm of the commercial parts (not served). The commercial
 * parts are replaced by the stand-ins in stubs/, so there is no licence to verify: the call
 * registers nothing and unlocks nothing.
 */
public class Lm {
	private Lm() {
	}

	public static void verifyLicense(String companyName, String projectName, String licenseKey) {
		// Nothing to verify: the stand-ins have no licensed features.
	}
}
