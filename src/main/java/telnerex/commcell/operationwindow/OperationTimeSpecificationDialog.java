/*
 * A dialog for editing one operation window rule: it wraps an operation time interval panel in a
 * scroll pane, shows itself when built, and on OK sends the edited rule to the GUI server with
 * itself as the observer. Replies come back through update, which clears the busy cursor and
 * either shows an error or refreshes the caller and closes the dialog. The busy cursor set in
 * okButtonActionPerformed is only reset by those replies.
 */
package telnerex.commcell.operationwindow;

import telnerex.commcell.CommcellStringBank;
import telnerex.components.RefreshListener;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Observable;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

//////////////////////////////////////////////////////
/// Class: OperationTimeSpecificationDialog
/// This Class defines the Dialog for specifying the
/// details of a Operation Rule, such as the operation
/// Name ( Backup, DataRecovery...etc), the range of
/// days on which a certain Action( Block, Allow or Overridde)
/// is Applied and the actual Time on the specified date Range
/// on which a certain Action(Block,Allow,Override) is applied
//////////////////////////////////////////////////////

public class OperationTimeSpecificationDialog extends PDialog implements ObserverEx
{   
    OperationsTimeIntervalPanel m_operationTimeIntervalPanel = null;
    RefreshListener m_refreshListener = null;
    /**
     * The rule being edited; the panel writes into it, its m_ruleId picks add or update, and
     * getContext reads its context.
     */
    OperationWindowRuleData m_ruleData = null;
    /**
     * Only passed on to the panel, which decides what it changes.
     */
    boolean datapruningforClientGroup = false;
    /////////////////////////////////////////////////////
    /// Constructor
    /////////////////////////////////////////////////////
    public OperationTimeSpecificationDialog(   JDialog parent, 
                                                OperationWindowRuleData ruleData,
                                                CvEntity selectedEntity,
                                                RefreshListener refreshListener,
                                                boolean datapruningforClientGroup) 
    {
        // selectedEntity must be non-null, since its context is read before anything else runs.
        super(selectedEntity.getContext(), parent, CommcellStringBank.Operation_Rule_Details.getI18n(),true);
        m_refreshListener = refreshListener;
        m_ruleData = ruleData;
        // The content pane is cleared so only the scroll pane and the inherited button holder,
        // re-added at South, make up the layout.
        getContentPane().removeAll();
        this.datapruningforClientGroup = datapruningforClientGroup;
        m_operationTimeIntervalPanel = new OperationsTimeIntervalPanel(m_ruleData,selectedEntity,datapruningforClientGroup);
        JScrollPane jSp = new JScrollPane(
                javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Sized to the panel plus a small margin, e.g. a 400x300 panel gives a 410x305 pane, so
        // the panel first appears without scrollbars.
        jSp.setPreferredSize(new Dimension(m_operationTimeIntervalPanel.getPreferredSize().width + 10, 
                                            m_operationTimeIntervalPanel.getPreferredSize().height + 5));
        jSp.setViewportView(m_operationTimeIntervalPanel);
        getContentPane().add( jSp, "Center");        
        btnHolder.setLayout( new FlowLayout(FlowLayout.CENTER ));
        btnHolder.setBorder(new EmptyBorder( 5, 5, 5, 5));
        getContentPane().add( btnHolder, "South");
        setMinimumResizableSize( this, 300, 300 );
        // pack runs after all components are added so the window takes their preferred sizes.
        pack();
        setLocationRelativeTo(parent);
        // Both indexes are 0, so title and extension come from the same first help module entry.
        int titleIndex = 0, fileNameIndex = 0;
        String header = Utilities.getHelpModuleTitle(fileNameIndex);
        String title = Utilities.getHelpModuleExtension(titleIndex);
        createHelpBroker(header);
        String id = "english-en-us-" + title + "-NO_TOCHEADINGS.txt-OperationRuleDetails";
        setCurrentID(id);
        // Shown last, after layout, position and help ID are set.
        setVisible(true);
    }
    
    /////////////////////////////////////////////////////
    /// Actions to be performed when the Ok Button
    /// is pressed on the Dialog
    /////////////////////////////////////////////////////
    public void okButtonActionPerformed(ActionEvent evt)
    {     
        // If the panel rejects its values the dialog stays open and nothing is sent.
        if(!m_operationTimeIntervalPanel.makeMin())
        {
            return;
        }
        // An unchanged rule closes the dialog as Cancel does, with no server call.
        if(!m_operationTimeIntervalPanel.isModified())
        {
            cancelButtonActionPerformed(evt);
            return;
        }
        // The panel's choices are copied into m_ruleData before it is wrapped in the one-element
        // vector sent below.
        m_operationTimeIntervalPanel.saveUserSelection();
        Vector ruleVector = new Vector();
        ruleVector.addElement(m_ruleData);
       	setFullBusyCursor();
        // 1 adds a new rule, 3 updates an existing one
        int op = m_ruleData.m_ruleId == 0 ? 1 : 3;
       	// Passing this registers the dialog to receive the server's replies in update.
       	CommCellRuntimeContext.instance(getContext()).getGUIServer().setOperationWindowRules(ruleVector, op, this);

    }   
   
    /**
     * Synchronized, so replies for this dialog are handled one at a time.
     */
    public synchronized void update( Observable observable, Object object ) 
    { 
      GUIMessageIterator iter = (GUIMessageIterator)object;
      // Messages of any other subtype are ignored.
      if(iter.getSubType() != 1024)
          return;
      switch (iter.getType())
      {
          // Job completed
          case 8:
              // On completion the progress indicator is zeroed and the busy cursor cleared.
              RuntimeContext.instance().setProgress(0);
              resetFullBusyCursor();
              break;

          // Response received
          case 9:
              
              // Any exception while reading items ends the loop silently, leaving later items
              // unread.
              try
              {
                  // Each item is logged with its type and size before being handled.
                  while (iter.next())
                  {
                      int itemType = iter.getItemType();
                      int itemSize = iter.getItemSize();
                      Object [] params = new Object[1];
                      params[0] = "Item Type = " + itemType + " Size = " + itemSize;
                      Logger.instance().println(params);
                      switch (itemType)
                      {
                          // Response item
                          case 2051:
                              IdNameItem item = iter.getIdNameItem();
                              Object [] idName = new Object[1];
                              idName [0] = "RESPONSE_ITEM Id = " + item.getId() + " Name = " + item.getName();
                              Logger.instance().println(idName);
                              resetFullBusyCursor();
                              // An id of 0 is treated as failure, and the item's name is shown as
                              // the error text; the dialog stays open so the user can retry.
                              if (item.getId() == 0)
                                  Utilities.showErrorMessage( this, item.getName() );
                              else
                              {
                                  // The refresh, then hiding and disposing, are posted to the event thread
                                  // rather than done inside this synchronized observer callback (the
                                  // refresh waits for the event thread, which may wait for this dialog).
                                  SwingUtilities.invokeLater(new Runnable()
                                    		{
                                    		// Runs on the event thread: the caller's list is
                                    		// refreshed before this dialog is hidden and disposed.
                                    		public void run()
                                    		{
                                    		    //Refresh the OperationRule Panel
                                    		    if(m_refreshListener != null)
                                    		    m_refreshListener.refresh();
                                    		    OperationTimeSpecificationDialog.this.setVisible(false);
                                    		    dispose();
                                    		}
                                    		});
                              }
                          break;
                          default:
                              Object [] pMsg = new Object[1];
                              pMsg[0] = "Unrecognized item = " + itemType;
                              Logger.instance().println(pMsg);
                              // Unknown items are discarded so the iterator can move on to the
                              // next one.
                              iter.discard();
                      }
                  }
       
              }
              catch (Exception e)
              {
              }

            // Case 9 falls through to here, which just leaves the switch.
            default :
          break;
      }
    }

    /**
     * The context comes from the rule data, not the selected entity, so m_ruleData must be set
     * before this is called.
     */
    public IContext getContext()
    {
        return m_ruleData.getContext();
    }
}
