package telnerex.cte.reports.components;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import java.awt.print.PrinterException;

import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import telnerex.cte.util.Logger;

/**
 * Saves a report in a format: the user chooses the file (in GUI mode), then HTML, MHTML, Excel
 * (an HTML table Excel opens) and CSV (the rows of its tables) are written at once; for PDF the
 * pages are written as HTML files ({@link #getPDFpdfExportFiles()}) for the caller to convert
 * into {@link #getExportFileName()}.
 */
public class ReportManager {

	private final ReportFormatter formatter;

	private final ConversionType type;

	private String exportFileName;

	private final List<String> pdfExportFiles = new ArrayList<String>();

	public ReportManager(ReportFormatter formatter, ConversionType type) {
		this.formatter = formatter;
		this.type = type == null ? ConversionType.HTML : type;
	}

	/** @return Whether reports are saved interactively (a display is there). */
	public static boolean getGUIMode() {
		return !GraphicsEnvironment.isHeadless() && !Boolean.getBoolean("telnerex.reports.batch");
	}

	public boolean isPDF() {
		return type == ConversionType.PDF;
	}

	public ConversionType getConversionType() {
		return type;
	}

	/** @return The file the report was (or, for PDF, is to be) saved to. */
	public String getExportFileName() {
		return exportFileName;
	}

	/** @return The HTML files of the pages to convert to PDF. */
	public List<String> getPDFpdfExportFiles() {
		return pdfExportFiles;
	}

	/**
	 * Saves the report.
	 * @param name The file's name (without extension).
	 * @param folder The folder offered first (null: the last used).
	 * @return Whether it was saved (false when the user cancelled or writing failed).
	 */
	public boolean save(String name, String folder) {
		String ext = type.getExtension();
		String base = (name == null ? "report" : name).replaceAll("[\\\\/:*?\"<>|]", "_");
		File target;
		if (getGUIMode()) {
			JFileChooser chooser = new JFileChooser(folder);
			chooser.setFileFilter(new FileNameExtensionFilter(type.toString(), ext));
			chooser.setSelectedFile(new File(folder == null ? "." : folder, base + "." + ext));
			if (chooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) {
				return false;
			}
			target = chooser.getSelectedFile();
			if (!target.getName().toLowerCase().endsWith("." + ext)) {
				target = new File(target.getPath() + "." + ext);
			}
		} else {
			target = new File(folder == null ? "." : folder, base + "." + ext);
		}
		exportFileName = target.getPath();
		try {
			if (target.getParentFile() != null) {
				target.getParentFile().mkdirs();
			}
			switch (type) {
			case PDF:
				pdfExportFiles.clear();
				int i = 0;
				for (String page : formatter.getPages()) {
					File f = File.createTempFile("report" + (i++) + "_", ".html");
					f.deleteOnExit();
					Files.write(f.toPath(), page.getBytes(StandardCharsets.UTF_8));
					pdfExportFiles.add(f.getPath());
				}
				return true;
			case MHTML:
				String boundary = "----=_telnerex_report";
				String mht = "MIME-Version: 1.0\r\nContent-Type: multipart/related; boundary=\"" + boundary
						+ "\"; type=\"text/html\"\r\n\r\n--" + boundary + "\r\nContent-Type: text/html; charset=\"utf-8\"\r\n"
						+ "Content-Transfer-Encoding: 8bit\r\n\r\n" + formatter.getHtml() + "\r\n--" + boundary + "--\r\n";
				Files.write(target.toPath(), mht.getBytes(StandardCharsets.UTF_8));
				return true;
			case CSV:
				Files.write(target.toPath(), formatter.getCsv().getBytes(StandardCharsets.UTF_8));
				return true;
			default:
				Files.write(target.toPath(), formatter.getHtml().getBytes(StandardCharsets.UTF_8));
				return true;
			}
		} catch (IOException e) {
			Logger.instance().println(new Object[] { "Cannot save the report to ", target, ": ", e });
			return false;
		}
	}

	/** Prints the report (the print dialog lets the user choose the printer). */
	public void print() {
		try {
			new JEditorPane("text/html", formatter.getHtml()).print();
		} catch (PrinterException e) {
			Logger.instance().println(new Object[] { "Cannot print the report: ", e });
		}
	}
}
