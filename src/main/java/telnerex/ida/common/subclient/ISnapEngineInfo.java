package telnerex.ida.common.subclient;

/**
 * A subclient that can be backed up through a snap engine: which engine, and whether snap is on.
 */
public interface ISnapEngineInfo {

	int getSnapEngine();

	/**
	 * Sets the engine chosen, by id; getSnapEngine returns the current one.
	 */
	void setSelectedSnapEngineId(int engineId);

	boolean isSnapOptionEnabled();
}
