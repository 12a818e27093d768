/*
 * Gathers five component lists (decoders, encoders, fetchers, model loaders and transcoders) into
 * ArrayLists that callers can keep adding to. One constructor passes each list of a
 * RegistryComponents through ListUtils.toArrayList. The other does the same for three lists of a
 * ComponentSet, reads its two lazy lists at once and wraps every element of them. The add methods
 * append at the end, so registration order is kept and duplicates are not checked.
 */
package imageload;

import app.state.BranchedAction;

import collections.ListUtils;

import kotlin.Pair;

import kotlinx.serialization.encoding.Encoder;

import factories.FactoryLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KClass;

import app.lambdas.SwitchInvoker;

import model.ModelLoader;

import registry.ComponentSet;

import transcode.TranscoderFactory;

import typeencoding.TypeEncoder;

import updates.AppUpdateRepository;

public final class ComponentRegistry {
    /**
     * These are raw lists: entries are Pair objects from the add methods or wrapper objects from
     * the ComponentSet constructor, so a reader must cast each element.
     */
    public final ArrayList decoders;
    public final ArrayList encoders;
    public final ArrayList fetchers;
    public final ArrayList modelLoaders;
    public final ArrayList transcoders;

    public ComponentRegistry(RegistryComponents registryComponents) {
        this.decoders = ListUtils.toArrayList(registryComponents.decoders);
        this.encoders = ListUtils.toArrayList(registryComponents.encoders);
        this.fetchers = ListUtils.toArrayList(registryComponents.fetchers);
        this.modelLoaders = ListUtils.toArrayList(registryComponents.modelLoaders);
        this.transcoders = ListUtils.toArrayList(registryComponents.transcoders);
    }

    public final void addTypeEncoder(TypeEncoder typeEncoder, KClass kClass) {
        this.encoders.add(new Pair(typeEncoder, kClass));
    }

    /**
     * This uses the same encoders list as addTypeEncoder, so that list holds both KClass-keyed and
     * Class-keyed pairs side by side.
     */
    public final void addEncoder(Encoder encoder, Class type) {
        this.encoders.add(new Pair(encoder, type));
    }

    public final void addModelLoader(ModelLoader modelLoader, Class type) {
        this.modelLoaders.add(new Pair(modelLoader, type));
    }

    /**
     * The BranchedAction built here, with tag 29, holds the factory and the KClass, and it is
     * appended to the modelLoaders list.
     */
    public final void addTranscoder(TranscoderFactory transcoderFactory, KClass kClass) {
        this.modelLoaders.add(new BranchedAction(29, transcoderFactory, kClass));
    }

    public ComponentRegistry(ComponentSet image) {
        this.decoders = ListUtils.toArrayList(image.decoders);
        this.encoders = ListUtils.toArrayList(image.encoders);
        this.fetchers = ListUtils.toArrayList(image.fetchers);
        // getValue reads the lazy model-loader list during construction; if the value is not a
        // List, the cast throws ClassCastException here.
        Iterable iterable = (List) image.lazyModelLoaders.getValue();
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            final Pair modelLoader = (Pair) it.next();
            // Each loader pair is wrapped in a SwitchInvoker with tag 26, in the source order.
            arrayList.add(new SwitchInvoker(modelLoader, 26));
        }
        this.modelLoaders = arrayList;
        Iterable iterable2 = (List) image.lazyTranscoders.getValue();
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = iterable2.iterator();
        while (it2.hasNext()) {
            final AppUpdateRepository transcoder = (AppUpdateRepository) it2.next();
            // Each transcoder entry is wrapped in the same way, in a FactoryLambda with tag 1.
            arrayList2.add(new FactoryLambda(transcoder, 1));
        }
        this.transcoders = arrayList2;
    }
}
