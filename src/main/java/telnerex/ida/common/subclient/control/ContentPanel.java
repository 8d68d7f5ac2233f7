/*
 * Shows the content paths of the SubClientInfo inside the context's composite data as plain
 * strings in a list, with Add and Delete buttons. init loads the list from the info and wires the
 * buttons. updateCVTask writes the list back into the info, so edits reach the info only when it
 * is called.
 */
package telnerex.ida.common.subclient.control;

import telnerex.bizdata.subclient.SubClientCompositeData;
import telnerex.components.StringBank;
import telnerex.components.StringPath;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.GenericPanel;
import telnerex.ida.common.ICContext;
import telnerex.ida.common.Utils;
import telnerex.ida.common.subclient.path.StringPathsInputDialog;
import telnerex.msgs.App.SubClientContents;
import telnerex.msgs.App.SubClientInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * Content of a subclient held in the context's composite data: a list of paths with Add and
 * Delete.
 */
public class ContentPanel extends GenericPanel {

	private final DefaultListModel model = new DefaultListModel();
	private final JList list = new JList(model);
	private final JButton addBtn = new JButton(CommonStringBank.Add_Paths.getI18n());
	private final JButton deleteBtn = new JButton(StringBank.DELETE.getI18n());

	public ContentPanel(ICContext context, StringBank title) {
		super(context, title.getI18n());
	}

	private SubClientInfo info() {
		// Read anew on each call, so the panel always works on the info the context currently
		// holds.
		return ((SubClientCompositeData) context.getCompositeData()).getSubClientInfo();
	}

	public void init() {
		// Cleared first so that a reload starts from the info alone.
		model.clear();
		for (SubClientContents c : info().getContent()) {
			model.addElement(c.getPath());
		}
		addBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Without an entity, the app id passed to the path dialog is 0; only the valid
				// paths it returns are added, and a path string already in the list is skipped.
				int appId = context.getEntity() == null ? 0 : context.getEntity().getApplicationId();
				for (StringPath p : StringPathsInputDialog.getDialog(appId, CommonStringBank.Add_Paths.getI18n(), e).getValidPaths()) {
					if (!model.contains(p.getPath())) {
						model.addElement(p.getPath());
					}
				}
			}
		});
		deleteBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (Object o : list.getSelectedValues()) {
					model.removeElement(o);
				}
			}
		});
		Utils.addRow(this, new JScrollPane(list), new JComponent[] { addBtn, deleteBtn });
	}

	public boolean isUserInputValid() {
		return true;
	}

	public void updateCVTask() {
		List<SubClientContents> content = new ArrayList<SubClientContents>();
		for (int i = 0; i < model.size(); i++) {
			SubClientContents c = new SubClientContents();
			// Each entry carries only its path, and the info's whole content list is replaced, in
			// list order.
			c.setPath((String) model.get(i));
			content.add(c);
		}
		info().setContent(content);
	}
}
