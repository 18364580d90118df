/*
 * Generic base for this package's data-bound screens. It takes the binding type from
 * BaseNoModelActivity and adds one helper that forwards a container view to the shared statistics
 * proxy.
 */
package flc.ast;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;

/**
 * Base of this version's screens.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    /**
     * Hands an ad container to the statistics proxy.
     */
    protected void getStartEvent1(ViewGroup container) {
        // Passes this screen and the container together, so the proxy can place its content inside
        // that view.
        EventStatProxy.getInstance().statEvent1(this, container);
    }
}
