package telnerex.ida.common.subclient;

/**
 * The kinds of subclient the subclient dialogs create and edit.
 */
public enum SubClientType {
	REGULAR,
	DDB,
	/**
	 * The subclient dialogs receive these as SubClientType, which is passed into the context built
	 * by SubclientContextFactory.
	 */
	SMARTCOPY
}
