/*
 * A modal dialog for adding volumes to a scratch pool. The user picks a host, the host's volumes
 * are enumerated into a table, and the selected rows are handed to the pool: Add keeps the dialog
 * open, OK adds and then closes. Whether the pool is snapvault-only, snapmirror-only or neither
 * decides which hosts are offered and which filters the volume model applies. The Detect button
 * drives a LaunchSNRAction whose client id follows the selected host. When that action's window
 * closes, hosts and volumes are reloaded and the previous host is selected again. The field
 * initializers near the end run before the constructor body, so the table, model and most buttons
 * already exist when initDisplay runs.
 */
package telnerex.snrconfig;

import telnerex.bizdata.impl.DataService;
import telnerex.client.OSSVMigrationUtil;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.SComboBox;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.help.CVHelp;
import telnerex.snrconfig.net.EnumSNRVolumes;
import telnerex.sys.ThreadPoolManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

public class AddVolumeToPoolDlg extends JDialog {
    /**
     * Computed once, when the class is initialised, and shared by every instance.
     */
    private static final String TITLE = OSSVMigrationUtil.getAddVolumeDialogTitle();
    private RVScratchPool _pool;
    private CVHelp _helper;

    /**
     * Creates new form AddVolumeToPoolDlg
     */
    public AddVolumeToPoolDlg(Frame parent, RVScratchPool pool) {
        super(parent, TITLE, true);
        // The pool name is appended only when it is non-null and not blank; for example, a pool
        // named "P1" gives the title TITLE + ": P1".
        String poolName = pool.toString();

        if (poolName != null && poolName.trim().length() != 0) {
            setTitle(TITLE + ": " + poolName);
        }

        _pool = pool;
        // _snrAction and _detect are null from their field initializers. They must be set here,
        // before initDisplay relabels _detect, adds it to the panel and adds a window listener to
        // _snrAction.
        _snrAction = (LaunchSNRAction) LaunchSNRAction.getInstance(getContext());
        _detect = new JButton(_snrAction);
        initDisplay(parent);
        if (OSSVMigrationUtil.isUIChangeNeeded()) {
            _help.setVisible(false);
        }
    }

    private void initDisplay(Component parent) {

        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        JPanel hostPanel = new JPanel();
        hostPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        hostPanel.add(l_host);

        // The selection is cleared after the hosts load, and the listener is attached only
        // afterwards, so the initial load does not trigger loadVolumes.
        _host = new SComboBox();
        loadHosts();
        _host.setSelectedItem(null);
        hostPanel.add(_host);
        _host.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                loadVolumes();
            }
        });
        contentPane.add(hostPanel, BorderLayout.NORTH);

        // Both filters are on for a snapvault-only or snapmirror-only pool and off otherwise.
        _volumeModel.setSnapvaultSecondaryVolumesFilterState(_pool.isSnapvaultOnly() || _pool.isSnapmirrorOnly());
        _volumeModel.setFileServerVolumesFilterState(_pool.isSnapvaultOnly() || _pool.isSnapmirrorOnly());

        _volumeList.setModel(_volumeModel);
        // Runs after setModel, so the column it removes belongs to the table built from this
        // model.
        removeUnwantedColumns();
        _volumeList.setPreferredSize(new Dimension(400, 150));
        // The Add action also listens to selection changes, which enable it only while at least
        // one row is selected.
        _volumeList.addListSelectionListener(_applyAction);
        contentPane.add(_volumeList, BorderLayout.CENTER);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        _detect.setText(StringBank.DETECT_1.getI18n());
        _detect.setIcon(null);
        JPanel buttonPanel1 = new JPanel();
        buttonPanel1.setLayout(new java.awt.FlowLayout());
        buttonPanel1.add(_ok);
        buttonPanel1.add(_cancel);
        buttonPanel1.add(_apply);
        buttonPanel1.add(_detect);
        buttonPanel1.add(_help);
        buttonPanel.add(buttonPanel1);
        contentPane.add(buttonPanel, BorderLayout.SOUTH);

        // Called while the host selection is cleared, so it loads nothing until the user picks a
        // host.
        loadVolumes();
        pack();
        setLocationRelativeTo(parent);
        _snrAction.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // The reload runs as a job on the shared thread pool, under a wait cursor, instead
                // of inside the window event.
                ThreadPoolManager.runJobInSharedInstance(new Runnable() {
                    @Override
                    public void run() {
                        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        // The current host is captured before loadHosts replaces the combo model,
                        // so it can be found again by client id.
                        SNRHost host = (SNRHost) _host.getSelectedItem();
                        loadHosts();
                        if (host != null) {
                            // Matching is by client id, not by object, because the model is
                            // rebuilt. The scan runs from the end, so if several entries match,
                            // the one with the lowest index stays selected.
                            for (int i = _host.getItemCount() - 1; i >= 0; i--) {
                                SNRHost item = (SNRHost) _host.getItemAt(i);

                                if (host.getClientID() == item.getClientID()) {
                                    _host.setSelectedIndex(i);
                                }
                            }
                        }
                        loadVolumes();
                        setCursor(Cursor.getDefaultCursor());
                    }
                });
            }
        });
        String alias = Utilities.DATAREPLICATORHELPMODULE;
        _helper = new CVHelp(this);
        _helper.createHelpBroker(alias);

        String extn = Utilities.getHelpModuleExtension(47);
        _helper.setCurrentID("english-en-us-" + extn + "-NO_TOCHEADINGS.txt-AddVolumetoScratchPool");
    }

    private void loadHosts() {
        ArrayList _hosts = new ArrayList();

        // Refreshes the client cache before the SNR host cache is read into _hosts.
        DataService.getInstance(_pool.getContext()).getDataService().updateClientCache();

        SNRHostsCache.getRegularCache(_pool.getContext()).getSNRHosts(_hosts);
        // A snapvault-only pool keeps only snapvault secondary hosts and a snapmirror-only pool
        // keeps only snapmirror hosts. Any other pool removes hosts that are either kind.
        if (_pool.isSnapvaultOnly()) {
            for (Iterator it = _hosts.iterator(); it.hasNext();) {
                SNRHost host = (SNRHost) it.next();

                if (!host.isSnapvaultSecondaryHost()) {
                    it.remove();
                }
            }
        } else if (_pool.isSnapmirrorOnly()) {
            for (Iterator it = _hosts.iterator(); it.hasNext();) {
                SNRHost host = (SNRHost) it.next();

                if (!host.isSnapmirrorHost()) {
                    it.remove();
                }
            }
        } else {
            for (Iterator it = _hosts.iterator(); it.hasNext();) {
                SNRHost host = (SNRHost) it.next();

                if ((host.isSnapvaultSecondaryHost()) || (host.isSnapmirrorHost())) {

                    it.remove();
                }
            }
        }

        // Collections.sort uses the hosts' natural ordering, so SNRHost must be Comparable or this
        // throws ClassCastException.
        Collections.sort(_hosts);
        _host.setModel(new SortedComboBoxModel(_hosts.toArray()));
    }

    private void loadVolumes() {
        SNRHost host = (SNRHost) _host.getSelectedItem();

        if (host != null) {
            // The host's own volume list is cleared and refilled in place, so each call
            // re-enumerates instead of adding to earlier results.
            ArrayList volumes = host.getVolumes();
            volumes.clear();

            EnumSNRVolumes.getSNRVolumes(host, volumes);
            List sortColumns = _volumeList.getSortingColumns();
            int sortColumnIndex = 0;
            boolean isAscend = false;

            // The user's sort is kept only when at least one column is sorted and fewer columns
            // than the table has are sorted. For example, a sort on column 2 of 5 keeps column 2
            // and its direction; otherwise the table falls back to column 0, descending.
            if ((sortColumns != null) && (!sortColumns.isEmpty()) && (sortColumns.size() < _volumeList.getColumnCount())) {

                sortColumnIndex = ((Integer) sortColumns.get(0)).intValue();
                isAscend = _volumeList.getSortAscending();
            }
            _volumeModel.refreshVolumes(host);
            _volumeList.sortByColumn(sortColumnIndex, isAscend);

            // Client Id of the host passed to detect button.
            _snrAction.setClientId(_pool.getContext(), host.getClientID());
        }
    }

    private void closeDialog(WindowEvent evt) {
        setVisible(false);
        dispose();
    }

    /**
     * Adds each selected row to the pool. A failed add shows the collected errors and then a
     * second error dialog, and the loop goes on with the remaining rows.
     */
    private void addVolumesToPool() {
        int row = -1;

        // Unsorted rows are model indices, which is what _volumeModel.getVolume expects; the rows
        // are walked from last to first.
        int[] selectedRows = _volumeList.getUnsortedSelectedRows();

        for (int i = selectedRows.length - 1; i >= 0; i--) {
            row = selectedRows[i];

            List errors = new ArrayList();

            if (!_pool.addVolume(_volumeModel.getVolume(row), errors)) {
                if (row > -1) {
                    Utilities.showErrorMessage(this, errors);
                    errors.clear();

                    JOptionPane.showConfirmDialog(this, SnrconfigStringBank.snrconfig_AddVolumeToPoolDlg_key3.getI18n(),
                            StringBank.ERROR.getI18n(), JOptionPane.OK_OPTION, JOptionPane.ERROR_MESSAGE);
                }
            }
        }

        // After adding, the selection is cleared and the table is refreshed for the current host.
        // The sort is reset to column 0 descending, unlike loadVolumes, which keeps the user's
        // sort column.
        _volumeList.clearSelection();

        SNRHost host = (SNRHost) _host.getSelectedItem();

        if (host != null) {
            _volumeModel.refreshVolumes(host);
        }
        _volumeList.sortByColumn(0, false);
    }

    /**
     * These initializers run after super(...) and before the constructor body, so initDisplay can
     * use every one of them.
     */
    JSLabel l_host = new JSLabel(StringBank.HOST_COLON_1.getI18n());
    SComboBox _host;
    ApplyAction _applyAction = new ApplyAction();
    JButton _ok = new JButton(new OkAction());
    JButton _cancel = new JButton(new CancelAction());
    JButton _apply = new JButton(_applyAction);
    LaunchSNRAction _snrAction = null;
    JButton _detect = null;
    JButton _help = new JButton(new HelpAction());
    VolumeListTableModel _volumeModel = new VolumeListTableModel(true);
    NTable _volumeList = new NTable(_volumeModel, 2);

    public class OkAction extends AbstractAction {
        public OkAction() {
            super(StringBank.OK.getI18n());
        }

        /**
         * The dialog closes after the add even if some volumes were rejected; their errors have
         * already been shown.
         */
        public void actionPerformed(ActionEvent evt) {
            addVolumesToPool();
            closeDialog(null);
        }
    }

    public class CancelAction extends AbstractAction {
        public CancelAction() {
            super(StringBank.CANCEL.getI18n());
        }

        public void actionPerformed(ActionEvent evt) {
            closeDialog(null);
        }
    }

    /**
     * Serves as both the Add button's action and the table's selection listener. It starts
     * disabled because no row is selected yet.
     */
    public class ApplyAction extends AbstractAction implements ListSelectionListener {
        public ApplyAction() {
            super(StringBank.ADD.getI18n());
            setEnabled(false);
        }

        public void actionPerformed(ActionEvent evt) {
            addVolumesToPool();
        }

        public void valueChanged(ListSelectionEvent e) {
            setEnabled(_volumeList.getSelectedRowCount() > 0);
        }
    }

    public class HelpAction extends AbstractAction {
        public HelpAction() {
            super(StringBank.HELP.getI18n());
        }

        public void actionPerformed(ActionEvent ae) {
            _helper.displayHelp();
            return;
        }
    }

    /**
     * Removes the ECHOVIEW_STATE column from the table's column model only; the model still holds
     * that column's data. It does nothing if the table or model is null.
     */
    private void removeUnwantedColumns() {
        if ((_volumeList == null) || (_volumeModel == null)) {
            return;
        }
        TableColumnModel columnModel = _volumeList.getTable().getColumnModel();

        columnModel
                .removeColumn(columnModel.getColumn(_volumeModel.getColumnIndex(VolumeListTableModel.ECHOVIEW_STATE)));
    }

    /**
     * The pool supplies the context used by this dialog, its host and data caches, and the Detect
     * action.
     */
    public IContext getContext() {
        return (_pool.getContext());
    }

}
