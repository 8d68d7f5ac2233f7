/*
 * Shows server events in a frame with two tables: a live All Events table whose EventTableModel
 * applies a severity filter and can be paused or played, and an anomalous-events table refilled by
 * a server request for the last N hours or days. The constructor builds both tables, their popup
 * menus, the filter row, the play/pause bar and the tabs; a console key decides whether the
 * anomalous tab and filter row are shown at all. Menu items and toggle buttons all reach
 * actionPerformed, which dispatches by source or action command to the detail, search, alert,
 * hide, delete and pause/play handlers, most of which act on the table getSelectedTable returns. A
 * static field holds one shared frame, made by instance and cleared by dispose, and createFeature
 * wraps the frame's content for the docking layer, whose close path tears down the live model and
 * table.
 */
package telnerex.internalFrame;

import com.jidesoft.swing.JideToggleButton;

import telnerex.CX;
import telnerex.alert.EventViewerAlert;
import telnerex.components.SetTableColSizesInterface;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.dock.AbstractFeature;
import telnerex.cte.component.dock.Context;
import telnerex.cte.component.dock.Feature;
import telnerex.cte.component.dock.FeatureContext;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.dock.IFeatureFactory;
import telnerex.cte.component.events.WRActionListener;
import telnerex.cte.component.table.NTable;
import telnerex.cte.net.CVRemoteExecption;
import telnerex.dialog.EventDetailDialog;
import telnerex.dialog.HideEventDialog;
import telnerex.dialog.JobIdClass;
import telnerex.dialog.SelectEventDialog;
import telnerex.frame.UIPersistenceUtils;
import telnerex.i18n.CVResourceBundle;
import telnerex.msgs.App.DeletedEvent;
import telnerex.msgs.App.EventInfo;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetAnomalousEventsRequest;
import telnerex.msgs.App.GetAnomalousEventsResponse;
import telnerex.msgs.App.UpdateEventsReq;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.EVGui.GetMsgIDsForEventReq;
import telnerex.msgs.EVGui.GetMsgIDsForEventResp;
import telnerex.net.IdNameItem;
import telnerex.net.LongIdNameItem;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;
import telnerex.table.EventSeverity;
import telnerex.table.EventSeverityRenderer;
import telnerex.table.EventTableModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Listens as ActionListener for the menu items and toggle buttons, and as ListSelectionListener
 * for both tables, so that menu enabling follows the selection.
 */
public class EventFrame extends CommInternalFrame implements ActionListener, SetTableColSizesInterface,
		IFeatureFactory, ListSelectionListener {

	/**
	 * The numbered copies exist for separate menus: detailMenuItem goes into the view menu,
	 * detailMenuItem2 and searchEventsMenuItem into the All Events popup, and
	 * searchEventsMenuItem1 into the task menu.
	 */
	JMenuItem detailMenuItem, detailMenuItem2, searchEventsMenuItem, searchEventsMenuItem1, viewAlertMenuItem1,
			addAlertMenuItem1, deleteEventMenuItem, divertToLogMenuItem;

	/**
	 * Column visibility flags handed to the All Events NTable; the multi-CommCell set has nine
	 * entries instead of eight and is picked when CX.ConsoleParams.multiCommCell is set.
	 */
	public final static boolean[] init = { true, true, true, true, true, false, true, true };
	public final static boolean[] init_for_multicommcell = { true, true, true, true, true, true, false, true, true };

	ButtonGroup group;
	/**
	 * Live model of the All Events table; it is nulled when the frame closes and recreated on
	 * demand by setFilter and pauseplayAction.
	 */
	protected EventTableModel currentTableModel;
	/**
	 * Cleared and refilled on every loadAnomalousEvents call.
	 */
	protected EventTableModel anomalousTableModel;
	JTabbedPane tabbedPane;
	/**
	 * Holds the pause and play buttons and the filter summary; hidden while the anomalous tab is
	 * selected.
	 */
	JPanel bottomPanel;

	JMenuItem detailAnom, addAlertAnom, viewAlertAnom;

	JideToggleButton playButton = new JideToggleButton(ImageManager.getInstance().getIcon("playIcon"));

	JideToggleButton pauseButton = new JideToggleButton(ImageManager.getInstance().getIcon("pauseIcon"));
	JSLabel summaryInfo = new JSLabel();
	/**
	 * Values passed to setPlayPauseState; currentState starts at PLAY, matching the play button
	 * selected during construction.
	 */
	public final static int PAUSE = 0;
	public final static int PLAY = 1;
	int currentState = PLAY;
	TimerTask m_timerTask = null;
	NTable eventTable, anomalousEventsTable;

	protected void fitColumnSizes() {
		eventTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
	}

	/**
	 * Shared frame returned by instance and getOpenInstance; dispose sets it back to null.
	 */
	private static EventFrame eventFrame = null;

	public EventFrame(IContext context) {
		super(context);
		setFrameIcon(ImageManager.getInstance().getIcon("eventViewerIcon12"));
		getContentPane().setLayout(new BorderLayout(0, 0));
		setSize(720, 500);
		currentTableModel = new EventTableModel(getContext());
		anomalousTableModel = new EventTableModel(getContext());
		// The flag set has to be chosen before the NTable is built, because the table takes it in
		// its constructor.
		boolean[] visibleColumsFlag = init;
		if (CX.ConsoleParams.multiCommCell) {
			visibleColumsFlag = init_for_multicommcell;
		}
		eventTable = new NTable(currentTableModel, visibleColumsFlag);
		bottomPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
		anomalousEventsTable = new NTable(anomalousTableModel);
		// Registers filter factories for the EventSeverity and LongIdNameItem cell types before
		// either table is filled.
		Utilities.registerFilterFactoriesForObject(EventSeverity.class);
		Utilities.registerFilterFactoriesForObject(LongIdNameItem.class);
		// Only the All Events table allows several selected rows, which lets delete act on more
		// than one event while valueChanged disables the single-row items.
		eventTable.getTable().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		eventTable.addListSelectionListener(this);
		anomalousEventsTable.addListSelectionListener(this);
		setTableMenuHandler(eventTable);
		tabbedPane = new JTabbedPane();
		anomalousEventsTable.getTable().setDefaultRenderer(EventSeverity.class, new EventSeverityRenderer());
		tabbedPane.add(InternalFrameStringBank.Anomalous_Events.getI18n(), anomalousEventsTable);
		tabbedPane.add(InternalFrameStringBank.All_Events.getI18n(), eventTable);
		// On any tab switch both tables reapply their show-matching-rows-only state, so each tab
		// shows its current filtering.
		tabbedPane.addChangeListener(e -> {
			if (eventTable != null) {
				eventTable.setShowMatchingRowsOnlyState();
			}
			if (anomalousEventsTable != null) {
				anomalousEventsTable.setShowMatchingRowsOnlyState();
			}
		});
		JPanel filterPanel = new JPanel();
		filterPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		// Accepts 1 to 999 and starts at 1; together with the period's default of DAY_1 the first
		// load covers 1 × 24 = 24 hours.
		JNumericTextField numOf = new JNumericTextField("1", new NumericDocument(1L, 999L), 1);
		numOf.setPreferredSize(new Dimension(100, 20));
		// Index 0 is HOURS and index 1 is DAY_1; loadAnomalousEvents compares the selected text
		// with these same localized strings.
		String[] periodItems = { StringBank.HOURS.getI18n(), StringBank.DAY_1.getI18n() };
		final JComboBox periodList = new JComboBox(periodItems);
		periodList.setSelectedIndex(1);
		final JButton button = new JButton(StringBank.REFRESH.getI18n());
		LayoutUtils.addRow(filterPanel,
				new JComponent[] { new JLabel(InternalFrameStringBank.Anomalous_Events_In_Last.getI18n()), numOf,
						periodList, button, new JLabel("     ") },
				0, true);
		// Without the console key only the All Events table is added, and the tabs and filter row
		// are built but never placed in the frame.
		if (Utilities.isConsoleKeyEnabled("bEnableAnomalousEvents")) {
			getContentPane().add("North", filterPanel);
			getContentPane().add("Center", tabbedPane);
		} else {
			getContentPane().add("Center", eventTable);
		}

		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				loadAnomalousEvents(numOf.getInt(), periodList.getSelectedItem().toString());
			}
		});
		// Tab 0 is the anomalous table: it shows the filter row and hides the play/pause bar, and
		// any other tab does the reverse.
		tabbedPane.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				boolean isAnomalousTab = tabbedPane.getSelectedIndex() == 0;
				bottomPanel.setVisible(!isAnomalousTab);
				filterPanel.setVisible(isAnomalousTab);
			}
		});
		setTableColSizes();
		detailMenuItem = new JMenuItem(StringBank.DETAIL_DOT_1.getI18n());
		// One WRActionListener wrapping this frame serves every All Events and frame menu item;
		// the anomalous popup items register the frame directly.
		WRActionListener actionListener = new WRActionListener(this);
		detailMenuItem.addActionListener(actionListener);
		addViewMenuItem(detailMenuItem);
		detailMenuItem2 = new JMenuItem(StringBank.DETAIL_DOT_1.getI18n());
		detailMenuItem2.addActionListener(actionListener);
		searchEventsMenuItem = new JMenuItem(InternalFrameStringBank.Search_Events666.getI18n());
		searchEventsMenuItem.addActionListener(actionListener);
		searchEventsMenuItem1 = new JMenuItem(InternalFrameStringBank.Search_Events666.getI18n());
		searchEventsMenuItem1.addActionListener(actionListener);
		viewAlertMenuItem1 = new JMenuItem(ControlpanelStringBank.ViewAlerts.getI18n());
		viewAlertMenuItem1.addActionListener(actionListener);
		addAlertMenuItem1 = new JMenuItem(StringBank.ADD_ALERT_1.getI18n());
		addAlertMenuItem1.addActionListener(actionListener);
		divertToLogMenuItem = new JMenuItem(StringBank.Hide_event.getI18n());
		divertToLogMenuItem.addActionListener(actionListener);
		deleteEventMenuItem = new JMenuItem(StringBank.DELETE.getI18n());
		deleteEventMenuItem.addActionListener(actionListener);
		eventTable.add(detailMenuItem2);
		eventTable.addSeparator();
		eventTable.add(searchEventsMenuItem);
		eventTable.setDefaultItem(detailMenuItem2);
		eventTable.add(addAlertMenuItem1);
		eventTable.add(viewAlertMenuItem1);
		eventTable.add(divertToLogMenuItem);
		// The delete item is offered only when Utilities.isEnableDeleteOnEventViewer allows it.
		if (Utilities.isEnableDeleteOnEventViewer()) {
			eventTable.add(deleteEventMenuItem);
		}
		addPopupForAnomalousEvents();
		taskMenu.add(searchEventsMenuItem1);
		// Applies the user's filter to the live model and sets the title and summary text before
		// the frame is shown.
		setFilterFromUserPreferences();
		// Grouping makes pause and play mutually exclusive, so selecting one deselects the other.
		ButtonGroup group = new ButtonGroup();
		group.add(pauseButton);
		group.add(playButton);
		bottomPanel.add(pauseButton);
		bottomPanel.add(playButton);
		bottomPanel.add(summaryInfo);
		pauseButton.setText(InternalFrameStringBank.Pause.getI18n());
		playButton.setText(InternalFrameStringBank.Playing.getI18n());
		playButton.setSelected(true);
		getContentPane().add("South", bottomPanel);
		playButton.setToolTipText(InternalFrameStringBank.Start_EventViewer.getI18n());
		pauseButton.setToolTipText(InternalFrameStringBank.Stop_EventViewer.getI18n());
		playButton.addActionListener(this);
		pauseButton.addActionListener(this);
		// The localized PLAY and PAUSE strings are the commands that actionPerformed and
		// pauseplayAction compare against.
		playButton.setActionCommand(StringBank.PLAY.getI18n());
		pauseButton.setActionCommand(StringBank.PAUSE.getI18n());
		eventTable.setParagraphRenderer(currentTableModel);
		currentTableModel.addTableModelListener(new TableModelListener() {
			boolean modelLoaded = false;

			@Override
			public void tableChanged(TableModelEvent e) {
				if (!modelLoaded && eventTable.getTable().getClientProperty("Last Settings Applied") == null) {
					modelLoaded = true;
				}
			}
		});
		// A JTabbedPane selects its first added tab, the anomalous one, so reselecting it fires no
		// change event; that is why the bar is hidden explicitly here, while selecting eventTable
		// does fire the listener.
		if (!Utilities.isConsoleKeyEnabled("bEnableAnomalousEvents")) {
			// Only the All Events table is shown, so the play/pause bar stays visible.
		} else if ((Boolean) Utilities.getConsoleSettingKeyValue("ShowFocusedEventsByDefault", true)) {
			tabbedPane.setSelectedComponent(anomalousEventsTable);
			bottomPanel.setVisible(false);
		} else {
			tabbedPane.setSelectedComponent(eventTable);
		}
		// Runs even when the anomalous tab is not shown; with the defaults it asks for 24 hours.
		loadAnomalousEvents(numOf.getInt(), periodList.getSelectedItem().toString());
	}

	/**
	 * The three items are wired to the frame directly, and actionPerformed treats each one like
	 * its All Events counterpart, acting on getSelectedTable.
	 */
	private void addPopupForAnomalousEvents() {
		detailAnom = new JMenuItem(StringBank.DETAIL_DOT_1.getI18n());
		detailAnom.addActionListener(this);
		viewAlertAnom = new JMenuItem(ControlpanelStringBank.ViewAlerts.getI18n());
		viewAlertAnom.addActionListener(this);
		addAlertAnom = new JMenuItem(StringBank.ADD_ALERT_1.getI18n());
		addAlertAnom.addActionListener(this);
		anomalousEventsTable.add(detailAnom);
		anomalousEventsTable.add(viewAlertAnom);
		anomalousEventsTable.add(addAlertAnom);
		anomalousEventsTable.setDefaultItem(detailAnom);
	}

	/**
	 * Turns count and period into hours (3 with DAY_1 gives 72, 3 with HOURS gives 3, and any
	 * other period text leaves 0), then fetches that window on the caller's thread.
	 */
	protected void loadAnomalousEvents(int count, String period) {
		int hours = 0;
		if (period.equals(StringBank.HOURS.getI18n())) {
			hours = count;
		} else if (period.equals(StringBank.DAY_1.getI18n())) {
			hours = count * 24;
		}
		GetAnomalousEventsRequest request = new GetAnomalousEventsRequest();
		request.setHours(hours);
		// Rows are cleared before the request, so a failed request leaves the table empty.
		anomalousTableModel.removeAllRows();
		try {
			GetAnomalousEventsResponse response = (GetAnomalousEventsResponse) XMLServerObject.getInstance(getContext())
					.requestSPFromServer(request);
			for (int index = 0; index < response.getAnomalousEvents().size(); index++) {
				// Each row is a Vector in a fixed order: severity, event id, job id, time,
				// program, computer, event code, description.
				Vector vec = new Vector();
				vec.addElement(EventSeverity
						.getEventSeverity(response.getAnomalousEvents().get(index).getSeverity()));
				int eventId = response.getAnomalousEvents().get(index).getEventId();
				vec.addElement(new JobIdClass(new Long(eventId), eventId + ""));
				long jobID = response.getAnomalousEvents().get(index).getJobID() == 0 ? 0
						: response.getAnomalousEvents().get(index).getJobID();
				// A job id of 0 is shown as two spaces, while the JobIdClass still holds 0L.
				vec.addElement(new JobIdClass(new Long(jobID), jobID == 0 ? "  " : jobID + ""));
				vec.addElement(Utilities.getDateNameItem("",
						response.getAnomalousEvents().get(index).getTime()));
				vec.addElement(response.getAnomalousEvents().get(index).getProgram());
				vec.addElement(response.getAnomalousEvents().get(index).getComputer());
				vec.addElement(response.getAnomalousEvents().get(index).getEventCode());
				vec.addElement(response.getAnomalousEvents().get(index).getDescription());
				anomalousTableModel.addRow(vec);
			}
			// One data-changed event is fired after all rows have been added.
			anomalousTableModel.fireTableDataChanged();
		} catch (RemoteException e) {
			// A RemoteException is only printed, and the anomalous table stays empty.
			e.printStackTrace();
		}
	}

	public ButtonGroup getButtonGroup() {
		return group;
	}

	@Override
	public void internalFrameClosing(InternalFrameEvent e) {
		super.internalFrameClosing(e);
	}

	/**
	 * Cleans up when the event is null, as featureClosed passes, or when it comes from this frame:
	 * stops the model's cache thread, detaches its listeners, drops the model, turns off events on
	 * the table's model, unparents and clears the table, then empties the frame. Exceptions are
	 * printed, not thrown.
	 */
	@Override
	public void internalFrameClosed(InternalFrameEvent e) {
		try {
			// The superclass handler only gets real events.
			if (e != null) { // a null event still runs the cleanup below
				super.internalFrameClosed(e);
			}
			if (e == null || (e.getSource() == this)) {
				if (currentTableModel != null) {
					currentTableModel.stopCacheThread();
					TableModelListener[] listeners = currentTableModel.getTableModelListeners();
					for (int index = listeners.length - 1; index >= 0; index--) {
						currentTableModel.removeTableModelListener(listeners[index]);
					}
					currentTableModel = null;
				}
				if (eventTable != null) {
					((EventTableModel) eventTable.getModel()).turnOffEventsForThisModel();
					eventTable.getParent().remove(eventTable);
					eventTable.clearup();
					eventTable = null;
				}
				removeAll();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Opens the detail dialog only when the selected tab's table has rows and a row selected; the
	 * dialog reads the selection itself.
	 */
	public void viewEventDetails() {
		NTable selectedTable = getSelectedTable();
		final int rowCount = ((EventTableModel) selectedTable.getModel()).getRowCount();
		if (rowCount > 0) {
			int selectedRow = selectedTable.getSelectedRowIndexFromView();
			if (selectedRow >= 0) {
				executeEventDetailDialogInNewThread();
			}
		}
	}

	/**
	 * Tab index 0 is the anomalous table; any other index, or a console without the anomalous
	 * events key, means the All Events table.
	 */
	private NTable getSelectedTable() {
		return Utilities.isConsoleKeyEnabled("bEnableAnomalousEvents") && tabbedPane.getSelectedIndex() == 0
				? anomalousEventsTable : eventTable;
	}

	/**
	 * The dialog is built on a pool thread and calls getSelectedTable when it runs, so a tab
	 * switch before then changes which table it reads.
	 */
	public void executeEventDetailDialogInNewThread() {
		ThreadPoolManager.runJobInSharedInstance(new Runnable() {
			@Override
			public void run() {
				new EventDetailDialog(getSelectedTable(), getContext()).setVisible(true);
			}
		});
	}

	/**
	 * Both tables report here; the single-row items are re-enabled first and then disabled when
	 * more than one row is selected in the current tab's table. The anomalous popup items are not
	 * touched.
	 */
	@Override
	public void valueChanged(ListSelectionEvent e) {
		NTable selectedTable = getSelectedTable();
		int rows[] = selectedTable.getSelectedRowIndexesFromView();
		addAlertMenuItem1.setEnabled(true);
		viewAlertMenuItem1.setEnabled(true);
		detailMenuItem.setEnabled(true);
		detailMenuItem2.setEnabled(true);
		divertToLogMenuItem.setEnabled(true);
		if (rows.length > 1) {
			addAlertMenuItem1.setEnabled(false);
			viewAlertMenuItem1.setEnabled(false);
			detailMenuItem.setEnabled(false);
			detailMenuItem2.setEnabled(false);
			divertToLogMenuItem.setEnabled(false);
		}
	}

	/**
	 * Source checks come first; the command tests after them are meant for the toggle buttons,
	 * whose commands are the localized PAUSE and PLAY strings.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		if (e.getSource() == detailMenuItem) {
			viewEventDetails();
		} else if (e.getSource() == detailMenuItem2 || e.getSource() == detailAnom) {
			viewEventDetails();
		} else if (e.getSource() == searchEventsMenuItem) {
			new SelectEventDialog(getContext()).setVisible(true);
		} else if (e.getSource() == searchEventsMenuItem1) {
			new SelectEventDialog(getContext()).setVisible(true);
		} else if (e.getSource() == viewAlertMenuItem1 || e.getSource() == viewAlertAnom) {
			// Reads the model row behind the selected view row of the current tab's table; true
			// opens the alert dialog for viewing, while the add branch passes false and calls
			// createEventAlert instead.
			Vector rowData = ((EventTableModel) getSelectedTable().getModel())
					.getRowDataAt(getSelectedTable().getUnsortedSelectedRow());
			new EventViewerAlert(getContext(), rowData, true).setVisible(true);
		} else if (e.getSource() == addAlertMenuItem1 || e.getSource() == addAlertAnom) {
			Vector rowData = ((EventTableModel) getSelectedTable().getModel())
					.getRowDataAt(getSelectedTable().getUnsortedSelectedRow());
			EventViewerAlert alert = new EventViewerAlert(getContext(), rowData, false);
			alert.createEventAlert();
		} else if (e.getSource() == deleteEventMenuItem) {
			// Deleting reapplies the user's filter afterwards, so the live table reloads.
			populateAndSendDeletedEventList();
			setFilterFromUserPreferences();
		} else if (command.equals(StringBank.PAUSE.getI18n())) {
			// Both labels are recomputed from their selection states: after clicking pause, the
			// pause button reads Paused and the deselected play button reads Play.
			pauseButton.setText(pauseButton.isSelected() ? InternalFrameStringBank.Paused.getI18n()
					: InternalFrameStringBank.Pause.getI18n());
			playButton.setText(playButton.isSelected() ? InternalFrameStringBank.Playing.getI18n()
					: InternalFrameStringBank.Play.getI18n());
			pauseplayAction(e, command, ((JideToggleButton) e.getSource()).isSelected());
		} else if (command.equals(StringBank.PLAY.getI18n())) {
			playButton.setText(playButton.isSelected() ? InternalFrameStringBank.Playing.getI18n()
					: InternalFrameStringBank.Play.getI18n());
			pauseButton.setText(pauseButton.isSelected() ? InternalFrameStringBank.Paused.getI18n()
					: InternalFrameStringBank.Pause.getI18n());
			pauseplayAction(e, command, ((JideToggleButton) e.getSource()).isSelected());
		} else if (e.getSource() == divertToLogMenuItem) {
			generateMessageIDs();
		}
	}

	/**
	 * Sizes both tables, and is called once from the constructor before any menu is built.
	 */
	public void setTableColSizes() {
		setTableColSizes(eventTable);
		setTableColSizes(anomalousEventsTable);
	}

	/**
	 * Columns are matched by header text: description gets the frame's current width, severity 58,
	 * date 130 and every other column 80; horizontal scrolling lets the wide description column
	 * extend past the view.
	 */
	public void setTableColSizes(NTable table) {
		TableColumnModel model = table.getTable().getColumnModel();
		boolean[] flag = null;
		for (int index = 0; index < model.getColumnCount(); index++) {
			TableColumn column = model.getColumn(index);
			String s = column.getHeaderValue().toString();
			if (s.equals(EventTableModel.DESCRIPTION)) {
				column.setPreferredWidth(getWidth());
			} else {
				if (s.equals(EventTableModel.SEVERITY)) {
					column.setPreferredWidth(58);
				} else if (s.equals(EventTableModel.DATE)) {
					column.setPreferredWidth(130);
				} else {
					column.setPreferredWidth(80);
				}
			}
		}
		table.getTable().setDefaultRenderer(EventSeverity.class, new EventSeverityRenderer());
		table.getTable().setDefaultRenderer(JobIdClass.class, numberCellRenderer);
		table.getTable().setDefaultRenderer(JobIdClass.class, numberCellRenderer);
		table.setHorizontalScrollEnabled(true);
	}

	/**
	 * With global settings the filter id is the MaximumNumberOfEvents console value (default 200)
	 * and its name is the user's severity expression; otherwise the user's default filter is used,
	 * or 200 events of severity 6 or 9 when there is none.
	 */
	public void setFilterFromUserPreferences() {
		if (UserPreferences.instance().getGlobalSettings()) {
			setFilter(new IdNameItem(((Integer) Utilities.getConsoleSettingKeyValue("MaximumNumberOfEvents", 200)),
					UserPreferences.instance().getEventSeverity()));
		} else {
			if (UserPreferences.instance().getDefaultEventFilter() != null) {
				setFilter(UserPreferences.instance().getDefaultEventFilter());
			} else {
				setFilter(new IdNameItem(200, "severity=6 OR severity=9"));
			}
		}
	}

	/**
	 * Reuses the live model after turning off its events and calling ThreadPoolManager.gc, or
	 * builds and installs a new one after a close, and then applies the filter and updates the
	 * title and summary.
	 */
	public void setFilter(IdNameItem oIdNameItem) {
		if (currentTableModel != null) {
			((EventTableModel) eventTable.getModel()).turnOffEventsForThisModel();
			ThreadPoolManager.gc();
		} else {
			currentTableModel = new EventTableModel(getContext());
			eventTable.setModel(currentTableModel);
		}
		currentTableModel.applyFilter(oIdNameItem);
		String message = InternalFrameStringBank.Event_Viewer.getI18n();
		// the status line reads the severities, not the digits of a search's job
		String titleParams = parseTitle(new IdNameItem(oIdNameItem.getId(), oIdNameItem.getName().replaceAll("jobId=\\d+", "")));
		MessageFormat.format(message, titleParams);
		setTitle(message);
		summaryInfo.setText("     " + MessageFormat.format("{0}", titleParams));
		repaint();
	}

	/**
	 * Works on the All Events table's selected row (its model index), asks the server for the
	 * message ids of that event in the GUI locale, and opens HideEventDialog with the response.
	 */
	public void generateMessageIDs() {
		int selectedRow = eventTable.getUnsortedSelectedRow();
		GetMsgIDsForEventReq messageForEventReq = new GetMsgIDsForEventReq();
		int eventID = 0;
		Object object = currentTableModel.getValueAt(selectedRow,
				currentTableModel.getColumn().indexOf(EventTableModel.EVENT_ID));
		if (object instanceof JobIdClass) {
			// Parsed from the cell's string form; eventID stays 0 when the cell is not a
			// JobIdClass.
			eventID = Integer.parseInt(object + "");
		}

		// column 8 holds the CommCell id of the event
		object = currentTableModel.getValueAt(selectedRow, 8);

		int commCellId;
		if (object instanceof Integer) {
			commCellId = Integer.parseInt(object + "");
		} else {
			// A cell that is not an Integer falls back to DEFAULT_DOMAIN_ID.
			commCellId = CommCellRuntimeContext.DEFAULT_DOMAIN_ID;
		}

		int cvLocaleId = CVResourceBundle.instance().getGUILocaleAsIdName().getId();

		messageForEventReq.setCommCellId(commCellId);

		messageForEventReq.setCvLocaleId(cvLocaleId);

		messageForEventReq.setEventID(eventID);

		GetMsgIDsForEventResp messageForEventResp = null;
		try {
			messageForEventResp = (GetMsgIDsForEventResp) XMLServerObject.getInstance(getContext())
					.requestServer(messageForEventReq);
		} catch (CVRemoteExecption e) {
			// A CVRemoteExecption with error id 0 shows nothing here, but the check below still
			// reports a failure whenever no response arrived.
			if (e.getErrorId() != 0) {
				Utilities.showErrorMessage(e.getMessage());
			}
		} catch (RemoteException re) {
			re.printStackTrace();
		}
		if (messageForEventResp == null || !(messageForEventResp instanceof GetMsgIDsForEventResp)
				|| messageForEventResp.getError().getErrorCode() != 0) {
			Utilities.showErrorMessage(StringBank.Event_Message_Failed.getI18n());
		}
		if (messageForEventResp instanceof GetMsgIDsForEventResp) {
			messageForEventResp.getMessageIDs();
			messageForEventResp.getFormatStrings();
			new HideEventDialog(getContext(), messageForEventResp).setVisible(true);
		}
	}

	/**
	 * Sends one request for all selected rows of the All Events table, read from the model rows
	 * they show however the table is sorted or filtered. Rows whose id cell is not a JobIdClass
	 * are skipped, and an empty selection still sends an empty list.
	 */
	public void populateAndSendDeletedEventList() {
		int[] rows = eventTable.getUnsortedSelectedRows();
		int rowCount = currentTableModel.getRowCount();
		UpdateEventsReq updateEventsReq = new UpdateEventsReq();
		List<DeletedEvent> list = new ArrayList<DeletedEvent>();
		// The loop stops at whichever ends first, the selection or the model's row count: with 5
		// rows selected and 3 rows in the model, only the first 3 selected entries are read.
		for (int index = 0; index < rows.length && index < rowCount; index++) {
			int eventID = 0;
			DeletedEvent object = new DeletedEvent();
			Object tableObject = currentTableModel.getValueAt(rows[index],
					currentTableModel.getColumn().indexOf(EventTableModel.EVENT_ID));
			if (tableObject instanceof JobIdClass) {
				eventID = Integer.parseInt(tableObject + "");

				tableObject = currentTableModel.getValueAt(rows[index], 8);

				int commCellId;
				if (tableObject instanceof Integer) {
					commCellId = Integer.parseInt(tableObject + "");
				} else {
					commCellId = CommCellRuntimeContext.DEFAULT_DOMAIN_ID;
				}
				object.setCommcellId(commCellId);
				object.setEventId(eventID);
				list.add(object);

			}
		}
		updateEventsReq.setDeletedEvents(list);
		// The request carries the logged-in user's entity in its processing instructions.
		UserEntity userEntity = CommCellRuntimeContext.instance(getContext()).getUserEntity();
		updateEventsReq.getProcessingInstructionInfo().setUser(userEntity);
		GenericResp updateEventsResponse = null;
		try {
			updateEventsResponse = (GenericResp) XMLServerObject.getInstance(getContext())
					.requestServer(updateEventsReq);
		} catch (CVRemoteExecption e) {
			if (e.getErrorId() != 0) {
				Utilities.showErrorMessage(e.getMessage());
			}
		} catch (RemoteException re) {
			re.printStackTrace();
		}
		// The generic failure message appears whenever no response arrived or its error code is
		// not 0, even after a specific server message was already shown.
		if (updateEventsResponse == null || !(updateEventsResponse instanceof GenericResp)
				|| (updateEventsResponse.getErrorCode() != 0)) {
			Utilities.showErrorMessage(StringBank.Event_Deletion_Failed.getI18n());
		}
	}

	/**
	 * Builds the status text from digits found in the filter name at any index above 0. "10" is
	 * checked first because it also contains "0" and means every type; otherwise 0, 3, 6 and 9 add
	 * Information, Minor, Major and Critical. "severity=6 OR severity=9" with id 200 and no global
	 * settings gives the Major and Critical labels, then max events 200 and the max days.
	 */
	public static final String parseTitle(IdNameItem oidnameitem) {
		int id = oidnameitem.getId();
		String message = "";
		String s = oidnameitem.getName();
		if (s.indexOf(Integer.toString(10)) > 0) {
			message += InternalFrameStringBank.All_Types.getI18n();
		} else {
			if (s.indexOf(Integer.toString(0)) > 0) {
				message += InternalFrameStringBank.Information5.getI18n() + " ";
			}
			if (s.indexOf(Integer.toString(3)) > 0) {
				message += InternalFrameStringBank.Minor5.getI18n() + " ";
			}
			if (s.indexOf(Integer.toString(6)) > 0) {
				message += InternalFrameStringBank.Major5.getI18n() + " ";
			}
			if (s.indexOf(Integer.toString(9)) > 0) {
				message += InternalFrameStringBank.Critical5.getI18n() + " ";
			}
		}
		// With global settings the event limit comes from the console setting rather than from the
		// filter's id.
		if (UserPreferences.instance().getGlobalSettings()) {
			message += InternalFrameStringBank.Max6_events_shown7.getI18n()
					+ " "
					+ Integer.toString(((Integer) Utilities.getConsoleSettingKeyValue("MaximumNumberOfEvents", 200)))
					+ ", ";
			message += InternalFrameStringBank.Max6_days_shown7.getI18n()
					+ " "
					+ Integer.toString(getMaxDaysShown());
		} else {
			message += InternalFrameStringBank.Max6_events_shown7.getI18n() + " " + Integer.toString(id) + ", ";
			message += InternalFrameStringBank.Max6_days_shown7.getI18n() + " "
					+ Integer.toString(getMaxDaysShown());
		}
		return message;
	}

	/** The days of events shown: with global settings the console setting's, else the user's. */
	public static int getMaxDaysShown() {
		// The console setting defaults to 2 days when it is absent.
		return UserPreferences.instance().getGlobalSettings() ? (Integer) Utilities.getConsoleSettingKeyValue("MaxNumberOfDaysForEvents", 2)
				: UserPreferences.instance().getDefaultDayFilter();
	}

	/**
	 * Creates the shared frame lazily under the class lock; later calls ignore their context and
	 * return the same frame until dispose clears it.
	 */
	public static synchronized EventFrame instance(IContext context) {
		if (eventFrame == null) {
			eventFrame = new EventFrame(context);
		}
		return eventFrame;
	}

	/** The one viewer when it has been made and not closed since, else null. */
	public static synchronized EventFrame getOpenInstance() {
		return eventFrame;
	}

	@Override
	public void dispose() {
		// The reference is cleared first, so the next instance call builds a new frame.
		eventFrame = null;
		super.dispose();
	}

	/**
	 * Sets the live model's play/pause state only when it changes: clicking play while already
	 * playing returns early. A closed frame gets a new model first.
	 */
	public void pauseplayAction(ActionEvent e, String command, boolean selected) {
		// PAUSE or PLAY is taken from the source button's command, not from the selected argument.
		int state = ((JideToggleButton) e.getSource()).getActionCommand()
				.equalsIgnoreCase(StringBank.PAUSE.getI18n()) ? PAUSE : PLAY;
		if (currentState == state) {
			return;
		}
		currentState = state;
		if (currentTableModel == null) {
			currentTableModel = new EventTableModel(getContext());
			eventTable.setModel(currentTableModel);
		}
		currentTableModel.setPlayPauseState(currentState);
	}

	public void firePausePlayEvent(ActionEvent e) {
		Object o = e.getSource();
	}

	@Override
	public String getId() {
		// getTableID builds on this id, giving "EV_table".
		return "EV";
	}

	public String getTableID() {
		return getId() + "_table";
	}

	public NTable getTable() {
		return eventTable;
	}

	/**
	 * The feature shows the frame's content pane; refresh and load both call the frame's
	 * refresh(null), and refreshReLogin reapplies the user's filter.
	 */
	public Feature createFeature() {
		return new AbstractFeature(Feature.FeatureType.EVENTVIEWER, InternalFrameStringBank.Event_Viewer.getI18n(),
				getFrameIcon()) {

			public Component createFeatureUI() {
				return EventFrame.this.getContentPane();
			}

			public void featureActivated() {
				if (eventTable != null) {
					eventTable.setShowMatchingRowsOnlyState();
				}
				if (anomalousEventsTable != null) {
					anomalousEventsTable.setShowMatchingRowsOnlyState();
				}
			}

			@Override
			public void refresh() {
				EventFrame.this.refresh(null);
			}

			public void refreshReLogin() {
				EventFrame.this.setFilterFromUserPreferences();
			}

			@Override
			public void load() {
				refresh();
			}

			// The order matters: the null event makes internalFrameClosed run its cleanup, dispose
			// then clears the shared reference, and clearup runs last.
			@Override
			public void featureClosed() {
				super.featureClosed();
				EventFrame.this.internalFrameClosed(null);
				EventFrame.this.dispose();
				EventFrame.this.clearup();
			}

			public Map<String, Action[]> getActionGroups() {
				return null;
			}

			public JComponent createTitleBarUI() {
				return new JLabel(EventFrame.this.getTitle(), EventFrame.this.getFrameIcon(), SwingConstants.LEFT);
			}

			// Saves the All Events table layout under the event viewer feature type.
			public FeatureContext getFeatureContext() {
				Context context = new Context();
				UIPersistenceUtils.pupulateTableInfo(context, EventFrame.this.getTable().getTable());
				return FeatureContext.createContext(this, context, Feature.FeatureType.EVENTVIEWER);
			}

			// When saved settings contain the display name of column 2, each column's display name
			// in the text is replaced by its identifier before the layout is applied to the All
			// Events table.
			public void applyContext(FeatureContext fcontext) {
				if (fcontext.getContext().getTableSettings() != null
						&& fcontext.getContext().getTableSettings()
								.contains(EventFrame.this.currentTableModel.getColumnName(2))) {
					String tableSettings = fcontext.getContext().getTableSettings();
					for (int i = 0; i < EventFrame.this.currentTableModel.getColumnCount(); i++) {
						tableSettings = tableSettings.replaceAll(EventFrame.this.currentTableModel.getColumnName(i),
								EventFrame.this.currentTableModel.getColumnIdentifier(i).toString());
					}
					fcontext.getContext().setTableSettings(tableSettings);
				}
				UIPersistenceUtils.applyTableInfo(fcontext.getContext(), EventFrame.this.getTable().getTable());
			}
		};

	}

	/**
	 * Right-aligns the JobIdClass cells, the event and job ids, in both tables.
	 */
	private NumberCellRenderer numberCellRenderer = new NumberCellRenderer();

	private class NumberCellRenderer extends DefaultTableCellRenderer {
		public NumberCellRenderer() {
			super();
		}

		@Override
		public int getHorizontalAlignment() {
			return SwingConstants.RIGHT;
		}

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		}
	}
}
