// Stand-in for a Glide 4 internal (its registries are package-private or keep their state
// private), under the name the Glide Registry code merged into app.ui.dialog.ModelRegistry imports.
package app.decode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Glide's encoder, resource encoder and transcoder registries in one: kind 1 holds
 * ModelEncoderEntry, kind 2 ResourceEncoderEntry, kind 0 BitmapDecoderEntry (transcoders).
 */
public final class EncoderRegistry {
    public final int kind;
    public final List entries = new ArrayList();

    public EncoderRegistry(int kind) {
        this.kind = kind;
    }

    /** Transcode classes reachable from the resource class (kind 0). */
    public synchronized List<Class> getTypes(Class resourceClass, Class transcodeClass) {
        ArrayList<Class> types = new ArrayList<>();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            types.add(transcodeClass);
            return types;
        }
        for (Object entry : entries) {
            BitmapDecoderEntry transcoder = (BitmapDecoderEntry) entry;
            if (transcoder.handles(resourceClass, transcodeClass) && !types.contains(transcoder.toClass)) {
                types.add(transcoder.toClass);
            }
        }
        return types;
    }

    /** The transcoder from the resource class to the transcode class (kind 0). */
    public synchronized BitmapDecoder getTranscoder(Class resourceClass, Class transcodeClass) {
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            // A new wrapper on each call, where Glide hands back the UnitTranscoder singleton
            // itself.
            return new BitmapDecoder() {
                @Override
                public Resource transcode(Resource toTranscode, Options options) {
                    return UnitTranscoder.get().transcode(toTranscode, options);
                }
            };
        }
        for (Object entry : entries) {
            BitmapDecoderEntry transcoder = (BitmapDecoderEntry) entry;
            if (transcoder.handles(resourceClass, transcodeClass)) {
                return transcoder.transcoder;
            }
        }
        throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
    }
}
