package telnerex.msgs.CvEntities;

/**
 * Message class ComponentEntity of the CvEntities subsystem.
 */
public class ComponentEntity extends GenericEntity {
	private Integer componentId;
	private String componentName;
	private Boolean noApplicationRequired;
	private String osType;

	public int getComponentId() {
		return componentId != null ? componentId : 0;
	}

	public void setComponentId(Integer componentId) {
		this.componentId = componentId;
	}

	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	public boolean getNoApplicationRequired() {
		return noApplicationRequired != null ? noApplicationRequired : false;
	}

	public void setNoApplicationRequired(Boolean noApplicationRequired) {
		this.noApplicationRequired = noApplicationRequired;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}
}
