/*
 * Tree node showing a smart folder's workflow container and tying it to its SmartFolderNode, with
 * which it registers itself on creation. Its property columns come from the container and the
 * folder node, in a three-column form for client group folders and a seven-column form for others;
 * updateProperties rebuilds them from new folder info. Popup choices depend on whether folder
 * creation is enabled, and menu actions are passed on to the folder node.
 */
package telnerex.smartfolder;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.SmartFolderEntityInfo;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.Workflow.WorkflowContainer;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.SoftwareInstallation;
import telnerex.treenode.WorkflowNode;

import java.util.ArrayList;
import java.util.List;

public class SFWorkflowNode extends WorkflowNode {

    private final WorkflowContainer container;

    private SmartFolderNode smartFolderNode;

    private final IContext context;

    private static final long serialVersionUID = 1L;

    public SFWorkflowNode(IContext context1, WorkflowContainer container, SmartFolderNode smartFolderNode) {
        super(context1, container);
        this.context = context1;
        this.container = container;
        this.smartFolderNode = smartFolderNode;
        this.smartFolderNode.setSmartFolderWorkflowNode(this);
        // Only the columns added below remain, whatever the superclass had placed there.
        properties.clear();
        // Other folders get seven columns: name, blank, owner, modified time, blank, description,
        // blank. Client group folders get name, description, and the owner prefixed with a
        // localized user label.
        if (this.smartFolderNode.entityType != EntityType.CLIENT_GROUP_ENTITY) {
            properties.add(container.getEntity().getWorkflowName());
            properties.add("");
            properties.add(container.getCreator().getUserName());// Owner
            properties.add(Utilities.getDateNameItem("", container.getModifiedTime()));// Modified Time
            properties.add("");
            properties.add(smartFolderNode.getDescription());// description
            properties.add("");
        } else {
            properties.add(container.getEntity().getWorkflowName());
            properties.add(smartFolderNode.getDescription()); // description
            properties.add(StringBank.USER_COLON_1.getI18n() + " " + container.getCreator().getUserName());// Owner
        }
        this.allPopulate = false;
        this.isVirgin = false;
        this.isLoading = false;
        // The node id is the container's workflow id.
        this.Id = container.getEntity().getWorkflowId();
        // Automatic folders get the smart folder icon; manual ones, or a node without entity info,
        // get the plain folder icon.
        if (this.smartFolderNode.getSmartFolderEntityInfo() != null
                && this.smartFolderNode.getSmartFolderEntityInfo().getIsAutomatic()) {
            super.setTreeIcon(ImageManager.getInstance().getIcon("smartFolder.png"));
        } else {
            super.setTreeIcon(ImageManager.getInstance().getIcon("folder_16x16.gif"));
        }
    }

    public SmartFolderNode getSmartFolderNode() {
        return smartFolderNode;
    }

    @Override
    public String[] getPopupStrings() {
        List<String> strings = new ArrayList<String>();
        // Delete and properties are offered only when folder creation is enabled; otherwise an
        // empty list is passed on.
        if (Utilities.isFolderCreationEnabled()) {
            strings.add(SmartFolderNode.DELETE_FOLDER);
            strings.add(StringBank.PROPERTIES.getI18n());
        }
        return SoftwareInstallation.getPopupMenu(this, strings.toArray(new String[strings.size()]));
    }

    @Override
    public void menuAction(String menu) {
        // Every menu choice is handled by the folder node.
        smartFolderNode.menuAction(menu);
    }

    /**
     * Rebuilds the same columns as the constructor: three for client group folders, seven for others.
     * Owner and modified time come from the container; name and description come from info.
     */
    public void updateProperties(SmartFolderEntityInfo info) {
        properties.clear();
        // The name comes from the folder info here, where the constructor used the workflow name.
        properties.add(info.getFolder().getSmartFolderName());
        if (this.smartFolderNode.entityType != EntityType.CLIENT_GROUP_ENTITY) {
            properties.add("");
            properties.add(container.getCreator().getUserName());// Owner
            properties.add(Utilities.getDateNameItem("", container.getModifiedTime()));// Modified Time
            properties.add("");
            properties.add(info.getDescription());// description
            properties.add("");
        } else {
            properties.add(info.getDescription());// description
            properties.add(StringBank.USER_COLON_1.getI18n() + " " + container.getCreator().getUserName());// Owner
        }
    }

    /**
     * Smart folder nodes never offer the favorites menu.
     */
    @Override
    public boolean isFavoritesMenuApplicable() {
        return false;
    }
}
