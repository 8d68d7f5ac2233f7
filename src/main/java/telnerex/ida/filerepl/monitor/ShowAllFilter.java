package telnerex.ida.filerepl.monitor;

import telnerex.ida.common.CommonStringBank;

/**
 * The filter of the replication monitor that shows every replication pair.
 */
public class ShowAllFilter {

	/**
	 * Accepts every object, null included; the argument is not read.
	 */
	public boolean accept(Object pair) {
		return true;
	}

	@Override
	public String toString() {
		return CommonStringBank.All.getI18n();
	}
}
