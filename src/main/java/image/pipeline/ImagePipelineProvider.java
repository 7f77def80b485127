/*
 * Gives static access to the shared image pipeline. The factory singleton is fetched again on
 * every call, so this class caches nothing itself.
 */
package image.pipeline;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class ImagePipelineProvider {

    public static final Class<?> selfClass = ImagePipelineProvider.class;

    public static ImagePipeline getImagePipeline() {
        // Each call goes through getPipelineFactory, so the pipeline always comes from the
        // factory's current instance.
        return getPipelineFactory().getImagePipeline();
    }

    public static ImagePipelineFactory getPipelineFactory() {
        return ImagePipelineFactory.getInstance();
    }

    public static ImageRequestSource newRequestSource() {
        // Always throws a NullPointerException.
        throw null;
    }
}
