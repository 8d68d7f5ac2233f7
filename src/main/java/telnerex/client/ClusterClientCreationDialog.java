/*
 * Builds a dialog where the user enters one cluster client's name, host, job results directory,
 * index cache directory and CDR log location, and picks member clients from a grouped selection
 * panel. The text fields are bound through PresentationModel to the dialog's shared
 * ClientsComposition, so edits are written into that object as the user types. When OK is pressed,
 * the inner panel validates the values first. Then, for each selected client, the dialog builds a
 * composition from that template with the client added to its association list, collects these
 * into one ClientSetup and sends a single CreateClusterClientReq. A nested filter restricts which
 * clients the selection panel offers.
 */
package telnerex.client;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.AbstractValueModel;

import telnerex.bizdata.IdNameEntity;
import telnerex.components.FSTextField;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.components.Utilities;
import telnerex.components.gsp.BaseGspGroupingFilter;
import telnerex.components.gsp.ClientClientGroupMaEntityLoader;
import telnerex.components.gsp.GroupedSelectionPanel;
import telnerex.components.gsp.GspGroupData;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.tree.EntityTreeNode;
import telnerex.dialog.PDialog;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.App.FilePath;
import telnerex.msgs.CVInstallManager.CDRDriver;
import telnerex.msgs.CVInstallManager.ClientSetup;
import telnerex.msgs.CVInstallManager.ClientsComposition;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.GuiServer.CreateClusterClientReq;
import telnerex.net.XMLServerObject;
import telnerex.treenode.ClientsNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class ClusterClientCreationDialog extends PDialog {

    private IContext context;
    private JDialog localParent;
    /**
     * Template composition shared with the configuration panel; the bound fields write into it,
     * and the OK handler builds one composition per selected client from it.
     */
    private ClientsComposition clientsComposition;
    private ClientConfigurationPanel clientConfigurationPanel;

    public ClusterClientCreationDialog(IContext context, JDialog parent) {
        super(context, parent);
        this.context = context;
        this.localParent = parent;
        clientsComposition = new ClientsComposition();
        // Runs after clientsComposition is assigned, because the panel created in init binds its
        // fields to that object.
        init();
        pack();
    }

    //-------------------- Private Methods --------------------//
    private void init() {
        setTitle(ClientStringBank.ConfigureNewClusterGroup);
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();

        btnHolder.setLayout(new FlowLayout(FlowLayout.CENTER));
        // A grid with one row and any number of columns, with 8-pixel gaps, gives the buttons
        // equal widths.
        buttonPane.setLayout(new GridLayout(1, 0, 8, 0));

        btnHolder.add(buttonPane);
        // The three buttons are removed and added back so that they appear in OK, Cancel, Help
        // order.
        buttonPane.remove(okButton);
        buttonPane.remove(helpButton);
        buttonPane.remove(cancelButton);
        okButton.setMnemonic('O');
        cancelButton.setMnemonic('C');
        helpButton.setMnemonic('H');
        buttonPane.add(okButton);
        buttonPane.add(cancelButton);
        buttonPane.add(helpButton);

        clientConfigurationPanel = new ClientConfigurationPanel(clientsComposition);

        // The configuration panel takes row 0 and the button holder takes row 1 below it.
        panel.add(clientConfigurationPanel, Utilities.getConstraints(constraints, 0, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 10, 8, 5)));
        panel.add(btnHolder, Utilities.getConstraints(constraints, 0, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 10, 8, 5)));
        // The inherited tabbed pane is replaced by this single panel in a BorderLayout centre.
        getContentPane().remove(tabbedPane);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel, BorderLayout.CENTER);
        pack();
    }

    // Method which handles the OK button event.
    public void okButtonActionPerformed(ActionEvent e) {
        // On a failed check this returns before the super handler runs, so the dialog stays open
        // with the user's input intact.
        if (!clientConfigurationPanel.verifyValues()) return;

        ArrayList<ClientEntity> selectedClients = clientConfigurationPanel.getSelectedClients();

        CreateClusterClientReq request = new CreateClusterClientReq();
        ClientSetup clientSetup = new ClientSetup();
        // Each selected client gets its own composition with the shared settings and a one-entry
        // association list; selecting three clients puts three compositions in clientSetup.
        for (Iterator iterator = selectedClients.iterator(); iterator.hasNext();) {
            ClientEntity clientEntity = (ClientEntity) iterator.next();
            ClientsComposition clientComposition = new ClientsComposition(clientsComposition);
            clientComposition.getClientInfo().getVM_PM_Association().add(clientEntity);

            clientSetup.getClientComposition().add(clientComposition);
        }

        request.setClients(clientSetup);

        // A RemoteException only shows its message; the super OK handling below runs either way.
        try {
            XMLServerObject.getInstance(getContext()).requestServer(request);
        } catch (RemoteException remoteException) {
            Utilities.showErrorMessage(this, remoteException.getMessage());
        }
        super.okButtonActionPerformed(e);
    }

    /**
     * Panel holding the cluster client settings and the selection of member clients.
     */
    class ClientConfigurationPanel extends BindingPanel implements ClientInfo.Fields, ClientEntity.Fields, FilePath.Fields, CDRDriver.Fields {

        GroupedSelectionPanel gsPanel;
        ClientsComposition clientsComposition;

        public ClientConfigurationPanel(ClientsComposition clientsComposition) {
            super(clientsComposition);
            this.clientsComposition = clientsComposition;

            // The property names passed to getModel must match the bean properties of the client
            // entity, job results path, index cache path and CDR driver objects.
            PresentationModel clientInfoClientEntityPM = new PresentationModel(clientsComposition.getClientInfo().getClient().getClientEntity());
            AbstractValueModel clientNameModel = clientInfoClientEntityPM.getModel("clientName");
            AbstractValueModel hostNameModel = clientInfoClientEntityPM.getModel("hostName");

            AbstractValueModel jobResultsDirModel = new PresentationModel(clientsComposition.getClientInfo().getClient().getJobResulsDir()).getModel("path");
            AbstractValueModel indexCacheModel = new PresentationModel(clientsComposition.getComponents().getMediaAgent().getIndexCacheDirectory()).getModel("path");
            AbstractValueModel cdrLogFileModel = new PresentationModel(clientsComposition.getComponents().getCdrDriver()).getModel("logFileLocation");

            // The loader and the filter both receive the outer dialog's context; the filter
            // decides which loaded clients are shown.
            gsPanel = new GroupedSelectionPanel(new ClientClientGroupMaEntityLoader(ClusterClientCreationDialog.this.getContext()), new ClientFilter(ClusterClientCreationDialog.this.getContext()));
            // Minimum and preferred sizes are both fixed at 550 by 300 pixels.
            gsPanel.setMinimumSize(new Dimension(550, 300));
            gsPanel.setPreferredSize(new Dimension(550, 300));
            loadClientData();

            LayoutUtils.addRow(this, new JSLabel(StringBank.CLIENT_NAME.getI18n()), UIFactory.createTextField(clientNameModel), true);
            LayoutUtils.addRow(this, new JSLabel(StringBank.HOST_NAME_1.getI18n()), UIFactory.createTextField(hostNameModel), true);

            LayoutUtils.addRow(this, new JSLabel(ClientStringBank.JobResultDirectory.getI18n()), UIFactory.createTextField(jobResultsDirModel), true);
            LayoutUtils.addRow(this, new JSLabel(ClientStringBank.IndexCacheDirectory.getI18n()), UIFactory.createTextField(indexCacheModel), true);
            LayoutUtils.addRow(this, new JSLabel(ClientStringBank.cdrLogFileLocation.getI18n()), UIFactory.createTextField(cdrLogFileModel), true);

            LayoutUtils.addRow(this, new JSLabel(ClientStringBank.SelectClusterGroup.getI18n()), true);
            LayoutUtils.addRow(this, gsPanel, true);

            LayoutUtils.fillRemaining(this);
        }

        private void loadClientData() {
            // Existing groups are cleared first so a reload does not duplicate them, and groups
            // expand when added.
            gsPanel.removeAllGroups();
            gsPanel.setExpandGroupsAfterAddOption(true);

            Object parameters = null;
            Map<Integer, GenericEntity> filterParams = new HashMap<Integer, GenericEntity>();
            GenericEntity entityFilter = new GenericEntity();
            filterParams.put(2, entityFilter);
            // Loads client entities under the all-client-computers type;
            // ClientFilter.filterSortNonGroups handles the grouping of these entities.
            gsPanel.loadAndAddGroups(EntityType.CLIENT_ENTITY, EntityType.ALL_CLIENT_COMPUTERS, true);
        }

        /**
         * Checks run in a fixed order: name, host, at least one selection, then the three paths.
         * The first failure shows its message and returns false. Empty path fields pass.
         */
        protected boolean verifyValues() {
            ClientEntity newClient = clientsComposition.getClientInfo().getClient().getClientEntity();
            if (newClient.getClientName().length() == 0) {
                Utilities.showErrorMessage(this, ClientStringBank.PleaseEnterClientName.getI18n());
                return false;
            }
            if (newClient.getHostName().length() == 0) {
                Utilities.showErrorMessage(this, ClientStringBank.PleaseEnterHostName.getI18n());
                return false;
            }
            if (gsPanel.getSelectedIdNameEntityList().size() == 0) {
                Utilities.showErrorMessage(this, ClientStringBank.PleaseSelectAlteastOneClient.getI18n());
                return false;
            }
            String jobResultDirPath = clientsComposition.getClientInfo().getClient().getJobResulsDir().getPath();
            // One FSTextField is reused for all three path checks by resetting its text before
            // each one.
            FSTextField fs = new FSTextField();
            fs.setText(jobResultDirPath);
            StringPath validStringPath = fs.getValidPath();
            // A path fails only when its text is non-empty and getValidPath returns null.
            if (fs.getText().length() != 0 && validStringPath == null) {
                Utilities.showErrorMessage(this, ClientStringBank.PleaseEnterValidJobResultDirectory.getI18n());
                return false;
            }

            String indexCacheDirPath = clientsComposition.getComponents().getMediaAgent().getIndexCacheDirectory().getPath();
            fs.setText(indexCacheDirPath);
            validStringPath = fs.getValidPath();
            if (fs.getText().length() != 0 && validStringPath == null) {
                Utilities.showErrorMessage(this, ClientStringBank.PleaseEnterValidIndexCacheDirectory.getI18n());
                return false;
            }

            String cdrLogFileLocation = clientsComposition.getComponents().getCdrDriver().getLogFileLocation();
            fs.setText(cdrLogFileLocation);
            validStringPath = fs.getValidPath();
            if (fs.getText().length() != 0 && validStringPath == null) {
                Utilities.showErrorMessage(this, ClientStringBank.PleaseEnterValidCdrLogFileLocation.getI18n());
                return false;
            }
            return true;
        }

        /**
         * Builds new ClientEntity objects that carry only the entity type, client id and client
         * name, taken from each selected IdNameEntity.
         */
        protected ArrayList<ClientEntity> getSelectedClients() {
            ArrayList<ClientEntity> clientList = new ArrayList<ClientEntity>();
            try {
                // The selection list is cast through a raw List so that it can be treated as a
                // list of IdNameEntity.
                List<IdNameEntity> selectedList = (List<IdNameEntity>) (List) gsPanel.getSelectedIdNameEntityList();
                for (Iterator iterator = selectedList.iterator(); iterator.hasNext();) {
                    IdNameEntity idNameEntity = (IdNameEntity) iterator.next();
                    ClientEntity clientEntity = new ClientEntity();
                    clientEntity.set_type_(EntityType.CLIENT_ENTITY);
                    clientEntity.setClientId(idNameEntity.getClient().getId());
                    clientEntity.setClientName(idNameEntity.getClient().getName());
                    clientList.add(clientEntity);
                }
            } catch (Exception fpe) {
            }
            return clientList;
        }
    }

    /**
     * Selection filter that keeps only eligible clients and puts them under one client-computers
     * group.
     */
    private class ClientFilter extends BaseGspGroupingFilter {

        public ClientFilter(IContext context) {
            super(context);
        }

        /**
         * Returns null for any parent type other than CLIENT_ENTITY.
         */
        public List<GspGroupData> filterSortNonGroups(EntityType parentGroupEntity, List<EntityTreeNode> children, List<EntityTreeNode> leftOutChildren) {
            if (EntityType.CLIENT_ENTITY.equals(parentGroupEntity)) {
                List<EntityTreeNode> filteredList = new ArrayList<EntityTreeNode>();
                for (Iterator iterator = children.iterator(); iterator.hasNext();) {
                    EntityTreeNode node = (EntityTreeNode) iterator.next();

                    // Each tree node is matched by id against the ClientsNode children; nodes with
                    // no match are dropped.
                    ClientNode clientNode = (ClientNode) ClientsNode.instance(ClusterClientCreationDialog.this.getContext()).getChildOfId(node.getId());
                    if (clientNode != null) {
                        // A node is kept only if its version id is greater than 14, its package is
                        // present, it is not marked for delete and it is not virtual.
                        if (clientNode.getVersionID() > 14
                                && !clientNode.isCommCellPackageAbsent()
                                && !clientNode.isMarkedForDelete()
                                && !clientNode.isVirtual()) {
                            filteredList.add(node);
                        }
                    }

                }
                // Left-out children are appended after the filtered nodes without passing these
                // checks.
                if (leftOutChildren != null && !leftOutChildren.isEmpty()) {
                    filteredList.addAll(leftOutChildren);
                }

                List<GspGroupData> groupList = new ArrayList<GspGroupData>();
                // All kept nodes go into a single group named after CLIENT_COMPUTERS.
                groupList.add(new GspGroupData(IdNameEntity.CLIENT_COMPUTERS.getClient().getName(), filteredList, false));
                return groupList;
            } else {
                return null;
            }
        }
    }
}
