/*
 * A status reply that lists messages; getMessages returns an empty list rather than null when none
 * came.
 */
package model;

import java.util.Collections;
import java.util.List;

public final class MessagesResponse extends StatusResponse {
    private List<Message> messages;

    public List<Message> getMessages() {
        return messages == null ? Collections.emptyList() : messages;
    }
}
