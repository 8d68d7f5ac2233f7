package telnerex.controlpanel.usability;

import telnerex.commcell.security.SecurityPanelNew;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.ToolInfo;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import com.jgoodies.binding.value.Trigger;

/**
 * The Security page of a tool: the users and groups that may run it, kept in the tool's security
 * associations (created by the current user).
 */
public class ToolsSecurityPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final ToolInfo toolInfo;
	private final SecurityPanelNew securityPanel;

	/** @param trigger The tool dialog's buffer; the associations are written by saveChanges. */
	public ToolsSecurityPanel(IContext context, ToolInfo toolInfo, Trigger trigger, UsabilityDialog parent) {
		super(new BorderLayout());
		this.toolInfo = toolInfo;
		// The creator of the associations is the current user: CURRENT_USER_ID, the runtime
		// context's user name, typed USER_ENTITY.
		GenericEntity creator = new GenericEntity();
		creator.setUserId(CommCellRuntimeContext.CURRENT_USER_ID);
		creator.setUserName(CommCellRuntimeContext.instance(context).getUserName());
		creator.set_type_(EntityType.USER_ENTITY);
		// The panel gets the associations as the tool holds them, and the dialog as its parent.
		securityPanel = new SecurityPanelNew(context, creator, toolInfo.getSecurityAssociations(), null, parent, true, (String) null);
		add(securityPanel, BorderLayout.CENTER);
	}

	/** Writes the associations shown into the tool. */
	public void saveChanges() {
		// Delegates to the security panel; nothing is sent to the server here.
		securityPanel.saveChanges();
	}

	public ToolInfo getToolInfo() {
		return toolInfo;
	}
}
