/*
 * Shows text as an HTML link in a label; a click on the enabled panel opens the current URL
 * through BrowserControl and then calls the notifier. The listener reads the url field at click
 * time, so a later setUrl changes both the target and the tooltip.
 */
package telnerex.components;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A link: its text, underlined, opens the URL in the browser when clicked, and tells the notifier.
 */
public class LinkPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/** Told when the link is clicked. */
	public interface INotifier {
		void notifyClick();
	}

	private final JLabel label;

	private String url;

	private INotifier notifier;

	public LinkPanel(String text, String url) {
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
		this.url = url;
		// The text is escaped so &, < and > show literally instead of being read as HTML.
		label = new JLabel("<html><a href=''>" + escape(text) + "</a></html>");
		label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		label.setToolTipText(url == null || url.isEmpty() ? null : url);
		label.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// A disabled panel ignores clicks, and the notifier is not called.
				if (!isEnabled()) {
					return;
				}
				// A null or blank URL skips the browser, but the notifier is still told.
				if (LinkPanel.this.url != null && !LinkPanel.this.url.trim().isEmpty()) {
					BrowserControl.displayURL(LinkPanel.this.url);
				}
				if (notifier != null) {
					notifier.notifyClick();
				}
			}
		});
		add(label);
	}

	private static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public void setNotifier(INotifier notifier) {
		this.notifier = notifier;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
		label.setToolTipText(url == null || url.isEmpty() ? null : url);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		label.setEnabled(enabled);
	}
}
