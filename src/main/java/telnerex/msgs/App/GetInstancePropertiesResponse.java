/*
 * Response listing instance property records, empty at construction and filled in place through
 * its only getter.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetInstancePropertiesResponse of the App subsystem.
 */
public class GetInstancePropertiesResponse {

	private List<InstanceInformation> instanceProperties = new ArrayList<InstanceInformation>();

	public List<InstanceInformation> getInstanceProperties() {
		return instanceProperties;
	}
}
