package image.pipeline;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.request.ImageRequest;

import controller.ControllerBuilder;

/**
 * Declares no members of its own; it only fixes the builder's four type arguments.
 */
public class ImageRequestSource extends ControllerBuilder<ImageRequestSource, ImageRequest, CloseableReference<Object>, Object> {
}
