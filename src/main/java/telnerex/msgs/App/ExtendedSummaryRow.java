package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class ExtendedSummaryRow of the App subsystem: one entity of an extended summary and
 * its values, in the order of the response's columns.
 */
public class ExtendedSummaryRow {

	private GenericEntity entity;
	/**
	 * Filled through the returned list; nothing here checks that its size matches the response's
	 * column count.
	 */
	private List<String> values = new ArrayList<String>();

	public GenericEntity getEntity() {
		return getEntity(true);
	}

	/**
	 * create true stores an empty GenericEntity on first read.
	 */
	public GenericEntity getEntity(boolean create) {
		if (entity == null && create) {
			entity = new GenericEntity();
		}
		return entity;
	}

	public void setEntity(GenericEntity entity) {
		this.entity = entity;
	}

	public List<String> getValues() {
		return values;
	}

	public void setValues(List<String> values) {
		this.values = values;
	}
}
