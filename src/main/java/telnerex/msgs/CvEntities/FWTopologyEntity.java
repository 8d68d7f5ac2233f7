/*
 * Names a topology by id and name on top of the generic fields; the id reads 0 until set.
 */
package telnerex.msgs.CvEntities;

/**
 * Message class FWTopologyEntity of the CvEntities subsystem.
 */
public class FWTopologyEntity extends GenericEntity {
	private Integer topologyId;
	private String topologyName;

	/**
	 * 0 covers both an unset id and one set to 0.
	 */
	public int getTopologyId() {
		return topologyId != null ? topologyId : 0;
	}

	public void setTopologyId(int topologyId) {
		this.topologyId = topologyId;
	}

	public String getTopologyName() {
		return topologyName;
	}

	public void setTopologyName(String topologyName) {
		this.topologyName = topologyName;
	}
}
