package telnerex.ida.cloudConnector;

import telnerex.net.IdNameItem;

/**
 * Reference data of the cloud connector: the Amazon regions a restore can target.
 */
public class CloudConnectorUtils {

	/**
	 * The order sets the ids: adding at the end keeps the existing ids, and inserting shifts the
	 * ones after it.
	 */
	private static final String[] AWS_REGIONS = { "us-east-1", "us-east-2", "us-west-1", "us-west-2", "ca-central-1", "sa-east-1",
			"eu-west-1", "eu-west-2", "eu-west-3", "eu-central-1", "eu-north-1", "ap-south-1", "ap-northeast-1", "ap-northeast-2",
			"ap-southeast-1", "ap-southeast-2" };

	private CloudConnectorUtils() {
	}

	/** The regions, numbered from 1 (0 is the "all regions" entry of the callers). */
	public static IdNameItem[] getRegionNames() {
		IdNameItem[] regions = new IdNameItem[AWS_REGIONS.length];
		for (int i = 0; i < AWS_REGIONS.length; i++) {
			// Ids start at 1: "us-east-1" is 1 and "ap-southeast-2" is 16.
			regions[i] = new IdNameItem(i + 1, AWS_REGIONS[i]);
		}
		return regions;
	}
}
