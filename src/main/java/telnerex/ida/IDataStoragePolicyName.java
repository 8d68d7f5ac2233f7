package telnerex.ida;

/**
 * A node that knows the names of the storage policies its data and index go to.
 */
public interface IDataStoragePolicyName {

	/**
	 * Data and index may go to different storage policies, hence two names.
	 */
	String getDataStoragePolicyName();

	String getIndexStoragePolicyName();
}
