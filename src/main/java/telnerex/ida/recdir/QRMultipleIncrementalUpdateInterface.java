package telnerex.ida.recdir;

import telnerex.cte.component.dock.IContext;
import telnerex.snrconfig.MultipleIncrementalUpdateData;

/**
 * What receives the source / destination map of a multiple incremental update (a QR backup option panel).
 */
public interface QRMultipleIncrementalUpdateInterface {


	IContext getContext();

	/**
	 * This takes the multiple incremental update data built for the panel.
	 */
	void setMultipleIncrementalUpdateData(MultipleIncrementalUpdateData data);
}
