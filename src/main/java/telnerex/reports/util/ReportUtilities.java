/*
 * Helpers that turn summary content into report output: a chart becomes a ChartItem, and a list of
 * HTML files becomes one PDF. The PDF path lays each file out in a JEditorPane 816 pixels wide and
 * cuts the laid-out height into 816 by 1056 JPEG images. writePdf then builds a PDF 1.4 file by
 * hand, with a catalog, a page tree and three objects per image. Any IOException is logged and
 * makes the conversion return false.
 */
package telnerex.reports.util;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.reports.components.ChartItem;
import telnerex.cte.util.Logger;
import telnerex.reports.chart.ChartPanelWrapper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JEditorPane;

/**
 * Helpers that turn what a summary shows into report items.
 */
public class ReportUtilities {

	private ReportUtilities() {
	}

	/** The chart as a report item; first tells whether another chart follows it on its line. */
	public static ChartItem getChartItem(ChartPanelWrapper chart, boolean first) {
		return new ChartItem(chart.getTitle(), chart.getChartImage(), first);
	}

	/** A letter page at 96 dots per inch. */
	private static final int PAGE_WIDTH = 816, PAGE_HEIGHT = 1056;

	/**
	 * Writes the HTML pages as one PDF file: each is laid out at letter width and cut into letter
	 * pages, which go into the PDF as pictures.
	 * @return Whether the file was written.
	 */
	public static boolean convertAndSaveHTMLtoPDF(List<String> htmlFiles, IContext context, String pdfFile) {
		try {
			List<byte[]> pages = new ArrayList<byte[]>();
			for (String file : htmlFiles) {
				JEditorPane pane = new JEditorPane();
				pane.setContentType("text/html");
				pane.setText(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
				// Setting only the width first lets the preferred height be computed for text
				// wrapped at 816 pixels. The pane is then given that full height so print draws
				// all of it. Math.max(1) keeps empty content producing one blank page.
				pane.setSize(PAGE_WIDTH, 1);
				int height = Math.max(1, pane.getPreferredSize().height);
				pane.setSize(PAGE_WIDTH, height);
				// Example: a height of 2500 gives tops 0, 1056 and 2112, so three pages; the white
				// fill leaves the unused part of the last page blank.
				for (int top = 0; top < height; top += PAGE_HEIGHT) {
					BufferedImage page = new BufferedImage(PAGE_WIDTH, PAGE_HEIGHT, BufferedImage.TYPE_INT_RGB);
					Graphics2D g = page.createGraphics();
					g.setColor(Color.WHITE);
					g.fillRect(0, 0, PAGE_WIDTH, PAGE_HEIGHT);
					// Shifting up by top puts the slice that starts at top at the image's origin;
					// content outside the image is clipped.
					g.translate(0, -top);
					pane.print(g);
					g.dispose();
					ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
					ImageIO.write(page, "jpg", jpeg);
					pages.add(jpeg.toByteArray());
				}
			}
			// The file is opened only after every page has been rendered, so a read or render
			// failure creates no file; finally closes it even when writing fails.
			OutputStream out = new FileOutputStream(pdfFile);
			try {
				writePdf(pages, out);
			} finally {
				out.close();
			}
			return true;
		} catch (IOException e) {
			Logger.instance().println(new Object[] { "Cannot write the PDF file ", pdfFile, ": ", e });
			return false;
		}
	}

	/** A PDF of one JPEG picture per letter page. */
	private static void writePdf(List<byte[]> pages, OutputStream os) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		List<Integer> offsets = new ArrayList<Integer>();
		write(out, "%PDF-1.4\n");
		StringBuilder kids = new StringBuilder();
		for (int i = 0; i < pages.size(); i++) {
			// Object numbers: 1 is the catalog, 2 the page tree, and image i uses 3+3i for the
			// page, 4+3i for the image and 5+3i for the drawing stream. Example: image 0 uses 3,
			// 4, 5 and image 1 uses 6, 7, 8.
			kids.append(3 + 3 * i).append(" 0 R ");
		}
		// Offsets are taken just before each object, in object-number order, because the xref
		// table lists objects by number after free entry 0.
		offsets.add(out.size());
		write(out, "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n");
		offsets.add(out.size());
		write(out, "2 0 obj << /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >> endobj\n");
		for (int i = 0; i < pages.size(); i++) {
			int page = 3 + 3 * i;
			offsets.add(out.size());
			// The 612 by 792 point MediaBox is letter size. 816 pixels at 96 dpi is 8.5 inches,
			// which is 612 points.
			write(out, page + " 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /XObject << /Im0 "
					+ (page + 1) + " 0 R >> >> /Contents " + (page + 2) + " 0 R >> endobj\n");
			offsets.add(out.size());
			// DCTDecode lets the JPEG bytes go in unchanged; Length is their byte count.
			write(out, (page + 1) + " 0 obj << /Type /XObject /Subtype /Image /Width " + PAGE_WIDTH + " /Height " + PAGE_HEIGHT
					+ " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + pages.get(i).length
					+ " >> stream\n");
			out.write(pages.get(i));
			write(out, "\nendstream endobj\n");
			String draw = "q 612 0 0 792 0 0 cm /Im0 Do Q";
			offsets.add(out.size());
			// The cm matrix scales the unit image square to the whole page. draw.length() equals
			// its byte count because the text is ASCII.
			write(out, (page + 2) + " 0 obj << /Length " + draw.length() + " >> stream\n" + draw + "\nendstream endobj\n");
		}
		int xref = out.size();
		// The count is offsets.size()+1 to include free entry 0. Each xref line is exactly 20
		// bytes.
		write(out, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
		for (int offset : offsets) {
			write(out, String.format("%010d 00000 n \n", offset));
		}
		write(out, "trailer << /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
		// The file is built in memory because xref needs byte offsets, then copied to os in one
		// write.
		out.writeTo(os);
	}

	private static void write(ByteArrayOutputStream out, String text) throws IOException {
		// ISO-8859-1 writes one byte per character, so out.size() is the true byte offset.
		out.write(text.getBytes(StandardCharsets.ISO_8859_1));
	}
}
