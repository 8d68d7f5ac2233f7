package telnerex.components.filter;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JPanel;

import telnerex.commcell.security.SecurityPanelNew;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.SecurityAssociationForEntityList;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * The security (user and group associations) of a table filter or smart folder: the usual
 * security panel over the folder's association list, which it edits in place.
 */
public class CVTableFilterSecurityPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final SecurityPanelNew securityPanel;

	public CVTableFilterSecurityPanel(IContext context, SecurityAssociationForEntityList security, Window owner) {
		super(new BorderLayout());
		GenericEntity entity = new GenericEntity();
		// The entity carries only the smart-folder type.
		entity.set_type_(EntityType.SMART_FOLDER_ENTITY);
		// The owner is passed on only when it is a JDialog; any other window becomes null.
		securityPanel = new SecurityPanelNew(context, entity, security, null, owner instanceof JDialog ? (JDialog) owner : null);
		add(securityPanel, BorderLayout.CENTER);
	}

	public SecurityPanelNew getSecurityPanel() {
		return securityPanel;
	}

	/** Writes the associations shown into the list; @return true (any list is accepted). */
	public boolean isUserInputValid() {
		// Copies the panel's edits into the association list given to the constructor. This must
		// run before that list is read.
		securityPanel.saveChanges();
		return true;
	}
}
