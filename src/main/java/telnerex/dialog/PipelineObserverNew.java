package telnerex.dialog;

import java.util.Vector;

/**
 * Takes the data pipe configuration edited for a subclient, to send it with the subclient.
 */
public interface PipelineObserverNew {
	/**
	 * A raw Vector; this interface fixes no element type or null handling.
	 */
	public void setPipelineVector(Vector pipelineVector);
}
