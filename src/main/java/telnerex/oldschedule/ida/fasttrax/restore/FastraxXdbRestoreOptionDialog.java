/*
 * Extends XdbRestoreOptionDialog with a restore-stream count control and lays out the inherited
 * controls again with fixed bounds. Both the OK path and the schedule path call setOption and
 * filter the real content paths through the static removeLogEntries, which the W2K dialog also
 * uses. Only scheduleAction ORs bit 2 into the option; okButtonActionPerformed sends the option as
 * setOption leaves it. Scheduling looks up the client and app-type names in the ClientsNode tree.
 */
package telnerex.oldschedule.ida.fasttrax.restore;

import telnerex.components.StringBank;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.ProgressDialog;
import telnerex.net.IdNameItem;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ScheduleDetailDialog;
import telnerex.oldschedule.ida.xChange.db.restore.XdbRestoreOptionDialog;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.RestoreTaskItem;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JCheckBox;

public class FastraxXdbRestoreOptionDialog extends XdbRestoreOptionDialog
{
  /**
   * A path is treated as a log entry when its toString ends with this suffix.
   */
  public static final String LOG_ENTRY_SUFFIX = "*.log";
  
  JNumericTextField rstStreamTf;
  JCheckBox restoreStreamCb;
  /**
   * These are the real content paths from the constructor. They are filtered by removeLogEntries
   * each time a restore is submitted.
   */
  Vector realContents;   
  public FastraxXdbRestoreOptionDialog(Vector restorePaths, Vector collectTreePaths, RestoreOptionsItem options)
  {
    // The superclass gets an empty Vector, so the real content paths reach the server only through
    // realContents.
    super(restorePaths, new Vector(), options);
    realContents = collectTreePaths;
    
    // The stream field starts at "1" with bounds 1 and 100. It stays disabled until the checkbox
    // is ticked.
    rstStreamTf = new JNumericTextField("1", new NumericDocument(1L, 100L));
    rstStreamTf.setEnabled(false);
    restoreStreamCb = new JCheckBox(StringBank.SPECIFY_NUM_RESTORE_STREAMS_1.getI18n());
    restoreStreamCb.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        rstStreamTf.setEnabled(restoreStreamCb.isSelected());
      }
    });
    
    getContentPane().add(restoreStreamCb);
    getContentPane().add(rstStreamTf);
    
    additionButtonPane.remove(jbt);

    restoreStreamCb.setMnemonic('S');
    restoreStreamCb.setBounds(34, 270, 250, 24);
    rstStreamTf.setBounds(284, 270, 40, 24);
    
    // The base height of 415 leaves room for the stream row at y 270, the button pane at 305, the
    // separator at 340 and the main buttons at 355.
    setSize(390,  RuntimeContext.getAdjustedHeightForApplet(415));
    selectClientCMB.setBounds(150, 235, 200, 26);
    
    additionButtonPane.setBounds(10, 305, 362, 30);
    js.setBounds(6, 340, 370, 2);
    okButton.setBounds(20, 355, 80, 24);
    cancelButton.setBounds(106, 355, 80, 24);
    scheButton.setBounds(192, 355, 88, 24);
    helpButton.setBounds(288, 355, 80, 24);
  }

  int getRestoreStreamCount()
  {
    return restoreStreamCb.isSelected() ? rstStreamTf.getInt() : 0;
  }
  
  void scheduleAction()
  {
    setOption();
    rstOptions.option |= 2L;
    
    IdNameItem appTypeItem = null;
    // The source client, its app-type child and the destination client are looked up in the tree
    // by id, so that their displayed names come from the tree rather than from id labels.
    ClientsNode clientsNode = ClientsNode.instance(getContext());
    CommNetTreeNode theClient = clientsNode.getChildOfId(rstOptions.srcClientId);
    IdNameItem clientItem = theClient.getIdNameItem();
    IdNameItem appItem = theClient.getChildOfId(rstOptions.appTypeId).getIdNameItem();
    IdNameItem dstClientItem = ClientsNode.instance(getContext()).getChildOfId(dstClientId).getIdNameItem();
    IdNameItem backupItem = new IdNameItem(rstOptions.backupSetId, StringBank.NOT_APPLICABLE.getI18n());
    IdNameItem instanceItem = new IdNameItem(rstOptions.instanceId, StringBank.NOT_APPLICABLE.getI18n());
    RestoreTaskItem rti = new RestoreTaskItem(
      rstOptions.option, // jobOptions
      clientItem, 
      backupItem,
      dstClientItem,
      rstOptions.refTime, 
      rstOptions.fromTime, 
      appItem,    
      instanceItem,
      0,
      UTF8String.emptyString,
      srcPaths, 
      filterPathStrings,
      null /* rstOptions */,
      null /* SubclientInfo */);
    rti.setRestoreStreamCount(getRestoreStreamCount());
    // The real paths are filtered by the same option value that is stored in the task, so the
    // scheduled job and an immediate restore drop the same entries.
    rti.setRealSrcPaths(removeLogEntries(rstOptions.option, realContents));
    rti.setCopyId(rstOptions.copyPrecedence);   
    new ScheduleDetailDialog(rti).setVisible(true);
    dispose();
  }
  
  /**
   * Submits the restore at once with the filtered real paths and the stream count, then disposes
   * the dialog. A progress dialog on the destination client reports status.
   */
  public void okButtonActionPerformed(ActionEvent e)
  {
    setOption();
    ProgressDialog pd = new ProgressDialog(getContext(), StringBank.RESTORE_PROGRESS.getI18n(), StringBank.SEARCHING_FOR_FILES.getI18n(), false, dstClientId);    
    CommCellRuntimeContext.instance(getContext()).getGUIServer().restoreOrBrowse(
      rstOptions.srcClientId, 
      removeLogEntries(rstOptions.option, realContents), 
      dstClientId, 
      UTF8String.emptyString,
      rstOptions.option, 
      rstOptions.refTime, 
      rstOptions.appTypeId, 
      rstOptions.instanceId, 
      rstOptions.backupSetId, 
      rstOptions.fromTime, 
      0,
      filterPathStrings, 
      UTF8String.emptyString,
      UTF8String.emptyString,
      rstOptions.copyPrecedence,
      getRestoreStreamCount(),
      true, 
      0,
      false,
      false,
      rstOptions.mediaAgentId,
      rstOptions.drivePoolId,
      pd);
    dispose();
  }
  
  // Drops "*.log" entries unless option bit 0x8000 is set
  public static Vector removeLogEntries(long rstOption, Vector m_StringPathsOfAllContent)
  {
    Vector nodesVector;
    if ((rstOption & 0x8000L) != 0)
    {
      nodesVector = m_StringPathsOfAllContent;
    }
    else
    {
      nodesVector = new Vector(m_StringPathsOfAllContent.size());
      for (int i = 0; i < m_StringPathsOfAllContent.size(); i++)
      {
        Object vec = m_StringPathsOfAllContent.elementAt(i);
        if (!vec.toString().endsWith(LOG_ENTRY_SUFFIX))
          nodesVector.addElement(vec);
      }
    }
    return nodesVector;
  }
}
