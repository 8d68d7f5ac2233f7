/*
 * Provides the XML-service variant of the array root. The private constructor defines eight
 * columns, including enabled state and offline reason, and instances come from CommCellFactory.
 * loadFromServer clears existing children before adding one ArrayNodeXML per FilerElement from
 * ArrayServiceXML. The Add popup item opens a FilerManagementDialogXML seeded with the loaded
 * filers. On finish, the node refreshes and notifies every registered node-state listener with an
 * "ADD" change.
 */
package telnerex.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.features.filerManagement.ArrayServiceXML;
import telnerex.features.filerManagement.FilerElement;
import telnerex.features.filerManagement.FilerManagementDialogXML;
import telnerex.features.filerManagement.FilerManagementStringBank;
import telnerex.msgs.EVGui.MMSMAssocType;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.util.List;

public class ArraysRootNodeXML extends CommNetTreeNode {
  private IContext context;
  private List<FilerElement> filers;

  private ArraysRootNodeXML(IContext context) {
    super(context, StringBank.Arrays.getI18n(), true);
    this.context = context;
    this.setTreeIcon(ImageManager.getInstance().getIcon("Array_Management"));
    columnNames.addElement(StringBank.NAME.getI18n());
    columnNames.addElement(FilerManagementStringBank.Control_Host.getI18n());
    columnNames.addElement(FilerManagementStringBank.Enabled.getI18n());
    columnNames.addElement(FilerManagementStringBank.User_Name.getI18n());
    columnNames.addElement(FilerManagementStringBank.Snap_Vendor_Name.getI18n());
    columnNames.addElement(FilerManagementStringBank.Type.getI18n());
    columnNames.addElement(FilerManagementStringBank.Description.getI18n());
    columnNames.addElement(FilerManagementStringBank.Offline_Reason.getI18n());

  }

  public static ArraysRootNodeXML instance(IContext context) {
    return CommCellFactory.instance(context).createInstance(ArraysRootNodeXML.class);
  }

  @Override
  public void loadFromServer() {
    RuntimeContext.setRequestStatusMessage();
    filers = new ArrayServiceXML(getContext(), true).getArrays();
    // Clearing first means a repeated load replaces the child list instead of appending a second
    // copy of every array.
    this.removeAll();
    for (FilerElement e : filers) {
        ArrayNodeXML arrayNodeXML = new ArrayNodeXML(getContext(), e);
        this.add(arrayNodeXML);
    }
    releaseLock();
  }

  @Override
  public void refresh(Object ob) {
    reloadChildren();
  }

  @Override
  public String[] getPopupStrings() {
    return new String[]{StringBank.ADD.getI18n()};
  }

  @Override
  public synchronized void menuAction(String actionCommand) {
    if (actionCommand.equalsIgnoreCase(StringBank.ADD.getI18n())) {
      populate();
      new FilerManagementDialogXML(getContext(), MMSMAssocType.MMSM_AT_ARRAY , 0, true, filers) {
        @Override
        protected void finishCreating(FilerElement el) {
          super.finishCreating(el);
          new ArrayServiceXML(getContext());
          ArraysRootNodeXML.this.refresh(null);
          // Listeners are notified after refresh with null for both node arguments, so the only
          // information passed is the action string.
          for(CommNetTreeNodeStateChangeListener ls : CommNetTreeNode.getNodeStateChangeListeners())
          {
            ls.stateChanged(null,null,"ADD");
          }
        }

        // Returns the same dialog name as the dialog opened by ArraysRootNode.
        public String getDialogClassName() {
          return "FilerManagementDialog";
        }
      }.setVisible(true);
    }
  }
}
