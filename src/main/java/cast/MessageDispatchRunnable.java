/*
 * Delivers one message to the listener mapped to its namespace in the client's messageListeners,
 * passing along the client's device. If no listener is mapped, it logs that the message was
 * discarded.
 */
package cast;

import java.util.Map;

/**
 * Runnable that delivers a message to the listener registered for its namespace.
 */
public final class MessageDispatchRunnable implements Runnable {
    public final ServiceOwner owner;
    public final String namespace;
    public final String message;

    public MessageDispatchRunnable(
        ServiceOwner owner,
        String namespace,
        String message) {
        this.owner = owner;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void run() {
        Map listeners = owner.client.messageListeners;
        CastApi.MessageListener listener;
        // The map lock covers only the lookup and the listener runs outside it, so a listener
        // removed after the lookup still receives this message.
        synchronized (listeners) {
            listener = (CastApi.MessageListener) owner.client.messageListeners.get(namespace);
        }
        if (listener != null) {
            listener.onMessage(CastClientImpl.getDevice(owner.client), namespace, message);
        } else {
            CastClientImpl.getLogger()
                .log("Discarded message for unknown namespace '%s'", namespace);
        }
    }
}
