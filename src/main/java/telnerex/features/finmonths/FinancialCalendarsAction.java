/*
 * Control Panel action that opens a modal dialog listing the calendars of the context's
 * CalendarCache. Refresh drops the cache and reads the list again, and Close disposes the dialog.
 */
package telnerex.features.finmonths;

import telnerex.controlpanel.ControlPanelActions;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.net.IdNameItem;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Control Panel > Financial Calendars: lists the calendars of the CommCell (the standard one
 * and the custom calendars schedules can follow) and reloads them from the server.
 */
public class FinancialCalendarsAction extends ControlPanelActions.ActionImpl {
	private static final long serialVersionUID = 1L;

	public FinancialCalendarsAction(IContext context) {
		super(context, FinmonthsStringBank.Financial_Calendars, FinmonthsStringBank.View_the_calendars_schedules_can_follow.getI18n(),
				ControlPanelActions.Images.CustomCalendar);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		final CalendarCache cache = CalendarCache.getInstance(getContext());
		final JDialog dlg = new JDialog(BaseFrame.instance(), FinmonthsStringBank.Financial_Calendars.getI18n(), true);
		// The list model is a Vector copy of the cached list; later cache changes show only when
		// Refresh resets the data.
		final JList list = new JList(new Vector<IdNameItem>(cache.getCalendars()));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton refresh = new JButton(FinmonthsStringBank.Refresh.getI18n());
		JButton close = new JButton(FinmonthsStringBank.Close.getI18n());
		refresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				// Both calls run on the event thread, so the dialog is unresponsive for as long as
				// the reload waits for its reply, at most CalendarCache.TIMEOUT_MILLIS.
				cache.refresh();
				list.setListData(new Vector<IdNameItem>(cache.getCalendars()));
			}
		});
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				dlg.dispose();
			}
		});
		buttons.add(refresh);
		buttons.add(close);
		JPanel content = new JPanel(new BorderLayout(4, 4));
		content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		content.add(new JScrollPane(list), BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		dlg.setContentPane(content);
		dlg.setSize(360, 300);
		dlg.setLocationRelativeTo(BaseFrame.instance());
		// The dialog is modal, so this call returns only after Close disposes it or the window is
		// closed.
		dlg.setVisible(true);
	}
}
