/*
 * One message with a title and a body, read only through getters.
 */
package model;

public final class Message {
    private String title, body;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
