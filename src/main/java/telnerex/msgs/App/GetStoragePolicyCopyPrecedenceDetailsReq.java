package telnerex.msgs.App;

import telnerex.msgs.CvEntities.SubClientEntity;

/**
 * Message class GetStoragePolicyCopyPrecedenceDetailsReq of the App subsystem.
 */
public class GetStoragePolicyCopyPrecedenceDetailsReq {

	private Long jobID;
	private SubClientEntity subClient;

	public Long getJobID() {
		return jobID;
	}

	public void setJobID(Long jobID) {
		this.jobID = jobID;
	}

	public SubClientEntity getSubClient() {
		return subClient;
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
