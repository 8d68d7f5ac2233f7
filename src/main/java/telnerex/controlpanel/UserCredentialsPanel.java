/*
 * Shows the user's stored credentials in a read-only three-column table with Add, Edit and Delete
 * buttons, and loads them from the server through
 * UserCredentialsManagerServiceProvider.populateData. During each load a white loading label sits
 * where the table goes. When the provider calls populateGUI with a list, setData rebuilds the rows
 * sorted by name, the table takes the label's place and a row is reselected by credentialID or
 * currentName. An edit goes through the same callback with isEdit set: it opens
 * UserCredentialsInfoDialog for the first returned record and, on OK, starts a fresh list load.
 * The fields credentialID and currentName carry the row to reselect from a button action to the
 * later list callback, which clears them.
 */
package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.EnumUtil;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.CredentialRecordInfo;
import telnerex.msgs.App.CredentialType;
import telnerex.msgs.App.DeleteCredentialRecordReq;
import telnerex.msgs.App.DeleteCredentialRecordResp;
import telnerex.msgs.App.GetCredentialRecordResp;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;
import telnerex.table.NTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Serves as the provider's IDataPopulator, so server responses for this panel arrive through
 * populateGUI.
 */
public class UserCredentialsPanel extends JPanel implements UserCredentialsManagerServiceProvider.IDataPopulator {
    private IContext context;

    private NTable table = null;
    private NodeTableModel model = null;
    private JButton addButton = new JButton(StringBank.ADD.getI18n());
    private JButton editButton = new JButton(StringBank.EDIT.getI18n());
    private JButton deleteButton = new JButton(StringBank.DELETE.getI18n());

    private UserCredentialsManagerDialog parent;
    /**
     * Last response given to populateGUI; setData reads its record list, and it stays null until
     * the first callback.
     */
    private GetCredentialRecordResp resp;

    /**
     * True until the first list callback, which sets up the search bar and selects row 0 just
     * once.
     */
    private boolean isFirst = true;
    /**
     * Id of the credential being edited, or -1 for none; the delayed selection in populateGUI
     * reads it and resets it to -1.
     */
    private int credentialID = -1;
    private JLabel loadingLabel;
    /**
     * Name entered in the add dialog, used to reselect the new row by name when no credentialID is
     * set; reset to null after each list callback.
     */
    private String currentName = null;

    @SuppressWarnings("rawtypes")
    public UserCredentialsPanel(IContext context, UserCredentialsManagerDialog par) {
        this.context = context;
        parent = par;

        initUI();
    }

    private void initUI() {
        setLayout(new BorderLayout());

        Vector<String> columns = new Vector<>();
        columns.addElement(ControlpanelStringBank.CredentialName.getI18n());
        columns.addElement(ControlpanelStringBank.AccountType.getI18n());
        columns.addElement(StringBank.DESCRIPTION_1.getI18n());
        // Rows are CredentialsData objects in the model's data vector, and NodeTableModel maps
        // columns 0 to 2 to account, type and description, so this header order must match that
        // switch.
        model = new NodeTableModel(columns, new Vector<>());

        table = new NTable(model);
        table.getScrollPane().setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        // The 650 by 300 viewport matches the loading label's preferred size, so the center area
        // keeps its size when the two are swapped.
        table.getTable().setPreferredScrollableViewportSize(new Dimension(650, 300));
        table.setColumnPreferredWidth(0, 160);
        table.setColumnPreferredWidth(1, 180);
        table.setColumnPreferredWidth(2, 50);

        // initialize the table buttons
        JPanel buttonPanel = new JPanel(new GridBagLayout());

        // Any selection change re-runs setButtonStatus, so Edit and Delete are enabled only while
        // a row is selected.
        table.getSelectionModel().addListSelectionListener(e -> setButtonStatus());
        loadingLabel = new JLabel(StringBank.LOADING_DOTS.getI18n());
        loadingLabel.setHorizontalAlignment(SwingConstants.CENTER);
        loadingLabel.setPreferredSize(new Dimension(650, 300));
        loadingLabel.setOpaque(true);
        loadingLabel.setBackground(Color.white);
        // Goes to BorderLayout's center by default; the table takes this spot once the first list
        // response arrives.
        add(loadingLabel);

        Utils.addRow(buttonPanel, addButton);
        Utils.addRow(buttonPanel, editButton);
        Utils.addRow(buttonPanel, deleteButton);
        Utils.fillRemaining(buttonPanel);

        add(buttonPanel, BorderLayout.EAST);

        // add the button actions
        editButton.addActionListener(e -> {
            if (table.getTable().getSelectedRow() >= 0) {
                // Converts the view row to a model index, because model.getData() is in unsorted
                // order while the view may be sorted.
                int selectedRow = table.getUnsortedSelectedRow();
                UserCredentialsManagerServiceProvider.CredentialsData rowData = (UserCredentialsManagerServiceProvider.CredentialsData) model.getData().
                        get(selectedRow);
                if (rowData != null) {
                    // Kept so this row can be reselected after the edit finishes and the list
                    // reloads.
                    credentialID = rowData.credentialRecordInfo.getCredentialRecord().getCredentialId();
                    // Asks for all properties of this single credential id, unlike the ListOnly
                    // loads elsewhere, which pass 0.
                    UserCredentialsManagerServiceProvider.populateData(parent, context, UserCredentialsPanel.this,
                            ListPropertyLevels.AllProperties, rowData.credentialRecordInfo.getCredentialRecord().getCredentialId(), null);
                }
            }
        });

        addButton.addActionListener(e -> {
            UserCredentialsManagerServiceProvider.CredentialsData rowData = new UserCredentialsManagerServiceProvider.CredentialsData();
            rowData.credentialRecordInfo = new CredentialRecordInfo();
            // Clears any earlier id so the later reselection falls back to the new credential's
            // name.
            credentialID = -1;
            UserCredentialsInfoDialog ucid = new UserCredentialsInfoDialog(parent, context, rowData, false);
            // Read after the dialog has returned, so the name entered there becomes the row to
            // select after the reload.
            currentName = rowData.credentialRecordInfo.getCredentialRecord().getCredentialName(false);
            if (ucid.isOkPressed) {
                // Shows the loading label and reloads only when the dialog was confirmed; on
                // cancel the table stays as it is.
                switchComponents();
                UserCredentialsManagerServiceProvider.populateData(parent, context, UserCredentialsPanel.this, ListPropertyLevels.ListOnly, 0, null);
            }
        });

        deleteButton.addActionListener(e -> {
            if (table.getTable().getSelectedRow() >= 0) {
                int selectedRow = table.getUnsortedSelectedRow();
                UserCredentialsManagerServiceProvider.CredentialsData rowData = (UserCredentialsManagerServiceProvider.CredentialsData) model.getData().
                        get(selectedRow);

                // The name fills the placeholder in the confirmation text, e.g. a credential named
                // ftp-main gives the delete message with ftp-main inserted.
                String name = rowData.credentialRecordInfo.getCredentialRecord().getCredentialName(false);
                String[] messageArgs = new String[]{
                        name
                };
                int result = Utilities.showYesNoMessage(Utilities.getActiveWindow(),
                        MessageFormat.format(StringBank.DeleteUserCredentialsMessage.getI18n(), (Object[]) messageArgs),
                        StringBank.CONFIRM_DELETE.getI18n(), 1);
                if (result == JOptionPane.YES_OPTION) {
                    // False means the server reported an error or the request threw, and the user
                    // has already seen a message, so the table stays and no reload happens.
                    boolean done = delete(rowData);
                    if (!done) {
                        return;
                    }
                    switchComponents();
                    UserCredentialsManagerServiceProvider.populateData(parent, context, UserCredentialsPanel.this, ListPropertyLevels.ListOnly, 0, null);
                }
            }
        });

        // First list load; until its callback arrives the loading label shows and the buttons keep
        // their default enabled state.
        UserCredentialsManagerServiceProvider.populateData(parent, context, this, ListPropertyLevels.ListOnly, 0, null);
    }

    /**
     * Puts the loading label in the center and takes the table out before a reload; populateGUI
     * swaps them back when the list arrives.
     */
    private void switchComponents() {
        add(loadingLabel, BorderLayout.CENTER);
        remove(table);
    }

    private void setButtonStatus() {
        // Set the button enabled status
        if (table.getTable().getSelectedRowCount() > 0) {
            editButton.setEnabled(true);
            deleteButton.setEnabled(true);
        } else {
            editButton.setEnabled(false);
            deleteButton.setEnabled(false);
        }
    }

    /**
     * Sends a delete request holding only this record. Error code 0 gives true; a non-zero code
     * shows the server's message in a dialog and gives false, as does any exception.
     */
    private boolean delete(UserCredentialsManagerServiceProvider.CredentialsData rowData) {
        try {
            // Turns on indeterminate progress for the request; the finally block turns it off on
            // every path.
            RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(true);

            DeleteCredentialRecordReq deleteCredentialRecordReq = new DeleteCredentialRecordReq();
            List<CredentialRecordInfo> credentialInfo = new ArrayList<>();
            credentialInfo.add(rowData.credentialRecordInfo);
            deleteCredentialRecordReq.setCredentialRecordInfo(credentialInfo);

            Object res = XMLServerObject.getInstance(context).requestServer(deleteCredentialRecordReq);

            if (res == null || !(res instanceof DeleteCredentialRecordResp)) {
                return true;
            }

            DeleteCredentialRecordResp deleteCredentialRecordResp = (DeleteCredentialRecordResp) res;
            if (deleteCredentialRecordResp.getError().getErrorCode() == 0) {
                return true;
            } else {
                JOptionPane.showMessageDialog(this, deleteCredentialRecordResp.getError().getErrorMessage(),
                        StringBank.MESSAGE_1.getI18n(), JOptionPane.PLAIN_MESSAGE);
                return false;
            }
        } catch (final Exception e) {
            RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
            e.printStackTrace();
            // invokeLater runs this dialog after the method, and so the finally block, has
            // returned.
            SwingUtilities.invokeLater(() -> JOptionPane.showMessageDialog(UserCredentialsPanel.this, e.getMessage(),
                    StringBank.MESSAGE_1.getI18n(), JOptionPane.PLAIN_MESSAGE));
        } finally {
            RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
        }
        return false;
    }

    /**
     * Sorts by credential name without regard to case, a null name counting as an empty string and
     * so sorting first, e.g. null, "alpha", "Beta". The empty string is written back into the row.
     */
    private final Comparator<UserCredentialsManagerServiceProvider.CredentialsData> byAccount = (m1, m2) -> {
        m1.account = m1.account == null ? "" : m1.account;
        m2.account = m2.account == null ? "" : m2.account;
        return m1.account.compareToIgnoreCase(m2.account);
    };

    /**
     * Clears all rows, skips SALESFORCE_CONNECTED_APP records, wraps each other record in a
     * CredentialsData and adds the rows sorted by name; with a null resp the table stays empty.
     */
    public void setData() {
        model.removeAllRows();

        if (resp != null) {
            List<CredentialRecordInfo> credentialRecordInfo = resp.getCredentialRecordInfo();
            Vector<UserCredentialsManagerServiceProvider.CredentialsData> data = new Vector<>();

            for (CredentialRecordInfo info : credentialRecordInfo) {
                if (! (info.getRecordType() == CredentialType.SALESFORCE_CONNECTED_APP)) {
                    UserCredentialsManagerServiceProvider.CredentialsData rowData = new UserCredentialsManagerServiceProvider.CredentialsData();

                    rowData.account = info.getCredentialRecord().getCredentialName();
                    rowData.description = info.getDescription();
                    rowData.type = getRecordTypeStr(info);
                    rowData.credentialRecordInfo = info;
                    data.add(rowData);
                }
            }
            Collections.sort(data, byAccount);

            // Appended straight to the model's vector, so one fireTableDataChanged refreshes the
            // whole view.
            model.getData().addAll(data);
            model.fireTableDataChanged();
        }
    }

    /**
     * Builds the Type column text: the localized enum name, wrapped in a provider format for the
     * two Amazon types and the two Azure types; other types show the plain name, and a record with
     * no type gives an empty string.
     */
    private String getRecordTypeStr(CredentialRecordInfo info) {
        String cType = "";
        if (info.getRecordType(false) != null) {
            cType = EnumUtil.getI18n(info.getRecordType());
            if (info.getRecordType() == CredentialType.AMAZON_S3 ||
                    info.getRecordType() == CredentialType.AMAZON_STS_IAM_ROLE) {
                cType = MessageFormat.format(ControlpanelStringBank.AmazonWebServices_AuthType_Str.getI18n(), cType);
            } else if (info.getRecordType() == CredentialType.MICROSOFT_AZURE ||
                    info.getRecordType() == CredentialType.AZUREACCOUNT) {
                cType = MessageFormat.format(ControlpanelStringBank.MicrosoftAzure_AuthType_Str.getI18n(), cType);
            }
        }
        return cType;
    }

    @Override
    public void populateGUI(GetCredentialRecordResp resp, boolean isEdit) {
        this.resp = resp;
        if (isEdit) {
            List<CredentialRecordInfo> credentialRecordInfo = resp.getCredentialRecordInfo();
            if ((credentialRecordInfo != null) && (credentialRecordInfo.size() > 0)) {
                UserCredentialsManagerServiceProvider.CredentialsData rowData = new UserCredentialsManagerServiceProvider.CredentialsData();
                rowData.credentialRecordInfo = credentialRecordInfo.get(0);

                UserCredentialsInfoDialog ucid = new UserCredentialsInfoDialog(parent, context, rowData, isEdit);
                if (ucid.isOkPressed) {
                    switchComponents();
                    UserCredentialsManagerServiceProvider.populateData(parent, context, UserCredentialsPanel.this, ListPropertyLevels.ListOnly, 0, null);
                }
            }
        } else {
            setData();
            // Cleared before the swap so no earlier selection remains on the rebuilt rows.
            table.clearSelection();

            add(table, BorderLayout.CENTER);
            remove(loadingLabel);
            // Runs once: it prepares the search bar, turns off show-matched-only, selects the
            // first row if there is one and sets the button state.
            if (isFirst) {
                table.getSearchBar();
                table.setShowMatchedOnlySelectState(false);
                isFirst = false;
                if (table.getTable().getRowCount() > 0) {
                    table.setRowSelectionInterval(0, 0);
                }
                setButtonStatus();
            }
            // Always true by now, since the block above clears isFirst on the first call.
            if (!isFirst) {
                // Runs after the current event finishes. The id takes priority over the name, e.g.
                // after editing credential 42 that row is selected, while after adding ftp-main
                // the id is -1 and the name is used; both are cleared afterward.
                SwingUtilities.invokeLater(() -> {
                    if (credentialID != -1) {
                        selectRow(credentialID);
                    } else if (currentName != null) {
                        selectRow(currentName);
                    }
                    currentName = null;
                    credentialID = -1;
                });
            }
            revalidate();
            repaint();
        }
    }

    /**
     * Walks the view rows in display order, maps each to its model index, and adds the first row
     * whose credential id matches to the selection and scrolls to it; with no match nothing is
     * added, and the buttons are updated either way.
     */
    private void selectRow(int credentialId) {
        int rowCount = table.getTable().getRowCount();
        for (int i = 0; i < rowCount; i++) {
            int unsortedRow = table.getUnsortedRow(i);
            UserCredentialsManagerServiceProvider.CredentialsData rowData = (UserCredentialsManagerServiceProvider.CredentialsData) model.getData().get(unsortedRow);
            if (rowData != null && credentialId == rowData.credentialRecordInfo.getCredentialRecord().getCredentialId()) {
                table.getTable().addRowSelectionInterval(i, i);
                table.getTable().scrollRectToVisible(table.getTable().getCellRect(i, 0, true));
                break;
            }
        }
        setButtonStatus();
    }

    /**
     * Matches the visible Credential Name cell without regard to case; a null name matches
     * nothing, and the buttons are updated either way.
     */
    private void selectRow(String name) {

        int rowCount = table.getTable().getRowCount();
        for (int i = 0; i < rowCount; i++) {
            // Looks the column up by its header text, which is the first header set in initUI, so
            // this still works if the columns are reordered.
            int column
                    = table.getTable().getColumnModel().getColumnIndex(ControlpanelStringBank.CredentialName.getI18n());
            String accountName = (String) table.getTable().getValueAt(i, column);
            if (name != null && accountName != null && accountName.equalsIgnoreCase(name)) {
                table.getTable().addRowSelectionInterval(i, i);
                table.getTable().scrollRectToVisible(table.getTable().getCellRect(i, 0, true));
                break;
            }
        }
        setButtonStatus();
    }

    /**
     * Read-only model over CredentialsData rows: every column reports String, no cell is editable
     * and writes are ignored.
     */
    private class NodeTableModel extends NTableModel {
        public NodeTableModel() {
            // empty default constructor
        }

        @Override
        public Class getColumnClass(int column) {
            return String.class;
        }

        @SuppressWarnings({ "rawtypes", "unchecked" })
        public NodeTableModel(Vector columns, Vector data) {
            super(columns, data);
        }

        @Override
        public boolean isCellEditable(int row, int col) {
            return false;
        }

        @Override
        public Object getValueAt(int row, int col) {
            // Each element of data is a CredentialsData, one per row, in unsorted model order.
            UserCredentialsManagerServiceProvider.CredentialsData rowData = (UserCredentialsManagerServiceProvider.CredentialsData) data.elementAt(row);
            switch (col) {
                case 0:
                    return rowData.account;
                case 1:
                    return rowData.type;
                case 2:
                    return rowData.description;
                default:
                    return super.getValueAt(row, col);
            }
        }

        @Override
        public void setValueAt(Object value, int row, int col) {
        }

        @SuppressWarnings("unchecked")
        public void addRow(UserCredentialsManagerServiceProvider.CredentialsData data) {
            this.data.addElement(data);
        }

        @SuppressWarnings("rawtypes")
        public Vector getData() {
            return data;
        }

        public List<UserCredentialsManagerServiceProvider.CredentialsData> getCredentialsData() {
            List<UserCredentialsManagerServiceProvider.CredentialsData> ccs = new ArrayList<>();
            int rowCount = this.data.size();
            for (int i = 0; i < rowCount; i++) {
            }
            return ccs;
        }
    }
}
