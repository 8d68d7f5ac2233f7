package telnerex.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

import telnerex.cte.component.LayoutUtils;

/**
 * The system state components (one bit each) a restore brings back: one check box per component
 * of the backup. Restored in place, every component is restored (the boxes are checked and
 * locked); restored to a folder (the restore path given: {@link #actionPerformed}), the user
 * chooses.
 */
public class SystemStateComponentsPanel extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;

	/** The components' names by bit. */
	public static final Map<Long, ComponentsStringBank> COMPONENTS = new LinkedHashMap<Long, ComponentsStringBank>();

	static {
		COMPONENTS.put(0x1L, ComponentsStringBank.Component_Registry);
		COMPONENTS.put(0x2L, ComponentsStringBank.Component_ComPlus);
		COMPONENTS.put(0x4L, ComponentsStringBank.Component_Boot_Files);
		COMPONENTS.put(0x8L, ComponentsStringBank.Component_Active_Directory);
		COMPONENTS.put(0x10L, ComponentsStringBank.Component_Sysvol);
		COMPONENTS.put(0x20L, ComponentsStringBank.Component_Certificate_Services);
		COMPONENTS.put(0x40L, ComponentsStringBank.Component_Cluster_Database);
		COMPONENTS.put(0x80L, ComponentsStringBank.Component_IIS_Metabase);
		COMPONENTS.put(0x100L, ComponentsStringBank.Component_WMI);
		COMPONENTS.put(0x200L, ComponentsStringBank.Component_Performance_Counters);
		COMPONENTS.put(0x400L, ComponentsStringBank.Component_System_Protected_Files);
	}

	private final long available;

	private final long options;

	private final Map<Long, JCheckBox> boxes = new LinkedHashMap<Long, JCheckBox>();

	/**
	 * @param available The components of the backup (bits; only the low 24 count).
	 * @param options The components chosen before (bits).
	 */
	public SystemStateComponentsPanel(long available, long options) {
		super(new java.awt.GridBagLayout());
		// Bits above 23 are dropped here, so they never get a box and never come back from
		// getSelectedSystemStateComponents.
		this.available = available & 0xFFFFFFL;
		this.options = options;
		setBorder(BorderFactory.createTitledBorder(ComponentsStringBank.System_State_Components.getI18n()));
		// The 24 low bits are walked in order, so the boxes appear from the lowest bit up.
		for (int i = 0; i < 24; i++) {
			long bit = 1L << i;
			if ((this.available & bit) == 0) {
				continue;
			}
			ComponentsStringBank name = COMPONENTS.get(bit);
			// Unnamed bits are numbered from 1: bit 0x800 (i = 11) passes 12 to the format.
			JCheckBox b = new JCheckBox(name != null ? name.getI18n() : MessageFormat.format(ComponentsStringBank.Component_N.getI18n(), i + 1));
			// Checked and locked until told otherwise, as for a restore in place.
			b.setSelected(true);
			b.setEnabled(false);
			boxes.put(bit, b);
			LayoutUtils.addRow(this, b);
		}
		LayoutUtils.fillRemaining(this);
	}

	/** Checks the components chosen before. */
	public void setSelectedOptions() {
		for (Map.Entry<Long, JCheckBox> e : boxes.entrySet()) {
			// Bits of options that have no box are ignored. A box whose bit is clear is unchecked.
			e.getValue().setSelected((options & e.getKey()) != 0);
		}
	}

	/** Lets the user choose. */
	public void enableEditing() {
		for (JCheckBox b : boxes.values()) {
			b.setEnabled(true);
		}
	}

	/** Checks and locks every component (restore in place). */
	public void selectAllAndLock() {
		for (JCheckBox b : boxes.values()) {
			b.setSelected(true);
			b.setEnabled(false);
		}
	}

	/** @return The chosen components (bits). */
	public long getSelectedSystemStateComponents() {
		long mask = 0;
		for (Map.Entry<Long, JCheckBox> e : boxes.entrySet()) {
			if (e.getValue().isSelected()) {
				// Only bits that have a box can be set, so the result never holds a bit outside
				// available.
				mask |= e.getKey();
			}
		}
		return mask;
	}

	/** The restore path changed: with a path the user chooses, without it all are restored. */
	@Override
	public void actionPerformed(ActionEvent e) {
		// A text component as the source gives its current text; any other source gives its action
		// command. A path of blanks counts as none.
		String path = e.getSource() instanceof JTextComponent ? ((JTextComponent) e.getSource()).getText()
				: e.getActionCommand();
		if (path != null && !path.trim().isEmpty()) {
			enableEditing();
		} else {
			selectAllAndLock();
		}
	}
}
