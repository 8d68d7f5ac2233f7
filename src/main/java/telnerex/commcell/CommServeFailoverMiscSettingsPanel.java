/*
 * Builds and drives a Swing form for miscellaneous CommServe failover settings: a monitoring
 * interval in minutes, an optional test-failover pair of proxy-group and client-group combos, and
 * a nested database selection list. populateGUI copies a GetMonitoredNodesFailoverResp into the
 * controls and loads all client groups into each combo through its own background worker.
 * updateData writes the controls back into the same response type. The two combos share state
 * through their live models, their unfiltered backing vectors and one conditional listener, which
 * keeps the group chosen in one combo out of the other's choices. An isDataModified flag, set by
 * document and action listeners, records user edits.
 */
package telnerex.commcell;

import telnerex.bizdata.IClientGroup;
import telnerex.bizdata.impl.DataService;
import telnerex.components.SearchableComboFactory;
import telnerex.components.SearchableComboKeyHandler;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.SwingWorker;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.CSFailoverConfigInfo;
import telnerex.msgs.App.GetMonitoredNodesFailoverResp;
import telnerex.msgs.App.MiscSettingsForCSFailover;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.net.IdIdNameItem;
import telnerex.schedule.ScheduleStringBank;
import telnerex.sys.RuntimeContext;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class CommServeFailoverMiscSettingsPanel extends JPanel implements ICommServeFailoverManager, MiscSettingsForCSFailover.Fields {
    public CommServeFailoverMiscSettingsPanel(IContext context) {
        // Stored before initUI runs, because initUI hands this context to the nested database list
        // panel.
        this.context = context;
        initUI();
    }

    private void initUI() {
        setBorder(BorderFactory.createTitledBorder(""));
        setLayout(new GridBagLayout());

        addMonitoringIntervalPanel();

        addTestFailOverPanels();

        // The list panel gets the same context and is fed later by populateGUI; its own modified
        // flag is folded into isDataModified.
        commServeFailoverListSelectionPanel = new CommServeFailoverListSelectionPanel(context, false, true);
        commServeFailoverListSelectionPanel.setBorder(BorderFactory.createTitledBorder(CommcellStringBank.FailoverDatabases.getI18n()));
        commServeFailoverListSelectionPanel.setPreferredSize(new Dimension(200,270));
        LayoutUtils.addRow(this, commServeFailoverListSelectionPanel);
        LayoutUtils.fillRemaining(this);

        // Both combos show their text in a bold version of the panel's font.
        proxyGroupCombo.setFont(getFont().deriveFont(Font.BOLD));
        clientGroupCombo.setFont(getFont().deriveFont(Font.BOLD));
    }

    private IContext context;
    private JNumericTextField monitoringIntervalNft;
    private CommServeFailoverListSelectionPanel commServeFailoverListSelectionPanel;
    /**
     * Name that must appear, in any letter case, among the selected failover databases for
     * isDataValid to pass; it is also the argument of its error message.
     */
    private final static String COMMSERV = "Commserv";
    /**
     * Set by the document listener on the interval field and by the dataModification listener on
     * both combos; isDataModified ORs it with the list panel's flag.
     */
    private boolean isDataModified = false;
    /**
     * Each combo holds IdIdNameItem entries once populateProxy has installed a model, and each is
     * the event source that ConditionalComboBoxListener tests against.
     */
    private JComboBox proxyGroupCombo = SearchableComboFactory.getSearchableCombo(true);
    private JComboBox clientGroupCombo = SearchableComboFactory.getSearchableCombo(true);
    /**
     * Live models behind the combos. They stay null until populateProxy finishes, the reset
     * methods return early while theirs is null, and the Values rebuilds replace them with a fresh
     * filtered model.
     */
    private SortedComboBoxModel proxyGroupComboModel;
    private SortedComboBoxModel clientGroupComboModel;
    /**
     * Unfiltered group lists kept from the load; the Values rebuilds copy from these, so a group
     * hidden from one combo comes back once the other combo's selection moves away from it.
     */
    Vector<IdIdNameItem> proxyGroupVector = new Vector<IdIdNameItem>();
    Vector<IdIdNameItem> clientGroupVector = new Vector<IdIdNameItem>();

    private JPanel testFailOverPanel = new JPanel(new GridBagLayout());
    /**
     * Read from the response in populateGUI; when false, the test-failover box is hidden and
     * updateData leaves both test-failover groups as they were.
     */
    private boolean enableTestFailoverPanel = false;
    /**
     * The leading space separates the unit label from the number field.
     */
    private final static String _MINUTES_ = " " + ScheduleStringBank.Minutes.getI18n();

    /**
     * Shared by both combos and attached only after their saved selection is applied, so loading
     * does not count as an edit.
     */
    ActionListener dataModification = (event) -> { isDataModified = true; };

    private void addMonitoringIntervalPanel() {
        // NumericDocument bounds the entry to 1 through 1440 minutes, which is one day; 15 is
        // shown until a positive saved interval replaces it.
        monitoringIntervalNft = new JNumericTextField(15, new NumericDocument(1L, 1440L), 0);
        monitoringIntervalNft.setPreferredSize(new Dimension(80, 22));
        monitoringIntervalNft.setInt(15);

        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 2,0));
        p.add(monitoringIntervalNft);
        p.add(new JSLabel(_MINUTES_));
        LayoutUtils.addRow(this, new JComponent[] {
                new JSLabel(CommcellStringBank.MonitoringInterval.getI18n()),
                p
        }, GridBagConstraints.WEST, 2);
    }

    private void addTestFailOverPanels() {
        testFailOverPanel.setBorder(BorderFactory.createTitledBorder(CommcellStringBank.TestFailover.getI18n()));
        // The group pane sits above the note inside the titled box, and the box itself becomes one
        // row of this panel.
        LayoutUtils.addRow(testFailOverPanel, getTestFailoverGroupPane());
        LayoutUtils.addRow(testFailOverPanel, new JSLabel(CommcellStringBank.TestFailoverNote.getI18n()), true);
        LayoutUtils.addRow(this, testFailOverPanel);
    }

    @Override public void populateGUI(GetMonitoredNodesFailoverResp resp) {
        // A null response leaves the form at its defaults.
        if (resp != null) {
            CSFailoverConfigInfo cSFailoverConfigInfo = resp.getCsFailoverConfigInfo();
            MiscSettingsForCSFailover miscSettingsForCSFailover = cSFailoverConfigInfo.getMiscSettings();
            enableTestFailoverPanel = cSFailoverConfigInfo.getEnableTestFailoverGUI();
            // When enabled, each combo gets its own background load of all groups; the two loads
            // finish independently, so the combos may fill after this method returns.
            if (enableTestFailoverPanel) {
                populateProxy(resp, proxyGroupCombo, false);
                populateProxy(resp, clientGroupCombo, true);
            }
            else {
                testFailOverPanel.setVisible(false);
            }
            // Only a positive saved interval is applied; null, zero or a negative value keeps the
            // current one, which is 15 on first load.
            Integer inverval = miscSettingsForCSFailover.getMonitoringInterval(false);
            if (inverval != null && inverval > 0) {
                monitoringIntervalNft.setInt(inverval);
            }

            // The database list fills itself from the same response.
            commServeFailoverListSelectionPanel.populateGUI(resp);
            // Attached after the interval was set above, so the load does not mark the form
            // modified; any later insert, removal or attribute change does.
            DocumentListener dataModificationlistener = new DocumentListener() {
                @Override public void removeUpdate(DocumentEvent e) { isDataModified = true; }
                @Override public void insertUpdate(DocumentEvent e) { isDataModified = true; }
                @Override public void changedUpdate(DocumentEvent e) { isDataModified = true; }
            };
            monitoringIntervalNft.getTextField().getDocument().addDocumentListener(dataModificationlistener);
            cSFailoverConfigInfo.getNetworkInfo();
        }
    }

    /**
     * Lays out a two-row grid with labels in column 0 and combos in column 1, which takes the
     * extra width through weightx; the 10-pixel bottom inset on row 0 spaces the proxy row from
     * the client row.
     */
    private JPanel getTestFailoverGroupPane() {
        JPanel innerPanel = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;

        proxyGroupCombo.setPreferredSize(new Dimension(250, 21));
        proxyGroupCombo.setMaximumRowCount(10);
        c.gridx = 0;c.gridy = 0;c.insets = new Insets(0,0,10,5);
        innerPanel.add(new JLabel(CommcellStringBank.ProxyGroup.getI18n()), c);
        c.gridx = 1;c.gridy = 0;c.weightx = 1.0;c.insets = new Insets(0,0,10,0);
        innerPanel.add(proxyGroupCombo, c);
        proxyGroupCombo.setPreferredSize(new Dimension(250, 21));
        proxyGroupCombo.setMaximumRowCount(10);
        c.gridx = 0;c.gridy = 1;c.insets = new Insets(0,0,0,5);
        innerPanel.add(new JLabel(CommcellStringBank.ClientGroup.getI18n()), c);
        c.gridx = 1;c.gridy = 1;c.weightx = 1.0;c.insets = new Insets(0,0,0,0);
        innerPanel.add(clientGroupCombo, c);
        return innerPanel;
    }

    /**
     * The combo parameter shadows the field of the same name, so everything below acts on
     * whichever combo was passed; isClientGroup picks the model, backing vector and saved setting
     * that go with it.
     */
    private void populateProxy(final GetMonitoredNodesFailoverResp resp, final JComboBox proxyGroupCombo, final boolean isClientGroup) {
        SwingWorker worker = new SwingWorker() {
            // Turns every group from the data service into an IdIdNameItem holding the group id as
            // first id, 0 as second id and the group name; a null or empty group array yields an
            // empty vector.
            public Object construct() {
                Vector result = new Vector();
                // This fetch sits outside the try, so only failures while building items are
                // caught below.
                IClientGroup[] clientGroups = DataService.getInstance(context).getDataService().getAllGroups();

                try {
                    if (clientGroups != null && clientGroups.length > 0) {
                        for (IClientGroup clientGroup : clientGroups) {
                            IdIdNameItem idItem = new IdIdNameItem();
                            idItem.setFirstId(clientGroup.getId());
                            idItem.setSecondId(0);
                            idItem.setName(clientGroup.getName());
                            result.add(idItem);
                        }
                    }
                } catch (Exception ex) {
                    // On a failure while building items, the exception is printed and the items
                    // built so far are still returned after finally.
                    RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
                    ex.printStackTrace();
                } finally {
                    RuntimeContext.instance().getStatusBar().setProgressAsIndeterminate(false);
                }
                return result;
            }

            public void finished() {
                // Reads the vector that construct returned.
                Vector groupVector = (Vector)get();
                // A non-empty result seeds both the sorted model and the backing vector; an empty
                // one gives an empty model and leaves the vector as it was.
                if (groupVector != null && !groupVector.isEmpty()) {
                    if (isClientGroup) {
                        clientGroupComboModel = new SortedComboBoxModel(groupVector);
                        clientGroupVector.addAll(groupVector);
                    } else {
                        proxyGroupComboModel = new SortedComboBoxModel(groupVector);
                        proxyGroupVector.addAll(groupVector);
                    }
                } else {
                    if (isClientGroup) {
                        clientGroupComboModel = new SortedComboBoxModel();
                    } else {
                        proxyGroupComboModel = new SortedComboBoxModel();
                    }
                }

                if (isClientGroup) {
                    // A blank item with both ids -1 goes at index 0 as the no-group choice; the
                    // reset and update code recognize it by its first id of -1.
                    clientGroupComboModel.insertElementAt(new IdIdNameItem(-1, -1, ""), 0);
                    proxyGroupCombo.setModel(clientGroupComboModel);
                } else {
                    proxyGroupComboModel.insertElementAt(new IdIdNameItem(-1, -1, ""), 0);
                    proxyGroupCombo.setModel(proxyGroupComboModel);
                }

                CSFailoverConfigInfo cSFailoverConfigInfo = resp.getCsFailoverConfigInfo();
                MiscSettingsForCSFailover miscSettingsForCSFailover = cSFailoverConfigInfo.getMiscSettings();
                ClientGroupEntity clientGroupEntity = null;
                if (isClientGroup) {
                    clientGroupEntity = miscSettingsForCSFailover.getTestFailoverClientGroup(false);
                } else {
                    clientGroupEntity = miscSettingsForCSFailover.getTestFailoverProxyGroup(false);
                }
                // A saved group id above 0 is rebuilt as an item shaped like the loaded ones and
                // selected; an id of 0 or less selects null, clearing the selection. With no saved
                // entity at all, index 0, the blank item, is selected.
                if (clientGroupEntity != null) {
                    IdIdNameItem selectedGroup = null;
                    if (clientGroupEntity.getClientGroupId() > 0) {
                        selectedGroup = new IdIdNameItem();
                        selectedGroup.setFirstId(clientGroupEntity.getClientGroupId());
                        selectedGroup.setSecondId(0);
                        selectedGroup.setName(clientGroupEntity.getClientGroupName());
                    }
                    proxyGroupCombo.setSelectedItem(selectedGroup);
                } else {
                    proxyGroupCombo.setSelectedIndex(0);
                }

                // Listeners go on only after the saved selection is applied, so that setting
                // neither filters the other combo nor marks the form modified.
                proxyGroupCombo.addActionListener(conditionalComboBoxListener);
                proxyGroupCombo.addActionListener(dataModification);

                // Only the client-group load runs the initial cross-filtering; if the proxy load
                // has not finished by then, its model is still null and resetProxyGroupCombo
                // returns at once.
                if (isClientGroup) {
                    resetClientGroupCombo(true, null);
                    resetProxyGroupCombo(true, null);
                }
            }
        };
        worker.start();
    }

    @Override public void updateData(GetMonitoredNodesFailoverResp resp) {
        // Writes into the response's misc settings: the interval, the selected databases and, only
        // when the test-failover box was enabled, both group entities.
        CSFailoverConfigInfo csFailoverConfigInfo = resp.getCsFailoverConfigInfo();
        MiscSettingsForCSFailover miscSettingsForCSFailover = csFailoverConfigInfo.getMiscSettings();
        miscSettingsForCSFailover.setMonitoringInterval(monitoringIntervalNft.getInt());

        miscSettingsForCSFailover.getCsFailoverDatabases()
                .setSelectedDatabases(commServeFailoverListSelectionPanel.getSelectedDataBases());

        if (enableTestFailoverPanel) {
            updateClientGroupEntity(proxyGroupCombo, miscSettingsForCSFailover, false);
            updateClientGroupEntity(clientGroupCombo, miscSettingsForCSFailover, true);
        }

        csFailoverConfigInfo.getNetworkInfo();
    }

    /**
     * Always stores a new entity, replacing the earlier one. A selected item with first id above 0
     * fills id, name and CLIENT_GROUP_ENTITY type; the blank item gives id 0; a null selection, or
     * a first id of 0 or below -1, leaves the entity as constructed. Example: selecting group 7
     * named X stores id 7 and name X.
     */
    private void updateClientGroupEntity(JComboBox comboBox, MiscSettingsForCSFailover miscSettingsForCSFailover, boolean isClientGroup) {
        ClientGroupEntity clientGroupEntity =  new ClientGroupEntity();
        if (comboBox.getSelectedItem() != null) {
            IdIdNameItem item = (IdIdNameItem) comboBox.getSelectedItem();
            if (item != null && item.getFirstId() != -1) {
                if (item.getFirstId() > 0) {
                    clientGroupEntity.setClientGroupId(item.getFirstId());
                    clientGroupEntity.setClientGroupName(item.getName());
                    clientGroupEntity.set_type_(EntityType.CLIENT_GROUP_ENTITY);
                }
            } else {
                clientGroupEntity.setClientGroupId(0);
            }
        }

        if (isClientGroup) {
            miscSettingsForCSFailover.setTestFailoverClientGroup(clientGroupEntity);
        } else {
            miscSettingsForCSFailover.setTestFailoverProxyGroup(clientGroupEntity);
        }
    }

    /**
     * A missing panel or a null list passes. Otherwise the list must hold Commserv in any letter
     * case, so a list of commserv and Other passes, while an empty list shows the error and fails.
     */
    @Override public boolean isDataValid() {
        if (commServeFailoverListSelectionPanel != null) {
            List<String> list = commServeFailoverListSelectionPanel.getSelectedDataBases();
            if (list == null) { return true; }
            boolean present = false;
            for (String name: list) {
                if (COMMSERV.equalsIgnoreCase(name)) {
                    present = true;
                    break;
                }
            }
            if (! present) {
                Utilities.showErrorMessage(MessageFormat.format(CommcellStringBank.FailoverDatabase.getI18n(), COMMSERV),
                        StringBank.ERROR.getI18n());
                return false;
            }
        }
        return true;
    }

    @Override public boolean isDataModified() {
        // Edits made either in this panel or inside the database list panel count.
        return isDataModified || commServeFailoverListSelectionPanel.isDataModified();
    }

    /**
     * Created during field initialization, after both combo fields, so the listener's own field
     * initializers can read the combos; at that point no populateProxy model has been installed.
     */
    private ConditionalComboBoxListener conditionalComboBoxListener = new ConditionalComboBoxListener();

    // Keeps the group chosen in one combo out of the other combo's choices.
    private class ConditionalComboBoxListener implements ActionListener {
        /**
         * Last selection seen in each combo; each starts with whatever its combo reports at
         * construction and follows later selections.
         */
        IdIdNameItem proxyIdIdNameItem = ((IdIdNameItem) proxyGroupCombo.getSelectedItem());
        IdIdNameItem clientIdIdNameItem = ((IdIdNameItem) clientGroupCombo.getSelectedItem());

        @Override public void actionPerformed(ActionEvent event) {
            // A proxy change rebuilds the client list without the new proxy group, because the
            // rebuild reads the proxy combo's current selection; the remembered item then moves to
            // the new selection when it differs.
            if (event.getSource() == proxyGroupCombo) {
                IdIdNameItem selectedIdIdNameItem = ((IdIdNameItem) proxyGroupCombo.getSelectedItem());
                resetClientGroupComboValues(false, proxyIdIdNameItem);
                if (selectedIdIdNameItem != null && ! selectedIdIdNameItem.equals(proxyIdIdNameItem)) {
                    proxyIdIdNameItem = selectedIdIdNameItem;
                }
            }
            else if (event.getSource() == clientGroupCombo) {
                // The client side mirrors this, rebuilding the proxy list from the client combo's
                // selection.
                IdIdNameItem selectedIdIdNameItem = ((IdIdNameItem) clientGroupCombo.getSelectedItem());
                resetProxyGroupComboValues(false, clientIdIdNameItem);
                if (selectedIdIdNameItem != null && ! selectedIdIdNameItem.equals(clientIdIdNameItem)) {
                    clientIdIdNameItem = selectedIdIdNameItem;
                }
            }
        }
    }

    /**
     * This is the one-time variant, called after the client-group combo loads. It takes the
     * selected proxy group out of the live client model only, and it stops at the first match.
     * clientGroupVector keeps it, so resetClientGroupComboValues offers it again once the proxy
     * selection changes.
     */
    private void resetClientGroupCombo(boolean isRefreshPoint, IdIdNameItem oldClientGroup) {

        // Null until the client-group load has run.
        if (clientGroupComboModel == null) return;
        IdIdNameItem singleProxy = (IdIdNameItem) proxyGroupCombo.getSelectedItem();
        if (singleProxy != null) {
            int count = clientGroupComboModel.getSize();
            for(int index=0;index<count;index++) {
                IdIdNameItem item = (IdIdNameItem)clientGroupComboModel.getElementAt(index);
                // The blank item is skipped by its -1 id. The break also matters because count was
                // read before the removal, so continuing would run one index past the shrunken
                // model.
                if (item != null && item.getFirstId() != -1 && item.equals(singleProxy)) {
                    clientGroupComboModel.removeElementAt(index);
                    clientGroupCombo.revalidate();
                    clientGroupCombo.repaint();
                    break;
                }
            }
        }

        // After the model changed, each combo's search handler, if one is attached under this
        // client property, is told to rePopulateData.
        Object handler = clientGroupCombo.getClientProperty("SearchableComboHandler");
        if (handler instanceof SearchableComboKeyHandler) {
            ((SearchableComboKeyHandler)handler).rePopulateData();
        }
        handler = proxyGroupCombo.getClientProperty("SearchableComboHandler");
        if (handler instanceof SearchableComboKeyHandler) {
            ((SearchableComboKeyHandler)handler).rePopulateData();
        }
    }

    private void resetClientGroupComboValues(boolean isRefreshPoint, IdIdNameItem oldClientGroup) {
        // Rebuilds rather than edits: it starts from the full clientGroupVector each time, so a
        // group filtered out for an earlier proxy choice comes back. Example: with groups A, B and
        // C and proxy B selected, the client list holds the blank item, A and C; selecting the
        // blank proxy restores all three.
        if (clientGroupComboModel == null) return;
        IdIdNameItem singleProxy = (IdIdNameItem) proxyGroupCombo.getSelectedItem();
        if (singleProxy != null) {
            int count = clientGroupVector.size();
            Vector clientGroupCopy = new Vector();
            for(int index=0;index<count;index++) {
                clientGroupCopy.add(clientGroupVector.get(index));
            }

            for (int index = 0; index < clientGroupCopy.size(); index++) {
                IdIdNameItem item = (IdIdNameItem) clientGroupCopy.get(index);
                if (item != null && item.getFirstId() != -1 && item.equals(singleProxy)) {
                    clientGroupCopy.removeElementAt(index);
                }
            }

            // The client selection is captured before setModel replaces the model, so it can be
            // restored afterwards.
            IdIdNameItem prevSelectedItem = null;
            if (clientGroupCombo.getSelectedItem() != null) {
                prevSelectedItem = (IdIdNameItem) clientGroupCombo.getSelectedItem();
            }

            clientGroupComboModel = new SortedComboBoxModel(clientGroupCopy);
            clientGroupComboModel.insertElementAt(new IdIdNameItem(-1, -1, ""), 0);
            clientGroupCombo.setModel(clientGroupComboModel);

            final IdIdNameItem prevSelectedItemFinal = prevSelectedItem;
            // Deferred with invokeLater until the current event has been handled; the handlers are
            // then refreshed for the new model before the old selection is restored.
            SwingUtilities.invokeLater(() -> {
                Object handler = proxyGroupCombo.getClientProperty("SearchableComboHandler");
                if (handler instanceof SearchableComboKeyHandler) {
                    ((SearchableComboKeyHandler) handler).rePopulateData();
                }
                handler = clientGroupCombo.getClientProperty("SearchableComboHandler");
                if (handler instanceof SearchableComboKeyHandler) {
                    ((SearchableComboKeyHandler) handler).rePopulateData();
                }

                // Detached around the reselect so restoring the old choice does not rebuild the
                // proxy list in turn; a null previous selection leaves nothing selected, at index
                // -1.
                clientGroupCombo.removeActionListener(conditionalComboBoxListener);
                if (prevSelectedItemFinal != null) {
                    clientGroupCombo.setSelectedItem(prevSelectedItemFinal);
                } else {
                    clientGroupCombo.setSelectedIndex(-1);
                }
                clientGroupCombo.addActionListener(conditionalComboBoxListener);
            });
        }
    }

    /**
     * This mirrors resetClientGroupCombo for the proxy side. It drops the selected client group
     * from the proxy model only; proxyGroupVector keeps it.
     */
    private void resetProxyGroupCombo(boolean isRefreshPoint, IdIdNameItem oldProxyGroup) {
        // Returns while the proxy load has not yet installed a model.
        if (proxyGroupComboModel == null) return;
        // singleProxy here holds the client combo's selection, the group to drop from the proxy
        // list.
        IdIdNameItem singleProxy = (IdIdNameItem) clientGroupCombo.getSelectedItem();
        if (singleProxy != null) {
            int count = proxyGroupComboModel.getSize();
            for(int index=0;index<count;index++) {
                IdIdNameItem item = (IdIdNameItem)proxyGroupComboModel.getElementAt(index);
                // First match only, leaving the loop before the stale count could overrun the
                // shorter model.
                if (item != null && item.getFirstId() != -1 && item.equals(singleProxy)) {
                    proxyGroupComboModel.removeElementAt(index);
                    proxyGroupCombo.revalidate();
                    proxyGroupCombo.repaint();
                    break;
                }
            }
        }

        Object handler = proxyGroupCombo.getClientProperty("SearchableComboHandler");
        if (handler instanceof SearchableComboKeyHandler) {
            ((SearchableComboKeyHandler)handler).rePopulateData();
        }
        handler = clientGroupCombo.getClientProperty("SearchableComboHandler");
        if (handler instanceof SearchableComboKeyHandler) {
            ((SearchableComboKeyHandler)handler).rePopulateData();
        }
    }

    private void resetProxyGroupComboValues(boolean isRefreshPoint, IdIdNameItem oldProxyGroup) {
        // Same rebuild as resetClientGroupComboValues with the roles swapped: the full
        // proxyGroupVector minus the client combo's selection becomes the new proxy model, with
        // the blank item first.
        if (proxyGroupComboModel == null) return;
        IdIdNameItem singleClient = (IdIdNameItem) clientGroupCombo.getSelectedItem();
        IdIdNameItem prevSelectedItem = null;
        if (singleClient != null) {
            int count = proxyGroupVector.size();
            Vector proxyGroupCopy = new Vector();
            for(int index=0;index<count;index++) {
                proxyGroupCopy.add(proxyGroupVector.get(index));
            }

            for (int index = 0; index < proxyGroupCopy.size(); index++) {
                IdIdNameItem item = (IdIdNameItem) proxyGroupCopy.get(index);
                if (item != null && item.getFirstId() != -1 && item.equals(singleClient)) {
                    proxyGroupCopy.removeElementAt(index);
                }
            }

            // Captured before the model swap below.
            if (proxyGroupCombo.getSelectedItem() != null) {
                prevSelectedItem = (IdIdNameItem) proxyGroupCombo.getSelectedItem();
            }
            final IdIdNameItem prevSelectedItemFinal = prevSelectedItem;

            proxyGroupComboModel = new SortedComboBoxModel(proxyGroupCopy);
            proxyGroupComboModel.insertElementAt(new IdIdNameItem(-1,-1,""), 0);
            proxyGroupCombo.setModel(proxyGroupComboModel);

            // Same deferred refresh and reselect as on the client side, with the conditional
            // listener kept off the proxy combo meanwhile.
            SwingUtilities.invokeLater(() -> {
                Object handler = proxyGroupCombo.getClientProperty("SearchableComboHandler");
                if (handler instanceof SearchableComboKeyHandler) {
                    ((SearchableComboKeyHandler) handler).rePopulateData();
                }
                handler = clientGroupCombo.getClientProperty("SearchableComboHandler");
                if (handler instanceof SearchableComboKeyHandler) {
                    ((SearchableComboKeyHandler) handler).rePopulateData();
                }

                proxyGroupCombo.removeActionListener(conditionalComboBoxListener);
                if (prevSelectedItemFinal != null) {
                    proxyGroupCombo.setSelectedItem(prevSelectedItemFinal);
                } else {
                    proxyGroupCombo.setSelectedIndex(-1);
                }
                proxyGroupCombo.addActionListener(conditionalComboBoxListener);
            });
        }
    }
}
