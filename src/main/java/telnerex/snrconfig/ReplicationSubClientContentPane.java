/*
 * Swing panel that edits the volume list of a replication subclient. It loads the subclient's
 * stored contents into a sorted list and lets the user add single volumes or an application's
 * volumes, edit or delete entries, and remove an application from every entry; saveChange writes
 * the list back into the subclient data. Button clicks go through actionPerformed to the matching
 * dialog, and every action and selection change ends in checkList, which works out which buttons
 * are enabled. Candidate volumes and applications come from the parent application node. They are
 * cached on first use and filtered to what the subclient type and its replication policy allow.
 * Both caches are cleared when the window of the shared SNR launch action closes.
 */
package telnerex.snrconfig;

import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.SList;
import telnerex.cte.component.SortedListModel;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ReplicationSubClientContentPane extends JPanel
        implements ListSelectionListener, ActionListener, CommCellAware {
    private IContext context;

    public IContext getContext() {
        return context;
    }

    /**
     * Header text for the warning that lists application volumes dropped by
     * pruneOntapAndNetappLocalVolumesFromApps.
     */
    private static final String SNAP_VAULT_PRIMARY_VOLUMES_WARNING = SnrconfigStringBank.snrconfig_ReplicationSubClientContentPane_key25
            .getI18n();

    /**
     * Header text for the warning from pruneNonOntapVolumesFromApps.
     */
    private static final String NOT_SNAP_VAULT_PRIMARY_VOLUMES_WARNING = SnrconfigStringBank.snrconfig_ReplicationSubClientContentPane_key24
            .getI18n();

    /**
     * Header text for the warning from pruneUnprotectedVolumesFromApps.
     */
    private static final String NOT_PROTECTED_BY_ECHOVIEW_WARNING = SnrconfigStringBank.snrconfig_ReplicationSubClientContentPane_key19
            .getI18n();

    /**
     * Header text for the warning from pruneNonNetappLocalCompatibleVolumesFromApps.
     */
    private static final String NOT_ONTAP_LOCALSNAP_COMPATIBLE_WARNING = SnrconfigStringBank.snrconfig_ReplicationSubClientContentPane_key26
            .getI18n();

    /**
     * _subclientNode must be assigned before init() runs, because init reads the subclient data to
     * fill the list and set the button states. _listModel, _content and the buttons already exist
     * here, since field initializers run before the constructor body.
     */
    public ReplicationSubClientContentPane(ReplicationSubClientNode subclientNode) {
        this.context = subclientNode.getContext();
        _snrAction = (LaunchSNRAction) LaunchSNRAction.getInstance(getContext());
        _detect = new JButton(_snrAction);
        _subclientNode = subclientNode;
        // Points the shared SNR action at this subclient's client id, so the Detect button acts on
        // the right client.
        _snrAction.setClientId(subclientNode.getContext(), subclientNode.getSubclientData().getClientId());
        init();
    }

    private void init() {
        // Ordering matters here: the list model gets the selection listener before any contents
        // are loaded, and checkList runs last so the first button states match the loaded data.
        setBorder(BorderFactory.createEmptyBorder(24, 24, 24, 24));
        JScrollPane jspContent = new JScrollPane(_content);
        _content.addListSelectionListener(this);

        // One fixed 115x24 size keeps every button in the right-hand column the same width,
        // whatever the length of its localized label.
        Dimension size = new Dimension(115, 24);
        _addContent.setPreferredSize(size);
        _addContent.setMinimumSize(size);
        _addApp.setPreferredSize(size);
        _addApp.setMinimumSize(size);
        _editContent.setPreferredSize(size);
        _editContent.setMinimumSize(size);
        _deleteContent.setPreferredSize(size);
        _deleteContent.setMinimumSize(size);
        _deleteApp.setPreferredSize(size);
        _deleteApp.setMinimumSize(size);

        // The button was built from the action, so the action's name and icon are replaced here
        // with a localized label and no icon.
        _detect.setText(SnrconfigStringBank.Detect666.getI18n());
        _detect.setIcon(null);
        _detect.setPreferredSize(size);
        _detect.setMinimumSize(size);

        GridBagLayout gbl = new GridBagLayout();
        setLayout(gbl);
        // The list occupies a three-wide, seven-high area with weight 1.0 and BOTH fill, so it
        // takes all the spare space. The buttons stack in the column to its right, separated by a
        // 15-pixel inset.
        GridBagConstraints gbc = Utilities.getConstraints(new GridBagConstraints(), 0, 0, 3, 7, 1.0d, 1.0d,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 15));
        gbl.setConstraints(jspContent, gbc);
        add(jspContent);

        gbc = Utilities.getConstraints(gbc, 3, 0, 1, 1, 0.d, 0.d, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 0, 0, 0));
        gbl.setConstraints(_addContent, gbc);
        add(_addContent);

        gbc = Utilities.getConstraints(gbc, 3, 1, 1, 1, 0.d, 0.d, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 0, 0, 0));
        gbl.setConstraints(_addApp, gbc);
        add(_addApp);

        // the edit button gets constraints but is not added to the panel
        gbc = Utilities.getConstraints(gbc, 3, 2, 1, 1, 0.d, 0.d, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 0, 0, 0));
        gbl.setConstraints(_editContent, gbc);

        gbc = Utilities.getConstraints(gbc, 3, 3, 1, 1, 0.d, 0.d, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(10, 0, 0, 0));
        gbl.setConstraints(_deleteContent, gbc);
        add(_deleteContent);

        {
            gbc = Utilities.getConstraints(gbc, 3, 4, 1, 1, 0.d, 0.d, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, new Insets(10, 0, 0, 0));
            gbl.setConstraints(_deleteApp, gbc);
            add(_deleteApp);

            if (_subclientNode.getSubclientData().isOntapOnlySubClient()) {
            }

            gbc = Utilities.getConstraints(gbc, 3, 6, 1, 1, 0.d, 0.d, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, new Insets(10, 0, 0, 0));
            gbl.setConstraints(_detect, gbc);
            add(_detect);
        }

        _addContent.setMnemonic('A');
        _addApp.setMnemonic('P');
        _editContent.setMnemonic('V');
        _deleteContent.setMnemonic('D');
        _deleteApp.setMnemonic('L');

        _addContent.addActionListener(this);
        _addApp.addActionListener(this);
        _editContent.addActionListener(this);
        _deleteContent.addActionListener(this);
        _deleteApp.addActionListener(this);

        // When the SNR window closes, both caches are dropped and the parent node refetches its
        // volumes, so the next add or edit dialog shows the volumes as they are after detection.
        _snrAction.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent winEvent) {
                setCachedClientVolumesToNull();

                setCachedAppToNull();
                ((ReplicationApplicationNode) _subclientNode.getParent()).regetVolumes();
            }
        });

        // Copies the stored contents into the list model rather than sharing the vector, so edits
        // stay local until saveChange. A null contents vector leaves the list empty.
        Vector contents = getSubClientContents();
        if (contents != null) {
            for (int i = 0; i < contents.size(); i++)
                _listModel.addElement(contents.elementAt(i));
        }
        checkList();
    }

    /**
     * Forces the next getVolumes call to refetch and refilter the client volumes.
     */
    public void setCachedClientVolumesToNull() {
        _cachedClientVolumes = null;
    }

    /**
     * Forces the next getApps call to refetch and refilter the applications.
     */
    public void setCachedAppToNull() {
        _cachedApp = null;
    }

    /**
     * Enables or disables the list and the five editing buttons together; _detect is not included.
     */
    public void setEnabled(boolean state) {
        _content.setEnabled(state);
        _addContent.setEnabled(state);
        _addApp.setEnabled(state);
        _editContent.setEnabled(state);
        _deleteContent.setEnabled(state);
        _deleteApp.setEnabled(state);
        super.setEnabled(state);
    }

    /**
     * Returns false, after showing an error, when the list has no entries; otherwise returns true.
     */
    public boolean makeMin() {
        if (_listModel.getSize() == 0) {
            Utilities
                    .showErrorMessage(SnrconfigStringBank.Need_to_add_content_to_the_subclient6.getI18n());
            return false;
        }
        return true;
    }

    /**
     * Asks the parent application node about each listed volume against this subclient's id and
     * stops at the first conflict. An empty list returns true.
     */
    public boolean isContentMutuallyExclusive() {
        for (int i = 0; i < _listModel.getSize(); i++) {
            ReplicationSubClientVolumeItem item = (ReplicationSubClientVolumeItem) _listModel.get(i);
            ReplicationApplicationNode appNode = (ReplicationApplicationNode) _subclientNode.getParent();
            if (!appNode.checkMutualExclusive(_subclientNode.getId(), item.volume))
                return false;
        }
        return true;
    }

    /**
     * Clears the subclient data's own contents vector and refills that same vector in list order,
     * so every holder of that vector sees the new contents.
     */
    public void saveChange() {
        Vector contents = getSubClientContents();
        contents.clear();
        contents.addAll(getCurrentVolumes());
    }

    // This method returns empty vector if no items are in the
    // list.
    Vector getCurrentVolumes() {
        Vector contents = new Vector();
        for (int i = 0; i < _listModel.size(); i++) {
            contents.addElement(_listModel.get(i));
        }
        return contents;
    }

    /**
     * Any selection change only refreshes the button states.
     */
    public void valueChanged(ListSelectionEvent evt) {
        checkList();
    }

    /**
     * Starts every button from a known state and then applies the narrowing rules in order, so
     * later rules win. Edit and delete need a non-empty list and a selection. Delete-application
     * is enabled only if some entry is an application volume. A snapshot volume unit with an id
     * above 0, or an existing schedule, then disables all five editing buttons regardless.
     */
    public void checkList() {
        _content.revalidate();
        _content.repaint();

        _deleteApp.setEnabled(false);

        _editContent.setEnabled(true);
        _deleteContent.setEnabled(true);
        if (_listModel.getSize() == 0) {
            _editContent.setEnabled(false);
            _deleteContent.setEnabled(false);
        } else if (_content.getSelectedIndex() == -1) {
            _editContent.setEnabled(false);
            _deleteContent.setEnabled(false);
        }

        for (int i = 0; i < _listModel.size(); i++) {
            if (((ReplicationSubClientVolumeItem) _listModel.get(i)).isAppVolume()) {
                _deleteApp.setEnabled(true);
                break;
            }
        }

        IdNameItem subvolUnit = _subclientNode.getSubclientData().getSnapshotVolumeUnit();
        if (subvolUnit != null && subvolUnit.getId() > 0) {
            disableButtonsForSnapshotVolumeUnitCase();
        }

        disableButtonsIfScheduleExists();
    }

    /**
     * Runs the chosen action synchronously and then refreshes the buttons, since any of these
     * actions may change the list or the selection.
     */
    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource() == _addContent) {
            addContent();
        } else if (evt.getSource() == _addApp) {
            addApp();
        } else if (evt.getSource() == _editContent) {
            editContent();
        } else if (evt.getSource() == _deleteContent) {
            deleteContent();
        } else if (evt.getSource() == _deleteApp) {
            deleteApp();
        }
        checkList();
    }

    /**
     * Does nothing without a selection. Deleting an application volume needs confirmation: a reply
     * of 1 from the yes/no dialog cancels. The volume's dirty flag is cleared in the cached volume
     * set only when that cache exists.
     */
    private void deleteContent() {
        ReplicationSubClientVolumeItem item = getSelected();
        if (item == null)
            return;
        if (item.isAppVolume()) {
            int ret = Utilities
                    .showYesNoMessage(
                            SnrconfigStringBank.Are_you_sure_you_want_to_delete_this_volume9.getI18n(),
                            SnrconfigStringBank.Warning_15_Deleting_Volume_with_Application_Data.getI18n());

            if (ret == 1)
                return;
        }
        ((SortedListModel) _content.getModel()).removeElement(item);
        if (_cachedClientVolumes != null) {
            _cachedClientVolumes.removeDirtyFlagOnVolumeSnapParams(item);
        }

    }

    /**
     * The chooser returns null when nothing is picked. Otherwise the chosen application is removed
     * from each entry, and the entries themselves stay in the list.
     */
    private void deleteApp() {
        String title = SnrconfigStringBank.Removing_an_application_from_the_volumes.getI18n();
        ReplicationClientAppChooserDialog dlg = new ReplicationClientAppChooserDialog(getContext(), title, getApps());
        ReplicationAppVolumes sel = dlg.getApp();
        if (sel != null) {
            // remove the application from every volume item in the content
            for (int i = 0; i < _listModel.size(); i++)
                ((ReplicationSubClientVolumeItem) _listModel.get(i)).remove(sel.getApplication());
        }
    }

    /**
     * Opens the parameter dialog on the selected entry, using the filtered cached volumes and the
     * subclient's policy id.
     */
    private void editContent() {
        String title = SnrconfigStringBank.Editing_Volume_Parameters.getI18n();
        AddReplicationContentDialog dialog = new AddReplicationContentDialog(title, getVolumes(), getSelected(),
                getReplicationPolicyId());
        dialog.setVisible(true);
    }

    /**
     * Reads the id of the replication policy held in the subclient data; the dialogs and
     * isQRPolicyEchoviewBased both depend on it.
     */
    private int getReplicationPolicyId() {
        return _subclientNode.getSubclientData().replicationPolicy.getId();
    }

    /**
     * Sets the dirty flag before the dialog opens, so the flag is set even if the user adds
     * nothing. The dialog fills volumeList. Items with a null volume are skipped, and a volume
     * whose id is already listed is not added again. For example, with id 5 listed and the dialog
     * returning 5 and 7, only 7 is added.
     */
    private void addContent() {
        this.isDirty = true;
        String title = SnrconfigStringBank.Adding_Volume666.getI18n();

        List volumeList = new ArrayList();
        AddReplicationContentDialog3 dialog = new AddReplicationContentDialog3(title, getVolumes(), volumeList,
                getReplicationPolicyId());
        dialog.setVisible(true);

        Iterator iter = volumeList.iterator();
        while (iter.hasNext()) {
            ReplicationSubClientVolumeItem obj = (ReplicationSubClientVolumeItem) iter.next();
            if (obj.volume == null)
                continue;
            boolean isAdded = false;
            for (int i = 0; i < _listModel.getSize(); i++) {
                ReplicationSubClientVolumeItem item1 = (ReplicationSubClientVolumeItem) _listModel.get(i);
                if (item1.volume.getId() == obj.volume.getId()) {
                    isAdded = true;
                    break;
                }
            }
            if (!isAdded)
                _listModel.addElement(obj);
        }

    }

    /**
     * Works in two stages. The chooser returns the volume items for the picked applications, or
     * null to stop. The editor then adjusts those items merged with the current list. A null
     * result from the editor leaves the list untouched. Otherwise the list is replaced with the
     * second merge of the editor's volumes and the current list.
     */
    private void addApp() {
        this.isDirty = true;
        String title = SnrconfigStringBank.Select_application3s4_from_the_table.getI18n();

        ReplicationClientAppChooserDialog2 dlg2 = new ReplicationClientAppChooserDialog2(title, getApps(),
                _subclientNode, getVolumes());
        Vector volumes = dlg2.getVolumeItems();
        if (volumes != null) {
            title = SnrconfigStringBank.snrconfig_ReplicationSubClientContentPane_key17
                    .getI18n();

            ReplicationAppVolumesEditor dlg = new ReplicationAppVolumesEditor(title, getVolumes(),
                    ReplicationAddAppsPanel.mergeSubclientVolumeItems(volumes, getCurrentVolumes(), false,
                            (ReplicationApplicationNode) _subclientNode.getParent()),
                    getReplicationPolicyId());
            Vector replicationVolumes = dlg.getNewVolumes();

            if (replicationVolumes != null) {
                Vector v = ReplicationAddAppsPanel.mergeSubclientVolumeItems(replicationVolumes, getCurrentVolumes(),
                        true, (ReplicationApplicationNode) _subclientNode.getParent());

                _listModel.removeAllElements();
                for (int i = 0; i < v.size(); i++)
                    _listModel.addElement(v.elementAt(i));
            }
        }
    }

    /**
     * Returns null when nothing is selected.
     */
    private ReplicationSubClientVolumeItem getSelected() {
        return (ReplicationSubClientVolumeItem) _content.getSelectedValue();
    }

    /**
     * The live contents vector of the subclient data; init reads it and saveChange overwrites it.
     */
    private Vector getSubClientContents() {
        return _subclientNode.getSubclientData().contents;
    }

    /**
     * Applications cached by getApps and cleared by setCachedAppToNull; null means not yet
     * fetched.
     */
    private List _cachedApp = null;

    /**
     * On first use this fetches the parent's applications and filters them in place. The subclient
     * type picks exactly one of three filters, ONTAP-only, NetApp-local or neither. An
     * Echoview-based policy then applies a second filter. Later calls return the cached list
     * unchanged until it is cleared.
     */
    private List getApps() {
        if (_cachedApp == null) {
            _cachedApp = ((ReplicationApplicationNode) _subclientNode.getParent()).getApps();

            boolean isOntapOnlySubClient = _subclientNode.getSubclientData().isOntapOnlySubClient();
            boolean isNetappLocalSubClient = _subclientNode.getSubclientData().isNetappLocalOnlySubClient();

            // we can only allow Ontap volumes for SnapVault SubClients
            if (isOntapOnlySubClient) {
                pruneNonOntapVolumesFromApps(_cachedApp);
            } else if (isNetappLocalSubClient) {
                pruneNonNetappLocalCompatibleVolumesFromApps(_cachedApp);
            } else {
                pruneOntapAndNetappLocalVolumesFromApps(_cachedApp);
            }

            if (isQRPolicyEchoviewBased(_subclientNode)) {
                // Echoview & Snap subclients can only allow
                // protected volumes
                pruneUnprotectedVolumesFromApps(_cachedApp);
            }
        }
        return _cachedApp;
    }

    /**
     * Client volumes cached by getVolumes. Besides the window-close handler, deleteContent uses it
     * to clear dirty flags.
     */
    ReplicationClientVolumes _cachedClientVolumes = null;

    /**
     * Same lazy caching as getApps, but the filtering is done by the volume set itself. The
     * mirror-only check comes first, so a subclient that is both mirror-only and ONTAP-only keeps
     * only SnapMirror-compatible volumes.
     */
    private ReplicationClientVolumes getVolumes() {
        if (_cachedClientVolumes == null) {
            _cachedClientVolumes = ((ReplicationApplicationNode) _subclientNode.getParent()).regetVolumes();

            boolean isOntapOnlySubClient = _subclientNode.getSubclientData().isOntapOnlySubClient();
            boolean isNetappLocalSubClient = _subclientNode.getSubclientData().isNetappLocalOnlySubClient();

            // we can only allow Ontap volumes for SnapVault SubClients
            if (_subclientNode.getSubclientData().isOntapMirrorOnlySubClient()) {
                _cachedClientVolumes.keepOnlySnapmirrorCompatibleVolumes();
            } else if (isOntapOnlySubClient) {
                _cachedClientVolumes.keepOnlySnapvaultPrimaryCompatibleVolumes();
            } else if (isNetappLocalSubClient) {
                _cachedClientVolumes.keepOnlyOntapSnapShotCompatibleVolumes();
            } else {
                _cachedClientVolumes.pruneSnapvaultPrimaryAndNasLocalVolumes();
            }

            if (isQRPolicyEchoviewBased(_subclientNode)) {
                // Echoview & Snap subclients can only allow
                // protected volumes
                _cachedClientVolumes.removeUnprotectedVolumes();
            }
        }
        return _cachedClientVolumes;
    }

    /**
     * Set only by addContent and addApp; deletes, edits and reset leave it unchanged.
     */
    public boolean isDirty() {
        return this.isDirty;
    }

    boolean isDirty = false;

    /**
     * Clears only the list and refreshes the buttons; the subclient data is untouched until
     * saveChange.
     */
    public void reset() {
        _listModel.removeAllElements();
        checkList();
    }

    /**
     * Looks up the full policy by id through the context's policy manager.
     */
    private boolean isQRPolicyEchoviewBased(ReplicationSubClientNode subclientNode) {
        IdNameItem item = subclientNode.getSubclientData().replicationPolicy;
        return ReplicationPolicyMgr.getInstance(getContext()).getReplicationPolicy(item.getId())
                .usesEchoviewSnapEngine();
    }

    private boolean isUnixClient(ReplicationSubClientNode subclientNode) {
        ReplicationApplicationNode replNode = (ReplicationApplicationNode) subclientNode.getParent();
        if (replNode == null)
            return true;
        ClientNode clientNode = (ClientNode) replNode.getParent();
        if (clientNode == null)
            return true;
        return GUIMessage.isUnixOS(clientNode.getOSType());
    }

    /**
     * Strategy for pruneVolumesFromApps: isPruneVolume decides which volumes go, and
     * getWarningText supplies the header of the warning that lists them.
     */
    private abstract class AbstractAppFilter {
        public abstract boolean isPruneVolume(SNRVolume volume);

        public abstract String getWarningText();
    }

    /**
     * Walks each application's name list and SNRVolume list in lockstep, so the two lists must be
     * in the same order. Each pruned pair is removed from both lists, and an application left with
     * no volumes is removed from apps. Every application that lost volumes adds one line, for
     * example "   App [b]" when volume b was dropped from [a, b, c]. All lines go into a single
     * warning under the filter's header.
     */
    private void pruneVolumesFromApps(List apps, AbstractAppFilter filter) {
        List warnings = new ArrayList();
        Utilities.setBusyCursor();
        Iterator iterApps = apps.iterator();
        while (iterApps.hasNext()) {
            List droppedVolumes = new ArrayList();
            ReplicationAppVolumes appVolumes = (ReplicationAppVolumes) iterApps.next();
            Iterator iterVolumes = appVolumes.getVolumes().iterator();
            Iterator iterSNRVolumes = appVolumes.getSnrVolumes().iterator();
            while (iterVolumes.hasNext() && iterSNRVolumes.hasNext()) {
                IdNameItem vol = (IdNameItem) iterVolumes.next();
                SNRVolume snrVol = (SNRVolume) iterSNRVolumes.next();
                if (filter.isPruneVolume(snrVol)) {
                    iterVolumes.remove(); // remove from name collection
                    iterSNRVolumes.remove(); // remove from SNRVolume
                                             // collection
                    droppedVolumes.add(vol);
                }
            }
            if (appVolumes.getVolumes().size() == 0) {
                iterApps.remove();
            }
            if (droppedVolumes.size() > 0) {
                warnings.add("   " + appVolumes.toString() + " " + droppedVolumes + "\n");
            }
        }
        Utilities.resetBusyCursor();
        if (warnings.size() > 0) {
            String out = filter.getWarningText();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < warnings.size(); i++)
                sb.append(warnings.get(i));
            out += sb.toString();
            // The warning is shown over the modal dialog that currently has focus, if there is
            // one, and otherwise over the main frame.
            Window parent = Utilities.getModalDialogWithCurrentFocus();
            if (parent == null) {
                parent = BaseFrame.instance();
            }
            Utilities.showWarningMessage(parent, out);
        }
    }

    /**
     * Keeps only volumes protected by Echoview.
     */
    private void pruneUnprotectedVolumesFromApps(List apps) {
        pruneVolumesFromApps(apps, new AbstractAppFilter() {
            public boolean isPruneVolume(SNRVolume snrVol) {
                return !snrVol.isEchoviewProtectedVolume();
            }

            public String getWarningText() {
                return NOT_PROTECTED_BY_ECHOVIEW_WARNING;
            }
        });
    }

    /**
     * Keeps only SnapVault primary volumes and NAS LUNs.
     */
    private void pruneNonOntapVolumesFromApps(List apps) {
        pruneVolumesFromApps(apps, new AbstractAppFilter() {
            public boolean isPruneVolume(SNRVolume snrVol) {
                return !(snrVol.isSnapvaultPrimaryVolume() || snrVol.isNasLun());
            }

            public String getWarningText() {
                return NOT_SNAP_VAULT_PRIMARY_VOLUMES_WARNING;
            }
        });
    }

    /**
     * Keeps SnapVault primary volumes, NAS local volumes and NAS LUNs.
     */
    private void pruneNonNetappLocalCompatibleVolumesFromApps(List apps) {
        pruneVolumesFromApps(apps, new AbstractAppFilter() {
            public boolean isPruneVolume(SNRVolume snrVol) {
                return !(snrVol.isSnapvaultPrimaryVolume() || snrVol.isNasLocalVolume() || snrVol.isNasLun());
            }

            public String getWarningText() {
                return NOT_ONTAP_LOCALSNAP_COMPATIBLE_WARNING;
            }
        });
    }

    /**
     * The reverse of the two ONTAP filters: drops SnapVault primary and NAS local volumes.
     */
    private void pruneOntapAndNetappLocalVolumesFromApps(List apps) {
        pruneVolumesFromApps(apps, new AbstractAppFilter() {
            public boolean isPruneVolume(SNRVolume snrVol) {
                return snrVol.isSnapvaultPrimaryOrNasLocalVolume();
            }

            public String getWarningText() {
                return SNAP_VAULT_PRIMARY_VOLUMES_WARNING;
            }
        });
    }

    /**
     * Disables the five editing buttons; the list and Detect stay as they are.
     */
    private void disableButtonsForSnapshotVolumeUnitCase() {
        JButton buttons[] = { _addContent, _addApp, _editContent, _deleteContent, _deleteApp, };
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setEnabled(false);
        }
    }

    /**
     * Stores the flag and disables the buttons at once. Setting false does not re-enable anything;
     * that happens at the next checkList.
     */
    public void setIsScheduleExists(boolean isScheduleExists) {
        _isScheduleExists = isScheduleExists;
        disableButtonsIfScheduleExists();
    }

    private boolean _isScheduleExists = false;

    private void disableButtonsIfScheduleExists() {
        if (_isScheduleExists) {
            JButton buttons[] = { _addContent, _addApp, _editContent, _deleteContent, _deleteApp, };
            for (int i = 0; i < buttons.length; i++) {
                buttons[i].setEnabled(false);
            }
        }
    }

    /**
     * Owning subclient node; its parent is cast to ReplicationApplicationNode throughout.
     */
    private ReplicationSubClientNode _subclientNode;

    /**
     * Sorted model shared with _content; _content gets it when the fields are initialized, so both
     * always see the same entries.
     */
    SortedListModel _listModel = new SortedListModel();
    SList _content = new SList(_listModel);

    JButton _addContent = new JButton(StringBank.ADD_VOLUME_1.getI18n());
    JButton _addApp = new JButton(StringBank.ADD_APP_1.getI18n());
    /**
     * Labelled as the advanced button, this opens editContent.
     */
    JButton _editContent = new JButton(StringBank.ADVANCED.getI18n());
    JButton _deleteContent = new JButton(StringBank.DELETE_VOLUME_1.getI18n());
    JButton _deleteApp = new JButton(StringBank.DELETE_APP_1.getI18n());

    private LaunchSNRAction _snrAction;
    /**
     * Built from the shared SNR action in the constructor, so a click runs that action and needs
     * no listener from this panel.
     */
    JButton _detect;

}
