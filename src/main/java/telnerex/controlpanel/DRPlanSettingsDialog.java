/*
 * Shows a dialog for the disaster-recovery plan settings of the current CommCell. Construction
 * fetches the settings from the server and hands them to a DRPlanSettingsPanel. The OK handler
 * reads the panel back, compares the values with the last known settings and sends a set request
 * only when one of them differs. The CommCell entity used in both requests is built once and
 * cached. After a successful save the stored settings are replaced by the values the server just
 * accepted.
 */
package telnerex.controlpanel;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.PropertyDialog;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.Utils;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CvEntities.CommCellEntity;
import telnerex.msgs.EVGui.DRPlanSettings;
import telnerex.msgs.EVGui.GetDRPlanSettingsReq;
import telnerex.msgs.EVGui.GetDRPlanSettingsResp;
import telnerex.msgs.EVGui.SetDRPlanSettingsReq;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.logging.Level;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class DRPlanSettingsDialog extends PropertyDialog 
{	
	private static final long serialVersionUID = 976260944968523024L;

	private JPanel buttonPanel;
	private DRPlanSettingsPanel drPanel;
	private IContext context;
	private String title;
	private CommCellEntity commCell;
	private DRPlanSettings drPlanSettings;
	
	public DRPlanSettingsDialog(IContext context) 
	{
		super(context);
		this.context = context;
		this.title = ControlpanelStringBank.DR_PLAN_SETTINGS.getI18n();
		initComponents();
		// Positioning is deferred to the event queue so it runs after initComponents has sized the
		// dialog.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				setLocationRelativeTo(BaseFrame.getInstance());
			}
		});
	}
		
	public IContext getContext()
	{
		return context;
	}
	
	/**
	 * Unchanged values close the dialog without a server call. A non-zero error code shows the
	 * server message and keeps the dialog open. A null result, which covers remote failures and
	 * unexpected reply types, shows a fixed message. Both closing paths go through the cancel
	 * handler.
	 */
	@Override
	public void okButtonActionPerformed(ActionEvent e)
	{	
		DRPlanSettings tmpDRPlanSettings = drPanel.getDRPlanSettingsValues();
		// If the initial fetch produced no settings, the stored value is null while the panel
		// always returns a new object, so the first OK always sends a request.
		if (!checkDRSettingObjectsForEquality(this.drPlanSettings, tmpDRPlanSettings))
		{
			GenericResp resp = updateDRPlanSettings(tmpDRPlanSettings);
			if (resp != null)
			{
				if (resp.getErrorCode() != 0)
				{
					Utilities.showErrorMessage(this, resp.getErrorMessage());
				} else
				{
					this.drPlanSettings = tmpDRPlanSettings;
					super.cancelButtonActionPerformed(e);
				}
			}else
			{
				Utilities.showErrorMessage(this, "SetDRPlanSettingsReq returned null response");
			}
			
		}else
		{
			super.cancelButtonActionPerformed(e);
		}
	}
	
	private void initComponents()
	{
		// The fetch must finish before the panel is built, because the panel seeds its spinners
		// from the result; a null result makes the panel fall back to a default DRPlanSettings.
		drPanel = new DRPlanSettingsPanel(fetchDRPlanSettingsData());
		contentPane.setLayout(new GridBagLayout());
		Utils.addRow(contentPane, null, drPanel, true);
		buttonPanel = new JPanel(new FlowLayout());
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		buttonPanel.add(helpButton);
		Utils.addRow(contentPane, null, buttonPanel, true);
		createHelpLink();
		setTitle(title);
		setSize(363, 250);
	}
	
	private void createHelpLink()
	{
	    helper.setCurrentID(getHelpId());
	}
	
	private DRPlanSettings fetchDRPlanSettingsData()
	{
		GetDRPlanSettingsReq getDRPlanSettingsReq = new GetDRPlanSettingsReq();
		getDRPlanSettingsReq.setCommCell(getCommCellEntity());
		try 
		{
			GetDRPlanSettingsResp drPlanSettingsResp = (GetDRPlanSettingsResp)XMLServerObject.getInstance(context).requestServer(getDRPlanSettingsReq);
			if(drPlanSettingsResp != null)
			{
				this.drPlanSettings = drPlanSettingsResp.getConfig();
			}
			else
			{
				Logger.instance().println(Level.WARNING, "GetDRPlanSettings returned null response");
			}
		} 
		catch (RemoteException e) 
		{
			Logger.instance().println(Level.WARNING, e.getMessage());
			e.printStackTrace();
			// A remote failure disables OK and leaves only cancel and help. A null reply, by
			// contrast, only logs a warning and still allows saving.
			okButton.setEnabled(false);
		}
		return this.drPlanSettings;
	}
	
	private CommCellEntity getCommCellEntity() 
	{
		try
		{
			// Created lazily and then reused by both the get request and the set request.
			if(this.commCell == null)
			{
				this.commCell = new CommCellEntity();
				this.commCell.setCommCellId(CommCellRuntimeContext.instance(getContext()).getCommCell().getId());
			}
		} catch (Exception e) {
			Logger.instance().println(Level.WARNING, e.getMessage());
			e.printStackTrace();
		}
		return this.commCell;
	}

	private GenericResp updateDRPlanSettings(DRPlanSettings tmpSettings) 
	{
		GenericResp genResp = null; 
		SetDRPlanSettingsReq setReq = new SetDRPlanSettingsReq();
		setReq.setCommCell(commCell == null ? getCommCellEntity() : commCell);
		setReq.setConfig(tmpSettings);
		try 
		{
			Object genRespObj = XMLServerObject.getInstance(context).requestServer(setReq);
			// Any reply other than a GenericResp is treated like no reply and yields null.
			if (genRespObj instanceof GenericResp)
			{
				genResp = (GenericResp) genRespObj;
			}
		} catch (RemoteException e) 
		{
			Logger.instance().println(Level.WARNING, e.getMessage());
			e.printStackTrace();
		}
		return genResp;
	}
	
	private boolean checkDRSettingObjectsForEquality(DRPlanSettings settingsObj1, DRPlanSettings settingsObj2)
	{
		if (settingsObj1 == null && settingsObj2 == null)
		{
			return true;
		}
		
		if (settingsObj1 == null)
		{
			// first obj is null, so second can not be null (check above)
			return false;
		}
		
		if (settingsObj2 == null)
		{
			// second obj is null, so first can not be null (check above)
			return false;
		}
		
		if (settingsObj1 == settingsObj2) 
		{
			return true;
		}
		
		// Only these four integer fields decide equality; any other fields of DRPlanSettings are
		// ignored.
		if (settingsObj1.getParallelBootThreadCount() != settingsObj2.getParallelBootThreadCount())
		{
			return false;
		}
		
		if (settingsObj1.getParallelThreadCount() != settingsObj2.getParallelThreadCount())
		{
			return false;
		}
		
		if (settingsObj1.getClientBootTimeOut() != settingsObj2.getClientBootTimeOut())
		{
			return false;
		}

		if (settingsObj1.getClientScriptExecutionTimeOut() != settingsObj2.getClientScriptExecutionTimeOut())
		{
			return false;
		}
		
		return true;
	}
}
