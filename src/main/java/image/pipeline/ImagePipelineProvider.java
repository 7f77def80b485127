package image.pipeline;

import pipelinecore.Pipeline;
import pipelinecore.PipelineFactory;

public class ImagePipelineProvider {

    public static final Class<?> selfClass = ImagePipelineProvider.class;

    /**
     * Resolves the factory singleton and asks it for the pipeline on every call; nothing is cached
     * here.
     */
    public static Pipeline getImagePipeline() {
        return getPipelineFactory().getPipeline();
    }

    public static PipelineFactory getPipelineFactory() {
        return PipelineFactory.getInstance();
    }

    public static ImageRequestSource newRequestSource() {
        // Always throws a NullPointerException.
        throw null;
    }
}
