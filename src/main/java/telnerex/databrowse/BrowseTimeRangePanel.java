/*
 * Lets the user set a browse time window either as an absolute range through a TimeRangePanel or
 * as a relative "last N days/weeks/months/years" span, with the two radio buttons sharing one
 * ButtonGroup. init builds the layout and decides from the application type and the top browse
 * node whether start time and the relative option are offered; setEnabled, setEnableRelativeTime
 * and the absolute button's item listener apply the same rules again later. Whether
 * absolueTimeButton is selected decides if each getter reads from the TimeRangePanel or computes
 * from the current clock at call time.
 */
package telnerex.databrowse;

import telnerex.bizdata.ClientsUtil;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.calender.TimeRangePanel;
import telnerex.ida.oracle.OSubClientNode;
import telnerex.ida.postgresql.PostgreSQLBackupSetNode;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.net.GUIMessage;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

public class BrowseTimeRangePanel extends JPanel {
	private static final long serialVersionUID = 1L;
	static String[] periodStrings = { StringBank.DAY_1.getI18n(),
			StringBank.WEEK_1.getI18n(), StringBank.MONTH_1.getI18n(),
			StringBank.Year.getI18n() };
	/**
	 * Day counts for each periodStrings index; a month counts as 30 days and a year as 365.
	 */
	static int[] periodNumbers = { 1 * 1, 7 * 1, 30 * 1, 365 * 1 };

	TimeRangePanel trp = null;
	JRadioButton relativeTimeButton = new JRadioButton(
			StringBank.Relative_Time.getI18n());
	JRadioButton absolueTimeButton = new JRadioButton(
			StringBank.Absolute_Time.getI18n());
	JCheckBox computeFolderSiz;
	/**
	 * The selected index is used directly as an index into periodNumbers and as the case in
	 * getGFromTime.
	 */
	JComboBox periodList = new JComboBox(periodStrings);
	/**
	 * numOf and lastLabel stay null when init leaves out the relative option, which is why
	 * setEnabled and setEnableRelativeTime check them for null.
	 */
	JNumericTextField numOf = null;
	JPanel relativePanel = null;
	JSLabel lastLabel = null;
	private Component parent;
	int appType;
	boolean isBrowse; // restore browse
	CommNetTreeNode topBrowseNode;
	TimeZone clientTimeZone = null;
	/**
	 * Set by setEnableRelativeTime and read by setEnabled to decide whether the relative controls
	 * follow the enabled flag.
	 */
	boolean enableRelativeTime = true;

	public BrowseTimeRangePanel(CommNetTreeNode topBrowseNode, int appType,
			boolean isBrowse) {
		this.topBrowseNode = topBrowseNode;
		this.appType = appType;
		this.isBrowse = isBrowse;
		// isBrowse is passed as the absoluteByDefault argument, so a restore browse starts in
		// absolute mode; parent stays null, so the item listeners and enableDisableStartTime do
		// nothing.
		init(appType, isBrowse);
	}

	public BrowseTimeRangePanel(CommNetTreeNode topBrowseNode, int appType,
			boolean isBrowse, Component parent, boolean absoluteByDefault) {
		this.topBrowseNode = topBrowseNode;
		this.appType = appType;
		this.isBrowse = isBrowse;
		this.parent = parent;
		init(appType, isBrowse, absoluteByDefault);
	}

	public BrowseTimeRangePanel(CommNetTreeNode topBrowseNode, int appType,
			boolean isBrowse, Component parent) {
		this(topBrowseNode, appType, isBrowse, parent, false);
	}

	public BrowseTimeRangePanel(CommNetTreeNode topBrowseNode, int appType,
			boolean isBrowse, Component parent, TimeZone clientTimeZone) {
		this.topBrowseNode = topBrowseNode;
		this.appType = appType;
		this.isBrowse = isBrowse;
		this.parent = parent;
		// clientTimeZone is used only when init sees an Oracle application type; any other type
		// ignores it.
		this.clientTimeZone = clientTimeZone;
		init(appType, isBrowse);
	}

	public void enableDisableStartTime(int applicationType) {
		// Needs both the range panel and a parent, so it does nothing when called before init or
		// when no parent was given.
		if (trp == null || parent == null)
			return;
		
		JToggleButton startTimeCb = trp.getStartTimeCb();
		
		if (appType == 78){
			if (parent instanceof BrowseOptionDialogBeta && ((BrowseOptionDialogBeta) parent).disableStartTime()){
				startTimeCb.setSelected(false);
				startTimeCb.setEnabled(false);
				trp.getFromTimeChooser().setEnabled(false);
			}
		}

		// The volumes check applies only when the parent is a BrowseOptionDialogBeta and
		// applicationType is not 106.
		if (applicationType != 106
				&& parent instanceof BrowseOptionDialogBeta
				&& !((BrowseOptionDialogBeta) parent)
						.isBrowseVolumesOptionApplicable())
			return;

		// disable start Time when volume browse option is selected in SQL.

		if (startTimeCb == null)
			return;

		// When the dialog asks for it, the start checkbox is cleared and disabled; otherwise it is
		// re-enabled only in enabled absolute mode, and this method never disables it in relative
		// mode.
		if((parent instanceof BrowseOptionDialogBeta)
				&& ((BrowseOptionDialogBeta)parent).disableStartTime()) {
			startTimeCb.setSelected(false);
			startTimeCb.setEnabled(false);
		} else if((absolueTimeButton != null) &&
				(absolueTimeButton.isEnabled() && (absolueTimeButton.isSelected()))) {
			startTimeCb.setEnabled(true);
		}
	}

	public void init(final int applicationType, boolean absoluteByDefault,
			boolean isTimeZoneEditable) {
		setLayout(new GridBagLayout());

		// This runs before the TimeRangePanel is built because the panel receives
		// absolueTimeButton and may read its state.
		if (absoluteByDefault || is10orMoreSharepointClient()) {
			absolueTimeButton.setSelected(true);
		}

		// Oracle types pass the client's time zone, while every other type passes only the
		// isTimeZoneEditable flag.
		if( GUIMessage.isOracleAppType(applicationType) ) {
			// in Oracle, source client is selected
			trp = new TimeRangePanel(true, false, true, absolueTimeButton,
					false, clientTimeZone);
		} else {
			trp = new TimeRangePanel(true, false, true, absolueTimeButton,
					false, isTimeZoneEditable);
		}

		LayoutUtils.addRow(this, trp, true);
		JToggleButton startTimeCb = trp.getStartTimeCb();

		// The same three conditions appear again below: whenever start time is disabled here, the
		// relative option is left out of the group and the layout.
		if (!GUIMessage.isShowStartTime(applicationType)
				|| (topBrowseNode instanceof PostgreSQLBackupSetNode
						&& ((PostgreSQLBackupSetNode) topBrowseNode).isFSBackupSet())
				|| (is10orMoreSharepointClient() && !Utilities
						.isFindForFarmEnabled())) {
			startTimeCb.setEnabled(false);
			startTimeCb.setEnabled(false);
			trp.getFromTimeChooser().setEnabled(false);
		}
		// For an Oracle DB archive subclient only the checkbox is re-enabled; the from-time
		// chooser keeps the state set above.
		if(GUIMessage.isOracleAppType(applicationType) && topBrowseNode instanceof OSubClientNode && ((OSubClientNode) topBrowseNode).isDBArchiveSubClient()) { // if db archive browse enable start time.
			startTimeCb.setEnabled(true);
		}

		// Fires on both selection and deselection of the absolute button, so every switch between
		// modes runs the start-time rules again.
		ItemListener listener = new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				if (parent == null)
					return;

				enableDisableStartTime(applicationType);
			}
		};
		absolueTimeButton.addItemListener(listener);
		ItemListener listener1 = new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent arg0) {
				if (parent == null)
					return;
			}
		};
		relativeTimeButton.addItemListener(listener1);

		relativePanel = new TogglePanel(relativeTimeButton);

		// The relative button joins the group only when the relative option is offered; otherwise
		// it is never grouped and its panel is never shown.
		ButtonGroup group = new ButtonGroup();
		group.add(absolueTimeButton);
		if (GUIMessage.isShowStartTime(applicationType)
				&& !(topBrowseNode instanceof PostgreSQLBackupSetNode && ((PostgreSQLBackupSetNode) topBrowseNode)
						.isFSBackupSet())
				&& // PGSQL : no last configuration for FS backup set
				!(is10orMoreSharepointClient() && !Utilities
						.isFindForFarmEnabled())) {
			group.add(relativeTimeButton);
			lastLabel = new JSLabel(StringBank.LAST_1.getI18n());
			// Accepts 1 up to Integer.MAX_VALUE and starts at 1, then takes the configured
			// days-to-browse value when a top node exists.
			numOf = new JNumericTextField("1", new NumericDocument(1,
					Integer.MAX_VALUE), 2);
			if (topBrowseNode != null){
				int daysToBrowse = CommCellRuntimeContext.instance(topBrowseNode.getContext()).getBrowseRecoveryOptions().getDaysToBrowse();
				numOf.setText(String.valueOf(daysToBrowse));
			}
			periodList.setSelectedIndex(0);

			LayoutUtils.addRow(relativePanel, lastLabel, numOf, periodList, true);
			relativePanel.setBorder(BorderFactory.createEtchedBorder());
			// This runs after the absolute selection above, so unless absoluteByDefault is set,
			// relative mode wins. For example, a qualifying Sharepoint client with find-for-farm
			// enabled ends up in relative mode.
			if (!absoluteByDefault){
				relativeTimeButton.setSelected(true);
			}
			if(!GUIMessage.isSAPApptype(applicationType))	// SAP uses the absolute time option only.
				LayoutUtils.addRow(this, relativePanel, false);
		}

		computeFolderSiz = new JCheckBox(
				DatabrowseStringBank.compute_Folder_Size.getI18n());

		// If cassandra cluster, select checkbox by default
		if (applicationType == 64
				&& topBrowseNode instanceof SubClientNode
				&& ((SubClientNode) topBrowseNode).getType() == DistributedClusterType.CASSANDRA) {
			computeFolderSiz.setSelected(true);
		}

		// In every other case the checkbox is built but not shown, yet isComputeFolderSizSelected
		// still reports its state, including the Cassandra default.
		if (absoluteByDefault && GUIMessage.isFileSystemIDA(applicationType)) {
			LayoutUtils.addRow(this, computeFolderSiz);
		}

		JPanel emptyPanel = new JPanel();
		LayoutUtils.addRow(this, emptyPanel, true, true);
	}

	public void init(final int applicationType, boolean absoluteByDefault) {
		init(applicationType, absoluteByDefault, false);
	}

	/**
	 * In relative mode the start is now minus N × days × 86400 seconds; for example, N = 2 with
	 * "week" selected gives 2 × 7 × 24 × 3600 = 1,209,600 seconds before now. In absolute mode an
	 * unchecked start box gives 0.
	 */
	public int getFromTime() {

		if (absolueTimeButton.isSelected()) {
			if (trp.getStartTimeCb().isSelected())
				return trp.getStartTime();
			return 0;
		}
		Date date = new Date();
		int diff = numOf.getInt()
				* periodNumbers[periodList.getSelectedIndex()] * 24 * 3600;

		return (int) (date.getTime() / 1000) - diff;
	}
	
	public boolean isComputeFolderSizSelected(){
		if (computeFolderSiz != null){
			return computeFolderSiz.isSelected();
		}
		return false;
	}

	public int getToTime() {
		if (absolueTimeButton.isSelected()) {
			if (trp.getEndTimeCb().isSelected())
				return trp.getEndTime();
			return 0;
		}
		// Relative mode always ends at the current time in Unix seconds.
		return ((int) (new Date().getTime() / 1000)); // today..

	}

	public SimpleTimeZone getSelectedTimeZone() {
		return trp.getSelectedTimeZone();
	}

	public void setSelectedTimeZone(TimeZone tz) {
		// The zone is only pushed into the range panel in absolute mode; in relative mode the call
		// has no effect.
		if (absolueTimeButton.isSelected())
			trp.setTimeZone(tz);
	}

	public GregorianCalendar getGTime() {
		if (absolueTimeButton.isSelected()) {
			return trp.getGTime();
		} else {
			Date date = new Date();
			GregorianCalendar gdTime = new GregorianCalendar();

			gdTime.setTime(date);
			return gdTime;
		}
	}

	public GregorianCalendar getGFromTime() {
		if (absolueTimeButton.isSelected()) {
			return trp.getGFromTime();
		} else {
			// Unlike getFromTime, this starts at local midnight today and steps back whole
			// calendar units. Stepping back one month from March 31 lands on the last day of
			// February, because Calendar clamps the day.
			GregorianCalendar gdFromTime = new GregorianCalendar(Calendar
					.getInstance().get(Calendar.YEAR), Calendar.getInstance()
					.get(Calendar.MONTH), Calendar.getInstance().get(
					Calendar.DATE));
			switch (periodList.getSelectedIndex()) {
			case 0:
				gdFromTime.add(GregorianCalendar.DATE, -1 * numOf.getInt());
				break;
			case 1:
				gdFromTime.add(GregorianCalendar.WEEK_OF_MONTH, -1 * numOf
						.getInt());
				break;
			case 2:
				gdFromTime.add(GregorianCalendar.MONTH, -1 * numOf.getInt());
				break;
			case 3:
				gdFromTime.add(GregorianCalendar.YEAR, -1 * numOf.getInt());
				break;

			default:
			}
			return gdFromTime;
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The enabled flag is first applied to everything, then the branches below narrow it so
		// that the unselected mode's button stays clickable while that mode's inputs are greyed.
		absolueTimeButton.setEnabled(enabled);
		trp.setEnabled(enabled);

		if (enableRelativeTime) {
			relativeTimeButton.setEnabled(enabled);
			if (lastLabel != null) {
				lastLabel.setEnabled(enabled);
			}

			if (numOf != null) {
				numOf.setEnabled(enabled);
			}
			periodList.setEnabled(enabled);
		}

		// Outside restore browse, relative mode keeps the absolute button clickable so the user
		// can switch, but greys the range panel.
		if (!isBrowse & enabled & relativeTimeButton.isSelected()) {

			absolueTimeButton.setEnabled(true);
			trp.setEnabled(false);

		} else if (enabled & absolueTimeButton.isSelected()
				& enableRelativeTime) {
			relativeTimeButton.setEnabled(true);
			if (lastLabel != null) {
				lastLabel.setEnabled(false);
			}

			if (numOf != null) {
				numOf.setEnabled(false);
			}

			periodList.setEnabled(false);

		}

		// The start-time rules from init are applied again last, so they override the general
		// enable above.
		if (!GUIMessage.isShowStartTime(appType)
				|| (topBrowseNode != null && topBrowseNode instanceof PostgreSQLBackupSetNode && ((PostgreSQLBackupSetNode) topBrowseNode)
						.isFSBackupSet())
				|| (is10orMoreSharepointClient() && !Utilities
						.isFindForFarmEnabled())) {
			trp.getStartTimeCb().setEnabled(false);
			trp.getFromTimeChooser().setEnabled(false);
		}
		// disable if pgSQL FS backup set
		if (topBrowseNode instanceof PostgreSQLBackupSetNode
				&& ((PostgreSQLBackupSetNode) topBrowseNode).isFSBackupSet()) {
			relativeTimeButton.setEnabled(false);
		}
		// An Oracle DB archive subclient in enabled absolute mode gets its start checkbox back
		// after the rules above.
		if(topBrowseNode != null && (topBrowseNode instanceof OSubClientNode && ((OSubClientNode) topBrowseNode).isDBArchiveSubClient()) && enabled & absolueTimeButton.isSelected()){
			trp.getStartTimeCb().setEnabled(true);
		}
	}

	public boolean is10orMoreSharepointClient() {
		// Needs a top node, and asks ClientsUtil about the client on every call; init and
		// setEnabled may each call it several times.
		if (topBrowseNode != null
				&& ClientsUtil.getInstance(
						topBrowseNode.getContext()).is10OrMoreRecentClient(
						topBrowseNode.getClientNode().getId())
				&& 78 == appType)
			return true;
		return false;
	}

	public void setStartTime(int startTime) {
		trp.setStartTime(startTime);
	}

	public void setEndTime(int endTime) {
		trp.setEndTime(endTime);
	}

	public void setAbsoluteTime() {
		absolueTimeButton.setSelected(true);
	}

	public void setEnableStartTime(boolean toEnable) {
		trp.getToTimeChooser().setEnabled(toEnable);
	}
	
	public void setEnableFromTime(boolean toEnable) {
		trp.getFromTimeChooser().setEnabled(toEnable);
	}

	/**
	 * The stored flag makes later setEnabled calls leave the relative controls alone when relative
	 * time is disabled.
	 */
	public void setEnableRelativeTime(boolean enabled) {
		enableRelativeTime = enabled;

		// Disabling relative time while it is selected switches the group to absolute mode;
		// otherwise the relative controls change only when absolute is selected and enabled.
		if (!enabled && relativeTimeButton.isSelected()) {
			absolueTimeButton.setSelected(true);
			relativeTimeButton.setEnabled(false);
		} else if (absolueTimeButton.isSelected()
				&& absolueTimeButton.isEnabled()) {
			relativeTimeButton.setEnabled(enabled);
			if (lastLabel != null) {
				lastLabel.setEnabled(enabled);
			}

			if (numOf != null) {
				numOf.setEnabled(enabled);
			}

			periodList.setEnabled(enabled);
		}
	}
}
