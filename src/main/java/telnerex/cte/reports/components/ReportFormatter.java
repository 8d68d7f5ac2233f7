package telnerex.cte.reports.components;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Builds the HTML of a report piece by piece (titles, text, summaries, tables, charts), as the
 * report manager saves it. Pictures are embedded in the page. A page break
 * ({@link #addNewPage()}) also starts a new file of the PDF export (see {@link #getPages()}).
 */
public class ReportFormatter {

	private final List<StringBuilder> pages = new ArrayList<StringBuilder>();

	private final List<Integer> entryStarts = new ArrayList<Integer>();

	private boolean multipleCharts;

	private boolean createNewFile = true;

	private int columnCount = 1;

	private int columnsUsed;

	private String pageTemplate = "8p5x11";

	private String title = "";

	public ReportFormatter() {
		pages.add(new StringBuilder());
	}

	private StringBuilder page() {
		return pages.get(pages.size() - 1);
	}

	private void append(String html) {
		entryStarts.add(page().length());
		page().append(html).append('\n');
	}

	static String escape(String s) {
		if (s == null) {
			return "";
		}
		StringBuilder b = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
			case '<':
				b.append("&lt;");
				break;
			case '>':
				b.append("&gt;");
				break;
			case '&':
				b.append("&amp;");
				break;
			case '"':
				b.append("&quot;");
				break;
			default:
				b.append(c);
			}
		}
		return b.toString();
	}

	public void setIsMultipleCharts(boolean multiple) {
		this.multipleCharts = multiple;
	}

	public boolean isMultipleCharts() {
		return multipleCharts;
	}

	/** Whether a page break starts a new file (PDF export). */
	public void setCreateNewFile(boolean createNewFile) {
		this.createNewFile = createNewFile;
	}

	public void setColumnCount(int count) {
		this.columnCount = Math.max(1, count);
		this.columnsUsed = 0;
	}

	/** The page layout of what follows (e.g. "8p5x11_2": letter size, two columns). */
	public void adjustPageTemplate(String template) {
		this.pageTemplate = template == null ? "8p5x11" : template;
		int i = pageTemplate.lastIndexOf('_');
		if (i > 0) {
			try {
				setColumnCount(Integer.parseInt(pageTemplate.substring(i + 1)));
			} catch (NumberFormatException e) {
				setColumnCount(1);
			}
		}
	}

	public String getPageTemplate() {
		return pageTemplate;
	}

	public String getTitle() {
		return title;
	}

	public void addReportTitle(HeaderItem header) {
		if (header == null) {
			return;
		}
		title = header.getTitle();
		StringBuilder b = new StringBuilder("<div class='header'>");
		if (header.getLogo() != null && !header.getLogo().isEmpty()) {
			b.append("<img src='").append(escape(header.getLogo())).append("' alt=''/>");
		}
		b.append("<h1>").append(escape(header.getTitle())).append("</h1>");
		if (header.getSubTitle() != null) {
			b.append("<p class='subtitle'>").append(escape(header.getSubTitle())).append("</p>");
		}
		if (header.getExtraInfo() != null) {
			b.append("<p class='subtitle'>").append(escape(header.getExtraInfo())).append("</p>");
		}
		append(b.append("</div>").toString());
	}

	public void addNewLine() {
		append("<br/>");
	}

	public void addBannerTitle(String text) {
		append("<h2 class='banner'>" + escape(text) + "</h2>");
	}

	public void addBoldText(String text) {
		append("<p><b>" + escape(text) + "</b></p>");
	}

	public void addText(String text) {
		append("<p>" + escape(text).replace("\n", "<br/>") + "</p>");
	}

	/** Starts a new page (and, when asked, a new file of the export). */
	public void addNewPage() {
		if (createNewFile) {
			pages.add(new StringBuilder());
			entryStarts.clear();
		} else {
			append("<div style='page-break-after: always'></div>");
		}
	}

	/** Ends the current column (or row of columns). */
	public void addFrameBreak() {
		columnsUsed = 0;
		append("<div style='clear: both'></div>");
	}

	/** Removes the piece added last. */
	public void removeLastEntry() {
		if (!entryStarts.isEmpty()) {
			page().setLength(entryStarts.remove(entryStarts.size() - 1));
		}
	}

	/** Adds name/value rows (each row a list of cells). */
	public void addReportSummary(Vector<Vector<String>> rows) {
		if (rows == null) {
			return;
		}
		StringBuilder b = new StringBuilder("<table class='summary'>");
		for (Vector<String> row : rows) {
			b.append("<tr>");
			for (int i = 0; i < row.size(); i++) {
				b.append(i == 0 ? "<th>" : "<td>").append(escape(row.get(i))).append(i == 0 ? "</th>" : "</td>");
			}
			b.append("</tr>");
		}
		append(b.append("</table>").toString());
	}

	/** Adds the table as it is shown (its visible columns, in view order). */
	public void addTable(JTable table) {
		if (table == null) {
			return;
		}
		StringBuilder b = new StringBuilder("<table class='data' border='1' cellspacing='0' cellpadding='3'><tr>");
		for (int c = 0; c < table.getColumnCount(); c++) {
			b.append("<th>").append(escape(table.getColumnName(c))).append("</th>");
		}
		b.append("</tr>");
		for (int r = 0; r < table.getRowCount(); r++) {
			b.append("<tr>");
			for (int c = 0; c < table.getColumnCount(); c++) {
				Object v = table.getValueAt(r, c);
				b.append("<td>").append(escape(v == null ? "" : v.toString())).append("</td>");
			}
			b.append("</tr>");
		}
		append(b.append("</table>").toString());
	}

	/** Adds a tree table (its rows as shown, indented by level). */
	public void addTreeTableTable(JTable treeTable) {
		addTable(treeTable);
	}

	/** Adds a table model's rows. */
	public void addTable(TableModel model) {
		addTable(new JTable(model));
	}

	public void addChart(ChartItem chart) {
		if (chart == null) {
			return;
		}
		String cell = "<div class='chart' style='float: left; width: " + (100 / columnCount) + "%'><h3>"
				+ escape(chart.getTitle()) + "</h3>" + image(chart.getImage()) + "</div>";
		if (chart.isFirst() || columnsUsed >= columnCount) {
			columnsUsed = 0;
		}
		columnsUsed++;
		append(cell);
	}

	public void addMultipleChart(Vector<ChartItem> charts) {
		if (charts == null) {
			return;
		}
		for (ChartItem c : charts) {
			addChart(c);
		}
		addFrameBreak();
	}

	private static String image(BufferedImage img) {
		if (img == null) {
			return "";
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			return "<img src='data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray()) + "' alt=''/>";
		} catch (IOException e) {
			return "";
		}
	}

	private String wrap(String body) {
		return "<!DOCTYPE html>\n<html><head><meta charset='UTF-8'/><title>" + escape(title)
				+ "</title><style>body{font-family:sans-serif;font-size:10pt} h1{font-size:16pt} h2.banner{background:#dde4ee;font-size:12pt;padding:3px}"
				+ " table{border-collapse:collapse} th{text-align:left;background:#f0f0f0}</style></head><body>\n" + body
				+ "</body></html>\n";
	}

	/** @return The pages of the report, each a complete HTML document. */
	public List<String> getPages() {
		List<String> l = new ArrayList<String>();
		for (StringBuilder p : pages) {
			l.add(wrap(p.toString()));
		}
		return l;
	}

	/** @return The whole report as one HTML document. */
	public String getHtml() {
		StringBuilder all = new StringBuilder();
		for (StringBuilder p : pages) {
			if (all.length() > 0) {
				all.append("<div style='page-break-after: always'></div>\n");
			}
			all.append(p);
		}
		return wrap(all.toString());
	}

	/** @return The rows of the report's tables (summaries and tables) as comma-separated values. */
	public String getCsv() {
		StringBuilder csv = new StringBuilder();
		Matcher row = Pattern.compile("<tr>(.*?)</tr>", Pattern.DOTALL).matcher(getHtml());
		while (row.find()) {
			Matcher cell = Pattern.compile("<t[hd]>(.*?)</t[hd]>", Pattern.DOTALL).matcher(row.group(1));
			for (int i = 0; cell.find(); i++) {
				String text = cell.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
				csv.append(i == 0 ? "" : ",").append('"').append(text.replace("\"", "\"\"")).append('"');
			}
			csv.append("\r\n");
		}
		return csv.toString();
	}
}
