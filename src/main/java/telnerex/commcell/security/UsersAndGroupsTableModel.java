/*
 * Supplies rows to a users-and-groups table, one per UserOrGroupDetails in list order. The
 * associated entity goes in column 0 and the full name in column 1.
 */
package telnerex.commcell.security;

import telnerex.features.logMonitoring.AbstractLMTableModel;
import telnerex.msgs.App.UserOrGroupDetails;
import telnerex.msgs.CvEntities.GenericEntity;

import java.util.List;

public class UsersAndGroupsTableModel extends AbstractLMTableModel {
	private List<UserOrGroupDetails> userOrGroupDetailsList;

	public UsersAndGroupsTableModel(List<String> columnNamesList, List<UserOrGroupDetails> userOrGroupDetailsList) {
		super(columnNamesList, userOrGroupDetailsList);
		this.userOrGroupDetailsList = userOrGroupDetailsList;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Reads the list that was also passed to the parent constructor, so the row index maps
		// directly to the list position.
		UserOrGroupDetails userOrGroupDetails = userOrGroupDetailsList.get(rowIndex);
		switch (columnIndex) {
		case 0:
			return (userOrGroupDetails.getAssociatedUserOrUserGroup());
		case 1:
			return (userOrGroupDetails.getFullName());
		default:
			// Columns past 1 show an empty string.
			return (new String());
		}
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		switch (columnIndex) {
		case 0:
			// Declaring column 0 as GenericEntity lets a JTable pick a renderer registered for
			// that class.
			return (GenericEntity.class);
		default:
			return super.getColumnClass(columnIndex);
		}
	}
}
