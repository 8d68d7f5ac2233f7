package telnerex.msgs.EVGui;

import telnerex.features.filerManagement.FilerElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetArraysResp of the EVGui subsystem.
 */
public class GetArraysResp {

	/**
	 * Never null; filled through getArrays, as there is no setter.
	 */
	private List<FilerElement> arrays = new ArrayList<FilerElement>();

	public List<FilerElement> getArrays() {
		return arrays;
	}
}
