/*
 * Modal dialog that lists an entity's recovery points under a label with the entity's text. The
 * constructor only stores its inputs, and initDialog must be called before the dialog is shown to
 * build the list and its layout.
 */
package telnerex.ida.common;

import telnerex.dialog.PDialog;
import telnerex.msgs.Ida.RecoveryPointsObject;
import telnerex.net.CvEntity;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Lists the live browse recovery points of an entity.
 */
public class RecoveryPointListDialog extends PDialog {

	private final List<RecoveryPointsObject> points;
	private final CvEntity entity;
	private final CommNetTreeNode appNode;
	private final DefaultListModel model = new DefaultListModel();

	public RecoveryPointListDialog(Frame owner, List<RecoveryPointsObject> points, CvEntity entity, CommNetTreeNode appNode) {
		super(entity.getContext(), owner, CommonStringBank.Recovery_Points.getI18n(), true);
		// A null list becomes an empty one, so initDialog shows an empty list instead of failing
		// in its loop.
		this.points = points == null ? new ArrayList<RecoveryPointsObject>() : points;
		this.entity = entity;
		this.appNode = appNode;
	}

	public CommNetTreeNode getAppNode() {
		return appNode;
	}

	/** Fills the list, one line per recovery point. */
	public void initDialog() {
		// Emptied first so that the model holds one entry per point.
		model.clear();
		for (RecoveryPointsObject point : points) {
			// Each entry is the point's init request object, which the list shows through its
			// toString.
			model.addElement(point.getInitRequest());
		}
		JPanel panel = new JPanel(new BorderLayout(5, 5));
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		panel.add(new JLabel(entity.toString()), BorderLayout.NORTH);
		panel.add(new JScrollPane(new JList(model)), BorderLayout.CENTER);
		add(panel);
		setSize(500, 350);
		setLocationRelativeTo(getOwner());
	}
}
