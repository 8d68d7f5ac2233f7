package telnerex.cte.binder;

import com.jgoodies.binding.value.ValueModel;

/**
 * A presentation model whose property models keep the edits until its trigger commits them.
 */
public class BufferedPresentationModel extends CVPresentationModel {
	private static final long serialVersionUID = 1L;

	/**
	 * Passing the trigger makes getModel hand out buffered models, so edits wait for the trigger.
	 */
	public BufferedPresentationModel(Object bean, ValueModel trigger) {
		super(bean, trigger);
	}
}
