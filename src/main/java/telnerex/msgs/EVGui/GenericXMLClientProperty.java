/*
 * Property holder with two optional children, a RightManagementService and a RegistryTaskResp.
 * Each is stored by its setter or made empty by a getter on demand.
 */
package telnerex.msgs.EVGui;

/**
 * Message class GenericXMLClientProperty of the EVGui subsystem.
 */
public class GenericXMLClientProperty {
	private RightManagementService rightManagementService;
	private RegistryTaskResp registryTaskResp;

	public RightManagementService getRightManagementService() {
		return getRightManagementService(true);
	}

	/**
	 * Pass false to test whether the child is present. With true, as passed by the no-argument
	 * getter, an empty object is stored and returned.
	 */
	public RightManagementService getRightManagementService(boolean create) {
		if (create && rightManagementService == null) {
			rightManagementService = new RightManagementService();
		}
		return rightManagementService;
	}

	public void setRightManagementService(RightManagementService rightManagementService) {
		this.rightManagementService = rightManagementService;
	}

	public RegistryTaskResp getRegistryTaskResp() {
		return getRegistryTaskResp(true);
	}

	/**
	 * Follows the same lazy pattern as above. The two children may be set, absent or created
	 * independently of each other.
	 */
	public RegistryTaskResp getRegistryTaskResp(boolean create) {
		if (create && registryTaskResp == null) {
			registryTaskResp = new RegistryTaskResp();
		}
		return registryTaskResp;
	}

	public void setRegistryTaskResp(RegistryTaskResp registryTaskResp) {
		this.registryTaskResp = registryTaskResp;
	}
}
