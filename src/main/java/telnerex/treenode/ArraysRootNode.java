/*
 * Acts as the root of the array tree. The private constructor defines six columns, and instances
 * come from CommCellFactory.createInstance. loadFromServer fetches every array as a FilerElement,
 * keeps the list in filers and adds an ArrayNode for each. The Add popup item calls populate and
 * opens a FilerManagementDialog seeded with that list. When the dialog finishes creating an array,
 * the element is sent to the server and the node reloads its children.
 */
package telnerex.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.features.filerManagement.ArrayService;
import telnerex.features.filerManagement.FilerElement;
import telnerex.features.filerManagement.FilerManagementDialog;
import telnerex.features.filerManagement.FilerManagementStringBank;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.util.List;

public class ArraysRootNode extends CommNetTreeNode {
  private IContext context;
  private List<FilerElement> filers;

  /**
   * Private so callers go through instance, which obtains the node from CommCellFactory.
   */
  private ArraysRootNode(IContext context) {
    super(context, StringBank.Arrays.getI18n(), true);
    this.context = context;
    this.setTreeIcon(ImageManager.getInstance().getSmallIcon("Array_Management"));
    columnNames.addElement(StringBank.NAME.getI18n());
    columnNames.addElement(FilerManagementStringBank.User_Name.getI18n());
    columnNames.addElement(FilerManagementStringBank.Snap_Vendor_Name.getI18n());
    columnNames.addElement(FilerManagementStringBank.Type.getI18n());
    columnNames.addElement(FilerManagementStringBank.Control_Host.getI18n());
    columnNames.addElement(FilerManagementStringBank.Description.getI18n());
  }

  public static ArraysRootNode instance(IContext context) {
    return CommCellFactory.instance(context).createInstance(ArraysRootNode.class);
  }

  @Override
  public void loadFromServer() {
    RuntimeContext.setRequestStatusMessage();
    filers = new ArrayService(getContext(), true).getArrays();
    for (FilerElement element : filers) {
      this.add(new ArrayNode(getContext(), element));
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
      // The dialog receives filers, which only loadFromServer assigns; populate is called before
      // the list is read.
      populate();
      new FilerManagementDialog(getContext(), true, filers) {
        @Override
        protected void finishCreating(FilerElement el) {
          // The superclass step runs first, then sendFilerInfo sends the new element, and only
          // then does refresh reload the children, so the reload can include it.
          super.finishCreating(el);
          ArrayService service  = new ArrayService(getContext());
          service.sendFilerInfo(el);
          ArraysRootNode.this.refresh(null);
        }
        public String getDialogClassName() {
          return "FilerManagementDialog";
        }
      }.setVisible(true);
    }
  }
}
