package telnerex.workflow;

import telnerex.cte.util.Logger;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

import java.awt.BorderLayout;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

/**
 * Picker of a workflow File input: a path field and a Browse button. Each chosen file becomes a
 * file element (fileName, size, data in Base64) that goes to the workflow as the input's value;
 * a list input takes several files.
 */
public class FilePickerComponent {

	private final boolean listType;
	private final JTextField pathField = new JTextField(15);
	private final JButton browseButton = new JButton(WorkflowStringBank.Browse.getI18n());
	private final JPanel panel = new JPanel(new BorderLayout(5, 0));
	private List<Element> selected;
	private String selectedText = "";

	public FilePickerComponent(boolean listType) {
		this.listType = listType;
		panel.add(pathField, BorderLayout.CENTER);
		panel.add(browseButton, BorderLayout.EAST);
		browseButton.addActionListener(e -> browse());
	}

	public List<JComponent> getUIComponent() {
		List<JComponent> list = new ArrayList<JComponent>();
		list.add(panel);
		return list;
	}

	public void setEnabled(boolean enabled) {
		pathField.setEnabled(enabled);
		browseButton.setEnabled(enabled);
	}

	/** Shows a stored value: the content of a file element (or several). */
	public void setDefaultValue(String value) {
		try {
			// A stored value is element content without an outer tag, so it is wrapped in one to
			// parse as a document: either one file's fileName, size and data, or several file
			// elements.
			Element file = new SAXBuilder().build(new StringReader("<file>" + value + "</file>")).getRootElement();
			List<Element> files = new ArrayList<Element>();
			// A fileName child means the value held a single file, so the wrapper itself is that
			// file element; otherwise each child is one.
			if (file.getChild("fileName") != null)
				files.add(file.detach());
			else
				for (Element child : new ArrayList<Element>(file.getChildren()))
					files.add(child.detach());
			setSelected(files);
		} catch (Exception e) {
			Logger.instance().println("FilePickerComponent: unreadable value: " + e);
			// A value that does not parse is shown as text; the earlier selection is left as it
			// was.
			pathField.setText(value);
		}
	}

	private void browse() {
		JFileChooser chooser = new JFileChooser();
		// Several files may be chosen only for a list input.
		chooser.setMultiSelectionEnabled(listType);
		if (chooser.showOpenDialog(panel) != JFileChooser.APPROVE_OPTION)
			return;
		File[] files = listType ? chooser.getSelectedFiles() : new File[] { chooser.getSelectedFile() };
		List<Element> elements = new ArrayList<Element>();
		try {
			for (File file : files) {
				Element element = new Element("file");
				element.addContent(new Element("fileName").setText(file.getName()));
				element.addContent(new Element("size").setText(String.valueOf(file.length())));
				// The whole file is read into memory; Base64 makes it about a third larger, while
				// size holds the length in bytes.
				element.addContent(new Element("data").setText(Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath()))));
				elements.add(element);
			}
		} catch (Exception e) {
			telnerex.components.Utilities.showErrorMessage(panel, e.getMessage());
			return;
		}
		setSelected(elements);
	}

	private void setSelected(List<Element> files) {
		selected = files;
		List<String> names = new ArrayList<String>();
		for (Element file : files)
			names.add(file.getChildText("fileName"));
		// For example "a.txt, b.txt"; getSelectedFileElements compares the path field with this
		// text.
		selectedText = String.join(", ", names);
		pathField.setText(selectedText);
	}

	/** The path shown (or typed). */
	public String getSelectedFilePath() {
		return pathField.getText().trim();
	}

	/**
	 * The file elements of the chosen files; null when nothing was chosen or the path was typed
	 * rather than browsed.
	 */
	public List<Element> getSelectedFileElements() {
		// Editing the path by hand makes it differ from selectedText, so a typed path gives null
		// here and is read through getSelectedFilePath.
		if (selected == null || !selectedText.equals(getSelectedFilePath()))
			return null;
		return selected;
	}
}
