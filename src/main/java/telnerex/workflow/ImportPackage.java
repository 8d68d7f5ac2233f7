/*
 * Lets the user choose an engine and then a path on that engine, and returns both as an
 * ImportResults. doImport builds a one-shot instance and calls start. start asks EngineSelector
 * for an engine and, if one is chosen, opens a ClientBrowseDialog on that client. The dialog's
 * BrowsePath callback stores any non-empty path in the results field. start returns whatever that
 * field holds once setVisible returns, or null when no engine or no path was chosen.
 */
package telnerex.workflow;

import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.cte.common.ui.BrowsePath;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.ClientEntity;

import java.awt.Component;

public class ImportPackage {

    private final IContext context;
    private Component parent;

    public static ImportResults doImport(IContext context, Component parent) throws Exception {
        return new ImportPackage(context, parent).start();
    }

    /**
     * Stays null unless the browse callback receives a non-null object whose string form is
     * non-empty.
     */
    private ImportResults results = null;

    private ImportPackage(IContext context, Component parent) {
        this.context = context;
        this.parent = parent;
    }

    private ImportResults start() throws Exception {
        final ClientEntity engine = EngineSelector.selectEngine(WorkflowStringBank.ImportTo.getI18n(), false, context, parent);
        if (engine != null) {
            BrowsePath browseResult = new BrowsePath() {

                // Called by the browse dialog with the chosen path; a null or empty value leaves
                // results untouched.
                public void setSrcPath(Object obj) {
                    if (obj != null) {
                        if (obj.toString().length() > 0)
                            results = new ImportResults(obj.toString(), engine);
                    }
                }

            };
            // The browse dialog works on a ClientNode built from the chosen engine's client name
            // and id.
            ClientNode client = new ClientNode(context, engine.getClientName(), engine.getClientId());
            new ClientBrowseDialog(false, browseResult, client, 0, 1025, 0, WorkflowStringBank.Browse_for_jar.getI18n(), false, 1).setVisible(true);
        }
        return results;
    }

    public static class ImportResults {
        private final String fileName;
        private final ClientEntity client;

        public ImportResults(String filename, ClientEntity client) {
            this.fileName = filename;
            this.client = client;
        }

        public String getFileName() {
            return fileName;
        }

        public ClientEntity getClient() {
            return client;
        }
    }

}
