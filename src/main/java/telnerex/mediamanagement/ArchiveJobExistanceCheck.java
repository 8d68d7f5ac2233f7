package telnerex.mediamanagement;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.Component;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Before clients, agents or backup sets are deleted: their archived (migrated) data goes with
 * them, so the user confirms the deletion first.
 */
public class ArchiveJobExistanceCheck {
	private static final ArchiveJobExistanceCheck instance = new ArchiveJobExistanceCheck();

	private ArchiveJobExistanceCheck() {
	}

	public static ArchiveJobExistanceCheck instance() {
		return instance;
	}

	/** True when the deletion of the entities may go on. */
	public boolean archiveJobExistanceCheck(IContext context, List<? extends GenericEntity> entities, Component parent) {
		// Nothing to delete means nothing is lost, so no question is asked. Only a Yes answer lets
		// the deletion go on; any other result stops it.
		if (entities == null || entities.isEmpty())
			return true;
		// asked on the event thread (the deletes call this on their own threads)
		return Utilities.showYesNoMessage(parent, MediamanagementStringBank.Archived_data_of_the_deleted_entities_will_be_lost.getI18n(),
				StringBank.WARNING.getI18n(), JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
	}
}
