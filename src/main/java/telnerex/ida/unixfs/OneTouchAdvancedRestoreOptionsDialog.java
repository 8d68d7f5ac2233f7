/*
 * Dialog for two restore choices, stream count and overwrite, that keeps accepted values apart
 * from its widgets. OK copies the widget values into the fields, Cancel resets the widgets from
 * the fields, and fillStructure writes only the fields into a request. Until OK is pressed,
 * fillStructure uses 1 stream with overwrite on.
 */
package telnerex.ida.unixfs;

import telnerex.components.StringBank;
import telnerex.dialog.PDialog;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;

import java.awt.Window;
import java.awt.event.ActionEvent;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * The advanced options of a 1-Touch (bare metal) restore: number of streams and overwrite; they go into the restore request.
 */
public class OneTouchAdvancedRestoreOptionsDialog extends PDialog {

	private final RestoreOptionsItem options;
	/**
	 * Starts at 1 and allows 1 to 100 in steps of 1.
	 */
	private final JSpinner streamsSp = new JSpinner(new SpinnerNumberModel(1, 1, 100, 1));
	private final JCheckBox overwriteCb = new JCheckBox(CommonStringBank.Overwrite_files.getI18n(), true);
	private int streams = 1;
	private boolean overwrite = true;

	public OneTouchAdvancedRestoreOptionsDialog(Window owner, RestoreOptionsItem options) {
		// options must not be null, because its context is read before anything else.
		super(options.getContext(), owner, StringBank.ADVANCED_RESTORE_OPTIONS_1.getI18n(), true);
		this.options = options;
		JPanel p = new JPanel();
		Utils.addRow(p, new JLabel(CommonStringBank.Number_of_streams.getI18n()), streamsSp);
		Utils.addRow(p, overwriteCb);
		Utils.fillRemaining(p);
		add(p);
		pack();
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		streams = ((Number) streamsSp.getValue()).intValue();
		overwrite = overwriteCb.isSelected();
		super.okButtonActionPerformed(e);
	}

	@Override
	public void cancelButtonActionPerformed(ActionEvent e) {
		// Resets the widgets so that reopening the dialog shows the last accepted values, not the
		// cancelled edits.
		streamsSp.setValue(streams);
		overwriteCb.setSelected(overwrite);
		super.cancelButtonActionPerformed(e);
	}

	/** Puts the choices into the restore request (streams; overwrite is restore option bit 1). */
	public void fillStructure(RestoreBrowseRequest request) {
		request.setRestoreStreamCount(streams);
		long o = request.getRestoreOptions();
		// Sets or clears only the lowest bit and keeps the others. For example, options 6 with
		// overwrite gives 7, and options 7 without overwrite gives 6.
		request.setRestoreOptions(overwrite ? o | 1L : o & ~1L);
	}

	public RestoreOptionsItem getRestoreOptions() {
		return options;
	}
}
