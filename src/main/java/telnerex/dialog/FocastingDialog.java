/*
 * Shows an application-modal wait dialog with an indeterminate progress bar while a data aging
 * forecast is computed. Nothing here closes it when the work ends. The Hide button only makes it
 * invisible, and it keeps the context that getContext hands out as CommCellAware.
 */
package telnerex.dialog;

import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Shown while the CommServe forecasts what data aging would prune; the dialog that asked closes
 * it when the forecast comes. Hide only hides it: the forecast still arrives.
 */
public class FocastingDialog extends JDialog implements CommCellAware {
	private static final long serialVersionUID = 1L;

	private final IContext context;

	public FocastingDialog(IContext context) {
		// APPLICATION_MODAL blocks input to every other window of the application while the dialog
		// is visible.
		super(Utilities.getActiveWindow(), DialogStringBank.Data_Aging_Forecast.getI18n(), ModalityType.APPLICATION_MODAL);
		this.context = context;
		JProgressBar bar = new JProgressBar();
		bar.setIndeterminate(true);
		JButton hide = new JButton(DialogStringBank.Hide.getI18n());
		// Hiding does not dispose the dialog, so it can be shown again later.
		hide.addActionListener(e -> setVisible(false));
		JPanel content = new JPanel(new BorderLayout(0, 10));
		content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		content.add(new JLabel(DialogStringBank.Forecasting_the_data_to_be_pruned.getI18n()), BorderLayout.NORTH);
		content.add(bar, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(hide);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		pack();
		setLocationRelativeTo(getOwner());
	}

	public IContext getContext() {
		return context;
	}
}
