/*
 * Connects a file-server selection dialog to its data object. The constructor stores the data,
 * dialog and server list, then registers an OK handler, fills the dialog from the data and the
 * server list, and packs and shows it. On OK, the handler copies input into the data and hides the
 * dialog only when the dialog reports the input as valid.
 */
package telnerex.snrconfig;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class SelectFileServerForDetectPresenter {
    private SelectFileServerForDetectData data;
    private SelectFileServerForDetectDialog view;
    private Vector netappServers;

    public SelectFileServerForDetectPresenter(SelectFileServerForDetectData d,
                                              SelectFileServerForDetectDialog v, Vector servers) {
        data = d;
        view = v;
        netappServers = servers;
        // Because this runs inside the constructor, creating a presenter displays the dialog at
        // once.
        setupView();
    }

    private void setupView() {
        attachListeners();
        loadViewFromModel();
        packAndShow();
    }

    private void packAndShow() {
        view.pack();
        view.setVisible(true);
    }

    private void attachListeners() {
        view.setOkListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                if (view.isUserInputValid()) {
                    view.updateModelFromView(data);
                    view.setVisible(false);
                }
            }
        });
    }

    private void loadViewFromModel() {
        view.setNetappServers(netappServers);
        view.setQRHost(data);
    }
}
