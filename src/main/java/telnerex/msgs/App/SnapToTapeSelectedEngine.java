package telnerex.msgs.App;

/**
 * Message class SnapToTapeSelectedEngine of the App subsystem.
 */
public class SnapToTapeSelectedEngine {

	/**
	 * Reads 0 when never set; no range is checked here.
	 */
	private int snapShotEngineId;

	public int getSnapShotEngineId() {
		return snapShotEngineId;
	}

	public void setSnapShotEngineId(int snapShotEngineId) {
		this.snapShotEngineId = snapShotEngineId;
	}
}
