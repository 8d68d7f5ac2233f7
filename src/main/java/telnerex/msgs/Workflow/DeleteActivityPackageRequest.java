/*
 * Request message, marked @Id(10) and @TagId(8), carrying one ActivityPackage that is created
 * empty on its first no-argument read.
 */
package telnerex.msgs.Workflow;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class DeleteActivityPackageRequest of the Workflow subsystem.
 */
@Id(10)
@TagId(8)
public class DeleteActivityPackageRequest {

	private ActivityPackage activityPackage;

	public ActivityPackage getActivityPackage() {
		return getActivityPackage(true);
	}

	public ActivityPackage getActivityPackage(boolean create) {
		if (create && activityPackage == null) {
			activityPackage = new ActivityPackage();
		}
		return activityPackage;
	}

	public void setActivityPackage(ActivityPackage activityPackage) {
		this.activityPackage = activityPackage;
	}
}
