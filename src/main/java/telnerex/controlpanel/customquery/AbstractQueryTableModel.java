package telnerex.controlpanel.customquery;

import telnerex.features.logMonitoring.AbstractLMTableModel;

import java.util.List;

/**
 * A table of a list of the custom query pages (parameters, output columns): one row per element,
 * under the headers given.
 */
public abstract class AbstractQueryTableModel extends AbstractLMTableModel {

	/**
	 * Subclasses read rows in getValueAt and cast each element, one element per row.
	 */
	protected AbstractQueryTableModel(List<String> headers, List rows) {
		super(headers, rows);
	}
}
