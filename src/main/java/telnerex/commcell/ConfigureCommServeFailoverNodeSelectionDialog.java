package telnerex.commcell;

import telnerex.clientgroup.ClientGroupsNode;
import telnerex.components.StringBank;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetMonitoredNodesFailoverReq;
import telnerex.msgs.App.GetMonitoredNodesFailoverResp;
import telnerex.msgs.App.SetMonitoredNodesFailoverReq;
import telnerex.msgs.App.SetMonitoredNodesFailoverResp;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * This is main dialog for CommServe Failover. It contains four panels:<br>
 * <LI>Node Selection<br>
 * <LI>Network<br>
 * <LI>Scheduler<br>
 * <LI>Alert Configuration<br>
 * The Advanced button displays the advanced settings dialog.
 */
public class ConfigureCommServeFailoverNodeSelectionDialog extends PDialog {
	/** Context */
	private IContext context;
	/** Panel1: Nodes */
	private CommServeFailoverNodePanel commServeFailoverNodePanel;
	/** Panel2: Alerts */
	private CommServeFailoverAlertConfigPanel commServeFailoverAlertConfigPanel;
	/** Panel3: Network */
	private CommServeFailoverNetworkPanel commServeFailoverNetworkPanel;
	/** Panel4: Schedule */
	private CommServeFailoverSchedulePanel commServeFailoverSchedulePanel;
	/** Parent response from the server. It is this object which is sent back to server on click OK */
	private GetMonitoredNodesFailoverResp resp;
	/** Dialog managers */
	private ICommServeFailoverManager[] iCommServeFailoverManager = null;
	/** Button to display CommServeFailoverAdvanceDialog */
	private JButton advancedButton = new JButton(StringBank.ADVANCED.getI18n());
	/** Advanced dialog */
	private CommServeFailoverAdvanceDialog commServeFailoverAdvanceDialog;
	/**
	 * Set from the server response in updateData to decide whether client group refresh is required.
	 */
	private boolean isGroupRefreshRequired = false;

	/**
	 * Constructor for ConfigureCommServeFailoverNodeSelectionDialog. It will display GUI and populate data from the server
	 * @param context
	 *            Context
	 */
	public ConfigureCommServeFailoverNodeSelectionDialog(IContext context) {
		super(context, BaseFrame.instance(), true);
		setTitle(ControlpanelStringBank.CommserveFailover);
		this.context = context;

        // Help is removed and re-added so the Advanced button sits before it in the button row.
        buttonPane.remove(helpButton);
        buttonPane.add(advancedButton);
        buttonPane.add(helpButton);

		// Each click builds a new advanced dialog over the current resp, so before the load
		// finishes it gets a null resp; isDataModified only checks the most recent one.
		advancedButton.addActionListener(event -> commServeFailoverAdvanceDialog = new CommServeFailoverAdvanceDialog(context, resp, ConfigureCommServeFailoverNodeSelectionDialog.this));

		initUI();
		populateData();
		setDailogState();
	}

	/**
	 * Method to initialize the GUI. It instantiates the four panels
	 */
	private void initUI() {
		// The node panel alone gets the StateNotifier, so its enable state drives whether the
		// other tabs and the Advanced button can be used.
		commServeFailoverNodePanel = new CommServeFailoverNodePanel(context, this, new StateNotifier());
		commServeFailoverAlertConfigPanel = new CommServeFailoverAlertConfigPanel(context);
		commServeFailoverSchedulePanel = new CommServeFailoverSchedulePanel(context);
		commServeFailoverNetworkPanel = new CommServeFailoverNetworkPanel(context);
		// Order here only matters for isDataModified, which stops at the first manager reporting a
		// change.
		iCommServeFailoverManager = new ICommServeFailoverManager[]{commServeFailoverNodePanel, commServeFailoverSchedulePanel, commServeFailoverNetworkPanel, commServeFailoverAlertConfigPanel};
		// Add the four panels to the tab panel.
		tabbedPane.add(CommcellStringBank.Nodes.getI18n(), commServeFailoverNodePanel);
		// Connectivity must stay at tab index 1, because isDataValid and okButtonActionPerformed
		// select index 1 to show network problems; Nodes is index 0.
		tabbedPane.add(CommcellStringBank.Connectivity.getI18n(), commServeFailoverNetworkPanel);
		tabbedPane.add(CommcellStringBank.FailoverSyncSchedule.getI18n(), commServeFailoverSchedulePanel);
		tabbedPane.add(CommcellStringBank.Alerts.getI18n(), commServeFailoverAlertConfigPanel);
	}

	/**
	 * Method to set the state of the Dialog.
	 */
	private void setDailogState() {
		setSize(new Dimension(600, 450));
		// The minimum of 800x600 overrides the 600x450 size, and pack runs afterward, so the final
		// size comes from the layout but never below the minimum.
		setMinimumSize(new Dimension(800, 600));
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				// Deferred so the dialog is centred after pack has fixed its size.
				ConfigureCommServeFailoverNodeSelectionDialog.this.setLocationRelativeTo(BaseFrame.getInstance());
			}
		});
		pack();
		// The dialog is modal, so this call blocks until it closes; the server load started in
		// populateData must already be running.
		setVisible(true);
	}

	/**
	 * Method to handle button click "OK"
	 * 
	 * @param event
	 *            Event
	 */
	@Override
	public void okButtonActionPerformed(final ActionEvent event) {
		if (!isDataValid()) {
			return;
		}

		if (isDataModified()) {
            // The first OK after newly turning the feature on only moves to the Connectivity tab
            // and warns; a second OK then saves.
            if (!this.commServeFailoverNodePanel.isConnectivityWarningShown() && this.commServeFailoverNodePanel.isFeatureNewlyEnabled()) {
                this.tabbedPane.setSelectedIndex(1);
                Utilities.showInfoMessage(this, CommcellStringBank.Connectivity_Warning_Message.getI18n(),
                        CommcellStringBank.Verify_Connectivity_Settings.getI18n());
                this.commServeFailoverNodePanel.setConnectivityWarningShown();
            } else {
                RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(true);
                // The dialog cannot be closed while the save runs in the background; resetStatus
                // restores DISPOSE_ON_CLOSE.
                setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
                setBusyCursor();

                RuntimeContext.instance().getStatusBar().setStatusMessage(CommcellStringBank.CommServeFailoverDataSaving.getI18n());

                // The save runs off the event thread on a one-shot executor; shutdown lets the
                // submitted task finish and then ends the thread.
                ExecutorService service = Executors.newSingleThreadExecutor();
                try {
                    service.submit(() -> updateData(event));
                } catch (Exception e1) {
                    e1.printStackTrace();
                } finally {
                    service.shutdown();
                }
            }
		} else {
			doClickOk(event);
		}
	}

	/**
	 * Method to populate the dialog GUI
	 * 
	 * @param resp
	 *            Response Object from server
	 */
	private void populateGUI(GetMonitoredNodesFailoverResp resp) {
		if (resp == null) {
			return;
		}

		// All four panels read the same response object, which is later changed in place and sent
		// back on save.
		commServeFailoverNetworkPanel.populateGUI(resp);
		commServeFailoverNodePanel.populateGUI(resp);
		commServeFailoverSchedulePanel.populateGUI(resp);
		commServeFailoverAlertConfigPanel.populateGUI(resp);
	}

	/**
	 * Method to request the failover configuration from the server and populate the GUI with it
	 */
	private void populateData() {
		// Show status bar, as it's going to take some time.
		RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(true);
		setBusyCursor();// for now showing busy cursor

		// Make request to server
		SwingWorker worker = new SwingWorker() {
			@Override
			public Object construct() {
				try {					
					GetMonitoredNodesFailoverReq req = new GetMonitoredNodesFailoverReq();
					req.setGetFailoverNodesInfo(true);
					req.setGetMiscSettings(true);
					req.setGetMonitoredClientsInfo(true);
					req.setSendAlertInfo(true);
					req.setGetScheduleDetails(true);
					req.setGetNetworkDetails(true);

					Object o = XMLServerObject.getInstance(ConfigureCommServeFailoverNodeSelectionDialog.this.getContext()).requestServer(req);

					// Any reply that is not the expected response type is handled the same as no
					// reply.
					if (o == null) {
						return null;
					} else if (o instanceof GetMonitoredNodesFailoverResp) {
						return (GetMonitoredNodesFailoverResp) o;
					} else {
						return null;
					}
				} catch (final Exception e) {
					RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
					ConfigureCommServeFailoverNodeSelectionDialog.this.resetCursor();
					e.printStackTrace();

					// The error dialog is put on the event thread because construct runs on a
					// worker thread.
					SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(ConfigureCommServeFailoverNodeSelectionDialog.this, e.getMessage(), StringBank.MESSAGE_1.getI18n(), JOptionPane.PLAIN_MESSAGE));
				} finally {
					ConfigureCommServeFailoverNodeSelectionDialog.this.resetCursor();
					RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
				}
				return null;
			}

			public void finished() {
				GetMonitoredNodesFailoverResp resp = (GetMonitoredNodesFailoverResp) this.get();
				if (resp == null) {
					// With no reply the panels are left unfilled and the field resp stays null.
					resp = new GetMonitoredNodesFailoverResp();
				} else {
					// A positive server error code shows the message and leaves resp unset, so the
					// panels stay empty.
					if (resp.getGenericResp() != null && resp.getGenericResp().getErrorCode() > 0) {
						JOptionPane.showMessageDialog(ConfigureCommServeFailoverNodeSelectionDialog.this, resp.getGenericResp().getErrorString(), StringBank.MESSAGE_1.getI18n(), JOptionPane.PLAIN_MESSAGE);
						return;
					}
					ConfigureCommServeFailoverNodeSelectionDialog.this.resp = resp;
					if (resp != null) {
						ConfigureCommServeFailoverNodeSelectionDialog.this.populateGUI(resp);
					}
				}
			}
		};
		worker.start();
	}

	/**
	 * Method to close the dialog on OK and release the resources. 
	 */
	private void doClickOk(ActionEvent event) {
		super.okButtonActionPerformed(event);
		releaseResources();
	}
	
	/**
	 * Method to validate the data of the panels on click of OK button 
	 */
	private boolean isDataValid() {
		if (this.commServeFailoverNodePanel != null) {
			if (!this.commServeFailoverNodePanel.isDataValid()) {
				this.tabbedPane.setSelectedIndex(0);
				return false;
			} else {	
				// An invalid network panel blocks OK only while the feature is enabled on the node
				// panel.
				if (this.commServeFailoverNetworkPanel != null && !this.commServeFailoverNetworkPanel.isDataValid() && this.commServeFailoverNodePanel.isFeatureEnabled()) {
					Utilities.showErrorMessage(this, CommcellStringBank.NetworkClientEmpty.getI18n());
					this.tabbedPane.setSelectedIndex(1);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Method to check whether data is modified
	 */
	private boolean isDataModified() {
		// Pressing OK in the advanced dialog counts as a change even when no panel reports one.
		if (this.commServeFailoverAdvanceDialog != null && this.commServeFailoverAdvanceDialog.isOkPressed) {
			return true;
		}
		if (this.iCommServeFailoverManager != null && this.iCommServeFailoverManager.length > 0) {
			for (ICommServeFailoverManager mgr : this.iCommServeFailoverManager) {
				if (mgr != null && mgr.isDataModified()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Method to reset the status. 
	 */
	private void resetStatus() {
		RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		resetCursor();

		RuntimeContext.instance().getStatusBar().resetStatusMessage();
	}

	/**
	 * Method to update the data from GUI to resp. Finally request to set the same data at server. 
	 */
	private void updateData(final ActionEvent event) {
		boolean isRespSuccess = true;
		// Reset on each save so the flag only reflects the server's latest reply.
		isGroupRefreshRequired = false;
		List originalMonitoredClients = null;
		List failoverDatabases = null;
		try {
			// Every panel writes into the shared resp before the request is built from it.
			this.commServeFailoverNodePanel.updateData(resp);
			this.commServeFailoverNetworkPanel.updateData(resp);
			this.commServeFailoverSchedulePanel.updateData(resp);
			this.commServeFailoverAlertConfigPanel.updateData(resp);

			RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(true);
			setBusyCursor();
			SetMonitoredNodesFailoverReq req = new SetMonitoredNodesFailoverReq();
			req.setCsFailoverConfigInfo(resp.getCsFailoverConfigInfo());
			// Avoid unnecessary data transfer.
			originalMonitoredClients = resp.getCsFailoverConfigInfo().getMonitoringClients().getAvailableClients(false);
			failoverDatabases = resp.getCsFailoverConfigInfo().getMiscSettings().getCsFailoverDatabases().getSupportedDatabases(false);
			resp.getCsFailoverConfigInfo().getMonitoringClients().setAvailableClients(null);
			resp.getCsFailoverConfigInfo().getMiscSettings().getCsFailoverDatabases().setSupportedDatabases(null);
			SetMonitoredNodesFailoverResp setResp = (SetMonitoredNodesFailoverResp) XMLServerObject.getInstance(getContext()).requestServer(req);
			if (setResp != null) {
				// Get the boolean which decides whether client group refresh is required or not
				isGroupRefreshRequired = setResp.getRefreshClientGroupNode();
				if (setResp.getErrorResp() != null) {
					final GenericResp error = setResp.getErrorResp(false);
					if (error != null && error.getErrorCode() > 0) {
						// Lists are restored only on failure; on success the dialog closes and
						// resp is discarded.
						resp.getCsFailoverConfigInfo().getMonitoringClients().setAvailableClients(originalMonitoredClients);
						resp.getCsFailoverConfigInfo().getMiscSettings().getCsFailoverDatabases().setSupportedDatabases(failoverDatabases);
						isRespSuccess = false;
						// Since response failed, it will be handled in 'finally'.
						SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(ConfigureCommServeFailoverNodeSelectionDialog.this, error.getErrorMessage(), StringBank.MESSAGE_1.getI18n(), JOptionPane.PLAIN_MESSAGE));
					}
				}
			}
		} catch (final Exception e) {
			isRespSuccess = false;
			if (resp != null && resp.getCsFailoverConfigInfo() != null) {
				resp.getCsFailoverConfigInfo().getMonitoringClients().setAvailableClients(originalMonitoredClients);
				resp.getCsFailoverConfigInfo().getMiscSettings().getCsFailoverDatabases().setSupportedDatabases(failoverDatabases);
			}
			// Since response failed, it will be handled in 'finally'.
			e.printStackTrace();
			SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(ConfigureCommServeFailoverNodeSelectionDialog.this, e.getMessage(), StringBank.MESSAGE_1.getI18n(), JOptionPane.PLAIN_MESSAGE));
		} finally {
			// Only the outcome is decided here; every UI change is sent to the event thread
			// because this method runs on the executor thread.
			if (isRespSuccess) {
				SwingUtilities.invokeLater(() -> {
                    resetStatus();
                    // Hide the dialog if everything was successful.
                    doClickOk(event);

                    // refresh the client group node only if the server asked for it.
                    if (isGroupRefreshRequired) {
                        isGroupRefreshRequired = false;
                        // Queued as a further event so the refresh runs after the dialog has
                        // closed.
                        SwingUtilities.invokeLater(() -> ClientGroupsNode.instance(getContext()).refresh(null));
                    }
                });
			} else {
				SwingUtilities.invokeLater(this::resetStatus);
			}
		}
	}

	/**
	 * Method to release the resources which we don't need when the dialog is closed. 
	 */
	private void releaseResources() {
		// The network panel and advanced dialog are not cleared here.
		this.context = null;
		this.commServeFailoverNodePanel = null;
		this.commServeFailoverAlertConfigPanel = null;
		this.commServeFailoverSchedulePanel = null;
		this.resp = null;
		this.iCommServeFailoverManager = null;
	}

	/*
	 * Inner class for notification
	 */
	private class StateNotifier implements INotifier {
		@Override
		public void notify(Object o) {
			if (o instanceof Boolean) {
				// Returns early until initUI has built the alert panel, since the node panel may
				// notify while it is being constructed.
				if (commServeFailoverAlertConfigPanel != null) {
					Boolean state = (Boolean) o;
					tabbedPane.setEnabled(state);
					advancedButton.setEnabled(state);
					Utilities.disableComponent(commServeFailoverAlertConfigPanel, !state);
					Utilities.disableComponent(commServeFailoverNetworkPanel, !state);
	                if(state) {
	                	// Runs after the network panel has been enabled, so it can turn the proxy
	                	// back off where needed.
	                	commServeFailoverNetworkPanel.disableProxyIfRequired();
	                }
					Utilities.disableComponent(commServeFailoverSchedulePanel, !state);
					Utilities.disableComponent(commServeFailoverNodePanel, !state);
				}
			}
		}
	}

	/**
	 * Notifier interface
	 */
	public interface INotifier {
		/**
		 * @param o notification object
		 */
		void notify(Object o);
	}

}
