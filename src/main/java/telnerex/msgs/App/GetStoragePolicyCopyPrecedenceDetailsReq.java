/*
 * Request carrying a job id and a SubClientEntity, which its no-argument getter builds on first
 * use.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.SubClientEntity;

/**
 * Message class GetStoragePolicyCopyPrecedenceDetailsReq of the App subsystem.
 */
@Id(60)
@TagId(1)
public class GetStoragePolicyCopyPrecedenceDetailsReq {

	/**
	 * A boxed Long, so it is null when never set, which keeps an absent job id distinct from 0.
	 */
	private Long jobID;
	private SubClientEntity subClient;

	public Long getJobID() {
		return jobID;
	}

	public void setJobID(Long jobID) {
		this.jobID = jobID;
	}

	public SubClientEntity getSubClient() {
		return getSubClient(true);
	}

	public SubClientEntity getSubClient(boolean create) {
		if (subClient == null && create) {
			subClient = new SubClientEntity();
		}
		return subClient;
	}

	public void setSubClient(SubClientEntity subClient) {
		this.subClient = subClient;
	}
}
