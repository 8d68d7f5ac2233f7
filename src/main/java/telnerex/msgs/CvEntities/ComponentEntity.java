/*
 * Carries one component record with an id, a name, an operating-system type and a
 * no-application-required flag. Unset numbers and flags read as 0 and false. Equality and hashing
 * both go through the component id alone, so they agree.
 */
package telnerex.msgs.CvEntities;

/**
 * Message class ComponentEntity of the CvEntities subsystem.
 */
public class ComponentEntity extends GenericEntity {
	private Integer componentId;
	private String componentName;
	private Boolean noApplicationRequired;
	private String osType;

	/**
	 * Unset and 0 read alike, so a component without an id equals any other whose id is unset or
	 * 0.
	 */
	public int getComponentId() {
		return componentId != null ? componentId : 0;
	}

	public void setComponentId(int componentId) {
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

	public void setNoApplicationRequired(boolean noApplicationRequired) {
		this.noApplicationRequired = noApplicationRequired;
	}

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}

	/** Two component entities are equal when they name the same component. */
	@Override
	public boolean equals(Object obj) {
		// Instances of any subclass pass the instanceof test, and no field but the id takes part.
		return obj instanceof ComponentEntity && ((ComponentEntity) obj).getComponentId() == getComponentId();
	}

	@Override
	public int hashCode() {
		return getComponentId();
	}
}
