/*
 * Keeps image-loading components in separate registries: model loader factories, encoders,
 * resource encoders, bucketed decoders, bitmap decoder entries, transcoders and header parsers.
 * Each registry is locked on itself while it is changed or read. getModelLoaders builds and caches
 * the loaders for a model's class, then keeps those that handle the model. getDecodePaths joins
 * each decodable resource type with each transcode type and gathers decoders in bucket order.
 * build() reads six of the same fields as report values and throws when any of them is null.
 */
package app.ui.dialog;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.binder.RedeemItemBinder;
import app.codec.ImageHeaderParser;
import app.codec.ModelEncoder;
import app.codec.ResourceDecoder;
import app.codec.ResourceEncoder;
import app.decode.BitmapDecoder;
import app.decode.BitmapDecoderEntry;
import app.decode.EncoderRegistry;
import app.decode.IncludedLayouts;
import app.dispatch.HistoryItemBinder;
import app.loader.ModelLoader;
import app.loader.ModelLoaderCache;
import app.loader.ModelLoaderCacheEntry;
import app.loader.ModelLoaderFactory;
import pool.ObjectPool;
import app.registry.DecoderEntry;
import app.registry.KeypadLayoutConfig;
import app.registry.ModelCache;
import app.registry.ModelEncoderEntry;
import app.registry.ResourceEncoderEntry;
import app.report.EventInfo;
import app.report.PlatformInfo;
import app.report.ProductSearchAdapter;
import app.report.SessionInfo;
import app.tasks.DecodePath;
import app.transcoder.TranscoderFactory;
import app.transcoder.TranscoderRegistry;
import app.types.TypeRegistry;

/**
 * Holds the component registries; the same fields also back a session report builder.
 */
public final class ModelRegistry extends ListHolder {
    /**
     * The IncludedLayouts made from the pool and the two binders; it is shared by the model loader
     * cache and every DecodePath.
     */
    public Object loadFactory;
    public Object transcoders;
    public Object decoders;
    public Object headerParsers;
    public Object modelLoaderCache;
    public Object decoderRegistry;
    public Object cacheRegistry;
    public Object resourceEncoders;

    /**
     * Appends, so entries added earlier keep their place ahead of this one.
     */
    public void appendEncoder(Class dataClass, ModelEncoder encoder) {
        EncoderRegistry encoderRegistry = (EncoderRegistry)this.encoders;
        synchronized(encoderRegistry) {
            encoderRegistry.entries.add(new ModelEncoderEntry(dataClass, encoder));
        }
    }

    public void appendResourceEncoder(Class resourceClass, ResourceEncoder encoder) {
        EncoderRegistry encoderRegistry = (EncoderRegistry)this.resourceEncoders;
        synchronized(encoderRegistry) {
            encoderRegistry.entries.add(new ResourceEncoderEntry(resourceClass, encoder));
        }
    }

    /**
     * Creates every registry. The (int) constructor, by contrast, leaves all fields unset.
     */
    public ModelRegistry() {
        this.typeRegistry = new TypeRegistry(13);
        this.cacheRegistry = new ModelCache();
        ObjectPool pool = new ObjectPool(20);
        HistoryItemBinder historyBinder = new HistoryItemBinder(27);
        RedeemItemBinder redeemBinder = new RedeemItemBinder(27);
        IncludedLayouts layouts = new IncludedLayouts(pool, historyBinder, redeemBinder);
        this.loadFactory = layouts;
        this.modelLoaderCache = new ModelLoaderCache(layouts);
        this.encoders = new EncoderRegistry(1);
        TypeRegistry typeRegistry = new TypeRegistry(14);
        this.decoderRegistry = typeRegistry;
        this.resourceEncoders = new EncoderRegistry(2);
        this.transcoders = new TranscoderRegistry();
        this.decoders = new EncoderRegistry(0);
        this.headerParsers = new KeypadLayoutConfig(0);
        List<String> defaultPriorities = Arrays.asList("Gif", "Bitmap", "BitmapDrawable");
        ArrayList<String> bucketPriorityList = new ArrayList(defaultPriorities.size());
        bucketPriorityList.addAll(defaultPriorities);
        // The list becomes legacy_prepend_all, Gif, Bitmap, BitmapDrawable, legacy_append, so
        // prepended buckets come before the named ones and appended buckets come last.
        bucketPriorityList.add(0, "legacy_prepend_all");
        bucketPriorityList.add("legacy_append");
        // New priorities first, then any previously registered names not already listed.
        synchronized(typeRegistry) {
            // The old order is copied before clearing, so names registered earlier survive after
            // the new ones and are not listed twice.
            ArrayList<String> previousOrder = new ArrayList<>(typeRegistry.names);
            typeRegistry.names.clear();
            int index = 0;

            for(int nameCount = bucketPriorityList.size(); index < nameCount; ++index) {
                String name = (String)bucketPriorityList.get(index);
                typeRegistry.names.add(name);
            }

            index = 0;

            for(int previousCount = previousOrder.size(); index < previousCount; ++index) {
                String name = (String)previousOrder.get(index);
                if (!bucketPriorityList.contains(name)) {
                    typeRegistry.names.add(name);
                }
            }

        }
    }

    /**
     * The cache is cleared after adding, so later getModelLoaders calls rebuild their lists with
     * this factory included.
     */
    public void registerModelLoaderFactory(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
        ModelLoaderCache loaderCache = (ModelLoaderCache)this.modelLoaderCache;
        synchronized(loaderCache) {
            loaderCache.factories.add(modelClass, dataClass, factory);
            loaderCache.cache.entries.clear();
        }
    }

    /**
     * getDecodePaths only walks buckets listed in names, so a decoder counts only if its bucket is
     * listed there.
     */
    public void appendDecoder(String bucket, Class dataClass, Class resourceClass, ResourceDecoder decoder) {
        TypeRegistry registry1 = (TypeRegistry)this.decoderRegistry;
        synchronized(registry1) {
            registry1.getOrCreateList(bucket).add(new DecoderEntry(dataClass, resourceClass, decoder));
        }
    }

    /**
     * Each null field adds its report name in a fixed order: modelLoaderCache is sdkVersion,
     * encoders is gmpAppId, decoderRegistry is platform, resourceEncoders is installationUuid,
     * decoders is buildVersion and headerParsers is displayVersion. For example, if only
     * decoderRegistry is null, the message is "Missing required properties: platform".
     * transcoders, typeRegistry, cacheRegistry and loadFactory are not checked.
     */
    public SessionInfo build() {
        String missing = "";
        if (this.modelLoaderCache == null) {
            missing = "" + " sdkVersion";
        }

        if (this.encoders == null) {
            missing = missing + " gmpAppId";
        }

        if (this.decoderRegistry == null) {
            missing = missing + " platform";
        }

        if (this.resourceEncoders == null) {
            missing = missing + " installationUuid";
        }

        if (this.decoders == null) {
            missing = missing + " buildVersion";
        }

        if (this.headerParsers == null) {
            missing = missing + " displayVersion";
        }

        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        } else {
            // The casts need the fields to hold report values; on an instance from the no-arg
            // constructor they hold registries instead.
            return new SessionInfo((String) this.modelLoaderCache, (String) this.encoders, (Integer) this.decoderRegistry, (String) this.resourceEncoders, (String) this.transcoders, (String) this.decoders, (String) this.headerParsers, (ProductSearchAdapter) this.typeRegistry, (EventInfo) this.cacheRegistry, (PlatformInfo) this.loadFactory);
        }
    }

    /**
     * Builds one DecodePath per pair of resource type and transcode type, and returns an empty
     * list when no pair exists. For example, one resource type with two transcode types gives two
     * paths, and each path gets its own freshly collected decoder list.
     */
    public ArrayList getDecodePaths(Class dataClass, Class resourceClass, Class transcodeClass) {
        ArrayList paths = new ArrayList();
        ArrayList<Class> resourceTypes = ((TypeRegistry)this.decoderRegistry).findTypes(dataClass, resourceClass);
        Iterator<Class> resourceIterator = resourceTypes.iterator();

        while(resourceIterator.hasNext()) {
            Class registeredResource = (Class)resourceIterator.next();
            Iterator<Class> transcodeIterator = ((EncoderRegistry) this.decoders).getTypes(registeredResource, transcodeClass).iterator();

            while(transcodeIterator.hasNext()) {
                Class registeredTranscode = (Class)transcodeIterator.next();
                TypeRegistry registry = (TypeRegistry)this.decoderRegistry;
                ArrayList decoderList;
                // Collects matching decoders in bucket priority order.
                synchronized(registry) {
                    decoderList = new ArrayList<>();
                    ArrayList names = (ArrayList) registry.names;
                    int nameCount = names.size();
                    int nameIndex = 0;
                    // Buckets are walked in names order and entries in insertion order, and the
                    // list keeps that order.
                    while (nameIndex < nameCount) {
                        String name = (String) names.get(nameIndex);
                        nameIndex++;
                        List entries = (List) ((HashMap) registry.decodersByName).get(name);
                        if (entries != null) {
                            for (DecoderEntry entry : (List<DecoderEntry>) entries) {
                                // A decoder matches when it accepts dataClass or a supertype of it
                                // and produces registeredResource or a subtype of it.
                                if (entry.dataClass.isAssignableFrom(dataClass) && registeredResource.isAssignableFrom(entry.resourceClass)) {
                                    decoderList.add(entry.decoder);
                                }
                            }
                        }
                    }
                }
                BitmapDecoder transcoder = ((EncoderRegistry) this.decoders).getTranscoder(registeredResource, registeredTranscode);
                IncludedLayouts pool = (IncludedLayouts)this.loadFactory;
                DecodePath path = new DecodePath(dataClass, registeredResource, registeredTranscode, decoderList, transcoder, pool);
                paths.add(path);
            }
        }

        return paths;
    }

    /**
     * Returns the registry's own list rather than a copy, read after the lock is released. An
     * empty list throws Glide's NoImageHeaderParserException.
     */
    public ArrayList getImageHeaderParsers() {
        ArrayList parsers;
        KeypadLayoutConfig parserRegistry = (KeypadLayoutConfig)this.headerParsers;
        synchronized(parserRegistry) {
            parsers = (ArrayList)parserRegistry.parsers;
        }

        if (parsers.isEmpty()) {
            throw new Registry.NoImageHeaderParserException();
        } else {
            return parsers;
        }
    }



    public void addImageHeaderParser(ImageHeaderParser parser) {
        KeypadLayoutConfig parserRegistry = (KeypadLayoutConfig)this.headerParsers;
        synchronized(parserRegistry) {
            parserRegistry.parsers.add(parser);
        }
    }

    public void registerTranscoder(TranscoderFactory factory) {
        TranscoderRegistry registry = (TranscoderRegistry)this.transcoders;
        synchronized(registry) {
            registry.map.put(factory.key(), factory);
        }
    }

    /**
     * These entries live in decoders, which getDecodePaths asks for transcode types and for the
     * transcoder of each resource type.
     */
    public void appendBitmapDecoder(Class dataClass, Class resourceClass, BitmapDecoder decoder) {
        EncoderRegistry registry = (EncoderRegistry)this.decoders;
        synchronized(registry) {
            registry.entries.add(new BitmapDecoderEntry(dataClass, resourceClass, decoder));
        }
    }

    /**
     * A null model throws at model.getClass(). Loaders are built once per class and cached as an
     * unmodifiable list, and each call filters them against this model.
     */
    public List getModelLoaders(Object model) {
        ModelLoaderCache loaderCache = (ModelLoaderCache)this.modelLoaderCache;
        // Throws NullPointerException when no loader cache is set.
        loaderCache.getClass();
        Class modelClass = model.getClass();
        List loaders;
        synchronized(loaderCache) {
            ModelLoaderCacheEntry cacheEntry = (ModelLoaderCacheEntry)loaderCache.cache.entries.get(modelClass);
            loaders = cacheEntry == null ? null : cacheEntry.loaders;
            if (loaders == null) {
                loaders = Collections.unmodifiableList(loaderCache.factories.build(modelClass));
                if ((ModelLoaderCacheEntry)loaderCache.cache.entries.put(modelClass, new ModelLoaderCacheEntry(loaders)) != null) {
                    throw new IllegalStateException("Already cached loaders for model: " + modelClass);
                }
            }
        }

        if (loaders.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException("Failed to find any ModelLoaders registered for model class: " + model.getClass());
        } else {
            int count = loaders.size();
            List handling = Collections.emptyList();
            boolean empty = true;

            for(int index = 0; index < count; ++index) {
                ModelLoader loader = (ModelLoader)loaders.get(index);
                if (loader.handles(model)) {
                    if (empty) {
                        // Sized for the loaders still left to check. For example, with 3 loaders
                        // where only the second handles the model, capacity is 2 and the result
                        // holds one loader.
                        handling = new ArrayList(count - index);
                        empty = false;
                    }

                    ((List)handling).add(loader);
                }
            }

            // Two failures are told apart: no loaders for the class at all, or loaders for the
            // class but none that handles this instance.
            if (((List)handling).isEmpty()) {
                throw new Registry.NoModelLoaderAvailableException("Found ModelLoaders for model class: " + loaders
                        + ", but none that handle this specific model instance: " + model);
            } else {
                return (List)handling;
            }
        }
    }

    /**
     * Leaves every field null, so build() throws naming all six properties until they are set.
     */
    public ModelRegistry(int variant) {
    }

}
