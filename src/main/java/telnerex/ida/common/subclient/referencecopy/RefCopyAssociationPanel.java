/*
 * Lists the source entities of a reference copy subclient under a label, each shown by its
 * relation string. The list model is filled once in the constructor, so entities added to the
 * associations object later do not appear in the list.
 */
package telnerex.ida.common.subclient.referencecopy;

import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.net.CvEntity;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The subclients a reference copy subclient copies from.
 */
public class RefCopyAssociationPanel extends JPanel {

	/** The source entities associated with a reference copy subclient. */
	public static class RefCopyAssociations {
		private final List<CvEntity> associations = new ArrayList<CvEntity>();

		public List<CvEntity> getAssociations() {
			return associations;
		}
	}

	private final RefCopyAssociations associations;

	public RefCopyAssociationPanel(RefCopyAssociations associations) {
		// A null argument is replaced by an empty holder, so getRefCopyAssociations never returns
		// null and the panel shows an empty list.
		this.associations = associations == null ? new RefCopyAssociations() : associations;
		DefaultListModel model = new DefaultListModel();
		for (CvEntity e : this.associations.getAssociations()) {
			model.addElement(e.toRelationString());
		}
		Utils.addRow(this, new JLabel(CommonStringBank.Associated_Subclients.getI18n()));
		Utils.fillRemaining(this, new JScrollPane(new JList(model)));
	}

	public RefCopyAssociations getRefCopyAssociations() {
		return associations;
	}
}
