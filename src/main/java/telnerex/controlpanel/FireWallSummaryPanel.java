package telnerex.controlpanel;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.EVGui.ClientDetail;
import telnerex.net.XMLServerObject;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The Network Summary page of the network (firewall) configuration: the network settings of the
 * client, group or CommCell as the CommServe has them now, read each time the page is shown.
 */
public class FireWallSummaryPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	/** Asks the network settings summary of a client or client group (none: the CommCell). */
	@Id(211)
	@TagId(1)
	public static class GetFirewallSummaryReq {
		private ClientDetail client;
		public ClientDetail getClient() { return client; }
		public void setClient(ClientDetail client) { this.client = client; }
	}

	public static class GetFirewallSummaryResp {
		private int errorCode;
		private String errorMessage;
		private String summary;
		public int getErrorCode() { return errorCode; }
		public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
		public String getErrorMessage() { return errorMessage; }
		public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
		/** The settings, as text lines. */
		public String getSummary() { return summary; }
		public void setSummary(String summary) { this.summary = summary; }
	}

	private final JTextArea summaryArea = new JTextArea(20, 60);

	public FireWallSummaryPanel() {
		super(new BorderLayout());
		summaryArea.setEditable(false);
		// Monospaced, so the summary's text lines keep their columns lined up.
		summaryArea.setFont(new Font(Font.MONOSPACED, Font.PLAIN, summaryArea.getFont().getSize()));
		add(new JScrollPane(summaryArea), BorderLayout.CENTER);
		setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.SummaryTitle.getI18n()));
	}

	/** Reads the summary of the client (or group) from the CommServe and shows it. */
	public void retrieveSummary(ClientDetail client, IContext context) {
		GetFirewallSummaryReq req = new GetFirewallSummaryReq();
		req.setClient(client);
		String text;
		try {
			Object o = XMLServerObject.getInstance(context).requestServer(req);
			if (o instanceof GetFirewallSummaryResp) {
				GetFirewallSummaryResp resp = (GetFirewallSummaryResp) o;
				// A nonzero error code shows the server's error message in place of the summary.
				text = resp.getErrorCode() != 0 ? resp.getErrorMessage() : resp.getSummary();
			} else {
				// Any other answer, null included, leaves the page empty.
				text = "";
			}
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "FireWallSummaryPanel: ", e });
			// The exception message may be null; the null check below turns that into an empty
			// page.
			text = e.getMessage();
		}
		summaryArea.setText(text == null ? "" : text);
		// Moves the caret to the start, so the page opens scrolled to the first line.
		summaryArea.setCaretPosition(0);
	}
}
