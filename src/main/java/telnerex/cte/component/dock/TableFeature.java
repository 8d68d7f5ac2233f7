package telnerex.cte.component.dock;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;

/**
 * A feature showing a table whose rows are added and edited through its popup commands.
 */
public abstract class TableFeature extends AbstractFeature implements ActionListener {

	/** The command that adds a row. */
	public static final String ADD = telnerex.cte.CteStringBank.Add.getI18n();

	/**
	 * ADD is translated text, so compare commands with ADD rather than with a literal word.
	 */
	public TableFeature(FeatureType type, String name, Icon icon) {
		super(type, name, icon);
	}

	/** Runs a popup command (ADD or the feature's own). */
	public abstract void actionPerformed(ActionEvent e);
}
