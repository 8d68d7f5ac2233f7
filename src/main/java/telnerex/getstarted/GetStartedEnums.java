package telnerex.getstarted;

/**
 * The entity lists the getting-started pages ask the CommServe for.
 */
public enum GetStartedEnums {
	/**
	 * The constant names are sent as the association type, so renaming one changes the request.
	 */
	ALL_VS_VMWARE_VCENTER_SUBCLIENTS,
	ALL_VS_HYPERV_SUBCLIENTS,
	STORAGE_POLICIES_ENTITY
}
