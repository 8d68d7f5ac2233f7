package telnerex.cte.binder;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.AbstractValueModel;
import com.jgoodies.binding.value.ValueModel;

/**
 * A presentation model of a protocol bean: value models of its properties by name. The beans do
 * not send change events, so their properties are read and written without observing them.
 * With a trigger, the value models buffer their edits until the trigger commits (or flushes them).
 */
public class CVPresentationModel extends PresentationModel {
	private static final long serialVersionUID = 1L;

	/** Whether the model was given a trigger (the superclass always holds a trigger channel of its own). */
	private final boolean buffered;

	public CVPresentationModel(Object bean) {
		super(bean);
		buffered = false;
	}

	public CVPresentationModel(Object bean, ValueModel triggerChannel) {
		super(bean, triggerChannel);
		buffered = true;
	}

	@Override
	protected BeanAdapter createBeanAdapter(ValueModel beanChannel) {
		// false means the bean is not observed for changes; the beans send none.
		return new BeanAdapter(beanChannel, false);
	}

	/** @return The property's value model; a buffered one when the model has a trigger. */
	@Override
	public AbstractValueModel getModel(String property) {
		// Buffered edits reach the bean only on the trigger's commit, and a flush drops them.
		return buffered ? getBufferedModel(property) : super.getModel(property);
	}
}
