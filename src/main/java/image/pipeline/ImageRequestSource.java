/*
 * Abstract base for controller builders that fixes the library's generic builder to ImageRequest
 * inputs and reference-counted image results. Subclasses supply the behaviour. The constructor
 * passes the context and both listener sets to the parent unchanged.
 */
package image.pipeline;

import android.content.Context;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.fresco.ui.common.ControllerListener2;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Set;

public abstract class ImageRequestSource extends AbstractDraweeControllerBuilder<ImageRequestSource, ImageRequest, CloseableReference<Object>, Object> {
    protected ImageRequestSource(Context context, Set<ControllerListener> listeners, Set<ControllerListener2> listeners2) {
        super(context, listeners, listeners2);
    }
}
