package telnerex.client;

import telnerex.dialog.PropertyDialog2;
import telnerex.frame.BaseFrame;
import telnerex.treenode.ClientsNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

/**
 * ClientInformationDialog
  *
  *  Dialog extending <code> PropertyDialog2 </code> that shows the client information panel.
 */
public class ClientInformationDialog extends PropertyDialog2
{

  private ClientInformationPanel tablePanel;
  private ClientsNode clientComputersNode;

  private Hashtable hashtable;

  /**
      * Constructor for the ClientInformationDialog object
          *
          *@param hashtable The hashtable passed.
      *@param clientComputersNode The clients node passed.
      */
  public ClientInformationDialog(Hashtable hashtable,ClientsNode clientComputersNode)
  {
    super(clientComputersNode);
    this.clientComputersNode = clientComputersNode;
    this.hashtable = hashtable;
    // Stores the shared hashtable that OK fills with the table contents under the panel's key.
    initialize();
  }

  /**
      * Initializes the basic general properties of ClientInformationDialog
      *
      */
  public void initialize()
  {
    this.setTitle( ClientStringBank.Modify_Client_Information.getI18n() );

    tablePanel = getClientInformationPanel();
    this.getCenterPanel().setLayout(new BorderLayout());
    this.getCenterPanel().add(tablePanel,BorderLayout.CENTER);

    // Fixed size; the dialog cannot be resized.
    setSize(new Dimension(610,346));
    setResizable(false);
    setLocationRelativeTo(BaseFrame.instance());
  }

  /**
          *@return The clientInformationPanel object
      */
  public ClientInformationPanel getClientInformationPanel()
  {
    return new ClientInformationPanel(clientComputersNode);
  }

  /**
   * Writes all table rows into the shared hashtable before the base OK handling runs.
   */
  public void okButtonActionPerformed(ActionEvent e)
  {
    tablePanel.putDiasbledClntsInHashTable(hashtable);
    tablePanel.getDiasbledClntsFromHashTable().get(tablePanel.hashKey);
    super.okButtonActionPerformed(e);
  }

  public void cancelButtonActionPerformed(ActionEvent e)
  {
    super.cancelButtonActionPerformed(e);
  }

  public void helpButtonActionPerformed(ActionEvent e)
  {
    super.helpButtonActionPerformed(e);
  }

}
