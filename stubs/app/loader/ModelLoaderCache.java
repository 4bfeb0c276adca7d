// Stand-in for a Glide 4 internal (its registries are package-private or keep their state
// private), under the name the Glide Registry code merged into app.ui.dialog.ModelRegistry imports.
package app.loader;

import androidx.core.util.Pools;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Glide's model loader registry: the registered factories, and a cache of the loaders built per
 * model class.
 */
public final class ModelLoaderCache {
    public final Factories factories;
    public final Cache cache = new Cache();

    public ModelLoaderCache(Pools.Pool<List<Throwable>> throwableListPool) {
        this.factories = new Factories(new MultiModelLoaderFactory(throwableListPool));
    }

    /** Loaders cached per model class. */
    public static final class Cache {
        public final Map<Class, Object> entries = new HashMap<>();
    }

    /** The registered (model class, data class, factory) triples, in order. */
    public static final class Factories {
        public final MultiModelLoaderFactory multiFactory;
        public final List<Object[]> registered = new ArrayList<>();

        public Factories(MultiModelLoaderFactory multiFactory) {
            this.multiFactory = multiFactory;
        }

        public synchronized void add(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
            registered.add(new Object[] {modelClass, dataClass, factory});
        }

        /** Builds one loader from each factory whose model class accepts the given one. */
        public synchronized List<ModelLoader> build(Class modelClass) {
            List<ModelLoader> loaders = new ArrayList<>();
            for (Object[] entry : registered) {
                if (((Class) entry[0]).isAssignableFrom(modelClass)) {
                    // The multiFactory handed to each factory holds none of these registrations,
                    // unlike Glide's, where it holds them all.
                    loaders.add(wrap(((ModelLoaderFactory) entry[2]).build(multiFactory)));
                }
            }
            return loaders;
        }

        private static ModelLoader wrap(final com.bumptech.glide.load.model.ModelLoader loader) {
            if (loader instanceof ModelLoader) {
                return (ModelLoader) loader;
            }
            return new ModelLoader() {
                @Override
                public LoadData buildLoadData(Object model, int width, int height, com.bumptech.glide.load.Options options) {
                    return loader.buildLoadData(model, width, height, options);
                }

                @Override
                public boolean handles(Object model) {
                    return loader.handles(model);
                }
            };
        }
    }
}
