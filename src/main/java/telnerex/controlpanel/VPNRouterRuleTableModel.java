/*
 * Presents one VpnRouterRules per row in four string columns: users and groups, clients and
 * groups, destination, and ports. The first two cells are built as HTML, with group names in bold
 * and external groups also in blue. setValueAt copies every field of a dialog-produced rule into
 * the row's existing object instead of replacing it. Rows live in the inherited data vector.
 * addRowNFresh fires a row-inserted event, while addRow and insertRow fire none.
 */
package telnerex.controlpanel;

import telnerex.msgs.App.VpnRouterRules;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.msgs.CvEntities.ExternalGroupEntity;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.CvEntities.UserGroupEntity;
import telnerex.table.NTableModel;

import java.util.List;
import java.util.Vector;


public class VPNRouterRuleTableModel extends NTableModel {

	public VPNRouterRuleTableModel() {
		super();
	}

	public VPNRouterRuleTableModel(Vector<String> fieldNames, Vector<VpnRouterRules> data) {
		super(fieldNames, data);
	}



	/**
	 * The row index reads data directly. Column 2 turns a destination of "*" into the localised
	 * all-hosts text, and columns outside 0 to 3 fall back to the superclass.
	 */
	public Object getValueAt(int r, int col) {
		VpnRouterRules newVpnRouter = (VpnRouterRules)data.elementAt(r);
		switch (col) {
		case 0:
			return getUserOrGroups(newVpnRouter);

		case 1:
			return getClientOrGroups(newVpnRouter);

		case 2: {
			return (newVpnRouter.getDestinationName().equals("*")) ? ControlpanelStringBank.allHostsInLan.getI18n() : newVpnRouter.getDestinationName();
		}

		case 3: {
			return newVpnRouter.getDestinationPorts();
		}

		default:
			return super.getValueAt(r, col);
		}
	}

	/**
	 * Client names are joined by commas, then client groups follow in bold. For example, clients A
	 * and B with group G give "<html>A,B,<b>G</b></html>".
	 */
	private Object getClientOrGroups(VpnRouterRules newVpnRouter) {
		StringBuffer clientStr = new StringBuffer();
		clientStr.append("<html>");
		if (newVpnRouter.getAllClients()) {
			clientStr.append(ControlpanelStringBank.Clients_All.getI18n());
		} else {
			int i =0 ;
			for (ClientEntity cEntity : newVpnRouter.getClients()) {
				clientStr.append(cEntity.getClientName());
				// A comma follows every name but the last. With three clients, i is 0 and then 1
				// on the passes that add commas, and 2 on the last, which adds none.
				if (i++ < newVpnRouter.getClients().size() - 1 ) {
					clientStr.append(",");


				}
			}
		}

		// The comma before the groups is written only when the clients list is non-empty.
		if(newVpnRouter.getClientGroups().size() > 0) {
			if (newVpnRouter.getClients().size() > 0) {
				clientStr.append(",");
			}
			clientStr.append("<b>");
			int i = 0;
			for( ClientGroupEntity cge : newVpnRouter.getClientGroups()) {
				clientStr.append(cge.getClientGroupName());
				if (i++ < newVpnRouter.getClientGroups().size() - 1 ) {
					clientStr.append(",");
				}
			}
			clientStr.append("</b>");
		}
		clientStr.append("</html>");
		return clientStr.toString();
	}

	/**
	 * Users (or the all-users text) come first, then user groups in bold, then external groups in
	 * bold blue. isUsr records whether anything precedes a section, so a leading comma is added
	 * only then. For example, user u1, group g and external group a give
	 * "<html>u1,<b>g</b>,<b><font color=blue>a</font></b></html>".
	 */
	private String getUserOrGroups(VpnRouterRules newVpnRouter) {
		StringBuffer usergroupStr = new StringBuffer();
		boolean isUsr = false;
		usergroupStr.append("<html>");

		if (newVpnRouter.getAllUsers()) {
			usergroupStr.append(ControlpanelStringBank.allUsers.getI18n());
			isUsr = true;
		} else {
			int i = 0 ;
			for (UserEntity user : newVpnRouter.getUsers()) {
				usergroupStr.append(user.getUserName());
				isUsr = true;
				if (i++ < newVpnRouter.getUsers().size() - 1) {
					usergroupStr.append(",");
				}
			}
		}


		if (newVpnRouter.getUserGroups().size() > 0) {
			if (isUsr) {
				usergroupStr.append(",");
			}

			usergroupStr.append("<b>");
			int i = 0;
			for (UserGroupEntity  userG : newVpnRouter.getUserGroups()) {
				usergroupStr.append(userG.getUserGroupName());
				isUsr = true;
				if (i++ < newVpnRouter.getUserGroups().size() - 1) {
					usergroupStr.append(",");
				}
			}

			usergroupStr.append("</b>");
		}

		if (newVpnRouter.getAdGroups().size() > 0) {
			if (isUsr) {
				usergroupStr.append(",");
			}

			usergroupStr.append("<b>");

			usergroupStr.append("<font color=blue>");
			int i =0;
			for (ExternalGroupEntity ad : newVpnRouter.getAdGroups() ) {
				usergroupStr.append(ad.getExternalGroupName());
				if (i++ < newVpnRouter.getAdGroups().size() - 1) {
					usergroupStr.append(",");
				}
			}
			usergroupStr.append("</font>");
			usergroupStr.append("</b>");
		}

		usergroupStr.append("</html>");
		return usergroupStr.toString();
	}

	/**
	 * aValue must be a VpnRouterRules, or the cast throws ClassCastException. The column is
	 * ignored, and the whole table is refreshed afterwards.
	 */
	public void setValueAt(Object aValue, int row, int column) {
		VpnRouterRules newVpnRouter = (VpnRouterRules) data.get(row);
		VpnRouterRules dialogVpnRouter = (VpnRouterRules) aValue;

		newVpnRouter.setAllUsers(dialogVpnRouter.getAllUsers());
		newVpnRouter.setAllClients(dialogVpnRouter.getAllClients());
		newVpnRouter.setUsers(dialogVpnRouter.getUsers(false));
		newVpnRouter.setUserGroups(dialogVpnRouter.getUserGroups(false));
		newVpnRouter.setAdGroups(dialogVpnRouter.getAdGroups(false));
		newVpnRouter.setClients(dialogVpnRouter.getClients(false));
		newVpnRouter.setClientGroups(dialogVpnRouter.getClientGroups(false));
		newVpnRouter.setDestinationName(dialogVpnRouter.getDestinationName(false));
		newVpnRouter.setDestinationPorts(dialogVpnRouter.getDestinationPorts(false));
		data.setElementAt(newVpnRouter, row);
		fireTableDataChanged();
	}



	/**
	 * No table event is fired here, so callers must notify listeners themselves.
	 */
	public void addRow(VpnRouterRules newVpnRouter) {
		data.addElement(newVpnRouter);
	}

	public void addRowNFresh(VpnRouterRules newVpnRouter) {
		data.addElement(newVpnRouter);
		// The new row is always last, so with three rows it reports index 2 as inserted.
		fireTableRowsInserted(data.size()-1, data.size()-1);
	}

	/**
	 * The row goes to the top of data without any table event.
	 */
	public void insertRow(VpnRouterRules newVpnRouter) {
		data.insertElementAt(newVpnRouter, 0);
	}

	/**
	 * The index is a position in data, so callers must pass a model index, not a sorted view
	 * index.
	 */
	public VpnRouterRules getSelectedRowAt(int index) {
		return (VpnRouterRules) data.get(index);
	}



	public Class getColumnClass(int column) {
		switch(column) {
		case 0: return String.class;
		case 1: return String.class;
		case 2: return String.class;
		case 3: return String.class;
		}
		return String.class;
	}

	/**
	 * The live vector is returned, not a copy.
	 */
	public Vector getData() {
		return data;
	}

	public void moveRow(int start, int len, int to) {
		super.getActualModel().moveRow(start, len, to);
	}

}
