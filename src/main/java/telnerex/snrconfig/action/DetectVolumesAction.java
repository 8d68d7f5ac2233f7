/*
 * Provides an action that detects volumes on the host selected in the host list. When it fires, a
 * new thread first asks whether to detect through a NetApp file server. The prompt appears only
 * when such servers exist and the migration utility allows it. If the user cancels, nothing is
 * sent; otherwise the manager is marked busy and DetectVolumesMsg is sent with either the chosen
 * NetApp host or null.
 */
package telnerex.snrconfig.action;

import telnerex.bizdata.ClientsUtil;
import telnerex.client.OSSVMigrationUtil;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.cte.component.SList;
import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.SelectFileServerForDetectData;
import telnerex.snrconfig.SelectFileServerForDetectDialog;
import telnerex.snrconfig.SelectFileServerForDetectPresenter;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.snrconfig.net.DetectVolumesMsg;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class DetectVolumesAction extends AbstractAction 
   implements ListSelectionListener, CommCellAware
{
   public DetectVolumesAction(CVSanNameMgr volmgr, IContext context)
   {
      this.context = volmgr.getContext();
      IContext context1 = volmgr.getContext();
      _volmgr = volmgr;
      this.context = context1;
      putValue(AbstractAction.NAME, ACTION_NAME);
      putValue(AbstractAction.SMALL_ICON, new ImageIcon(getClass().getResource(ICON_RES)));
      putValue(AbstractAction.SHORT_DESCRIPTION, SnrconfigStringBank.Detect_Volumes_on_Selected_Host.getI18n());
      putValue(AbstractAction.MNEMONIC_KEY, new Integer(101));
      setEnabled(false);
      // Listens to the host list rather than the volume list, so enabling depends only on a host
      // being selected.
      _volmgr.addHostListSelectionListener(this);
   }

   public IContext getContext()
   {
      return context;
   }
   
   public void actionPerformed(final ActionEvent e)
   {
      // Both the file server query and the detect request run on this new thread.
      Thread t =  new Thread(new Runnable()
      {
           public void run()
           {           
               SelectFileServerForDetectData abortDetect = queryNetappFileServer();
               // Null means the user cancelled the selection dialog, so no request is sent and
               // busy is never set.
               if(abortDetect == null)
               {
                   //Abort any Detection
                   return;
               }
               IdNameItem selectedNetappHost = null;
               // The NetApp host is passed only when the QR host option is not selected; otherwise
               // null goes to DetectVolumesMsg.
               if(!abortDetect.isDetectQRHostSelected())
               {
                   selectedNetappHost = abortDetect.getSelectedNetappHost();
               }
               _volmgr.setBusy();   
               new DetectVolumesMsg(_volmgr, _volmgr.getSelectedHost(), selectedNetappHost).sendRequest();       
           }
      } );
      t.start();
   }
   
   private SelectFileServerForDetectData queryNetappFileServer()
   {
       // With no NetApp file servers, or when the selection dialog is not to be shown, default
       // data for the selected host is returned without any dialog.
       Vector netappFileServers = ClientsUtil.getInstance(getContext()).getAllNetappFileServers();
       SelectFileServerForDetectData abortDetect = new SelectFileServerForDetectData(_volmgr.getSelectedHost().toString());
       if(netappFileServers.size() == 0)
       {
           return abortDetect; 
       }
       if(!OSSVMigrationUtil.isDetectVolumesSelectionToBeShown())
       {
           return abortDetect;
       }
       SelectFileServerForDetectDialog view = new SelectFileServerForDetectDialog(getContext(), _volmgr);
       // The presenter links the data object, the view and the server list; the data object
       // returned below is that same instance.
       SelectFileServerForDetectPresenter presenter = new SelectFileServerForDetectPresenter(
           abortDetect, view, netappFileServers);
       // OK returns the data object; any other outcome returns null, which aborts detection.
       if(view.isOkButtonClicked())
       {
           return abortDetect;
       }
       else
       {
           return null;
       }
   }
   
   public void valueChanged(ListSelectionEvent e)
   {
      if (e.getValueIsAdjusting())
      {
         return;
      }

      SList hosts = (SList) e.getSource();
      // getSelectedIndex is -1 when nothing is selected, so the action is enabled only for an
      // actual host selection.
      boolean enabled = (hosts != null) && (hosts.getSelectedIndex() >= 0);
      setEnabled(enabled);
   }

   private IContext context;
   private CVSanNameMgr _volmgr = null;

   public static final String ACTION_NAME = StringBank.DETECT_1.getI18n();
   private static final String ICON_RES = "/images/svm-detect.gif";
}
