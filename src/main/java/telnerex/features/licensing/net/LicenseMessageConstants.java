package telnerex.features.licensing.net;

/**
 * Items of the license messages; named here so that the message log shows their names
 * ({@link telnerex.net.ClassConstantsMapsCollection}).
 */
public interface LicenseMessageConstants {
	/** The OEM license type of the CommServe, sent during the key agreement. */
	int OEM_LICENSE_TYPE_ITEM = 2568;
}
