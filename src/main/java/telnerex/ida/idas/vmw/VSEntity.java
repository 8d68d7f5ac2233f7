package telnerex.ida.idas.vmw;

/**
 * Identity of a virtualization instance: its id and name.
 */
public class VSEntity {

	/**
	 * The id stays 0 until set. The name starts empty, not null, though the setter accepts null.
	 */
	private int instanceId;
	private String instanceName = "";

	public int getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(int instanceId) {
		this.instanceId = instanceId;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}
}
