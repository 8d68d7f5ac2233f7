/*
 * Holds one scheduled report as a task item: the report type, the criteria lists and values that
 * narrow it, and output settings such as format, copy location and mail recipients. Subclasses
 * only fix or pass on the report type through the single public constructor, so all state lives
 * here. Callers fill an item through the add methods and setters, or read and change the lists
 * directly through the getters, which hand out the live vectors. getTaskDetails then turns part of
 * that state into labelled rows, which getJobDetails renders as text and getDisplayComponent as a
 * panel.
 */
package telnerex.reports;

import telnerex.cte.net.IdIdNameItem;
import telnerex.net.IdNameItem;
import telnerex.newreports.treenode.GetReportPanelInterface;
import telnerex.oldschedule.TaskItem;
import telnerex.wizard.TaskDetailsPanel;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * A scheduled report: its report type, the criteria the report is limited by (computers, groups,
 * policies, copies, media locations, time range...), where the output goes (format, copy location,
 * mail recipients) and the panel that modifies it. The report task item subclasses are the report
 * types the schedule list knows.
 */
public class ReportTaskItem extends TaskItem {

	/** Report types whose criteria can be modified from the schedule (the ones with a report node). */
	private static final Set<Integer> MODIFY_SUPPORTED = new HashSet<Integer>(Arrays.asList(7705, 7710, 7711, 7712, 7713, 7714, 7715,
			7731, 7737, 7738, 7739, 7740, 7750, 7756, 7758, 7760, 7761, 7766, 7767, 7770, 7780, 7791, 7795, 7796, 7797, 7798, 7799));

	/**
	 * The report type, which is also returned as the task type and is the key isModifySupported
	 * checks; set by the constructor and changeable through setTaskType.
	 */
	private int reportType;

	/**
	 * The criteria lists start empty for both constructors, since field initializers run before
	 * either body, and no code here reassigns them; they keep insertion order and accept
	 * duplicates.
	 */
	private Vector computers = new Vector();
	private Vector clientGroups = new Vector();
	private Vector mediaAgents = new Vector();
	private Vector policies = new Vector();
	/**
	 * Filled with IdIdNameItem entries by addCopy and addStoragePolicyCopy; locations and
	 * destinationLocations below take IdIdNameItem entries too, the raw Vector type does not
	 * enforce any of this.
	 */
	private Vector copies = new Vector();
	private Vector elements = new Vector();
	private Vector locations = new Vector();
	private Vector shelves = new Vector();
	private Vector destinationLibraries = new Vector();
	private Vector destinationLocations = new Vector();
	private Vector destinationShelves = new Vector();
	private Vector users = new Vector();
	private Vector userGroups = new Vector();
	private Vector externalGroups = new Vector();
	/**
	 * Holds strings, one per addEmailUsers call, each kept exactly as passed.
	 */
	private Vector emailUsers = new Vector();
	/**
	 * Set only by setAllPoliciesSelected and never cleared in this class; while true the details
	 * show All for storage policies whatever the policies list holds.
	 */
	private boolean allPoliciesSelected;
	private boolean noSPorCopySelected;
	private long appTypesFirst;
	private long appTypesSecond;
	private long reportFlags;
	private int startTime;
	private int endTime;
	private int rangeType;
	private int rangeValue;
	private IdIdNameItem timeZoneIdItem;
	private int selection;
	private int selectionValue;
	private int numberOfDays;
	private int cycles;
	private IdNameItem libraryItem;
	private int mediaCount;
	private int itemNo;
	private int decreasedDataSizeValue;
	private int inceasedDataSizeValue;
	private long rptJobID;
	private int dueBackDays;
	private boolean policiesFlag;
	private boolean reconciliationFlag;
	private boolean returnToLibOptionSelected;
	private int compressReport;
	private String descriptionFilter;
	private int includeReportAs;
	private String ironMountainFormatID;
	private long jobIdValue;
	private IdNameItem localeItem;
	private String passwordItem;
	private String userNameItem;
	private String reportCopyLocation;
	private int reportFormatItem;
	private String textDelimiterItem;
	/**
	 * Only stored and returned here; getTaskDetails does not use it.
	 */
	private GetReportPanelInterface reportPanelInterface;
	/** 1 when the report output is also kept as a saved report. */
	private int saveReportItem;

	/**
	 * Leaves every other field at its default: numbers 0, flags false, strings and items null,
	 * lists empty.
	 */
	public ReportTaskItem(int reportType) {
		this.reportType = reportType;
	}

	/** For the XML decoder, which reads a report sent to the CommServe (a schedule's task) through it. */
	private ReportTaskItem() {
	}

	/**
	 * Looks the type up in MODIFY_SUPPORTED after autoboxing: the default type of
	 * BackupRptTaskItem, 7715, gives true, while the one of DMRecoveryRptTaskItem, 7719, gives
	 * false.
	 */
	public static boolean isModifySupported(int reportType) {
		return MODIFY_SUPPORTED.contains(reportType);
	}

	/**
	 * A report item's task type is its report type, so setTaskType changes both at once.
	 */
	public int getTaskType() {
		return reportType;
	}

	public void setTaskType(int reportType) {
		this.reportType = reportType;
	}

	/**
	 * Returns the same field as getSaveReportItem.
	 */
	public int getReportSavedReport() {
		return saveReportItem;
	}

	public void addComputer(IdNameItem item) {
		computers.addElement(item);
	}

	public void addClientGroup(IdNameItem item) {
		clientGroups.addElement(item);
	}

	public void addMediaAgent(IdNameItem item) {
		mediaAgents.addElement(item);
	}

	/**
	 * addPolicy and addStoragePolicy append to the same list, so one item added through both
	 * appears twice.
	 */
	public void addPolicy(IdNameItem item) {
		policies.addElement(item);
	}

	public void addStoragePolicy(IdNameItem item) {
		policies.addElement(item);
	}

	/**
	 * addCopy and addStoragePolicyCopy also share one list.
	 */
	public void addCopy(IdIdNameItem item) {
		copies.addElement(item);
	}

	public void addStoragePolicyCopy(IdIdNameItem item) {
		copies.addElement(item);
	}

	public void addElement(IdNameItem item) {
		elements.addElement(item);
	}

	public void addLocation(IdIdNameItem item) {
		locations.addElement(item);
	}

	public void addShelf(IdNameItem item) {
		shelves.addElement(item);
	}

	public void addDestinationLibrary(IdNameItem item) {
		destinationLibraries.addElement(item);
	}

	public void addDestinationLocation(IdIdNameItem item) {
		destinationLocations.addElement(item);
	}

	public void addDestinationShelf(IdNameItem item) {
		destinationShelves.addElement(item);
	}

	public void addUser(IdNameItem item) {
		users.addElement(item);
	}

	public void addUserGroup(IdNameItem item) {
		userGroups.addElement(item);
	}

	public void addExternalGroup(IdNameItem item) {
		externalGroups.addElement(item);
	}

	/**
	 * Appends the string as passed; getTaskDetails joins all of them with commas under Email
	 * Recipients.
	 */
	public void addEmailUsers(String addresses) {
		emailUsers.addElement(addresses);
	}

	/** The report covers every storage policy: the chosen policies and copies no longer limit it. */
	public void setAllPoliciesSelected() {
		// Clearing the lists matches them to the flag at the moment of the call; later addPolicy
		// or addCopy calls still append, but the details keep showing All.
		allPoliciesSelected = true;
		policies.clear();
		copies.clear();
	}

	/**
	 * Builds a fresh panel each call, with rows in a fixed order: report name, computers, client
	 * groups, MediaAgents, storage policies, copy location, email recipients. Empty lists and an
	 * empty or null copy location add no row, and other criteria such as copies, locations, users
	 * and the time range are not shown.
	 */
	protected TaskDetailsPanel getTaskDetails() {
		TaskDetailsPanel details = new TaskDetailsPanel();
		details.add(ReportsStringBank.Report.getI18n(), getName());
		addList(details, ReportsStringBank.Computers.getI18n(), computers);
		addList(details, ReportsStringBank.Client_Groups.getI18n(), clientGroups);
		addList(details, ReportsStringBank.MediaAgents.getI18n(), mediaAgents);
		if (allPoliciesSelected) {
			details.add(ReportsStringBank.Storage_Policies.getI18n(), ReportsStringBank.All.getI18n());
		} else {
			addList(details, ReportsStringBank.Storage_Policies.getI18n(), policies);
		}
		// The null check comes first so length() is never called on a null copy location.
		if (reportCopyLocation != null && reportCopyLocation.length() > 0) {
			details.add(ReportsStringBank.Copy_Location.getI18n(), reportCopyLocation);
		}
		addList(details, ReportsStringBank.Email_Recipients.getI18n(), emailUsers);
		return details;
	}

	/**
	 * Adds one row for a non-empty list, joining each item's toString with a comma and a space;
	 * for example, computers holding items that print as a and b give the row a, b. An empty list
	 * adds nothing, so its label is absent rather than blank.
	 */
	private static void addList(TaskDetailsPanel details, String label, Vector items) {
		if (!items.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			for (Object item : items) {
				// The separator is chosen from the text built so far, so none goes before the
				// first item.
				sb.append(sb.length() == 0 ? "" : ", ").append(item);
			}
			details.add(label, sb.toString());
		}
	}

	/**
	 * Builds a new details panel each time and returns its text, so it reflects the item's current
	 * state.
	 */
	public String getJobDetails() {
		return getTaskDetails().toText();
	}

	/**
	 * Also builds a new details panel, returned as a Swing component.
	 */
	public JPanel getDisplayComponent() {
		return getTaskDetails().toPanel();
	}

	/**
	 * Joins the inherited type name and the report name with one space.
	 */
	public String toString() {
		return getTaskTypeName() + " " + getName();
	}

	/**
	 * Returns the live list, not a copy: changes made by the caller alter this item and show up in
	 * its details.
	 */
	public Vector getComputers() {
		return computers;
	}

	public Vector getClientGroups() {
		return clientGroups;
	}

	public Vector getMediaAgents() {
		return mediaAgents;
	}

	public Vector getPolicies() {
		return policies;
	}

	public Vector getCopies() {
		return copies;
	}

	public Vector getElements() {
		return elements;
	}

	public Vector getLocations() {
		return locations;
	}

	public Vector getShelves() {
		return shelves;
	}

	public Vector getDestinationLibraries() {
		return destinationLibraries;
	}

	public Vector getDestinationLocations() {
		return destinationLocations;
	}

	public Vector getDestinationShelves() {
		return destinationShelves;
	}

	public Vector getUsers() {
		return users;
	}

	public Vector getUserGroups() {
		return userGroups;
	}

	public Vector getExternalGroups() {
		return externalGroups;
	}

	public Vector getEmailUsers() {
		return emailUsers;
	}

	public boolean getAllPoliciesSelected() {
		return allPoliciesSelected;
	}

	public boolean getNoSPorCopySelected() {
		return noSPorCopySelected;
	}

	public void setNoSPorCopySelected(boolean noSPorCopySelected) {
		this.noSPorCopySelected = noSPorCopySelected;
	}

	public long getAppTypesFirst() {
		return appTypesFirst;
	}

	public void setAppTypesFirst(long appTypesFirst) {
		this.appTypesFirst = appTypesFirst;
	}

	public long getAppTypesSecond() {
		return appTypesSecond;
	}

	public void setAppTypesSecond(long appTypesSecond) {
		this.appTypesSecond = appTypesSecond;
	}

	public long getReportFlags() {
		return reportFlags;
	}

	public void setReportFlags(long reportFlags) {
		this.reportFlags = reportFlags;
	}

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public int getEndTime() {
		return endTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	public int getRangeType() {
		return rangeType;
	}

	public void setRangeType(int rangeType) {
		this.rangeType = rangeType;
	}

	public int getRangeValue() {
		return rangeValue;
	}

	public void setRangeValue(int rangeValue) {
		this.rangeValue = rangeValue;
	}

	public IdIdNameItem getTimeZoneIdItem() {
		return timeZoneIdItem;
	}

	public void setTimeZoneIdItem(IdIdNameItem timeZoneIdItem) {
		this.timeZoneIdItem = timeZoneIdItem;
	}

	public int getSelection() {
		return selection;
	}

	public void setSelection(int selection) {
		this.selection = selection;
	}

	public int getSelectionValue() {
		return selectionValue;
	}

	public void setSelectionValue(int selectionValue) {
		this.selectionValue = selectionValue;
	}

	public int getNumberOfDays() {
		return numberOfDays;
	}

	public void setNumberOfDays(int numberOfDays) {
		this.numberOfDays = numberOfDays;
	}

	public int getCycles() {
		return cycles;
	}

	public void setCycles(int cycles) {
		this.cycles = cycles;
	}

	public IdNameItem getLibraryItem() {
		return libraryItem;
	}

	public void setLibraryItem(IdNameItem libraryItem) {
		this.libraryItem = libraryItem;
	}

	public int getMediaCount() {
		return mediaCount;
	}

	public void setMediaCount(int mediaCount) {
		this.mediaCount = mediaCount;
	}

	public int getItemNo() {
		return itemNo;
	}

	public void setItemNo(int itemNo) {
		this.itemNo = itemNo;
	}

	public int getDecreasedDataSizeValue() {
		return decreasedDataSizeValue;
	}

	public void setDecreasedDataSizeValue(int decreasedDataSizeValue) {
		this.decreasedDataSizeValue = decreasedDataSizeValue;
	}

	public int getInceasedDataSizeValue() {
		return inceasedDataSizeValue;
	}

	public void setInceasedDataSizeValue(int inceasedDataSizeValue) {
		this.inceasedDataSizeValue = inceasedDataSizeValue;
	}

	public long getRptJobID() {
		return rptJobID;
	}

	public void setRptJobID(long rptJobID) {
		this.rptJobID = rptJobID;
	}

	public int getDueBackDays() {
		return dueBackDays;
	}

	public void setDueBackDays(int dueBackDays) {
		this.dueBackDays = dueBackDays;
	}

	public boolean getPoliciesFlag() {
		return policiesFlag;
	}

	public void setPoliciesFlag(boolean policiesFlag) {
		this.policiesFlag = policiesFlag;
	}

	public boolean getReconciliationFlag() {
		return reconciliationFlag;
	}

	public void setReconciliationFlag(boolean reconciliationFlag) {
		this.reconciliationFlag = reconciliationFlag;
	}

	public boolean getReturnToLibOptionSelected() {
		return returnToLibOptionSelected;
	}

	public void setReturnToLibOptionSelected(boolean returnToLibOptionSelected) {
		this.returnToLibOptionSelected = returnToLibOptionSelected;
	}

	public int getCompressReport() {
		return compressReport;
	}

	public void setCompressReport(int compressReport) {
		this.compressReport = compressReport;
	}

	public String getDescriptionFilter() {
		return descriptionFilter;
	}

	public void setDescriptionFilter(String descriptionFilter) {
		this.descriptionFilter = descriptionFilter;
	}

	public int getIncludeReportAs() {
		return includeReportAs;
	}

	public void setIncludeReportAs(int includeReportAs) {
		this.includeReportAs = includeReportAs;
	}

	public String getIronMountainFormatID() {
		return ironMountainFormatID;
	}

	public void setIronMountainFormatID(String ironMountainFormatID) {
		this.ironMountainFormatID = ironMountainFormatID;
	}

	public long getJobIdValue() {
		return jobIdValue;
	}

	public void setJobIdValue(long jobIdValue) {
		this.jobIdValue = jobIdValue;
	}

	public IdNameItem getLocaleItem() {
		return localeItem;
	}

	public void setLocaleItem(IdNameItem localeItem) {
		this.localeItem = localeItem;
	}

	public String getPasswordItem() {
		return passwordItem;
	}

	public void setPasswordItem(String passwordItem) {
		this.passwordItem = passwordItem;
	}

	public String getUserNameItem() {
		return userNameItem;
	}

	public void setUserNameItem(String userNameItem) {
		this.userNameItem = userNameItem;
	}

	public String getReportCopyLocation() {
		return reportCopyLocation;
	}

	public void setReportCopyLocation(String reportCopyLocation) {
		this.reportCopyLocation = reportCopyLocation;
	}

	public int getReportFormatItem() {
		return reportFormatItem;
	}

	public void setReportFormatItem(int reportFormatItem) {
		this.reportFormatItem = reportFormatItem;
	}

	public String getTextDelimiterItem() {
		return textDelimiterItem;
	}

	public void setTextDelimiterItem(String textDelimiterItem) {
		this.textDelimiterItem = textDelimiterItem;
	}

	public GetReportPanelInterface getReportPanelInterface() {
		return reportPanelInterface;
	}

	public void setReportPanelInterface(GetReportPanelInterface reportPanelInterface) {
		this.reportPanelInterface = reportPanelInterface;
	}

	public int getSaveReportItem() {
		return saveReportItem;
	}

	public void setSaveReportItem(int saveReportItem) {
		this.saveReportItem = saveReportItem;
	}
}
