package telnerex.ida.distributed.hadoop;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.IdaStringBank;
import telnerex.ida.common.Utils;

import com.jgoodies.binding.value.Trigger;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Map;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The Hadoop apps (HBase, Hive...) of a Hadoop cluster that are protected; they change the model's list directly.
 */
public class HadoopAppsPanel extends JPanel {

	/**
	 * Only these names get a check box; other names in the list are left as they are.
	 */
	private static final String[] APPS = { "HBase", "Hive", "HDFS" };
	private final List<String> apps;
	private final Map<String, JCheckBox> boxes = new java.util.LinkedHashMap<>();
	private final JTextField masterTf = new JTextField(25);

	public HadoopAppsPanel(final List<String> apps, Trigger trigger, IContext context, Component owner) {
		// The caller's list is changed in place, so it must be modifiable.
		this.apps = apps;
		for (final String a : APPS) {
			final JCheckBox cb = new JCheckBox(a, apps.contains(a));
			cb.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Checking never adds a second copy; unchecking removes one occurrence.
					if (cb.isSelected() && !apps.contains(a)) {
						apps.add(a);
					} else if (!cb.isSelected()) {
						apps.remove(a);
					}
				}
			});
			boxes.put(a, cb);
			Utils.addRow(this, cb);
		}
		// Read-only; it is filled only through setHdfsMasterNodeIntercace.
		masterTf.setEditable(false);
		Utils.addRow(this, new JLabel(IdaStringBank.Master_Node.getI18n()), masterTf);
		Utils.fillRemaining(this);
	}

	/** The HDFS master node the apps run on (from the general or data access tab). */
	public void setHdfsMasterNodeIntercace(String masterNode) {
		// null shows as empty.
		masterTf.setText(masterNode == null ? "" : masterNode);
	}

	public List<String> getApps() {
		return apps;
	}
}
