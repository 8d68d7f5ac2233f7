/*
 * Provides an action that configures a device for the selected Unix volume. Volume-list selection
 * events enable the action only for Unix volumes that are not yet configured and are not NAS
 * snapshot or local volumes. When the action fires, a dialog collects extent sizes and options.
 * After OK, the manager is marked busy and a separate thread sends the configure request and then
 * requests a fresh volume list.
 */
package telnerex.snrconfig.action;

import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.ActionInNewThread;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.ConfigureCxbfDeviceDialog;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.snrconfig.net.ConfigureDeviceMsg;
import telnerex.snrconfig.net.GetSANVolumesMsg;
import telnerex.treenode.ClientsNode;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ConfigureDeviceAction extends ActionInNewThread implements ListSelectionListener, CommCellAware {
    public ConfigureDeviceAction(CVSanNameMgr volmgr)
    {
        _volmgr = volmgr;
        putValue(AbstractAction.NAME, ACTION_NAME);
        putValue(AbstractAction.SHORT_DESCRIPTION, SnrconfigStringBank.Configure_CXBF_device.getI18n());
        putValue(AbstractAction.MNEMONIC_KEY, new Integer(KeyEvent.VK_F));
        // Starts disabled; only valueChanged, registered on the next line, turns it on.
        setEnabled(false);
        _volmgr.addVolumeListSelectionListener(this);
    }
    
    public void valueChanged(ListSelectionEvent e)
    {
      // Intermediate events during a drag are ignored, so the enabled state is computed once per
      // settled selection.
      if (e.getValueIsAdjusting())
      {
         return;
      }
       
      SNRVolume volume = _volmgr.getSelectedVolume();
      if (volume == null || (!volume.isUnixVolume()))
      {
         setEnabled(false);
      }
      else
      {
        // Already configured volumes and NAS snapshot or local volumes keep the action disabled;
        // only an unconfigured other Unix volume enables it.
        if(volume.isDeviceConfigured())
          setEnabled(false);
        else
        {
          if(!volume.isNasSnapshotOrLocalVolume())
            setEnabled(true);
          else
            setEnabled(false);
        }
      }
    }

    public void actionPerformedInNewThread(ActionEvent e) {
        // Assumes a selected volume; valueChanged keeps the action disabled when there is none.
        SNRVolume volume = _volmgr.getSelectedVolume();
        String pid = volume.getDisplayText2();
        boolean isMounted = volume.isMounted();
        // Initial extent size shown in the dialog; the values actually sent come back from the
        // dialog's getters.
        int extentSize = 4096;
        ClientNode incCln = null;
        // The client node is looked up only when a host is selected, otherwise the dialog receives
        // null.
        if(_volmgr.getSelectedHost()!=null)
        {
          int selClientId = _volmgr.getSelectedHost().getClientID();
          incCln = ClientsNode.instance(getContext()).getClientForId(selClientId);
        }
          
        ConfigureCxbfDeviceDialog dlg = new ConfigureCxbfDeviceDialog(getContext(), _volmgr, 
           SnrconfigStringBank.Submit_Configure_Request.getI18n(), pid, extentSize, isMounted,incCln);
        
        dlg.setVisible(true);
        
        if (dlg.isOkClicked())
        {
           // Dialog results are copied into final locals so the anonymous thread below can capture
           // them.
           final int ridaExtentSize = dlg.getRidaExtentSize(); 
           final int imageExtentSize = dlg.getImageExtentSize();
           final boolean persist = dlg.isSetPersistence();
           final boolean addToVfsTab = dlg.isAddToVfsTab();
           final boolean unmountVolume = dlg.isUnmountVolume();
           _volmgr.setBusy();
           new Thread(){
              public void run()
              {
                 ConfigureDeviceMsg.configureDevice(_volmgr.getSelectedHost(), volume,
                    imageExtentSize, ridaExtentSize, persist, addToVfsTab, unmountVolume);
                 // The refresh is sent after configureDevice returns in the same thread, so the
                 // list reflects the new configuration.
                 new GetSANVolumesMsg(_volmgr, _volmgr.getSelectedHost()).sendRequest();
              }
           }.start();
        }
    }

    private CVSanNameMgr _volmgr = null;
    public static final String ACTION_NAME = SnrconfigStringBank.Configure_CXBF_device.getI18n();

    @Override
    public IContext getContext() {
       // Context is taken from the manager, satisfying CommCellAware and the getContext calls
       // above.
       return _volmgr.getContext();
    }
}
