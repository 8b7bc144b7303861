package io.dcloud.H5D1FB38E.utils;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.model.MessageContent;

/**
 * Registers the app's own chat message types and the providers that draw them with RongIM.
 */
public class MessageRegistry {

    /**
     * Stops at the first type without @MessageTag; the types before it stay registered.
     */
    @SafeVarargs
    public static void registerMessageTypes(Class<? extends MessageContent>... types) throws AnnotationNotFoundException {
        for (Class<? extends MessageContent> type : types) {
            RongIM.registerMessageType(type);
        }
    }

    /**
     * A provider replaces the one registered before for the same content class (its @ProviderTag).
     */
    public static void registerMessageProviders(IContainerItemProvider.MessageProvider... providers) throws AnnotationNotFoundException {
        for (IContainerItemProvider.MessageProvider provider : providers) {
            RongIM.registerMessageTemplate(provider);
        }
    }
}
