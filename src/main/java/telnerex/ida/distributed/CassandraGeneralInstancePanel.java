package telnerex.ida.distributed;

import telnerex.ida.IdaStringBank;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.DistributedClusterInstance;
import telnerex.msgs.CvEntities.GenericEntity;

import java.awt.event.ActionListener;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * The general tab of a Cassandra cluster: name, the gateway node and its Java home and configuration file.
 */
public class CassandraGeneralInstancePanel extends DistributedInstanceFactory.GeneralInstancePanel {

	private JTextField javaHomeTf;

	public CassandraGeneralInstancePanel(DistributedClusterInstance instance, GenericEntity entity, Object command, String nodeName, ActionListener listener) {
		super(instance, entity, command, nodeName, listener);
	}

	@Override
	protected void addFields() {
		javaHomeTf = new JTextField(25);
		Utils.addRow(this, new JLabel(IdaStringBank.Java_Home.getI18n()), javaHomeTf);
		// The field must exist before reloadGUI fills it.
		reloadGUI();
	}

	/** Shows the gateway node of the instance again. */
	public void reloadGUI() {
		// Any missing part of the config chain throws, and the field then keeps its text.
		try {
			javaHomeTf.setText(instance.getClusterConfig().getCassandraConfig().getGateway().getNode().getJavaHome());
		} catch (RuntimeException e) {
			// no gateway yet
		}
	}

	@Override
	public void updateCVTask() {
		// The general fields are written first; the Java home goes onto the gateway node only when
		// it exists and is dropped otherwise.
		super.updateCVTask();
		try {
			instance.getClusterConfig().getCassandraConfig().getGateway().getNode().setJavaHome(javaHomeTf.getText().trim());
		} catch (RuntimeException e) {
			// no gateway
		}
	}
}
