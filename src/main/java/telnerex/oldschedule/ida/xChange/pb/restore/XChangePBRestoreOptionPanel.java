/*
 * Restore options panel for another XChange item type, built on the mailbox option panel. The
 * constructor sets append availability from the app type id; setOption fills rstOptions with the
 * destination client and overwrite bits, getOptionsSummmary renders those choices as table rows,
 * and collectGarbage clears reference fields reflectively before the parent cleanup.
 */
package telnerex.oldschedule.ida.xChange.pb.restore;

import telnerex.client.ClientNode;
import telnerex.components.StringBank;
import telnerex.dialog.PDialog;
import telnerex.ida.xChange.XChangeStringBank;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.oldschedule.ida.xChange.mailbox.restore.XmbRestoreOptionPanel;

import java.lang.reflect.Field;

public class XChangePBRestoreOptionPanel extends XmbRestoreOptionPanel
{

	public XChangePBRestoreOptionPanel(RestoreOptionsArgument arg_, PDialog owner, boolean wizardTypeOfDialog)
	{
		super(arg_, owner, wizardTypeOfDialog);
		
		// Ids 44 and 55 remove append; 82 and any other id leave the panel as built.
		switch(arg.getAppTypeId())
		{
			case 44:
			case 55:
				setAppendEnabled(false);
				break;
			case 82:
				setAppendEnabled(true);
		}

	}
	
	/**
	 * Parse all options onto rstOptions and pick the destination client.
	 * @return true
	 */
	protected boolean setOption()
	{
		// The destination defaults to the source client and changes only when a different client
		// is chosen. With source 5, picking client 7 sets dstClientId to 7 with no 0x200 bit, and
		// picking 5 keeps 5 and sets the bit.
		dstClientId = rstOptions.srcClientId;
		
		// add selected destination client to arguments
		arg.setM_destinationClient((ClientNode)cmbDestClientList.getSelectedItem());
		
		if (rstDiffClient.isSelected())
		{
				ClientNode node = (ClientNode) cmbDestClientList.getSelectedItem();
				if (node.getId() != rstOptions.srcClientId)
					dstClientId = node.getId();
				else
					rstOptions.option |= 0x200L; // restore to the same client
		}
		else
			rstOptions.option |= 0x200L; // restore to the same client
			
		// OR only adds the overwrite bits and never clears bits set earlier.
		rstOptions.option |= overwritePanel.getOption();
		
		return true;
	}
	
	public void collectGarbage()
	{
		System.out.println("Disposing .............................." + getClass());
		try
		{
			// getDeclaredFields on the runtime class covers only fields declared by that exact
			// class, not inherited ones. The first exception, for example from a final or
			// inaccessible field, ends the loop silently, and the parent cleanup still runs.
			Field[] dls = getClass().getDeclaredFields();
			for(int i=0; i<dls.length; i++)
			{
				if(!dls[i].getType().isPrimitive())
					dls[i].set(this, null);
			}
		} catch (Exception e){}
		
		super.collectGarbage();
	}
	
	public String getOptionsSummmary(boolean visible)
	{
		StringBuilder summary = new StringBuilder();
		// When not visible the summary is an empty string; otherwise it holds one row for the
		// client and one for the overwrite choice.
		if(visible)
		{
			if (rstDiffClient.isSelected())
				summary.append(buildTableRow(false, null, new String[]{StringBank.RESTORE_TO_CLIENT.getI18n() + " ", String.valueOf(cmbDestClientList.getSelectedItem())}));
			else
				summary.append(buildTableRow(true, "", 2, new String[]{rstOrigClient.getText()}));

			summary.append(buildTableRow(false, null, new String[]{XChangeStringBank.When_message_exists_7.getI18n() + " ", overwritePanel.getOptionString()}));
		}
		return summary.toString();
	}	
	
}
