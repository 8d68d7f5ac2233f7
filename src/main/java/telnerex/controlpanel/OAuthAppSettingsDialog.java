/*
 * Shows the OAuth applications fetched from the server in an editable table and lets the user add,
 * edit, delete or re-enable them. loadTable fills clientAuthApps, which is also the backing list
 * of appTblMdl, so the table, the selection indices and the lists sent to the server all refer to
 * the same objects. Add and edit open OAuthAppSettingsDialog and reload from the server only when
 * that dialog ends with OK. Delete and the final OK both go through sendRequest, and the dialog
 * closes only if the UPDATE call succeeds.
 */
package telnerex.controlpanel;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.ListWithButtons;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.CVColumn;
import telnerex.cte.component.table.CVTableModel;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.EnumUtil;
import telnerex.dialog.PropertyDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.ClientThirdPartyAppOperation;
import telnerex.msgs.App.CloudApplicationType;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.OAuthApplication;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

public class OAuthAppSettingsDialog extends PropertyDialog implements CommCellAware {

	private IContext context;

	private JButton addBt;
	private JButton editBt;
	private JButton deleteBt;

	private NTable appTbl;
	/**
	 * Backing list of appTblMdl; it is cleared and refilled in place, so the model keeps the same
	 * reference.
	 */
	private List<OAuthApplication> clientAuthApps;

	private CVTableModel<OAuthApplication> appTblMdl;

	public OAuthAppSettingsDialog(IContext context) {
		super(context);
		this.context = context;

		init();
		loadTable();

		pack();
		// Fixes the size at the packed preferred size; the dialog stays resizable afterwards.
		setSize(getPreferredSize().width, getPreferredSize().height);

		setResizable(true);
		// Placement is deferred to the event queue so it runs after the current construction work
		// finishes.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				setLocationRelativeTo(BaseFrame.getInstance());
			}
		});
	}

	private void init() {
		contentPane.setLayout(new GridBagLayout());

		clientAuthApps = new ArrayList<OAuthApplication>();

		List<CVColumn<OAuthApplication>> modelColumns = new ArrayList<CVColumn<OAuthApplication>>();
		appTblMdl = new CVTableModel<OAuthApplication>(OAuthApplication.class, modelColumns, clientAuthApps);

		appTblMdl.addColumn(new CVColumn<OAuthApplication>(ControlpanelStringBank.App_Type.getI18n()) {
			public Object getDisplayValue(OAuthApplication rc) {
				return EnumUtil.getI18n(rc.getAppType());
			}
		});

		appTblMdl.addColumn(new CVColumn<OAuthApplication>(ControlpanelStringBank.Provider.getI18n()) {
			@Override
			public Object getDisplayValue(OAuthApplication rc) {
				return EnumUtil.getI18n(rc.getProviderId());
			}
		});

		// Only editable column: shown as a checkbox through the Boolean type, and setValue writes
		// the flag into the row's OAuthApplication, which the UPDATE on OK then sends.
		appTblMdl.addColumn(new CVColumn<OAuthApplication>(ControlpanelStringBank.Is_Enaled.getI18n()) {
			@Override
			public Object getDisplayValue(OAuthApplication rc) {
				return rc.getIsEnabled();
			}

			@Override
			public Class<?> getType() {
				return Boolean.class;
			}

			@Override
			public void setValue(OAuthApplication rc, Object value) {
				rc.setIsEnabled((Boolean) value);
			}
		});

		appTblMdl.addColumn(new CVColumn<OAuthApplication>(ControlpanelStringBank.App_Key.getI18n()) {
			@Override
			public Object getDisplayValue(OAuthApplication rc) {
				return rc.getAppId();
			}
		});

		// Registered by the same title as the enabled column above, so that is the column that can
		// be edited.
		appTblMdl.addEditingColumn(ControlpanelStringBank.Is_Enaled.getI18n());

		appTbl = new NTable(appTblMdl);
		appTbl.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Button state is refreshed on every click, because selection changes are tracked only
		// through this listener.
		appTbl.getTable().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				enableDisableButtons();
				if (e.getClickCount() == 2) {
					editAction();
				}
			}
		});

		addBt = new JButton(StringBank.ADD.getI18n());
		addBt.addActionListener(this);

		editBt = new JButton(StringBank.EDIT.getI18n());
		editBt.setEnabled(false);
		editBt.addActionListener(this);

		deleteBt = new JButton(StringBank.DELETE.getI18n());
		deleteBt.setEnabled(false);
		deleteBt.addActionListener(this);

		// changes the arrangement of OK and Cancel buttons
		contentPane.removeAll();
		JPanel bottomPnl = new JPanel();
		bottomPnl.add(okButton);
		bottomPnl.add(cancelButton);
		bottomPnl.add(helpButton);

		ListWithButtons listWithButtons = new ListWithButtons("", appTbl, new JButton[] { addBt, editBt, deleteBt });

		LayoutUtils.addRow(contentPane, listWithButtons);
		LayoutUtils.addRow(contentPane, bottomPnl);
	}

	private void enableDisableButtons() {
		// Edit needs exactly one selected row and Delete needs one or more; for example, two
		// selected rows enable Delete but not Edit.
		if (appTbl.getUnsortedSelectedRow() != -1) {
			if (appTbl.getUnsortedSelectedRows().length == 1) {
				editBt.setEnabled(true);
			} else {
				editBt.setEnabled(false);
			}

			deleteBt.setEnabled(true);

		} else {
			editBt.setEnabled(false);
			deleteBt.setEnabled(false);
		}

	}

	private void loadTable() {
		// The list is cleared before the fetch, so if the server returns null the table data stays
		// empty and no change event is fired.
		clientAuthApps.clear();
		List<OAuthApplication> appList = CPServerInteractionProtocol.getOAuthApps(getContext(), null,
				ListPropertyLevels.ListOnly, CloudApplicationType.OAUTH);
		if (appList != null) {
			clientAuthApps.addAll(appList);
			appTblMdl.fireTableDataChanged();
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == addBt) {
			OAuthAppSettingsAEDialog aeDialog = new OAuthAppSettingsAEDialog(getContext(), null,
					ClientThirdPartyAppOperation.ADD);
			aeDialog.setVisible(true);
			if (aeDialog.isOkButtonClicked()) {
				loadTable();
			}

		} else if (source == editBt) {
			editAction();

		} else if (source == deleteBt) {
			sendRequest(ClientThirdPartyAppOperation.DELETE);
		}
		// Every event, including those from the add, edit and delete buttons, is also passed on to
		// PropertyDialog's handler.
		super.actionPerformed(e);
	}

	private void editAction() {
		// Double-click reaches this method without the button checks, so the single-row rule is
		// enforced again here. The unsorted index is used directly as a position in
		// clientAuthApps.
		if (appTbl.getUnsortedSelectedRow() != -1 && appTbl.getUnsortedSelectedRows().length <= 1) {
			OAuthApplication clientApp = clientAuthApps.get(appTbl.getUnsortedSelectedRow());
			OAuthAppSettingsAEDialog aeDialog = new OAuthAppSettingsAEDialog(getContext(), clientApp,
					ClientThirdPartyAppOperation.UPDATE);
			aeDialog.setVisible(true);
			if (aeDialog.isOkButtonClicked()) {
				loadTable();
			}

		} else {
			// Shown both when nothing is selected and when more than one row is selected.
			Utilities.showErrorMessage(ControlpanelStringBank.Unselection_Action.getI18n());
		}
	}

	/**
	 * The UPDATE sends every row with its current enabled flag; if the server call fails, the
	 * dialog stays open.
	 */
	public void okButtonActionPerformed(ActionEvent e) {
		if (sendRequest(ClientThirdPartyAppOperation.UPDATE)) {
			super.okButtonActionPerformed(e);
		}
	}

	@SuppressWarnings("unchecked")
	private boolean sendRequest(ClientThirdPartyAppOperation operation) {
		List<OAuthApplication> apps = new ArrayList<OAuthApplication>();

		if (operation == ClientThirdPartyAppOperation.DELETE) {
			if (appTbl.getUnsortedSelectedRow() == -1) {
				Utilities.showErrorMessage(ControlpanelStringBank.Unselection_Action.getI18n());
				return false;
			}
			int result = Utilities.showConfirmMessage(MessageFormat.format(
					ControlpanelStringBank.OAuth_User_Confirmation.getI18n(), deleteBt.getName()),
					StringBank.CONFIRM.getI18n(), 0, 0);
			// Any confirm result other than 0 cancels the delete without contacting the server.
			if (result != 0) {
				return false;
			}

			apps.addAll((List<OAuthApplication>) getSelectedApps(appTbl.getUnsortedSelectedRows()));

		} else if (operation == ClientThirdPartyAppOperation.UPDATE) {
			apps.addAll(clientAuthApps);
		}

		if (CPServerInteractionProtocol.setOAuthApps(getContext(), operation, apps)) {
			if (operation == ClientThirdPartyAppOperation.DELETE) {
				// The removal matches the same objects that were taken from clientAuthApps. The
				// selection is cleared because its indices would no longer match the shortened
				// list.
				clientAuthApps.removeAll(apps);
				appTbl.clearSelection();
				appTblMdl.fireTableDataChanged();
			}
			return true;
		}

		return false;
	}

	/**
	 * Maps unsorted row indices to their entries in clientAuthApps, in the order given; for
	 * example, [2, 0] yields the third and then the first app.
	 */
	private Object getSelectedApps(int[] id) {
		List<OAuthApplication> apps = new ArrayList<OAuthApplication>();
		for (int i : id)
			apps.add(clientAuthApps.get(i));
		return apps;
	}

	@Override
	public IContext getContext() {
		return context;
	}
}
