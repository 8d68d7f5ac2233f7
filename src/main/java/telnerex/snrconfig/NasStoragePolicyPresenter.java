/*
 * Connects a NasStoragePolicyData, a NasStoragePolicyPanel and its helper. Constructing the
 * presenter loads the view from the data at once; edits reach the data only when
 * updateModelFromView is called. The listener and default backup set name are passed straight to
 * the view.
 */
package telnerex.snrconfig;

/**
 * NasStoragePolicyPresenter.
 *
 */
public class NasStoragePolicyPresenter {
    private NasStoragePolicyData data;
    private NasStoragePolicyPanel view;
    private NasStoragePolicyPanelHelper helper;

    /**
     * Constructor with data and view.
     */
    public NasStoragePolicyPresenter(NasStoragePolicyData model, NasStoragePolicyPanel view, NasStoragePolicyPanelHelper helper) {
        this.data = model;
        this.view = view;
        this.helper = helper;
        // Runs inside the constructor, so a listener set afterwards is not yet registered during
        // this first load.
        setupView();
    }

    /**
     * Setup the view from the Model.
     */
    private void setupView() {
        view.loadViewFromModel(data, helper);
    }

    /**
     * Update the model from the view.
     */
    public void updateModelFromView() {
        // Writes into the same data object given to the constructor, so the caller reads the
        // results from its own reference.
        view.updateModelFromView(data);
    }

    /**
     * @return NasStoragePolicyPanel.
     */
    public NasStoragePolicyPanel getView() {
        return view;
    }

    public void setStoragePolicyChangeListener(NasStoragePolicyPanel.StoragePolicyChangeListener spcl) {
        view.setStoragePolicyChangeListener(spcl);
    }

    public void setDefaultBackupsetName(String s) {
        view.setDefaultBackupsetName(s);
    }
}
