package telnerex.mediamanagement.treenode;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.mediamanagement.MediamanagementStringBank;
import telnerex.net.GetExportLocationsMessage;
import telnerex.net.IdNameItem;
import telnerex.sys.image.ImageManager;
import telnerex.treenode.CommNetTreeNode;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * One medium (tape, by its barcode) of a library, media group or of no library.
 */
public class MediaNode extends CommNetTreeNode {

	/**
	 * Column values start with the medium's name, the same name the node shows in the tree.
	 */
	public MediaNode(IContext context, IdNameItem media) {
		super(context, media.getId(), media.getName(), false);
		setTreeIcon(ImageManager.getInstance().getIcon("mediaNodeIcon"));
		properties.add(media.getName());
	}

	/**
	 * Asks for the export location to send media to, among the server's export locations.
	 * Returns the chosen location, or an item of id 0 when none was chosen.
	 */
	public static IdNameItem showNewExportLocationDialog(Component parent) {
		List plain = new ArrayList(), bit1 = new ArrayList(), bit2And4 = new ArrayList(), bit2And8 = new ArrayList();
		List<IdNameItem> locations = new ArrayList<IdNameItem>();
		// If the request fails, locations stays empty, and the user gets the error dialog instead
		// of a choice.
		if (GetExportLocationsMessage.getLocations(telnerex.sys.RuntimeContext.instance().getMasterCSContext(), plain, bit1, bit2And4, bit2And8, true)) {
			// The four lists are concatenated in this order, so the dialog lists locations in the
			// same order and preselects the first one.
			for (List list : new List[] { plain, bit1, bit2And4, bit2And8 }) {
				for (Object o : list) {
					IdIdNameItem location = (IdIdNameItem) o;
					// Only the first id and the name are kept; the second id is dropped.
					locations.add(new IdNameItem(location.getFirstId(), location.getName()));
				}
			}
		}
		if (locations.isEmpty()) {
			JOptionPane.showMessageDialog(parent, MediamanagementStringBank.No_export_location_is_configured.getI18n(),
					StringBank.ERROR.getI18n(), JOptionPane.ERROR_MESSAGE);
			return new IdNameItem(0, "");
		}
		Object choice = JOptionPane.showInputDialog(parent, MediamanagementStringBank.Export_Location.getI18n(),
				MediamanagementStringBank.Export_Media.getI18n(), JOptionPane.QUESTION_MESSAGE, null, locations.toArray(), locations.get(0));
		// The cast holds because every option given to the dialog is an IdNameItem.
		return choice == null ? new IdNameItem(0, "") : (IdNameItem) choice;
	}
}
