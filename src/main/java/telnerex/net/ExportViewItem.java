package telnerex.net;

/**
 * One media export request of a library as the export view lists it.
 */
public class ExportViewItem {

	public int MMRequestId;

	public int srcSlotElementAddress;

	public int MMHostId;

	public int MediaId;

	public int LibCtrlId;

	public int PhaseId;

	/**
	 * Strings start as "" rather than null; ints default to 0.
	 */
	public String MediaBarCode = "";

	public String CurrentPhaseName = "";

	public String ExportLocationName = "";

	public String MAHostName = "";

	public String srcSlotName = "";

	public String ErrorString = "";
}
