/*
 * Wizard page that shows a "Create Clone" checkbox above the tabs of a response-file configuration
 * dialog. The constructor scans the task's backup set for a Unix subclient whose boot server
 * client runs Linux and picks the page title from the result. On activation it attaches a fresh
 * ResponseFileBean to the task's VM provisioning option, builds the ShowResponseFileDialog and
 * embeds its tabbed pane. The checkbox turns those controls on or off and sets the clone flag on
 * the bean's first client. deactivated pushes the dialog's edits into the task and stores the bean
 * in the wizard data.
 */
package telnerex.oldschedule.restore.onetouch;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.DataService;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.Utilities;
import telnerex.dialog.WizardDialog;
import telnerex.ida.onetouch.config.OneTouchConfigurerParams;
import telnerex.ida.onetouch.config.OneTouchReponseFileUtils;
import telnerex.ida.onetouch.config.ShowResponseFileDialog;
import telnerex.ida.unixfs.UnixSubClientNode;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.Ida.VMOpReq;
import telnerex.msgs.ResponseFile.ClientInfo;
import telnerex.msgs.ResponseFile.Platform;
import telnerex.msgs.ResponseFile.ResponseFileBean;
import telnerex.msgs.TMMsg.SubTaskInfo;
import telnerex.msgs.TMMsg.VMProvisioningOption;
import telnerex.net.GUIMessage;
import telnerex.schedule.CVTask;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class CloneMachineOptionsPage extends AbstractOneTouchRecoveryWizardPage
{
  private static final long serialVersionUID = 1L;
  
  /**
   * Null until the first activation, while isUserInputValid and deactivated both dereference it,
   * so they depend on actualActivatedAction having run.
   */
  ShowResponseFileDialog dialog;
  CVTask task;
  ResponseFileBean responseFileBean;
  /**
   * Static, so it is shared by every instance and read through the static getter. Each constructor
   * resets it before the scan.
   */
  private static boolean isLinuxBootServer = false;

  public CloneMachineOptionsPage(WizardDialog managingDialog, OneTouchRecoveryWizardHelper helper, CVTask task)
  {
    super(managingDialog,helper);
    isLinuxBootServer = false;
    // Only a BackupSetNode is scanned; any other node kind leaves the flag false.
    CommNetTreeNode clientNode = ClientsNode.instance(task.getContext()).getTreeNodeOfAppIdItem(task.getEntity());
    if (clientNode instanceof BackupSetNode)
    {
    	for (int subClientIndex = 0 ; subClientIndex < (((BackupSetNode)clientNode).getRowCount()) ; subClientIndex++)
    	{
    		CommNetTreeNode subClientNode = ( (BackupSetNode) clientNode).getLogicalChildAt(subClientIndex);
	    	if (subClientNode instanceof UnixSubClientNode)
	    	{
	    		// The subclient's boot server id is resolved to a client. A null client is
	    		// skipped, and the loop stops at the first Linux match.
	    		IClient client = ClientsUtil.getInstance(task.getContext()).getClient((((UnixSubClientNode)subClientNode).getBootServerName().getId()));
	    		if (client != null && GUIMessage.isLinuxOS(client.getOsType()))
	        	{
	        		isLinuxBootServer = true;
	        		break;
	        	}
	    	}
    	}
    }
    if(isLinuxBootServer)
    	setTitle("Machine Options");
    else
        setTitle("Clone Machine Options");
	
    this.task = task;
    setLayout(new BorderLayout());
  }
  
  public static boolean isLinuxBootServer()
  {
	  return isLinuxBootServer;
  }
  /**
   * Starts unselected, so on the first activation the dialog's controls, or its Linux-boot-server
   * subset, start disabled.
   */
  JCheckBox cloneMachineCB = new JCheckBox("Create Clone");
  
  private void populateResponseFileBean()
  {
    // Create a fresh response file object and attach it to the task's VM provisioning request.
	responseFileBean = new ResponseFileBean();
    OneTouchReponseFileUtils.injectAdditionalInfo(task.getContext(), responseFileBean);
    
    // Adds exactly one ClientInfo, which the checkbox listener later reaches at index 0 to set the
    // clone flag. The CPU count starts at 1.
    ClientInfo clientInfo = new ClientInfo();
    responseFileBean.getClients().add(clientInfo);
    responseFileBean.getHwconfig().setCpu_count(1);
    // Requires the task to have at least one subtask with admin options.
    VMProvisioningOption vmProvisioningOption = task.getTaskInfo().getSubTasks().get(0).getOptions().getAdminOpts().getVmProvisioningOption();
    VMOpReq vmOpReq = null;
    // Reuses the first existing VM option, or creates and appends one, so the new bean always
    // replaces the one-touch response on that option.
    if(vmProvisioningOption.getVirtualMachineOption().size() > 0)
    	vmOpReq = vmProvisioningOption.getVirtualMachineOption().get(0);
    else
    {
    	vmOpReq = new VMOpReq();
    	vmProvisioningOption.getVirtualMachineOption().add(vmOpReq);
    }
    vmOpReq.setOneTouchResponse(responseFileBean);
  }
  
  public boolean isUserInputValid()
  {
	  // With the checkbox on, the full dialog check applies. With it off, only a Linux boot server
	  // is checked, using the reduced rule, and any other case is accepted.
	  if(cloneMachineCB.isSelected())
	    return dialog.isUserInputValid();
	  else
	  {
		  if(isLinuxBootServer())
              return dialog.isUserInputValidForLinuxBootServer();
		  return true;
	  }
  }
  
  public boolean checkValid()
  {
    return true;
  }

  public void deactivated()
  {
    // The task is updated from the dialog first, and then this page's bean goes into the wizard
    // data for the pages that follow.
    dialog.updateCVTask();
    this.getWizardController().getData().setResponseFileBean(responseFileBean);
  }

  protected void actualActivatedAction()
  {
    if (dialog == null)
    {
      ClientEntity entity = new ClientEntity();
      entity.setClientId(task.getEntity().getClientId());
      IClient client = DataService.getInstance(task.getContext()).getDataService().getClient(task.getEntity().getClientId());
      // AIXOS is the default when no client is found for the task's client id.
      Platform platform = Platform.AIXOS;
      if(client != null)
          platform = OneTouchReponseFileUtils.getPlatformType(client.getOsType());
        
      OneTouchConfigurerParams params = new OneTouchConfigurerParams(task.getContext(), entity, platform) ;
      //Enable the one touch mode.
      params.setOneTouchRequest(true);
      
      // The bean is attached to the task before the dialog is built from that task.
      populateResponseFileBean();  
      dialog = new ShowResponseFileDialog(params,task);
      dialog.constructTabs();
      JPanel tempPanel = new JPanel(new GridBagLayout());
      // For a Linux boot server that has a configuration panel, only that panel's selected
      // components are toggled. Otherwise the whole tabbed pane is disabled while the box is
      // unchecked.
      if(isLinuxBootServer && dialog.getConfigurationPanel() != null)
          dialog.getConfigurationPanel().disableComponentsForLinuxBootServer(!cloneMachineCB.isSelected());
      else
    	  Utilities.disableComponent(dialog.getTabbedPane(), !cloneMachineCB.isSelected());

      cloneMachineCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent event)
        {
          if(isLinuxBootServer && dialog.getConfigurationPanel() != null)
              dialog.getConfigurationPanel().disableComponentsForLinuxBootServer(!cloneMachineCB.isSelected());
          else
        	  Utilities.disableComponent(dialog.getTabbedPane(), !cloneMachineCB.isSelected());
          // Guarded for an empty client list, although populateResponseFileBean always adds one.
          if(responseFileBean.getClients().size() > 0)
            responseFileBean.getClients().get(0).setClone(cloneMachineCB.isSelected());
        }
      });
      LayoutUtils.addRow(tempPanel, cloneMachineCB);
      LayoutUtils.fillRemaining(tempPanel);
      this.add(tempPanel, BorderLayout.NORTH);
      // With no constraint, BorderLayout places the tabbed pane in the center, below the checkbox
      // row.
      this.add(dialog.getTabbedPane(), 0);
    }
    else
    {
      // On later calls the existing dialog is kept and only the tabbed pane's look is refreshed.
      dialog.getTabbedPane().updateUI();
    }

  }
}
