// Stand-in for a Glide 4 interface under the name the Glide Registry code merged into
// app.ui.dialog.ModelRegistry imports; it is the Glide type itself, extended.
package app.tasks;

import androidx.core.util.Pools;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.util.List;

/** Glide's DecodePath: decoders of the data class to a resource, then the transcoder. */
public final class DecodePath<DataType, ResourceType, Transcode> extends com.bumptech.glide.load.engine.DecodePath<DataType, ResourceType, Transcode> {
    public DecodePath(Class<DataType> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
                      List decoders, ResourceTranscoder<ResourceType, Transcode> transcoder, Pools.Pool<List<Throwable>> listPool) {
        super(dataClass, resourceClass, transcodeClass, decoders, transcoder, listPool);
    }
}
